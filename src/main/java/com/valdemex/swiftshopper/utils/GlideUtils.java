/*
 * Wraps Glide image loading for ImageViews and TextView compound drawables. Each method starts a
 * request bound to the view's context, and most set a placeholder and an error image. Some methods
 * pass custom targets that turn the decoded Bitmap into a circular drawable, a plain
 * BitmapDrawable, or a compound drawable placed on one side of a TextView. DrawablePosition
 * chooses that side.
 */
package com.valdemex.swiftshopper.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.valdemex.swiftshopper.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GlideUtils {

    /**
     * SOURCE retention means the annotation exists only for source checks. The values 1 to 4 match
     * the switch cases in the TextView loaders, and any other int makes those callbacks set
     * nothing.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DrawablePosition {
        int START = 1;
        int TOP = 2;
        int END = 3;
        int BOTTOM = 4;
    }

    //load the url image in the image view
    public static void loadImageUrl(ImageView imageView, String url) {
        // imageView must not be null, because its context is read before the request starts.
        Glide.with(imageView.getContext())
                .load(url)
                .animate(R.anim.fade_in)
                .into(imageView);
    }

    //load the url image in the image view with placeholder
    public static void loadImageUrl(ImageView imageView, String url, int placeholder) {
        // When the view or its context is null the call returns without loading anything.
        if (imageView != null) {
            Context context = imageView.getContext();
            if (context != null) {
                // From Lollipop on, Glide is given the resource id directly. Below it, the
                // drawable is resolved here first so that a vector resource can fall back to
                // VectorDrawableCompat.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // DiskCacheStrategy.ALL caches both the downloaded source and the transformed
                    // result, so a repeat load of the same url can be served from disk.
                    Glide.with(context)
                            .load(url)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .animate(R.anim.fade_in)
                            .placeholder(placeholder)
                            .error(placeholder)
                            .into(imageView);
                } else {
                    Resources resources = context.getResources();
                    if (resources != null) {
                        Drawable drawable;
                        try {
                            // If the platform loader throws, as it can for a vector resource on
                            // older versions, the compat loader is tried next.
                            // VectorDrawableCompat.create can return null, in which case Glide
                            // receives a null placeholder.
                            drawable = resources.getDrawable(placeholder);
                        } catch (Exception e) {
                            drawable = VectorDrawableCompat.create(resources,placeholder, null);
                        }
                        Glide.with(context)
                                .load(url)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .animate(R.anim.fade_in)
                                .placeholder(drawable)
                                .error(drawable)
                                .into(imageView);
                    }
                }
            }
        }
    }

    //load the url circular image in image view
    public static void loadCircleImageUrl(final ImageView imageView, String imageUrl, int drawable) {
        // asBitmap makes Glide decode to a Bitmap, so setResource receives one after centerCrop.
        // Placeholder and error drawables go through the target's drawable path rather than
        // setResource, so they are shown without the circular mask.
        Glide.with(imageView.getContext()).
                load(imageUrl)
                .asBitmap()
                .placeholder(drawable)
                .error(drawable)
                .centerCrop()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(imageView.getContext().getResources(), resource);
                        // setCircular sets the corner radius to half of the smaller side, so a
                        // center-cropped 200 by 200 bitmap gets a radius of 100 and becomes a full
                        // circle.
                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    //set the image to be used as a background image in the image view
    public static void loadBackgroundUrl(final ImageView imageView, String changedStatusPersonImage) {
        // No placeholder, error image or transformation is set here. The Bitmap is wrapped with
        // the view's Resources so that its density is taken into account.
        Glide.with(imageView.getContext()).
                load(changedStatusPersonImage)
                .asBitmap()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        imageView.setImageDrawable(
                                new BitmapDrawable(imageView.getContext().getResources(),resource));
                    }
                });
    }

    //set the picture of custom width and height to the image view along with the placeholder image
    public static void loadImageUrl(ImageView imageView, String url, int width, int height, int placeholder) {
        // override makes Glide decode at the given pixel size, for example 300 by 200, instead of
        // the view's measured size.
        Glide.with(imageView.getContext())
                .load(url)
                .override(width, height)
                .placeholder(placeholder)
                .into(imageView);
    }

    //set drawable from vector drawable to the start, top, end or the bottom of the any text view
    public static void loadImageUrl(final TextView textView, @DrawablePosition final int drawablePosition, @DrawableRes int url, @DrawableRes int resource) {
        // Here url is a drawable resource id, which Glide can load like any other model. The
        // SimpleTarget is created without a size, so no explicit dimensions are requested.
        Glide.with(textView.getContext())
                .load(url)
                .asBitmap()
                .placeholder(resource)
                .fitCenter()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // Each case passes nulls for the other three sides, so setting one side
                        // removes any compound drawables already on the TextView.
                        switch (drawablePosition) {
                            case DrawablePosition.START:
                                // WithIntrinsicBounds sizes the drawable to the bitmap's
                                // dimensions, scaled by the density of the TextView's resources.
                                textView.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(textView.getResources(), resource), null, null, null);
                                break;
                            case DrawablePosition.TOP:
                                textView.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(textView.getResources(), resource), null, null);
                                break;
                            case DrawablePosition.END:
                                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, new BitmapDrawable(textView.getResources(), resource), null);
                                break;
                            case DrawablePosition.BOTTOM:
                                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, new BitmapDrawable(textView.getResources(), resource));
                                break;
                        }
                    }
                });
    }

    //set drawable from url image to the start, top, end or the bottom of the any text view
    public static void loadImageUrl(final TextView textView, @DrawablePosition final int drawablePosition, String url, @DrawableRes int resource) {
        Glide.with(textView.getContext())
                .load(url)
                .asBitmap()
                .placeholder(resource)
                .fitCenter()
                .into(new SimpleTarget<Bitmap>(108, 108) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // Same side selection as in the resource-id overload above, with one side
                        // set and the other three cleared.
                        switch (drawablePosition) {
                            case DrawablePosition.START:
                                textView.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(textView.getResources(), resource), null, null, null);
                                break;
                            case DrawablePosition.TOP:
                                textView.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(textView.getResources(), resource), null, null);
                                break;
                            case DrawablePosition.END:
                                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, new BitmapDrawable(textView.getResources(), resource), null);
                                break;
                            case DrawablePosition.BOTTOM:
                                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, new BitmapDrawable(textView.getResources(), resource));
                                break;
                        }
                    }
                });
    }
}

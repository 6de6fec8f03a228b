/*
 * Static helpers shared across screens: network checks, dp conversion, one loading dialog for the
 * whole app, logging hooks, system-bar toggles, RecyclerView dividers, Aesthetic theming, Play
 * Store launching and runtime permission requests. The only shared state is the loading dialog and
 * the activity it was built for, both held in static weak references. onProgressShow creates or
 * reuses that dialog, and onProgressHide dismisses it and clears the dialog reference. Theme
 * colours come from CheckInPreference when the user is checked in with a retailer, otherwise from
 * app resources. setAppTheme derives the bar and accent colours from that single primary colour.
 */
package com.valdemex.swiftshopper.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.afollestad.aesthetic.Aesthetic;
import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.utils.colorpalette.MaterialColor;
import com.valdemex.swiftshopper.utils.colorpalette.MaterialColorImpl;
import com.valdemex.swiftshopper.utils.colorpalette.Shade;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.wdullaer.materialdatetimepicker.Utils;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;

public class Utility {
    public static String strDeeplinkData;
    /**
     * Weak references let a dialog or activity that has gone away still be garbage collected;
     * mLoadingActivity records which activity the current dialog belongs to.
     */
    private static WeakReference<LoadingDialog> mLoading;
    private static WeakReference<Activity> mLoadingActivity;

    /**
     * Check for connectivity to internet
     *
     * @param context - Application context
     * @return - true if connected to internet else false
     */
    public static boolean isConnectivityAvailable(final Context context) {
        // A network that is still connecting counts as available here; a null active network means
        // there is no connection.
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    public static int dpToPx(float dp) {
        // Uses the system display density and truncates toward zero: 1.3 dp at density 1.5 gives
        // 1.95, which is returned as 1.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Set loading animation
     */
    public static void setLoadingAnimation(Context context, ViewDataBinding binding) {
        // Each check returns quietly when something is missing: a null binding or context, no
        // progress_bar view, a view that is not a ProgressBar, or an application object that is
        // not MySwiftShopper.
        if (Validations.isNotNull(binding) && Validations.isNotNull(context)) {
            View layout = binding.getRoot();
            if (Validations.isNotNull(layout)) {
                View view = layout.findViewById(R.id.progress_bar);
                if (Validations.isExpectedType(view, ProgressBar.class)) {
                    // The animation lives on the application object, so the application context is
                    // used whatever kind of context was passed.
                    Context ctx = context.getApplicationContext();
                    if (Validations.isExpectedType(ctx, MySwiftShopper.class)) {
                        ProgressBar progressBar = (ProgressBar) view;
                        progressBar.setIndeterminateDrawable(((MySwiftShopper) ctx).getLoadingBirdAnimation());
                    }
                }
            }
        }
    }

    /**
     * Return a context out of the supplied context which is an instance of supplied class
     *
     * @param context Context to find context for
     * @param clazz   to get context for
     */
    public static Context getContext(Context context, Class clazz) {
        if (Validations.isNotNull(context)) {
            if (Validations.isExpectedType(context, clazz)) {
                return context;
            } else {
                // Only one level of wrapping is undone; if the base context is itself a wrapper
                // around the wanted class, null is returned.
                if (context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                    return (Validations.isExpectedType(context, clazz)) ? context : null;
                }
            }
        }
        return null;
    }

    /**
     * show progress dialog
     */
    public static void onProgressShow(Activity activity) {
        if (activity != null)
            try {
                try {
                    // A new dialog is built when none exists, when the old one has been collected,
                    // or when it belongs to another activity; mLoadingActivity is read only when
                    // mLoading holds a live dialog, because || stops early otherwise.
                    if (mLoading == null || mLoading.get() == null || mLoadingActivity.get() != activity) {
                        // Another screen's dialog is closed first, so it is not left showing.
                        onProgressHide();
                        mLoading = new WeakReference<>(new LoadingDialog(activity));
                        mLoadingActivity = new WeakReference<>(activity);
                    }

                    // show is skipped when the dialog is already visible, so repeated calls from
                    // the same activity reuse one showing dialog.
                    if (mLoading.get() != null) {
                        mLoading.get().setCancelable(false);
                        mLoading.get().setMessage(R.string.msg_wait);
                        if (!mLoading.get().isShowing()) {
                            mLoading.get().show();
                        }
                    }

                } catch (WindowManager.BadTokenException ex) {
                    log(Utility.class, "PROGRESS -----> " + ex.toString());
                }
            } catch (Exception ex) {
                log(Utility.class, "PROGRESS -----> " + ex.toString());
            }
    }


    /**
     * hide progress dialog
     */
    public static void onProgressHide() {
        try {
            // mLoading is cleared only after a dismiss succeeds; mLoadingActivity stays set, but
            // onProgressShow rebuilds whenever mLoading is null, so that stale value is never
            // read.
            if (mLoading != null) {
                if (mLoading.get() != null) {
                    mLoading.get().dismiss();
                    mLoading = null;
                }
            }
        } catch (Exception ex) {
            log(Utility.class, "PROGRESS -----> " + ex.toString());
        }
    }

    /**
     * Logging hook with a tag
     *
     * @param c      Tag linked to log message
     * @param s      Actual log message
     */
    public static void log(Class c, String s) {
        // Delegates with no exception attached.
        log(c, s, null);
    }

	/**
     * Logging hook with a tag; currently does nothing
     *
     * @param c      Tag linked to log message
     * @param s      Actual log message
     * @param ex     Exception linked to log message
     */
    public static void log(Class c, String s, Exception ex) {
    }

    /**
     * get facebook hash
     */

    public static void facebookHashKey(Context activity) {
        try {
            // GET_SIGNATURES fills info.signatures; each signing certificate is hashed with SHA-1
            // and Base64 encoded, which is the key-hash form Facebook login uses. Any exception,
            // such as a missing package, is swallowed.
            PackageInfo info = activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
                String keyHash = Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT);
                Utility.log(Utils.class, "KeyHash: " + keyHash);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Stricter than isConnectivityAvailable: a network that is still connecting counts as not
     * connected here.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // active network may be null when there is no connection
        return (activeNetwork != null && activeNetwork.isConnected());
    }

    public static void toggleHideByBar(Window window) {
        // Each flag is XORed, so every call flips its state and a second call restores the
        // original visibility. The fullscreen and immersive-sticky flags are flipped only on API
        // levels 16 and 19 and above, where they exist.
        int newUiOptions = window.getDecorView().getSystemUiVisibility();
        newUiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        if (Build.VERSION.SDK_INT >= 16)
            newUiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
        if (Build.VERSION.SDK_INT >= 19)
            newUiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        window.getDecorView().setSystemUiVisibility(newUiOptions);
    }

    public static void hideStatusBar(Window window, boolean flag) {
        // Like toggleHideByBar, this flips bits rather than setting them. Fullscreen flips on
        // every call, and navigation hiding flips too when flag is true. With no flags set,
        // hideStatusBar(w, true) hides both bars, and a second identical call shows them again.
        int newUiOptions = window.getDecorView().getSystemUiVisibility();
        if (flag) {
            newUiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        newUiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
        if (Build.VERSION.SDK_INT >= 19)
            newUiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        window.getDecorView().setSystemUiVisibility(newUiOptions);
    }

    public static void applyRecylclerViewDivider(Context context, RecyclerView recyclerView) {
        // A divider is added only when the list has no decorations at all, so rebinding the same
        // RecyclerView does not stack dividers; any other existing decoration also stops it from
        // being added.
        if (recyclerView.getItemDecorationCount() < 1) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            int color = CheckInPreference.getRetailerColor(context);
            // Keeps the retailer colour's RGB values with alpha 85 of 255, which is about one
            // third opaque.
            color = Color.argb(85, Color.red(color), Color.green(color), Color.blue(color));
            GradientDrawable shapeDrawable = new GradientDrawable();
            shapeDrawable.setShape(GradientDrawable.RECTANGLE);
            shapeDrawable.setColor(color);
            // DividerItemDecoration sizes vertical-list dividers by the drawable's intrinsic
            // height, so the 1x1 size gives a one-pixel line.
            shapeDrawable.setSize(1, 1);
            dividerItemDecoration.setDrawable(shapeDrawable);
            recyclerView.addItemDecoration(dividerItemDecoration);
        }

    }


    /**
     * The retailer colour is used only when the user is checked in and a non-zero retailer id
     * is stored; otherwise the app primary colour is used. The context must be an
     * AppCompatActivity because of the cast below.
     */
    public static void setAppTheme(Context context) {
        int colorPrimary;

        if (!CheckInPreference.isNotCheckedIn(context) && CheckInPreference.getRetailerId(context) != 0) {
            colorPrimary = CheckInPreference.getRetailerColor(context);
        } else {
            colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
        }

        MaterialColor materialColor = new MaterialColorImpl(colorPrimary);
        // The bar and accent colours are both derived from the one primary colour through
        // MaterialColorImpl: the 700 shade is used for the status and navigation bars, and the 300
        // shade for the accent.
        int colorStatusBar = materialColor.getColor(Shade.Shade700).getValue();
        int colorAccent = materialColor.getColor(Shade.Shade300).getValue();

        // Text and card colours are passed both as resource ids and as resolved values; apply
        // commits the whole set together.
        Aesthetic.get().setContext((AppCompatActivity) context)
                .activityTheme(R.style.AppTheme)
                .isDark(false)
                .colorPrimary(colorPrimary)
                .colorStatusBar(colorStatusBar)
                .colorNavigationBar(colorStatusBar)
                .colorAccent(colorAccent)

                .textColorPrimaryRes(R.color.text_white)
                .textColorPrimaryInverseRes(R.color.text_black)
                .textColorSecondaryRes(R.color.home_text_gray_dark)
                .textColorSecondaryInverseRes(R.color.home_text_gray_light)

                .textColorPrimary(ContextCompat.getColor(context, R.color.text_white))
                .textColorPrimaryInverse(ContextCompat.getColor(context, R.color.text_black))
                .textColorSecondary(ContextCompat.getColor(context, R.color.home_text_gray_dark))
                .textColorSecondaryInverse(ContextCompat.getColor(context, R.color.home_text_gray_light))

                .colorCardViewBackground(ContextCompat.getColor(context, R.color.card_bg_color))
                .colorCardViewBackgroundRes(R.color.card_bg_color)

                .tabLayoutBackgroundMode(0)
                .tabLayoutIndicatorMode(1)

                .navigationViewMode(1)

                .bottomNavigationBackgroundMode(0)
                .bottomNavigationIconTextMode(0)

                .apply();
    }

    public static void openAppInPlayStore(Context context) {
        String applicationPackageName = context.getPackageName();
        try {
            // The market: scheme opens the store app. If no activity handles it, the web page for
            // the same package id is opened instead, and an exception from that second start is
            // not caught here.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + applicationPackageName));
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + applicationPackageName)));
        }
    }

    /**
     * request given permission from android devices
     * @param activity          activity requesting the permission
     * @param strPermission     permission to request
     * @param permissionRequest request code
     * @return true if the permission was not granted and has been requested
     */
    public static boolean needsPermission(Activity activity, String strPermission, Integer permissionRequest) {
        // isGranted becomes true exactly when the permission is not granted; it both triggers the
        // request and becomes the return value.
        boolean isGranted = false;

        if (ContextCompat.checkSelfPermission(activity, strPermission) != PackageManager.PERMISSION_GRANTED) {
            isGranted = true;
        }

        if (isGranted) {
            // Both branches make the same request. The answer arrives later in the activity's
            // onRequestPermissionsResult, with permissionRequest as the request code.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, strPermission)) {

                ActivityCompat.requestPermissions(activity, new String[]{strPermission}, permissionRequest);

            } else {
                ActivityCompat.requestPermissions(activity, new String[]{strPermission}, permissionRequest);
            }
        }

        // True means the caller has to wait for that callback before using the permission; false
        // means the permission is already granted.
        return isGranted;
    }


}

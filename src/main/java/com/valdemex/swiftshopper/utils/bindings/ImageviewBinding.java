package com.valdemex.swiftshopper.utils.bindings;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.utils.FileUtils;
import com.valdemex.swiftshopper.utils.GlideUtils;
import com.valdemex.swiftshopper.utils.Validations;

public class ImageviewBinding {

    @BindingAdapter("image_url")
    public static void setImageUrl(ImageView imageView, String imageUrl) {
        if(Validations.isServerURL(imageUrl)){
            GlideUtils.loadImageUrl(imageView, imageUrl);
        } else{
            GlideUtils.loadImageUrl(imageView, "file://"+imageUrl);
        }

    }

    @BindingAdapter("loyalty_card_url_size")
    public static void setNewLoyaltyCardUrl(ImageView imageView, String imageUrl) {
        if(Validations.isServerURL(imageUrl)){
            // Same routing as setImageUrl, with add_loyalty_graphic passed as the fallback image.
            GlideUtils.loadImageUrl(imageView, imageUrl, R.drawable.add_loyalty_graphic);
        } else{
            GlideUtils.loadImageUrl(imageView, "file://"+imageUrl, R.drawable.add_loyalty_graphic);
        }

    }

    public static void setServerImageUrl(ImageView imageView, String imageUrl) {
        if (Validations.isNotNull(imageUrl)) {
            if(!imageUrl.startsWith("http")) {
                if(imageUrl.startsWith("/data")){
                    imageUrl = "file://"+imageUrl;
                }else{
                    String path = FileUtils.getFilePathFromName(imageView.getContext(),imageUrl);
                    imageUrl = "file://" + path;
                }
            }

            GlideUtils.loadImageUrl(imageView, imageUrl, R.drawable.ss_addtolist_empty_image);
        }
    }

}

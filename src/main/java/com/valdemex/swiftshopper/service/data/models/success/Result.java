/*
 * Maps one product of a deal search through Gson and adds two static helpers. The helpers bind a
 * deal image into an ImageView and read a result's category name without failing on null.
 */
package com.valdemex.swiftshopper.service.data.models.success;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.utils.GlideUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product of a grocery deal search. Parsed by Gson only; a list item is built from it with
 * UserListItem.fromResult.
 */
public class Result {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("upc")
    @Expose
    private String upc;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * A missing "price" key leaves it at 0.
     */
    @SerializedName("price")
    @Expose
    private float price;
    /**
     * An int, so a fractional value in the JSON would not fit this field.
     */
    @SerializedName("saleQty")
    @Expose
    private int saleQty;
    /**
     * The size number only means something together with uom, which holds its unit as text.
     */
    @SerializedName("size")
    @Expose
    private float size;
    @SerializedName("uom")
    @Expose
    private String uom;

    /**
     * Binds "deal_image_url": loads a deal or product image from its URL, with the empty item
     * image shown until it arrives.
     */
    @BindingAdapter("deal_image_url")
    public static void setImageUrls(ImageView view, String imageUrl) {
        // Being static, data binding calls this for any ImageView carrying the attribute, not only
        // views bound to a Result; the URL goes to GlideUtils unchanged.
        GlideUtils.loadImageUrl(view, imageUrl, R.drawable.ss_addtolist_empty_image);
    }

    /**
     * The category name of a result, or null for a null result. CategoryUtils maps it to the
     * app's category index.
     */
    public static String getCategoryName(Result result) {
        // Returns null both for a null result and for a result without a category, so callers
        // cannot tell those two cases apart.
        return result != null ? result.getCategory() : null;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUpc() {
        return upc;
    }

    public void setUpc(String upc) {
        this.upc = upc;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getSaleQty() {
        return saleQty;
    }

    public void setSaleQty(int saleQty) {
        this.saleQty = saleQty;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    @Override
    public String toString() {
        // Text fields are printed in quotes; the price, sale quantity and size print as plain
        // numbers.
        return "Result{" +
                "name='" + name + '\'' +
                ", upc='" + upc + '\'' +
                ", description='" + description + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", category='" + category + '\'' +
                ", price=" + price +
                ", saleQty=" + saleQty +
                ", size=" + size +
                ", uom='" + uom + '\'' +
                '}';
    }
}

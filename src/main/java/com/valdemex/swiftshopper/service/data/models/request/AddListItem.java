/*
 * Public fields carry an entry's list, check-in, category and user ids, along with its barcode,
 * text, quantity, price, tax, image and size. Gson serializes them under capitalized keys such as
 * "UserListId" and "BarcodeType". There are no accessors, so callers assign the fields directly.
 * Numeric and boolean fields are primitives, so any left unset go out as 0, 0.0 or false, while
 * unset strings stay null.
 */
package com.valdemex.swiftshopper.service.data.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddListItem {

    @SerializedName("UserListId")
    @Expose
    public int userListId;
    @SerializedName("UserCheckinId")
    @Expose
    public int userCheckinId;
    @SerializedName("CategoryId")
    @Expose
    public int categoryId;
    @SerializedName("Barcode")
    @Expose
    public String barcode;
    @SerializedName("ItemLocation")
    @Expose
    public String itemLocation;
    @SerializedName("NotifyUser")
    @Expose
    public boolean notifyUser;
    @SerializedName("Position")
    @Expose
    public int position;
    @SerializedName("Name")
    @Expose
    public String name;
    @SerializedName("Description")
    @Expose
    public String description;
    @SerializedName("Quantity")
    @Expose
    public int quantity;
    @SerializedName("UserId")
    @Expose
    public int userId;
    @SerializedName("IsCheckedOff")
    @Expose
    public boolean isCheckedOff;
    @SerializedName("Price")
    @Expose
    public float price;
    @SerializedName("Tax")
    @Expose
    public float tax;
    @SerializedName("Image")
    @Expose
    public String image;
    @SerializedName("BarcodeType")
    @Expose
    public String barcodeType;
    @SerializedName("Size")
    @Expose
    public String size;

}

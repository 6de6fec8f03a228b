/*
 * Holds one product record that Gson fills from a barcode lookup response, matching JSON keys by
 * the @SerializedName values, and that Android moves between screens as a Parcel. A Parcel carries
 * no field names, so the Parcel constructor and writeToParcel must walk the twelve fields in
 * exactly the same order and with the same types. toUserListItem copies the looked-up details onto
 * the database list item, and getCategoryId turns the category name into an index through
 * CategoryUtils.
 */
package com.valdemex.swiftshopper.service.data.models.success;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.utils.CategoryUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Product details the store returns for a scanned barcode. The screens also use it to carry the
 * scanned barcode and type before the lookup, so it is Parcelable.
 */
public class UPCDetailsBean implements Parcelable {

    /**
     * Android finds this public static final field by the name CREATOR when it rebuilds the bean
     * from a Parcel; newArray only allocates an empty typed array.
     */
    public static final Creator<UPCDetailsBean> CREATOR = new Creator<UPCDetailsBean>() {
        @Override
        public UPCDetailsBean createFromParcel(Parcel in) {
            return new UPCDetailsBean(in);
        }

        @Override
        public UPCDetailsBean[] newArray(int size) {
            return new UPCDetailsBean[size];
        }
    };
    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("barcodeType")
    @Expose
    private String barcodeType;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("imageURL")
    @Expose
    private String imageURL;
    /**
     * The category name, turned into the app's category index by getCategoryId.
     */
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * The aisle, stored as the list item's aisle number.
     */
    @SerializedName("itemLocation")
    @Expose
    private String itemLocation;
    /**
     * A response without a price key leaves 0.0.
     */
    @SerializedName("price")
    @Expose
    private float price;
    @SerializedName("size")
    @Expose
    private String size;
    /**
     * Text such as "8.25"; callers parse it and fall back to 0.
     */
    @SerializedName("tax")
    @Expose
    private String tax;
    /**
     * Missing dealId or ageRestricted keys leave 0 and false.
     */
    @SerializedName("dealId")
    @Expose
    private int dealId;
    @SerializedName("ageRestricted")
    @Expose
    private boolean ageRestricted;

    /**
     * Gson calls this no-argument constructor and then sets fields, so any key missing from the
     * response leaves its field at the Java default: null, 0 or false.
     */
    public UPCDetailsBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected UPCDetailsBean(Parcel in) {
        // readString gives back null for a string that was written as null, so null fields survive
        // the round trip.
        barcode = in.readString();
        barcodeType = in.readString();
        name = in.readString();
        description = in.readString();
        imageURL = in.readString();
        category = in.readString();
        itemLocation = in.readString();
        price = in.readFloat();
        size = in.readString();
        tax = in.readString();
        dealId = in.readInt();
        // The boolean travels as one byte, 1 or 0; any non-zero byte reads back as true.
        ageRestricted = in.readByte() != 0x00;
    }

    /**
     * Copies the product details onto the given list item and returns it. A null item gives a new,
     * unsaved one. Ids, list, quantity and category of the item are kept; a tax that is not a
     * number is stored as 0.
     */
    public UserListItem toUserListItem(UserListItem userListItem) {
        // The given item is changed in place, so the returned object is the same one the caller
        // passed in.
        UserListItem item = userListItem != null ? userListItem : new UserListItem();
        item.setName(name);
        item.setDescription(description);
        item.setBarcode(barcode);
        item.setBarcodeType(barcodeType);
        item.setImage(imageURL);
        item.setAisleNumber(itemLocation);
        item.setPrice(price);
        item.setSize(size);
        // Only a NumberFormatException from parseTax is caught and turned into 0.0; any other
        // exception reaches the caller.
        try {
            item.setTax(UserListItem.parseTax(tax));
        } catch (NumberFormatException e) {
            item.setTax(0.0f);
        }
        // dealId and ageRestricted are not copied onto the item.
        return item;
    }

    /**
     * The app's index for this product's category name; 0 when the name is empty or unknown.
     */
    public int getCategoryId(Context context) {
        // The category name is looked up on each call; nothing is cached in the bean.
        return CategoryUtils.getInstance().getCategoryId(context, category);
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getBarcodeType() {
        return barcodeType;
    }

    public void setBarcodeType(String barcodeType) {
        this.barcodeType = barcodeType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getItemLocation() {
        return itemLocation;
    }

    public void setItemLocation(String itemLocation) {
        this.itemLocation = itemLocation;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public int getDealId() {
        return dealId;
    }

    public void setDealId(int dealId) {
        this.dealId = dealId;
    }

    public boolean isAgeRestricted() {
        return ageRestricted;
    }

    public void setAgeRestricted(boolean ageRestricted) {
        this.ageRestricted = ageRestricted;
    }

    @Override
    public int describeContents() {
        // 0 because the bean holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A field added here must be written at the same place as it is read in the Parcel
        // constructor, or every value after it is read into the wrong field.
        dest.writeString(barcode);
        dest.writeString(barcodeType);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(imageURL);
        dest.writeString(category);
        dest.writeString(itemLocation);
        dest.writeFloat(price);
        dest.writeString(size);
        dest.writeString(tax);
        dest.writeInt(dealId);
        dest.writeByte((byte) (ageRestricted ? 0x01 : 0x00));
    }

    @Override
    public String toString() {
        // Prints all twelve fields, string values in single quotes, e.g. barcode='123', price=0.0.
        return "UPCDetailsBean{" +
                "barcode='" + barcode + '\'' +
                ", barcodeType='" + barcodeType + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", imageURL='" + imageURL + '\'' +
                ", category='" + category + '\'' +
                ", itemLocation='" + itemLocation + '\'' +
                ", price=" + price +
                ", size='" + size + '\'' +
                ", tax='" + tax + '\'' +
                ", dealId=" + dealId +
                ", ageRestricted=" + ageRestricted +
                '}';
    }
}

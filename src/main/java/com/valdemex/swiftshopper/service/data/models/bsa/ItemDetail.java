/*
 * Models one item row in two ways: Gson reads it from troop answers, and Android passes it between
 * screens through a Parcel. Server fields map to JSON keys through SerializedName, while cartId
 * and layoutType are transient, so Gson skips them. The Parcel constructor and writeToParcel must
 * handle the same eleven fields in the same order. Android rebuilds the item from the Parcel
 * through CREATOR.
 */
package com.valdemex.swiftshopper.service.data.models.bsa;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An item of a troop list, of a search result or of the local cart. cartId and layoutType are
 * local only and never read from or sent as JSON.
 */
public class ItemDetail implements Parcelable {

    /**
     * Android finds this public static field by its name to unparcel items. newArray returns an
     * array of the given size with every slot null.
     */
    public static final Creator<ItemDetail> CREATOR = new Creator<ItemDetail>() {
        @Override
        public ItemDetail createFromParcel(Parcel in) {
            return new ItemDetail(in);
        }

        @Override
        public ItemDetail[] newArray(int size) {
            return new ItemDetail[size];
        }
    };
    /**
     * Row id in the local cart table, 0 for an item that is not in the cart.
     */
    private transient int cartId;
    /**
     * 0 for an item row, 1 for an empty row such as the list footer.
     */
    private transient int layoutType;
    @Expose
    @SerializedName("ItemId")
    private int itemId;
    @Expose
    @SerializedName("ListItemId")
    private int listItemId;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("Barcode")
    private String barcode;
    /**
     * Points per unit; may be fractional, such as 2.5.
     */
    @Expose
    @SerializedName("Points")
    private float points;
    @Expose
    @SerializedName("Quantity")
    private int quantity;
    /**
     * A primitive, so an answer without an IsCheckedOff key reads as not checked off.
     */
    @Expose
    @SerializedName("IsCheckedOff")
    private boolean isCheckedOff;
    @Expose
    @SerializedName("Serving")
    private String serving;
    @Expose
    @SerializedName("HasAllergens")
    private boolean hasAllergens;

    /**
     * Lets Gson and callers create a blank item: numbers start at 0, strings at null and flags at
     * false.
     */
    public ItemDetail() {
    }

    /**
     * Builds a layout-only row such as the footer; every other field keeps its default, so its
     * name is null and its points are 0.
     */
    public ItemDetail(int layoutType) {
        this.layoutType = layoutType;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ItemDetail(Parcel in) {
        cartId = in.readInt();
        layoutType = in.readInt();
        itemId = in.readInt();
        listItemId = in.readInt();
        name = in.readString();
        barcode = in.readString();
        points = in.readFloat();
        quantity = in.readInt();
        // A boolean crosses the Parcel as one byte, and any nonzero byte reads back as true. The 1
        // written for a checked-off item therefore gives true, and the 0 gives false.
        isCheckedOff = in.readByte() != 0x00;
        serving = in.readString();
        hasAllergens = in.readByte() != 0x00;
    }

    public int getCartId() {
        return cartId;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getListItemId() {
        return listItemId;
    }

    public void setListItemId(int listItemId) {
        this.listItemId = listItemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public float getPoints() {
        return points;
    }

    public void setPoints(float points) {
        this.points = points;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public boolean isIsCheckedOff() {
        return isCheckedOff;
    }

    public void setIsCheckedOff(boolean isCheckedOff) {
        this.isCheckedOff = isCheckedOff;
    }

    public String getServing() {
        return serving;
    }

    public void setServing(String serving) {
        this.serving = serving;
    }

    public boolean isHasAllergens() {
        return hasAllergens;
    }

    public void setHasAllergens(boolean hasAllergens) {
        this.hasAllergens = hasAllergens;
    }

    /**
     * 0 because the item holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor mirrors. A new field must go
     * at the same place in both methods, or each field after it is read into the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cartId);
        dest.writeInt(layoutType);
        dest.writeInt(itemId);
        dest.writeInt(listItemId);
        dest.writeString(name);
        dest.writeString(barcode);
        // Written as a float, so 2.5 points comes back as exactly 2.5.
        dest.writeFloat(points);
        dest.writeInt(quantity);
        dest.writeByte((byte) (isCheckedOff ? 0x01 : 0x00));
        dest.writeString(serving);
        dest.writeByte((byte) (hasAllergens ? 0x01 : 0x00));
    }

    /**
     * Leaves out layoutType, barcode, serving and hasAllergens, so two items that differ only
     * there print alike.
     */
    @Override
    public String toString() {
        return "ItemDetail{" +
                "cartId=" + cartId +
                ", itemId=" + itemId +
                ", listItemId=" + listItemId +
                ", name='" + name + '\'' +
                ", points=" + points +
                ", quantity=" + quantity +
                ", isCheckedOff=" + isCheckedOff +
                '}';
    }
}

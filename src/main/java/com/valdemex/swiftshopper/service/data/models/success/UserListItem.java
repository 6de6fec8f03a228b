/*
 * Holds one shopping list item as Gson maps it to and from JSON by the capitalised keys in
 * @SerializedName. Gson goes through the fields, not the getters and setters, so renaming an
 * accessor such as isIsDeleted leaves the JSON unchanged, while changing a @SerializedName value
 * changes the wire format. Field initializers give the defaults for keys the JSON leaves out:
 * empty strings, a quantity of 1, and null only for tax.
 */
package com.valdemex.swiftshopper.service.data.models.success;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A list item as the server keeps it. userListItemId and userListId are the server's ids, which
 * the app stores as the local row's server ids. Uses the same keys as the items of SyncData.
 */
public class UserListItem {

    /**
     * Ids missing from the JSON stay 0.
     */
    @Expose
    @SerializedName("UserListItemId")
    private int userListItemId;
    @Expose
    @SerializedName("UserListId")
    private int userListId;
    @Expose
    @SerializedName("UserId")
    private int userId;
    /**
     * Gson calls the no-argument constructor, so these initializers run first and a key missing
     * from the JSON keeps "".
     */
    @Expose
    @SerializedName("Name")
    private String name = "";
    @Expose
    @SerializedName("Description")
    private String description = "";
    /**
     * No initializer, so a missing CategoryId leaves 0.
     */
    @Expose
    @SerializedName("CategoryId")
    private int categoryId;
    @Expose
    @SerializedName("Barcode")
    private String barcode = "";
    @Expose
    @SerializedName("BarcodeType")
    private String barcodeType = "";
    /**
     * Defaults to "" like the other strings, because callers trim the image name.
     */
    @Expose
    @SerializedName("Image")
    private String image = "";
    /**
     * Position and price stay 0 when their keys are missing.
     */
    @Expose
    @SerializedName("Position")
    private int position;
    @Expose
    @SerializedName("Price")
    private float price;
    /**
     * Starts at 1, so an item whose JSON has no Quantity counts as one, not zero.
     */
    @Expose
    @SerializedName("Quantity")
    private int quantity = 1;
    @Expose
    @SerializedName("ItemLocation")
    private String itemLocation = "";
    /**
     * Text such as "8.25"; callers parse it and fall back to 0.
     */
    @Expose
    @SerializedName("Tax")
    private String tax;
    @Expose
    @SerializedName("Size")
    private String size = "";
    /**
     * Dates are kept as the server's text; nothing here parses or checks them, and a missing key
     * gives "" rather than null.
     */
    @Expose
    @SerializedName("InsertDate")
    private String insertDate = "";
    @Expose
    @SerializedName("UpdateDate")
    private String updateDate = "";
    @Expose
    @SerializedName("DeleteDate")
    private String deleteDate = "";
    /**
     * false when the key is missing, as for IsCheckedOff.
     */
    @Expose
    @SerializedName("IsDeleted")
    private boolean isDeleted;
    @Expose
    @SerializedName("IsCheckedOff")
    private boolean isCheckedOff;

    /**
     * Gson builds items through this constructor, which is what makes the field defaults apply.
     */
    public UserListItem() {
    }

    public int getUserListItemId() {
        return userListItemId;
    }

    public void setUserListItemId(int userListItemId) {
        this.userListItemId = userListItemId;
    }

    public int getUserListId() {
        return userListId;
    }

    public void setUserListId(int userListId) {
        this.userListId = userListId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getItemLocation() {
        return itemLocation;
    }

    public void setItemLocation(String itemLocation) {
        this.itemLocation = itemLocation;
    }

    /**
     * The only String getter that can return null for a fresh item, since tax has no initializer.
     */
    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getInsertDate() {
        return insertDate;
    }

    public void setInsertDate(String insertDate) {
        this.insertDate = insertDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getDeleteDate() {
        return deleteDate;
    }

    public void setDeleteDate(String deleteDate) {
        this.deleteDate = deleteDate;
    }

    /**
     * The doubled prefix follows the field name isDeleted; Gson does not call it, so renaming it
     * only affects Java callers.
     */
    public boolean isIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public boolean isIsCheckedOff() {
        return isCheckedOff;
    }

    public void setIsCheckedOff(boolean isCheckedOff) {
        this.isCheckedOff = isCheckedOff;
    }

    @Override
    public String toString() {
        // Lists only the ids, name, barcode, quantity and the two flags; description, price, tax
        // and the dates are left out.
        return "UserListItem{" +
                "userListItemId=" + userListItemId +
                ", userListId=" + userListId +
                ", userId=" + userId +
                ", name='" + name + '\'' +
                ", barcode='" + barcode + '\'' +
                ", quantity=" + quantity +
                ", isCheckedOff=" + isCheckedOff +
                ", isDeleted=" + isDeleted +
                '}';
    }
}

/*
 * Represents one product line in the shopping cart as a Room row in the UserCart table that is
 * also a data-binding Observable and a Parcelable. An instance is built from a joined list-item
 * view row by fromUserListWithCartQty, filled from a list item by initUserListItemToUserCart, or
 * copied under a new cart number by clone. Some setters push change notifications through the
 * instance's PropertyChangeRegistry so bound views refresh. writeToParcel and the Parcel
 * constructor move every stored field, plus the unstored cartNo, in one fixed order.
 */
package com.valdemex.swiftshopper.database.dbmodel;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.os.Parcel;
import android.os.Parcelable;

import com.valdemex.swiftshopper.utils.DateTimeUtility;

@Entity(tableName = "UserCart")
public class UserCart implements Observable, Parcelable {

    /**
     * Holds the callbacks added through addOnPropertyChangedCallback. It is excluded from the
     * table and from parcels, so each new or unparceled instance starts with an empty registry and
     * listeners never follow a copy.
     */
    @Ignore
    private transient PropertyChangeRegistry registry = new PropertyChangeRegistry();

    /**
     * Lives only in memory and in parcels, not in the table; clone is the method that assigns it
     * on a copy.
     */
    @Ignore
    private int cartNo;

    /**
     * While this is 0 the row counts as new, and Room assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "CartId")
    private int cartId;

    @ColumnInfo(name = "UserListItemId")
    private int userListItemId;

    @ColumnInfo(name = "Name")
    private String name;

    @ColumnInfo(name = "Description")
    private String description;

    @ColumnInfo(name = "ItemCode")
    private String itemCode;

    @ColumnInfo(name = "Barcode")
    private String barcode;

    @ColumnInfo(name = "BarcodeType")
    private String barcodeType;

    @ColumnInfo(name = "Price")
    private float price;

    @ColumnInfo(name = "Quantity")
    private int quantity;

    @ColumnInfo(name = "Tax")
    private float tax;

    @ColumnInfo(name = "Size")
    private String size;

    /**
     * Defaults to an empty string so a freshly built item has no null aisle, though setAisleNumber
     * stores whatever it is given.
     */
    @ColumnInfo(name = "AisleNumber")
    private String aisleNumber = "";

    @ColumnInfo(name = "InsertDate")
    private String insertDate;

    @ColumnInfo(name = "UpdateDate")
    private String updateDate;

    @ColumnInfo(name = "DeleteDate")
    private String deleteDate;

    @ColumnInfo(name = "IsDeleted")
    private boolean isDeleted;

    /**
     * Starts empty; fromUserListWithCartQty and initUserListItemToUserCart leave it at that
     * default, and only setDealId and clone change it.
     */
    @ColumnInfo(name = "DealId")
    private String dealId = "";

    /**
     * Copies the cart columns of a joined view row into a new entity, keeping the view's cart id
     * so the result refers to the same table row; cartNo stays 0 and dealId stays empty.
     */
    public static UserCart fromUserListWithCartQty(UserListItemWithCartQty viewItem) {
        UserCart cartItem = new UserCart();
        cartItem.setCartId(viewItem.getCartId());
        cartItem.setUserListItemId(viewItem.getUserListItemId());
        cartItem.setName(viewItem.getName());
        cartItem.setDescription(viewItem.getDescription());
        cartItem.setItemCode(viewItem.getItemCode());
        cartItem.setBarcode(viewItem.getBarcode());
        cartItem.setBarcodeType(viewItem.getBarcodeType());
        cartItem.setPrice(viewItem.getPrice());
        cartItem.setTax(viewItem.getTax());
        cartItem.setSize(viewItem.getSize());
        cartItem.setAisleNumber(viewItem.getAisleNumber());
        cartItem.setQuantity(viewItem.getQuantity());
        cartItem.setInsertDate(viewItem.getInsertDate());
        cartItem.setUpdateDate(viewItem.getUpdateDate());
        cartItem.setDeleteDate(viewItem.getDeleteDate());
        cartItem.setDeleted(viewItem.isDeleted());

        return cartItem;
    }

    public String getDealId() {
        return dealId;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field in one method without the other shifts every later value. Field initializers run
     * first, so the registry is fresh and aisleNumber is overwritten by the parcel value.
     */
    protected UserCart(Parcel in) {
        cartNo = in.readInt();
        cartId = in.readInt();
        userListItemId = in.readInt();
        name = in.readString();
        description = in.readString();
        itemCode = in.readString();
        barcode = in.readString();
        barcodeType = in.readString();
        price = in.readFloat();
        quantity = in.readInt();
        tax = in.readFloat();
        size = in.readString();
        aisleNumber = in.readString();
        insertDate = in.readString();
        updateDate = in.readString();
        deleteDate = in.readString();
        isDeleted = in.readByte() != 0;
        dealId = in.readString();
    }

    /**
     * Lets the Android framework rebuild single instances and arrays of this type from a Parcel.
     */
    public static final Creator<UserCart> CREATOR = new Creator<UserCart>() {
        @Override
        public UserCart createFromParcel(Parcel in) {
            return new UserCart(in);
        }

        @Override
        public UserCart[] newArray(int size) {
            return new UserCart[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(cartNo);
        parcel.writeInt(cartId);
        parcel.writeInt(userListItemId);
        parcel.writeString(name);
        parcel.writeString(description);
        parcel.writeString(itemCode);
        parcel.writeString(barcode);
        parcel.writeString(barcodeType);
        parcel.writeFloat(price);
        parcel.writeInt(quantity);
        parcel.writeFloat(tax);
        parcel.writeString(size);
        parcel.writeString(aisleNumber);
        parcel.writeString(insertDate);
        parcel.writeString(updateDate);
        parcel.writeString(deleteDate);
        // A boolean goes out as one byte, 1 or 0, matching the nonzero check in the Parcel
        // constructor.
        parcel.writeByte((byte) (isDeleted ? 1 : 0));
        parcel.writeString(dealId);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Leaves every field at its declared default: numbers 0, isDeleted false, aisle number and
     * deal id empty, other strings null.
     */
    public UserCart() {

    }


    @Bindable
    public String getAisleNumber() {
        return aisleNumber;
    }

    /**
     * Each setter that calls notifyChange tells every registered callback that a property changed,
     * passing a fixed field id. Setters without that call change the value silently, so bound
     * views showing those fields do not refresh on their own.
     */
    public void setAisleNumber(String aisleNumber) {
        this.aisleNumber = aisleNumber;
        registry.notifyChange(this, 36);
    }

    @Bindable
    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public float getTax() {
        return tax;
    }

    public void setTax(float tax) {
        this.tax = tax;
    }

    @Bindable
    public int getCartNo() {
        return cartNo;
    }

    public void setCartNo(int cartNo) {
        this.cartNo = cartNo;
        registry.notifyChange(this, 39);
    }

    public int getCartId() {
        return cartId;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public int getUserListItemId() {
        return userListItemId;
    }

    public void setUserListItemId(int userListItemId) {
        this.userListItemId = userListItemId;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        registry.notifyChange(this, 32);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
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

    @Bindable
    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
        registry.notifyChange(this, 14);
    }

    @Bindable
    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
        registry.notifyChange(this, 19);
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

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    /**
     * Fills this cart entry from a list item, starting at quantity 1, stamped with the current
     * time as insert date and marked not deleted. cartId, cartNo, update and delete dates and
     * dealId keep their existing values, so on a new instance the id stays 0 for Room to generate.
     */
    public void initUserListItemToUserCart(UserListItem userListItem) {
        setUserListItemId(userListItem.getUserListItemId());
        setName(userListItem.getName());
        setDescription(userListItem.getDescription());
        setItemCode(userListItem.getItemCode());
        setBarcode(userListItem.getBarcode());
        setTax(userListItem.getTax());
        setAisleNumber(userListItem.getAisleNumber());
        setSize(userListItem.getSize());
        setBarcodeType(userListItem.getBarcodeType());
        setPrice(userListItem.getPrice());
        setQuantity(1);
        setInsertDate(DateTimeUtility.getCurrentDateTimeInString());
        setDeleted(false);
    }

    @Override
    public String toString() {
        // Puts the registry's own string form ahead of the entity fields.
        return "UserCart{" +
                "registry=" + registry +
                ", cartNo=" + cartNo +
                ", cartId=" + cartId +
                ", userListItemId=" + userListItemId +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", itemCode='" + itemCode + '\'' +
                ", barcode='" + barcode + '\'' +
                ", barcodeType='" + barcodeType + '\'' +
                ", price=" + price +
                ", quantity=" + quantity +
                ", tax=" + tax +
                ", insertDate='" + insertDate + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", deleteDate='" + deleteDate + '\'' +
                ", isDeleted=" + isDeleted +
                '}';
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        // Callbacks registered here receive the notifications sent by the notifying setters until
        // they are removed.
        registry.add(onPropertyChangedCallback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        registry.remove(onPropertyChangedCallback);
    }

    /**
     * Builds a separate instance carrying the given cart number and every stored field of this
     * one, including dealId. It does not override Object.clone. The copy has its own empty
     * registry, so callbacks registered on this object are not carried over.
     */
    public UserCart clone(int cartNo) {
        UserCart cartItem = new UserCart();
        cartItem.setCartNo(cartNo);
        cartItem.setCartId(cartId);
        cartItem.setUserListItemId(userListItemId);
        cartItem.setName(name);
        cartItem.setDescription(description);
        cartItem.setItemCode(itemCode);
        cartItem.setAisleNumber(aisleNumber);
        cartItem.setBarcode(barcode);
        cartItem.setTax(tax);
        cartItem.setBarcodeType(barcodeType);
        cartItem.setSize(size);
        cartItem.setPrice(price);
        cartItem.setQuantity(quantity);
        cartItem.setDealId(dealId);
        cartItem.setInsertDate(insertDate);
        cartItem.setUpdateDate(updateDate);
        cartItem.setDeleteDate(deleteDate);
        cartItem.setDeleted(isDeleted);
        return cartItem;
    }
}

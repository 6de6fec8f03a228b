/*
 * Represents one shopping-list item as a Room row, a Gson-mapped network object, a Parcelable and
 * a data-binding Observable at once. Static factories build items from search results, deals, UPC
 * lookups, frequently purchased items and cart-quantity rows. Two initUserListWithGetShareList
 * overloads overwrite an instance from a server item. Local ids (userListItemId, userListId) are
 * kept apart from server ids (serverId, serverListId), and the fromUpdated* factories copy the
 * server ids into the local fields. Setters of the bindable properties push a fixed field id to a
 * PropertyChangeRegistry, and Parcel writing and reading must keep the same field order.
 */
package com.valdemex.swiftshopper.database.dbmodel;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.content.Context;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.valdemex.swiftshopper.service.data.models.success.Deal;
import com.valdemex.swiftshopper.service.data.models.success.Result;
import com.valdemex.swiftshopper.service.data.models.success.UPCDetailsBean;
import com.valdemex.swiftshopper.utils.CategoryUtils;
import com.valdemex.swiftshopper.utils.DateTimeUtility;
import com.valdemex.swiftshopper.utils.Validations;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

@Entity(tableName = "UserListItem", indices = {@Index(value = {"UserListId"})})
public class UserListItem implements Observable, Parcelable {

    // Rebuilds items through the Parcel constructor; @Ignore keeps Room from treating this static
    // member as a column.
    @Ignore
    public static final transient Creator<UserListItem> CREATOR = new Creator<UserListItem>() {
        @Override
        public UserListItem createFromParcel(Parcel in) {
            return new UserListItem(in);
        }

        @Override
        public UserListItem[] newArray(int size) {
            return new UserListItem[size];
        }
    };
    // Read from JSON as NotifyUser, but not stored in Room and not written to a Parcel, so it
    // lives only in memory and through the fromUpdated* copies.
    @SerializedName("NotifyUser")
    @Ignore
    private boolean notifyUser;
    // Holds the callbacks added through addOnPropertyChangedCallback; transient keeps it out of
    // Gson, and every instance, including one rebuilt from a Parcel, starts with its own empty
    // registry.
    @Ignore
    private transient PropertyChangeRegistry registry = new PropertyChangeRegistry();
    @Expose
    @ColumnInfo(name = "Name")
    @SerializedName("Name")
    private String name = "";
    @Expose
    @ColumnInfo(name = "Description")
    @SerializedName("Description")
    private String description = "";
    // Stored locally but carries no Gson annotations, unlike most other columns.
    @ColumnInfo(name = "ItemCode")
    private String itemCode = "";
    @Expose
    @ColumnInfo(name = "Barcode")
    @SerializedName("Barcode")
    private String barcode = "";
    @Expose
    @ColumnInfo(name = "BarcodeType")
    @SerializedName("BarcodeType")
    private String barcodeType = "";
    @Expose
    @ColumnInfo(name = "Image")
    @SerializedName("Image")
    private String image = "";
    // Defaults to 1 so an item built without a quantity still counts once.
    @Expose
    @SerializedName("Quantity")
    @ColumnInfo(name = "Quantity")
    private int quantity = 1;
    @Expose
    @ColumnInfo(name = "InsertDate")
    @SerializedName("InsertDate")
    private String insertDate = "";
    @Expose
    @ColumnInfo(name = "UpdateDate")
    @SerializedName("UpdateDate")
    private String updateDate = "";
    @Expose
    @ColumnInfo(name = "DeleteDate")
    @SerializedName("DeleteDate")
    private String deleteDate = "";
    // Column name and JSON name differ: the JSON key is ItemLocation, while Room stores it as
    // AisleNumber.
    @Expose
    @ColumnInfo(name = "AisleNumber")
    @SerializedName("ItemLocation")
    private String aisleNumber = "";
    @Expose
    @ColumnInfo(name = "Size")
    @SerializedName("Size")
    private String size = "";
    // Local key; Room generates it on insert when it is left at 0, while the server's key for the
    // same item lives in serverId.
    @PrimaryKey(autoGenerate = true)
    @Expose
    @ColumnInfo(name = "UserListItemId")
    @SerializedName("UserListItemId")
    private int userListItemId;
    // Local id of the owning list, indexed by the @Entity declaration; serverListId holds the
    // server's id for the same list.
    @ColumnInfo(name = "UserListId")
    @Expose
    @SerializedName("UserListId")
    private int userListId;
    @ColumnInfo(name = "CategoryId")
    @Expose
    @SerializedName("CategoryId")
    private int category;
    @ColumnInfo(name = "Position")
    @Expose
    @SerializedName("Position")
    private int position;
    @ColumnInfo(name = "Price")
    @Expose
    @SerializedName("Price")
    private float price;
    // isSync and isSyncImage are local-only columns without Gson annotations; the fromResult,
    // fromUPCDetailsBean and fromUpdated* factories set them false, while the share-list
    // initializers set them true.
    @ColumnInfo(name = "IsSync")
    private boolean isSync;
    @ColumnInfo(name = "IsSyncImage")
    private boolean isSyncImage;
    // Server's id for this item; 0 until set, and copied into userListItemId by the fromUpdated*
    // factories.
    @Expose
    @ColumnInfo(name = "ServerId")
    @SerializedName("ServerId")
    private int serverId;
    @Expose
    @ColumnInfo(name = "ListServerId")
    @SerializedName("ListServerId")
    private int serverListId;
    // Serialized but marked @Ignore, so it is not persisted; fromUPCDetailsBean fills it from
    // UserPreferences.
    @Expose
    @Ignore
    @SerializedName("UserId")
    private int userId;
    @Expose
    @ColumnInfo(name = "UserCheckinId")
    @SerializedName("UserCheckinId")
    private int userCheckinId;
    @Expose
    @ColumnInfo(name = "IsDeleted")
    @SerializedName("IsDeleted")
    private boolean isDeleted;
    @Expose
    @ColumnInfo(name = "IsCheckedOff")
    @SerializedName("IsCheckedOff")
    private boolean isCheckedOff;
    @Expose
    @ColumnInfo(name = "Tax")
    @SerializedName("Tax")
    private float tax;
    // isScanVisible and layoutType are UI state: they are absent from Room and JSON but are
    // written to a Parcel.
    @Ignore
    private boolean isScanVisible;
    @Ignore
    private int layoutType;
    public UserListItem() {
    }

    // Reads values in exactly the order writeToParcel writes them; adding, removing or reordering
    // a field in one method without the other shifts every later value. Booleans travel as a byte,
    // where nonzero means true.
    protected UserListItem(Parcel in) {
        this.userListItemId = in.readInt();
        this.userListId = in.readInt();
        this.name = in.readString();
        this.description = in.readString();
        this.category = in.readInt();
        this.itemCode = in.readString();
        this.barcode = in.readString();
        this.barcodeType = in.readString();
        this.image = in.readString();
        this.position = in.readInt();
        this.price = in.readFloat();
        this.quantity = in.readInt();
        this.isSync = in.readByte() != 0;
        this.isSyncImage = in.readByte() != 0;
        this.serverId = in.readInt();
        this.serverListId = in.readInt();
        this.userId = in.readInt();
        this.userCheckinId = in.readInt();
        this.insertDate = in.readString();
        this.updateDate = in.readString();
        this.deleteDate = in.readString();
        this.isDeleted = in.readByte() != 0;
        this.isCheckedOff = in.readByte() != 0;
        this.tax = in.readFloat();
        this.aisleNumber = in.readString();
        this.size = in.readString();
        this.isScanVisible = in.readByte() != 0;
        this.layoutType = in.readInt();
    }

    // Copies only name, description, barcode, barcode type, image and price; every other field
    // keeps its default, so ids are 0, quantity is 1 and the remaining strings are empty.
    public static UserListItem fromFrequentListItem(FrequentlyPurchasedItems item) {
        UserListItem userListItem = new UserListItem();
        userListItem.setName(item.getName());
        userListItem.setDescription(item.getDescription());
        userListItem.setBarcode(item.getBarcode());
        userListItem.setBarcodeType(item.getBarcodeType());
        userListItem.setImage(item.getImage());
        userListItem.setPrice(item.getPrice());
        return userListItem;

    }

    /**
     * return {@link UserListItem}  object
     */
    public static UserListItem fromUserListWithCartQty(UserListItemWithCartQty item) {
        // Field-by-field copy of the cart-quantity row that keeps the local ids, sync flags and UI
        // state; notifyUser is not carried over and stays false.
        UserListItem listItem = new UserListItem();
        listItem.setUserListItemId(item.getUserListItemId());
        listItem.setUserListId(item.getUserListId());
        listItem.setName(item.getName());
        listItem.setDescription(item.getDescription());
        listItem.setCategory(item.getCategory());
        listItem.setItemCode(item.getItemCode());
        listItem.setBarcode(item.getBarcode());
        listItem.setBarcodeType(item.getBarcodeType());
        listItem.setImage(item.getImage());
        listItem.setPosition(item.getPosition());
        listItem.setPrice(item.getPrice());
        listItem.setAisleNumber(item.getAisleNumber());
        listItem.setTax(item.getTax());
        listItem.setSize(item.getSize());
        listItem.setQuantity(item.getQuantity());
        listItem.setSync(item.isSync());
        listItem.setSyncImage(item.isSyncImage());
        listItem.setServerId(item.getServerId());
        listItem.setServerListId(item.getServerListId());
        listItem.setUserId(item.getUserId());
        listItem.setUserCheckinId(item.getUserCheckinId());
        listItem.setInsertDate(item.getInsertDate());
        listItem.setUpdateDate(item.getUpdateDate());
        listItem.setDeleteDate(item.getDeleteDate());
        listItem.setDeleted(item.isDeleted());
        listItem.setCheckedOff(item.isCheckedOff());
        listItem.setScanVisible(item.isScanVisible());
        listItem.setLayoutType(item.getLayoutType());
        return listItem;
    }

    /**
     * return {@link UserListItem} whose local ids are taken from the server ids.
     */
    public static UserListItem fromUpdatedUserListId(UserListItem item) {
        // Moves serverId into userListItemId and serverListId into userListId, so the copy's local
        // keys equal the server's, and clears both sync flags; serverId and serverListId keep
        // their values. The result matches fromUpdatedUserListItemId field for field.
        UserListItem listItem = new UserListItem();
        listItem.setUserListItemId(item.getServerId());
        listItem.setUserListId(item.getServerListId());
        listItem.setName(item.getName());
        listItem.setDescription(item.getDescription());
        listItem.setCategory(item.getCategory());
        listItem.setItemCode(item.getItemCode());
        listItem.setBarcode(item.getBarcode());
        listItem.setBarcodeType(item.getBarcodeType());
        listItem.setImage(item.getImage());
        listItem.setAisleNumber(item.getAisleNumber());
        listItem.setTax(item.getTax());
        listItem.setSize(item.getSize());
        listItem.setPosition(item.getPosition());
        listItem.setPrice(item.getPrice());
        listItem.setQuantity(item.getQuantity());
        listItem.setSync(false);
        listItem.setSyncImage(false);
        listItem.setServerId(item.getServerId());
        listItem.setServerListId(item.getServerListId());
        listItem.setUserId(item.getUserId());
        listItem.setUserCheckinId(item.getUserCheckinId());
        listItem.setInsertDate(item.getInsertDate());
        listItem.setUpdateDate(item.getUpdateDate());
        listItem.setDeleteDate(item.getDeleteDate());
        listItem.setDeleted(item.isDeleted());
        listItem.setCheckedOff(item.isCheckedOff());
        listItem.setScanVisible(item.isScanVisible());
        listItem.setLayoutType(item.getLayoutType());
        listItem.setNotifyUser(item.isNotifyUser());
        return listItem;
    }

    /**
     * return {@link UserListItem} whose local ids are taken from the server ids.
     */
    public static UserListItem fromUpdatedUserListItemId(UserListItem item) {
        // Same copy as fromUpdatedUserListId with the fields listed in a different order; both put
        // the server ids into the local id fields and reset the sync flags.
        UserListItem listItem = new UserListItem();
        listItem.setUserListItemId(item.getServerId());
        listItem.setUserListId(item.getServerListId());
        listItem.setName(item.getName());
        listItem.setDescription(item.getDescription());
        listItem.setCategory(item.getCategory());
        listItem.setItemCode(item.getItemCode());
        listItem.setBarcode(item.getBarcode());
        listItem.setBarcodeType(item.getBarcodeType());
        listItem.setAisleNumber(item.getAisleNumber());
        listItem.setTax(item.getTax());
        listItem.setSize(item.getSize());
        listItem.setImage(item.getImage());
        listItem.setPosition(item.getPosition());
        listItem.setPrice(item.getPrice());
        listItem.setQuantity(item.getQuantity());
        listItem.setSync(false);
        listItem.setSyncImage(false);
        listItem.setServerId(item.getServerId());
        listItem.setServerListId(item.getServerListId());
        listItem.setUserId(item.getUserId());
        listItem.setUserCheckinId(item.getUserCheckinId());
        listItem.setInsertDate(item.getInsertDate());
        listItem.setUpdateDate(item.getUpdateDate());
        listItem.setDeleteDate(item.getDeleteDate());
        listItem.setDeleted(item.isDeleted());
        listItem.setCheckedOff(item.isCheckedOff());
        listItem.setScanVisible(item.isScanVisible());
        listItem.setLayoutType(item.getLayoutType());
        listItem.setNotifyUser(item.isNotifyUser());
        return listItem;
    }

    // Builds a new local item from a search result; the stored price is per unit, not per sale
    // bundle.
    public static UserListItem fromResult(Context context, Result success) {
        UserListItem listItem = new UserListItem();

        listItem.setName(success.getName());
        // Quantity is set before the price because the price step divides by getQuantity; a sale
        // quantity of 0 or less falls back to 1, which also keeps that division away from zero.
        listItem.setQuantity(success.getSaleQty() > 0 ? success.getSaleQty() : 1);
        // Stores the per-unit price rounded to cents: a price of 5.0 at sale quantity 3 gives 5.0
        // / 3 ≈ 1.6667, which times 100 rounds to 167 and divided by 100 gives 1.67.
        listItem.setPrice((float) (Math.round(success.getPrice() / listItem.getQuantity() * 100.0) / 100.0));
        listItem.setImage(success.getImageUrl());
        // Joins size and unit with a space using the device locale, so size 12 and unit oz give
        // "12 oz"; a null unit would appear as the text null.
        listItem.setSize(String.format(Locale.getDefault(), "%s %s", String.valueOf(success.getSize()), success.getUom()));
        listItem.setDescription(success.getDescription());
        listItem.setBarcode(success.getUpc());
        // The category id is looked up through CategoryUtils from the name that
        // Result.getCategoryName derives.
        listItem.setCategory(CategoryUtils.getInstance().getCategoryId(context, Result.getCategoryName(success)));
        // The insert date is the current time, and the sync, deleted and checked-off flags all
        // start false.
        listItem.setInsertDate(DateTimeUtility.getCurrentDateTimeInString());
        listItem.setSync(false);
        listItem.setSyncImage(false);
        listItem.setDeleted(false);
        listItem.setCheckedOff(false);


        return listItem;
    }

    // Builds an item from a deal; when the offer is present, it supplies price, quantity, size and
    // tax.
    public static UserListItem fromResult(Context context, Deal dealSuccess) {
        UserListItem listItem = new UserListItem();

        listItem.setName(dealSuccess.getDetails().getName());
        if (dealSuccess.getOffer() != null) {
            // With an offer, the per-unit price is the offer price divided by the sale quantity (1
            // when that quantity is 0 or less) and rounded to cents, so 4.0 over 2 gives 2.0.
            listItem.setPrice((float) (Math.round(dealSuccess.getOffer().getPrice() / (dealSuccess.getOffer().getSaleQuantity() > 0 ? dealSuccess.getOffer().getSaleQuantity() : 1) * 100.0) / 100.0));
            listItem.setQuantity(dealSuccess.getOffer().getSaleQuantity() > 0 ? dealSuccess.getOffer().getSaleQuantity() : 1);
        } else {
            // Without an offer, the item gets price 0 and quantity 1, and the size below keeps its
            // empty default.
            listItem.setPrice(0);
            listItem.setQuantity(1);
        }
        listItem.setImage(dealSuccess.getAssets().getImageUrl());
        listItem.setBarcode(dealSuccess.getDetails().getUpc());
        if (dealSuccess.getOffer() != null) {
            listItem.setSize(String.format(Locale.getDefault(), "%s %s", String.valueOf(dealSuccess.getOffer().getSize()), dealSuccess.getOffer().getUom()));
        }
        listItem.setDescription(dealSuccess.getDetails().getDescription());
        listItem.setCategory(CategoryUtils.getInstance().getCategoryId(context, dealSuccess.getCategory()));
        listItem.setInsertDate(DateTimeUtility.getCurrentDateTimeInString());
        listItem.setSync(false);
        listItem.setSyncImage(false);
        listItem.setDeleted(false);
        listItem.setCheckedOff(false);
        // The catch covers both a tax string that parseTax cannot read and an absent offer, since
        // getOffer() is called here without a null check; either way the exception is logged to
        // Crashlytics and tax becomes 0.
        try {
            listItem.setTax(parseTax(dealSuccess.getOffer().getTax()));
        } catch (Exception e) {
            Crashlytics.logException(e);
            listItem.setTax(0.0f);
        }
        // The aisle comes from the deal's meta block.
        listItem.setAisleNumber(dealSuccess.getMeta().getAisle());

        return listItem;
    }

    // Returns 0 for null or empty input; otherwise it strips every percent sign and parses the
    // rest, so "8.25%" gives 8.25. Any other non-numeric text throws NumberFormatException, which
    // callers catch.
    public static float parseTax(String tax) {
        return TextUtils.isEmpty(tax) ? 0.0f : Float.parseFloat(tax.replaceAll("[%]", ""));
    }

    // Builds an item from a UPC lookup response, filling owner and check-in ids from stored
    // preferences.
    public static UserListItem fromUPCDetailsBean(Context context, UPCDetailsBean body) {
        UserListItem item = new UserListItem();
        // Lookup items start with list id 0 and position 0.
        item.setUserListId(0);
        item.setPosition(0);
        item.setName(body.getName());
        item.setDescription(body.getDescription());
        item.setBarcode(body.getBarcode());
        item.setBarcodeType(body.getBarcodeType());
        item.setImage(body.getImageURL());
        item.setCategory(body.getCategoryId(context));
        item.setAisleNumber(body.getItemLocation());
        item.setPrice(body.getPrice());
        item.setSize(body.getSize());
        try {
            // Parses the tax directly with Float.parseFloat, without the percent stripping that
            // parseTax does, so text such as "8%" throws and the catch sets tax to 0; a value that
            // Validations.isNotNull rejects also gives 0.
            if (Validations.isNotNull(body.getTax())) {
                item.setTax(Float.parseFloat(body.getTax()));
            } else {
                item.setTax(0);
            }
        } catch (NumberFormatException e) {
            item.setTax(0);
        }
        item.setQuantity(1);
        item.setSync(false);
        item.setSyncImage(false);
        // The owner and check-in ids come from the preferences for the given context rather than
        // from the lookup response.
        item.setUserId(UserPreferences.getUserId(context));
        item.setUserCheckinId(CheckInPreference.getCheckinId(context));
        item.setInsertDate(DateTimeUtility.getCurrentDateTimeInString());
        item.setDeleted(false);
        item.setCheckedOff(false);

        return item;
    }

    // Private, yet the fromUpdated* factories call it on their argument because they are in the
    // same class.
    private boolean isNotifyUser() {
        return notifyUser;
    }

    public void setNotifyUser(boolean notifyUser) {
        this.notifyUser = notifyUser;
    }

    // No file descriptors are written, so no content flags are reported.
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the Parcel layout that the Parcel constructor reads back;
        // notifyUser is not written.
        dest.writeInt(this.userListItemId);
        dest.writeInt(this.userListId);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeInt(this.category);
        dest.writeString(this.itemCode);
        dest.writeString(this.barcode);
        dest.writeString(this.barcodeType);
        dest.writeString(this.image);
        dest.writeInt(this.position);
        dest.writeFloat(this.price);
        dest.writeInt(this.quantity);
        dest.writeByte((byte) (this.isSync ? 1 : 0));
        dest.writeByte((byte) (this.isSyncImage ? 1 : 0));
        dest.writeInt(this.serverId);
        dest.writeInt(this.serverListId);
        dest.writeInt(this.userId);
        dest.writeInt(this.userCheckinId);
        dest.writeString(this.insertDate);
        dest.writeString(this.updateDate);
        dest.writeString(this.deleteDate);
        dest.writeByte((byte) (this.isDeleted ? 1 : 0));
        dest.writeByte((byte) (this.isCheckedOff ? 1 : 0));
        dest.writeFloat(this.tax);
        dest.writeString(this.aisleNumber);
        dest.writeString(this.size);
        dest.writeByte((byte) (this.isScanVisible ? 1 : 0));
        dest.writeInt(this.layoutType);
    }

    public float getTax() {
        return tax;
    }

    public void setTax(float tax) {
        this.tax = tax;
    }

    public String getAisleNumber() {
        return aisleNumber;
    }

    public void setAisleNumber(String aisleNumber) {
        this.aisleNumber = aisleNumber;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Bindable
    public int getUserListItemId() {
        return userListItemId;
    }

    // Sends a fixed field id so views bound to getUserListItemId refresh.
    public void setUserListItemId(int userListItemId) {
        this.userListItemId = userListItemId;
        // generated data binding field id
        registry.notifyChange(this, 13);
    }

    public int getUserListId() {
        return userListId;
    }

    public void setUserListId(int userListId) {
        this.userListId = userListId;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        // The name passes through Validations.isNullThenRemoveCommas before being stored, as do
        // description, itemCode, barcode and barcodeType; image and the date strings are stored
        // unchanged.
        this.name = Validations.isNullThenRemoveCommas(name);
        // Only the setters of @Bindable getters send a change, so updating any other field does
        // not refresh bound views.
        registry.notifyChange(this, 32);

    }

    @Bindable
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = Validations.isNullThenRemoveCommas(description);
        registry.notifyChange(this, 8);

    }



    // Returns an empty string instead of the stored value whenever Validations.isNotNull rejects
    // it; getBarcode behaves the same way.
    public String getItemCode() {
        if (Validations.isNotNull(itemCode)) {
            return itemCode;
        } else {
            return "";
        }
    }

    public void setItemCode(String itemCode) {
        this.itemCode = Validations.isNullThenRemoveCommas(itemCode);
    }

    public String getBarcode() {
        if (Validations.isNotNull(barcode))
            return barcode;
        else return "";
    }

    public void setBarcode(String barcode) {
        this.barcode = Validations.isNullThenRemoveCommas(barcode);
    }

    public String getBarcodeType() {
        return barcodeType;
    }

    public void setBarcodeType(String barcodeType) {
        this.barcodeType = Validations.isNullThenRemoveCommas(barcodeType);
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

    @Bindable
    public float getPrice() {
        return price;
    }

    // The price is stored as given; rounding to cents happens only in the fromResult factories.
    public void setPrice(float price) {
        this.price = price;
        registry.notifyChange(this, 14);

    }

    @Bindable
    public int getQuantity() {
        return quantity;
    }

    // No lower bound is enforced here; only the factories keep quantity at 1 or more.
    public void setQuantity(int quantity) {
        this.quantity = quantity;
        registry.notifyChange(this, 19);
    }

    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }

    public boolean isSyncImage() {
        return isSyncImage;
    }

    public void setSyncImage(boolean syncImage) {
        isSyncImage = syncImage;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public int getServerListId() {
        return serverListId;
    }

    public void setServerListId(int serverListId) {
        this.serverListId = serverListId;
    }

    public int getUserCheckinId() {
        return userCheckinId;
    }

    public void setUserCheckinId(int userCheckinId) {
        this.userCheckinId = userCheckinId;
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

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    @Bindable
    public boolean isCheckedOff() {
        return isCheckedOff;
    }

    // Sends a change so bound views show the checked-off state at once.
    public void setCheckedOff(boolean checkedOff) {
        isCheckedOff = checkedOff;
        registry.notifyChange(this, 27);
    }

    @Bindable
    public boolean isScanVisible() {
        return isScanVisible;
    }

    public void setScanVisible(boolean scanVisible) {
        isScanVisible = scanVisible;
        registry.notifyChange(this, 22);
    }

    // Refreshes this instance from a server item while keeping what only the local row knows:
    // local ids, itemCode, check-in id, scan visibility and layout type come from userListItem,
    // and everything else comes from the server item. The server's item and list ids go into
    // serverId and serverListId, and both sync flags become true.
    public void initUserListWithGetShareList(UserListItem userListItem, com.valdemex.swiftshopper.service.data.models.success.UserListItem item) {

        setUserListItemId(userListItem.getUserListItemId());
        setUserListId(userListItem.getUserListId());
        setName(item.getName());
        setDescription(item.getDescription());
        setCategory(item.getCategoryId());
        setItemCode(userListItem.getItemCode());
        setBarcode(item.getBarcode());
        setBarcodeType(item.getBarcodeType());
        setImage(item.getImage());
        setPosition(item.getPosition());
        setPrice(item.getPrice());
        setQuantity(item.getQuantity());
        setAisleNumber(item.getItemLocation());
        // A tax string that parseTax cannot read is printed and replaced by 0 rather than stopping
        // the update.
        try {
            setTax(parseTax(item.getTax()));
        } catch (Exception e) {
            e.printStackTrace();
            setTax(0.0f);
        }
        setSize(item.getSize());
        setSync(true);
        setSyncImage(true);
        setServerId(item.getUserListItemId());
        setServerListId(item.getUserListId());
        setUserId(item.getUserId());
        setUserCheckinId(userListItem.getUserCheckinId());
        setInsertDate(item.getInsertDate());
        setUpdateDate(item.getUpdateDate());
        setDeleteDate(item.getDeleteDate());
        setDeleted(item.isIsDeleted());
        setCheckedOff(item.isIsCheckedOff());
        setScanVisible(userListItem.isScanVisible());
        setLayoutType(userListItem.getLayoutType());
    }

    // Fills an instance for a shared list: the local list id is the given value narrowed to int,
    // and userListItemId is left alone, so a fresh instance keeps 0 for Room to generate.
    // itemCode, the check-in id and UI state are not touched.
    public void initUserListWithGetShareList(long serUserListId, com.valdemex.swiftshopper.service.data.models.success.UserListItem item) {

        // The narrowing cast keeps only the low 32 bits, so ids above Integer.MAX_VALUE would
        // wrap.
        setUserListId((int) serUserListId);
        setName(item.getName());
        setDescription(item.getDescription());
        setCategory(item.getCategoryId());
        setBarcode(item.getBarcode());
        setBarcodeType(item.getBarcodeType());
        setImage(item.getImage());
        setPosition(item.getPosition());
        setPrice(item.getPrice());
        setQuantity(item.getQuantity());
        setAisleNumber(item.getItemLocation());
        try {
            setTax(parseTax(item.getTax()));
        } catch (Exception e) {
            e.printStackTrace();
            setTax(0.0f);
        }
        setSize(item.getSize());
        setSync(true);
        setSyncImage(true);
        setServerId(item.getUserListItemId());
        setServerListId(item.getUserListId());
        setUserId(item.getUserId());
        setInsertDate(item.getInsertDate());
        setUpdateDate(item.getUpdateDate());
        setDeleteDate(item.getDeleteDate());
        setDeleted(item.isIsDeleted());
        setCheckedOff(item.isIsCheckedOff());
    }




    // Includes the registry but leaves out notifyUser, tax, aisleNumber and size.
    @Override
    public String toString() {
        return "UserListItem{" +
                "registry=" + registry +
                ", userListItemId=" + userListItemId +
                ", userListId=" + userListId +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", category='" + category + '\'' +
                ", itemCode='" + itemCode + '\'' +
                ", barcode='" + barcode + '\'' +
                ", barcodeType='" + barcodeType + '\'' +
                ", image='" + image + '\'' +
                ", position=" + position +
                ", price=" + price +
                ", quantity=" + quantity +
                ", isSync=" + isSync +
                ", isSyncImage=" + isSyncImage +
                ", serverId=" + serverId +
                ", serverListId=" + serverListId +
                ", userId=" + userId +
                ", userCheckinId=" + userCheckinId +
                ", insertDate='" + insertDate + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", deleteDate='" + deleteDate + '\'' +
                ", isDeleted=" + isDeleted +
                ", isCheckedOff=" + isCheckedOff +
                ", isScanVisible=" + isScanVisible +
                ", layoutType=" + layoutType +
                '}';
    }

    // Callbacks registered here receive the field ids sent by the notifying setters.
    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        registry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        registry.remove(callback);
    }
}

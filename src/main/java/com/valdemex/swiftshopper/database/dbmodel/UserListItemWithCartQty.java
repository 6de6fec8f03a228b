/*
 * Holds one shopping-list item together with a cart quantity. The item is stored as Room columns
 * and exchanged as JSON through Gson's @Expose fields. It is passed between Android components as
 * a Parcelable and watched by data binding through a PropertyChangeRegistry. Static factories copy
 * fields in from carts, plain list items, barcode lookups and deals, and toUserListItem copies
 * them back out. getSortedListBy picks a DAO query from the saved sort choice; for aisle order it
 * re-sorts the rows in memory, unchecked items first. The parcel constructor must read fields in
 * exactly the order writeToParcel writes them.
 */
package com.valdemex.swiftshopper.database.dbmodel;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.content.Context;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.service.data.models.success.Deal;
import com.valdemex.swiftshopper.service.data.models.success.UPCDetailsBean;
import com.valdemex.swiftshopper.utils.CategoryUtils;
import com.valdemex.swiftshopper.utils.DateTimeUtility;
import com.valdemex.swiftshopper.utils.NaturalOrderComparator;
import com.valdemex.swiftshopper.utils.Validations;
import com.valdemex.swiftshopper.utils.preferences.SortPreferences;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * equals and hashCode look only at product content (name, description, category, barcode, image,
 * price, quantity, size, tax, aisle). Two rows with different ids or lists can therefore be equal.
 */
public class UserListItemWithCartQty implements Observable, Parcelable {

    /**
     * One comparator instance is shared by every aisle sort in getSortedListBy.
     */
    private static final AisleNaturalOrderComparator AISLE_NATURAL_ORDER_COMPARATOR = new AisleNaturalOrderComparator();

    /**
     * Room generates this key on insert while it is 0. The same value travels in JSON as
     * UserListItemId.
     */
    @Expose
    @SerializedName("UserListItemId")
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "UserListItemId")
    private int userListItemId;

    @Expose
    @SerializedName("UserListId")
    @ColumnInfo(name = "UserListId")
    private int userListId;

    @Expose
    @SerializedName("Name")
    @ColumnInfo(name = "Name")
    private String name;

    @Expose
    @SerializedName("Description")
    @ColumnInfo(name = "Description")
    private String description;

    @Expose
    @SerializedName("Category")
    @ColumnInfo(name = "CategoryId")
    private int category;

    @ColumnInfo(name = "ItemCode")
    private String itemCode;

    @Expose
    @SerializedName("Barcode")
    @ColumnInfo(name = "Barcode")
    private String barcode;

    @Expose
    @SerializedName("BarcodeType")
    @ColumnInfo(name = "BarcodeType")
    private String barcodeType;

    @Expose
    @SerializedName("Image")
    @ColumnInfo(name = "Image")
    private String image;

    @Expose
    @SerializedName("position")
    @ColumnInfo(name = "Position")
    private int position;

    @Expose
    @SerializedName("Price")
    @ColumnInfo(name = "Price")
    private float price;

    /**
     * Starts at 1, so an item built with the no-arg constructor counts one unit until a factory or
     * setter changes it.
     */
    @Expose
    @SerializedName("Quantity")
    @ColumnInfo(name = "Quantity")
    private int quantity = 1;

    /**
     * Room-only flag with no JSON annotations. fromDeal resets it and isSyncImage to false for a
     * newly built item.
     */
    @ColumnInfo(name = "IsSync")
    private boolean isSync;

    @ColumnInfo(name = "IsSyncImage")
    private boolean isSyncImage;

    @Expose
    @SerializedName("ServerId")
    @ColumnInfo(name = "ServerId")
    private int serverId;

    @Expose
    @SerializedName("ListServerId")
    @ColumnInfo(name = "ListServerId")
    private int serverListId;

    @Expose
    @SerializedName("UserId")
    @Ignore
    private int userId;

    @Expose
    @SerializedName("UserCheckinId")
    @ColumnInfo(name = "UserCheckinId")
    private int userCheckinId;

    /**
     * Dates are kept as plain strings. fromDeal fills insertDate from DateTimeUtility when it
     * builds an item.
     */
    @Expose
    @SerializedName("InsertDate")
    @ColumnInfo(name = "InsertDate")
    private String insertDate;

    @Expose
    @SerializedName("UpdateDate")
    @ColumnInfo(name = "UpdateDate")
    private String updateDate;

    @Expose
    @SerializedName("DeleteDate")
    @ColumnInfo(name = "DeleteDate")
    private String deleteDate;

    @Expose
    @SerializedName("IsDeleted")
    @ColumnInfo(name = "IsDeleted")
    private boolean isDeleted;

    @Expose
    @SerializedName("Size")
    @ColumnInfo(name = "Size")
    private String size;

    @Expose
    @SerializedName("Tax")
    @ColumnInfo(name = "Tax")
    private float tax;

    /**
     * Travels as JSON ItemLocation and is stored in the AisleNumber column. It defaults to an
     * empty string rather than null. AisleNaturalOrderComparator runs it through
     * Validations.isNull before comparing.
     */
    @Expose
    @SerializedName("ItemLocation")
    @ColumnInfo(name = "AisleNumber")
    private String aisleNumber = "";

    @Expose
    @SerializedName("isCheckedOff")
    @ColumnInfo(name = "IsCheckedOff")
    private boolean isCheckedOff;

    @Ignore
    private boolean isScanVisible;

    @Ignore
    private int layoutType;

    /**
     * Read from a result column named cartQty. It has no JSON annotations, so it never goes over
     * the wire.
     */
    @ColumnInfo(name = "cartQty")
    private int cartQty;


    @Ignore
    private int shareType;

    /**
     * Ignored by Room. Only fromUserCart fills it, from the cart row's id.
     */
    @Ignore
    private int cartId;





    // User Interaction Control variables

    @Ignore
    private boolean canDealsBeVisible;

    @Ignore
    private boolean canOffersBeVisible;

    @Ignore
    private boolean canHealthBeVisible;

    /**
     * Holds the data-binding callbacks. It is not stored, compared or parcelled, so every
     * instance, including one rebuilt from a parcel, starts with no listeners.
     */
    @Ignore
    private PropertyChangeRegistry registry = new PropertyChangeRegistry();

    /**
     * Every static factory here starts from this constructor, so new items begin with quantity 1
     * and an empty aisle.
     */
    public UserListItemWithCartQty() {

    }


    /**
     * Reads values in the same order and with the same types that writeToParcel writes them; any
     * mismatch shifts every later field. Each boolean comes back from one byte, and any nonzero
     * byte means true.
     */
    protected UserListItemWithCartQty(Parcel in) {
        userListItemId = in.readInt();
        userListId = in.readInt();
        name = in.readString();
        description = in.readString();
        category = in.readInt();
        itemCode = in.readString();
        barcode = in.readString();
        barcodeType = in.readString();
        image = in.readString();
        position = in.readInt();
        price = in.readFloat();
        quantity = in.readInt();
        isSync = in.readByte() != 0;
        isSyncImage = in.readByte() != 0;
        serverId = in.readInt();
        serverListId = in.readInt();
        userId = in.readInt();
        userCheckinId = in.readInt();
        insertDate = in.readString();
        updateDate = in.readString();
        deleteDate = in.readString();
        isDeleted = in.readByte() != 0;
        size = in.readString();
        tax = in.readFloat();
        aisleNumber = in.readString();
        isCheckedOff = in.readByte() != 0;
        isScanVisible = in.readByte() != 0;
        layoutType = in.readInt();
        cartQty = in.readInt();
        shareType = in.readInt();
        cartId = in.readInt();

        canDealsBeVisible = in.readByte() != 0;
        canHealthBeVisible = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name when it rebuilds instances from a parcel.
     */
    public static final Creator<UserListItemWithCartQty> CREATOR = new Creator<UserListItemWithCartQty>() {
        @Override
        public UserListItemWithCartQty createFromParcel(Parcel in) {
            return new UserListItemWithCartQty(in);
        }

        @Override
        public UserListItemWithCartQty[] newArray(int size) {
            return new UserListItemWithCartQty[size];
        }
    };

    /**
     * Copies the list-level fields into a new UserListItem. cartQty, cartId, serverId,
     * serverListId, userId, userCheckinId, shareType, layoutType and the visibility flags are not
     * carried over.
     */
    public static UserListItem toUserListItem(UserListItemWithCartQty itemWithCartQty) {
        UserListItem userListItem = new UserListItem();

        userListItem.setUserListItemId(itemWithCartQty.getUserListItemId());
        userListItem.setUserListId(itemWithCartQty.getUserListId());
        userListItem.setName(itemWithCartQty.getName());
        userListItem.setDescription(itemWithCartQty.getDescription());
        userListItem.setItemCode(itemWithCartQty.getItemCode());
        userListItem.setQuantity(itemWithCartQty.getQuantity());
        userListItem.setPrice(itemWithCartQty.getPrice());
        userListItem.setImage(itemWithCartQty.getImage());
        userListItem.setBarcode(itemWithCartQty.getBarcode());
        userListItem.setBarcodeType(itemWithCartQty.getBarcodeType());
        userListItem.setPosition(itemWithCartQty.getPosition());
        userListItem.setCategory(itemWithCartQty.getCategory());
        userListItem.setInsertDate(itemWithCartQty.getInsertDate());
        userListItem.setUpdateDate(itemWithCartQty.getUpdateDate());
        userListItem.setDeleteDate(itemWithCartQty.getDeleteDate());
        userListItem.setTax(itemWithCartQty.getTax());
        userListItem.setAisleNumber(itemWithCartQty.getAisleNumber());
        userListItem.setSize(itemWithCartQty.getSize());
        userListItem.setSync(itemWithCartQty.isSync());
        userListItem.setSyncImage(itemWithCartQty.isSyncImage());
        userListItem.setDeleted(itemWithCartQty.isDeleted());
        userListItem.setCheckedOff(itemWithCartQty.isCheckedOff());

        return userListItem;
    }


    /**
     * Builds an item from a cart row, keeping both the list item id and the cart id. Category,
     * image, userListId and position stay at their defaults. Name, description, barcode, item code
     * and barcode type pass through setters that apply Validations.isNullThenRemoveCommas, so they
     * may differ from the cart's values.
     */
    public static UserListItemWithCartQty fromUserCart(UserCart userCart) {
        UserListItemWithCartQty userListItemWithCartQty = new UserListItemWithCartQty();

        userListItemWithCartQty.setUserListItemId(userCart.getUserListItemId());
        userListItemWithCartQty.setCartId(userCart.getCartId());
        userListItemWithCartQty.setName(userCart.getName());
        userListItemWithCartQty.setDescription(userCart.getDescription());
        userListItemWithCartQty.setBarcode(userCart.getBarcode());
        userListItemWithCartQty.setItemCode(userCart.getItemCode());
        userListItemWithCartQty.setSize(userCart.getSize());
        userListItemWithCartQty.setAisleNumber(userCart.getAisleNumber());

        userListItemWithCartQty.setTax(userCart.getTax());
        userListItemWithCartQty.setBarcodeType(userCart.getBarcodeType());

        userListItemWithCartQty.setPrice(userCart.getPrice());
        userListItemWithCartQty.setQuantity(userCart.getQuantity());

        return userListItemWithCartQty;
    }

    /**
     * Same mapping as fromUserCart, but from a list item: cartId stays 0, and category, image and
     * position are not copied.
     */
    public static UserListItemWithCartQty fromUserListItem(UserListItem userListItem) {

        UserListItemWithCartQty userCartProduct = new UserListItemWithCartQty();

        userCartProduct.setUserListItemId(userListItem.getUserListItemId());
        userCartProduct.setName(userListItem.getName());
        userCartProduct.setDescription(userListItem.getDescription());
        userCartProduct.setBarcode(userListItem.getBarcode());
        userCartProduct.setTax(userListItem.getTax());
        userCartProduct.setSize(userListItem.getSize());
        userCartProduct.setAisleNumber(userListItem.getAisleNumber());
        userCartProduct.setItemCode(userListItem.getItemCode());

        userCartProduct.setBarcodeType(userListItem.getBarcodeType());
        userCartProduct.setPrice(userListItem.getPrice());
        userCartProduct.setQuantity(userListItem.getQuantity());

        return userCartProduct;
    }


    @Bindable
    public boolean getCanOffersBeVisible() {
        return canOffersBeVisible;
    }

    public void setCanOffersBeVisible(boolean canOffersBeVisible) {
        this.canOffersBeVisible = canOffersBeVisible;
        // The registry hands this object and the id to every registered callback, so views bound
        // to that property re-read its getter.
        registry.notifyChange(this, 7);
    }

    /**
     * Maps a barcode lookup result to a fresh item with quantity fixed at 1. The context is used
     * only to resolve the category id through the bean.
     */
    public static UserListItemWithCartQty fromUpcDetailsBean(Context context, UPCDetailsBean upcDetailsBean) {

        UserListItemWithCartQty userCartProduct = new UserListItemWithCartQty();
        userCartProduct.setName(upcDetailsBean.getName());
        userCartProduct.setDescription(upcDetailsBean.getDescription());
        userCartProduct.setBarcode(upcDetailsBean.getBarcode());
        userCartProduct.setBarcodeType(upcDetailsBean.getBarcodeType());
        userCartProduct.setQuantity(1);
        userCartProduct.setPrice(upcDetailsBean.getPrice());
        userCartProduct.setAisleNumber(upcDetailsBean.getItemLocation());
        userCartProduct.setImage(upcDetailsBean.getImageURL());
        userCartProduct.setCategory(upcDetailsBean.getCategoryId(context));
        userCartProduct.setSize(upcDetailsBean.getSize());
        return userCartProduct;

    }


    /**
     * Overwrites fields of the item passed in and returns that same instance, so the caller's
     * object is changed as well. Price is turned into a per-unit value rounded to cents. For
     * example, an offer price of 5.0 for a sale quantity of 3 gives 1.666…; times 100 that is
     * 166.67, Math.round makes it 167, and dividing by 100 gives 1.67.
     */
    public static UserListItemWithCartQty fromDeal(Context context, UserListItemWithCartQty item, Deal deal) {

        UserListItemWithCartQty userListItem = item;
        userListItem.setName(deal.getDetails().getName());
        userListItem.setQuantity(deal.getOffer().getSaleQuantity() == 0 ? 1 : deal.getOffer().getSaleQuantity()); //There are few products with saleqty =0, so to avoid count/quantity as 0 in cart, and in list
        userListItem.setPrice((float) (Math.round((deal.getOffer().getPrice() / userListItem.getQuantity()) * 100.0) / 100.0));
        userListItem.setImage(deal.getAssets().getImageUrl());
        userListItem.setSize(String.valueOf(deal.getOffer().getSize()));
        userListItem.setBarcode(deal.getDetails().getUpc());
        // Any exception on this line, whether from UserListItem.parseTax or from the deal's
        // getters, leaves the tax at 0 instead of aborting the mapping.
        try {
            userListItem.setTax(UserListItem.parseTax(deal.getOffer().getTax()));
        } catch (Exception e) {
            userListItem.setTax(0);
        }
        userListItem.setDescription(deal.getDetails().getDescription());
        userListItem.setCategory(CategoryUtils.getInstance().getCategoryId(context, deal.getCategory()));
        // Marks the item as new and local: insert time is now, both sync flags are false, and it
        // is neither deleted nor checked off.
        userListItem.setInsertDate(DateTimeUtility.getCurrentDateTimeInString());
        userListItem.setSync(false);
        userListItem.setSyncImage(false);
        userListItem.setDeleted(false);
        userListItem.setCheckedOff(false);

        return userListItem;
    }


    /**
     * Picks the query from the saved sort preference by comparing it with localized resource
     * strings. A stored value must therefore equal what the current locale returns, or the default
     * query is used. Alphabetical and category order come entirely from their DAO queries. Aisle
     * order is computed here in memory.
     */
    public static List<UserListItemWithCartQty> getSortedListBy(Context context, int listId) {

        String sortPreference = SortPreferences.retrieveSortPreference(context);

        String alphaBetically = context.getResources().getString(R.string.alphabetically);

        String category = context.getResources().getString(R.string.category);

        String aisleNumber = context.getResources().getString(R.string.aisle_number);

        List<UserListItemWithCartQty> listItems;


        if (sortPreference.equals(alphaBetically)) {

            listItems = MySwiftShopper.getInstance().getDatabase().commonDao().getUserListItemsWithCartQtyByListIdAlphabetically(listId);

        } else if (sortPreference.equals(category)) {

            listItems = MySwiftShopper.getInstance().getDatabase().commonDao().getUserListItemsWithCartQtyByListIdCategory(listId);

        } else if (sortPreference.equals(aisleNumber)) {

            // This query's own order is only a starting point. Below, rows are split by
            // checked-off state, each part is sorted by aisle, and unchecked rows are placed
            // before checked ones.
            List<UserListItemWithCartQty> listItemsFromDb = MySwiftShopper.getInstance().getDatabase().commonDao().getUserListItemsWithCartQtyByAisleNumber(listId);

            List<UserListItemWithCartQty> listItemsCheckedOff = new LinkedList<>();

            List<UserListItemWithCartQty> listItemsAisleNotCheckedOff = new LinkedList<>();


            for (UserListItemWithCartQty item : listItemsFromDb) {

                if (item.isCheckedOff) {
                    listItemsCheckedOff.add(item);
                } else {
                    listItemsAisleNotCheckedOff.add(item);
                }
            }

            // Collections.sort is stable, so items with equal aisles keep the order the DAO query
            // returned. Items with no aisle go last within their group, so a checked item with
            // aisle 1 still comes after an unchecked item with no aisle.
            Collections.sort(listItemsAisleNotCheckedOff, AISLE_NATURAL_ORDER_COMPARATOR);
            Collections.sort(listItemsCheckedOff, AISLE_NATURAL_ORDER_COMPARATOR);

            // Presized to hold both parts: unchecked items first, then checked-off items, each
            // already in aisle order.
            listItems = new ArrayList<>(listItemsAisleNotCheckedOff.size() + listItemsCheckedOff.size());
            listItems.addAll(listItemsAisleNotCheckedOff);
            listItems.addAll(listItemsCheckedOff);

        } else {

            // Reached when the preference matches none of the three labels.
            listItems = MySwiftShopper.getInstance().getDatabase().commonDao().getUserListItemsWithCartQtyByListIdDefault(listId);

        }


        return listItems;
    }


    private static List<UserListItemWithCartQty> getOnlyAlphaNumericAisleNumberItems(List<UserListItemWithCartQty> userListItemWithCartQtyList) {

        List<UserListItemWithCartQty> onlyAlphaNumericAisleNumberItems = new ArrayList<>();


        for (UserListItemWithCartQty userListItemWithCartQty : userListItemWithCartQtyList) {

            // Keeps an item only if it is not checked off and its aisle is non-empty with at least
            // one non-digit character. An aisle such as 12B passes, 12 does not, and null or empty
            // aisles are excluded.
            if (userListItemWithCartQty.getAisleNumber() != null
                    && !TextUtils.isEmpty(userListItemWithCartQty.getAisleNumber())
                    && !userListItemWithCartQty.isCheckedOff
                    && !TextUtils.isDigitsOnly(userListItemWithCartQty.getAisleNumber())) {

                onlyAlphaNumericAisleNumberItems.add(userListItemWithCartQty);
            }
        }


        UserListItemWithCartQty[] temp = onlyAlphaNumericAisleNumberItems.toArray(new UserListItemWithCartQty[onlyAlphaNumericAisleNumberItems.size()]);

        Arrays.sort(temp, new AlphanumericSorting());


        return onlyAlphaNumericAisleNumberItems;
    }


    private static List<UserListItemWithCartQty> getOnlyNumericAisleNumberItems(List<UserListItemWithCartQty> userListItemWithCartQtyList) {

        List<UserListItemWithCartQty> onlyNumericAisleNumberItems = new ArrayList<>();


        for (UserListItemWithCartQty userListItemWithCartQty : userListItemWithCartQtyList) {

            // The numeric counterpart of the filter above. Among non-empty aisles of unchecked
            // items, 12 qualifies while 12B and A do not. Text with a space, such as "12 ", also
            // fails isDigitsOnly.
            if (userListItemWithCartQty.getAisleNumber() != null
                    && !TextUtils.isEmpty(userListItemWithCartQty.getAisleNumber())
                    && !userListItemWithCartQty.isCheckedOff
                    && TextUtils.isDigitsOnly(userListItemWithCartQty.getAisleNumber())) {
                onlyNumericAisleNumberItems.add(userListItemWithCartQty);
            }
        }


        UserListItemWithCartQty[] temp = onlyNumericAisleNumberItems.toArray(new UserListItemWithCartQty[onlyNumericAisleNumberItems.size()]);

        Arrays.sort(temp, new AlphanumericSorting());


        return onlyNumericAisleNumberItems;
    }


    /**
     * Gets the same product with less data(i.e, subset of some contents)
     *
     * @return UserListItemWithCartQty
     */
    public static UserListItemWithCartQty fromSame(UserListItemWithCartQty userListItemWithCartQty) {

        // Copies exactly the fields that equals and hashCode compare and nothing else. Ids, list
        // and cart fields, sync flags and item code stay at their defaults. A null argument yields
        // a blank item with quantity 1 and an empty aisle.
        UserListItemWithCartQty sameProduct = new UserListItemWithCartQty();

        if(userListItemWithCartQty != null){

            sameProduct.setCategory(userListItemWithCartQty.getCategory());
            sameProduct.setPrice(userListItemWithCartQty.getPrice());
            sameProduct.setQuantity(userListItemWithCartQty.getQuantity());
            sameProduct.setTax(userListItemWithCartQty.getTax());
            sameProduct.setName(userListItemWithCartQty.getName());
            sameProduct.setDescription(userListItemWithCartQty.getDescription());
            sameProduct.setBarcode(userListItemWithCartQty.getBarcode());
            sameProduct.setImage(userListItemWithCartQty.getImage());
            sameProduct.setSize(userListItemWithCartQty.getSize());
            sameProduct.setAisleNumber(userListItemWithCartQty.getAisleNumber());
        }

        return sameProduct;
    }


    public int getCartId() {
        return cartId;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    /**
     * Bindable, so views bound to the aisle refresh when setAisleNumber notifies.
     */
    @Bindable
    public String getAisleNumber() {
        return aisleNumber;
    }

    public void setAisleNumber(String aisleNumber) {
        this.aisleNumber = aisleNumber;
        registry.notifyChange(this, 36);
    }



    public float getTax() {
        return tax;
    }

    public void setTax(float tax) {
        this.tax = tax;
    }


    @Bindable
    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {

        this.category = category;
        registry.notifyChange(this, 37);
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

    public void setUserListItemId(int userListItemId) {
        this.userListItemId = userListItemId;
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

    /**
     * Stores the result of Validations.isNullThenRemoveCommas rather than the raw argument. The
     * getter can therefore return a different string than the one passed in.
     */
    public void setName(String name) {

        this.name = Validations.isNullThenRemoveCommas(name);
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

    /**
     * Falls back to an empty string whenever Validations.isNotNull rejects the stored code, so
     * callers get text rather than the raw stored value.
     */
    public String getItemCode() {
        if (Validations.isNotNull(this.itemCode)) {
            return this.itemCode;
        } else {
            return "";
        }
    }

    public void setItemCode(String itemCode) {

        this.itemCode = Validations.isNullThenRemoveCommas(itemCode);
    }

    /**
     * Same fallback as getItemCode. Note that equals and hashCode read the raw barcode field, not
     * this getter.
     */
    public String getBarcode() {
        if (Validations.isNotNull(this.barcode)) {
            return this.barcode;
        } else {
            return "";
        }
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

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    @Bindable
    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
        registry.notifyChange(this, 19);
    }

    /**
     * String form of quantity for two-way binding; it reads the same field as getQuantity, so 3
     * shows as "3".
     */
    @Bindable
    public String getStrQuantity() {
        return String.valueOf(quantity);
    }

    /**
     * Needs non-null text. Empty text is stored as quantity 0, and any text that is not a whole
     * int, such as "2.5" or "12a", makes Integer.parseInt throw NumberFormatException. The value
     * goes through setQuantity, so bound views are notified.
     */
    public void setStrQuantity(String quantity) {

        // value should not be allowed as empty string, we know Quantity cannot be empty
        quantity = quantity.equals("") ? "0" : quantity;
        this.setQuantity(Integer.parseInt(quantity));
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

    /**
     * Besides the bound views, getSortedListBy uses this flag to split rows so that checked-off
     * items come after the rest.
     */
    @Bindable
    public boolean isCheckedOff() {
        return isCheckedOff;
    }

    public void setCheckedOff(boolean checkedOff) {

        this.isCheckedOff = checkedOff;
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


    @Bindable
    public boolean getCanHealthBeVisible() {
        return canHealthBeVisible;
    }

    public void setCanHealthBeVisible(boolean canHealthBeVisible) {

        this.canHealthBeVisible = canHealthBeVisible;
        registry.notifyChange(this, 38);
    }


    @Bindable
    public boolean getCanDealsBeVisible() {
        return canDealsBeVisible;
    }

    public void setCanDealsBeVisible(boolean canDealsBeVisible) {

        this.canDealsBeVisible = canDealsBeVisible;
        registry.notifyChange(this, 42);
    }


    /**
     * Filled from the query column, not by any factory here. toUserListItem drops it.
     */
    public int getCartQty() {
        return cartQty;
    }

    public void setCartQty(int cartQty) {
        this.cartQty = cartQty;
    }

    @Bindable
    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }


    /**
     * Lists every field, including the registry and the flags that are not persisted, for logging.
     */
    @Override
    public String toString() {
        return "UserListItemWithCartQty{" +
                "registry=" + registry +
                ", userListItemId=" + userListItemId +
                ", userListId=" + userListId +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", category=" + category +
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
                ", size='" + size + '\'' +
                ", tax=" + tax +
                ", aisleNumber='" + aisleNumber + '\'' +
                ", isCheckedOff=" + isCheckedOff +
                ", isScanVisible=" + isScanVisible +
                ", layoutType=" + layoutType +
                ", cartQty=" + cartQty +
                ", shareType=" + shareType +
                ", cartId=" + cartId +
                ", canDealsBeVisible=" + canDealsBeVisible +
                ", canOffersBeVisible=" + canOffersBeVisible +
                ", canHealthBeVisible=" + canHealthBeVisible +
                '}';
    }

    /**
     * Data binding registers here. Only setters that call registry.notifyChange reach these
     * callbacks.
     */
    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        registry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        registry.remove(callback);
    }

    /**
     * Compares product content only, so ids, list, cart, sync and date fields never affect
     * equality. Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserListItemWithCartQty that = (UserListItemWithCartQty) o;

        if (category != that.category) return false;
        if (Float.compare(that.price, price) != 0) return false;
        if (quantity != that.quantity) return false;
        if (Float.compare(that.tax, tax) != 0) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;

        if (barcode != null ? !barcode.equals(that.barcode) : that.barcode != null) return false;
        if (image != null ? !image.equals(that.image) : that.image != null) return false;
        if (size != null ? !size.equals(that.size) : that.size != null) return false;
        return aisleNumber != null ? aisleNumber.equals(that.aisleNumber) : that.aisleNumber == null;
    }

    /**
     * Hashes exactly the fields equals compares, so equal items hash alike. Both 0.0f and -0.0f
     * pass the zero test and hash to 0; that is allowed, since unequal objects may share a hash.
     * NaN uses floatToIntBits' single canonical pattern.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + category;
        result = 31 * result + (barcode != null ? barcode.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (price != +0.0f ? Float.floatToIntBits(price) : 0);
        result = 31 * result + quantity;
        result = 31 * result + (size != null ? size.hashCode() : 0);
        result = 31 * result + (tax != +0.0f ? Float.floatToIntBits(tax) : 0);
        result = 31 * result + (aisleNumber != null ? aisleNumber.hashCode() : 0);
        return result;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order and types must mirror the parcel constructor exactly. Each boolean is written as a
     * single byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userListItemId);
        dest.writeInt(userListId);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeInt(category);
        dest.writeString(itemCode);
        dest.writeString(barcode);
        dest.writeString(barcodeType);
        dest.writeString(image);
        dest.writeInt(position);
        dest.writeFloat(price);
        dest.writeInt(quantity);
        dest.writeByte((byte) (isSync ? 1 : 0));
        dest.writeByte((byte) (isSyncImage ? 1 : 0));
        dest.writeInt(serverId);
        dest.writeInt(serverListId);
        dest.writeInt(userId);
        dest.writeInt(userCheckinId);
        dest.writeString(insertDate);
        dest.writeString(updateDate);
        dest.writeString(deleteDate);
        dest.writeByte((byte) (isDeleted ? 1 : 0));
        dest.writeString(size);
        dest.writeFloat(tax);
        dest.writeString(aisleNumber);
        dest.writeByte((byte) (isCheckedOff ? 1 : 0));
        dest.writeByte((byte) (isScanVisible ? 1 : 0));
        dest.writeInt(layoutType);
        dest.writeInt(cartQty);
        dest.writeInt(shareType);
        dest.writeInt(cartId);
        dest.writeByte((byte) (canDealsBeVisible ? 1 : 0));
        dest.writeByte((byte) (canHealthBeVisible ? 1 : 0));

    }


    /**
     * Orders items by aisle text using NaturalOrderComparator. A null item and any aisle that
     * Validations.isNull reports count as missing. Missing aisles sort after every present one,
     * and two missing aisles tie.
     */
    public static class AisleNaturalOrderComparator implements Comparator<UserListItemWithCartQty> {

        /**
         * One static instance is reused by all comparisons.
         */
        private static NaturalOrderComparator naturalOrderComparator = new NaturalOrderComparator();

        /**
         * With aisles "5" and null, the aisle2 == null branch returns -1, so "5" comes first.
         * Reversed, the result is +1, which keeps the ordering consistent.
         */
        private int compareAisles(String aisle1, String aisle2) {

            if (aisle1 == null && aisle2 == null) {
                return 0;
            } else if (aisle1 == null) {
                return +1;
            } else if (aisle2 == null) {
                return -1;
            } else {
                return naturalOrderComparator.compare(aisle1, aisle2);
            }
        }


        @Override
        public int compare(UserListItemWithCartQty o1, UserListItemWithCartQty o2) {

            // A null item is treated like an item with no aisle instead of throwing.
            String aisle1 = o1 == null ? null : o1.getAisleNumber();
            String aisle2 = o2 == null ? null : o2.getAisleNumber();

            // Anything Validations.isNull reports is folded into null, so compareAisles places it
            // with the missing aisles at the end.
            if (Validations.isNull(aisle1)) {
                aisle1 = null;
            }

            if (Validations.isNull(aisle2)) {
                aisle2 = null;
            }

            return compareAisles(aisle1, aisle2);
        }
    }


    /**
     * Raw Comparator that splits each aisle into runs of digits and non-digits and compares the
     * runs pairwise. Digit runs are compared by int value and other runs as strings, so "2B" sorts
     * before "10A" because 2 < 10. If either aisle is null, the comparison reports 0.
     */
    public static class AlphanumericSorting implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {

            String a = ((UserListItemWithCartQty) o1).getAisleNumber();

            String b = ((UserListItemWithCartQty) o2).getAisleNumber();

            if (null == b || null == a) {
                return 0;
            }
            int aLength = a.length();
            int bLength = b.length();
            // i and j move separately because matching runs in the two strings can have different
            // lengths.
            for (int i = 0, j = 0; i < aLength && j < bLength; ) {
                char ca = a.charAt(i);
                char cb = b.charAt(j);
                // Buffers are sized to the whole string, so unused slots stay as char zero. trim()
                // removes those zeros from digit runs before parsing.
                char[] ca_array = new char[aLength];
                char[] cb_array = new char[bLength];
                int k = 0;
                // Collects one run. Characters are taken while their digit-or-not state matches
                // the run's first character; the character that breaks the run stays at index i
                // for the next pass.
                do {
                    ca_array[k++] = ca;
                    i++;
                    if (i < aLength) {
                        ca = a.charAt(i);
                    } else {
                        break;
                    }
                } while (Character.isDigit(ca) == Character.isDigit(ca_array[0]));
                k = 0;
                do {
                    cb_array[k++] = cb;
                    j++;
                    if (j < bLength) {
                        cb = b.charAt(j);
                    } else {
                        break;
                    }
                } while (Character.isDigit(cb) == Character.isDigit(cb_array[0]));
                String tempa = new String(ca_array);
                String tempb = new String(cb_array);
                int result;
                // A run of digits too long for an int makes Integer.parseInt throw
                // NumberFormatException and ends the sort.
                if (Character.isDigit(ca_array[0]) && Character.isDigit(cb_array[0])) {
                    Integer va = Integer.valueOf(Integer.parseInt(tempa.trim()));
                    Integer vb = Integer.valueOf(Integer.parseInt(tempb.trim()));
                    result = va.compareTo(vb);
                } else {
                    result = tempa.compareTo(tempb);
                }
                if (result != 0) {
                    return result;
                }
            }
            // Reached when every compared run tied, and the length difference decides. For "1"
            // against "1A", both first runs parse to 1, b then runs out, and 1 - 2 = -1 puts "1"
            // first.
            return aLength - bLength;
        }
    }


}

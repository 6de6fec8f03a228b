package com.valdemex.swiftshopper.database.dbmodel;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * An item bought in an earlier checkout, with how many checkouts it was part of. Items are
 * matched by name; each later purchase refreshes the details and adds one to the count.
 */
@Entity(tableName = "FrequentlyPurchasedItems")
public class FrequentlyPurchasedItems {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "ItemId")
    private int itemId;

    @ColumnInfo(name = "Name")
    private String name;

    @ColumnInfo(name = "Description")
    private String description;

    @ColumnInfo(name = "Barcode")
    private String barcode;

    @ColumnInfo(name = "BarcodeType")
    private String barcodeType;

    @ColumnInfo(name = "Image")
    private String image;

    @ColumnInfo(name = "TotalPurchases")
    private int totalPurchases;

    @ColumnInfo(name = "Price")
    private float price;

    /**
     * A new entry for a cart row bought for the first time. The cart keeps no image, so none is set.
     */
    public static FrequentlyPurchasedItems fromUserCart(UserCart userCart) {
        FrequentlyPurchasedItems item = new FrequentlyPurchasedItems();
        copyFromUserCart(userCart, item);
        item.setTotalPurchases(1);
        return item;
    }

    /**
     * The existing entry refreshed from the cart row just bought, with one more purchase counted.
     */
    public static FrequentlyPurchasedItems updateAndIncrementTotalPurchaseByOne(UserCart userCart,
                                                                               FrequentlyPurchasedItems item) {
        copyFromUserCart(userCart, item);
        item.setTotalPurchases(item.getTotalPurchases() + 1);
        return item;
    }

    private static void copyFromUserCart(UserCart userCart, FrequentlyPurchasedItems item) {
        item.setName(userCart.getName());
        item.setDescription(userCart.getDescription());
        item.setBarcode(userCart.getBarcode());
        item.setBarcodeType(userCart.getBarcodeType());
        item.setPrice(userCart.getPrice());
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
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

    public int getTotalPurchases() {
        return totalPurchases;
    }

    public void setTotalPurchases(int totalPurchases) {
        this.totalPurchases = totalPurchases;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}

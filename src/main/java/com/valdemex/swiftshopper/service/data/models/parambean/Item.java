/*
 * Describes one list entry by its list item id, item id, quantity and points, which Gson writes
 * under the capitalized keys "ListItemId", "ItemId", "Quantity" and "Points". Every field is a
 * primitive that starts at zero, so a newly created Item serializes as zeros rather than as
 * missing keys.
 */
package com.valdemex.swiftshopper.service.data.models.parambean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item {
    @SerializedName("ListItemId")
    @Expose
    private int ListItemId=0;
    @SerializedName("ItemId")
    @Expose
    private int ItemId=0;
    @SerializedName("Quantity")
    @Expose
    private int Quantity=0;
    @SerializedName("Points")
    @Expose
    private float Points=0.0f;



    public int getListItemId() {
        return ListItemId;
    }

    public void setListItemId(int listItemId) {
        ListItemId = listItemId;
    }

    public int getItemId() {
        return ItemId;
    }

    public void setItemId(int itemId) {
        ItemId = itemId;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public float getPoints() {
        return Points;
    }

    public void setPoints(float points) {
        Points = points;
    }

    @Override
    public String toString() {
        // The labels here are itemId, quantity and points in lower case, while the JSON keys use
        // capitals.
        return "Item{" +
                "ListItemId=" + ListItemId +
                ", itemId=" + ItemId +
                ", quantity=" + Quantity +
                ", points=" + Points +
                '}';
    }
}

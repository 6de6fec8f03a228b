/*
 * Holds a troop item as Gson reads it from the Data part of a barcode lookup answer: its id, name
 * and points, each with a plain getter and setter.
 */
package com.valdemex.swiftshopper.service.data.models.bsa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A troop item found by its barcode.
 */
public class Data {

    @Expose
    @SerializedName("ItemId")
    private int itemId;
    @Expose
    @SerializedName("Name")
    private String name;
    /**
     * A float, so fractional points such as 2.5 keep their fraction; a missing key leaves 0.
     */
    @Expose
    @SerializedName("Points")
    private float points;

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

    public float getPoints() {
        return points;
    }

    public void setPoints(float points) {
        this.points = points;
    }
}

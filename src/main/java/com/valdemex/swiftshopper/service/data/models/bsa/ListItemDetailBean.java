/*
 * Holds the answer Gson builds when one troop list item is looked up in detail. The outer object
 * has a status flag and a message. The item data sits under Data in the nested ItemData. Each
 * field has a plain getter and setter with no checks. A missing key leaves a number at 0 and a
 * string or nested object at null, so getData is null when the answer has no Data key.
 */
package com.valdemex.swiftshopper.service.data.models.bsa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Details of one troop list item.
 */
public class ListItemDetailBean {

    /**
     * A primitive, so an answer without a "Status" key reads as a failure.
     */
    @Expose
    @SerializedName("Status")
    private boolean status;
    @Expose
    @SerializedName("Message")
    private String message;
    @Expose
    @SerializedName("Data")
    private ItemData data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ItemData getData() {
        return data;
    }

    public void setData(ItemData data) {
        this.data = data;
    }

    /**
     * Name, points, serving, description and allergens of the item.
     */
    public static class ItemData {
        @Expose
        @SerializedName("Name")
        private String name;
        /**
         * A float, like ItemDetail.points, so a value such as 2.5 keeps its fraction; a missing
         * key leaves 0.
         */
        @Expose
        @SerializedName("Points")
        private float points;
        @Expose
        @SerializedName("Serving")
        private String serving;
        @Expose
        @SerializedName("Description")
        private String description;
        /**
         * Starts empty, so an answer without an Allergens key gives an empty list rather than
         * null.
         */
        @Expose
        @SerializedName("Allergens")
        private List<Allergen> allergens = new ArrayList<>();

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

        public String getServing() {
            return serving;
        }

        public void setServing(String serving) {
            this.serving = serving;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<Allergen> getAllergens() {
            return allergens;
        }

        /**
         * Stores the given list as it is, so passing null makes getAllergens return null.
         */
        public void setAllergens(List<Allergen> allergens) {
            this.allergens = allergens;
        }
    }
}

package com.valdemex.swiftshopper.service.data.models.bsa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An allergen of a troop item. The lower-cased name selects its icon.
 */
public class Allergen {

    @Expose
    @SerializedName("Name")
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

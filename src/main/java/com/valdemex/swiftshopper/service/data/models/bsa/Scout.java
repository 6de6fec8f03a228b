/*
 * Holds one scout of the leader's troop as Gson reads it from the Scouts list of a troop answer: a
 * user id and a first and last name, each with a plain getter and setter.
 */
package com.valdemex.swiftshopper.service.data.models.bsa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A scout of the leader's troop.
 */
public class Scout {

    /**
     * A missing UserId key leaves 0, the default of an int.
     */
    @Expose
    @SerializedName("UserId")
    private int userId;
    @Expose
    @SerializedName("Firstname")
    private String firstname;
    @Expose
    @SerializedName("Lastname")
    private String lastname;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }
}

/*
 * Holds the signed-in troop user as Gson reads it from the Data part of a login answer. It carries
 * the ids of the user, the role and the troop, the user's first and last name, and the troop's
 * point balance. Each field has a plain getter and setter.
 */
package com.valdemex.swiftshopper.service.data.models.bsa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in troop user. roleId is 2 for a leader and 3 for a scout. troopPoints is
 * updated on the device as the troop spends points.
 */
public class Login {

    @Expose
    @SerializedName("UserId")
    private int userId;
    /**
     * A missing RoleId key leaves 0, which is neither the leader value 2 nor the scout value 3.
     */
    @Expose
    @SerializedName("RoleId")
    private int roleId;
    @Expose
    @SerializedName("TroopId")
    private int troopId;
    @Expose
    @SerializedName("Firstname")
    private String firstname;
    @Expose
    @SerializedName("Lastname")
    private String lastname;
    /**
     * A double, so the balance can hold fractions such as 12.5 points.
     */
    @Expose
    @SerializedName("TroopPoints")
    private double troopPoints;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public int getTroopId() {
        return troopId;
    }

    public void setTroopId(int troopId) {
        this.troopId = troopId;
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

    public double getTroopPoints() {
        return troopPoints;
    }

    /**
     * Changes the balance in this object only; this setter sends nothing to the server and writes
     * nothing to the preferences.
     */
    public void setTroopPoints(double troopPoints) {
        this.troopPoints = troopPoints;
    }
}

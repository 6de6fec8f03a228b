package com.valdemex.swiftshopper.service.data.models.bsa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Content of a leader's troop QR code, read when a scout signs in. Any other QR code leaves
 * troopId null.
 */
public class QrBean {

    /**
     * Read from "troopId"; "TroopId" is accepted too.
     */
    @Expose
    @SerializedName(value = "troopId", alternate = {"TroopId"})
    private String troopId;

    public String getTroopId() {
        return troopId;
    }

    public void setTroopId(String troopId) {
        this.troopId = troopId;
    }
}

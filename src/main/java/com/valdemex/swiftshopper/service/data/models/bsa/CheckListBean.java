package com.valdemex.swiftshopper.service.data.models.bsa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to checking troop list items on or off: a status and a message.
 */
public class CheckListBean {

    /**
     * A primitive, so an answer without a "Status" key reads as a failure.
     */
    @Expose
    @SerializedName("Status")
    private boolean status;
    @Expose
    @SerializedName("Message")
    private String message;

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
}

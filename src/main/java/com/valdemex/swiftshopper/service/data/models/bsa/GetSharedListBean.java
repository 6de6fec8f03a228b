package com.valdemex.swiftshopper.service.data.models.bsa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to fetching a troop list shared through a deep link.
 */
public class GetSharedListBean {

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
    private ListDetail data;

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

    public ListDetail getData() {
        return data;
    }

    public void setData(ListDetail data) {
        this.data = data;
    }
}

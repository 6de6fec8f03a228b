package com.valdemex.swiftshopper.service.data.models.bsa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to checking in at a troop store. It is stored as JSON in the preferences and read back by
 * PreferenceManager.getCheckInDetail; a new instance has status false.
 */
public class CheckinBean {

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
    private Checkin data;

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

    public Checkin getData() {
        return data;
    }

    public void setData(Checkin data) {
        this.data = data;
    }

    /**
     * The check-in id and its date, formatted MM/dd/yyyy hh:mm:ss.
     */
    public static class Checkin {
        @Expose
        @SerializedName("CheckinId")
        private int checkinId;
        @Expose
        @SerializedName("CheckinDate")
        private String checkinDate;

        public int getCheckinId() {
            return checkinId;
        }

        public void setCheckinId(int checkinId) {
            this.checkinId = checkinId;
        }

        public String getCheckinDate() {
            return checkinDate;
        }

        public void setCheckinDate(String checkinDate) {
            this.checkinDate = checkinDate;
        }
    }
}

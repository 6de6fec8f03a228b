package com.valdemex.swiftshopper.service.data.models.success;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to the ephemeral key request. The key is kept as the raw JSON object the payment
 * provider issued, because it is handed on as JSON text unchanged.
 */
public class EphemeralKeyResponse {

    @Expose
    @SerializedName("Status")
    private boolean status;
    @Expose
    @SerializedName("Message")
    private String message;
    @Expose
    @SerializedName("Data")
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        @Expose
        @SerializedName("key")
        private JsonObject key;

        public JsonObject getKey() {
            return key;
        }

        public void setKey(JsonObject key) {
            this.key = key;
        }
    }
}

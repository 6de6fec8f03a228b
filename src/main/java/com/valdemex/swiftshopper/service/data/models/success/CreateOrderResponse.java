package com.valdemex.swiftshopper.service.data.models.success;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to creating the store order. The processor order number is shown as the order barcode
 * and passed on as the order id of the payment.
 */
public class CreateOrderResponse {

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
        @SerializedName("processorOrderNumber")
        private String processorOrderNumber;

        public String getProcessorOrderNumber() {
            return processorOrderNumber;
        }

        public void setProcessorOrderNumber(String processorOrderNumber) {
            this.processorOrderNumber = processorOrderNumber;
        }
    }
}

package com.valdemex.swiftshopper.service.data.models.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper shared by the service answers: a status flag, the server message and the payload,
 * read from the "Status", "Message" and "Data" keys. The payload type comes from the Retrofit
 * declaration, e.g. ResultBean&lt;UserBean&gt; or ResultBean&lt;List&lt;GetShareList&gt;&gt;.
 */
public class ResultBean<T> {

    /**
     * A primitive, so an answer without a "Status" key reads as a failure.
     */
    @Expose
    @SerializedName("Status")
    private boolean status;
    @Expose
    @SerializedName("Message")
    private String message;
    /**
     * Null when the server sends no "Data", which is usual when the status is false.
     */
    @Expose
    @SerializedName("Data")
    private T successModel;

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

    public T getSuccessModel() {
        return successModel;
    }

    public void setSuccessModel(T successModel) {
        this.successModel = successModel;
    }

    @Override
    public String toString() {
        return "ResultBean{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", successModel=" + successModel +
                '}';
    }
}

/*
 * Holds the answer Gson builds for one page of a troop item search. The outer object carries a
 * status and a message. Data holds the items found as ItemDetail objects and a flag that says
 * whether another page follows. Each page is a separate object, and nothing here joins pages
 * together.
 */
package com.valdemex.swiftshopper.service.data.models.bsa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a troop item search.
 */
public class SearchItemBean {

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
    private SearchData data;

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

    public SearchData getData() {
        return data;
    }

    public void setData(SearchData data) {
        this.data = data;
    }

    /**
     * The items found and whether another page follows.
     */
    public static class SearchData {
        @Expose
        @SerializedName("HasNextPage")
        private boolean hasNextPage;
        /**
         * Starts empty, so a page without an Items key has no items. setItems(null) would make
         * getItems return null.
         */
        @Expose
        @SerializedName("Items")
        private List<ItemDetail> items = new ArrayList<>();

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public List<ItemDetail> getItems() {
            return items;
        }

        public void setItems(List<ItemDetail> items) {
            this.items = items;
        }
    }
}

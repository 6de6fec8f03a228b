/*
 * Receives the JSON answer through Gson, keeping the match count and the list of Result objects
 * side by side. It has no parcel support, so it is only read after parsing.
 */
package com.valdemex.swiftshopper.service.data.models.success;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the grocery deal search: the number of matches and the products found.
 */
public class DealsItemBean {

    @SerializedName("count")
    @Expose
    private int count;
    /**
     * Stays null when the answer has no "results" key, so callers must check before iterating; the
     * code does not tie count to the size of this list.
     */
    @SerializedName("results")
    @Expose
    private List<Result> results = null;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Result> getResults() {
        return results;
    }

    public void setResults(List<Result> results) {
        this.results = results;
    }

    @Override
    public String toString() {
        return "DealsItemBean{" +
                "count=" + count +
                ", results=" + results +
                '}';
    }
}

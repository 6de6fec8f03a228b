/*
 * Holds a deal listing read from JSON by Gson: a count and a list of GroupedDeal entries, plus a
 * category tab name that the app sets itself rather than reading from the response.
 */
package com.valdemex.swiftshopper.service.data.models.success;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DealBean {

    @SerializedName("count")
    @Expose
    private int count;
    @SerializedName("groupedDeals")
    @Expose
    private List<GroupedDeal> groupedDeals = null;
    private String categoryTabName = "";

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<GroupedDeal> getGroupedDeals() {
        return groupedDeals;
    }

    public void setGroupedDeals(List<GroupedDeal> groupedDeals) {
        this.groupedDeals = groupedDeals;
    }

    public String getCategoryTabName() {
        return categoryTabName;
    }

    public void setCategoryTabName(String categoryTabName) {
        this.categoryTabName = categoryTabName;
    }

    @Override
    public String toString() {
        return "DealBean{" +
                "count=" + count +
                ", groupedDeals=" + groupedDeals +
                '}';
    }
}

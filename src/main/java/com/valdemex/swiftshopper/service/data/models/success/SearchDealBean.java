/*
 * Holds a deal search result from JSON: a count and the list under the results key. That list is
 * returned by getGroupedDeals but holds plain Deal items, not GroupedDeal.
 */
package com.valdemex.swiftshopper.service.data.models.success;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchDealBean {

    @SerializedName("count")
    @Expose
    private int count;
    /**
     * Gson fills this from the results key; if that key is absent, the field stays null.
     */
    @SerializedName("results")
    @Expose
    private List<Deal> groupedDeals = null;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Deal> getGroupedDeals() {
        return groupedDeals;
    }

    public void setGroupedDeals(List<Deal> groupedDeals) {
        this.groupedDeals = groupedDeals;
    }

    @Override
    public String toString() {
        return "DealBean{" +
                "count=" + count +
                ", groupedDeals=" + groupedDeals +
                '}';
    }
}

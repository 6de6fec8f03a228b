/*
 * Carries a list item id and its checked-off flag, which Gson reads and writes under the keys
 * "ListItemId" and "IsCheckedOff".
 */
package com.valdemex.swiftshopper.service.data.models.parambean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckListParam {
    @SerializedName("ListItemId")
    @Expose
    private String listItemId;
    /**
     * This is a primitive boolean, so a flag that was never set is sent as false rather than left
     * out; its getter is named isIsCheckedOff.
     */
    @SerializedName("IsCheckedOff")
    @Expose
    private boolean isCheckedOff;


    public String getListItemId() {
        return listItemId;
    }

    public void setListItemId(String listItemId) {
        this.listItemId = listItemId;
    }

    public boolean isIsCheckedOff() {
        return isCheckedOff;
    }

    public void setIsCheckedOff(boolean isCheckedOff) {
        this.isCheckedOff = isCheckedOff;
    }

    @Override
    public String toString() {
        return "CheckListParam{" +
                "listItemId='" + listItemId + '\'' +
                ", isCheckedOff=" + isCheckedOff +
                '}';
    }
}

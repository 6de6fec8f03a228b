/*
 * Holds one chain_name value that Gson serialises under that key. toString prints it quoted, as in
 * Sort{chain_name='abc'}, or as null when unset.
 */
package com.valdemex.swiftshopper.service.data.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sort {
    @SerializedName("chain_name")
    @Expose
    private String chain_name;

    public String getChainName() {
        return chain_name;
    }

    public void setChainName(String chain_name) {
        this.chain_name = chain_name;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Sort{");
        sb.append("chain_name='").append(chain_name).append('\'');
        sb.append('}');
        return sb.toString();
    }
}

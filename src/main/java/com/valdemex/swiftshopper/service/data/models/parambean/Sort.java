/*
 * Holds one chain_name value that Gson writes under the JSON key "chain_name", while the accessors
 * use the camel-case names getChainName and setChainName.
 */
package com.valdemex.swiftshopper.service.data.models.parambean;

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
        return "Sort{" +
                "chain_name='" + chain_name + '\'' +
                '}';
    }
}

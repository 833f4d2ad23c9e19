/*
 * Gson model that pairs an item group ID with its list of AIT entries.
 */
package com.melnemex.krishnasales.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecificationWithGroupId {

    @SerializedName("Item_Group_ID")
    @Expose
    private String itemGroupID;
    /**
     * Initialised to null, so a reply without the AIT key gives null from getAIT, not an empty
     * list.
     */
    @SerializedName("AIT")
    @Expose
    private List<AIT> aIT = null;

    public String getItemGroupID() {
        return itemGroupID;
    }

    public void setItemGroupID(String itemGroupID) {
        this.itemGroupID = itemGroupID;
    }

    public List<AIT> getAIT() {
        return aIT;
    }

    public void setAIT(List<AIT> aIT) {
        this.aIT = aIT;
    }

}

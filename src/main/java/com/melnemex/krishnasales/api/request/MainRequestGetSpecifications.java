package com.melnemex.krishnasales.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for the given groups' data. Item_Group_IDs is a list of quoted ids such as '12','15'.
 */
public class MainRequestGetSpecifications extends MainRequestWithIdAndDatabase {

    @SerializedName("Item_Group_IDs")
    @Expose
    private String item_Group_IDs;

    public void setItem_Group_IDs(String item_Group_IDs) {
        this.item_Group_IDs = item_Group_IDs;
    }
}

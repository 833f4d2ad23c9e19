package com.melnemex.krishnasales.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One item group with its items, as the item list call returns it.
 */
public class ItemWithGroup {

    @SerializedName("Item_Group_ID")
    @Expose
    private String itemGroupID;
    @SerializedName("Item_Group")
    @Expose
    private String itemGroup;
    @SerializedName("Items")
    @Expose
    private List<Items> items = null;

    /**
     * Client-side: the server sends no such key. It is attached after the specification call and
     * is serialized with the group, selections included, when the list is stored in preferences.
     */
    private SpecificationWithGroupId specificationWithGroupId;

    public String getItemGroupID() {
        return itemGroupID;
    }

    public String getItemGroup() {
        return itemGroup;
    }

    public List<Items> getItems() {
        return items;
    }

    public void setItems(List<Items> items) {
        this.items = items;
    }

    public SpecificationWithGroupId getSpecificationWithGroupId() {
        return specificationWithGroupId;
    }

    public void setSpecificationWithGroupId(SpecificationWithGroupId specificationWithGroupId) {
        this.specificationWithGroupId = specificationWithGroupId;
    }
}

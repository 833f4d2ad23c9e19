/*
 * Gson model of an item group: ID, name and image ID read from JSON, plus a selection flag kept
 * only in memory.
 */
package com.melnemex.krishnasales.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupItem {
    @SerializedName("Item_Group_ID")
    @Expose
    private String Item_Group_ID;
    @SerializedName("Item_Group")
    @Expose
    private String Item_Group;
    @SerializedName("Item_Image_ID")
    @Expose
    private String Item_Image_ID;

    private boolean isSelected = false;

    public String getItem_Group_ID() {
        return Item_Group_ID;
    }

    public void setItem_Group_ID(String item_Group_ID) {
        Item_Group_ID = item_Group_ID;
    }

    public String getItem_Group() {
        return Item_Group;
    }

    public void setItem_Group(String item_Group) {
        Item_Group = item_Group;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getItem_Image_ID() {
        return Item_Image_ID;
    }

    public void setItem_Image_ID(String item_Image_ID) {
        Item_Image_ID = item_Image_ID;
    }
}

/*
 * Gson model of one order line: order detail ID, item code, two quantities and a rate, all held as
 * Strings. Numeric values such as the Double rate and int quantity in Items must be turned into
 * text before these setters are called. Gson then writes them as JSON strings.
 */
package com.melnemex.krishnasales.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceOrderDetail {

    /**
     * Starts null, unlike the empty-string default of Order_Detail_ID in Items.
     */
    @SerializedName("Order_Detail_ID")
    @Expose
    private String orderDetailID;

    @SerializedName("Item_Code_ID")
    @Expose
    private String itemCodeID;

    /**
     * Other_Qty and Qty are separate quantities for the same line, and both stay null until set.
     */
    @SerializedName("Other_Qty")
    @Expose
    private String otherQty;

    @SerializedName("Qty")
    @Expose
    private String qty;

    @SerializedName("Item_Rate")
    @Expose
    private String itemRate;

    public String getOrderDetailID() {
        return orderDetailID;
    }

    public void setOrderDetailID(String orderDetailID) {
        this.orderDetailID = orderDetailID;
    }

    public String getItemCodeID() {
        return itemCodeID;
    }

    public void setItemCodeID(String itemCodeID) {
        this.itemCodeID = itemCodeID;
    }

    public String getOtherQty() {
        return otherQty;
    }

    public void setOtherQty(String otherQty) {
        this.otherQty = otherQty;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getItemRate() {
        return itemRate;
    }

    public void setItemRate(String itemRate) {
        this.itemRate = itemRate;
    }
}

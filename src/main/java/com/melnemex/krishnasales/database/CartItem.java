/*
 * Room table row for one cart line. It holds the item's rate, stock, image ids, unit fields and
 * the quantity the user chose. Room reads and writes each column through the getter and setter
 * pair. The Double and Boolean fields are boxed, so those columns may be null. quantity is a
 * primitive int and starts at 0.
 */
package com.melnemex.krishnasales.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One cart row. The item code is the key: the DAO finds, updates and deletes rows by it.
 */
@Entity
public class CartItem {

    @PrimaryKey
    @NonNull
    private String itemCodeID = "";
    private String modelNo;
    private Double stock;
    private Double otherStock;
    private Double itemRate;
    private Boolean is_Running;
    private Boolean is_OutOfStock;
    private String image_IDs;
    /**
     * In the cart test, a row with quantity 3, o_CF "12" and rate 120.0 is sent as Other_Qty 3 and
     * Qty 36. It adds 3 × 12 × 120.0 = 4320 to the total amount.
     */
    private int quantity;
    /**
     * Sent back unchanged as the line's Order_Detail_ID when the order is placed: "detail-I-1201"
     * in the cart test.
     */
    private String orderDetailID;
    private String o_US;
    /**
     * Kept as text. The cart test shows a decimal value: "2.5" with quantity 3 is sent as Qty 7.5.
     */
    private String o_CF;
    private String u_S;

    @NonNull
    public String getItemCodeID() {
        return itemCodeID;
    }

    public void setItemCodeID(@NonNull String itemCodeID) {
        this.itemCodeID = itemCodeID;
    }

    public String getModelNo() {
        return modelNo;
    }

    public void setModelNo(String modelNo) {
        this.modelNo = modelNo;
    }

    public Double getStock() {
        return stock;
    }

    public void setStock(Double stock) {
        this.stock = stock;
    }

    public Double getOtherStock() {
        return otherStock;
    }

    public void setOtherStock(Double otherStock) {
        this.otherStock = otherStock;
    }

    public Double getItemRate() {
        return itemRate;
    }

    public void setItemRate(Double itemRate) {
        this.itemRate = itemRate;
    }

    public Boolean getIs_Running() {
        return is_Running;
    }

    public void setIs_Running(Boolean is_Running) {
        this.is_Running = is_Running;
    }

    public Boolean getIs_OutOfStock() {
        return is_OutOfStock;
    }

    public void setIs_OutOfStock(Boolean is_OutOfStock) {
        this.is_OutOfStock = is_OutOfStock;
    }

    public String getImage_IDs() {
        return image_IDs;
    }

    public void setImage_IDs(String image_IDs) {
        this.image_IDs = image_IDs;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getOrderDetailID() {
        return orderDetailID;
    }

    public void setOrderDetailID(String orderDetailID) {
        this.orderDetailID = orderDetailID;
    }

    public String getO_US() {
        return o_US;
    }

    public void setO_US(String o_US) {
        this.o_US = o_US;
    }

    public String getO_CF() {
        return o_CF;
    }

    public void setO_CF(String o_CF) {
        this.o_CF = o_CF;
    }

    public String getU_S() {
        return u_S;
    }

    public void setU_S(String u_S) {
        this.u_S = u_S;
    }
}

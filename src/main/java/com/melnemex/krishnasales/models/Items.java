/*
 * Gson model of a catalogue item: code, model number, two stock figures with their matching
 * strings, rate, running and out-of-stock flags, image IDs and a nested Specification list.
 * Quantity and Order_Detail_ID carry no annotations and hold per-order state.
 * Constant.cartItemsList keeps the shared cart of these objects.
 */
package com.melnemex.krishnasales.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Items {

    @SerializedName("Item_Code_ID")
    @Expose
    private String itemCodeID;
    @SerializedName("Model_No")
    @Expose
    private String modelNo;
    /**
     * The Double and Boolean fields are boxed, so any key the JSON omits stays null. A caller must
     * check for null before unboxing.
     */
    @SerializedName("Other_Stock")
    @Expose
    private Double otherStock;
    @SerializedName("OUS")
    @Expose
    private String oUS;
    @SerializedName("OCF")
    @Expose
    private String oCF;
    @SerializedName("Stock")
    @Expose
    private Double stock;
    @SerializedName("US")
    @Expose
    private String uS;
    @SerializedName("Item_Rate")
    @Expose
    private Double itemRate;
    @SerializedName("IS_Running")
    @Expose
    private Boolean iSRunning;
    @SerializedName("IS_Out_Of_Stock")
    @Expose
    private Boolean iSOutOfStock;
    /**
     * All image IDs are held in one String exactly as received.
     */
    @SerializedName("Image_IDs")
    @Expose
    private String Image_IDs;
    /**
     * Initialised to null, so an item without a Specifications key returns null from
     * getSpecifications, not an empty list.
     */
    @SerializedName("Specifications")
    @Expose
    private List<Specification> Specifications = null;

    /**
     * Starts at 0 for each instance and changes only through setQuantity.
     */
    private int Quantity = 0;
    /**
     * Defaults to an empty string instead of null, so it can be read without a null check until
     * setOrder_Detail_ID assigns a value. The setter itself accepts null.
     */
    private String Order_Detail_ID = "";

    public String getItemCodeID() {
        return itemCodeID;
    }

    public void setItemCodeID(String itemCodeID) {
        this.itemCodeID = itemCodeID;
    }

    public String getModelNo() {
        return modelNo;
    }

    public void setModelNo(String modelNo) {
        this.modelNo = modelNo;
    }

    public Double getOtherStock() {
        return otherStock;
    }

    public void setOtherStock(Double otherStock) {
        this.otherStock = otherStock;
    }

    public String getOUS() {
        return oUS;
    }

    public void setOUS(String oUS) {
        this.oUS = oUS;
    }

    public String getOCF() {
        return oCF;
    }

    public void setOCF(String oCF) {
        this.oCF = oCF;
    }

    public Double getStock() {
        return stock;
    }

    public void setStock(Double stock) {
        this.stock = stock;
    }

    public String getUS() {
        return uS;
    }

    public void setUS(String uS) {
        this.uS = uS;
    }

    public Double getItemRate() {
        return itemRate;
    }

    public void setItemRate(Double itemRate) {
        this.itemRate = itemRate;
    }

    /**
     * Returns the boxed value, which may be null. Using it directly as an if condition unboxes it
     * and would then throw NullPointerException.
     */
    public Boolean getISRunning() {
        return iSRunning;
    }

    public void setISRunning(Boolean iSRunning) {
        this.iSRunning = iSRunning;
    }

    public Boolean getISOutOfStock() {
        return iSOutOfStock;
    }

    public void setISOutOfStock(Boolean iSOutOfStock) {
        this.iSOutOfStock = iSOutOfStock;
    }

    public String getImage_IDs() {
        return Image_IDs;
    }

    public void setImage_IDs(String image_IDs) {
        Image_IDs = image_IDs;
    }

    public List<Specification> getSpecifications() {
        return Specifications;
    }

    public void setSpecifications(List<Specification> specifications) {
        Specifications = specifications;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public String getOrder_Detail_ID() {
        return Order_Detail_ID;
    }

    public void setOrder_Detail_ID(String order_Detail_ID) {
        Order_Detail_ID = order_Detail_ID;
    }
}

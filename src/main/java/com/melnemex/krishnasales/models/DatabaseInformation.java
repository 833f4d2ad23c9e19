/*
 * Gson model of the database-info reply: a database name plus two pairs of Double bounds, one pair
 * for price difference and one for rate. Gson fills each field from the JSON key in its
 * @SerializedName.
 */
package com.melnemex.krishnasales.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DatabaseInformation {

    @SerializedName("Live_Database_Name")
    @Expose
    private String databaseName;
    /**
     * The bounds are boxed Doubles, so a key missing from the JSON leaves the field null. Unboxing
     * it in arithmetic would then throw NullPointerException.
     */
    @SerializedName("Min_Price_Difference")
    @Expose
    private Double minPriceDifference;
    @SerializedName("Max_Price_Difference")
    @Expose
    private Double maxPriceDifference;
    /**
     * Min_Rate and Max_Rate keep the JSON spelling as their field names, and their accessors
     * follow it as getMin_Rate and getMax_Rate.
     */
    @SerializedName("Min_Rate")
    @Expose
    private Double Min_Rate;
    @SerializedName("Max_Rate")
    @Expose
    private Double Max_Rate;

    public String getDatabaseName() {
        return databaseName;
    }

    public void setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
    }

    public Double getMinPriceDifference() {
        return minPriceDifference;
    }

    public void setMinPriceDifference(Double minPriceDifference) {
        this.minPriceDifference = minPriceDifference;
    }

    public Double getMaxPriceDifference() {
        return maxPriceDifference;
    }

    public void setMaxPriceDifference(Double maxPriceDifference) {
        this.maxPriceDifference = maxPriceDifference;
    }

    public Double getMin_Rate() {
        return Min_Rate;
    }

    public void setMin_Rate(Double min_Rate) {
        Min_Rate = min_Rate;
    }

    public Double getMax_Rate() {
        return Max_Rate;
    }

    public void setMax_Rate(Double max_Rate) {
        Max_Rate = max_Rate;
    }
}

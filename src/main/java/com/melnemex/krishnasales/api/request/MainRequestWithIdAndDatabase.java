/*
 * Base body for calls made on a customer's behalf. The user status and group list calls send it as
 * it is, and the specification and item list calls extend it with group ids. Default Gson leaves
 * out either key while its setter has not been called.
 */
package com.melnemex.krishnasales.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melnemex.krishnasales.utils.Constant;

/**
 * The customer and the database that a customer's call is about.
 */
public class MainRequestWithIdAndDatabase {

    @SerializedName(Constant.ApiKey.CUSTOMER_ID)
    @Expose
    private String customer_ID;
    @SerializedName(Constant.ApiKey.DATABASE_NAME)
    @Expose
    private String database_Name;

    public void setCustomer_ID(String customer_ID) {
        this.customer_ID = customer_ID;
    }

    public void setDatabase_Name(String database_Name) {
        this.database_Name = database_Name;
    }
}

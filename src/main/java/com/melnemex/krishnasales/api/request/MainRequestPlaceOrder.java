/*
 * Request body for placing an order. The database, customer and order id sit at the top level, and
 * the lines go in Order_Details as a JSON array of PlaceOrderDetail objects. The cart test reads
 * these same keys back from the server's copy of the order.
 */
package com.melnemex.krishnasales.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melnemex.krishnasales.models.PlaceOrderDetail;
import com.melnemex.krishnasales.utils.Constant;

import java.util.List;

/**
 * One order with all its lines.
 */
public class MainRequestPlaceOrder {

    @SerializedName(Constant.ApiKey.DATABASE_NAME)
    @Expose
    private String databaseName;
    @SerializedName(Constant.ApiKey.CUSTOMER_ID)
    @Expose
    private String customerID;
    @SerializedName("Order_ID")
    @Expose
    private String orderID;
    /**
     * While no list is set, default Gson drops this null field, so the body then has no
     * Order_Details key at all.
     */
    @SerializedName("Order_Details")
    @Expose
    private List<PlaceOrderDetail> placeOrderDetailList = null;

    public void setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public void setPlaceOrderDetailList(List<PlaceOrderDetail> placeOrderDetailList) {
        this.placeOrderDetailList = placeOrderDetailList;
    }
}

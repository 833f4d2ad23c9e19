/*
 * Adds the mobile number to the inherited registration id. Gson serializes superclass fields too,
 * so one body carries both keys.
 */
package com.melnemex.krishnasales.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melnemex.krishnasales.utils.Constant;

/**
 * Registers a mobile number with one server registration.
 */
public class MainRequestLogin extends MainRequestDatabaseInformation {

    @SerializedName(Constant.ApiKey.MOBILE_NUMBER)
    @Expose
    private String mobile_No;

    public void setMobile_No(String mobile_No) {
        this.mobile_No = mobile_No;
    }
}

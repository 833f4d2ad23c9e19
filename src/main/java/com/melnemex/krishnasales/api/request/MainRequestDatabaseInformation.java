/*
 * Request body with a single field, set before the call. Gson writes it under
 * Constant.ApiKey.SERVER_REGISTRATION_ID, and the converter's default Gson leaves the key out
 * while the field is null.
 */
package com.melnemex.krishnasales.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melnemex.krishnasales.utils.Constant;

/**
 * Asks for the database settings of one server registration.
 */
public class MainRequestDatabaseInformation {

    @SerializedName(Constant.ApiKey.SERVER_REGISTRATION_ID)
    @Expose
    private String server_Registration_ID;

    public void setServer_Registration_ID(String server_Registration_ID) {
        this.server_Registration_ID = server_Registration_ID;
    }
}

package com.melnemex.krishnasales.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The envelope of an answer that carries a list of records in Data.
 */
public class BaseListResponse<T> extends BaseStringResponse {

    @SerializedName("Data")
    @Expose
    private List<T> data = null;

    public List<T> getData() {
        return data;
    }
}

package com.melnemex.krishnasales.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The envelope of every answer. Result "1" is success, "2" a message to show in a dialog, and
 * anything else an error whose text is in Message.
 */
public class BaseStringResponse {

    @SerializedName("Result")
    @Expose
    private String result;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Token")
    @Expose
    private String token;
    @SerializedName("Value")
    @Expose
    private String value;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public String getValue() {
        return value;
    }
}

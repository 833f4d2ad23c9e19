/*
 * Gson model of one specification entry: a type ID and its text, both defaulting to empty strings,
 * plus a selection flag kept only in memory.
 */
package com.melnemex.krishnasales.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Specification {

    /**
     * The empty-string defaults survive only when the JSON omits the key. An explicit JSON null
     * overwrites them with null.
     */
    @SerializedName("Additional_Information_Type_ID")
    @Expose
    private String additionalInformationTypeID = "";

    @SerializedName("Additional_Information")
    @Expose
    private String additionalInformation = "";

    private boolean isSelected = false;

    // region Getter-Setter
    public String getAdditionalInformationTypeID() {
        return additionalInformationTypeID;
    }

    public void setAdditionalInformationTypeID(String additionalInformationTypeID) {
        this.additionalInformationTypeID = additionalInformationTypeID;
    }

    public String getAdditionalInformation() {
        return additionalInformation;
    }

    public void setAdditionalInformation(String additionalInformation) {
        this.additionalInformation = additionalInformation;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
    // endregion
}

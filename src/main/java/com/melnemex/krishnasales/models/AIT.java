package com.melnemex.krishnasales.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One additional-information type of a group, such as a colour, with the values its items have.
 */
public class AIT {

    @SerializedName("Additional_Information_Type")
    @Expose
    private String additionalInformationType = "";

    @SerializedName("Specification")
    @Expose
    private List<Specification> specification = null;

    public String getAdditionalInformationType() {
        return additionalInformationType;
    }

    public List<Specification> getSpecification() {
        return specification;
    }
}

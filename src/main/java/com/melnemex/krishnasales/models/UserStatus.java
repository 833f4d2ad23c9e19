/*
 * Gson model of a member-status reply: customer status, minutes remaining and a has-rate value,
 * each kept as a String.
 */
package com.melnemex.krishnasales.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserStatus {

        @SerializedName("Customer_Status")
        @Expose
        private String customerStatus;
        /**
         * Defaults to "0", so a missing MINUTES key reads as zero instead of null. An explicit
         * JSON null still replaces it with null.
         */
        @SerializedName("MINUTES")
        @Expose
        private String remainingMinutes = "0";
        /**
         * Kept as text, not a boolean, so callers must compare its string value.
         */
        @SerializedName("Has_Rate")
        @Expose
        private String hasRate;

        public String getCustomerStatus() {
            return customerStatus;
        }

        public void setCustomerStatus(String customerStatus) {
            this.customerStatus = customerStatus;
        }

        public String getRemainingMinutes() {
            return remainingMinutes;
        }

        public void setRemainingMinutes(String remainingMinutes) {
            this.remainingMinutes = remainingMinutes;
        }

        public String getHasRate() {
            return hasRate;
        }

        public void setHasRate(String hasRate) {
            this.hasRate = hasRate;
        }

}

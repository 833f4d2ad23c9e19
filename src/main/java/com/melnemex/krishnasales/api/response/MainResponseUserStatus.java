/*
 * Concrete T lets Gson parse Data into UserStatus records.
 */
package com.melnemex.krishnasales.api.response;

import com.melnemex.krishnasales.models.UserStatus;

public class MainResponseUserStatus extends BaseListResponse<UserStatus> {
}

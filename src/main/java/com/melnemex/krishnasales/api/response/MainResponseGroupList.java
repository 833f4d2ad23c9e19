/*
 * Binds T so Gson builds GroupItem objects in Data.
 */
package com.melnemex.krishnasales.api.response;

import com.melnemex.krishnasales.models.GroupItem;

public class MainResponseGroupList extends BaseListResponse<GroupItem> {
}

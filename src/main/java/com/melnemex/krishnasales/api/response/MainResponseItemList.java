/*
 * Binds T so each Data entry becomes an ItemWithGroup.
 */
package com.melnemex.krishnasales.api.response;

import com.melnemex.krishnasales.models.ItemWithGroup;

public class MainResponseItemList extends BaseListResponse<ItemWithGroup> {
}

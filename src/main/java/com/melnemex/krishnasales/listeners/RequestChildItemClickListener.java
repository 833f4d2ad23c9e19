/*
 * Callback that reports a click on a child row, passing its list and index.
 */
package com.melnemex.krishnasales.listeners;

import com.melnemex.krishnasales.models.Items;

import java.util.List;

public interface RequestChildItemClickListener {
    void onChildItemRequestClick(List<Items> itemList, int selectedPosition);
}

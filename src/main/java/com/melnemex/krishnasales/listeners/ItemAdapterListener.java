/*
 * Callback for a component that binds a list of Items to the RecyclerView it is given.
 */
package com.melnemex.krishnasales.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.melnemex.krishnasales.models.Items;

import java.util.List;

public interface ItemAdapterListener {
    void setupItemAdapter(List<Items> itemList, RecyclerView rvItem);
}

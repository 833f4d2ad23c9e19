/*
 * Callback that reports the position of a clicked row in a list.
 */
package com.melnemex.krishnasales.listeners;

public interface RequestItemClickListener {
    void onItemRequestClick(int selectedPosition);
}

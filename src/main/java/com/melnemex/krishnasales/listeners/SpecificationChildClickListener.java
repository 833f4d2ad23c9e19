/*
 * Callback that reports a specification toggle, passing its AIT_ID and new selected state.
 */
package com.melnemex.krishnasales.listeners;

public interface SpecificationChildClickListener {
    void onSpecificationChildClick(String AIT_ID, boolean selected);
}

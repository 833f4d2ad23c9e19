/*
 * Binds the cart footer's three total text views and its card container into a
 * ShowItemsActivity.IncludedLayout, looking each view up by ID under the given root view, and sets
 * them back to null on unbind.
 */
package com.melnemex.krishnasales.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnemex.krishnasales.R;

public class ShowItemsActivity$IncludedLayout_ViewBinding implements Unbinder {
  private ShowItemsActivity.IncludedLayout target;

  public ShowItemsActivity$IncludedLayout_ViewBinding(ShowItemsActivity.IncludedLayout target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the ID is absent or has another view type; the quoted text
    // names the field in that error.
    target.tvTotalItems = Utils.findRequiredViewAsType(source, R.id.tvTotalItems, "field 'tvTotalItems'", AppCompatTextView.class);
    target.tvTotalQuantity = Utils.findRequiredViewAsType(source, R.id.tvTotalQuantity, "field 'tvTotalQuantity'", AppCompatTextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", AppCompatTextView.class);
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'footerLayout'", CardView.class);
  }

  @Override
  public void unbind() {
    ShowItemsActivity.IncludedLayout target = this.target;
    // Unbinding works once only, because the target is nulled just below and a second call finds
    // it null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalItems = null;
    target.tvTotalQuantity = null;
    target.tvTotalAmount = null;
    target.footerLayout = null;
  }
}

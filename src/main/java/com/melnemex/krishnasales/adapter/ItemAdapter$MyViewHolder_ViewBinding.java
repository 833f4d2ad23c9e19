/*
 * Binds the views of one item card to the matching holder fields by resource id, and clears them
 * again on unbind. The constructor must finish before unbind, and unbind may run only once per
 * binding.
 */
package com.melnemex.krishnasales.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnemex.krishnasales.R;

public class ItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ItemAdapter.MyViewHolder target;

  public ItemAdapter$MyViewHolder_ViewBinding(ItemAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has a different type, so a layout change surfaces here rather than as a later null.
    target.ivItemImage = Utils.findRequiredViewAsType(source, R.id.ivItemImage, "field 'ivItemImage'", AppCompatImageView.class);
    // This field is a plain View, so it is looked up without a type cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ivOutOfStock = Utils.findRequiredViewAsType(source, R.id.ivOutOfStock, "field 'ivOutOfStock'", AppCompatTextView.class);
    target.ivProductNumber = Utils.findRequiredViewAsType(source, R.id.ivProductNumber, "field 'ivProductNumber'", AppCompatTextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", AppCompatTextView.class);
    target.ivCartAdded = Utils.findRequiredViewAsType(source, R.id.ivCartAdded, "field 'ivCartAdded'", AppCompatImageView.class);
    target.cardViewOuter = Utils.findRequiredViewAsType(source, R.id.card_view_outer, "field 'cardViewOuter'", CardView.class);
  }

  @Override
  public void unbind() {
    ItemAdapter.MyViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemImage = null;
    target.view = null;
    target.ivOutOfStock = null;
    target.ivProductNumber = null;
    target.tvProductPrice = null;
    target.ivCartAdded = null;
    target.cardViewOuter = null;
  }
}

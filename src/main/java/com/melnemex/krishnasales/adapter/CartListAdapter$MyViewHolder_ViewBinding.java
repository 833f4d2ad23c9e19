/*
 * Finds the eleven views of a cart row in a given view tree and assigns them to the matching
 * CartListAdapter.MyViewHolder fields; unbind later sets each of those fields to null. Every
 * lookup is a required one, so a layout missing any of these ids fails while the binding is built
 * instead of leaving a null field behind.
 */
package com.melnemex.krishnasales.adapter;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnemex.krishnasales.R;

public class CartListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and the guard in unbind then rejects any second call with
   * IllegalStateException.
   */
  private CartListAdapter.MyViewHolder target;

  @UiThread
  public CartListAdapter$MyViewHolder_ViewBinding(CartListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivItemImage = Utils.findRequiredViewAsType(source, R.id.ivItemImage, "field 'ivItemImage'", AppCompatImageView.class);
    target.tvProductModelNumber = Utils.findRequiredViewAsType(source, R.id.tvProductModelNumber, "field 'tvProductModelNumber'", AppCompatTextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", AppCompatTextView.class);
    target.tvProductUnit = Utils.findRequiredViewAsType(source, R.id.tvProductUnit, "field 'tvProductUnit'", AppCompatTextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", AppCompatImageView.class);
    target.ivMinus = Utils.findRequiredViewAsType(source, R.id.ivMinus, "field 'ivMinus'", AppCompatImageView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", AppCompatTextView.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.ivPlus, "field 'ivPlus'", AppCompatImageView.class);
    target.layoutQuantityButtons = Utils.findRequiredViewAsType(source, R.id.layoutQuantityButtons, "field 'layoutQuantityButtons'", ConstraintLayout.class);
    // view2 is looked up as a plain View with no type cast, matching its declared type in the
    // holder.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layoutItem, "field 'layoutItem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CartListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first so this instance is marked as spent; the resets below drop the
    // holder's references to the row views.
    this.target = null;

    target.ivItemImage = null;
    target.tvProductModelNumber = null;
    target.tvProductPrice = null;
    target.tvProductUnit = null;
    target.ivDelete = null;
    target.ivMinus = null;
    target.tvQuantity = null;
    target.ivPlus = null;
    target.layoutQuantityButtons = null;
    target.view2 = null;
    target.layoutItem = null;
  }
}

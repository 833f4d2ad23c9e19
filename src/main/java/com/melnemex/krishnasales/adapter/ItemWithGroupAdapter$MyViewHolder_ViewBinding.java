/*
 * Binds the title, filter icon, nested list and card of a group row to the holder fields by id,
 * and clears those fields on unbind. Unbind may run only once per binding.
 */
package com.melnemex.krishnasales.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnemex.krishnasales.R;

public class ItemWithGroupAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ItemWithGroupAdapter.MyViewHolder target;

  public ItemWithGroupAdapter$MyViewHolder_ViewBinding(ItemWithGroupAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvGroupTitle = Utils.findRequiredViewAsType(source, R.id.tvGroupTitle, "field 'tvGroupTitle'", AppCompatTextView.class);
    target.ivChildFilter = Utils.findRequiredViewAsType(source, R.id.ivChildFilter, "field 'ivChildFilter'", AppCompatImageView.class);
    // The nested RecyclerView is looked up and cast like the other fields, so a layout without it
    // fails here with the field name.
    target.rvItemList = Utils.findRequiredViewAsType(source, R.id.rvItemList, "field 'rvItemList'", RecyclerView.class);
    target.cardViewOuter = Utils.findRequiredViewAsType(source, R.id.card_view_outer, "field 'cardViewOuter'", CardView.class);
  }

  @Override
  public void unbind() {
    ItemWithGroupAdapter.MyViewHolder target = this.target;
    // After the first unbind the target is null, so calling unbind again throws rather than
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupTitle = null;
    target.ivChildFilter = null;
    target.rvItemList = null;
    target.cardViewOuter = null;
  }
}

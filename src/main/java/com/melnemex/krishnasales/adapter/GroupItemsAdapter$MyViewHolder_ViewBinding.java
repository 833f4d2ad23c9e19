/*
 * Fills the four views of a group row (image, check mark, name text and outer card) into a
 * GroupItemsAdapter.MyViewHolder from a given view tree, and sets them back to null on unbind. The
 * cardViewOuter field is read from the card_view_outer id, so this field name and its id differ.
 */
package com.melnemex.krishnasales.adapter;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnemex.krishnasales.R;

public class GroupItemsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GroupItemsAdapter.MyViewHolder target;

  @UiThread
  public GroupItemsAdapter$MyViewHolder_ViewBinding(GroupItemsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivGroupImage = Utils.findRequiredViewAsType(source, R.id.ivGroupImage, "field 'ivGroupImage'", AppCompatImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", AppCompatImageView.class);
    target.ivGroupName = Utils.findRequiredViewAsType(source, R.id.ivGroupName, "field 'ivGroupName'", AppCompatTextView.class);
    target.cardViewOuter = Utils.findRequiredViewAsType(source, R.id.card_view_outer, "field 'cardViewOuter'", CardView.class);
  }

  @Override
  public void unbind() {
    GroupItemsAdapter.MyViewHolder target = this.target;
    // Guards against a second unbind: target is null once the bindings have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGroupImage = null;
    target.ivCheck = null;
    target.ivGroupName = null;
    target.cardViewOuter = null;
  }
}

/*
 * Looks up the two views of an additional-information row in a given view tree and stores them in
 * the holder's fields, then clears those fields again on unbind. The constructor fills the holder,
 * and unbind can succeed only once per binding.
 */
package com.melnemex.krishnasales.adapter;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnemex.krishnasales.R;

public class AditionalInformationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, so a second unbind call throws.
   */
  private AditionalInformationAdapter.MyViewHolder target;

  @UiThread
  public AditionalInformationAdapter$MyViewHolder_ViewBinding(AditionalInformationAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvAditionalInformationTitle = Utils.findRequiredViewAsType(source, R.id.tvAditionalInformationTitle, "field 'tvAditionalInformationTitle'", AppCompatTextView.class);
    target.rvSpecification = Utils.findRequiredViewAsType(source, R.id.rvSpecification, "field 'rvSpecification'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AditionalInformationAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAditionalInformationTitle = null;
    target.rvSpecification = null;
  }
}

/*
 * Binds the specification checkbox to its holder field by id and clears it on unbind, which may
 * run only once.
 */
package com.melnemex.krishnasales.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnemex.krishnasales.R;

public class SpecificationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SpecificationAdapter.MyViewHolder target;

  public SpecificationAdapter$MyViewHolder_ViewBinding(SpecificationAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.cbSpecification = Utils.findRequiredViewAsType(source, R.id.cbSpecification, "field 'cbSpecification'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    SpecificationAdapter.MyViewHolder target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbSpecification = null;
  }
}

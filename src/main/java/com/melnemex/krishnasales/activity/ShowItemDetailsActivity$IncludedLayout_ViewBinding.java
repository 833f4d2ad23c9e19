/*
 * Fills the footer holder with the three total text views and the card that contains them, looking
 * each one up under the view passed in, and clears them all again on unbind. The activity passes
 * its own footer card as that view, so the lookups search inside the footer.
 */
package com.melnemex.krishnasales.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnemex.krishnasales.R;

public class ShowItemDetailsActivity$IncludedLayout_ViewBinding implements Unbinder {
  private ShowItemDetailsActivity.IncludedLayout target;

  @UiThread
  public ShowItemDetailsActivity$IncludedLayout_ViewBinding(ShowItemDetailsActivity.IncludedLayout target,
      View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing or the view has another type, so
    // a layout change shows up as a crash when the screen opens rather than as a later null.
    target.tvTotalItems = Utils.findRequiredViewAsType(source, R.id.tvTotalItems, "field 'tvTotalItems'", AppCompatTextView.class);
    target.tvTotalQuantity = Utils.findRequiredViewAsType(source, R.id.tvTotalQuantity, "field 'tvTotalQuantity'", AppCompatTextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", AppCompatTextView.class);
    // The card is looked up by its own id inside the view passed in; a view can match its own id,
    // so this finds the footer card itself when the footer card is what was passed.
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'footerLayout'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowItemDetailsActivity.IncludedLayout target = this.target;
    // A second unbind is rejected here because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so this binding holds no reference to the holder even while the
    // fields below are being cleared.
    this.target = null;

    target.tvTotalItems = null;
    target.tvTotalQuantity = null;
    target.tvTotalAmount = null;
    target.footerLayout = null;
  }
}

/*
 * Binds and releases the single zoomable image view of an image page. The constructor looks up
 * ivProductImage in the page's inflated view and stores it on the holder, and unbind later drops
 * that reference.
 */
package com.melnemex.krishnasales.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnemex.krishnasales.R;
import com.melnemex.krishnasales.widgets.TouchImageView;

public class ShowItemDetailsActivity$ImageViewPagerAdapter$SliderViewHolder_ViewBinding implements Unbinder {
  private ShowItemDetailsActivity.ImageViewPagerAdapter.SliderViewHolder target;

  @UiThread
  public ShowItemDetailsActivity$ImageViewPagerAdapter$SliderViewHolder_ViewBinding(
      ShowItemDetailsActivity.ImageViewPagerAdapter.SliderViewHolder target, View source) {
    this.target = target;

    // If the layout has no view with this id, or the view is not a TouchImageView, ButterKnife
    // throws at once with a message naming the field, so the holder never ends up with a null
    // image view.
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.ivProductImage, "field 'ivProductImage'", TouchImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowItemDetailsActivity.ImageViewPagerAdapter.SliderViewHolder target = this.target;
    // Clearing target before the fields are nulled makes unbind one-shot: a second call finds null
    // and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductImage = null;
  }
}

/*
 * Binds the fifteen views of one item page, covering the product text, the add and quantity
 * controls, the stock notice and the inner image pager with its dots and arrows, to the holder's
 * fields. It also releases them on unbind. The constructor runs when the holder is created, so
 * every field is set before the adapter first binds data to the page.
 */
package com.melnemex.krishnasales.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnemex.krishnasales.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class ShowItemDetailsActivity$ItemViewPagerAdapter$SliderViewHolder_ViewBinding implements Unbinder {
  private ShowItemDetailsActivity.ItemViewPagerAdapter.SliderViewHolder target;

  @UiThread
  public ShowItemDetailsActivity$ItemViewPagerAdapter$SliderViewHolder_ViewBinding(
      ShowItemDetailsActivity.ItemViewPagerAdapter.SliderViewHolder target, View source) {
    // The holder is kept so that unbind can later find and clear the same fields.
    this.target = target;

    // Each required lookup throws, naming the field, if the page layout lacks the id or the view
    // has a different type. The holder fields can therefore be used without null checks.
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.ivProductImage, "field 'ivProductImage'", AppCompatImageView.class);
    target.tvProductModelNumber = Utils.findRequiredViewAsType(source, R.id.tvProductModelNumber, "field 'tvProductModelNumber'", AppCompatTextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", AppCompatTextView.class);
    target.layoutAddToCartButton = Utils.findRequiredViewAsType(source, R.id.layoutAddToCartButton, "field 'layoutAddToCartButton'", ConstraintLayout.class);
    target.ivMinus = Utils.findRequiredViewAsType(source, R.id.ivMinus, "field 'ivMinus'", AppCompatImageView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", AppCompatTextView.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.ivPlus, "field 'ivPlus'", AppCompatImageView.class);
    // The add button and the quantity stepper are separate containers; the adapter shows one and
    // hides the other depending on the item's quantity.
    target.layoutQuantityButtons = Utils.findRequiredViewAsType(source, R.id.layoutQuantityButtons, "field 'layoutQuantityButtons'", ConstraintLayout.class);
    target.tvOutOfStock = Utils.findRequiredViewAsType(source, R.id.tvOutOfStock, "field 'tvOutOfStock'", AppCompatTextView.class);
    target.tvProductUnit = Utils.findRequiredViewAsType(source, R.id.tvProductUnit, "field 'tvProductUnit'", AppCompatTextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", ConstraintLayout.class);
    // The inner pager and its dots indicator come from the same page layout; the adapter links
    // them later with setViewPager2, not here.
    target.imageViewPager = Utils.findRequiredViewAsType(source, R.id.imageViewPager, "field 'imageViewPager'", ViewPager2.class);
    target.dots_indicator2 = Utils.findRequiredViewAsType(source, R.id.dots_indicator2, "field 'dots_indicator2'", DotsIndicator.class);
    target.ivLeftArrow = Utils.findRequiredViewAsType(source, R.id.ivLeftArrow, "field 'ivLeftArrow'", AppCompatImageView.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.ivRightArrow, "field 'ivRightArrow'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy and then nulling the field makes the check and the clearing happen once:
    // a repeated call fails at the next line.
    ShowItemDetailsActivity.ItemViewPagerAdapter.SliderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder no longer references any of its views.
    target.ivProductImage = null;
    target.tvProductModelNumber = null;
    target.tvProductPrice = null;
    target.layoutAddToCartButton = null;
    target.ivMinus = null;
    target.tvQuantity = null;
    target.ivPlus = null;
    target.layoutQuantityButtons = null;
    target.tvOutOfStock = null;
    target.tvProductUnit = null;
    target.layoutBottom = null;
    target.imageViewPager = null;
    target.dots_indicator2 = null;
    target.ivLeftArrow = null;
    target.ivRightArrow = null;
  }
}

/*
 * Connects the cart screen's layout views to CartItemActivity's fields. It also routes clicks on
 * the back arrow, the place-order button and the start-shopping view to onViewClicked. The
 * constructor looks up each id under the source view; unbind later clears those fields and
 * detaches the listeners. Each binding can be unbound only once.
 */
package com.melnemex.krishnasales.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnemex.krishnasales.R;

public class CartItemActivity_ViewBinding implements Unbinder {
  private CartItemActivity target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners.
   * view2131230948 holds the back arrow, view2131230831 the place-order button and view2131230834
   * the start-shopping view.
   */
  private View view2131230831;

  private View view2131230948;

  private View view2131230834;

  public CartItemActivity_ViewBinding(CartItemActivity target) {
    // With no source view given, lookups search the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public CartItemActivity_ViewBinding(final CartItemActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the described field when the id is absent, and
    // castView throws when the view has a different type.
    view = Utils.findRequiredView(source, R.id.ivBackArrow, "field 'ivBackArrow' and method 'onViewClicked'");
    target.ivBackArrow = Utils.castView(view, R.id.ivBackArrow, "field 'ivBackArrow'", AppCompatImageView.class);
    view2131230948 = view;
    // DebouncingOnClickListener drops a repeated click that arrives right after another, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvCartItem = Utils.findRequiredViewAsType(source, R.id.rvCartItem, "field 'rvCartItem'", RecyclerView.class);
    target.tvTotalItems = Utils.findRequiredViewAsType(source, R.id.tvTotalItems, "field 'tvTotalItems'", AppCompatTextView.class);
    target.tvTotalQuantity = Utils.findRequiredViewAsType(source, R.id.tvTotalQuantity, "field 'tvTotalQuantity'", AppCompatTextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btnPlaceOrder, "field 'btnPlaceOrder' and method 'onViewClicked'");
    target.btnPlaceOrder = Utils.castView(view, R.id.btnPlaceOrder, "field 'btnPlaceOrder'", AppCompatButton.class);
    view2131230831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.constraintLayout3 = Utils.findRequiredViewAsType(source, R.id.constraintLayout3, "field 'constraintLayout3'", ConstraintLayout.class);
    // view2 is bound as a plain View, so no cast is needed.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    view = Utils.findRequiredView(source, R.id.btnStartShopping, "field 'btnStartShopping' and method 'onViewClicked'");
    target.btnStartShopping = Utils.castView(view, R.id.btnStartShopping, "field 'btnStartShopping'", AppCompatTextView.class);
    view2131230834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CartItemActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackArrow = null;
    target.rvCartItem = null;
    target.tvTotalItems = null;
    target.tvTotalQuantity = null;
    target.tvTotalAmount = null;
    target.btnPlaceOrder = null;
    target.constraintLayout3 = null;
    target.view2 = null;
    target.btnStartShopping = null;
    target.layoutNoData = null;

    // Removing the listeners stops these views from holding references back to the activity.
    view2131230948.setOnClickListener(null);
    view2131230948 = null;
    view2131230831.setOnClickListener(null);
    view2131230831 = null;
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
  }
}

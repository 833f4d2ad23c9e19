/*
 * Connects MainActivity's annotated fields and its click handler to the views of its layout. The
 * constructor finds the grid, cart icon, badge and "Show items" button by id and sends clicks on
 * the last three to onViewClicked. unbind clears both the fields and the listeners and may be
 * called only once.
 */
package com.melnemex.krishnasales.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnemex.krishnasales.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View ivCartBoundView;

  private View tvCartCountBoundView;

  private View btnShowItemsBoundView;

  public MainActivity_ViewBinding(MainActivity target) {
    // With only an activity, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The grid is bound without a click listener because its items report taps to the activity
    // through RequestItemClickListener.
    target.rvGroupItems = Utils.findRequiredViewAsType(source, R.id.rvGroupItems, "field 'rvGroupItems'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivCart, "field 'ivCart' and method 'onViewClicked'");
    target.ivCart = Utils.castView(view, R.id.ivCart, "field 'ivCart'", AppCompatImageView.class);
    ivCartBoundView = view;
    // Each listener calls the same onViewClicked, which branches on the view id, so the icon and
    // the badge lead to the same place. ButterKnife's debouncing ignores a second click that
    // arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCartCount, "field 'tvCartCount' and method 'onViewClicked'");
    target.tvCartCount = Utils.castView(view, R.id.tvCartCount, "field 'tvCartCount'", AppCompatTextView.class);
    tvCartCountBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShowItems, "field 'btnShowItems' and method 'onViewClicked'");
    target.btnShowItems = Utils.castView(view, R.id.btnShowItems, "field 'btnShowItems'", AppCompatButton.class);
    btnShowItemsBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws instead of
    // failing later.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGroupItems = null;
    target.ivCart = null;
    target.tvCartCount = null;
    target.btnShowItems = null;

    // Each bound view has its listener removed before the reference is dropped, so the views no
    // longer point back at the activity.
    ivCartBoundView.setOnClickListener(null);
    ivCartBoundView = null;
    tvCartCountBoundView.setOnClickListener(null);
    tvCartCountBoundView = null;
    btnShowItemsBoundView.setOnClickListener(null);
    btnShowItemsBoundView = null;
  }
}

/*
 * Connects ShowItemDetailsActivity's view fields and click handler to its layout. The constructor
 * finds the back arrow, cart icon, cart count, footer and view pager by id. It sends clicks on
 * every one except the pager to the activity's onViewClicked. unbind clears every field and
 * listener and throws if it is called a second time.
 */
package com.melnemex.krishnasales.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnemex.krishnasales.R;

public class ShowItemDetailsActivity_ViewBinding implements Unbinder {
  private ShowItemDetailsActivity target;

  private View ivBackArrowBoundView;

  private View ivCartBoundView;

  private View tvCartCountBoundView;

  private View footerLayoutBoundView;

  public ShowItemDetailsActivity_ViewBinding(ShowItemDetailsActivity target) {
    // With only an activity, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public ShowItemDetailsActivity_ViewBinding(final ShowItemDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the layout lacks the id or the view has another type,
    // so a layout change breaks here rather than in a later click.
    view = Utils.findRequiredView(source, R.id.ivBackArrow, "field 'ivBackArrow' and method 'onViewClicked'");
    target.ivBackArrow = Utils.castView(view, R.id.ivBackArrow, "field 'ivBackArrow'", AppCompatImageView.class);
    ivBackArrowBoundView = view;
    // Four views share one handler, so onViewClicked must tell them apart by view id.
    // ButterKnife's debouncing listener ignores a click that comes before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCart, "field 'ivCart' and method 'onViewClicked'");
    target.ivCart = Utils.castView(view, R.id.ivCart, "field 'ivCart'", AppCompatImageView.class);
    ivCartBoundView = view;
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
    view = Utils.findRequiredView(source, R.id.footer_layout, "field 'footerLayout' and method 'onViewClicked'");
    // The footer is stored as a plain View with no cast, so any view type with this id is
    // accepted.
    target.footerLayout = view;
    footerLayoutBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The pager is only assigned to a field and gets no click listener, so it needs no bound-view
    // reference for unbind.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    ShowItemDetailsActivity target = this.target;
    // target marks whether bindings are live: it is set to null right after this check, so a
    // repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackArrow = null;
    target.ivCart = null;
    target.tvCartCount = null;
    target.footerLayout = null;
    target.viewPager = null;

    // Only the four views given listeners are reset here. The pager field was already cleared
    // above.
    ivBackArrowBoundView.setOnClickListener(null);
    ivBackArrowBoundView = null;
    ivCartBoundView.setOnClickListener(null);
    ivCartBoundView = null;
    tvCartCountBoundView.setOnClickListener(null);
    tvCartCountBoundView = null;
    footerLayoutBoundView.setOnClickListener(null);
    footerLayoutBoundView = null;
  }
}

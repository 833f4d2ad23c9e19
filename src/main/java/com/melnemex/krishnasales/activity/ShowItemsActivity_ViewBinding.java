/*
 * Connects the views of the show-items screen to the matching fields of ShowItemsActivity and
 * sends clicks on five of them to its single onViewClicked method. The constructors look each view
 * up by id under a root view, check its type and assign it to the activity. unbind reverses this:
 * it clears the activity's fields and removes every click listener it set, and it may run only
 * once per binding.
 */
package com.melnemex.krishnasales.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnemex.krishnasales.R;

public class ShowItemsActivity_ViewBinding implements Unbinder {
  private ShowItemsActivity target;

  /**
   * Each view that gets a click listener keeps its own field so that unbind can remove that
   * listener later; rvItemWithGroup has no listener, so it gets no field.
   */
  private View view7f0800e4;

  private View view7f0800e5;

  private View view7f0800eb;

  private View view7f0801bc;

  private View view7f0800c5;

  /**
   * Searches the activity's whole window, so the activity's content view must already be set and
   * must contain every required id, or the lookups fail.
   */
  public ShowItemsActivity_ViewBinding(ShowItemsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowItemsActivity_ViewBinding(final ShowItemsActivity target, View source) {
    this.target = target;

    View view;
    // The description string is the text reported if the id is missing from the layout or the view
    // is not of the expected type.
    view = Utils.findRequiredView(source, R.id.ivBackArrow, "field 'ivBackArrow' and method 'onViewClicked'");
    target.ivBackArrow = Utils.castView(view, R.id.ivBackArrow, "field 'ivBackArrow'", AppCompatImageView.class);
    view7f0800e4 = view;
    // A DebouncingOnClickListener drops a click that arrives before the previous bound click has
    // been handled, so fast double taps run onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvItemWithGroup = Utils.findRequiredViewAsType(source, R.id.rvItemWithGroup, "field 'rvItemWithGroup'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivCart, "field 'ivCart' and method 'onViewClicked'");
    target.ivCart = Utils.castView(view, R.id.ivCart, "field 'ivCart'", AppCompatImageView.class);
    view7f0800e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFilter, "field 'ivFilter' and method 'onViewClicked'");
    target.ivFilter = Utils.castView(view, R.id.ivFilter, "field 'ivFilter'", AppCompatImageView.class);
    view7f0800eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cart count text is clickable too and reaches the same handler, which has to tell the
    // five sources apart by view id.
    view = Utils.findRequiredView(source, R.id.tvCartCount, "field 'tvCartCount' and method 'onViewClicked'");
    target.tvCartCount = Utils.castView(view, R.id.tvCartCount, "field 'tvCartCount'", AppCompatTextView.class);
    view7f0801bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.footer_layout, "field 'footerLayout' and method 'onViewClicked'");
    // footerLayout is stored as a plain View with no cast, so any view type with this id is
    // accepted.
    target.footerLayout = view;
    view7f0800c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShowItemsActivity target = this.target;
    // Because target is nulled first, a second unbind call always throws here rather than clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackArrow = null;
    target.rvItemWithGroup = null;
    target.ivCart = null;
    target.ivFilter = null;
    target.tvCartCount = null;
    target.footerLayout = null;

    // Removing the listeners stops these views from keeping a reference to the activity once it is
    // unbound.
    view7f0800e4.setOnClickListener(null);
    view7f0800e4 = null;
    view7f0800e5.setOnClickListener(null);
    view7f0800e5 = null;
    view7f0800eb.setOnClickListener(null);
    view7f0800eb = null;
    view7f0801bc.setOnClickListener(null);
    view7f0801bc = null;
    view7f0800c5.setOnClickListener(null);
    view7f0800c5 = null;
  }
}

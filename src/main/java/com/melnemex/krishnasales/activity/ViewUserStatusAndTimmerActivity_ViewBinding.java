/*
 * Connects the status screen's text views and its two buttons to ViewUserStatusAndTimmerActivity
 * and sends button clicks to its onViewClicked. The constructors find each view by id under a root
 * view, check its type and assign it to the activity. unbind clears those fields and removes both
 * listeners, and it can be called only once.
 */
package com.melnemex.krishnasales.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnemex.krishnasales.R;

public class ViewUserStatusAndTimmerActivity_ViewBinding implements Unbinder {
  private ViewUserStatusAndTimmerActivity target;

  /**
   * Only the two buttons have listeners, so only they keep a field for unbind.
   */
  private View view7f080073;

  private View view7f080070;

  /**
   * Searches the whole window, so the activity's content view must be set before this binding is
   * created.
   */
  public ViewUserStatusAndTimmerActivity_ViewBinding(ViewUserStatusAndTimmerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ViewUserStatusAndTimmerActivity_ViewBinding(final ViewUserStatusAndTimmerActivity target,
      View source) {
    this.target = target;

    View view;
    // The text views are found and cast in one step because they need no listener.
    target.tvRemainingTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvRemainingTimeTitle, "field 'tvRemainingTimeTitle'", AppCompatTextView.class);
    target.tvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tvRemainingTime, "field 'tvRemainingTime'", AppCompatTextView.class);
    target.tvUserStatus = Utils.findRequiredViewAsType(source, R.id.tvUserStatus, "field 'tvUserStatus'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btnViewCategories, "field 'btnViewCategories' and method 'onViewClicked'");
    target.btnViewCategories = Utils.castView(view, R.id.btnViewCategories, "field 'btnViewCategories'", AppCompatButton.class);
    view7f080073 = view;
    // Both buttons call the same onViewClicked, which chooses the action by view id; the
    // debouncing listener drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRefresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btnRefresh, "field 'btnRefresh'", AppCompatButton.class);
    view7f080070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoggedInMobileNo = Utils.findRequiredViewAsType(source, R.id.tvLoggedInMobileNo, "field 'tvLoggedInMobileNo'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ViewUserStatusAndTimmerActivity target = this.target;
    // Once target is cleared, any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRemainingTimeTitle = null;
    target.tvRemainingTime = null;
    target.tvUserStatus = null;
    target.btnViewCategories = null;
    target.btnRefresh = null;
    target.tvLoggedInMobileNo = null;

    // Removing the listeners stops the buttons from keeping a reference to the activity after
    // unbinding.
    view7f080073.setOnClickListener(null);
    view7f080073 = null;
    view7f080070.setOnClickListener(null);
    view7f080070 = null;
  }
}

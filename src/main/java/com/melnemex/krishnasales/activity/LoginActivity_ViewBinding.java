/*
 * Connects LoginActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each view by id, assigns it to the activity's field and sends clicks on the
 * login button and delete icon to onViewClicked. unbind reverses this and may be called only once.
 */
package com.melnemex.krishnasales.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnemex.krishnasales.R;
import com.google.android.material.textfield.TextInputEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnLoginBoundView;

  private View ivDeleteBoundView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With only an activity, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the layout lacks the id or the view has another type, so a
    // layout change shows up when the screen is bound.
    target.tvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tvLoginTitle, "field 'tvLoginTitle'", AppCompatTextView.class);
    target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", AppCompatButton.class);
    btnLoginBoundView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the main thread has
    // handled the previous one, which stops a double tap from starting two registration requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", AppCompatImageView.class);
    ivDeleteBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoginTitle = null;
    target.edtMobileNumber = null;
    target.btnLogin = null;
    target.ivDelete = null;

    // Listeners are removed so the views stop holding the anonymous classes that refer back to the
    // activity.
    btnLoginBoundView.setOnClickListener(null);
    btnLoginBoundView = null;
    ivDeleteBoundView.setOnClickListener(null);
    ivDeleteBoundView = null;
  }
}

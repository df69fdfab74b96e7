/*
 * Connects LoginMainActivity's view fields and click handling, then undoes both on unbind. The
 * constructor looks up each required view in the source tree and assigns it to the activity's
 * field. For each of the nine clickable ids it also installs a listener that forwards to
 * onViewClicked and keeps that view in its own field. unbind releases every field and detaches
 * those listeners, and it may run only once per binder.
 */
package com.qualalix.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;

public class LoginMainActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; nulled there, which marks the binding as
   * released.
   */
  private LoginMainActivity target;

  /**
   * Each of these nine fields keeps one click-bound view so unbind can remove its listener; the
   * zhuce, login, wjmm, weibo, qq and weixin views are held only here.
   */
  private View view2131624264;

  private View view2131624266;

  private View view2131624142;

  private View view2131624260;

  private View view2131624267;

  private View view2131624268;

  private View view2131624269;

  private View view2131624257;

  private View view2131624270;

  @UiThread
  public LoginMainActivity_ViewBinding(LoginMainActivity target) {
    // Binding to the activity searches its whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginMainActivity_ViewBinding(final LoginMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so the layout must contain every bound view.
    target.textSjhdl = Utils.findRequiredViewAsType(source, R.id.text_sjhdl, "field 'textSjhdl'", TextView.class);
    target.textSjhdl1 = Utils.findRequiredViewAsType(source, R.id.text_sjhdl1, "field 'textSjhdl1'", TextView.class);
    target.accountPhono = Utils.findRequiredViewAsType(source, R.id.account_phono, "field 'accountPhono'", EditText.class);
    // Views that have both a field and a click handler are found once, cast to the field type and
    // then wired; the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.account_phono_cancal, "field 'accountPhonoCancal' and method 'onViewClicked'");
    target.accountPhonoCancal = Utils.castView(view, R.id.account_phono_cancal, "field 'accountPhonoCancal'", ImageView.class);
    view2131624264 = view;
    // DebouncingOnClickListener ignores a click, on any view using it, that arrives before the
    // re-enable it posted after the previous click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.accountPassword = Utils.findRequiredViewAsType(source, R.id.account_password, "field 'accountPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.account_password_view, "field 'accountPasswordView' and method 'onViewClicked'");
    target.accountPasswordView = Utils.castView(view, R.id.account_password_view, "field 'accountPasswordView'", ImageView.class);
    view2131624266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layMain = Utils.findRequiredViewAsType(source, R.id.lay_main, "field 'layMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131624142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These ids have no field in the activity, so they are found untyped and only given the
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.zhuce, "method 'onViewClicked'");
    view2131624260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'onViewClicked'");
    view2131624267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wjmm, "method 'onViewClicked'");
    view2131624268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.weibo, "method 'onViewClicked'");
    view2131624269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'onViewClicked'");
    view2131624257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin, "method 'onViewClicked'");
    view2131624270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginMainActivity target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references; touching them after unbind raises a
    // NullPointerException.
    target.textSjhdl = null;
    target.textSjhdl1 = null;
    target.accountPhono = null;
    target.accountPhonoCancal = null;
    target.accountPassword = null;
    target.accountPasswordView = null;
    target.layMain = null;
    target.back = null;

    // Removing each listener cuts the link from the view back to the activity before the stored
    // view is dropped.
    view2131624264.setOnClickListener(null);
    view2131624264 = null;
    view2131624266.setOnClickListener(null);
    view2131624266 = null;
    view2131624142.setOnClickListener(null);
    view2131624142 = null;
    view2131624260.setOnClickListener(null);
    view2131624260 = null;
    view2131624267.setOnClickListener(null);
    view2131624267 = null;
    view2131624268.setOnClickListener(null);
    view2131624268 = null;
    view2131624269.setOnClickListener(null);
    view2131624269 = null;
    view2131624257.setOnClickListener(null);
    view2131624257 = null;
    view2131624270.setOnClickListener(null);
    view2131624270 = null;
  }
}

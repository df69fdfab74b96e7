/*
 * Connects ThreeloginActivity's view fields and clicks to a layout: the constructor looks up each
 * id in source, casts the view to the field's type and stores it on the activity. Six of the views
 * also receive a DebouncingOnClickListener that forwards the clicked view to onViewClicked. Those
 * six views are also kept in fields here so that unbind can remove their listeners; unbind nulls
 * every field it set and works only once.
 */
package com.qualalix.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;

public class ThreeloginActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: non-null until unbind runs.
   */
  private ThreeloginActivity target;

  /**
   * The six views that carry listeners, held only so unbind can detach them.
   */
  private View bdxzhView;
  private View bdjzhView;
  private View loginView;
  private View accountPasswordView2View;
  private View login2View;
  private View backView;

  @UiThread
  public ThreeloginActivity_ViewBinding(ThreeloginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreeloginActivity_ViewBinding(final ThreeloginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.bdxzh, "field 'bdxzh' and method 'onViewClicked'");
    target.bdxzh = Utils.castView(view, R.id.bdxzh, "field 'bdxzh'", TextView.class);
    bdxzhView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bdjzh, "field 'bdjzh' and method 'onViewClicked'");
    target.bdjzh = Utils.castView(view, R.id.bdjzh, "field 'bdjzh'", TextView.class);
    bdjzhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need only a field and no click handler are looked up and cast in one call.
    target.accountPhono = Utils.findRequiredViewAsType(source, R.id.account_phono, "field 'accountPhono'", EditText.class);
    target.accountyzm = Utils.findRequiredViewAsType(source, R.id.account_yzm, "field 'accountyzm'", EditText.class);
    target.accountPasswordView = Utils.findRequiredViewAsType(source, R.id.account_password_view, "field 'accountPasswordView'", TextView.class);
    target.accountPasword = Utils.findRequiredViewAsType(source, R.id.account_pasword, "field 'accountPasword'", EditText.class);
    target.accountPaswordAgin = Utils.findRequiredViewAsType(source, R.id.account_pasword_agin, "field 'accountPaswordAgin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.accountPhono2 = Utils.findRequiredViewAsType(source, R.id.account_phono2, "field 'accountPhono2'", EditText.class);
    target.accountPassword2 = Utils.findRequiredViewAsType(source, R.id.account_password2, "field 'accountPassword2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.account_password_view2, "field 'accountPasswordView2' and method 'onViewClicked'");
    target.accountPasswordView2 = Utils.castView(view, R.id.account_password_view2, "field 'accountPasswordView2'", ImageView.class);
    accountPasswordView2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.layMain = Utils.findRequiredViewAsType(source, R.id.lay_main, "field 'layMain'", RelativeLayout.class);
    // login2 and back have no field on the activity; they are looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.login2, "method 'onViewClicked'");
    login2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeloginActivity target = this.target;
    // A second call to unbind throws instead of acting silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bdxzh = null;
    target.bdjzh = null;
    target.accountPhono = null;
    target.accountyzm = null;
    target.accountPasswordView = null;
    target.accountPasword = null;
    target.accountPaswordAgin = null;
    target.login = null;
    target.ll1 = null;
    target.accountPhono2 = null;
    target.accountPassword2 = null;
    target.accountPasswordView2 = null;
    target.ll2 = null;
    target.layMain = null;

    // Removing the listeners drops their references to the activity, which they reach through
    // target.
    bdxzhView.setOnClickListener(null);
    bdxzhView = null;
    bdjzhView.setOnClickListener(null);
    bdjzhView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    accountPasswordView2View.setOnClickListener(null);
    accountPasswordView2View = null;
    login2View.setOnClickListener(null);
    login2View = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Connects UpdataPasswordActivity to its layout. The constructor looks up five views by id and
 * stores them in the activity's fields, then hooks back, zhuce and login to the activity's
 * onViewClicked through debouncing click listeners. The three clickable views are kept so that
 * unbind can detach their listeners and drop every reference to the activity's views.
 */
package com.qualalix.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;

public class UpdataPasswordActivity_ViewBinding implements Unbinder {
  private UpdataPasswordActivity target;

  /**
   * Kept only so unbind can remove the back button's listener; the next two fields do the same for
   * zhuce and login.
   */
  private View view2131624142;

  private View view2131624260;

  private View view2131624267;

  @UiThread
  public UpdataPasswordActivity_ViewBinding(UpdataPasswordActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdataPasswordActivity_ViewBinding(final UpdataPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails here, with the quoted field name in the message.
    target.textSjhdl1 = Utils.findRequiredViewAsType(source, R.id.text_sjhdl1, "field 'textSjhdl1'", TextView.class);
    target.textSjhdl = Utils.findRequiredViewAsType(source, R.id.text_sjhdl, "field 'textSjhdl'", TextView.class);
    target.accountNewPassword = Utils.findRequiredViewAsType(source, R.id.account_new_password, "field 'accountNewPassword'", EditText.class);
    target.accountPaswordAgin = Utils.findRequiredViewAsType(source, R.id.account_pasword_agin, "field 'accountPaswordAgin'", EditText.class);
    target.layMain = Utils.findRequiredViewAsType(source, R.id.lay_main, "field 'layMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131624142 = view;
    // ButterKnife's DebouncingOnClickListener drops extra clicks that arrive before the main
    // thread has moved on from the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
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
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdataPasswordActivity target = this.target;
    // A second unbind is an error rather than a no-op, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSjhdl1 = null;
    target.textSjhdl = null;
    target.accountNewPassword = null;
    target.accountPaswordAgin = null;
    target.layMain = null;

    // Listeners are cleared before the view references are dropped, so the views no longer call
    // back into the activity.
    view2131624142.setOnClickListener(null);
    view2131624142 = null;
    view2131624260.setOnClickListener(null);
    view2131624260 = null;
    view2131624267.setOnClickListener(null);
    view2131624267 = null;
  }
}

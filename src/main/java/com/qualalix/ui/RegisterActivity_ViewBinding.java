/*
 * Connects a RegisterActivity to the views of its layout: the constructor fills eight activity
 * fields by id and puts click listeners on back, zhuce and login, and unbind undoes both in a
 * single pass. The layout must already be set on the window, because any missing id or any view of
 * the wrong type makes construction throw. The three clickable views are kept in fields of this
 * object only so that unbind can take their listeners off again. unbind may run once; a second
 * call throws.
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

/**
 * Binds RegisterActivity's layout views into its fields and routes clicks on back, zhuce and
 * login to onViewClicked. unbind releases all of them.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private RegisterActivity target;

  /**
   * Kept only so unbind can remove this view's listener. The same holds for the two fields below.
   */
  private View view2131624142;

  private View view2131624260;

  private View view2131624267;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's layout
    // is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, with this description in the message, if the id is missing or the view
    // is not of the given class. A layout change therefore fails at bind time instead of leaving a
    // null field.
    target.textSjhdl = Utils.findRequiredViewAsType(source, R.id.text_sjhdl, "field 'textSjhdl'", TextView.class);
    target.textSjhdl1 = Utils.findRequiredViewAsType(source, R.id.text_sjhdl1, "field 'textSjhdl1'", TextView.class);
    target.accountPhono = Utils.findRequiredViewAsType(source, R.id.account_phono, "field 'accountPhono'", EditText.class);
    target.accountYzm = Utils.findRequiredViewAsType(source, R.id.account_yzm, "field 'accountYzm'", EditText.class);
    target.accountPasswordView = Utils.findRequiredViewAsType(source, R.id.account_password_view, "field 'accountPasswordView'", TextView.class);
    target.accountPasword = Utils.findRequiredViewAsType(source, R.id.account_pasword, "field 'accountPasword'", EditText.class);
    target.accountPaswordAgin = Utils.findRequiredViewAsType(source, R.id.account_pasword_agin, "field 'accountPaswordAgin'", EditText.class);
    target.layMain = Utils.findRequiredViewAsType(source, R.id.lay_main, "field 'layMain'", LinearLayout.class);
    // back, zhuce and login have no field in the activity, so only a listener is attached. All
    // three call the same onViewClicked, which gets the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131624142 = view;
    // The debouncing listener drops a click that comes before the main thread has re-enabled it
    // after the previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuce, "method 'onViewClicked'");
    view2131624260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'onViewClicked'");
    view2131624267 = view;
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
    RegisterActivity target = this.target;
    // A repeated unbind is rejected, not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read null, so code that runs after unbind must not
    // touch them.
    target.textSjhdl = null;
    target.textSjhdl1 = null;
    target.accountPhono = null;
    target.accountYzm = null;
    target.accountPasswordView = null;
    target.accountPasword = null;
    target.accountPaswordAgin = null;
    target.layMain = null;

    // Removing the listeners stops the views from holding the anonymous classes, which reference
    // the activity.
    view2131624142.setOnClickListener(null);
    view2131624142 = null;
    view2131624260.setOnClickListener(null);
    view2131624260 = null;
    view2131624267.setOnClickListener(null);
    view2131624267 = null;
  }
}

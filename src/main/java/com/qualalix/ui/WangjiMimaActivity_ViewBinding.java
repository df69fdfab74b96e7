/*
 * Wires a WangjiMimaActivity to its layout. The constructor looks up eight views by resource id,
 * stores them in the activity's fields, and attaches debounced click listeners to three views,
 * each of which forwards to the activity's onViewClicked(View). unbind undoes this by nulling the
 * fields and detaching the listeners, and it may run only once per binding. Each lookup throws if
 * the id is missing from the source tree or the view has another type.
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

public class WangjiMimaActivity_ViewBinding implements Unbinder {
  private WangjiMimaActivity target;

  /**
   * Each clicked view is kept only so unbind can remove its listener later.
   */
  private View view2131624153;

  private View view2131624142;

  private View view2131624260;

  @UiThread
  public WangjiMimaActivity_ViewBinding(WangjiMimaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WangjiMimaActivity_ViewBinding(final WangjiMimaActivity target, View source) {
    this.target = target;

    View view;
    target.textSjhdl1 = Utils.findRequiredViewAsType(source, R.id.text_sjhdl1, "field 'textSjhdl1'", TextView.class);
    target.textSjhdl = Utils.findRequiredViewAsType(source, R.id.text_sjhdl, "field 'textSjhdl'", TextView.class);
    target.accountPhono = Utils.findRequiredViewAsType(source, R.id.account_phono, "field 'accountPhono'", EditText.class);
    target.accountPhonoCancal = Utils.findRequiredViewAsType(source, R.id.account_phono_cancal, "field 'accountPhonoCancal'", ImageView.class);
    target.accountPassword = Utils.findRequiredViewAsType(source, R.id.account_password, "field 'accountPassword'", EditText.class);
    target.accountPasswordView = Utils.findRequiredViewAsType(source, R.id.account_password_view, "field 'accountPasswordView'", TextView.class);
    // next is both a bound field and a click source, so it is fetched once as a plain View, then
    // cast for the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    view2131624153 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layMain = Utils.findRequiredViewAsType(source, R.id.lay_main, "field 'layMain'", LinearLayout.class);
    // back and zhuce are bound for clicks only and get no activity field. All three listeners
    // share one handler, which has to tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131624142 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    WangjiMimaActivity target = this.target;
    // A second unbind throws instead of passing silently, because the view references below would
    // already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSjhdl1 = null;
    target.textSjhdl = null;
    target.accountPhono = null;
    target.accountPhonoCancal = null;
    target.accountPassword = null;
    target.accountPasswordView = null;
    target.next = null;
    target.layMain = null;

    // Detaching the listeners stops the views from keeping anonymous listeners that reference the
    // activity.
    view2131624153.setOnClickListener(null);
    view2131624153 = null;
    view2131624142.setOnClickListener(null);
    view2131624142 = null;
    view2131624260.setOnClickListener(null);
    view2131624260 = null;
  }
}

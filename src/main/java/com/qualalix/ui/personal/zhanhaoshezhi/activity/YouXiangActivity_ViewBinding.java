/*
 * Connects YouXiangActivity's youxiang, yanzhenma and huoquyanzhenma fields to layout views and
 * routes clicks on huoquyanzhenma, back and queding to onViewClicked. Each clicked view is stored
 * so unbind can remove its listener. back and queding have no matching field, so they are looked
 * up only to attach listeners. unbind clears the three fields and three listeners and throws on a
 * repeated call.
 */
package com.qualalix.ui.personal.zhanhaoshezhi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;

public class YouXiangActivity_ViewBinding implements Unbinder {
  private YouXiangActivity target;

  private View huoquyanzhenmaClick;

  private View backClick;

  private View quedingClick;

  @UiThread
  public YouXiangActivity_ViewBinding(YouXiangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouXiangActivity_ViewBinding(final YouXiangActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run against source; a missing id or a wrong widget type makes the whole construction
    // fail with IllegalStateException.
    target.youxiang = Utils.findRequiredViewAsType(source, R.id.youxiang, "field 'youxiang'", EditText.class);
    target.yanzhenma = Utils.findRequiredViewAsType(source, R.id.yanzhenma, "field 'yanzhenma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.huoquyanzhenma, "field 'huoquyanzhenma' and method 'onViewClicked'");
    // huoquyanzhenma is both a field and a click target, so the view found once is cast for the
    // field and reused for the listener.
    target.huoquyanzhenma = Utils.castView(view, R.id.huoquyanzhenma, "field 'huoquyanzhenma'", TextView.class);
    huoquyanzhenmaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back has no field in the activity, so findRequiredView is used without a cast.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.queding, "method 'onViewClicked'");
    quedingClick = view;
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
    YouXiangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.youxiang = null;
    target.yanzhenma = null;
    target.huoquyanzhenma = null;

    // The stored view references still allow listener removal here, even though target's fields
    // were already nulled above.
    huoquyanzhenmaClick.setOnClickListener(null);
    huoquyanzhenmaClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    quedingClick.setOnClickListener(null);
    quedingClick = null;
  }
}

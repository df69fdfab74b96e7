/*
 * Wires YonXiangXiDiZhiActivity's back, tishi, queding and shuru fields to layout views and sends
 * clicks on back and queding to onViewClicked. For the two clickable views, one lookup serves both
 * the field and the listener, and castView checks the widget type. unbind nulls the four fields,
 * removes both listeners, and refuses a second call.
 */
package com.qualalix.ui.personal.zhanhaoshezhi.activity;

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

public class YonXiangXiDiZhiActivity_ViewBinding implements Unbinder {
  private YonXiangXiDiZhiActivity target;

  private View backClick;

  private View quedingClick;

  @UiThread
  public YonXiangXiDiZhiActivity_ViewBinding(YonXiangXiDiZhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YonXiangXiDiZhiActivity_ViewBinding(final YonXiangXiDiZhiActivity target, View source) {
    this.target = target;

    View view;
    // The description names both uses, so a missing id reports the field and the handler in the
    // exception.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView throws IllegalStateException if the found view is not a LinearLayout.
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.queding, "field 'queding' and method 'onViewClicked'");
    target.queding = Utils.castView(view, R.id.queding, "field 'queding'", TextView.class);
    quedingClick = view;
    // This listener sits on the same view the activity's watcher enables and disables, so a
    // disabled queding produces no clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shuru = Utils.findRequiredViewAsType(source, R.id.shuru, "field 'shuru'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YonXiangXiDiZhiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the null check above rejects any later call.
    this.target = null;

    target.back = null;
    target.tishi = null;
    target.queding = null;
    target.shuru = null;

    backClick.setOnClickListener(null);
    backClick = null;
    quedingClick.setOnClickListener(null);
    quedingClick = null;
  }
}

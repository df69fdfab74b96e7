/*
 * Wires the back and agreement-entry views of the settle-in start screen to
 * RuZhuShenQingActivity.onViewClicked, which tells them apart by view id, and undoes that on
 * unbind.
 */
package com.qualalix.ui.ruzhu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;

public class RuZhuShenQingActivity_ViewBinding implements Unbinder {
  private RuZhuShenQingActivity target;

  private View backClick;

  private View qiyeruzhuClick;

  @UiThread
  public RuZhuShenQingActivity_ViewBinding(RuZhuShenQingActivity target) {
    // With no root given, the ids are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RuZhuShenQingActivity_ViewBinding(final RuZhuShenQingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClick = view;
    // Debouncing drops a tap that follows another too closely, so a double tap opens one agreement
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiyeruzhu, "method 'onViewClicked'");
    qiyeruzhuClick = view;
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
    RuZhuShenQingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer refer to the activity.
    backClick.setOnClickListener(null);
    backClick = null;
    qiyeruzhuClick.setOnClickListener(null);
    qiyeruzhuClick = null;
  }
}

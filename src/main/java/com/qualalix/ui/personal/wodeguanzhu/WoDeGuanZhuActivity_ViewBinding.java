/*
 * Binds WoDeGuanZhuActivity's back LinearLayout and sends its clicks to onViewClicked through a
 * DebouncingOnClickListener, which drops rapid repeat taps. unbind reverses both steps, once.
 */
package com.qualalix.ui.personal.wodeguanzhu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;

public class WoDeGuanZhuActivity_ViewBinding implements Unbinder {
  private WoDeGuanZhuActivity target;

  /**
   * Kept so unbind can remove the listener even after target.back has been nulled.
   */
  private View backClick;

  @UiThread
  public WoDeGuanZhuActivity_ViewBinding(WoDeGuanZhuActivity target) {
    // Searches the window's decor view, so it only works once the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WoDeGuanZhuActivity_ViewBinding(final WoDeGuanZhuActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WoDeGuanZhuActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;

    backClick.setOnClickListener(null);
    backClick = null;
  }
}

/*
 * Connects the activity's annotated fields and its back click handler to views in a layout, and
 * undoes this in unbind. The one-argument constructor searches the window's decor view. A missing
 * id makes the lookup throw an exception that names the field.
 */
package com.qualalix.ui.personal.wodefensi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;

public class WoDeFenSiActivity_ViewBinding implements Unbinder {
  private WoDeFenSiActivity target;

  private View backButtonView;

  @UiThread
  public WoDeFenSiActivity_ViewBinding(WoDeFenSiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WoDeFenSiActivity_ViewBinding(final WoDeFenSiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backButtonView = view;
    // The listener is debounced, so rapid repeat taps do not call onViewClicked several times in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tablay = Utils.findRequiredViewAsType(source, R.id.tablay, "field 'tablay'", TabLayout.class);
    target.vievpergar = Utils.findRequiredViewAsType(source, R.id.vievpergar, "field 'vievpergar'", ViewPager.class);
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
  }

  /**
   * This can run only once: the target is cleared first, so a second call throws. The back view is
   * kept in its own field so that its click listener can still be removed after the activity's
   * fields are nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    WoDeFenSiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tablay = null;
    target.vievpergar = null;
    target.v1 = null;
    target.v2 = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}

/*
 * Wires XianshimianfeiActivity's annotated fields and its back-click handler to views found by id,
 * and undoes that wiring on unbind. The constructor assigns each field and installs the click
 * listener. unbind clears them and can succeed only once per instance.
 */
package com.qualalix.ui.xianshimianfei;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class XianshimianfeiActivity_ViewBinding implements Unbinder {
  private XianshimianfeiActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was installed on.
   */
  private View backView;

  @UiThread
  public XianshimianfeiActivity_ViewBinding(XianshimianfeiActivity target) {
    // Searches the activity's whole window, so the ids must exist somewhere in the layout set on
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XianshimianfeiActivity_ViewBinding(final XianshimianfeiActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the description names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vievpergar, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XianshimianfeiActivity target = this.target;
    // Nulling target marks the binding as cleared, so a second unbind fails here instead of
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.magicIndicator = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

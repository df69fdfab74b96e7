/*
 * Connects XianshimiaoshaActivity's fields to views in its layout and routes taps on the back view
 * to onViewClicked. The one-argument constructor looks up views under the window's decor view.
 * Each lookup goes through Utils and is required, and the back view is kept so unbind can detach
 * its listener. unbind clears every bound field and works once; a second call throws
 * IllegalStateException.
 */
package com.qualalix.ui.xianshimiaosha;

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

public class XianshimiaoshaActivity_ViewBinding implements Unbinder {
  private XianshimiaoshaActivity target;

  private View view2131624142;

  @UiThread
  public XianshimiaoshaActivity_ViewBinding(XianshimiaoshaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XianshimiaoshaActivity_ViewBinding(final XianshimiaoshaActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131624142 = view;
    // DebouncingOnClickListener ignores taps that follow too closely, so a quick double tap does
    // not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vievpergar, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XianshimiaoshaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.magicIndicator = null;
    target.viewPager = null;

    // The listener is removed through the stored view because target.back has already been set to
    // null above.
    view2131624142.setOnClickListener(null);
    view2131624142 = null;
  }
}

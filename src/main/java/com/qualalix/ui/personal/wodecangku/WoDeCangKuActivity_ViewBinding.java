/*
 * Binds the activity's views by id from a root view (the window's decor view by default) and fails
 * fast when a required view is missing. It also wires the back view's click to onViewClicked.
 * unbind undoes all of this and can run only once, because a second call finds target cleared and
 * throws.
 */
package com.qualalix.ui.personal.wodecangku;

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

public class WoDeCangKuActivity_ViewBinding implements Unbinder {
  private WoDeCangKuActivity target;

  /**
   * Holds the clickable view so unbind can still detach its listener after the activity's field
   * has been set to null.
   */
  private View view2131624142;

  @UiThread
  public WoDeCangKuActivity_ViewBinding(WoDeCangKuActivity target) {
    // The decor view is the root so any id in the activity's whole window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WoDeCangKuActivity_ViewBinding(final WoDeCangKuActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131624142 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls finish once.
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

  @Override
  @CallSuper
  public void unbind() {
    WoDeCangKuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind fails at the check above.
    this.target = null;

    target.back = null;
    target.tablay = null;
    target.vievpergar = null;
    target.v1 = null;
    target.v2 = null;

    view2131624142.setOnClickListener(null);
    view2131624142 = null;
  }
}

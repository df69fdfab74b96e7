/*
 * Fills TiXianJiLuActivity's back, tab, pager and indicator fields from its layout and routes
 * clicks on back to the activity's no-argument onViewClicked. unbind clears the fields and the
 * back listener, and it may run only once.
 */
package com.qualalix.ui.personal.caiwuguanli;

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

public class TiXianJiLuActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is nulled in unbind, and that null is how a second unbind call is
   * detected.
   */
  private TiXianJiLuActivity target;

  private View backClickView;

  @UiThread
  public TiXianJiLuActivity_ViewBinding(TiXianJiLuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianJiLuActivity_ViewBinding(final TiXianJiLuActivity target, View source) {
    this.target = target;

    View view;
    // back is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tablay = Utils.findRequiredViewAsType(source, R.id.tablay, "field 'tablay'", TabLayout.class);
    target.vievpergar = Utils.findRequiredViewAsType(source, R.id.vievpergar, "field 'vievpergar'", ViewPager.class);
    // The indicators are plain View fields, so they are stored without a type cast.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianJiLuActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tablay = null;
    target.vievpergar = null;
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;

    // Removing the listener stops the view from holding the anonymous listener, which references
    // the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}

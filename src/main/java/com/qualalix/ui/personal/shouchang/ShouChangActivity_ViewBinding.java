/*
 * ButterKnife binding for ShouChangActivity: it looks up each required view by id under a root
 * view and assigns it to the activity's fields. It also routes back-button clicks through a
 * debouncing listener to onViewClicked. unbind nulls those fields and detaches the listener, and
 * it can run only once.
 */
package com.qualalix.ui.personal.shouchang;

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

public class ShouChangActivity_ViewBinding implements Unbinder {
  private ShouChangActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener after the activity's field has
   * been nulled.
   */
  private View view2131624142;

  @UiThread
  public ShouChangActivity_ViewBinding(ShouChangActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouChangActivity_ViewBinding(final ShouChangActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131624142 = view;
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
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
    target.v4 = Utils.findRequiredView(source, R.id.v4, "field 'v4'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouChangActivity target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tablay = null;
    target.vievpergar = null;
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;
    target.v4 = null;

    view2131624142.setOnClickListener(null);
    view2131624142 = null;
  }
}

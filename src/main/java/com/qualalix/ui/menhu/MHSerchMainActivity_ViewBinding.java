/*
 * Binds MHSerchMainActivity's fields to views found by id under a root view. Back-button clicks go
 * to the no-argument onViewClicked through a debouncing listener. Only the back view is kept,
 * because its listener is the one unbind must clear; the tab layout, pager, query text and four
 * underline views are just assigned. Each lookup fails when the id is missing or the view type
 * does not match.
 */
package com.qualalix.ui.menhu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;

public class MHSerchMainActivity_ViewBinding implements Unbinder {
  private MHSerchMainActivity target;

  private View view2131624142;

  @UiThread
  public MHSerchMainActivity_ViewBinding(MHSerchMainActivity target) {
    // Using the decor view as root requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MHSerchMainActivity_ViewBinding(final MHSerchMainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131624142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target method takes no view, so the clicked view p0 is ignored.
        target.onViewClicked();
      }
    });
    target.tablay = Utils.findRequiredViewAsType(source, R.id.tablay, "field 'tablay'", TabLayout.class);
    target.vievpergar = Utils.findRequiredViewAsType(source, R.id.vievpergar, "field 'vievpergar'", ViewPager.class);
    target.serchContext = Utils.findRequiredViewAsType(source, R.id.serch_context, "field 'serchContext'", TextView.class);
    // The underlines are bound as plain View without a cast, so any view type in the layout fits.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
    target.v4 = Utils.findRequiredView(source, R.id.v4, "field 'v4'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MHSerchMainActivity target = this.target;
    // A second unbind throws, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tablay = null;
    target.vievpergar = null;
    target.serchContext = null;
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;
    target.v4 = null;

    // Removing the listener releases the activity reference it captured.
    view2131624142.setOnClickListener(null);
    view2131624142 = null;
  }
}

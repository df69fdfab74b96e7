/*
 * Connects WenZhangListActivity to its layout. The constructor finds each view by id under the
 * source view, casts it and assigns it to the activity's field, and attaches click listeners that
 * call the activity's onViewClicked methods. unbind reverses this by nulling those fields and
 * detaching the listeners, and may run only once.
 */
package com.qualalix.ui.wenzhang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;

public class WenZhangListActivity_ViewBinding implements Unbinder {
  private WenZhangListActivity target;

  /**
   * Clicked views are kept here so unbind can still remove their listeners after the activity
   * fields are cleared.
   */
  private View viewBack;

  private View viewSaixaun;

  private View viewZhiding;

  @UiThread
  public WenZhangListActivity_ViewBinding(WenZhangListActivity target) {
    // Uses the window's decor view as root, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WenZhangListActivity_ViewBinding(final WenZhangListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    viewBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on back reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layoutmain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutmain'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.tablay = Utils.findRequiredViewAsType(source, R.id.tablay, "field 'tablay'", TabLayout.class);
    target.tablay1 = Utils.findRequiredViewAsType(source, R.id.tablay1, "field 'tablay1'", TabLayout.class);
    target.recyclist = Utils.findRequiredViewAsType(source, R.id.recyclist, "field 'recyclist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.saixaun, "field 'saixaun' and method 'onViewClicked'");
    target.saixaun = Utils.castView(view, R.id.saixaun, "field 'saixaun'", TextView.class);
    viewSaixaun = view;
    // saixaun and zhiding both route to onViewClicked(View), which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scollView = Utils.findRequiredViewAsType(source, R.id.scollview, "field 'scollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.zhiding, "field 'zhiding' and method 'onViewClicked'");
    target.zhiding = Utils.castView(view, R.id.zhiding, "field 'zhiding'", ImageView.class);
    viewZhiding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nodatalay = Utils.findRequiredViewAsType(source, R.id.nodatalay, "field 'nodatalay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WenZhangListActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.layoutmain = null;
    target.banner = null;
    target.tablay = null;
    target.tablay1 = null;
    target.recyclist = null;
    target.saixaun = null;
    target.scollView = null;
    target.zhiding = null;
    target.nodatalay = null;

    // Listeners are removed so these views no longer keep references to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSaixaun.setOnClickListener(null);
    viewSaixaun = null;
    viewZhiding.setOnClickListener(null);
    viewZhiding = null;
  }
}

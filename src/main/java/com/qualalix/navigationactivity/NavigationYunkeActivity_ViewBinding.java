/*
 * Looks up the views of a NavigationYunkeActivity under a root view with Butter Knife's Utils,
 * assigns them to the activity's fields, and routes clicks on saixaun, zhiding and back to the
 * activity's single onViewClicked method. The constructor must run after the activity's layout is
 * in place, because each required lookup throws if its id is absent. unbind undoes the work once:
 * it clears the activity fields, detaches the three click listeners and drops the held views, and
 * a second call throws.
 */
package com.qualalix.navigationactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NavigationYunkeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private NavigationYunkeActivity target;

  /**
   * view2131624142 holds the back view, which has no activity field, so that unbind can still
   * reach it to remove its listener.
   */
  private View view2131624142;

  /**
   * view2131624241 and view2131624242 hold the saixaun and zhiding views, because unbind nulls the
   * activity's fields before it removes listeners.
   */
  private View view2131624241;

  private View view2131624242;

  /**
   * Uses the decor view as the root, so the whole window hierarchy is searched.
   */
  @UiThread
  public NavigationYunkeActivity_ViewBinding(NavigationYunkeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NavigationYunkeActivity_ViewBinding(final NavigationYunkeActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tablay = Utils.findRequiredViewAsType(source, R.id.tablay, "field 'tablay'", TabLayout.class);
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.saixaun, "field 'saixaun' and method 'onViewClicked'");
    target.saixaun = Utils.castView(view, R.id.saixaun, "field 'saixaun'", TextView.class);
    view2131624241 = view;
    // The debouncing listener drops clicks on any debounced view until a re-enable step posted by
    // the accepted click runs on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhiding, "field 'zhiding' and method 'onViewClicked'");
    target.zhiding = Utils.castView(view, R.id.zhiding, "field 'zhiding'", ImageView.class);
    view2131624242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nodatalay = Utils.findRequiredViewAsType(source, R.id.nodatalay, "field 'nodatalay'", RelativeLayout.class);
    target.layoutmain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutmain'", RelativeLayout.class);
    // back is bound for its click only, and the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131624142 = view;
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
    NavigationYunkeActivity target = this.target;
    // Clearing this.target straight after this check makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tablay = null;
    target.recyc = null;
    target.refreshLayout = null;
    target.saixaun = null;
    target.zhiding = null;
    target.nodatalay = null;
    target.layoutmain = null;

    // Removing the listeners leaves the views without anonymous listeners that capture the
    // activity.
    view2131624241.setOnClickListener(null);
    view2131624241 = null;
    view2131624242.setOnClickListener(null);
    view2131624242 = null;
    view2131624142.setOnClickListener(null);
    view2131624142 = null;
  }
}

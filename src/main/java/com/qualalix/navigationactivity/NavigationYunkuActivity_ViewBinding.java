/*
 * Finds the views of a NavigationYunkuActivity under a root view with Butter Knife's Utils, stores
 * them in the activity's fields and sends clicks on saixaun, zhiding and back to onViewClicked.
 * That method finishes the activity, opens the sort and filter popup or scrolls the list to the
 * top. The activity's layout must already be set when a constructor runs, because each required
 * lookup throws when its id is missing. unbind reverses the binding once: it nulls the fields,
 * removes the three listeners and releases the held views, and a second call throws
 * IllegalStateException.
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

public class NavigationYunkuActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already cleared.
   */
  private NavigationYunkuActivity target;

  /**
   * view2131624142 keeps the back view, which has no field in the activity, so that unbind can
   * still remove its click listener.
   */
  private View view2131624142;

  /**
   * view2131624241 and view2131624242 keep saixaun and zhiding because unbind nulls the activity's
   * fields before it removes listeners.
   */
  private View view2131624241;

  private View view2131624242;

  /**
   * Binds against the window's decor view, which covers the whole layout set by the activity.
   */
  @UiThread
  public NavigationYunkuActivity_ViewBinding(NavigationYunkuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NavigationYunkuActivity_ViewBinding(final NavigationYunkuActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tablay = Utils.findRequiredViewAsType(source, R.id.tablay, "field 'tablay'", TabLayout.class);
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.saixaun, "field 'saixaun' and method 'onViewClicked'");
    target.saixaun = Utils.castView(view, R.id.saixaun, "field 'saixaun'", TextView.class);
    view2131624241 = view;
    // Clicks on any debounced view are ignored until a re-enable step posted by the accepted click
    // runs on the main thread, so a quick double tap opens only one popup.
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
    // back gets a listener only; no activity field refers to it.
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
    NavigationYunkuActivity target = this.target;
    // Because target is cleared straight after this check, any later call fails here.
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

    // Detaching the listeners leaves the views without the anonymous listeners that reference the
    // activity.
    view2131624241.setOnClickListener(null);
    view2131624241 = null;
    view2131624242.setOnClickListener(null);
    view2131624242 = null;
    view2131624142.setOnClickListener(null);
    view2131624142 = null;
  }
}

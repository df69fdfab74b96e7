/*
 * Binds views of MenHuListActivity's layout to the activity's fields through ButterKnife's Utils
 * lookups, and connects three of them to its click handlers. The constructor finds, casts and
 * stores each required view. unbind then nulls those fields and detaches the listeners, so unbind
 * may run only once and only after construction.
 */
package com.qualalix.ui.menhu;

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

public class MenHuListActivity_ViewBinding implements Unbinder {
  private MenHuListActivity target;

  /**
   * Kept so unbind can remove this view's click listener after the activity's own field has been
   * cleared; the same holds for saixaunView and zhidingView.
   */
  private View backView;

  private View saixaunView;

  private View zhidingView;

  @UiThread
  public MenHuListActivity_ViewBinding(MenHuListActivity target) {
    // Searches under the window's decor view, so the activity's content view must already be set,
    // or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenHuListActivity_ViewBinding(final MenHuListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent,
    // and castView throws when the view is not a LinearLayout, so a layout mismatch fails here at
    // binding time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    // The debouncing listener ignores clicks that come before it re-arms, so a quick double tap
    // runs the handler once. back calls the no-argument onViewClicked, while saixaun and zhiding
    // pass the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    saixaunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scollView = Utils.findRequiredViewAsType(source, R.id.scollview, "field 'scollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.zhiding, "field 'zhiding' and method 'onViewClicked'");
    target.zhiding = Utils.castView(view, R.id.zhiding, "field 'zhiding'", ImageView.class);
    zhidingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nodatalay = Utils.findRequiredViewAsType(source, R.id.nodatalay, "field 'nodatalay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenHuListActivity target = this.target;
    // A second call finds target already null and throws.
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

    // Each anonymous listener holds the captured activity, so clearing them lets these views stop
    // referencing it.
    backView.setOnClickListener(null);
    backView = null;
    saixaunView.setOnClickListener(null);
    saixaunView = null;
    zhidingView.setOnClickListener(null);
    zhidingView = null;
  }
}

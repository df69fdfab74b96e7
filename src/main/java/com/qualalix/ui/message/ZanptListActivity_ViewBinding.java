/*
 * Connects ZanptListActivity's annotated view fields and its back-button click handler, and
 * releases them again in unbind. The constructor looks up each required view under the source view
 * and fails if an id is missing or has the wrong type. After unbind clears target, a second unbind
 * throws.
 */
package com.qualalix.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZanptListActivity_ViewBinding implements Unbinder {
  private ZanptListActivity target;

  private View view2131624142;

  @UiThread
  public ZanptListActivity_ViewBinding(ZanptListActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZanptListActivity_ViewBinding(final ZanptListActivity target, View source) {
    this.target = target;

    View view;
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nodatalay = Utils.findRequiredViewAsType(source, R.id.nodatalay, "field 'nodatalay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // Kept so that unbind can detach the click listener from the back view.
    view2131624142 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so onViewClicked
    // runs once for a rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZanptListActivity target = this.target;
    // target is nulled below, so this guard makes a second unbind fail loudly instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding views after unbinding.
    target.recyc = null;
    target.refreshLayout = null;
    target.nodatalay = null;

    view2131624142.setOnClickListener(null);
    view2131624142 = null;
  }
}

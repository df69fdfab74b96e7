/*
 * Binds ZanListActivity's list, refresh layout and empty placeholder by id into its fields and
 * wires the back view's clicks to onViewClicked. unbind nulls all three fields and removes the
 * listener, and may be called once.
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

public class ZanListActivity_ViewBinding implements Unbinder {
  private ZanListActivity target;

  /**
   * Reference to the back view, kept so unbind can detach its listener.
   */
  private View view2131624142;

  @UiThread
  public ZanListActivity_ViewBinding(ZanListActivity target) {
    // The one-argument form binds against the activity's decor view, covering its whole inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZanListActivity_ViewBinding(final ZanListActivity target, View source) {
    this.target = target;

    View view;
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // nodatalay is required like the other views, so a layout lacking that id fails here rather
    // than later in the activity's setVisibility calls.
    target.nodatalay = Utils.findRequiredViewAsType(source, R.id.nodatalay, "field 'nodatalay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131624142 = view;
    // Debounced so rapid repeat taps on back do not call onViewClicked several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZanListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above and throw.
    this.target = null;

    target.recyc = null;
    target.refreshLayout = null;
    target.nodatalay = null;

    view2131624142.setOnClickListener(null);
    view2131624142 = null;
  }
}

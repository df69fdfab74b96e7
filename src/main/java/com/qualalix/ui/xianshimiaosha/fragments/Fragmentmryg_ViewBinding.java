/*
 * Looks up refreshLayout and recyc under source by id for a Fragmentmryg, stores them in its
 * fields, and unbind reverses this once. In unbind, target is nulled before its fields are
 * cleared, so a second call finds null and throws instead of clearing twice.
 */
package com.qualalix.ui.xianshimiaosha.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualalix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Fragmentmryg_ViewBinding implements Unbinder {
  private Fragmentmryg target;

  @UiThread
  public Fragmentmryg_ViewBinding(Fragmentmryg target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragmentmryg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyc = null;
  }
}

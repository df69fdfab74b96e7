/*
 * Fills three fields of a Fragmentzzms with views found under source by id, each cast to its
 * declared type, and clears them again on unbind.
 */
package com.qualalix.ui.xianshimiaosha.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualalix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Fragmentzzms_ViewBinding implements Unbinder {
  private Fragmentzzms target;

  @UiThread
  public Fragmentzzms_ViewBinding(Fragmentzzms target, View source) {
    this.target = target;

    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // tixing must be a LinearLayout in the layout, and a view of any other type under that id
    // makes the lookup throw.
    target.tixing = Utils.findRequiredViewAsType(source, R.id.tixing, "field 'tixing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragmentzzms target = this.target;
    // this.target serves as the bound flag: null means the bindings are already cleared, so a
    // repeated unbind throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyc = null;
    target.refreshLayout = null;
    target.tixing = null;
  }
}

/*
 * Binds the fragment's three view fields to views found by id in the inflated layout, and clears
 * them again on unbind. The constructor fills recyc, refreshLayout and tixing; unbind sets them to
 * null and may run only once.
 */
package com.qualalix.ui.xianshimianfei.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualalix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Fragmentjsmf_ViewBinding implements Unbinder {
  private Fragmentjsmf target;

  @UiThread
  public Fragmentjsmf_ViewBinding(Fragmentjsmf target, View source) {
    this.target = target;

    // Fails with an error naming the field when the id is absent or the view has a different type.
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tixing = Utils.findRequiredViewAsType(source, R.id.tixing, "field 'tixing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragmentjsmf target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyc = null;
    target.refreshLayout = null;
    target.tixing = null;
  }
}

/*
 * Connects MHFragmentWenz's three view fields to views in the inflated layout and clears them
 * again. The constructor finds refreshLayout, recyc and nodatalay by id and type. Each lookup
 * throws if the view is missing or has another class. unbind sets those fields back to null and
 * may run only once for each binding.
 */
package com.qualalix.ui.menhu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualalix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MHFragmentWenz_ViewBinding implements Unbinder {
  private MHFragmentWenz target;

  @UiThread
  public MHFragmentWenz_ViewBinding(MHFragmentWenz target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.nodatalay = Utils.findRequiredViewAsType(source, R.id.nodatalay, "field 'nodatalay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MHFragmentWenz target = this.target;
    // A repeated unbind throws. The target is copied to a local and the field cleared first, then
    // the fragment's view fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyc = null;
    target.nodatalay = null;
  }
}

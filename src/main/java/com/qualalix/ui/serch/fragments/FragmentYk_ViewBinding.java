/*
 * Binds FragmentYk's refreshLayout, recyc and nodatalay fields to the views found in its layout,
 * and sets all three back to null on unbind.
 */
package com.qualalix.ui.serch.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualalix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentYk_ViewBinding implements Unbinder {
  private FragmentYk target;

  /**
   * Each lookup throws an exception naming the field when its view id is missing from source or
   * has another type.
   */
  @UiThread
  public FragmentYk_ViewBinding(FragmentYk target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.nodatalay = Utils.findRequiredViewAsType(source, R.id.nodatalay, "field 'nodatalay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentYk target = this.target;
    // The first unbind clears target, so a second call finds it null and throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyc = null;
    target.nodatalay = null;
  }
}

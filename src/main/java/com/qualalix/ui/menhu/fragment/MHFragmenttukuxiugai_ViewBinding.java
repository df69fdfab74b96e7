/*
 * Assigns the fragment's three view fields from views found by id in the inflated layout, and
 * clears them again on unbind. Utils.findRequiredViewAsType throws if a view is missing or has
 * another type. unbind works only once; a second call throws IllegalStateException.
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

public class MHFragmenttukuxiugai_ViewBinding implements Unbinder {
  private MHFragmenttukuxiugai target;

  @UiThread
  public MHFragmenttukuxiugai_ViewBinding(MHFragmenttukuxiugai target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.nodatalay = Utils.findRequiredViewAsType(source, R.id.nodatalay, "field 'nodatalay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MHFragmenttukuxiugai target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind call fail the null check above.
    this.target = null;

    target.refreshLayout = null;
    target.recyc = null;
    target.nodatalay = null;
  }
}

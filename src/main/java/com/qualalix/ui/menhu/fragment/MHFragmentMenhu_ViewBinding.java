/*
 * Connects MHFragmentMenhu's three view fields to views in the inflated layout and clears them
 * again. The constructor looks up refreshLayout, recyc and nodatalay by id. Each lookup fails with
 * an exception if the view is missing or of the wrong type. unbind sets those fields back to null
 * and may run only once per binding.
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

public class MHFragmentMenhu_ViewBinding implements Unbinder {
  private MHFragmentMenhu target;

  @UiThread
  public MHFragmentMenhu_ViewBinding(MHFragmentMenhu target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.nodatalay = Utils.findRequiredViewAsType(source, R.id.nodatalay, "field 'nodatalay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MHFragmentMenhu target = this.target;
    // A second unbind throws. The target is copied to a local and the field cleared before the
    // fragment's view fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyc = null;
    target.nodatalay = null;
  }
}

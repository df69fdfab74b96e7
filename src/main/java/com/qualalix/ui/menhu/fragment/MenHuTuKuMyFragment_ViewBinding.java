/*
 * Fills MenHuTuKuMyFragment's recyclerView and nodatalay from the source view, and nulls both in
 * unbind(), which may run only once per binding.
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

/**
 * Binds the views of MenHuTuKuMyFragment. findRequiredViewAsType throws if a view is missing or has another type.
 */
public class MenHuTuKuMyFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind(); a later call sees null and throws instead of clearing twice.
   */
  private MenHuTuKuMyFragment target;

  @UiThread
  public MenHuTuKuMyFragment_ViewBinding(MenHuTuKuMyFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // nodatalay must be a RelativeLayout in the layout, or this lookup throws while the fragment's
    // view is being created.
    target.nodatalay = Utils.findRequiredViewAsType(source, R.id.nodatalay, "field 'nodatalay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenHuTuKuMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nodatalay = null;
  }
}

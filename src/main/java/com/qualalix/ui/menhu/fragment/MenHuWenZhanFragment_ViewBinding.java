/*
 * Sets MenHuWenZhanFragment's recyclerView from the recycler_view id under source, and clears it
 * in unbind(), which may run only once.
 */
package com.qualalix.ui.menhu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualalix.R;

/**
 * Binds the views of MenHuWenZhanFragment. findRequiredViewAsType throws if a view is missing or has another type.
 */
public class MenHuWenZhanFragment_ViewBinding implements Unbinder {
  /**
   * The null check in unbind() relies on this being cleared there, so a repeated unbind() throws
   * rather than passing silently.
   */
  private MenHuWenZhanFragment target;

  @UiThread
  public MenHuWenZhanFragment_ViewBinding(MenHuWenZhanFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenHuWenZhanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

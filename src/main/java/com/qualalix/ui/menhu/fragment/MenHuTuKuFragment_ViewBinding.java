/*
 * Sets MenHuTuKuFragment's recyclerView from the recycler_view id under the given source view, and
 * clears it again in unbind(), which may run only once.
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
 * Binds the views of MenHuTuKuFragment. findRequiredViewAsType throws if a view is missing or has another type.
 */
public class MenHuTuKuFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); that null is what makes a second unbind()
   * throw.
   */
  private MenHuTuKuFragment target;

  @UiThread
  public MenHuTuKuFragment_ViewBinding(MenHuTuKuFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenHuTuKuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

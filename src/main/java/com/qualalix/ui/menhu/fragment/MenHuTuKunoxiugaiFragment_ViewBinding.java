/*
 * Fills MenHuTuKunoxiugaiFragment's recyclerView and nodatalay from the source view with required,
 * type-checked lookups, and nulls them in unbind(), which may run only once per binding.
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
 * Binds the views of MenHuTuKunoxiugaiFragment. findRequiredViewAsType throws if a view is missing or has another type.
 */
public class MenHuTuKunoxiugaiFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and the first unbind(); null marks a cleared binding.
   */
  private MenHuTuKunoxiugaiFragment target;

  @UiThread
  public MenHuTuKunoxiugaiFragment_ViewBinding(MenHuTuKunoxiugaiFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Both ids must exist under source with these exact classes, or construction fails before the
    // fragment can use either field.
    target.nodatalay = Utils.findRequiredViewAsType(source, R.id.nodatalay, "field 'nodatalay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenHuTuKunoxiugaiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nodatalay = null;
  }
}

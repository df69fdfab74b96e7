/*
 * Binds FragmentNavigation's RecyclerView: the constructor looks it up by R.id.resyclerview in the
 * given view and assigns it to the target's field, and unbind clears that field and drops the
 * target.
 */
package com.qualalix.ui.manifragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualalix.R;

public class FragmentNavigation_ViewBinding implements Unbinder {
  private FragmentNavigation target;

  @UiThread
  public FragmentNavigation_ViewBinding(FragmentNavigation target, View source) {
    this.target = target;

    // ButterKnife throws if the view is missing or is not a RecyclerView.
    target.resyclerview = Utils.findRequiredViewAsType(source, R.id.resyclerview, "field 'resyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentNavigation target = this.target;
    // A second unbind call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resyclerview = null;
  }
}

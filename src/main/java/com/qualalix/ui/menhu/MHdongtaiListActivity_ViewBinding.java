/*
 * Connects an MHdongtaiListActivity to its layout. The constructor finds the list and empty-state
 * views by id, stores them in the activity's fields, and sends taps on the back view to
 * onViewClicked. unbind reverses all of this and may be called only once for each binding.
 */
package com.qualalix.ui.menhu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;

public class MHdongtaiListActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MHdongtaiListActivity target;

  /**
   * Kept only so unbind can detach the click listener, since the activity has no field for the
   * back view.
   */
  private View backView;

  @UiThread
  public MHdongtaiListActivity_ViewBinding(MHdongtaiListActivity target) {
    // Uses the window's decor view as the root, so each bound id may sit anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MHdongtaiListActivity_ViewBinding(final MHdongtaiListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.nodatalay = Utils.findRequiredViewAsType(source, R.id.nodatalay, "field 'nodatalay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debounced listener drops a repeat tap that arrives before the previous one is handled,
    // so onViewClicked does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MHdongtaiListActivity target = this.target;
    // A repeated call finds target already cleared and stops here, before it can touch the
    // already-cleared backView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nodatalay = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Binds the list and empty-state views of MHzhaopingListActivity under a root view. It also sends
 * debounced taps on the back view to onViewClicked. unbind sets those fields to null and removes
 * the listener, and it may run only once, after the constructor has finished.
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

public class MHzhaopingListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as released.
   */
  private MHzhaopingListActivity target;

  /**
   * Kept so unbind can detach the listener, since the activity has no field for the back view.
   */
  private View backView;

  @UiThread
  public MHzhaopingListActivity_ViewBinding(MHzhaopingListActivity target) {
    // Looks up every id under the window's decor view, so the ids can be anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MHzhaopingListActivity_ViewBinding(final MHzhaopingListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.nodatalay = Utils.findRequiredViewAsType(source, R.id.nodatalay, "field 'nodatalay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // Debouncing stops a quick double tap from calling finish twice.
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
    MHzhaopingListActivity target = this.target;
    // A repeated call finds target null and fails here, before backView is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nodatalay = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Connects LiuYanActivity's @BindView fields and its back-button click to views found under a
 * source view, and undoes this in unbind. The one-argument constructor uses the window's decor
 * view as the source. findRequired calls fail if an id is missing from the layout. unbind may run
 * only once.
 */
package com.qualalix.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiuYanActivity_ViewBinding implements Unbinder {
  private LiuYanActivity target;

  /**
   * Kept so unbind can remove the click listener from the back view.
   */
  private View view2131624142;

  @UiThread
  public LiuYanActivity_ViewBinding(LiuYanActivity target) {
    // Looks up views from the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiuYanActivity_ViewBinding(final LiuYanActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is missing or has
    // the wrong type.
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131624142 = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks that arrive right after one
    // is handled.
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
    LiuYanActivity target = this.target;
    // A second call fails here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyc = null;
    target.refreshLayout = null;

    // Removing the listener lets the view stop holding on to the activity.
    view2131624142.setOnClickListener(null);
    view2131624142 = null;
  }
}

/*
 * ButterKnife binding for ShouDetailslistActivity: it finds the title, list and refresh layout by
 * id and assigns them to the activity. It sends back-button clicks through a debouncing listener
 * to onViewClicked. unbind nulls those fields and removes the listener, and it may be called only
 * once.
 */
package com.qualalix.ui.personal.shouchang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShouDetailslistActivity_ViewBinding implements Unbinder {
  private ShouDetailslistActivity target;

  /**
   * The back view has no field in the activity, so this reference is the only way unbind can reach
   * it to clear its listener.
   */
  private View view2131624142;

  @UiThread
  public ShouDetailslistActivity_ViewBinding(ShouDetailslistActivity target) {
    // Binds against the window's decor view, so every id in the inflated layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouDetailslistActivity_ViewBinding(final ShouDetailslistActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The back view is looked up only as a click target; it still must exist in the layout, or
    // findRequiredView throws.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131624142 = view;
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
    ShouDetailslistActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyc = null;
    target.refreshLayout = null;

    view2131624142.setOnClickListener(null);
    view2131624142 = null;
  }
}

/*
 * Connects PTLiuYanActivity to its layout. The constructor stores the list and refresh views,
 * found by id, in the activity's fields and routes back-view clicks to onViewClicked. unbind
 * reverses all of this and may run only once.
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

public class PTLiuYanActivity_ViewBinding implements Unbinder {
  private PTLiuYanActivity target;

  /**
   * Held so unbind can detach the click listener from the back view.
   */
  private View view2131624142;

  @UiThread
  public PTLiuYanActivity_ViewBinding(PTLiuYanActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PTLiuYanActivity_ViewBinding(final PTLiuYanActivity target, View source) {
    this.target = target;

    View view;
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131624142 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // trigger onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PTLiuYanActivity target = this.target;
    // A second unbind throws, since target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyc = null;
    target.refreshLayout = null;

    view2131624142.setOnClickListener(null);
    view2131624142 = null;
  }
}

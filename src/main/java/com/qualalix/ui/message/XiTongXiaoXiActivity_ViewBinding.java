/*
 * Binds XiTongXiaoXiActivity's list and refresh views by id into its fields and sends taps on the
 * back view to onViewClicked. unbind clears those fields and the listener and refuses to run
 * twice.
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

public class XiTongXiaoXiActivity_ViewBinding implements Unbinder {
  private XiTongXiaoXiActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back view and drop the reference.
   */
  private View view2131624142;

  @UiThread
  public XiTongXiaoXiActivity_ViewBinding(XiTongXiaoXiActivity target) {
    // Searching from the decor view covers every view the activity has inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiTongXiaoXiActivity_ViewBinding(final XiTongXiaoXiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so a mismatched layout fails at bind time.
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131624142 = view;
    // Debouncing keeps a burst of taps from calling onViewClicked repeatedly.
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
    XiTongXiaoXiActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyc = null;
    target.refreshLayout = null;

    view2131624142.setOnClickListener(null);
    view2131624142 = null;
  }
}

/*
 * Connects FragmentGuanZhu's view fields to views found under the given root and routes clicks on
 * lijidenglu to onViewClicked; unbind undoes both. Each lookup fails with the quoted field
 * description if the view is missing or has another type.
 */
package com.qualalix.ui.manifragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentGuanZhu_ViewBinding implements Unbinder {
  private FragmentGuanZhu target;

  /**
   * The login button is kept here so unbind can remove its click listener.
   */
  private View view2131624600;

  @UiThread
  public FragmentGuanZhu_ViewBinding(final FragmentGuanZhu target, View source) {
    this.target = target;

    View view;
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.lijidenglu, "field 'lijidenglu' and method 'onViewClicked'");
    target.lijidenglu = Utils.castView(view, R.id.lijidenglu, "field 'lijidenglu'", TextView.class);
    view2131624600 = view;
    // Clicks pass through ButterKnife's debouncing listener before they reach onViewClicked on the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.layNolofin = Utils.findRequiredViewAsType(source, R.id.lay_nolofin, "field 'layNolofin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentGuanZhu target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyc = null;
    target.refreshLayout = null;
    target.lijidenglu = null;
    target.layNolofin = null;

    view2131624600.setOnClickListener(null);
    view2131624600 = null;
  }
}

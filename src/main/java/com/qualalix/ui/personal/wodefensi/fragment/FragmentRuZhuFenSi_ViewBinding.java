/*
 * Connects FragmentRuZhuFenSi's five view fields to views in the inflated layout by id and routes
 * clicks on the add view to onViewClicked. A lookup fails with a message naming the field if a
 * view is missing or of the wrong type. unbind undoes both steps and may run only once per
 * binding.
 */
package com.qualalix.ui.personal.wodefensi.fragment;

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

public class FragmentRuZhuFenSi_ViewBinding implements Unbinder {
  private FragmentRuZhuFenSi target;

  /**
   * Kept so unbind can detach the click listener from the add view.
   */
  private View view7f0903d7;

  @UiThread
  public FragmentRuZhuFenSi_ViewBinding(final FragmentRuZhuFenSi target, View source) {
    this.target = target;

    View view;
    target.nameScj = Utils.findRequiredViewAsType(source, R.id.name_scj, "field 'nameScj'", TextView.class);
    target.namberScj = Utils.findRequiredViewAsType(source, R.id.namber_scj, "field 'namberScj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", TextView.class);
    view7f0903d7 = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentRuZhuFenSi target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameScj = null;
    target.namberScj = null;
    target.add = null;
    target.recyc = null;
    // After this the fragment's reply callbacks see refreshLayout as null.
    target.refreshLayout = null;

    view7f0903d7.setOnClickListener(null);
    view7f0903d7 = null;
  }
}

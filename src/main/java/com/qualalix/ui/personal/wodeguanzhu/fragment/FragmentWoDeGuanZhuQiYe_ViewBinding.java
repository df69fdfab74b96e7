/*
 * Binds the fragment's views for it: each required view is looked up by id in the inflated layout
 * and stored in the matching field, and add also gets a click listener that calls onViewClicked.
 * unbind reverses this by nulling those fields and removing the listener. A second unbind call
 * throws, because the first one drops the target reference.
 */
package com.qualalix.ui.personal.wodeguanzhu.fragment;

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

public class FragmentWoDeGuanZhuQiYe_ViewBinding implements Unbinder {
  private FragmentWoDeGuanZhuQiYe target;

  /**
   * Kept so unbind can detach the click listener after the fragment's add field is cleared.
   */
  private View addView;

  @UiThread
  public FragmentWoDeGuanZhuQiYe_ViewBinding(final FragmentWoDeGuanZhuQiYe target, View source) {
    this.target = target;

    View view;
    target.nameScj = Utils.findRequiredViewAsType(source, R.id.name_scj, "field 'nameScj'", TextView.class);
    target.namberScj = Utils.findRequiredViewAsType(source, R.id.namber_scj, "field 'namberScj'", TextView.class);
    // Fetched as a plain View first because the same view fills the add field and also receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", TextView.class);
    addView = view;
    // Butter Knife's debouncing listener drops repeated taps that arrive before the next frame, so
    // one quick double tap opens one dialog.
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
    FragmentWoDeGuanZhuQiYe target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.nameScj = null;
    target.namberScj = null;
    target.add = null;
    target.recyc = null;
    // After this the fragment's getdatas callbacks see a null refreshLayout and skip their UI
    // work.
    target.refreshLayout = null;

    addView.setOnClickListener(null);
    addView = null;
  }
}

package com.qualalix.ui.personal.shouchang.fragment;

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

/**
 * Connects the fragment's fields to views by id and wires the add click; holds the add view so
 * unbind can detach its listener.
 */
public class FragmentYunke_ViewBinding implements Unbinder {
  private FragmentYunke target;

  private View addView;

  @UiThread
  public FragmentYunke_ViewBinding(final FragmentYunke target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type.
    target.nameScj = Utils.findRequiredViewAsType(source, R.id.name_scj, "field 'nameScj'", TextView.class);
    target.namberScj = Utils.findRequiredViewAsType(source, R.id.namber_scj, "field 'namberScj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", TextView.class);
    addView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession.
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
    FragmentYunke target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameScj = null;
    target.namberScj = null;
    target.add = null;
    target.recyc = null;
    target.refreshLayout = null;

    // Detaching the listener stops the view from holding a reference back to the fragment.
    addView.setOnClickListener(null);
    addView = null;
  }
}

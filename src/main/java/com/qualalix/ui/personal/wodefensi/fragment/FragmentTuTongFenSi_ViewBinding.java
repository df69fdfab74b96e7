/*
 * Looks up FragmentTuTongFenSi's five view fields in the inflated layout by id, failing with a
 * message naming the field if a view is missing or of the wrong type. No click handlers are bound.
 * unbind clears the fields and may run only once.
 */
package com.qualalix.ui.personal.wodefensi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualalix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentTuTongFenSi_ViewBinding implements Unbinder {
  private FragmentTuTongFenSi target;

  @UiThread
  public FragmentTuTongFenSi_ViewBinding(FragmentTuTongFenSi target, View source) {
    this.target = target;

    // add is bound even though the fragment only hides it.
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
    target.nameScj = Utils.findRequiredViewAsType(source, R.id.name_scj, "field 'nameScj'", TextView.class);
    target.namberScj = Utils.findRequiredViewAsType(source, R.id.namber_scj, "field 'namberScj'", TextView.class);
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTuTongFenSi target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add = null;
    target.nameScj = null;
    target.namberScj = null;
    target.recyc = null;
    // Once refreshLayout is null, the fragment's reply callbacks check for it and skip their
    // refresh-layout calls.
    target.refreshLayout = null;
  }
}

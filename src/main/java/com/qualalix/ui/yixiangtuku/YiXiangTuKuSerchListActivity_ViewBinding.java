/*
 * Finds the search screen's views in the activity window and assigns them to its fields. The
 * serch_text and fabu views are not stored on the activity; they only get debounced click
 * listeners that call onViewClicked. This class keeps those two views itself so unbind can detach
 * their listeners. unbind nulls the bound fields and may run only once.
 */
package com.qualalix.ui.yixiangtuku;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YiXiangTuKuSerchListActivity_ViewBinding implements Unbinder {
  private YiXiangTuKuSerchListActivity target;

  private View serchTextView;

  private View fabuView;

  @UiThread
  public YiXiangTuKuSerchListActivity_ViewBinding(YiXiangTuKuSerchListActivity target) {
    // Uses the decor view as the lookup root, so it only works after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YiXiangTuKuSerchListActivity_ViewBinding(final YiXiangTuKuSerchListActivity target,
      View source) {
    this.target = target;

    View view;
    target.nodatalay = Utils.findRequiredViewAsType(source, R.id.nodatalay, "field 'nodatalay'", RelativeLayout.class);
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.serchcontext = Utils.findRequiredViewAsType(source, R.id.serch_context, "field 'serchcontext'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The description names only the method, because this view has no field on the activity.
    view = Utils.findRequiredView(source, R.id.serch_text, "method 'onViewClicked'");
    serchTextView = view;
    // A debounced listener folds quick repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabu, "method 'onViewClicked'");
    fabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YiXiangTuKuSerchListActivity target = this.target;
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nodatalay = null;
    target.recyc = null;
    target.serchcontext = null;
    target.refreshLayout = null;

    // Removes the listeners before dropping the references, so the views stop calling into the
    // activity.
    serchTextView.setOnClickListener(null);
    serchTextView = null;
    fabuView.setOnClickListener(null);
    fabuView = null;
  }
}

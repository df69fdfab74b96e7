/*
 * Connects a YiXiangTuKuListActivity to its layout: the constructor finds each view by id under a
 * source view and fills the activity's @BindView fields. It also attaches debouncing click
 * listeners to serch_image, serch_text and fabu, and all three call target.onViewClicked. Those
 * three views are also held here so unbind can detach their listeners, fabu included even though
 * the activity has no field for it. unbind clears everything and throws if called a second time.
 */
package com.qualalix.ui.yixiangtuku;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YiXiangTuKuListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already released.
   */
  private YiXiangTuKuListActivity target;

  private View viewSerchImage;

  private View viewSerchText;

  private View viewFabu;

  @UiThread
  public YiXiangTuKuListActivity_ViewBinding(YiXiangTuKuListActivity target) {
    // Searches from the window's decor view, so the activity's content must be set first or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YiXiangTuKuListActivity_ViewBinding(final YiXiangTuKuListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is missing or the view has
    // a different type.
    target.hlay = Utils.findRequiredViewAsType(source, R.id.hlay, "field 'hlay'", LinearLayout.class);
    target.nodatalay = Utils.findRequiredViewAsType(source, R.id.nodatalay, "field 'nodatalay'", RelativeLayout.class);
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.serchContext = Utils.findRequiredViewAsType(source, R.id.serch_context, "field 'serchContext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.serch_image, "field 'serchImage' and method 'onViewClicked'");
    target.serchImage = Utils.castView(view, R.id.serch_image, "field 'serchImage'", ImageView.class);
    viewSerchImage = view;
    // The debouncing listener ignores a second tap that arrives before the first one has finished,
    // so onViewClicked runs once per fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.serch_text, "field 'serchText' and method 'onViewClicked'");
    target.serchText = Utils.castView(view, R.id.serch_text, "field 'serchText'", TextView.class);
    viewSerchText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // fabu is bound to the click handler only, so its view is kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.fabu, "method 'onViewClicked'");
    viewFabu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YiXiangTuKuListActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hlay = null;
    target.nodatalay = null;
    target.recyc = null;
    target.refreshLayout = null;
    target.serchContext = null;
    target.serchImage = null;
    target.serchText = null;

    // The forwarding listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    viewSerchImage.setOnClickListener(null);
    viewSerchImage = null;
    viewSerchText.setOnClickListener(null);
    viewSerchText = null;
    viewFabu.setOnClickListener(null);
    viewFabu = null;
  }
}

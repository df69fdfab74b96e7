/*
 * Connects the comment activity's annotated fields to views found in its window, and routes clicks
 * on the back and publish views to onViewClicked. Both click listeners are debounced, so rapid
 * repeated taps collapse into one. The views that carry listeners are kept so unbind can detach
 * them. unbind then nulls every bound field and may run only once.
 */
package com.qualalix.ui.yixiangtuku;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YiXiangTuKuLiuYanActivity_ViewBinding implements Unbinder {
  private YiXiangTuKuLiuYanActivity target;

  private View backView;

  private View lyFbView;

  @UiThread
  public YiXiangTuKuLiuYanActivity_ViewBinding(YiXiangTuKuLiuYanActivity target) {
    // Uses the window's decor view as the root for every lookup, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YiXiangTuKuLiuYanActivity_ViewBinding(final YiXiangTuKuLiuYanActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the text names the field and the method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    // Kept only so unbind can remove this listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nodatalay = Utils.findRequiredViewAsType(source, R.id.nodatalay, "field 'nodatalay'", RelativeLayout.class);
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lyEdit = Utils.findRequiredViewAsType(source, R.id.ly_edit, "field 'lyEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ly_fb, "field 'lyFb' and method 'onViewClicked'");
    target.lyFb = Utils.castView(view, R.id.ly_fb, "field 'lyFb'", TextView.class);
    lyFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YiXiangTuKuLiuYanActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.nodatalay = null;
    target.recyc = null;
    target.refreshLayout = null;
    target.lyEdit = null;
    target.lyFb = null;
    target.layoutMain = null;

    // Detaching the listeners stops clicks after unbind from reaching an activity whose fields are
    // now null.
    backView.setOnClickListener(null);
    backView = null;
    lyFbView.setOnClickListener(null);
    lyFbView = null;
  }
}

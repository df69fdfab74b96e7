/*
 * Fills five fields of MenHuYunKeFragment from the source view, and makes vip_xufei clickable with
 * a debounced listener that calls target.onViewClicked() without arguments. unbind() reverses both
 * steps: it nulls the fragment's fields, then detaches the listener and drops the kept view. It
 * may run only once per binding, because it clears target first and throws on a second call.
 */
package com.qualalix.ui.menhu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;

/**
 * Binds the views of MenHuYunKeFragment and wires vip_xufei to onViewClicked().
 */
public class MenHuYunKeFragment_ViewBinding implements Unbinder {
  private MenHuYunKeFragment target;

  /**
   * Kept only so unbind() can remove the click listener from the same instance it was set on.
   */
  private View vipXufeiView;

  @UiThread
  public MenHuYunKeFragment_ViewBinding(final MenHuYunKeFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.nodatalay = Utils.findRequiredViewAsType(source, R.id.nodatalay, "field 'nodatalay'", RelativeLayout.class);
    target.vip_time = Utils.findRequiredViewAsType(source, R.id.vip_time, "field 'vip_time'", TextView.class);
    // Looked up untyped so one instance serves both as target.vip_xufei and as the listener's
    // host; if the id is missing, the exception names both the field and the method.
    view = Utils.findRequiredView(source, R.id.vip_xufei, "field 'vip_xufei' and method 'onViewClicked'");
    target.vip_xufei = Utils.castView(view, R.id.vip_xufei, "field 'vip_xufei'", TextView.class);
    vipXufeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // No view argument is passed, which is sufficient because vip_xufei is the only clickable
        // view bound here.
        target.onViewClicked();
      }
    });
    target.viptime_lay = Utils.findRequiredViewAsType(source, R.id.viptime_lay, "field 'viptime_lay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the fields makes a repeated call throw "Bindings already
    // cleared." rather than dereference nulled views.
    MenHuYunKeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nodatalay = null;
    target.vip_time = null;
    target.vip_xufei = null;
    target.viptime_lay = null;

    // The listener holds the fragment through its captured target, so removing it lets the
    // fragment be released even if the view outlives it.
    vipXufeiView.setOnClickListener(null);
    vipXufeiView = null;
  }
}

/*
 * Binds recyc and nodatalay of XiazaizhonxingActivity and sends clicks on the back view to
 * onViewClicked with that view. There is no back field, so the back view is held only to detach
 * its listener when unbind runs.
 */
package com.qualalix.ui.personal.xiazai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;

public class XiazaizhonxingActivity_ViewBinding implements Unbinder {
  private XiazaizhonxingActivity target;

  private View backView;

  @UiThread
  public XiazaizhonxingActivity_ViewBinding(XiazaizhonxingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiazaizhonxingActivity_ViewBinding(final XiazaizhonxingActivity target, View source) {
    this.target = target;

    View view;
    // Each required view is checked for presence and type, failing with the field name in the
    // message.
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.nodatalay = Utils.findRequiredViewAsType(source, R.id.nodatalay, "field 'nodatalay'", RelativeLayout.class);
    // The back view is looked up only to attach the click handler; it is stored in backView alone.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XiazaizhonxingActivity target = this.target;
    // unbind may run once; after that target is null and another call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyc = null;
    target.nodatalay = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

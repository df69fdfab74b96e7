/*
 * Connects TukuDetailsGridActivity to its views: the constructors look up the header image, folder
 * name, count, empty-state layout and grid in the activity's layout, assign them to its fields and
 * wire the back button to onViewClicked. unbind reverses all of this.
 */
package com.qualalix.ui.personal.shouchang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;

public class TukuDetailsGridActivity_ViewBinding implements Unbinder {
  private TukuDetailsGridActivity target;

  /**
   * Kept so unbind can detach the back button's click listener.
   */
  private View view2131624142;

  @UiThread
  public TukuDetailsGridActivity_ViewBinding(TukuDetailsGridActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TukuDetailsGridActivity_ViewBinding(final TukuDetailsGridActivity target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.fioldername = Utils.findRequiredViewAsType(source, R.id.fioldername, "field 'fioldername'", TextView.class);
    target.tpNum = Utils.findRequiredViewAsType(source, R.id.tp_num, "field 'tpNum'", TextView.class);
    target.nodatalay = Utils.findRequiredViewAsType(source, R.id.nodatalay, "field 'nodatalay'", RelativeLayout.class);
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    // The debouncing listener filters rapid repeated clicks before calling onViewClicked.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131624142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TukuDetailsGridActivity target = this.target;
    // A second unbind call fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.fioldername = null;
    target.tpNum = null;
    target.nodatalay = null;
    target.recyc = null;

    view2131624142.setOnClickListener(null);
    view2131624142 = null;
  }
}

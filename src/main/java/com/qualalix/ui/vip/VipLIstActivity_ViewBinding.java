/*
 * Binds the views of a VipLIstActivity's layout into the activity's fields and sends clicks on the
 * back view to the activity's onViewClicked method. The one-argument constructor searches the
 * window's decor view, and the two-argument constructor searches the root it is given. Both keep
 * the activity and the clicked view so that unbind can later null the fields and detach the
 * listener. unbind can succeed only once.
 */
package com.qualalix.ui.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;

public class VipLIstActivity_ViewBinding implements Unbinder {
  private VipLIstActivity target;

  /**
   * Holds the back view so unbind can still remove its click listener after the activity's own
   * back field has been set to null.
   */
  private View view2131624142;

  @UiThread
  public VipLIstActivity_ViewBinding(VipLIstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipLIstActivity_ViewBinding(final VipLIstActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing from the layout or
    // the view has the wrong type. The message quotes the description string, so a layout change
    // fails here at bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131624142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", FrameLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.nodatalay = Utils.findRequiredViewAsType(source, R.id.nodatalay, "field 'nodatalay'", RelativeLayout.class);
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipLIstActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.lay = null;
    target.img = null;
    target.nodatalay = null;
    target.recyc = null;
    target.layoutMain = null;

    view2131624142.setOnClickListener(null);
    view2131624142 = null;
  }
}

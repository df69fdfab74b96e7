/*
 * Binds the views of XiazailistNew2Activity's layout to its fields and routes clicks on the back
 * view to onViewClicked. The constructor looks up each required view by id and casts it to the
 * field type. unbind then clears every field and the back listener, and it may run only once.
 */
package com.qualalix.ui.personal.xiazai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class XiazailistNew2Activity_ViewBinding implements Unbinder {
  private XiazailistNew2Activity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View backView;

  @UiThread
  public XiazailistNew2Activity_ViewBinding(XiazailistNew2Activity target) {
    // Binding to an activity searches the views under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiazailistNew2Activity_ViewBinding(final XiazailistNew2Activity target, View source) {
    this.target = target;

    View view;
    // The back view is found first as a plain View so it can both fill the back field and take the
    // click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    // DebouncingOnClickListener calls doClick, which forwards the click to onViewClicked on the
    // target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each findRequiredViewAsType call fails with an exception naming the field if the view is
    // missing or has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", FrameLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.nodatalay = Utils.findRequiredViewAsType(source, R.id.nodatalay, "field 'nodatalay'", RelativeLayout.class);
    target.viewlay = Utils.findRequiredViewAsType(source, R.id.viewlay, "field 'viewlay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiazailistNew2Activity target = this.target;
    // A second call to unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.lay = null;
    target.img = null;
    target.nodatalay = null;
    target.viewlay = null;

    // Removes the listener so the view no longer refers to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}

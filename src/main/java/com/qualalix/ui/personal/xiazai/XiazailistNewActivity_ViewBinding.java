/*
 * Binds the views of XiazailistNewActivity's layout to its fields and routes clicks on the back
 * view to onViewClicked. The constructor resolves each view by id, failing if one is missing or of
 * the wrong type. unbind nulls the fields and removes the back listener, and it may be called only
 * once.
 */
package com.qualalix.ui.personal.xiazai;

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

public class XiazailistNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind to mark the binding as cleared.
   */
  private XiazailistNewActivity target;

  /**
   * Holds the back view after binding so unbind can detach its listener.
   */
  private View backView;

  @UiThread
  public XiazailistNewActivity_ViewBinding(XiazailistNewActivity target) {
    // An activity is bound against its window's decor view, which contains the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiazailistNewActivity_ViewBinding(final XiazailistNewActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View because it is needed both for the back field and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    // Clicks go through DebouncingOnClickListener, whose doClick calls onViewClicked on the
    // activity.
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
    // The RecyclerView field must be resolved before trySetupData uses recyc to attach the
    // adapter.
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiazailistNewActivity target = this.target;
    // Guards against a double unbind; the first call leaves target null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the views.
    target.back = null;
    target.title = null;
    target.lay = null;
    target.img = null;
    target.nodatalay = null;
    target.recyc = null;
    target.layoutMain = null;

    // Removes the listener so the back view stops calling into the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}

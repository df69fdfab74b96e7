/*
 * Connects SerchMainActivity's annotated fields to views looked up by id and sends taps on the
 * back and keyword views to its onViewClicked. The constructor fills all eight fields, and the
 * lookup helpers throw if an id is missing or has the wrong type. It keeps the two clickable views
 * so unbind can detach their listeners. unbind is meant to run once per binding: it empties the
 * activity's fields and listeners, and a second call throws.
 */
package com.qualalix.ui.serch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;

public class SerchMainActivity_ViewBinding implements Unbinder {
  private SerchMainActivity target;

  private View view2131624142;

  private View view2131624328;

  /**
   * Uses the decor view, so call it only after the activity's layout has been set.
   */
  @UiThread
  public SerchMainActivity_ViewBinding(SerchMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SerchMainActivity_ViewBinding(final SerchMainActivity target, View source) {
    this.target = target;

    View view;
    // back is both a field and a click target, so one lookup feeds the cast, the kept reference
    // and the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131624142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tablay = Utils.findRequiredViewAsType(source, R.id.tablay, "field 'tablay'", TabLayout.class);
    target.vievpergar = Utils.findRequiredViewAsType(source, R.id.vievpergar, "field 'vievpergar'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.serch_context, "field 'serchContext' and method 'onViewClicked'");
    target.serchContext = Utils.castView(view, R.id.serch_context, "field 'serchContext'", TextView.class);
    view2131624328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four indicators are held as plain Views, so no cast is needed.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
    target.v4 = Utils.findRequiredView(source, R.id.v4, "field 'v4'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SerchMainActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes the check above reject any later call.
    this.target = null;

    target.back = null;
    target.tablay = null;
    target.vievpergar = null;
    target.serchContext = null;
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;
    target.v4 = null;

    // The listeners capture the activity, so removing them stops the views from holding it.
    view2131624142.setOnClickListener(null);
    view2131624142 = null;
    view2131624328.setOnClickListener(null);
    view2131624328 = null;
  }
}

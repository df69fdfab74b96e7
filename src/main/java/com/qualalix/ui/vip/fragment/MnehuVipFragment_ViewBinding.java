/*
 * Butter Knife binding for MnehuVipFragment. The constructor looks up each bound view in source
 * and throws if an id is missing or has the wrong type. It also routes clicks on goumai to
 * onViewClicked. unbind clears those fields and the listener, and it can run only once.
 */
package com.qualalix.ui.vip.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;

public class MnehuVipFragment_ViewBinding implements Unbinder {
  private MnehuVipFragment target;

  private View goumaiView;

  @UiThread
  public MnehuVipFragment_ViewBinding(final MnehuVipFragment target, View source) {
    this.target = target;

    View view;
    target.mViewCard = Utils.findRequiredViewAsType(source, R.id.vp_card, "field 'mViewCard'", ViewPager.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.jiesao = Utils.findRequiredViewAsType(source, R.id.jiesao, "field 'jiesao'", TextView.class);
    target.xiangxijiesao = Utils.findRequiredViewAsType(source, R.id.xiangxijiesao, "field 'xiangxijiesao'", LinearLayout.class);
    // Looked up once as a plain View so the same reference can be cast for the field and also keep
    // the click listener.
    view = Utils.findRequiredView(source, R.id.goumai, "field 'goumai' and method 'onViewClicked'");
    target.goumai = Utils.castView(view, R.id.goumai, "field 'goumai'", TextView.class);
    goumaiView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, which
    // stops a double tap from opening two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MnehuVipFragment target = this.target;
    // The target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewCard = null;
    target.name = null;
    target.jiesao = null;
    target.xiangxijiesao = null;
    target.goumai = null;
    target.layoutMain = null;

    // The listener holds the fragment through target, so it is removed along with the stored view.
    goumaiView.setOnClickListener(null);
    goumaiView = null;
  }
}

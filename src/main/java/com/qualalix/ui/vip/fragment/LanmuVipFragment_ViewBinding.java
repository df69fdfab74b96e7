/*
 * Finds the views of a LanmuVipFragment's layout under a given root, stores them in the fragment's
 * fields, and sends clicks on goumai to the fragment's onViewClicked. There is only a two-argument
 * constructor, so the caller must pass the fragment's inflated root view. unbind nulls every bound
 * field and detaches the goumai listener. It throws on a second call because target is cleared
 * before anything else.
 */
package com.qualalix.ui.vip.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;

public class LanmuVipFragment_ViewBinding implements Unbinder {
  private LanmuVipFragment target;

  /**
   * Kept so unbind can detach the goumai listener after the fragment's goumai field is cleared.
   * goumai is the only view here with a click handler.
   */
  private View view2131624564;

  @UiThread
  public LanmuVipFragment_ViewBinding(final LanmuVipFragment target, View source) {
    this.target = target;

    View view;
    // Every typed lookup throws IllegalStateException, quoting its description, if the id is
    // absent under source or the view is not the expected class.
    target.mViewCard = Utils.findRequiredViewAsType(source, R.id.vp_card, "field 'mViewCard'", ViewPager.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.jiesao = Utils.findRequiredViewAsType(source, R.id.jiesao, "field 'jiesao'", TextView.class);
    // The untyped lookup is used because the same view also receives a listener. castView then
    // checks that it is a TextView before the field is assigned.
    view = Utils.findRequiredView(source, R.id.goumai, "field 'goumai' and method 'onViewClicked'");
    target.goumai = Utils.castView(view, R.id.goumai, "field 'goumai'", TextView.class);
    view2131624564 = view;
    // DebouncingOnClickListener drops taps that arrive before its reset has run on the main
    // thread. A quick double tap therefore calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recycyunke = Utils.findRequiredViewAsType(source, R.id.recycyunke, "field 'recycyunke'", RecyclerView.class);
    target.recycyunku = Utils.findRequiredViewAsType(source, R.id.recycyunku, "field 'recycyunku'", RecyclerView.class);
    target.tagrm = Utils.findRequiredViewAsType(source, R.id.tagrm, "field 'tagrm'", TextView.class);
    target.tagtj = Utils.findRequiredViewAsType(source, R.id.tagtj, "field 'tagtj'", TextView.class);
    target.tagyx = Utils.findRequiredViewAsType(source, R.id.tagyx, "field 'tagyx'", TextView.class);
    target.tagtej = Utils.findRequiredViewAsType(source, R.id.tagtej, "field 'tagtej'", TextView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanmuVipFragment target = this.target;
    // target is nulled before the fields, so a repeated unbind fails fast here instead of touching
    // a fragment that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewCard = null;
    target.name = null;
    target.jiesao = null;
    target.goumai = null;
    target.recycyunke = null;
    target.recycyunku = null;
    target.tagrm = null;
    target.tagtj = null;
    target.tagyx = null;
    target.tagtej = null;
    target.layoutMain = null;

    view2131624564.setOnClickListener(null);
    view2131624564 = null;
  }
}

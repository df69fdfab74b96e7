/*
 * Binds MenHuDetails2Activity's annotated fields to views found under a root view, and routes
 * clicks on back, gz, wgz and serch_lay to onViewClicked through debouncing listeners. The
 * one-argument constructor uses the window's decor view as that root. unbind clears every field
 * and listener and may run only once.
 */
package com.qualalix.ui.menhu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;
import com.qualalix.ui.commom.MyCircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MenHuDetails2Activity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is null after unbind, which is how a second unbind call is detected.
   */
  private MenHuDetails2Activity target;

  /**
   * Holds the gz view so unbind can remove its listener. The next three fields do the same for
   * wgz, back and serch_lay.
   */
  private View view2131624287;

  private View view2131624296;

  private View view2131624142;

  private View view2131624295;

  @UiThread
  public MenHuDetails2Activity_ViewBinding(MenHuDetails2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenHuDetails2Activity_ViewBinding(final MenHuDetails2Activity target, View source) {
    this.target = target;

    View view;
    // A required view that is absent from the layout makes ButterKnife throw an exception naming
    // the field, so every bound id must exist in the layout.
    target.personHead = Utils.findRequiredViewAsType(source, R.id.person_head, "field 'personHead'", MyCircleImageView.class);
    // gz is both a field and a click target, so it is found once, cast to ImageView, then given
    // its listener.
    view = Utils.findRequiredView(source, R.id.gz, "field 'gz' and method 'onViewClicked'");
    target.gz = Utils.castView(view, R.id.gz, "field 'gz'", ImageView.class);
    view2131624287 = view;
    // The debouncing listener ignores a click that comes right after another, which limits
    // duplicate focus requests from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wgz, "field 'wgz' and method 'onViewClicked'");
    target.wgz = Utils.castView(view, R.id.wgz, "field 'wgz'", ImageView.class);
    view2131624296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.personName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'personName'", TextView.class);
    target.personCity = Utils.findRequiredViewAsType(source, R.id.person_city, "field 'personCity'", TextView.class);
    target.czandfs = Utils.findRequiredViewAsType(source, R.id.czandfs, "field 'czandfs'", TextView.class);
    target.guanyu = Utils.findRequiredViewAsType(source, R.id.guanyu, "field 'guanyu'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vievpergar, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    // back and serch_lay have no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131624142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.serch_lay, "method 'onViewClicked'");
    view2131624295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MenHuDetails2Activity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personHead = null;
    target.gz = null;
    target.wgz = null;
    target.personName = null;
    target.personCity = null;
    target.czandfs = null;
    target.guanyu = null;
    target.viewPager = null;
    target.magicIndicator = null;
    target.mAppBarLayout = null;

    // Removing the listeners drops the anonymous classes, so the views no longer hold a reference
    // to the activity.
    view2131624287.setOnClickListener(null);
    view2131624287 = null;
    view2131624296.setOnClickListener(null);
    view2131624296 = null;
    view2131624142.setOnClickListener(null);
    view2131624142 = null;
    view2131624295.setOnClickListener(null);
    view2131624295 = null;
  }
}

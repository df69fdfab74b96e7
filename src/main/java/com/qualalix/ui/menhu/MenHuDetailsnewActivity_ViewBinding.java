/*
 * Connects the views of a MenHuDetailsnewActivity layout to the activity's fields and click
 * handler, and undoes that in unbind(). The one-argument constructor hands the window's decor view
 * to the two-argument one. That constructor looks up each id under source, stores typed views into
 * the activity's fields, keeps each clickable view in a private field, and attaches a debounced
 * listener to it that forwards to target.onViewClicked(v). unbind() may run only once after
 * construction; it nulls the activity's fields, detaches the listeners and drops the kept views.
 */
package com.qualalix.ui.menhu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;
import com.qualalix.ui.commom.MyCircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds MenHuDetailsnewActivity's views; back, fenxiang, gz, wgz, serchly, vip, vip_xufei,
 * xianshiliebiao, quxiaoliebiao and yinc route to onViewClicked(View).
 */
public class MenHuDetailsnewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(), which treats null as the sign that bindings
   * are already gone.
   */
  private MenHuDetailsnewActivity target;

  /**
   * Clickable views are kept here only so unbind() can remove their listeners. For back, fenxiang
   * and serchly these references are the only handle, since no target field receives them.
   */
  private View backView;

  private View fenxiangView;

  private View gzView;

  private View wgzView;

  private View serchlyView;

  private View vipView;

  private View vipXufeiView;

  private View xianshiliebiaoView;

  private View quxiaoliebiaoView;

  private View yincView;

  /**
   * Binds against the whole window, so ids anywhere in the activity's content resolve. The content
   * view must already be set, or the required lookups throw.
   */
  @UiThread
  public MenHuDetailsnewActivity_ViewBinding(MenHuDetailsnewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException, quoting its description string, when the id
   * is absent from source. castView and findRequiredViewAsType also throw when the view has
   * another class. A layout change that drops or retypes any id here therefore fails at bind time
   * rather than at first use.
   */
  @UiThread
  public MenHuDetailsnewActivity_ViewBinding(final MenHuDetailsnewActivity target, View source) {
    this.target = target;

    // A scratch reference reused for each clickable view, so one instance is looked up, cast, kept
    // and given its listener.
    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vievpergar, "field 'viewPager'", ViewPager.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.personHead = Utils.findRequiredViewAsType(source, R.id.person_head, "field 'personHead'", MyCircleImageView.class);
    target.qiyelay = Utils.findRequiredViewAsType(source, R.id.qiye_lay, "field 'qiyelay'", LinearLayout.class);
    target.gerenlay = Utils.findRequiredViewAsType(source, R.id.geren_lay, "field 'gerenlay'", ImageView.class);
    target.personName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'personName'", TextView.class);
    target.cz = Utils.findRequiredViewAsType(source, R.id.cz, "field 'cz'", TextView.class);
    target.fs = Utils.findRequiredViewAsType(source, R.id.fs, "field 'fs'", TextView.class);
    // Fetched untyped first so the same instance can be cast into target.gz and also receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.gz, "field 'gz' and method 'onViewClicked'");
    target.gz = Utils.castView(view, R.id.gz, "field 'gz'", TextView.class);
    gzView = view;
    // DebouncingOnClickListener shares one enable flag across all its instances and re-enables it
    // on the main thread, so two quick taps on any bound views yield one call. Passing v lets
    // onViewClicked tell the ten views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wgz, "field 'wgz' and method 'onViewClicked'");
    target.wgz = Utils.castView(view, R.id.wgz, "field 'wgz'", TextView.class);
    wgzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id is vip but the field filled is viplay; the description string names the field so a
    // failure message points at it.
    view = Utils.findRequiredView(source, R.id.vip, "field 'viplay' and method 'onViewClicked'");
    target.viplay = Utils.castView(view, R.id.vip, "field 'viplay'", LinearLayout.class);
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_xufei, "field 'vip_xufei' and method 'onViewClicked'");
    target.vip_xufei = Utils.castView(view, R.id.vip_xufei, "field 'vip_xufei'", TextView.class);
    vipXufeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vip_time = Utils.findRequiredViewAsType(source, R.id.vip_time, "field 'vip_time'", TextView.class);
    target.viptime_lay = Utils.findRequiredViewAsType(source, R.id.viptime_lay, "field 'viptime_lay'", LinearLayout.class);
    target.lanmugridrs = Utils.findRequiredViewAsType(source, R.id.lanmugridrs, "field 'lanmugridrs'", RecyclerView.class);
    target.lay_graid = Utils.findRequiredViewAsType(source, R.id.lay_graid, "field 'lay_graid'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.xianshiliebiao, "field 'xianshiliebiao' and method 'onViewClicked'");
    target.xianshiliebiao = Utils.castView(view, R.id.xianshiliebiao, "field 'xianshiliebiao'", LinearLayout.class);
    xianshiliebiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.quxiaoliebiao, "field 'quxiaoliebiao' and method 'onViewClicked'");
    target.quxiaoliebiao = Utils.castView(view, R.id.quxiaoliebiao, "field 'quxiaoliebiao'", LinearLayout.class);
    quxiaoliebiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinc, "field 'yinc' and method 'onViewClicked'");
    // Cast to plain View, so any widget under the yinc id passes the type check.
    target.yinc = Utils.castView(view, R.id.yinc, "field 'yinc'", View.class);
    yincView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound for clicks only; the activity gets no field for back, fenxiang or serchly.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fenxiang, "method 'onViewClicked'");
    fenxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.serchly, "method 'onViewClicked'");
    serchlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears this.target before anything else, so a second call throws "Bindings already
    // cleared." instead of touching views that are already null.
    MenHuDetailsnewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not read these fields; each is null until a new binding is
    // made.
    target.viewPager = null;
    target.layoutMain = null;
    target.magicIndicator = null;
    target.personHead = null;
    target.qiyelay = null;
    target.gerenlay = null;
    target.personName = null;
    target.cz = null;
    target.fs = null;
    target.gz = null;
    target.wgz = null;
    target.viplay = null;
    target.vip_xufei = null;
    target.vip_time = null;
    target.viptime_lay = null;
    target.lanmugridrs = null;
    target.lay_graid = null;
    target.xianshiliebiao = null;
    target.quxiaoliebiao = null;
    target.yinc = null;

    // Each anonymous listener captures target, so detaching it breaks the view-to-activity
    // reference chain as well as stopping further calls.
    backView.setOnClickListener(null);
    backView = null;
    fenxiangView.setOnClickListener(null);
    fenxiangView = null;
    gzView.setOnClickListener(null);
    gzView = null;
    wgzView.setOnClickListener(null);
    wgzView = null;
    serchlyView.setOnClickListener(null);
    serchlyView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    vipXufeiView.setOnClickListener(null);
    vipXufeiView = null;
    xianshiliebiaoView.setOnClickListener(null);
    xianshiliebiaoView = null;
    quxiaoliebiaoView.setOnClickListener(null);
    quxiaoliebiaoView = null;
    yincView.setOnClickListener(null);
    yincView = null;
  }
}

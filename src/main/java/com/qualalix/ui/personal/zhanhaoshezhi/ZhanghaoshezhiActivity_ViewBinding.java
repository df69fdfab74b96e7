/*
 * Connects ZhanghaoshezhiActivity to its layout in one pass. The constructor finds each required
 * view in the given root, stores eleven display views plus mMainView on the activity, and gives
 * fourteen clickable views a DebouncingOnClickListener that calls the one onViewClicked(View) with
 * the tapped view. Seven of those clickable rows are also kept as activity fields; the other seven
 * exist only in this class. unbind undoes this once: it nulls every activity field, then detaches
 * each listener through its saved view field and drops that reference.
 */
package com.qualalix.ui.personal.zhanhaoshezhi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;
import com.qualalix.ui.commom.MyCircleImageView;

/**
 * Binds ZhanghaoshezhiActivity's views. The activity's @OnClick lists raw ids; each viewNNN field
 * below is named after that number and looked up by the R.id name pinned to it in
 * res/values/public_a7.xml.
 */
public class ZhanghaoshezhiActivity_ViewBinding implements Unbinder {
  private ZhanghaoshezhiActivity target;

  /**
   * Each view field holds one clickable view only so unbind can reach it; nothing else in this
   * class reads them.
   */
  private View view2131624142;

  private View view2131624469;

  private View view2131624451;

  private View view2131624453;

  private View view2131624455;

  private View view2131624457;

  private View view2131624458;

  private View view2131624459;

  private View view2131624461;

  private View view2131624463;

  private View view2131624464;

  private View view2131624465;

  private View view2131624467;

  private View view2131624468;

  @UiThread
  public ZhanghaoshezhiActivity_ViewBinding(ZhanghaoshezhiActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhanghaoshezhiActivity_ViewBinding(final ZhanghaoshezhiActivity target, View source) {
    this.target = target;

    View view;
    // back is both a field and a click target, so it is found once with findRequiredView and then
    // cast. A view of the wrong type fails in castView with the field name in the message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131624142 = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // across all views bound this way, so a double tap on back runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fourteen listeners call the same onViewClicked(View); the tapped view p0 is the only
        // thing that differs between them.
        target.onViewClicked(p0);
      }
    });
    // These eleven lines bind display-only views by type and attach no listener.
    target.touxiang = Utils.findRequiredViewAsType(source, R.id.touxiang, "field 'touxiang'", MyCircleImageView.class);
    target.yonhuming = Utils.findRequiredViewAsType(source, R.id.yonhuming, "field 'yonhuming'", TextView.class);
    target.UID = Utils.findRequiredViewAsType(source, R.id.UID, "field 'UID'", TextView.class);
    target.shoujihao = Utils.findRequiredViewAsType(source, R.id.shoujihao, "field 'shoujihao'", TextView.class);
    target.youxiang = Utils.findRequiredViewAsType(source, R.id.youxiang, "field 'youxiang'", TextView.class);
    target.suozaidizhi = Utils.findRequiredViewAsType(source, R.id.suozaidizhi, "field 'suozaidizhi'", TextView.class);
    target.xiangxidizhi = Utils.findRequiredViewAsType(source, R.id.xiangxidizhi, "field 'xiangxidizhi'", TextView.class);
    target.jianjie = Utils.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
    target.QQ = Utils.findRequiredViewAsType(source, R.id.QQ, "field 'QQ'", TextView.class);
    target.weixin = Utils.findRequiredViewAsType(source, R.id.weixin, "field 'weixin'", TextView.class);
    target.weibo = Utils.findRequiredViewAsType(source, R.id.weibo, "field 'weibo'", TextView.class);
    // From here, the six lay_ rows up to layJianjie are kept as activity fields as well as click
    // targets, each with its own saved view for unbind.
    view = Utils.findRequiredView(source, R.id.lay_shoujihao, "field 'layShoujihao' and method 'onViewClicked'");
    target.layShoujihao = Utils.castView(view, R.id.lay_shoujihao, "field 'layShoujihao'", LinearLayout.class);
    view2131624457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layQQ, layWeixin and layWeibo follow the same find, cast, save and listen steps. Without the
    // save step, unbind would have no way to clear that listener.
    view = Utils.findRequiredView(source, R.id.lay_QQ, "field 'layQQ' and method 'onViewClicked'");
    target.layQQ = Utils.castView(view, R.id.lay_QQ, "field 'layQQ'", LinearLayout.class);
    view2131624465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_weixin, "field 'layWeixin' and method 'onViewClicked'");
    target.layWeixin = Utils.castView(view, R.id.lay_weixin, "field 'layWeixin'", LinearLayout.class);
    view2131624467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_weibo, "field 'layWeibo' and method 'onViewClicked'");
    target.layWeibo = Utils.castView(view, R.id.lay_weibo, "field 'layWeibo'", LinearLayout.class);
    view2131624468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layXiugaimima joins the same onViewClicked path as the contact rows; the binding gives no
    // row a handler of its own.
    view = Utils.findRequiredView(source, R.id.lay_xiugaimima, "field 'layXiugaimima' and method 'onViewClicked'");
    target.layXiugaimima = Utils.castView(view, R.id.lay_xiugaimima, "field 'layXiugaimima'", LinearLayout.class);
    view2131624464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_jianjie, "field 'layJianjie' and method 'onViewClicked'");
    target.layJianjie = Utils.castView(view, R.id.lay_jianjie, "field 'layJianjie'", LinearLayout.class);
    view2131624463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mMainView is bound for the activity but gets no listener.
    target.mMainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mMainView'", LinearLayout.class);
    // tuichudenglu and the six lay_ rows after it get listeners but no activity field. Their
    // lookup message names only the method, since no field depends on them.
    view = Utils.findRequiredView(source, R.id.tuichudenglu, "method 'onViewClicked'");
    view2131624469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lay_touxiang is the clickable row; the touxiang image bound above is a separate view with no
    // listener.
    view = Utils.findRequiredView(source, R.id.lay_touxiang, "method 'onViewClicked'");
    view2131624451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_yonhuming, "method 'onViewClicked'");
    view2131624453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lay_UID gets a listener, while the UID TextView holds the displayed value.
    view = Utils.findRequiredView(source, R.id.lay_UID, "method 'onViewClicked'");
    view2131624455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lay_yonxiang is a different id from the youxiang TextView bound above; this row only carries
    // the click.
    view = Utils.findRequiredView(source, R.id.lay_yonxiang, "method 'onViewClicked'");
    view2131624458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_suozaidizhi, "method 'onViewClicked'");
    view2131624459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_xiangxidizhi, "method 'onViewClicked'");
    view2131624461 = view;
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
    ZhanghaoshezhiActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled first. The saved view fields still hold their views, so the
    // listener removal below does not depend on the activity fields.
    target.back = null;
    target.touxiang = null;
    target.yonhuming = null;
    target.UID = null;
    target.shoujihao = null;
    target.youxiang = null;
    target.suozaidizhi = null;
    target.xiangxidizhi = null;
    target.jianjie = null;
    target.QQ = null;
    target.weixin = null;
    target.weibo = null;
    target.layShoujihao = null;
    target.layQQ = null;
    target.layWeixin = null;
    target.layWeibo = null;
    target.layXiugaimima = null;
    target.layJianjie = null;
    target.mMainView = null;

    // Each saved view loses its listener and then its reference, which drops the anonymous
    // listeners that captured target.
    view2131624142.setOnClickListener(null);
    view2131624142 = null;
    view2131624469.setOnClickListener(null);
    view2131624469 = null;
    view2131624451.setOnClickListener(null);
    view2131624451 = null;
    view2131624453.setOnClickListener(null);
    view2131624453 = null;
    view2131624455.setOnClickListener(null);
    view2131624455 = null;
    view2131624457.setOnClickListener(null);
    view2131624457 = null;
    view2131624458.setOnClickListener(null);
    view2131624458 = null;
    view2131624459.setOnClickListener(null);
    view2131624459 = null;
    view2131624461.setOnClickListener(null);
    view2131624461 = null;
    view2131624463.setOnClickListener(null);
    view2131624463 = null;
    view2131624464.setOnClickListener(null);
    view2131624464 = null;
    view2131624465.setOnClickListener(null);
    view2131624465 = null;
    view2131624467.setOnClickListener(null);
    view2131624467 = null;
    view2131624468.setOnClickListener(null);
    view2131624468 = null;
  }
}

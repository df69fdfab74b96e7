/*
 * Connects MenHuAboutFragment to its inflated layout. The constructor looks up every annotated
 * view in source, stores each one in the fragment's fields and hooks the three header views to
 * onViewClicked, and unbind later reverses all of it. The three clickable views are also kept in
 * this object so that their listeners can be removed during unbind. A binding can be unbound only
 * once.
 */
package com.qualalix.ui.menhu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;

public class MenHuAboutFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared on unbind. A null value means the bindings are already
   * gone, which unbind uses as its guard.
   */
  private MenHuAboutFragment target;

  /**
   * Kept only so that unbind can detach the click listeners attached to these views.
   */
  private View qiyeXiangqingView;
  private View zhaopingxingxiView;
  private View qiyedongtaiView;

  /**
   * Each lookup throws an exception naming the field when a required id is missing from source, so
   * a layout without one of these ids fails at bind time rather than later.
   */
  @UiThread
  public MenHuAboutFragment_ViewBinding(final MenHuAboutFragment target, View source) {
    this.target = target;

    View view;
    // Views that are both a field and a click target use findRequiredView plus castView, so that
    // the same View object can be stored for unbind. Plain fields use findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.qiye_xiangqing, "field 'qiyeXiangqing' and method 'onViewClicked'");
    target.qiyeXiangqing = Utils.castView(view, R.id.qiye_xiangqing, "field 'qiyeXiangqing'", LinearLayout.class);
    qiyeXiangqingView = view;
    // After one click is accepted, DebouncingOnClickListener ignores further clicks until the main
    // thread re-enables it, so a fast double tap normally calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.jianjie = Utils.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
    target.lingyu = Utils.findRequiredViewAsType(source, R.id.lingyu, "field 'lingyu'", TextView.class);
    target.dizhi = Utils.findRequiredViewAsType(source, R.id.dizhi, "field 'dizhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhaopingxingxi, "field 'zhaopingxingxi' and method 'onViewClicked'");
    target.zhaopingxingxi = Utils.castView(view, R.id.zhaopingxingxi, "field 'zhaopingxingxi'", LinearLayout.class);
    zhaopingxingxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.zhaopingZhiwei1 = Utils.findRequiredViewAsType(source, R.id.zhaoping_zhiwei1, "field 'zhaopingZhiwei1'", TextView.class);
    target.zhaopingGongzi1 = Utils.findRequiredViewAsType(source, R.id.zhaoping_gongzi1, "field 'zhaopingGongzi1'", TextView.class);
    target.zhaopingJieshao1 = Utils.findRequiredViewAsType(source, R.id.zhaoping_jieshao1, "field 'zhaopingJieshao1'", TextView.class);
    target.zhaopingLay1 = Utils.findRequiredViewAsType(source, R.id.zhaoping_lay1, "field 'zhaopingLay1'", RelativeLayout.class);
    target.zhaopingZhiwei2 = Utils.findRequiredViewAsType(source, R.id.zhaoping_zhiwei2, "field 'zhaopingZhiwei2'", TextView.class);
    target.zhaopingGongzi2 = Utils.findRequiredViewAsType(source, R.id.zhaoping_gongzi2, "field 'zhaopingGongzi2'", TextView.class);
    target.zhaopingJieshao2 = Utils.findRequiredViewAsType(source, R.id.zhaoping_jieshao2, "field 'zhaopingJieshao2'", TextView.class);
    target.zhaopingLay2 = Utils.findRequiredViewAsType(source, R.id.zhaoping_lay2, "field 'zhaopingLay2'", RelativeLayout.class);
    target.zhaopingZhiwei3 = Utils.findRequiredViewAsType(source, R.id.zhaoping_zhiwei3, "field 'zhaopingZhiwei3'", TextView.class);
    target.zhaopingGongzi3 = Utils.findRequiredViewAsType(source, R.id.zhaoping_gongzi3, "field 'zhaopingGongzi3'", TextView.class);
    target.zhaopingJieshao3 = Utils.findRequiredViewAsType(source, R.id.zhaoping_jieshao3, "field 'zhaopingJieshao3'", TextView.class);
    target.zhaopingLay3 = Utils.findRequiredViewAsType(source, R.id.zhaoping_lay3, "field 'zhaopingLay3'", RelativeLayout.class);
    target.zhaopingLay = Utils.findRequiredViewAsType(source, R.id.zhaoping_lay, "field 'zhaopingLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.qiyedongtai, "field 'qiyedongtai' and method 'onViewClicked'");
    target.qiyedongtai = Utils.castView(view, R.id.qiyedongtai, "field 'qiyedongtai'", LinearLayout.class);
    qiyedongtaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerTj = Utils.findRequiredViewAsType(source, R.id.recycler_tj, "field 'recyclerTj'", RecyclerView.class);
    target.qiyedongtaiLay = Utils.findRequiredViewAsType(source, R.id.qiyedongtai_lay, "field 'qiyedongtaiLay'", LinearLayout.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call nulls target before
   * clearing anything else.
   */
  @Override
  @CallSuper
  public void unbind() {
    MenHuAboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so they must not be touched until a new
    // binding is made.
    target.qiyeXiangqing = null;
    target.jianjie = null;
    target.lingyu = null;
    target.dizhi = null;
    target.zhaopingxingxi = null;
    target.zhaopingZhiwei1 = null;
    target.zhaopingGongzi1 = null;
    target.zhaopingJieshao1 = null;
    target.zhaopingLay1 = null;
    target.zhaopingZhiwei2 = null;
    target.zhaopingGongzi2 = null;
    target.zhaopingJieshao2 = null;
    target.zhaopingLay2 = null;
    target.zhaopingZhiwei3 = null;
    target.zhaopingGongzi3 = null;
    target.zhaopingJieshao3 = null;
    target.zhaopingLay3 = null;
    target.zhaopingLay = null;
    target.qiyedongtai = null;
    target.recyclerTj = null;
    target.qiyedongtaiLay = null;

    // Removing the listeners means a click on a view that is still attached can no longer reach
    // the unbound fragment.
    qiyeXiangqingView.setOnClickListener(null);
    qiyeXiangqingView = null;
    zhaopingxingxiView.setOnClickListener(null);
    zhaopingxingxiView = null;
    qiyedongtaiView.setOnClickListener(null);
    qiyedongtaiView = null;
  }
}

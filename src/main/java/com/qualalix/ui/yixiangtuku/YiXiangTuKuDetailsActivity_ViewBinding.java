/*
 * Connects a YiXiangTuKuDetailsActivity to its layout. The constructor looks up each view by id
 * under a source view and stores the typed view in the matching activity field. It also gives
 * twelve views a click listener that forwards to target.onViewClicked. The clickable views are
 * also kept in this object's own fields so unbind can later detach their listeners, including back
 * and fenxiang, which have no activity field. Construction needs the activity's content to be in
 * place already, and unbind may run only once; a second call throws.
 */
package com.qualalix.ui.yixiangtuku;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YiXiangTuKuDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null here means the bindings were already
   * released.
   */
  private YiXiangTuKuDetailsActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the other view fields below serve the
   * same purpose for their own ids.
   */
  private View viewPic;

  private View viewGuanzhu;

  private View viewShixing;

  private View viewLiuyan;

  private View viewTet1;

  private View viewTet2;

  private View viewTet3;

  private View viewLl3;

  private View viewLl2;

  private View viewLyText;

  /**
   * back and fenxiang are held only here, since the activity has no field for them; without these
   * references unbind could not detach their listeners.
   */
  private View viewBack;

  private View viewFenxiang;

  @UiThread
  public YiXiangTuKuDetailsActivity_ViewBinding(YiXiangTuKuDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id below must already be in the
    // activity's inflated content; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YiXiangTuKuDetailsActivity_ViewBinding(final YiXiangTuKuDetailsActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the view is found as a plain View, cast for the activity
    // field, stored for unbind and then given its listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // description names the field in that error.
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The description names both the field and the handler because this view is bound to a field
    // and to onViewClicked.
    view = Utils.findRequiredView(source, R.id.pic, "field 'pic' and method 'onViewClicked'");
    target.pic = Utils.castView(view, R.id.pic, "field 'pic'", ImageView.class);
    viewPic = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before the re-enable it posts
    // after a handled click, so a fast double tap reaches onViewClicked once. Every clickable view
    // forwards to the same onViewClicked, which receives the view itself to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.zan = Utils.findRequiredViewAsType(source, R.id.zan, "field 'zan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guanzhu, "field 'guanzhu' and method 'onViewClicked'");
    target.guanzhu = Utils.castView(view, R.id.guanzhu, "field 'guanzhu'", TextView.class);
    viewGuanzhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shixing, "field 'shixing' and method 'onViewClicked'");
    target.shixing = Utils.castView(view, R.id.shixing, "field 'shixing'", TextView.class);
    viewShixing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.liuyan, "field 'liuyan' and method 'onViewClicked'");
    target.liuyan = Utils.castView(view, R.id.liuyan, "field 'liuyan'", TextView.class);
    viewLiuyan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", MyCircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tet1, "field 'tet1' and method 'onViewClicked'");
    target.tet1 = Utils.castView(view, R.id.tet1, "field 'tet1'", TextView.class);
    viewTet1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tet2, "field 'tet2' and method 'onViewClicked'");
    target.tet2 = Utils.castView(view, R.id.tet2, "field 'tet2'", TextView.class);
    viewTet2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tet3, "field 'tet3' and method 'onViewClicked'");
    target.tet3 = Utils.castView(view, R.id.tet3, "field 'tet3'", TextView.class);
    viewTet3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scollview = Utils.findRequiredViewAsType(source, R.id.scollview, "field 'scollview'", NestedScrollView.class);
    target.ll1Pic = Utils.findRequiredViewAsType(source, R.id.ll1_pic, "field 'll1Pic'", ImageView.class);
    target.ll1Tet = Utils.findRequiredViewAsType(source, R.id.ll1_tet, "field 'll1Tet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll3, "field 'll3' and method 'onViewClicked'");
    target.ll3 = Utils.castView(view, R.id.ll3, "field 'll3'", LinearLayout.class);
    viewLl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll2Pic = Utils.findRequiredViewAsType(source, R.id.ll2_pic, "field 'll2Pic'", ImageView.class);
    target.ll2Tet = Utils.findRequiredViewAsType(source, R.id.ll2_tet, "field 'll2Tet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll2, "field 'll2'", LinearLayout.class);
    viewLl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_text, "field 'lyText' and method 'onViewClicked'");
    target.lyText = Utils.castView(view, R.id.ly_text, "field 'lyText'", TextView.class);
    viewLyText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", RelativeLayout.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
    // back has no field in the activity, so only the click binding is made and the description
    // names the method alone.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fenxiang, "method 'onViewClicked'");
    viewFenxiang = view;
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
    YiXiangTuKuDetailsActivity target = this.target;
    // Reading and clearing target before anything else makes a repeated unbind fail here instead
    // of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views; any activity code that reads these
    // fields after unbinding gets null.
    target.recyc = null;
    target.refreshLayout = null;
    target.pic = null;
    target.title = null;
    target.zan = null;
    target.guanzhu = null;
    target.shixing = null;
    target.liuyan = null;
    target.head = null;
    target.name = null;
    target.tet1 = null;
    target.tet2 = null;
    target.tet3 = null;
    target.scollview = null;
    target.ll1Pic = null;
    target.ll1Tet = null;
    target.ll3 = null;
    target.ll2Pic = null;
    target.ll2Tet = null;
    target.ll2 = null;
    target.lyText = null;
    target.ll1 = null;
    target.layoutMain = null;

    // Each listener is removed before its field is nulled; the forwarding listeners capture the
    // activity, so leaving them would keep it reachable from the views.
    viewPic.setOnClickListener(null);
    viewPic = null;
    viewGuanzhu.setOnClickListener(null);
    viewGuanzhu = null;
    viewShixing.setOnClickListener(null);
    viewShixing = null;
    viewLiuyan.setOnClickListener(null);
    viewLiuyan = null;
    viewTet1.setOnClickListener(null);
    viewTet1 = null;
    viewTet2.setOnClickListener(null);
    viewTet2 = null;
    viewTet3.setOnClickListener(null);
    viewTet3 = null;
    viewLl3.setOnClickListener(null);
    viewLl3 = null;
    viewLl2.setOnClickListener(null);
    viewLl2 = null;
    viewLyText.setOnClickListener(null);
    viewLyText = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFenxiang.setOnClickListener(null);
    viewFenxiang = null;
  }
}

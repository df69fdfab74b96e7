/*
 * Connects the views of WenZhangDetailsActivity's layout to the activity's fields and click
 * handlers with Butter Knife helpers. The constructor finds each view by id under the root, casts
 * it to the field's type and stores it on the activity. Nine tappable views get debounced
 * listeners. Eight of them pass the tapped view to onViewClicked(View), and back calls the
 * no-argument onViewClicked. Each clickable view is also kept here so unbind can clear the
 * activity's fields and remove every listener. unbind may run only once, and after it the binding
 * no longer refers to the activity.
 */
package com.qualalix.ui.wenzhang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;
import com.qualalix.ui.commom.MyScrollview;
import com.qualalix.viewutils.FlowLayout;
import com.qualalix.viewutils.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WenZhangDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a repeated unbind is detected and refused.
   */
  private WenZhangDetailsActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners. backView and fenxiangView are
   * the only references to those two views, since the activity has no field for them.
   */
  private View weiguanzhuClickView;

  private View yiguanzhuClickView;

  private View ll1ClickView;

  private View ll2ClickView;

  private View ll3ClickView;

  private View tjwzMoreClickView;

  private View lyfbClickView;

  private View backView;

  private View fenxiangView;

  @UiThread
  public WenZhangDetailsActivity_ViewBinding(WenZhangDetailsActivity target) {
    // Searches from the window's decor view, so the content view must already be inflated for the
    // required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WenZhangDetailsActivity_ViewBinding(final WenZhangDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view is not of the named class.
    // Custom widgets such as RoundedImageView must match the layout exactly.
    target.headPic = Utils.findRequiredViewAsType(source, R.id.head_pic, "field 'headPic'", RoundedImageView.class);
    target.footly = Utils.findRequiredViewAsType(source, R.id.foot_ly, "field 'footly'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.fs = Utils.findRequiredViewAsType(source, R.id.fs, "field 'fs'", TextView.class);
    target.zp = Utils.findRequiredViewAsType(source, R.id.zp, "field 'zp'", TextView.class);
    // weiguanzhu and yiguanzhu are both stored and both go to onViewClicked, which receives the
    // tapped view to tell them apart.
    view = Utils.findRequiredView(source, R.id.weiguanzhu, "field 'weiguanzhu' and method 'onViewClicked'");
    target.weiguanzhu = Utils.castView(view, R.id.weiguanzhu, "field 'weiguanzhu'", TextView.class);
    weiguanzhuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yiguanzhu, "field 'yiguanzhu' and method 'onViewClicked'");
    target.yiguanzhu = Utils.castView(view, R.id.yiguanzhu, "field 'yiguanzhu'", TextView.class);
    yiguanzhuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll1Pic = Utils.findRequiredViewAsType(source, R.id.ll1_pic, "field 'll1Pic'", ImageView.class);
    target.ll1Tet = Utils.findRequiredViewAsType(source, R.id.ll1_tet, "field 'll1Tet'", TextView.class);
    // For each of ll1 to ll3, the icon and text views are stored as plain fields, while only the
    // row layout gets a listener.
    view = Utils.findRequiredView(source, R.id.ll1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll1, "field 'll1'", LinearLayout.class);
    ll1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll2Pic = Utils.findRequiredViewAsType(source, R.id.ll2_pic, "field 'll2Pic'", ImageView.class);
    target.ll2Tet = Utils.findRequiredViewAsType(source, R.id.ll2_tet, "field 'll2Tet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll2, "field 'll2'", LinearLayout.class);
    ll2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll3Pic = Utils.findRequiredViewAsType(source, R.id.ll3_pic, "field 'll3Pic'", ImageView.class);
    target.ll3Tet = Utils.findRequiredViewAsType(source, R.id.ll3_tet, "field 'll3Tet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll3, "field 'll3' and method 'onViewClicked'");
    target.ll3 = Utils.castView(view, R.id.ll3, "field 'll3'", LinearLayout.class);
    ll3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.footLay = Utils.findRequiredViewAsType(source, R.id.foot_lay, "field 'footLay'", LinearLayout.class);
    target.recyclertj = Utils.findRequiredViewAsType(source, R.id.recycler_tj, "field 'recyclertj'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", WebView.class);
    // The activity field is tjwzmore, while this class holds the same view as tjwzMoreClickView
    // for detaching later.
    view = Utils.findRequiredView(source, R.id.tjwz_more, "field 'tjwzmore' and method 'onViewClicked'");
    target.tjwzmore = Utils.castView(view, R.id.tjwz_more, "field 'tjwzmore'", LinearLayout.class);
    tjwzMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll view, flow layout and refresh layout are cast to their library or app classes, so
    // swapping the widget in the layout requires changing these classes too.
    target.scollView = Utils.findRequiredViewAsType(source, R.id.scollview, "field 'scollView'", MyScrollview.class);
    target.fltj = Utils.findRequiredViewAsType(source, R.id.fl_tj, "field 'fltj'", FlowLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerly = Utils.findRequiredViewAsType(source, R.id.recycler_ly, "field 'recyclerly'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ly_fb, "field 'lyfb' and method 'onViewClicked'");
    target.lyfb = Utils.castView(view, R.id.ly_fb, "field 'lyfb'", TextView.class);
    lyfbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lyedit and lytext are both EditText fields that are only stored, with no listener.
    target.lyedit = Utils.findRequiredViewAsType(source, R.id.ly_edit, "field 'lyedit'", EditText.class);
    target.lytext = Utils.findRequiredViewAsType(source, R.id.ly_text, "field 'lytext'", EditText.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
    // Unlike the other listeners, this one calls the no-argument onViewClicked, so that handler
    // never receives the back view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // fenxiang has no field on the activity; its description names only the method, and it passes
    // p0 like the other handlers.
    view = Utils.findRequiredView(source, R.id.fenxiang, "method 'onViewClicked'");
    fenxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Takes target and clears the field first, so a second call throws IllegalStateException before
   * touching any view.
   */
  @Override
  @CallSuper
  public void unbind() {
    WenZhangDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headPic = null;
    target.footly = null;
    target.name = null;
    target.fs = null;
    target.zp = null;
    target.weiguanzhu = null;
    target.yiguanzhu = null;
    target.ll1Pic = null;
    target.ll1Tet = null;
    target.ll1 = null;
    target.ll2Pic = null;
    target.ll2Tet = null;
    target.ll2 = null;
    target.ll3Pic = null;
    target.ll3Tet = null;
    target.ll3 = null;
    target.footLay = null;
    target.recyclertj = null;
    target.content = null;
    target.tjwzmore = null;
    target.scollView = null;
    target.fltj = null;
    target.refreshLayout = null;
    target.recyclerly = null;
    target.lyfb = null;
    target.lyedit = null;
    target.lytext = null;
    target.layoutMain = null;

    // Detaching each listener drops the view's hold on the captured activity, and nulling the
    // field leaves this binding holding no views.
    weiguanzhuClickView.setOnClickListener(null);
    weiguanzhuClickView = null;
    yiguanzhuClickView.setOnClickListener(null);
    yiguanzhuClickView = null;
    ll1ClickView.setOnClickListener(null);
    ll1ClickView = null;
    ll2ClickView.setOnClickListener(null);
    ll2ClickView = null;
    ll3ClickView.setOnClickListener(null);
    ll3ClickView = null;
    tjwzMoreClickView.setOnClickListener(null);
    tjwzMoreClickView = null;
    lyfbClickView.setOnClickListener(null);
    lyfbClickView = null;
    backView.setOnClickListener(null);
    backView = null;
    fenxiangView.setOnClickListener(null);
    fenxiangView = null;
  }
}

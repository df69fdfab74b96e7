/*
 * Binds the views of a YunkuDetailsActivity layout to the activity's fields and attaches click
 * handlers to fourteen views, then undoes both in unbind. Every lookup is required, so the
 * constructor throws on the first id absent from the hierarchy or bound to a view of an unexpected
 * class. Twelve clickable views are assigned both to activity fields and to private view fields,
 * while back and fenxiang are kept only in private fields. Every click except back reaches the
 * activity's one-argument onViewClicked, which receives the clicked view and must branch on it.
 */
package com.qualalix.ui.yunku;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;
import com.qualalix.viewutils.FlowLayout;
import com.qualalix.viewutils.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class YunkuDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first by unbind; null marks the bindings as released, and
     * unbind relies on that to refuse a second call.
     */
    private YunkuDetailsActivity target;

    /**
     * Each private view field below holds one clickable view; it is written once in the
     * constructor and read only by unbind to detach that view's listener.
     */
    private View view2131624434;

    private View view2131624379;

    private View view2131624380;

    private View view2131624252;

    private View view2131624343;

    private View view2131624390;

    private View view2131624438;

    private View view2131624436;

    private View view2131624428;

    private View view2131624448;

    private View view2131624440;

    private View view2131624374;

    private View view2131624142;

    private View view2131624250;

    @UiThread
    public YunkuDetailsActivity_ViewBinding(YunkuDetailsActivity target) {
        // Searches from the window's decor view, so the content view must already be set;
        // otherwise the first required lookup below throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YunkuDetailsActivity_ViewBinding(final YunkuDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType checks the class, so if the layout's banner stops being a Banner,
        // binding fails here rather than at first use; the field type and the layout must change
        // together.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.headPic = Utils.findRequiredViewAsType(source, R.id.head_pic, "field 'headPic'", RoundedImageView.class);
        target.footly = Utils.findRequiredViewAsType(source, R.id.foot_ly, "field 'footly'", LinearLayout.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        // Each clickable view follows the same four steps: find it untyped, cast it for the
        // activity field, store the raw view for unbind, then attach the listener.
        view = Utils.findRequiredView(source, R.id.vipqg, "field 'vipqg' and method 'onViewClicked'");
        target.vipqg = Utils.castView(view, R.id.vipqg, "field 'vipqg'", LinearLayout.class);
        view2131624434 = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before an earlier
        // click's re-enable has run on the main thread, and that state is shared by all such
        // listeners, so a fast double tap, even across two of these views, reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.fs = Utils.findRequiredViewAsType(source, R.id.fs, "field 'fs'", TextView.class);
        target.zp = Utils.findRequiredViewAsType(source, R.id.zp, "field 'zp'", TextView.class);
        // weiguanzhu and yiguanzhu get identical handlers; the activity decides between them only
        // by the view passed in.
        view = Utils.findRequiredView(source, R.id.weiguanzhu, "field 'weiguanzhu' and method 'onViewClicked'");
        target.weiguanzhu = Utils.castView(view, R.id.weiguanzhu, "field 'weiguanzhu'", TextView.class);
        view2131624379 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yiguanzhu, "field 'yiguanzhu' and method 'onViewClicked'");
        target.yiguanzhu = Utils.castView(view, R.id.yiguanzhu, "field 'yiguanzhu'", TextView.class);
        view2131624380 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivdLay = Utils.findRequiredViewAsType(source, R.id.ivd_lay, "field 'ivdLay'", RelativeLayout.class);
        target.tablay = Utils.findRequiredViewAsType(source, R.id.tablay, "field 'tablay'", TabLayout.class);
        // The activity field named context holds a FrameLayout here, not an Android Context.
        target.context = Utils.findRequiredViewAsType(source, R.id.context, "field 'context'", FrameLayout.class);
        target.ll1Pic = Utils.findRequiredViewAsType(source, R.id.ll1_pic, "field 'll1Pic'", ImageView.class);
        target.ll1Tet = Utils.findRequiredViewAsType(source, R.id.ll1_tet, "field 'll1Tet'", TextView.class);
        // ll1, ll2 and ll3 are each clickable, while their picture and text children bound around
        // them are only looked up, so taps on those children reach the handler only if the layout
        // lets them pass to the parent.
        view = Utils.findRequiredView(source, R.id.ll1, "field 'll1' and method 'onViewClicked'");
        target.ll1 = Utils.castView(view, R.id.ll1, "field 'll1'", LinearLayout.class);
        view2131624252 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll2Pic = Utils.findRequiredViewAsType(source, R.id.ll2_pic, "field 'll2Pic'", ImageView.class);
        target.xianshimianfei = Utils.findRequiredViewAsType(source, R.id.xianshimianfei, "field 'xianshimianfei'", TextView.class);
        target.ll2Tet = Utils.findRequiredViewAsType(source, R.id.ll2_tet, "field 'll2Tet'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll2, "field 'll2' and method 'onViewClicked'");
        target.ll2 = Utils.castView(view, R.id.ll2, "field 'll2'", LinearLayout.class);
        view2131624343 = view;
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
        view2131624390 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a listener, such as ll_jiage and the price texts, are only found and
        // typed; no private field is kept for them because unbind has nothing to detach.
        target.ll_jiage = Utils.findRequiredViewAsType(source, R.id.ll_jiage, "field 'll_jiage'", LinearLayout.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.price_line = Utils.findRequiredViewAsType(source, R.id.price_line, "field 'price_line'", TextView.class);
        target.zhekou = Utils.findRequiredViewAsType(source, R.id.zhekou, "field 'zhekou'", TextView.class);
        target.pricezt = Utils.findRequiredViewAsType(source, R.id.pricezt, "field 'pricezt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ljgm, "field 'ljgm' and method 'onViewClicked'");
        target.ljgm = Utils.castView(view, R.id.ljgm, "field 'ljgm'", LinearLayout.class);
        view2131624438 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ptzyxz, "field 'ptzyxz' and method 'onViewClicked'");
        target.ptzyxz = Utils.castView(view, R.id.ptzyxz, "field 'ptzyxz'", LinearLayout.class);
        view2131624436 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.footLay = Utils.findRequiredViewAsType(source, R.id.foot_lay, "field 'footLay'", LinearLayout.class);
        target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
        target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay1, "field 'lay1'", LinearLayout.class);
        target.lay3 = Utils.findRequiredViewAsType(source, R.id.lay3, "field 'lay3'", LinearLayout.class);
        target.watchNum = Utils.findRequiredViewAsType(source, R.id.watch_num, "field 'watchNum'", TextView.class);
        target.zanNum = Utils.findRequiredViewAsType(source, R.id.zan_num, "field 'zanNum'", TextView.class);
        target.downNum = Utils.findRequiredViewAsType(source, R.id.down_num, "field 'downNum'", TextView.class);
        // Field titleview is bound to the id title; no other field in this class differs from its
        // id by more than underscores, so this is the lookup to check when either name changes.
        target.titleview = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleview'", TextView.class);
        target.kcjj = Utils.findRequiredViewAsType(source, R.id.kc_jj, "field 'kcjj'", TextView.class);
        target.recyclertj = Utils.findRequiredViewAsType(source, R.id.recycler_tj, "field 'recyclertj'", RecyclerView.class);
        // The failure message names the field tjkcmore while the id is tjkc_more; the message only
        // labels the exception and does not affect the lookup.
        view = Utils.findRequiredView(source, R.id.tjkc_more, "field 'tjkcmore' and method 'onViewClicked'");
        target.tjkcmore = Utils.castView(view, R.id.tjkc_more, "field 'tjkcmore'", LinearLayout.class);
        view2131624428 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titlelay = Utils.findRequiredViewAsType(source, R.id.titlelay, "field 'titlelay'", RelativeLayout.class);
        target.scollview = Utils.findRequiredViewAsType(source, R.id.scollview, "field 'scollview'", NestedScrollView.class);
        // FlowLayout, like RoundedImageView above, comes from the app's own viewutils package, so
        // a layout change to a plain view class fails this typed lookup.
        target.fltj = Utils.findRequiredViewAsType(source, R.id.fl_tj, "field 'fltj'", FlowLayout.class);
        target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll4, "field 'll4'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.shouc2, "field 'shouc2' and method 'onViewClicked'");
        target.shouc2 = Utils.castView(view, R.id.shouc2, "field 'shouc2'", LinearLayout.class);
        view2131624448 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shouc2tt = Utils.findRequiredViewAsType(source, R.id.shouc2tt, "field 'shouc2tt'", TextView.class);
        // The SmartRefreshLayout is bound as a plain field; no refresh listener is set here, so
        // any refresh handling must be attached by the activity after binding.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerly = Utils.findRequiredViewAsType(source, R.id.recycler_ly, "field 'recyclerly'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.dazhelay, "field 'dazhelay' and method 'onViewClicked'");
        target.dazhelay = Utils.castView(view, R.id.dazhelay, "field 'dazhelay'", RelativeLayout.class);
        view2131624440 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // lyfb is a TextView that posts through the shared handler, while lyedit, bound next, is
        // the EditText the activity can read when that click arrives.
        view = Utils.findRequiredView(source, R.id.ly_fb, "field 'lyfb' and method 'onViewClicked'");
        target.lyfb = Utils.castView(view, R.id.ly_fb, "field 'lyfb'", TextView.class);
        view2131624374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lyedit = Utils.findRequiredViewAsType(source, R.id.ly_edit, "field 'lyedit'", EditText.class);
        // back and fenxiang are found with a message naming only the method, because no activity
        // field is assigned for them; their views live solely in view2131624142 and
        // view2131624250.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view2131624142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Back uses the no-argument onViewClicked overload, so it never reaches the
                // branching one-argument handler used by every other view here.
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.fenxiang, "method 'onViewClicked'");
        view2131624250 = view;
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
        YunkuDetailsActivity target = this.target;
        // A second unbind throws IllegalStateException here, so the activity must call unbind
        // exactly once, typically when it is destroyed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments any activity code that reads a bound field sees null, so
        // callbacks arriving after unbind must not touch these views.
        target.banner = null;
        target.headPic = null;
        target.footly = null;
        target.name = null;
        target.vipqg = null;
        target.fs = null;
        target.zp = null;
        target.weiguanzhu = null;
        target.yiguanzhu = null;
        target.ivdLay = null;
        target.tablay = null;
        target.context = null;
        target.ll1Pic = null;
        target.ll1Tet = null;
        target.ll1 = null;
        target.ll2Pic = null;
        target.xianshimianfei = null;
        target.ll2Tet = null;
        target.ll2 = null;
        target.ll3Pic = null;
        target.ll3Tet = null;
        target.ll3 = null;
        target.ll_jiage = null;
        target.price = null;
        target.price_line = null;
        target.zhekou = null;
        target.pricezt = null;
        target.ljgm = null;
        target.ptzyxz = null;
        target.footLay = null;
        target.layoutMain = null;
        target.lay1 = null;
        target.lay3 = null;
        target.watchNum = null;
        target.zanNum = null;
        target.downNum = null;
        target.titleview = null;
        target.kcjj = null;
        target.recyclertj = null;
        target.tjkcmore = null;
        target.titlelay = null;
        target.scollview = null;
        target.fltj = null;
        target.ll4 = null;
        target.shouc2 = null;
        target.shouc2tt = null;
        target.refreshLayout = null;
        target.recyclerly = null;
        target.dazhelay = null;
        target.lyfb = null;
        target.lyedit = null;

        // Each listener captured the final target parameter, so removing it is what lets the
        // activity be released while the view is still referenced elsewhere; the fields are nulled
        // only after their listener is gone.
        view2131624434.setOnClickListener(null);
        view2131624434 = null;
        view2131624379.setOnClickListener(null);
        view2131624379 = null;
        view2131624380.setOnClickListener(null);
        view2131624380 = null;
        view2131624252.setOnClickListener(null);
        view2131624252 = null;
        view2131624343.setOnClickListener(null);
        view2131624343 = null;
        view2131624390.setOnClickListener(null);
        view2131624390 = null;
        view2131624438.setOnClickListener(null);
        view2131624438 = null;
        view2131624436.setOnClickListener(null);
        view2131624436 = null;
        view2131624428.setOnClickListener(null);
        view2131624428 = null;
        view2131624448.setOnClickListener(null);
        view2131624448 = null;
        view2131624440.setOnClickListener(null);
        view2131624440 = null;
        view2131624374.setOnClickListener(null);
        view2131624374 = null;
        // back and fenxiang are cleared like the others even though no activity field pointed at
        // them, since their listeners still hold the activity.
        view2131624142.setOnClickListener(null);
        view2131624142 = null;
        view2131624250.setOnClickListener(null);
        view2131624250 = null;
    }
}

/*
 * Connects a YunkeDetailsActivity to its layout with ButterKnife: the constructor resolves each
 * required view by resource id, casts it to the declared widget type and assigns it to a field of
 * the activity, and gives 15 views debounced click listeners. Thirteen of those clickable views
 * are also stored on the activity, while back and fenxiang get only a listener. The binding keeps
 * its own reference to every clickable view so that unbind can remove the listeners. unbind also
 * nulls each view field it set on the activity, and it can run only once.
 */
package com.qualalix.ui.yunke;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.qualalix.R;
import com.qualalix.viewutils.FlowLayout;
import com.qualalix.viewutils.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YunkeDetailsActivity_ViewBinding implements Unbinder {
    private YunkeDetailsActivity target;
    /**
     * Each View field below holds one clickable view and is read only in unbind, to remove that
     * view's listener.
     */
    private View weiguanzhuView;
    private View yiguanzhuView;
    private View ll1View;
    private View ll2View;
    private View ljgmView;
    private View ptzyxzView;
    private View noptzyxzView;
    private View dazhelayView;
    private View tjkcmoreView;
    private View vipqgView;
    private View videoPicView;
    private View mianfeiView;
    private View lyfbView;
    /**
     * back and fenxiang have no matching field on the activity, so these two references are the
     * only place the binding keeps them.
     */
    private View backView;
    private View fenxiangView;

    @UiThread
    public YunkeDetailsActivity_ViewBinding(YunkeDetailsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set, or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YunkeDetailsActivity_ViewBinding(final YunkeDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Lookups run in the order written, and the first missing id or wrong widget type throws,
        // which leaves target with only the fields assigned before that point.
        target.headPic = Utils.findRequiredViewAsType(source, R.id.head_pic, "field 'headPic'", RoundedImageView.class);
        target.footly = Utils.findRequiredViewAsType(source, R.id.foot_ly, "field 'footly'", LinearLayout.class);
        target.scollview = Utils.findRequiredViewAsType(source, R.id.scollview, "field 'scollview'", NestedScrollView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.fs = Utils.findRequiredViewAsType(source, R.id.fs, "field 'fs'", TextView.class);
        target.zp = Utils.findRequiredViewAsType(source, R.id.zp, "field 'zp'", TextView.class);
        // The description names both the field and the handler, and it appears only in the
        // exception thrown when the id is absent.
        view = Utils.findRequiredView(source, R.id.weiguanzhu, "field 'weiguanzhu' and method 'onViewClicked'");
        target.weiguanzhu = Utils.castView(view, R.id.weiguanzhu, "field 'weiguanzhu'", TextView.class);
        weiguanzhuView = view;
        // DebouncingOnClickListener ignores further clicks until the first one has been handled on
        // the main thread, so a double tap reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every handler except back passes v, so onViewClicked(View) receives taps from 14
                // different views and has to tell them apart by the view it is given.
                target.onViewClicked(v);
            }
        });
        // weiguanzhu and yiguanzhu are separate required views, so both ids must be in the layout,
        // or construction fails here.
        view = Utils.findRequiredView(source, R.id.yiguanzhu, "field 'yiguanzhu' and method 'onViewClicked'");
        target.yiguanzhu = Utils.castView(view, R.id.yiguanzhu, "field 'yiguanzhu'", TextView.class);
        yiguanzhuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivdLay = Utils.findRequiredViewAsType(source, R.id.ivd_lay, "field 'ivdLay'", RelativeLayout.class);
        target.tablay = Utils.findRequiredViewAsType(source, R.id.tablay, "field 'tablay'", TabLayout.class);
        target.context = Utils.findRequiredViewAsType(source, R.id.context, "field 'context'", FrameLayout.class);
        target.ll1Pic = Utils.findRequiredViewAsType(source, R.id.ll1_pic, "field 'll1Pic'", ImageView.class);
        target.ll1Tet = Utils.findRequiredViewAsType(source, R.id.ll1_tet, "field 'll1Tet'", TextView.class);
        // The views ll1 and ll2 are stored with their ll1Pic/ll1Tet and ll2Pic/ll2Tet children,
        // which are bound as plain fields without listeners.
        view = Utils.findRequiredView(source, R.id.ll1, "field 'll1' and method 'onViewClicked'");
        target.ll1 = Utils.castView(view, R.id.ll1, "field 'll1'", LinearLayout.class);
        ll1View = view;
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
        ll2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_jiage = Utils.findRequiredViewAsType(source, R.id.ll_jiage, "field 'll_jiage'", LinearLayout.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.price_line = Utils.findRequiredViewAsType(source, R.id.price_line, "field 'price_line'", TextView.class);
        target.zhekou = Utils.findRequiredViewAsType(source, R.id.zhekou, "field 'zhekou'", TextView.class);
        target.xianshimianfei =
                Utils.findRequiredViewAsType(source, R.id.xianshimianfei, "field 'xianshimianfei'", TextView.class);
        target.pricezt = Utils.findRequiredViewAsType(source, R.id.pricezt, "field 'pricezt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ljgm, "field 'ljgm' and method 'onViewClicked'");
        target.ljgm = Utils.castView(view, R.id.ljgm, "field 'ljgm'", LinearLayout.class);
        ljgmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ptzyxz, "field 'ptzyxz' and method 'onViewClicked'");
        target.ptzyxz = Utils.castView(view, R.id.ptzyxz, "field 'ptzyxz'", LinearLayout.class);
        ptzyxzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ptzyxz and noptzyxz share the same handler, and both must exist in the layout, because
        // each is looked up as a required view.
        view = Utils.findRequiredView(source, R.id.noptzyxz, "field 'noptzyxz' and method 'onViewClicked'");
        target.noptzyxz = Utils.castView(view, R.id.noptzyxz, "field 'noptzyxz'", LinearLayout.class);
        noptzyxzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dazhelay, "field 'dazhelay' and method 'onViewClicked'");
        target.dazhelay = Utils.castView(view, R.id.dazhelay, "field 'dazhelay'", RelativeLayout.class);
        dazhelayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.footLay = Utils.findRequiredViewAsType(source, R.id.foot_lay, "field 'footLay'", LinearLayout.class);
        target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
        target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay1, "field 'lay1'", LinearLayout.class);
        target.lay2 = Utils.findRequiredViewAsType(source, R.id.lay2, "field 'lay2'", LinearLayout.class);
        target.lay3 = Utils.findRequiredViewAsType(source, R.id.lay3, "field 'lay3'", LinearLayout.class);
        target.watchNum = Utils.findRequiredViewAsType(source, R.id.watch_num, "field 'watchNum'", TextView.class);
        target.zanNum = Utils.findRequiredViewAsType(source, R.id.zan_num, "field 'zanNum'", TextView.class);
        target.downNum = Utils.findRequiredViewAsType(source, R.id.down_num, "field 'downNum'", TextView.class);
        target.kcJysm = Utils.findRequiredViewAsType(source, R.id.kc_jysm, "field 'kcJysm'", WebView.class);
        // The resource id titletext differs from the field name title, and the description string
        // uses the field name, so a missing id is reported as field 'title'.
        target.title = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'title'", TextView.class);
        target.kcjj = Utils.findRequiredViewAsType(source, R.id.kc_jj, "field 'kcjj'", TextView.class);
        target.recyclertj = Utils.findRequiredViewAsType(source, R.id.recycler_tj, "field 'recyclertj'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tjkc_more, "field 'tjkcmore' and method 'onViewClicked'");
        target.tjkcmore = Utils.castView(view, R.id.tjkc_more, "field 'tjkcmore'", LinearLayout.class);
        tjkcmoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.vipqg, "field 'vipqg' and method 'onViewClicked'");
        target.vipqg = Utils.castView(view, R.id.vipqg, "field 'vipqg'", LinearLayout.class);
        vipqgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titlelay = Utils.findRequiredViewAsType(source, R.id.titlelay, "field 'titlelay'", RelativeLayout.class);
        target.spyxq = Utils.findRequiredViewAsType(source, R.id.spyxq, "field 'spyxq'", TextView.class);
        target.spsc = Utils.findRequiredViewAsType(source, R.id.spsc, "field 'spsc'", TextView.class);
        target.qbzj = Utils.findRequiredViewAsType(source, R.id.qbzj, "field 'qbzj'", TextView.class);
        target.xxrs = Utils.findRequiredViewAsType(source, R.id.xxrs, "field 'xxrs'", TextView.class);
        target.recyclerZj = Utils.findRequiredViewAsType(source, R.id.recycler_zj, "field 'recyclerZj'", RecyclerView.class);
        // The id video_pic is stored in the field videopic and in the reference videoPicView, so
        // tracing this view means searching by all three spellings.
        view = Utils.findRequiredView(source, R.id.video_pic, "field 'videopic' and method 'onViewClicked'");
        target.videopic = Utils.castView(view, R.id.video_pic, "field 'videopic'", ImageView.class);
        videoPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The video player is cast like any other widget, and castView throws if the view at this
        // id is of an incompatible class.
        target.vodeoview = Utils.findRequiredViewAsType(source, R.id.vodeoview, "field 'vodeoview'", JZVideoPlayerStandard.class);
        // The id mianfei is stored in the field mianFei, and the description uses the field's
        // spelling.
        view = Utils.findRequiredView(source, R.id.mianfei, "field 'mianFei' and method 'onViewClicked'");
        target.mianFei = Utils.castView(view, R.id.mianfei, "field 'mianFei'", LinearLayout.class);
        mianfeiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.fltj = Utils.findRequiredViewAsType(source, R.id.fl_tj, "field 'fltj'", FlowLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerly = Utils.findRequiredViewAsType(source, R.id.recycler_ly, "field 'recyclerly'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ly_fb, "field 'lyfb' and method 'onViewClicked'");
        target.lyfb = Utils.castView(view, R.id.ly_fb, "field 'lyfb'", TextView.class);
        lyfbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // lyedit is bound without a listener, and the tap on lyfb is the only click wired near it.
        target.lyedit = Utils.findRequiredViewAsType(source, R.id.ly_edit, "field 'lyedit'", EditText.class);
        // The description names only the method because back is not stored on the activity, and
        // the found view is kept only in backView.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Back uses the no-argument overload, so that handler gets no view, unlike every
                // other listener in this binding.
                target.onViewClicked();
            }
        });
        // fenxiang, like back, is not stored on the activity, but its tap goes to onViewClicked(v)
        // with the rest.
        view = Utils.findRequiredView(source, R.id.fenxiang, "method 'onViewClicked'");
        fenxiangView = view;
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
        YunkeDetailsActivity target = this.target;
        // this.target is cleared right after the check, so a second unbind throws here and touches
        // no views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references to its views, while the listeners
        // below still reference target until they are removed.
        target.headPic = null;
        target.footly = null;
        target.scollview = null;
        target.name = null;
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
        target.ll2Tet = null;
        target.ll2 = null;
        target.ll_jiage = null;
        target.price = null;
        target.price_line = null;
        target.zhekou = null;
        target.xianshimianfei = null;
        target.pricezt = null;
        target.ljgm = null;
        target.ptzyxz = null;
        target.noptzyxz = null;
        target.dazhelay = null;
        target.footLay = null;
        target.layoutMain = null;
        target.lay1 = null;
        target.lay2 = null;
        target.lay3 = null;
        target.watchNum = null;
        target.zanNum = null;
        target.downNum = null;
        target.kcJysm = null;
        target.title = null;
        target.kcjj = null;
        target.recyclertj = null;
        target.tjkcmore = null;
        target.vipqg = null;
        target.titlelay = null;
        target.spyxq = null;
        target.spsc = null;
        target.qbzj = null;
        target.xxrs = null;
        target.recyclerZj = null;
        target.videopic = null;
        target.vodeoview = null;
        target.mianFei = null;
        target.fltj = null;
        target.refreshLayout = null;
        target.recyclerly = null;
        target.lyfb = null;
        target.lyedit = null;

        // Listeners are removed through the binding's own references because back and fenxiang
        // were never assigned to activity fields, and each listener holds the captured target.
        weiguanzhuView.setOnClickListener(null);
        weiguanzhuView = null;
        yiguanzhuView.setOnClickListener(null);
        yiguanzhuView = null;
        ll1View.setOnClickListener(null);
        ll1View = null;
        ll2View.setOnClickListener(null);
        ll2View = null;
        ljgmView.setOnClickListener(null);
        ljgmView = null;
        ptzyxzView.setOnClickListener(null);
        ptzyxzView = null;
        noptzyxzView.setOnClickListener(null);
        noptzyxzView = null;
        dazhelayView.setOnClickListener(null);
        dazhelayView = null;
        tjkcmoreView.setOnClickListener(null);
        tjkcmoreView = null;
        vipqgView.setOnClickListener(null);
        vipqgView = null;
        videoPicView.setOnClickListener(null);
        videoPicView = null;
        mianfeiView.setOnClickListener(null);
        mianfeiView = null;
        lyfbView.setOnClickListener(null);
        lyfbView = null;
        // back and fenxiang are released last, and after this the binding holds no views and no
        // activity.
        backView.setOnClickListener(null);
        backView = null;
        fenxiangView.setOnClickListener(null);
        fenxiangView = null;
    }
}

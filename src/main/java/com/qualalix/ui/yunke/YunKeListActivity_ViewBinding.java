/*
 * Connects a YunKeListActivity to the views of its layout through ButterKnife: the constructor
 * looks up each view by resource id, casts it and stores it in a field of the activity, and puts
 * debounced click listeners on the back, saixaun and zhiding views. The binding keeps its own
 * reference to each of those three views so that unbind can remove their listeners later.
 * Construct the binding once the layout is set, then call unbind exactly once, which sets every
 * view field it assigned on the activity back to null.
 */
package com.qualalix.ui.yunke;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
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

public class YunKeListActivity_ViewBinding implements Unbinder {
    private YunKeListActivity target;
    /**
     * Read only in unbind, to remove the listener that would otherwise keep the activity reachable
     * from this view.
     */
    private View backView;
    private View saixaunView;
    private View zhidingView;

    @UiThread
    public YunKeListActivity_ViewBinding(YunKeListActivity target) {
        // The window's decor view is the search root, so setContentView must already have run, or
        // the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YunKeListActivity_ViewBinding(final YunKeListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing under source and puts this description in
        // the message; castView then throws if the view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
        backView = view;
        // DebouncingOnClickListener ignores further clicks until the first one has been handled on
        // the main thread, so a fast double tap reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.layoutmain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutmain'", RelativeLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
        target.tablay = Utils.findRequiredViewAsType(source, R.id.tablay, "field 'tablay'", TabLayout.class);
        target.tablay1 = Utils.findRequiredViewAsType(source, R.id.tablay1, "field 'tablay1'", TabLayout.class);
        target.recyclist = Utils.findRequiredViewAsType(source, R.id.recyclist, "field 'recyclist'", RecyclerView.class);
        target.recycgrid = Utils.findRequiredViewAsType(source, R.id.recycgrid, "field 'recycgrid'", RecyclerView.class);
        target.fllay = Utils.findRequiredViewAsType(source, R.id.fl_lay, "field 'fllay'", LinearLayout.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", TextView.class);
        target.flnum = Utils.findRequiredViewAsType(source, R.id.fl_num, "field 'flnum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.saixaun, "field 'saixaun' and method 'onViewClicked'");
        target.saixaun = Utils.castView(view, R.id.saixaun, "field 'saixaun'", TextView.class);
        saixaunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Back calls the no-argument handler, while saixaun and zhiding both pass v, so
                // onViewClicked(View) has to tell those two apart by the view it receives.
                target.onViewClicked(v);
            }
        });
        target.scollView = Utils.findRequiredViewAsType(source, R.id.scollview, "field 'scollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.zhiding, "field 'zhiding' and method 'onViewClicked'");
        target.zhiding = Utils.castView(view, R.id.zhiding, "field 'zhiding'", ImageView.class);
        zhidingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.nodatalay = Utils.findRequiredViewAsType(source, R.id.nodatalay, "field 'nodatalay'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YunKeListActivity target = this.target;
        // Clearing this.target right after the check makes a second unbind throw instead of
        // touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.layoutmain = null;
        target.banner = null;
        target.tablay = null;
        target.tablay1 = null;
        target.recyclist = null;
        target.recycgrid = null;
        target.fllay = null;
        target.fl = null;
        target.flnum = null;
        target.saixaun = null;
        target.scollView = null;
        target.zhiding = null;
        target.nodatalay = null;

        backView.setOnClickListener(null);
        backView = null;
        saixaunView.setOnClickListener(null);
        saixaunView = null;
        zhidingView.setOnClickListener(null);
        zhidingView = null;
    }
}

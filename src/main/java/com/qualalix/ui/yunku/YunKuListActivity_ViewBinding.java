/*
 * Looks up the views of a YunKuListActivity layout by id, stores them in the activity's fields,
 * and attaches click handlers to three of them; unbind later reverses both steps. Construction
 * must run on the UI thread after the activity's content view is inflated, because every lookup is
 * required and a missing id or a view of the wrong class throws at once. The three clickable views
 * are also kept in private fields so that unbind can detach their listeners. Those fields and the
 * activity's view fields are the only state the constructor and unbind share.
 */
package com.qualalix.ui.yunku;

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

public class YunKuListActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first by unbind; a null value here is what marks the
     * bindings as already released.
     */
    private YunKuListActivity target;

    /**
     * Written once in the constructor and read only by unbind, so the back view's listener can be
     * removed.
     */
    private View view2131624142;

    private View view2131624241;

    private View view2131624242;

    @UiThread
    public YunKuListActivity_ViewBinding(YunKuListActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's whole
        // hierarchy can be found; called before the content view exists, the first required lookup
        // throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YunKuListActivity_ViewBinding(final YunKuListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView followed by castView, rather than findRequiredViewAsType, keeps the
        // untyped View so it can be stored for unbind and given a listener as well as assigned to
        // the typed field.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
        view2131624142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Back calls the no-argument onViewClicked overload, while saixaun and zhiding
                // pass the clicked view to the one-argument overload, which must tell those two
                // apart by the view it receives.
                target.onViewClicked();
            }
        });
        target.titel = Utils.findRequiredViewAsType(source, R.id.titel, "field 'titel'", TextView.class);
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
        view2131624241 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Field scollView is bound to the id scollview; the case differs, so renaming either one
        // means updating this lookup.
        target.scollView = Utils.findRequiredViewAsType(source, R.id.scollview, "field 'scollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.zhiding, "field 'zhiding' and method 'onViewClicked'");
        target.zhiding = Utils.castView(view, R.id.zhiding, "field 'zhiding'", ImageView.class);
        view2131624242 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.nodatalay = Utils.findRequiredViewAsType(source, R.id.nodatalay, "field 'nodatalay'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YunKuListActivity target = this.target;
        // Because target is nulled before any field, a second unbind throws here instead of
        // running again over cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.titel = null;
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

        // Listeners are removed as well as references dropped: each anonymous listener captures
        // the activity, so a view that outlived the activity would otherwise keep it reachable.
        view2131624142.setOnClickListener(null);
        view2131624142 = null;
        view2131624241.setOnClickListener(null);
        view2131624241 = null;
        view2131624242.setOnClickListener(null);
        view2131624242 = null;
    }
}

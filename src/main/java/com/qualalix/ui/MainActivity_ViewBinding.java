/*
 * Connects MainActivity's annotated fields and click handlers to the views of a layout. The
 * constructor looks up each required view, casts it to the field's type, stores it in the target
 * and attaches click listeners that call onViewClicked for the four tab layouts and add for the
 * add view. The five clickable views are also kept here so unbind can detach their listeners;
 * unbind clears every field on the target and throws if called twice.
 */
package com.qualalix.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View view2131624272;
    private View view2131624275;
    private View view2131624278;
    private View view2131624281;
    private View view2131624012;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.mainTabPic1 = Utils.findRequiredViewAsType(source, R.id.main_tab_pic1, "field 'mainTabPic1'", ImageView.class);
        target.mainTabTet1 = Utils.findRequiredViewAsType(source, R.id.main_tab_tet1, "field 'mainTabTet1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.main_tab_lay1, "field 'mainTabLay1' and method 'onViewClicked'");
        target.mainTabLay1 = Utils.castView(view, R.id.main_tab_lay1, "field 'mainTabLay1'", LinearLayout.class);
        view2131624272 = view;
        // DebouncingOnClickListener collapses rapid repeated clicks into one call, so a quick
        // double tap on a tab runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mainTabPic2 = Utils.findRequiredViewAsType(source, R.id.main_tab_pic2, "field 'mainTabPic2'", ImageView.class);
        target.mainTabTet2 = Utils.findRequiredViewAsType(source, R.id.main_tab_tet2, "field 'mainTabTet2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.main_tab_lay2, "field 'mainTabLay2' and method 'onViewClicked'");
        target.mainTabLay2 = Utils.castView(view, R.id.main_tab_lay2, "field 'mainTabLay2'", LinearLayout.class);
        view2131624275 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mainTabPic3 = Utils.findRequiredViewAsType(source, R.id.main_tab_pic3, "field 'mainTabPic3'", ImageView.class);
        target.mainTabTet3 = Utils.findRequiredViewAsType(source, R.id.main_tab_tet3, "field 'mainTabTet3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.main_tab_lay3, "field 'mainTabLay3' and method 'onViewClicked'");
        target.mainTabLay3 = Utils.castView(view, R.id.main_tab_lay3, "field 'mainTabLay3'", LinearLayout.class);
        view2131624278 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mainTabPic4 = Utils.findRequiredViewAsType(source, R.id.main_tab_pic4, "field 'mainTabPic4'", ImageView.class);
        target.mainTabTet4 = Utils.findRequiredViewAsType(source, R.id.main_tab_tet4, "field 'mainTabTet4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.main_tab_lay4, "field 'mainTabLay4' and method 'onViewClicked'");
        target.mainTabLay4 = Utils.castView(view, R.id.main_tab_lay4, "field 'mainTabLay4'", LinearLayout.class);
        view2131624281 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'add'");
        target.add = Utils.castView(view, R.id.add, "field 'add'", TextView.class);
        view2131624012 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.add(p0);
            }
        });
        target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
    }

    /**
     * Nulling target first makes a second call throw IllegalStateException. Afterwards the
     * activity's view fields are null, so code running after unbind must not touch them; detaching
     * the listeners drops the references they hold to the target.
     */
    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainTabPic1 = null;
        target.mainTabTet1 = null;
        target.mainTabLay1 = null;
        target.mainTabPic2 = null;
        target.mainTabTet2 = null;
        target.mainTabLay2 = null;
        target.mainTabPic3 = null;
        target.mainTabTet3 = null;
        target.mainTabLay3 = null;
        target.mainTabPic4 = null;
        target.mainTabTet4 = null;
        target.mainTabLay4 = null;
        target.mainContent = null;
        target.add = null;
        target.layoutMain = null;

        // After the target's fields are cleared, these stored views are the only way left to reach
        // and remove the listeners.
        view2131624272.setOnClickListener(null);
        view2131624272 = null;
        view2131624275.setOnClickListener(null);
        view2131624275 = null;
        view2131624278.setOnClickListener(null);
        view2131624278 = null;
        view2131624281.setOnClickListener(null);
        view2131624281 = null;
        view2131624012.setOnClickListener(null);
        view2131624012 = null;
    }
}

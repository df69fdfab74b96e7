/*
 * Connects KaitongvipActivity's annotated fields and click handlers to the views of its layout,
 * and undoes that on unbind. The one-argument constructor uses the window's decor view as the
 * root. The two-argument one looks up each required view, casts it and stores it in the activity,
 * and routes clicks on back and fenxiang through debouncing listeners to onViewClicked and
 * onViewClicked1. unbind works once; a second call finds target null and throws.
 */
package com.qualalix.ui.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class KaitongvipActivity_ViewBinding implements Unbinder {
    private KaitongvipActivity target;
    /**
     * Kept so that unbind can clear their click listeners.
     */
    private View backView;
    private View fenxiangView;
    @UiThread
    public KaitongvipActivity_ViewBinding(KaitongvipActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public KaitongvipActivity_ViewBinding(final KaitongvipActivity target, View rootView) {
        this.target = target;
        View view;
        // findRequiredView fails with this description if the layout lacks the id, so a layout
        // that drops one of these views breaks at bind time.
        view = Utils.findRequiredView(rootView, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.lay = Utils.findRequiredViewAsType(rootView, R.id.lay, "field 'lay'", FrameLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(rootView, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(rootView, R.id.vievpergar, "field 'viewPager'", ViewPager.class);
        target.layoutMain = Utils.findRequiredViewAsType(rootView, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
        // The activity has no field for fenxiang; only its click is bound.
        view = Utils.findRequiredView(rootView, R.id.fenxiang, "method 'onViewClicked1'");
        fenxiangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        KaitongvipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.back = null;
        target.lay = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.layoutMain = null;

        // Removing the listeners stops these views from holding anonymous listeners that reference
        // the activity.
        backView.setOnClickListener(null);
        backView = null;
        fenxiangView.setOnClickListener(null);
        fenxiangView = null;

    }
}

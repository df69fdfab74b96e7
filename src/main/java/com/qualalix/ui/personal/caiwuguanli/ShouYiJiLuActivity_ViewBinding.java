/*
 * Connects ShouYiJiLuActivity to its layout: stores the back button, count label, delete-all
 * button, list and refresh layout in the activity's fields, and forwards clicks from back and
 * delete-all to onViewClicked. Those two views are kept so unbind can remove their listeners. The
 * list and refresh layout are only looked up and receive no listeners. Construction must follow
 * setting the layout; unbind may run once and throws on a repeat call.
 */
package com.qualalix.ui.personal.caiwuguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShouYiJiLuActivity_ViewBinding implements Unbinder {
    private ShouYiJiLuActivity target;

    private View backView;
    private View quanbushanchuView;

    @UiThread
    public ShouYiJiLuActivity_ViewBinding(ShouYiJiLuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShouYiJiLuActivity_ViewBinding(final ShouYiJiLuActivity target, View source) {
        this.target = target;

        View view;
        // Back is both a field and a click route here, so the view is stored on the activity and
        // kept for unbinding.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.namberShouyi = Utils.findRequiredViewAsType(source, R.id.namber_shouyi, "field 'namberShouyi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.quanbushanchu, "field 'quanbushanchu' and method 'onViewClicked'");
        target.quanbushanchu = Utils.castView(view, R.id.quanbushanchu, "field 'quanbushanchu'", TextView.class);
        quanbushanchuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list and refresh layout get no click handling; the activity wires their adapter and
        // listeners itself.
        target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShouYiJiLuActivity target = this.target;
        // A repeated unbind throws instead of clearing fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.back = null;
        target.namberShouyi = null;
        target.quanbushanchu = null;
        target.recyc = null;
        target.refreshLayout = null;

        // Detaching the listeners drops their reference to the activity, so the views no longer
        // keep it alive.
        backView.setOnClickListener(null);
        backView = null;
        quanbushanchuView.setOnClickListener(null);
        quanbushanchuView = null;
    }
}

/*
 * Connects TiXianXuanZeYingHangKaActivity to its layout. The constructor looks up the list and
 * refresh views into the activity's fields and sends taps on the back view to onViewClicked, and
 * unbind undoes all of it. The back view is kept in a field so that unbind can detach its
 * listener.
 */
package com.qualalix.ui.personal.caiwuguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TiXianXuanZeYingHangKaActivity_ViewBinding implements Unbinder {
    private TiXianXuanZeYingHangKaActivity target;

    private View backView;

    @UiThread
    public TiXianXuanZeYingHangKaActivity_ViewBinding(TiXianXuanZeYingHangKaActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TiXianXuanZeYingHangKaActivity_ViewBinding(final TiXianXuanZeYingHangKaActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if an id is missing or the view has another type, so the
        // layout must contain both ids.
        target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap reaches onViewClicked once.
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
        TiXianXuanZeYingHangKaActivity target = this.target;
        // Once target is cleared, a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyc = null;
        target.refreshLayout = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}

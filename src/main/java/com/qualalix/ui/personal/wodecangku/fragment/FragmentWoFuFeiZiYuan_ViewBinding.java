/*
 * Wires FragmentWoFuFeiZiYuan's RecyclerView and SmartRefreshLayout from the root view passed to
 * the constructor, then releases them in unbind. It mirrors the WoFuFeiKeChen binding field for
 * field.
 */
package com.qualalix.ui.personal.wodecangku.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualalix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentWoFuFeiZiYuan_ViewBinding implements Unbinder {
    private FragmentWoFuFeiZiYuan target;

    @UiThread
    public FragmentWoFuFeiZiYuan_ViewBinding(final FragmentWoFuFeiZiYuan target, View source) {
        this.target = target;

        // Both lookups fail fast, with the field name in the error, if the layout lacks the id.
        target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentWoFuFeiZiYuan target = this.target;
        // Clearing target before the fields makes a second unbind throw rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyc = null;
        target.refreshLayout = null;
    }
}

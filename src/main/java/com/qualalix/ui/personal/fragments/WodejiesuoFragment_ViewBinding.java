/*
 * Binds the five views the fragment uses from its inflated layout and clears them again on unbind.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, so the layout must
 * contain all five IDs.
 */
package com.qualalix.ui.personal.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualalix.R;

public class WodejiesuoFragment_ViewBinding implements Unbinder {
    private WodejiesuoFragment target;

    /**
     * Assigns straight into the fragment's package-private fields, which is why those fields are
     * not private.
     */
    @UiThread
    public WodejiesuoFragment_ViewBinding(WodejiesuoFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.recyclerViewtj = Utils.findRequiredViewAsType(source, R.id.recycler_view_tj, "field 'recyclerViewtj'", RecyclerView.class);
        target.scollView = Utils.findRequiredViewAsType(source, R.id.scollview, "field 'scollView'", NestedScrollView.class);
        target.tet1 = Utils.findRequiredViewAsType(source, R.id.tet1, "field 'tet1'", TextView.class);
        target.mMainView = Utils.findRequiredViewAsType(source, R.id.mMainView, "field 'mMainView'", LinearLayout.class);
    }

    /**
     * A second call throws, because target is set to null on the first call; the fragment's view
     * fields are nulled so they do not hold on to destroyed views.
     */
    @Override
    @CallSuper
    public void unbind() {
        WodejiesuoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.recyclerViewtj = null;
        target.scollView = null;
        target.tet1 = null;
        target.mMainView = null;
    }
}

/*
 * Binds and clears the two view fields of FragmentTuKu. The constructor finds nodatalay and recyc
 * in the source view by id and required type, and unbind sets both to null. A second unbind on the
 * same binding throws IllegalStateException, because the first one has already cleared target.
 */
package com.qualalix.ui.personal.shouchang.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualalix.R;

public class FragmentTuKu_ViewBinding implements Unbinder {
    private FragmentTuKu target;

    @UiThread
    public FragmentTuKu_ViewBinding(final FragmentTuKu target, View source) {
        this.target = target;

        target.nodatalay = Utils.findRequiredViewAsType(source, R.id.nodatalay, "field 'nodatalay'", RelativeLayout.class);
        target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentTuKu target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nodatalay = null;
        target.recyc = null;
    }
}

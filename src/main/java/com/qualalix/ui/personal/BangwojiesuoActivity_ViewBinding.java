/*
 * Connects BangwojiesuoActivity's annotated fields and click handlers to views in its layout. The
 * constructor looks up each view by id, stores it in the activity's fields and attaches
 * DebouncingOnClickListener instances for back, lay1 and lay2. unbind reverses all of this, and a
 * second call throws.
 */
package com.qualalix.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;

public class BangwojiesuoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses it to detect a repeated call.
     */
    private BangwojiesuoActivity target;

    /**
     * The three clickable views are kept so unbind can detach their listeners.
     */
    private View view2131624142;
    private View view2131624145;
    private View view2131624147;

    @UiThread
    public BangwojiesuoActivity_ViewBinding(BangwojiesuoActivity target) {
        // The decor view is used as the root, so every lookup searches the activity's whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BangwojiesuoActivity_ViewBinding(final BangwojiesuoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has the wrong type, naming
        // the field in the message.
        target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", FrameLayout.class);
        target.tet1 = Utils.findRequiredViewAsType(source, R.id.tet1, "field 'tet1'", TextView.class);
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.tet2 = Utils.findRequiredViewAsType(source, R.id.tet2, "field 'tet2'", TextView.class);
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view2131624142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Back goes to the no-argument overload, while lay1 and lay2 go to the View
                // overload, which switches on the clicked id.
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.lay1, "method 'onViewClicked'");
        view2131624145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay2, "method 'onViewClicked'");
        view2131624147 = view;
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
        BangwojiesuoActivity target = this.target;
        // Makes a second unbind fail instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lay = null;
        target.tet1 = null;
        target.line1 = null;
        target.tet2 = null;
        target.line2 = null;
        target.mainContent = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // into the activity.
        view2131624142.setOnClickListener(null);
        view2131624142 = null;
        view2131624145.setOnClickListener(null);
        view2131624145 = null;
        view2131624147.setOnClickListener(null);
        view2131624147 = null;
    }
}

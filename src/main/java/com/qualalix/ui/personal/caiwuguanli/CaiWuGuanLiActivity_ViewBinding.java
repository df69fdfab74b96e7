/*
 * Connects CaiWuGuanLiActivity to its layout: looks up each annotated view by id, stores it in the
 * matching activity field, and forwards clicks from five views to the activity's onViewClicked.
 * The views that carry listeners are also kept here, so unbind can detach the listeners and drop
 * every reference. Construction must happen after the layout is set, because lookups search the
 * given root view. unbind may run once; a second call throws.
 */
package com.qualalix.ui.personal.caiwuguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;

public class CaiWuGuanLiActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind. A null value marks the bindings as already cleared.
     */
    private CaiWuGuanLiActivity target;

    /**
     * Views with click listeners are kept so unbind can remove the listeners without looking the
     * views up again.
     */
    private View shenqingtixianView;
    private View layTixianjiluView;
    private View layShouyijiluView;
    private View layWodeyinhangkaView;
    private View backView;

    @UiThread
    public CaiWuGuanLiActivity_ViewBinding(CaiWuGuanLiActivity target) {
        // The activity form searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CaiWuGuanLiActivity_ViewBinding(final CaiWuGuanLiActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field in the error raised when the view is missing or
        // has the wrong type.
        target.wodeyue = Utils.findRequiredViewAsType(source, R.id.wodeyue, "field 'wodeyue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shenqingtixian, "field 'shenqingtixian' and method 'onViewClicked'");
        target.shenqingtixian = Utils.castView(view, R.id.shenqingtixian, "field 'shenqingtixian'", TextView.class);
        // The same view instance serves as both the typed field and the listener holder.
        shenqingtixianView = view;
        // A debouncing listener filters rapid repeated clicks before the shared onViewClicked
        // switch sees them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_tixianjilu, "field 'layTixianjilu' and method 'onViewClicked'");
        target.layTixianjilu = Utils.castView(view, R.id.lay_tixianjilu, "field 'layTixianjilu'", LinearLayout.class);
        layTixianjiluView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shouyishumu = Utils.findRequiredViewAsType(source, R.id.shouyishumu, "field 'shouyishumu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lay_shouyijilu, "field 'layShouyijilu' and method 'onViewClicked'");
        target.layShouyijilu = Utils.castView(view, R.id.lay_shouyijilu, "field 'layShouyijilu'", LinearLayout.class);
        layShouyijiluView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.yinghangka = Utils.findRequiredViewAsType(source, R.id.yinghangka, "field 'yinghangka'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lay_wodeyinhangka, "field 'layWodeyinhangka' and method 'onViewClicked'");
        target.layWodeyinhangka = Utils.castView(view, R.id.lay_wodeyinhangka, "field 'layWodeyinhangka'", LinearLayout.class);
        layWodeyinhangkaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Back has no field in the activity, only a click route, so only the listener reference is
        // stored.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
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
        CaiWuGuanLiActivity target = this.target;
        // A second unbind fails loudly instead of touching views that were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so the guard above catches any later call.
        this.target = null;

        target.wodeyue = null;
        target.shenqingtixian = null;
        target.layTixianjilu = null;
        target.shouyishumu = null;
        target.layShouyijilu = null;
        target.yinghangka = null;
        target.layWodeyinhangka = null;

        // Removing each listener drops the anonymous listener and, with it, its hold on the
        // activity.
        shenqingtixianView.setOnClickListener(null);
        shenqingtixianView = null;
        layTixianjiluView.setOnClickListener(null);
        layTixianjiluView = null;
        layShouyijiluView.setOnClickListener(null);
        layShouyijiluView = null;
        layWodeyinhangkaView.setOnClickListener(null);
        layWodeyinhangkaView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}

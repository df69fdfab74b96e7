/*
 * Binds the annotated fields of MHguanyiqiyeDetailsActivity to views found under a root view. One
 * back view does double duty: it is the back field and also the tap target that calls
 * onViewClicked. unbind clears all seven fields and the listener, and a second unbind throws.
 */
package com.qualalix.ui.menhu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;

public class MHguanyiqiyeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private MHguanyiqiyeDetailsActivity target;

  /**
   * Holds the back view so unbind can remove the listener even after target.back has been cleared.
   */
  private View backView;

  @UiThread
  public MHguanyiqiyeDetailsActivity_ViewBinding(MHguanyiqiyeDetailsActivity target) {
    // The decor view is the root for every lookup below, so the ids only need to exist somewhere
    // in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MHguanyiqiyeDetailsActivity_ViewBinding(final MHguanyiqiyeDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is looked up once and used twice: it is cast for the field and kept for the
    // listener. The description names both uses, so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // The cast fails when the view with this id is not a LinearLayout, so the layout and the field
    // type must agree.
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    // Debounced, so a double tap calls finish through onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup fails at bind time if the id is missing or the view has another type, not later
    // on first use.
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", FrameLayout.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.jianjie = Utils.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
    target.lingyu = Utils.findRequiredViewAsType(source, R.id.lingyu, "field 'lingyu'", TextView.class);
    target.dizhi = Utils.findRequiredViewAsType(source, R.id.dizhi, "field 'dizhi'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MHguanyiqiyeDetailsActivity target = this.target;
    // Reading and clearing target first lets a repeated call fail here, before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.lay = null;
    target.web = null;
    target.jianjie = null;
    target.lingyu = null;
    target.dizhi = null;
    target.name = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}

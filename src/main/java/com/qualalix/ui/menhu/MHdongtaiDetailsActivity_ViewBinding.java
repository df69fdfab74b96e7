/*
 * Wires MHdongtaiDetailsActivity's back button, frame, WebView and title to views found by id
 * under a root view. Back clicks go to onViewClicked through a debouncing listener. The back view
 * is kept so unbind can remove that listener. unbind clears the target first and throws if it is
 * called again.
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

public class MHdongtaiDetailsActivity_ViewBinding implements Unbinder {
  private MHdongtaiDetailsActivity target;

  private View view2131624142;

  @UiThread
  public MHdongtaiDetailsActivity_ViewBinding(MHdongtaiDetailsActivity target) {
    // Views are resolved from the decor view, so the activity's content must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MHdongtaiDetailsActivity_ViewBinding(final MHdongtaiDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string appears in the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131624142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType does lookup and cast in one step; it is used for views that need no
    // click handler.
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", FrameLayout.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MHdongtaiDetailsActivity target = this.target;
    // Throws on a second call, because the first unbind cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.lay = null;
    target.web = null;
    target.name = null;

    // The listener is removed before the reference is dropped, so the view can no longer call into
    // the activity.
    view2131624142.setOnClickListener(null);
    view2131624142 = null;
  }
}

/*
 * Connects ActionActivity to its layout. It stores the web_action WebView in webAction and routes
 * debounced clicks on the back view to the no-argument onViewClicked. unbind clears the field and
 * the listener, and it throws if called a second time.
 */
package com.qualalix.ui.action;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;

public class ActionActivity_ViewBinding implements Unbinder {
  private ActionActivity target;

  /**
   * Kept only so unbind can detach the back view's listener.
   */
  private View view2131624142;

  @UiThread
  public ActionActivity_ViewBinding(ActionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionActivity_ViewBinding(final ActionActivity target, View source) {
    this.target = target;

    View view;
    // Throws if web_action is missing from the source tree or is not a WebView.
    target.webAction = Utils.findRequiredViewAsType(source, R.id.web_action, "field 'webAction'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131624142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webAction = null;

    view2131624142.setOnClickListener(null);
    view2131624142 = null;
  }
}

/*
 * Binds WelcomActivity's imageLogin field to the image_login view of the given root, which
 * defaults to the window's decor view, and clears that field on unbind. A binding can be unbound
 * only once; a second call throws IllegalStateException.
 */
package com.qualalix.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualalix.R;

public class WelcomActivity_ViewBinding implements Unbinder {
  private WelcomActivity target;

  @UiThread
  public WelcomActivity_ViewBinding(WelcomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomActivity_ViewBinding(WelcomActivity target, View source) {
    this.target = target;

    target.imageLogin = Utils.findRequiredViewAsType(source, R.id.image_login, "field 'imageLogin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageLogin = null;
  }
}

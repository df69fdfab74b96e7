/*
 * Connects JieChuQQActivity's title and zhanghao fields to layout views and routes clicks on back
 * and jiechubangding to onViewClicked. The one-argument constructor searches the activity's decor
 * view. The two-argument constructor does the lookups and keeps the clicked views so unbind can
 * detach their listeners. unbind clears the fields and listeners and may run only once.
 */
package com.qualalix.ui.personal.zhanhaoshezhi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;

public class JieChuQQActivity_ViewBinding implements Unbinder {
  private JieChuQQActivity target;

  private View backClick;

  private View jiechubangdingClick;

  @UiThread
  public JieChuQQActivity_ViewBinding(JieChuQQActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JieChuQQActivity_ViewBinding(final JieChuQQActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the layout lacks
    // the id or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.zhanghao = Utils.findRequiredViewAsType(source, R.id.zhanghao, "field 'zhanghao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClick = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a double tap does not send two unbind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiechubangding, "method 'onViewClicked'");
    jiechubangdingClick = view;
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
    JieChuQQActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.zhanghao = null;

    backClick.setOnClickListener(null);
    backClick = null;
    jiechubangdingClick.setOnClickListener(null);
    jiechubangdingClick = null;
  }
}

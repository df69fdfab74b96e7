/*
 * Connects LoginActivity's layout to its fields and its click handler. The constructor looks up
 * each required view in the source view, then casts and assigns the typed ones to the activity's
 * fields. It also gives all seven clickable views a debouncing listener that calls onViewClicked.
 * Each clickable view is kept in its own field so unbind can detach the listener later. unbind
 * clears the target, the activity fields and the listeners, and throws if it runs twice.
 */
package com.qualalix.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;
import com.qualalix.viewutils.AutoPollRecyclerView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which the check at the start of unbind relies on.
   */
  private LoginActivity target;

  /**
   * Each of these fields holds one clickable view whose listener unbind must remove.
   */
  private View view2131624253;

  private View view2131624254;

  private View view2131624255;

  private View view2131624252;

  private View view2131624256;

  private View view2131624257;

  private View view2131624258;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the activity window's decor view, so the layout must already be in the window
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the given description when the id is missing from the source or
    // the cast fails.
    target.recycl = Utils.findRequiredViewAsType(source, R.id.recycl, "field 'recycl'", AutoPollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dl, "field 'dl' and method 'onViewClicked'");
    target.dl = Utils.castView(view, R.id.dl, "field 'dl'", TextView.class);
    view2131624253 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one is re-enabled
    // on the main thread, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zc, "field 'zc' and method 'onViewClicked'");
    target.zc = Utils.castView(view, R.id.zc, "field 'zc'", TextView.class);
    view2131624254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zbdl, "field 'zbdl' and method 'onViewClicked'");
    target.zbdl = Utils.castView(view, R.id.zbdl, "field 'zbdl'", TextView.class);
    view2131624255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll1, "field 'll1'", LinearLayout.class);
    view2131624252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // wb, qq and wx have no field in the activity, so they are only looked up and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.wb, "method 'onViewClicked'");
    view2131624256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'onViewClicked'");
    view2131624257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx, "method 'onViewClicked'");
    view2131624258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails fast instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the bound views.
    target.recycl = null;
    target.dl = null;
    target.zc = null;
    target.zbdl = null;
    target.ll1 = null;

    // Detaching each listener stops the view from keeping the activity reachable after unbind.
    view2131624253.setOnClickListener(null);
    view2131624253 = null;
    view2131624254.setOnClickListener(null);
    view2131624254 = null;
    view2131624255.setOnClickListener(null);
    view2131624255 = null;
    view2131624252.setOnClickListener(null);
    view2131624252 = null;
    view2131624256.setOnClickListener(null);
    view2131624256 = null;
    view2131624257.setOnClickListener(null);
    view2131624257 = null;
    view2131624258.setOnClickListener(null);
    view2131624258 = null;
  }
}

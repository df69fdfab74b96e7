/*
 * Binds FenLeiWenZhangListActivity's annotated fields to views found by id under a root view. It
 * sends clicks on the back, sort and back-to-top views to the activity's onViewClicked methods.
 * The constructor does all the lookups and listener wiring. unbind reverses that work and works
 * only once.
 */
package com.qualalix.ui.fenlei;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;
import com.qualalix.ui.commom.MyScrollview;

public class FenLeiWenZhangListActivity_ViewBinding implements Unbinder {
  private FenLeiWenZhangListActivity target;

  private View backView;

  private View saixaunView;

  private View zhidingView;

  @UiThread
  public FenLeiWenZhangListActivity_ViewBinding(FenLeiWenZhangListActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenLeiWenZhangListActivity_ViewBinding(final FenLeiWenZhangListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, with a message that names the field and method
    // that need the view.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    // Each clickable view is kept so that unbind can remove its listener.
    backView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled and the main thread has moved on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layoutmain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutmain'", RelativeLayout.class);
    target.recyclist = Utils.findRequiredViewAsType(source, R.id.recyclist, "field 'recyclist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.saixaun, "field 'saixaun' and method 'onViewClicked'");
    target.saixaun = Utils.castView(view, R.id.saixaun, "field 'saixaun'", TextView.class);
    saixaunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scollView = Utils.findRequiredViewAsType(source, R.id.scollview, "field 'scollView'", MyScrollview.class);
    view = Utils.findRequiredView(source, R.id.zhiding, "field 'zhiding' and method 'onViewClicked'");
    target.zhiding = Utils.castView(view, R.id.zhiding, "field 'zhiding'", ImageView.class);
    zhidingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenLeiWenZhangListActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the activity no longer holds these views. The listeners are
    // removed as well, so the views no longer hold this binding's handlers.
    target.back = null;
    target.layoutmain = null;
    target.recyclist = null;
    target.saixaun = null;
    target.scollView = null;
    target.zhiding = null;
    target.title = null;

    backView.setOnClickListener(null);
    backView = null;
    saixaunView.setOnClickListener(null);
    saixaunView = null;
    zhidingView.setOnClickListener(null);
    zhidingView = null;
  }
}

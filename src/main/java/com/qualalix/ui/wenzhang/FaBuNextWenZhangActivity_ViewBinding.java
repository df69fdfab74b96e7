/*
 * Binds the views of FaBuNextWenZhangActivity's layout to its fields and sends clicks on pic,
 * leixing_chose, lanmu_chose, back and next to the activity's single onViewClicked, where the view
 * id tells the cases apart. The constructor looks up each id under the given root view. It keeps
 * every clickable view in a field of its own, so that unbind can clear the activity's fields and
 * then detach those listeners.
 */
package com.qualalix.ui.wenzhang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;
import com.qualalix.viewutils.FlowLayout;

public class FaBuNextWenZhangActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private FaBuNextWenZhangActivity target;

  /**
   * Kept only so that unbind can detach the click listener; the same holds for the four view
   * fields below.
   */
  private View viewPic;

  private View viewLeixingChose;

  private View viewLanmuChose;

  private View viewBack;

  private View viewNext;

  @UiThread
  public FaBuNextWenZhangActivity_ViewBinding(FaBuNextWenZhangActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaBuNextWenZhangActivity_ViewBinding(final FaBuNextWenZhangActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string goes into that
    // error; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.pic, "field 'pic' and method 'onViewClicked'");
    target.pic = Utils.castView(view, R.id.pic, "field 'pic'", ImageView.class);
    viewPic = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.leixing_chose, "field 'leixingChose' and method 'onViewClicked'");
    target.leixingChose = Utils.castView(view, R.id.leixing_chose, "field 'leixingChose'", TextView.class);
    viewLeixingChose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lanmu_chose, "field 'lanmuChose' and method 'onViewClicked'");
    target.lanmuChose = Utils.castView(view, R.id.lanmu_chose, "field 'lanmuChose'", TextView.class);
    viewLanmuChose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five views are bound as fields only, with no listener, so no extra view reference is
    // kept for them.
    target.fladd = Utils.findRequiredViewAsType(source, R.id.fl_add, "field 'fladd'", FlowLayout.class);
    target.fltj = Utils.findRequiredViewAsType(source, R.id.fl_tj, "field 'fltj'", FlowLayout.class);
    target.lanmulay = Utils.findRequiredViewAsType(source, R.id.lanmulay, "field 'lanmulay'", LinearLayout.class);
    target.leixinglay = Utils.findRequiredViewAsType(source, R.id.leixinglay, "field 'leixinglay'", LinearLayout.class);
    target.mMainView = Utils.findRequiredViewAsType(source, R.id.mMainView, "field 'mMainView'", LinearLayout.class);
    // back and next have no activity field and are looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaBuNextWenZhangActivity target = this.target;
    // unbind works once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.leixingChose = null;
    target.lanmuChose = null;
    target.fladd = null;
    target.fltj = null;
    target.lanmulay = null;
    target.leixinglay = null;
    target.mMainView = null;

    // Removing the listeners drops the anonymous classes, which capture target, from the views.
    viewPic.setOnClickListener(null);
    viewPic = null;
    viewLeixingChose.setOnClickListener(null);
    viewLeixingChose = null;
    viewLanmuChose.setOnClickListener(null);
    viewLanmuChose = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}

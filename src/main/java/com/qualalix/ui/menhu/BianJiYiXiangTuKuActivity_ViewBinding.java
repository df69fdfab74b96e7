/*
 * Connects BianJiYiXiangTuKuActivity to its layout. It fills the two FlowLayouts and the title
 * EditText by id, and it routes clicks on the back, delete and finish views to the activity's
 * onViewClicked. Those three views are held here so unbind can detach their listeners. unbind
 * clears the activity's fields and may be called only once.
 */
package com.qualalix.ui.menhu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;
import com.qualalix.viewutils.FlowLayout;

public class BianJiYiXiangTuKuActivity_ViewBinding implements Unbinder {
  private BianJiYiXiangTuKuActivity target;

  private View backView;

  private View shanchuView;

  private View wanchenView;

  @UiThread
  public BianJiYiXiangTuKuActivity_ViewBinding(BianJiYiXiangTuKuActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BianJiYiXiangTuKuActivity_ViewBinding(final BianJiYiXiangTuKuActivity target,
      View source) {
    this.target = target;

    target.fladd = Utils.findRequiredViewAsType(source, R.id.fl_add, "field 'fladd'", FlowLayout.class);
    target.titleview = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleview'", EditText.class);
    target.fltj = Utils.findRequiredViewAsType(source, R.id.fl_tj, "field 'fltj'", FlowLayout.class);
    View view;
    // No field receives back, shanchu or wanchen; each is looked up only to attach the listener
    // and stored so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shanchu, "method 'onViewClicked'");
    shanchuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wanchen, "method 'onViewClicked'");
    wanchenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls target before clearing, so a second call throws instead of touching detached views. The
   * listeners are removed because they capture the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    BianJiYiXiangTuKuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fladd = null;
    target.titleview = null;
    target.fltj = null;

    backView.setOnClickListener(null);
    backView = null;
    shanchuView.setOnClickListener(null);
    shanchuView = null;
    wanchenView.setOnClickListener(null);
    wanchenView = null;
  }
}

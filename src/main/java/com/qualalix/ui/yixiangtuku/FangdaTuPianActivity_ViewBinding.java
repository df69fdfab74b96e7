/*
 * Binds FangdaTuPianActivity's PhotoView by id and routes clicks on back and down to onViewClicked
 * through DebouncingOnClickListener. unbind clears the field and the listeners and throws if it is
 * called twice.
 */
package com.qualalix.ui.yixiangtuku;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.qualalix.R;

public class FangdaTuPianActivity_ViewBinding implements Unbinder {
  private FangdaTuPianActivity target;

  private View view2131624142;

  private View view2131624187;

  @UiThread
  public FangdaTuPianActivity_ViewBinding(FangdaTuPianActivity target) {
    // Searches the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FangdaTuPianActivity_ViewBinding(final FangdaTuPianActivity target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.pic is missing or is not a PhotoView.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131624142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down, "method 'onViewClicked'");
    view2131624187 = view;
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
    FangdaTuPianActivity target = this.target;
    // The target is cleared first, so any later call to unbind fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;

    // Removing the listeners releases the listener objects that refer to target.
    view2131624142.setOnClickListener(null);
    view2131624142 = null;
    view2131624187.setOnClickListener(null);
    view2131624187 = null;
  }
}

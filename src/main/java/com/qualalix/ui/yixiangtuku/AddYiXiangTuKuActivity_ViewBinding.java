/*
 * Connects AddYiXiangTuKuActivity to its layout through ButterKnife. It finds the three flow
 * layouts and the title field by id, then routes clicks on back and fabu to onViewClicked through
 * DebouncingOnClickListener. unbind undoes all of this.
 */
package com.qualalix.ui.yixiangtuku;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;
import com.qualalix.viewutils.FlowLayout;

public class AddYiXiangTuKuActivity_ViewBinding implements Unbinder {
  private AddYiXiangTuKuActivity target;

  private View view2131624142;

  private View view2131624237;

  @UiThread
  public AddYiXiangTuKuActivity_ViewBinding(AddYiXiangTuKuActivity target) {
    // Uses the activity's decor view as the root to search, so the layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddYiXiangTuKuActivity_ViewBinding(final AddYiXiangTuKuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.fladd = Utils.findRequiredViewAsType(source, R.id.fl_add, "field 'fladd'", FlowLayout.class);
    target.fltj = Utils.findRequiredViewAsType(source, R.id.fl_tj, "field 'fltj'", FlowLayout.class);
    target.flimage = Utils.findRequiredViewAsType(source, R.id.fl_image, "field 'flimage'", FlowLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131624142 = view;
    // Both buttons call the same onViewClicked, which switches on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabu, "method 'onViewClicked'");
    view2131624237 = view;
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
    AddYiXiangTuKuActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fladd = null;
    target.fltj = null;
    target.flimage = null;
    target.title = null;

    // Clearing the listeners drops the anonymous classes that refer to target.
    view2131624142.setOnClickListener(null);
    view2131624142 = null;
    view2131624237.setOnClickListener(null);
    view2131624237 = null;
  }
}

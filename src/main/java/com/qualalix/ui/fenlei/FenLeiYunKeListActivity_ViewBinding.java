/*
 * Connects FenLeiYunKeListActivity to its layout. The constructor finds each required view by id,
 * casts it and stores it in the activity's fields, then attaches click listeners that forward to
 * the two onViewClicked methods. The three clickable views are also kept here so unbind can remove
 * their listeners and clear every field; unbind works only once.
 */
package com.qualalix.ui.fenlei;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;
import com.qualalix.viewutils.EndlessRecyclerView;

public class FenLeiYunKeListActivity_ViewBinding implements Unbinder {
  private FenLeiYunKeListActivity target;

  /**
   * Held only so unbind can detach the listener attached to this view in the constructor.
   */
  private View view2131624142;

  private View view2131624241;

  private View view2131624242;

  @UiThread
  public FenLeiYunKeListActivity_ViewBinding(FenLeiYunKeListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenLeiYunKeListActivity_ViewBinding(final FenLeiYunKeListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that names this description if the layout lacks the id;
    // clicks on back reach the no-argument onViewClicked, which finishes the activity.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131624142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layoutmain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutmain'", RelativeLayout.class);
    target.recyclist = Utils.findRequiredViewAsType(source, R.id.recyclist, "field 'recyclist'", EndlessRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.saixaun, "field 'saixaun' and method 'onViewClicked'");
    target.saixaun = Utils.castView(view, R.id.saixaun, "field 'saixaun'", TextView.class);
    view2131624241 = view;
    // saixaun and zhiding share one handler, and that handler tells them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhiding, "field 'zhiding' and method 'onViewClicked'");
    target.zhiding = Utils.castView(view, R.id.zhiding, "field 'zhiding'", ImageView.class);
    view2131624242 = view;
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
    FenLeiYunKeListActivity target = this.target;
    // A second unbind throws instead of passing silently; target is cleared first so a repeat call
    // is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.layoutmain = null;
    target.recyclist = null;
    target.saixaun = null;
    target.zhiding = null;
    target.title = null;

    // Listeners are removed so these views no longer call back into the released activity.
    view2131624142.setOnClickListener(null);
    view2131624142 = null;
    view2131624241.setOnClickListener(null);
    view2131624241 = null;
    view2131624242.setOnClickListener(null);
    view2131624242 = null;
  }
}

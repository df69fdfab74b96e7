/*
 * Connects FenLeiYunKuListActivity to its layout. The constructor looks up each required view by
 * id, casts it into the matching activity field, and attaches click listeners that forward to the
 * onViewClicked overloads. The three clickable views are kept here as well, so unbind can remove
 * their listeners after nulling the activity's fields; unbind works only once.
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

import com.aspsine.irecyclerview.IRecyclerView;
import com.qualalix.R;

public class FenLeiYunKuListActivity_ViewBinding implements Unbinder {
  private FenLeiYunKuListActivity target;

  /**
   * Held only so unbind can remove the listener attached to this view in the constructor.
   */
  private View view2131624241;

  private View view2131624242;

  private View view2131624142;

  @UiThread
  public FenLeiYunKuListActivity_ViewBinding(FenLeiYunKuListActivity target) {
    // Looks views up under the window's decor view, so the activity's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenLeiYunKuListActivity_ViewBinding(final FenLeiYunKuListActivity target, View source) {
    this.target = target;

    View view;
    // saixaun and zhiding both call onViewClicked(View), which tells them apart by id;
    // findRequiredView reports this description string if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.saixaun, "field 'saixaun' and method 'onViewClicked'");
    target.saixaun = Utils.castView(view, R.id.saixaun, "field 'saixaun'", TextView.class);
    view2131624241 = view;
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
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131624142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // back goes to the no-argument onViewClicked, which finishes the activity.
        target.onViewClicked();
      }
    });
    target.layoutmain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutmain'", RelativeLayout.class);
    target.recyclist = Utils.findRequiredViewAsType(source, R.id.recyclist, "field 'recyclist'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenLeiYunKuListActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saixaun = null;
    target.zhiding = null;
    target.title = null;
    target.back = null;
    target.layoutmain = null;
    target.recyclist = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    view2131624241.setOnClickListener(null);
    view2131624241 = null;
    view2131624242.setOnClickListener(null);
    view2131624242 = null;
    view2131624142.setOnClickListener(null);
    view2131624142 = null;
  }
}

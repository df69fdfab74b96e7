/*
 * Binds FragmentMessageFragment's thirteen view fields and its three clickable rows to the
 * inflated layout. The constructor finds each view by id and throws if it is missing or has the
 * wrong class. It attaches a debouncing listener to ly_lay, xt_lay and z_lay that passes the click
 * on to onViewClicked. Those three views are also held in view2131... fields so unbind can later
 * detach their listeners before releasing them.
 */
package com.qualalix.ui.manifragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentMessageFragment_ViewBinding implements Unbinder {
  private FragmentMessageFragment target;

  /**
   * Holds the ly_lay view for unbind; the next two fields do the same for xt_lay and z_lay.
   */
  private View view2131624623;

  private View view2131624626;

  private View view2131624620;

  @UiThread
  public FragmentMessageFragment_ViewBinding(final FragmentMessageFragment target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps so the same instance gets the field, the listener and the
    // saved reference.
    view = Utils.findRequiredView(source, R.id.ly_lay, "field 'lyLay' and method 'onViewClicked'");
    target.lyLay = Utils.castView(view, R.id.ly_lay, "field 'lyLay'", RelativeLayout.class);
    view2131624623 = view;
    // Debouncing drops a fast second tap, so onViewClicked, which may start an activity, runs once
    // for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xt_lay, "field 'xtLay' and method 'onViewClicked'");
    target.xtLay = Utils.castView(view, R.id.xt_lay, "field 'xtLay'", RelativeLayout.class);
    view2131624626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without handlers are found and cast in a single call, and no reference to them is
    // kept for unbind.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", FrameLayout.class);
    target.iamge1 = Utils.findRequiredViewAsType(source, R.id.iamge1, "field 'iamge1'", ImageView.class);
    target.imageZt1 = Utils.findRequiredViewAsType(source, R.id.image_zt1, "field 'imageZt1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.z_lay, "field 'zLay' and method 'onViewClicked'");
    target.zLay = Utils.castView(view, R.id.z_lay, "field 'zLay'", RelativeLayout.class);
    view2131624620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iamge2 = Utils.findRequiredViewAsType(source, R.id.iamge2, "field 'iamge2'", ImageView.class);
    target.imageZt2 = Utils.findRequiredViewAsType(source, R.id.image_zt2, "field 'imageZt2'", ImageView.class);
    target.iamge3 = Utils.findRequiredViewAsType(source, R.id.iamge3, "field 'iamge3'", ImageView.class);
    target.imageZt3 = Utils.findRequiredViewAsType(source, R.id.image_zt3, "field 'imageZt3'", ImageView.class);
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMessageFragment target = this.target;
    // A repeated unbind throws, because target was already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyLay = null;
    target.xtLay = null;
    target.title = null;
    target.lay = null;
    target.iamge1 = null;
    target.imageZt1 = null;
    target.zLay = null;
    target.iamge2 = null;
    target.imageZt2 = null;
    target.iamge3 = null;
    target.imageZt3 = null;
    target.recyc = null;
    target.refreshLayout = null;

    // Each listener is cleared while its saved view is still referenced, then the reference is
    // dropped, so the call always has a view to act on.
    view2131624623.setOnClickListener(null);
    view2131624623 = null;
    view2131624626.setOnClickListener(null);
    view2131624626 = null;
    view2131624620.setOnClickListener(null);
    view2131624620 = null;
  }
}

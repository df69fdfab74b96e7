/*
 * Connects a FragmentTab2Fragment to its inflated layout. The constructor looks up each required
 * view by resource id, casts it and writes it into the fragment's fields. Clicks on the search box
 * and the three RelativeLayout rows all go to the fragment's single onViewClicked method. The
 * clickable views are also kept here so that unbind can detach their listeners. The constructor
 * runs on the UI thread against an existing layout, and unbind may be called only once, after
 * which the fragment's view fields are null.
 */
package com.qualalix.ui.manifragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;

public class FragmentTab2Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private FragmentTab2Fragment target;

  /**
   * Kept only so unbind can remove its click listener; the same holds for the other three View
   * fields below.
   */
  private View etSerchView;

  private View yckcLayView;

  private View rmzyLayView;

  private View jpwzLayView;

  @UiThread
  public FragmentTab2Fragment_ViewBinding(final FragmentTab2Fragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", FrameLayout.class);
    View view;
    // One lookup serves both the field and the click handler, and the description names both, so a
    // missing id yields an error saying which binding needed it.
    view = Utils.findRequiredView(source, R.id.et_serch, "field 'etSerch' and method 'onViewClicked'");
    target.etSerch = Utils.castView(view, R.id.et_serch, "field 'etSerch'", TextView.class);
    etSerchView = view;
    // ButterKnife's debouncing listener keeps rapid repeat taps from calling onViewClicked again
    // and again. The fragment tells the four sources apart by the id of the passed view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yckcZt = Utils.findRequiredViewAsType(source, R.id.yckc_zt, "field 'yckcZt'", TextView.class);
    target.yckcText = Utils.findRequiredViewAsType(source, R.id.yckc_text, "field 'yckcText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yckc_lay, "field 'yckcLay' and method 'onViewClicked'");
    target.yckcLay = Utils.castView(view, R.id.yckc_lay, "field 'yckcLay'", RelativeLayout.class);
    yckcLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rmzyZt = Utils.findRequiredViewAsType(source, R.id.rmzy_zt, "field 'rmzyZt'", TextView.class);
    target.rmzyText = Utils.findRequiredViewAsType(source, R.id.rmzy_text, "field 'rmzyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rmzy_lay, "field 'rmzyLay' and method 'onViewClicked'");
    target.rmzyLay = Utils.castView(view, R.id.rmzy_lay, "field 'rmzyLay'", RelativeLayout.class);
    rmzyLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jpwzZt = Utils.findRequiredViewAsType(source, R.id.jpwz_zt, "field 'jpwzZt'", TextView.class);
    target.jpwzText = Utils.findRequiredViewAsType(source, R.id.jpwz_text, "field 'jpwzText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jpwz_lay, "field 'jpwzLay' and method 'onViewClicked'");
    target.jpwzLay = Utils.castView(view, R.id.jpwz_lay, "field 'jpwzLay'", RelativeLayout.class);
    jpwzLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerFl1 = Utils.findRequiredViewAsType(source, R.id.recycler_fl1, "field 'recyclerFl1'", RecyclerView.class);
    target.recyclerFl2 = Utils.findRequiredViewAsType(source, R.id.recycler_fl2, "field 'recyclerFl2'", RecyclerView.class);
    target.recyclerFl3 = Utils.findRequiredViewAsType(source, R.id.recycler_fl3, "field 'recyclerFl3'", RecyclerView.class);
  }

  /**
   * Reads target into a local and nulls the field first, so a repeat call throws instead of
   * touching detached views.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentTab2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view references lets the old view hierarchy be collected while the
    // fragment itself lives on.
    target.title = null;
    target.lay = null;
    target.etSerch = null;
    target.yckcZt = null;
    target.yckcText = null;
    target.yckcLay = null;
    target.rmzyZt = null;
    target.rmzyText = null;
    target.rmzyLay = null;
    target.jpwzZt = null;
    target.jpwzText = null;
    target.jpwzLay = null;
    target.recyclerFl1 = null;
    target.recyclerFl2 = null;
    target.recyclerFl3 = null;

    // The listeners capture the fragment, so they are removed to keep the detached views from
    // holding it.
    etSerchView.setOnClickListener(null);
    etSerchView = null;
    yckcLayView.setOnClickListener(null);
    yckcLayView = null;
    rmzyLayView.setOnClickListener(null);
    rmzyLayView = null;
    jpwzLayView.setOnClickListener(null);
    jpwzLayView = null;
  }
}

/*
 * Connects FragmentMain's annotated fields and click handler to its inflated layout. The
 * constructor looks up each required view by id and assigns it to the matching field. For the four
 * "more" rows and the search row it also attaches a debouncing listener that calls
 * target.onViewClicked with the clicked view. Each of those five views is kept in a view2131...
 * field so unbind can detach its listener. unbind works once only: it nulls every field it set,
 * then removes and forgets the listeners.
 */
package com.qualalix.ui.manifragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FragmentMain_ViewBinding implements Unbinder {
  private FragmentMain target;

  /**
   * Kept only so unbind can remove the listener on the yckc_more row; the other view fields below
   * do the same for their own rows.
   */
  private View view2131624588;

  private View view2131624591;

  private View view2131624594;

  private View view2131624597;

  private View view2131624295;

  @UiThread
  public FragmentMain_ViewBinding(final FragmentMain target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the listener goes on the
    // same instance that was cast into the field.
    View view;
    target.fragmentMainContent = Utils.findRequiredViewAsType(source, R.id.fragment_pic_content, "field 'fragmentMainContent'", FrameLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // findRequiredView throws if the id is absent. The message names both the field and the
    // method, so a failure shows which binding needed the view.
    view = Utils.findRequiredView(source, R.id.yckc_more, "field 'yckcMore' and method 'onViewClicked'");
    target.yckcMore = Utils.castView(view, R.id.yckc_more, "field 'yckcMore'", LinearLayout.class);
    view2131624588 = view;
    // After a click, the debouncing listener ignores further clicks until the main thread runs its
    // reset, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.jxzy_more, "field 'jxzyMore' and method 'onViewClicked'");
    target.jxzyMore = Utils.castView(view, R.id.jxzy_more, "field 'jxzyMore'", LinearLayout.class);
    view2131624591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.jpwz_more, "field 'jpwzMore' and method 'onViewClicked'");
    target.jpwzMore = Utils.castView(view, R.id.jpwz_more, "field 'jpwzMore'", LinearLayout.class);
    view2131624594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recycler_view3, "field 'recyclerView3'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.jpmh_more, "field 'jpmhMore' and method 'onViewClicked'");
    target.jpmhMore = Utils.castView(view, R.id.jpmh_more, "field 'jpmhMore'", LinearLayout.class);
    view2131624597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView4 = Utils.findRequiredViewAsType(source, R.id.recycler_view4, "field 'recyclerView4'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.myviewpager = Utils.findRequiredViewAsType(source, R.id.myviewpager, "field 'myviewpager'", ViewPager.class);
    target.tab1tt = Utils.findRequiredViewAsType(source, R.id.tab1tt, "field 'tab1tt'", TextView.class);
    target.tab2tt = Utils.findRequiredViewAsType(source, R.id.tab2tt, "field 'tab2tt'", TextView.class);
    // serch_lay has no field in FragmentMain, only the click handler, so the view is looked up
    // without a cast and stored just for unbind.
    view = Utils.findRequiredView(source, R.id.serch_lay, "method 'onViewClicked'");
    view2131624295 = view;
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
    FragmentMain target = this.target;
    // A repeated unbind throws, because target was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentMainContent = null;
    target.banner = null;
    target.yckcMore = null;
    target.recyclerView1 = null;
    target.jxzyMore = null;
    target.recyclerView2 = null;
    target.jpwzMore = null;
    target.recyclerView3 = null;
    target.jpmhMore = null;
    target.recyclerView4 = null;
    target.refreshLayout = null;
    target.myviewpager = null;
    target.tab1tt = null;
    target.tab2tt = null;

    // Listeners are removed before the references are dropped, so the row views no longer call
    // back into the fragment after unbinding.
    view2131624588.setOnClickListener(null);
    view2131624588 = null;
    view2131624591.setOnClickListener(null);
    view2131624591 = null;
    view2131624594.setOnClickListener(null);
    view2131624594 = null;
    view2131624597.setOnClickListener(null);
    view2131624597 = null;
    view2131624295.setOnClickListener(null);
    view2131624295 = null;
  }
}

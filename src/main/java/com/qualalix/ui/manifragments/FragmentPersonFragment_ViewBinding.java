/*
 * Wires a FragmentPersonFragment to its inflated layout. The constructor looks up each required
 * view in source and stores it on the fragment's fields. It also attaches a debouncing click
 * listener to each clickable row, and every one of these listeners forwards to
 * target.onViewClicked. The View fields declared here hold a second reference to each view that
 * got a listener, so unbind() can detach those listeners. unbind() clears both the fragment's
 * fields and the listeners, and it may run only once per instance.
 */
package com.qualalix.ui.manifragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;
import com.qualalix.ui.commom.MyCircleImageView;

public class FragmentPersonFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind() sets it to null, and that null also marks the bindings as
   * already cleared.
   */
  private FragmentPersonFragment target;

  /**
   * Each of these View fields keeps a view that received a click listener, so unbind() can still
   * reach it after the fragment's own field is nulled. One of them has no matching fragment field
   * at all.
   */
  private View view2131624636;

  private View view2131624635;

  private View view2131624637;

  private View view2131624641;

  private View view2131624640;

  private View view2131624639;

  private View view2131624642;

  private View view2131624630;

  private View view2131624632;

  private View view2131624633;

  private View view2131624634;

  private View view2131624643;

  private View view2131624638;

  @UiThread
  public FragmentPersonFragment_ViewBinding(final FragmentPersonFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, carried from lookup through cast to
    // listener attachment.
    View view;
    // Each findRequired call throws IllegalStateException when the id is absent from source, and
    // the description string names the field in that message. A layout missing any of these views
    // therefore fails here at bind time rather than later.
    target.personHead = Utils.findRequiredViewAsType(source, R.id.person_head, "field 'personHead'", MyCircleImageView.class);
    target.personName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'personName'", TextView.class);
    target.zp = Utils.findRequiredViewAsType(source, R.id.zp, "field 'zp'", TextView.class);
    target.gz = Utils.findRequiredViewAsType(source, R.id.gz, "field 'gz'", TextView.class);
    target.shenhezhuangtai = Utils.findRequiredViewAsType(source, R.id.shenhezhuangtai, "field 'shenhezhuangtai'", TextView.class);
    target.fs = Utils.findRequiredViewAsType(source, R.id.fs, "field 'fs'", TextView.class);
    // For views that get a listener, the view is first found untyped and castView then checks that
    // it is a LinearLayout. A view of another type throws instead of being assigned.
    view = Utils.findRequiredView(source, R.id.person_wdsc, "field 'personWdsc' and method 'onViewClicked'");
    target.personWdsc = Utils.castView(view, R.id.person_wdsc, "field 'personWdsc'", LinearLayout.class);
    view2131624636 = view;
    // ButterKnife's debouncing listener filters rapid repeated taps before they reach the
    // fragment. The anonymous listener captures target, which is why unbind() has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable row here calls the same handler, so the fragment must tell the rows
        // apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_wdgz, "field 'personWdgz' and method 'onViewClicked'");
    target.personWdgz = Utils.castView(view, R.id.person_wdgz, "field 'personWdgz'", LinearLayout.class);
    view2131624635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_wdzs, "field 'personWdzs' and method 'onViewClicked'");
    target.personWdzs = Utils.castView(view, R.id.person_wdzs, "field 'personWdzs'", LinearLayout.class);
    view2131624637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_yjfk, "field 'personYjfk' and method 'onViewClicked'");
    target.personYjfk = Utils.castView(view, R.id.person_yjfk, "field 'personYjfk'", LinearLayout.class);
    view2131624641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_cwgl, "field 'personCwgl' and method 'onViewClicked'");
    target.personCwgl = Utils.castView(view, R.id.person_cwgl, "field 'personCwgl'", LinearLayout.class);
    view2131624640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_zhsz, "field 'personZhsz' and method 'onViewClicked'");
    target.personZhsz = Utils.castView(view, R.id.person_zhsz, "field 'personZhsz'", LinearLayout.class);
    view2131624639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_bwjs, "field 'personBwjs' and method 'onViewClicked'");
    target.personBwjs = Utils.castView(view, R.id.person_bwjs, "field 'personBwjs'", LinearLayout.class);
    view2131624642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vipcenter, "field 'vipcenter' and method 'onViewClicked'");
    target.vipcenter = Utils.castView(view, R.id.vipcenter, "field 'vipcenter'", LinearLayout.class);
    view2131624630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_zp, "field 'layZp' and method 'onViewClicked'");
    target.layZp = Utils.castView(view, R.id.lay_zp, "field 'layZp'", LinearLayout.class);
    view2131624632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_gz, "field 'layGz' and method 'onViewClicked'");
    target.layGz = Utils.castView(view, R.id.lay_gz, "field 'layGz'", LinearLayout.class);
    view2131624633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_fs, "field 'layFs' and method 'onViewClicked'");
    target.layFs = Utils.castView(view, R.id.lay_fs, "field 'layFs'", LinearLayout.class);
    view2131624634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layRuzhu is bound as a field only. It gets no listener and has no entry among the View
    // fields above.
    target.layRuzhu = Utils.findRequiredViewAsType(source, R.id.lay_ruzhu, "field 'layRuzhu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.person_ljrz, "field 'person_ljrz' and method 'onViewClicked'");
    target.person_ljrz = Utils.castView(view, R.id.person_ljrz, "field 'person_ljrz'", LinearLayout.class);
    view2131624643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so no type check is made on it.
    target.rizhu_view = Utils.findRequiredView(source, R.id.rizhu_view, "field 'rizhu_view'");
    // This view gets a click listener but is not stored on the fragment. view2131624638 is the
    // only reference to it that this class keeps.
    view = Utils.findRequiredView(source, R.id.person_xzzx, "method 'onViewClicked'");
    view2131624638 = view;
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
    // Copied to a local so the fragment's fields can still be cleared after this.target is nulled.
    FragmentPersonFragment target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops the fragment from holding the views after the
    // bindings are cleared.
    target.personHead = null;
    target.personName = null;
    target.zp = null;
    target.gz = null;
    target.shenhezhuangtai = null;
    target.fs = null;
    target.personWdsc = null;
    target.personWdgz = null;
    target.personWdzs = null;
    target.personYjfk = null;
    target.personCwgl = null;
    target.personZhsz = null;
    target.personBwjs = null;
    target.vipcenter = null;
    target.layZp = null;
    target.layGz = null;
    target.layFs = null;
    target.layRuzhu = null;
    target.person_ljrz = null;
    target.rizhu_view = null;

    // Removing each listener drops that listener's captured reference to the fragment, so the
    // views no longer keep it reachable. The saved view reference is then released as well.
    view2131624636.setOnClickListener(null);
    view2131624636 = null;
    view2131624635.setOnClickListener(null);
    view2131624635 = null;
    view2131624637.setOnClickListener(null);
    view2131624637 = null;
    view2131624641.setOnClickListener(null);
    view2131624641 = null;
    view2131624640.setOnClickListener(null);
    view2131624640 = null;
    view2131624639.setOnClickListener(null);
    view2131624639 = null;
    view2131624642.setOnClickListener(null);
    view2131624642 = null;
    view2131624630.setOnClickListener(null);
    view2131624630 = null;
    view2131624632.setOnClickListener(null);
    view2131624632 = null;
    view2131624633.setOnClickListener(null);
    view2131624633 = null;
    view2131624634.setOnClickListener(null);
    view2131624634 = null;
    view2131624643.setOnClickListener(null);
    view2131624643 = null;
    view2131624638.setOnClickListener(null);
    view2131624638 = null;
  }
}

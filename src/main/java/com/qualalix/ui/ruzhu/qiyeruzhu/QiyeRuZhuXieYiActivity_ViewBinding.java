/*
 * Wires views of a QiyeRuZhuXieYiActivity layout to its fields and routes taps on four views to
 * its single onViewClicked handler. The constructor looks up each view by id under the source view
 * and stores gou and goutt on the activity. It keeps the four clickable views in its own fields so
 * unbind can later detach their listeners. unbind is meant to run once per binding: it clears the
 * activity fields and the listeners so no view here still holds the activity, and a second call
 * throws.
 */
package com.qualalix.ui.ruzhu.qiyeruzhu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;

public class QiyeRuZhuXieYiActivity_ViewBinding implements Unbinder {
  private QiyeRuZhuXieYiActivity target;

  private View view2131624190;

  private View view2131624142;

  private View view2131624188;

  private View view2131624153;

  /**
   * Binds against the window's decor view, so it must run after the activity's content view is
   * set, or the required lookups throw.
   */
  @UiThread
  public QiyeRuZhuXieYiActivity_ViewBinding(QiyeRuZhuXieYiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QiyeRuZhuXieYiActivity_ViewBinding(final QiyeRuZhuXieYiActivity target, View source) {
    this.target = target;

    View view;
    target.gou = Utils.findRequiredViewAsType(source, R.id.gou, "field 'gou'", ImageView.class);
    // goutt is both a field and a click target, so it is fetched once as a plain View, cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.goutt, "field 'goutt' and method 'onViewClicked'");
    target.goutt = Utils.castView(view, R.id.goutt, "field 'goutt'", TextView.class);
    view2131624190 = view;
    // Each listener passes the clicked view through, so onViewClicked must tell the four views
    // apart by id; the debouncing base filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131624142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goulay, "method 'onViewClicked'");
    view2131624188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    view2131624153 = view;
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
    QiyeRuZhuXieYiActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the other steps is what makes the check above reject any repeat call.
    this.target = null;

    target.gou = null;
    target.goutt = null;

    // The listeners are anonymous classes that capture the activity, so removing them drops that
    // reference from the views.
    view2131624190.setOnClickListener(null);
    view2131624190 = null;
    view2131624142.setOnClickListener(null);
    view2131624142 = null;
    view2131624188.setOnClickListener(null);
    view2131624188 = null;
    view2131624153.setOnClickListener(null);
    view2131624153 = null;
  }
}

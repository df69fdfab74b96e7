/*
 * Connects TiXianActivity's annotated fields to the views in its layout and routes clicks on the
 * card row, the submit button and back to its onViewClicked. The constructor finds each view by
 * id, casts it to the field type and attaches a debouncing click listener. unbind then clears the
 * fields and the listeners and may run only once.
 */
package com.qualalix.ui.personal.caiwuguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;
import com.qualalix.ui.commom.MyCircleImageView;

public class TiXianActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is nulled in unbind, and that null is how a second unbind call is
   * detected.
   */
  private TiXianActivity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View xuanzeyinghangClickView;

  private View shenqingtixianClickView;

  private View backClickView;

  @UiThread
  public TiXianActivity_ViewBinding(TiXianActivity target) {
    // With no source view given, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianActivity_ViewBinding(final TiXianActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the exception message if the id is missing or the view has
    // the wrong type.
    target.yinghangpic = Utils.findRequiredViewAsType(source, R.id.yinghangpic, "field 'yinghangpic'", MyCircleImageView.class);
    target.yinghangmingzi = Utils.findRequiredViewAsType(source, R.id.yinghangmingzi, "field 'yinghangmingzi'", TextView.class);
    target.yinghangzhanghao = Utils.findRequiredViewAsType(source, R.id.yinghangzhanghao, "field 'yinghangzhanghao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xuanzeyinghang, "field 'xuanzeyinghang' and method 'onViewClicked'");
    target.xuanzeyinghang = Utils.castView(view, R.id.xuanzeyinghang, "field 'xuanzeyinghang'", LinearLayout.class);
    xuanzeyinghangClickView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a fast double tap on a button
    // produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.monney = Utils.findRequiredViewAsType(source, R.id.monney, "field 'monney'", EditText.class);
    target.yue = Utils.findRequiredViewAsType(source, R.id.yue, "field 'yue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shenqingtixian, "field 'shenqingtixian' and method 'onViewClicked'");
    target.shenqingtixian = Utils.castView(view, R.id.shenqingtixian, "field 'shenqingtixian'", TextView.class);
    shenqingtixianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back has no matching field in the activity, so only its listener is attached and the view is
    // kept just for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClickView = view;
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
    TiXianActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yinghangpic = null;
    target.yinghangmingzi = null;
    target.yinghangzhanghao = null;
    target.xuanzeyinghang = null;
    target.monney = null;
    target.yue = null;
    target.shenqingtixian = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    xuanzeyinghangClickView.setOnClickListener(null);
    xuanzeyinghangClickView = null;
    shenqingtixianClickView.setOnClickListener(null);
    shenqingtixianClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}

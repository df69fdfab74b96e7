/*
 * Binds the verification screen's two input fields and its get-code text to
 * QiYeRuZhuYanzhenActivity, and routes clicks on the get-code text, back and next to its
 * onViewClicked. unbind clears both the activity's view fields and the listeners, and can run
 * once.
 */
package com.qualalix.ui.ruzhu.qiyeruzhu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;

public class QiYeRuZhuYanzhenActivity_ViewBinding implements Unbinder {
  private QiYeRuZhuYanzhenActivity target;

  private View huoquyanzhenmaClick;

  private View backClick;

  private View nextClick;

  @UiThread
  public QiYeRuZhuYanzhenActivity_ViewBinding(QiYeRuZhuYanzhenActivity target) {
    // With no root given, ids are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QiYeRuZhuYanzhenActivity_ViewBinding(final QiYeRuZhuYanzhenActivity target, View source) {
    this.target = target;

    View view;
    target.shoujihao = Utils.findRequiredViewAsType(source, R.id.shoujihao, "field 'shoujihao'", EditText.class);
    target.yanzhenma = Utils.findRequiredViewAsType(source, R.id.yanzhenma, "field 'yanzhenma'", EditText.class);
    // The get-code text is both a field and a click target, so it is found once here, cast to
    // TextView for the field and kept as the view to unhook later.
    view = Utils.findRequiredView(source, R.id.huoquyanzhenma, "field 'huoquyanzhenma' and method 'onViewClicked'");
    target.huoquyanzhenma = Utils.castView(view, R.id.huoquyanzhenma, "field 'huoquyanzhenma'", TextView.class);
    huoquyanzhenmaClick = view;
    // Debouncing drops a tap that follows another too closely, so one press sends one SMS request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    nextClick = view;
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
    QiYeRuZhuYanzhenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means any later use of them throws a NullPointerException
    // instead of touching a detached view.
    target.shoujihao = null;
    target.yanzhenma = null;
    target.huoquyanzhenma = null;

    huoquyanzhenmaClick.setOnClickListener(null);
    huoquyanzhenmaClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    nextClick.setOnClickListener(null);
    nextClick = null;
  }
}

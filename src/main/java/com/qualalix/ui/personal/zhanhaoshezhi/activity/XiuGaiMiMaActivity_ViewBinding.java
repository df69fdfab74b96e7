/*
 * Connects the XiuGaiMiMaActivity fields to views looked up by id and routes clicks on back,
 * huoquyanzhenma and quedin to onViewClicked through debouncing listeners. unbind reverses all of
 * this and works once; a second call throws.
 */
package com.qualalix.ui.personal.zhanhaoshezhi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;

public class XiuGaiMiMaActivity_ViewBinding implements Unbinder {
  /**
   * target is set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private XiuGaiMiMaActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners. back has no field in
   * the activity, so backClick is the only reference to it.
   */
  private View huoquyanzhenmaClick;

  private View quedinClick;

  private View backClick;

  @UiThread
  public XiuGaiMiMaActivity_ViewBinding(XiuGaiMiMaActivity target) {
    // The window's decor view is used as the search root, so any id in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiuGaiMiMaActivity_ViewBinding(final XiuGaiMiMaActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is missing or has the wrong type, and the error
    // names the field.
    target.shoujihao = Utils.findRequiredViewAsType(source, R.id.shoujihao, "field 'shoujihao'", TextView.class);
    target.yanzhenma = Utils.findRequiredViewAsType(source, R.id.yanzhenma, "field 'yanzhenma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.huoquyanzhenma, "field 'huoquyanzhenma' and method 'onViewClicked'");
    target.huoquyanzhenma = Utils.castView(view, R.id.huoquyanzhenma, "field 'huoquyanzhenma'", TextView.class);
    huoquyanzhenmaClick = view;
    // Each click goes through a DebouncingOnClickListener and then to onViewClicked, which
    // dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xinmima = Utils.findRequiredViewAsType(source, R.id.xinmima, "field 'xinmima'", EditText.class);
    target.zaicimima = Utils.findRequiredViewAsType(source, R.id.zaicimima, "field 'zaicimima'", EditText.class);
    view = Utils.findRequiredView(source, R.id.quedin, "field 'quedin' and method 'onViewClicked'");
    target.quedin = Utils.castView(view, R.id.quedin, "field 'quedin'", TextView.class);
    quedinClick = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    XiuGaiMiMaActivity target = this.target;
    // The guard makes a second unbind fail loudly instead of touching fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shoujihao = null;
    target.yanzhenma = null;
    target.huoquyanzhenma = null;
    target.xinmima = null;
    target.zaicimima = null;
    target.quedin = null;

    // Removing the listeners drops the anonymous classes, which capture target, so the views no
    // longer refer to the activity.
    huoquyanzhenmaClick.setOnClickListener(null);
    huoquyanzhenmaClick = null;
    quedinClick.setOnClickListener(null);
    quedinClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
  }
}

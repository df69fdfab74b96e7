/*
 * Connects QiYeRuZhuZhiLiaoActivity's bound fields and click handler to the views of its layout.
 * The constructor finds each id under source, casts it to the field's declared type and writes it
 * into the activity's package-visible fields. Nine of those views also get a debouncing click
 * listener that forwards to onViewClicked, and they are kept in private fields. unbind reverses
 * this once: it clears the activity's fields, detaches those listeners and drops the references,
 * and a second call throws.
 */
package com.qualalix.ui.ruzhu.qiyeruzhu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;

public class QiYeRuZhuZhiLiaoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private QiYeRuZhuZhiLiaoActivity target;

  /**
   * This and the following View fields keep each clickable view only so unbind can remove its
   * listener.
   */
  private View backView;

  private View addpicQytbView;

  private View chongxinshangchuanQytbView;

  private View addpicYyzzView;

  private View chongxinshangchuanYyzzView;

  private View addpicSfzView;

  private View chongxinshangchuanSfzView;

  private View suoshuhangyeView;

  private View nextView;

  @UiThread
  public QiYeRuZhuZhiLiaoActivity_ViewBinding(QiYeRuZhuZhiLiaoActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QiYeRuZhuZhiLiaoActivity_ViewBinding(final QiYeRuZhuZhiLiaoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, with the quoted text naming the
    // field and method in the message; castView does the same when the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    // The debouncing listener ignores repeated taps that arrive before the current one has been
    // handled. It then calls the activity's single handler with the tapped view, so that handler
    // can switch on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title, lay and the EditText fields below are bound only as fields, with no click listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", FrameLayout.class);
    target.mingzi = Utils.findRequiredViewAsType(source, R.id.mingzi, "field 'mingzi'", EditText.class);
    target.shenfenzhen = Utils.findRequiredViewAsType(source, R.id.shenfenzhen, "field 'shenfenzhen'", EditText.class);
    target.qqhao = Utils.findRequiredViewAsType(source, R.id.qqhao, "field 'qqhao'", EditText.class);
    target.youxiang = Utils.findRequiredViewAsType(source, R.id.youxiang, "field 'youxiang'", EditText.class);
    target.qiyemingchen = Utils.findRequiredViewAsType(source, R.id.qiyemingchen, "field 'qiyemingchen'", EditText.class);
    target.hangye = Utils.findRequiredViewAsType(source, R.id.hangye, "field 'hangye'", TextView.class);
    // suoshuhangye is the row that opens the industry picker; the hangye TextView above is not
    // itself clickable.
    view = Utils.findRequiredView(source, R.id.suoshuhangye, "field 'suoshuhangye' and method 'onViewClicked'");
    target.suoshuhangye = Utils.castView(view, R.id.suoshuhangye, "field 'suoshuhangye'", LinearLayout.class);
    suoshuhangyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jiesao = Utils.findRequiredViewAsType(source, R.id.jiesao, "field 'jiesao'", EditText.class);
    // Each image slot binds both its add image and its re-upload label to onViewClicked, matching
    // the paired cases there.
    view = Utils.findRequiredView(source, R.id.addpic_qytb, "field 'addpicQytb' and method 'onViewClicked'");
    target.addpicQytb = Utils.castView(view, R.id.addpic_qytb, "field 'addpicQytb'", ImageView.class);
    addpicQytbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chongxinshangchuan_qytb, "field 'chongxinshangchuanQytb' and method 'onViewClicked'");
    target.chongxinshangchuanQytb = Utils.castView(view, R.id.chongxinshangchuan_qytb, "field 'chongxinshangchuanQytb'", TextView.class);
    chongxinshangchuanQytbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addpic_yyzz, "field 'addpicYyzz' and method 'onViewClicked'");
    target.addpicYyzz = Utils.castView(view, R.id.addpic_yyzz, "field 'addpicYyzz'", ImageView.class);
    addpicYyzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chongxinshangchuan_yyzz, "field 'chongxinshangchuanYyzz' and method 'onViewClicked'");
    target.chongxinshangchuanYyzz = Utils.castView(view, R.id.chongxinshangchuan_yyzz, "field 'chongxinshangchuanYyzz'", TextView.class);
    chongxinshangchuanYyzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addpic_sfz, "field 'addpicSfz' and method 'onViewClicked'");
    target.addpicSfz = Utils.castView(view, R.id.addpic_sfz, "field 'addpicSfz'", ImageView.class);
    addpicSfzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chongxinshangchuan_sfz, "field 'chongxinshangchuanSfz' and method 'onViewClicked'");
    target.chongxinshangchuanSfz = Utils.castView(view, R.id.chongxinshangchuan_sfz, "field 'chongxinshangchuanSfz'", TextView.class);
    chongxinshangchuanSfzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // next carries the submit click that starts upLoad.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mMainView is bound last and later serves as the anchor for the industry popup.
    target.mMainView = Utils.findRequiredViewAsType(source, R.id.mMainView, "field 'mMainView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and clears the field first, so a second unbind hits the null check
    // and throws.
    QiYeRuZhuZhiLiaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set; activity code that reads a view after unbind gets
    // null.
    target.back = null;
    target.title = null;
    target.lay = null;
    target.mingzi = null;
    target.shenfenzhen = null;
    target.qqhao = null;
    target.youxiang = null;
    target.qiyemingchen = null;
    target.hangye = null;
    target.suoshuhangye = null;
    target.jiesao = null;
    target.addpicQytb = null;
    target.chongxinshangchuanQytb = null;
    target.addpicYyzz = null;
    target.chongxinshangchuanYyzz = null;
    target.addpicSfz = null;
    target.chongxinshangchuanSfz = null;
    target.next = null;
    target.mMainView = null;

    // Removing the listeners drops their references to the activity, held through the final target
    // parameter; the view references are then released.
    backView.setOnClickListener(null);
    backView = null;
    addpicQytbView.setOnClickListener(null);
    addpicQytbView = null;
    chongxinshangchuanQytbView.setOnClickListener(null);
    chongxinshangchuanQytbView = null;
    addpicYyzzView.setOnClickListener(null);
    addpicYyzzView = null;
    chongxinshangchuanYyzzView.setOnClickListener(null);
    chongxinshangchuanYyzzView = null;
    addpicSfzView.setOnClickListener(null);
    addpicSfzView = null;
    chongxinshangchuanSfzView.setOnClickListener(null);
    chongxinshangchuanSfzView = null;
    suoshuhangyeView.setOnClickListener(null);
    suoshuhangyeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}

/*
 * Connects BangDingYinHangKaActivity's fields to views under a root view and routes clicks on four
 * views to its onViewClicked; unbind reverses both steps. The bank field, code button and confirm
 * button are stored in activity fields and also kept here, while the back button is only kept here
 * for its click listener. The activity's own construction must have set the content view before
 * this constructor runs, or the required lookups fail.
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

public class BangDingYinHangKaActivity_ViewBinding implements Unbinder {
  private BangDingYinHangKaActivity target;

  private View view2131624362;

  private View view2131624193;

  private View view2131624365;

  private View view2131624142;

  @UiThread
  public BangDingYinHangKaActivity_ViewBinding(BangDingYinHangKaActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BangDingYinHangKaActivity_ViewBinding(final BangDingYinHangKaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the given field if the id is missing or
    // the view has another type.
    target.kaihuxingming = Utils.findRequiredViewAsType(source, R.id.kaihuxingming, "field 'kaihuxingming'", EditText.class);
    target.shenfenzhenhao = Utils.findRequiredViewAsType(source, R.id.shenfenzhenhao, "field 'shenfenzhenhao'", EditText.class);
    target.geshicuowu = Utils.findRequiredViewAsType(source, R.id.geshicuowu, "field 'geshicuowu'", TextView.class);
    // The view is fetched once, then cast for the field and kept for the click listener.
    view = Utils.findRequiredView(source, R.id.kauhuyinhang, "field 'kauhuyinhang' and method 'onViewClicked'");
    target.kauhuyinhang = Utils.castView(view, R.id.kauhuyinhang, "field 'kauhuyinhang'", TextView.class);
    view2131624362 = view;
    // A debouncing listener drops a click that follows too closely on another, so a quick double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yinhangkahao = Utils.findRequiredViewAsType(source, R.id.yinhangkahao, "field 'yinhangkahao'", EditText.class);
    target.yuliushoujihao = Utils.findRequiredViewAsType(source, R.id.yuliushoujihao, "field 'yuliushoujihao'", EditText.class);
    target.yanzhenma = Utils.findRequiredViewAsType(source, R.id.yanzhenma, "field 'yanzhenma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.huoquyanzhenma, "field 'huoquyanzhenma' and method 'onViewClicked'");
    target.huoquyanzhenma = Utils.castView(view, R.id.huoquyanzhenma, "field 'huoquyanzhenma'", TextView.class);
    view2131624193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.querenbangding, "field 'querenbangding' and method 'onViewClicked'");
    target.querenbangding = Utils.castView(view, R.id.querenbangding, "field 'querenbangding'", TextView.class);
    view2131624365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMainView = Utils.findRequiredViewAsType(source, R.id.mMainView, "field 'mMainView'", LinearLayout.class);
    // The back button has no field in the activity; it is held here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131624142 = view;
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
    BangDingYinHangKaActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.kaihuxingming = null;
    target.shenfenzhenhao = null;
    target.geshicuowu = null;
    target.kauhuyinhang = null;
    target.yinhangkahao = null;
    target.yuliushoujihao = null;
    target.yanzhenma = null;
    target.huoquyanzhenma = null;
    target.querenbangding = null;
    target.mMainView = null;

    // Removing the listeners drops their references to the activity.
    view2131624362.setOnClickListener(null);
    view2131624362 = null;
    view2131624193.setOnClickListener(null);
    view2131624193 = null;
    view2131624365.setOnClickListener(null);
    view2131624365 = null;
    view2131624142.setOnClickListener(null);
    view2131624142 = null;
  }
}

/*
 * Binds the eight view fields of MHzhaopingDetailsActivity by id under a root view. It also
 * attaches a debounced click listener to the back view that calls onViewClicked. The constructor
 * has to finish before the activity's callbacks touch these fields. unbind sets the fields to null
 * and removes the listener, and a second unbind throws.
 */
package com.qualalix.ui.menhu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;

public class MHzhaopingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the binding was already released.
   */
  private MHzhaopingDetailsActivity target;

  /**
   * The back view's only reference, since the activity keeps no field for it; unbind needs it to
   * detach the listener.
   */
  private View backView;

  @UiThread
  public MHzhaopingDetailsActivity_ViewBinding(MHzhaopingDetailsActivity target) {
    // The window's decor view serves as the root, so the ids may be anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MHzhaopingDetailsActivity_ViewBinding(final MHzhaopingDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails immediately if the id is missing or the view's type does not match the
    // field, so layout changes surface at bind time.
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", FrameLayout.class);
    target.zhiwei = Utils.findRequiredViewAsType(source, R.id.zhiwei, "field 'zhiwei'", TextView.class);
    target.gongzi = Utils.findRequiredViewAsType(source, R.id.gongzi, "field 'gongzi'", TextView.class);
    target.jieshao = Utils.findRequiredViewAsType(source, R.id.jieshao, "field 'jieshao'", TextView.class);
    target.dizhi = Utils.findRequiredViewAsType(source, R.id.dizhi, "field 'dizhi'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.lianxiren = Utils.findRequiredViewAsType(source, R.id.lianxiren, "field 'lianxiren'", TextView.class);
    target.lianxifangshi = Utils.findRequiredViewAsType(source, R.id.lianxifangshi, "field 'lianxifangshi'", TextView.class);
    // The view is fetched as a plain View because it is only a click target here, not a field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // Debounced, so rapid repeat taps do not call finish more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MHzhaopingDetailsActivity target = this.target;
    // Reading and clearing target first makes a second call fail before anything else runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay = null;
    target.zhiwei = null;
    target.gongzi = null;
    target.jieshao = null;
    target.dizhi = null;
    target.web = null;
    target.lianxiren = null;
    target.lianxifangshi = null;

    // Detaching the listener releases the activity captured by the anonymous class.
    backView.setOnClickListener(null);
    backView = null;
  }
}

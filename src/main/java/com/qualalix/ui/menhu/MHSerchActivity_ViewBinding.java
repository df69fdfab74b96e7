/*
 * Connects MHSerchActivity's annotated fields to views found by id under a root view. Clicks on
 * the back button, clear icon and label are routed to onViewClicked through debouncing listeners.
 * The constructor looks up and casts each view, failing if one is missing or has the wrong type.
 * It keeps the three clickable views so unbind can detach their listeners. unbind clears the
 * target first, so a second call throws.
 */
package com.qualalix.ui.menhu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;

public class MHSerchActivity_ViewBinding implements Unbinder {
  private MHSerchActivity target;

  private View view2131624142;

  private View view2131624299;

  private View view2131624329;

  @UiThread
  public MHSerchActivity_ViewBinding(MHSerchActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MHSerchActivity_ViewBinding(final MHSerchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when no view under source has this id.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131624142 = view;
    // The debouncing listener drops clicks that arrive too soon after another click, on top of the
    // activity's own Utils.isClickAllowed check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit box gets no click listener, so it is not kept for unbind.
    target.serchContext = Utils.findRequiredViewAsType(source, R.id.serch_context, "field 'serchContext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.serch_image, "field 'serchImage' and method 'onViewClicked'");
    target.serchImage = Utils.castView(view, R.id.serch_image, "field 'serchImage'", ImageView.class);
    view2131624299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.serch_text, "field 'serchText' and method 'onViewClicked'");
    target.serchText = Utils.castView(view, R.id.serch_text, "field 'serchText'", TextView.class);
    view2131624329 = view;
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
    MHSerchActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail at once instead of
    // touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.serchContext = null;
    target.serchImage = null;
    target.serchText = null;

    // Removing each listener drops the reference to the activity that the anonymous listener
    // captured.
    view2131624142.setOnClickListener(null);
    view2131624142 = null;
    view2131624299.setOnClickListener(null);
    view2131624299 = null;
    view2131624329.setOnClickListener(null);
    view2131624329 = null;
  }
}

/*
 * Attaches a SerchActivity to its views: the constructor fills seven activity fields by id and
 * puts click listeners on four views that all call onViewClicked, and unbind undoes both. A view
 * that is both a field and a click target is looked up once and then cast, so a single lookup
 * serves the field and the listener. The layout must already be in the window, since a missing or
 * mistyped id throws during construction. unbind may run only once.
 */
package com.qualalix.ui;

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
import com.qualalix.viewutils.FlowLayout;

/**
 * Binds SerchActivity's layout views into its fields and routes clicks on back, serch_image,
 * serch_text and clear_history to onViewClicked. unbind releases all of them.
 */
public class SerchActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second call is detected.
   */
  private SerchActivity target;

  private View view2131624142;

  private View view2131624299;

  private View view2131624329;

  /**
   * clear_history has no field in the activity, so this is the only reference through which its
   * listener can be removed.
   */
  private View viewClearHistory;

  @UiThread
  public SerchActivity_ViewBinding(SerchActivity target) {
    // Searches from the window's decor view, so it covers the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SerchActivity_ViewBinding(final SerchActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing back id says
    // both of them need it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView throws if the view found is not a LinearLayout, matching the type of the activity's
    // field.
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131624142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // serchContext is only a field, so it gets no listener. The same holds for flHot, layHistory
    // and flHistory.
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
    target.flHot = Utils.findRequiredViewAsType(source, R.id.fl_hot, "field 'flHot'", FlowLayout.class);
    target.layHistory = Utils.findRequiredViewAsType(source, R.id.lay_history, "field 'layHistory'", LinearLayout.class);
    target.flHistory = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'flHistory'", FlowLayout.class);
    // Listener only. Unlike the views above, nothing is stored in the activity for clear_history.
    view = Utils.findRequiredView(source, R.id.clear_history, "method 'onViewClicked'");
    viewClearHistory = view;
    // Debounced like the others, so a double tap on clear does not start two delete requests.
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
    SerchActivity target = this.target;
    // A repeated unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields read null, so callbacks arriving later must not
    // touch them.
    target.back = null;
    target.serchContext = null;
    target.serchImage = null;
    target.serchText = null;
    target.flHot = null;
    target.layHistory = null;
    target.flHistory = null;

    // The listeners are removed because they hold the activity through the anonymous classes.
    view2131624142.setOnClickListener(null);
    view2131624142 = null;
    view2131624299.setOnClickListener(null);
    view2131624299 = null;
    view2131624329.setOnClickListener(null);
    view2131624329 = null;
    viewClearHistory.setOnClickListener(null);
    viewClearHistory = null;
  }
}

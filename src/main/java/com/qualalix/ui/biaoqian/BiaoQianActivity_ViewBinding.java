/*
 * Connects BiaoQianActivity to its layout. Five views are looked up by id and cast to their field
 * types, and the back view gets a debounced click listener that calls onViewClicked, which closes
 * the activity. unbind nulls the fields, detaches that listener, and throws IllegalStateException
 * on a second call. Each lookup throws if its id is missing from the source tree or the view has
 * another type.
 */
package com.qualalix.ui.biaoqian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BiaoQianActivity_ViewBinding implements Unbinder {
  private BiaoQianActivity target;

  /**
   * Held only so unbind can remove the back listener.
   */
  private View view2131624142;

  @UiThread
  public BiaoQianActivity_ViewBinding(BiaoQianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiaoQianActivity_ViewBinding(final BiaoQianActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", FrameLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // The resource id vievpergar differs from the field name; the quoted text names the field in
    // lookup error messages.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vievpergar, "field 'viewPager'", ViewPager.class);
    target.zysnun = Utils.findRequiredViewAsType(source, R.id.zys_nun, "field 'zysnun'", TextView.class);
    // back has no field, so it is fetched as a plain View used only for its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131624142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BiaoQianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above instead of touching the
    // fields again.
    this.target = null;

    target.title = null;
    target.lay = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.zysnun = null;

    view2131624142.setOnClickListener(null);
    view2131624142 = null;
  }
}

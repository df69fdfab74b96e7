/*
 * Wires FragmentMainNew's two @BindView fields to views in the inflated layout and throws if
 * either id is missing or has the wrong type; unbind clears both fields again.
 */
package com.qualalix.ui.manifragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualalix.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentMainNew_ViewBinding implements Unbinder {
  private FragmentMainNew target;

  @UiThread
  public FragmentMainNew_ViewBinding(FragmentMainNew target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vievpergar, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMainNew target = this.target;
    // A second unbind call throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;
  }
}

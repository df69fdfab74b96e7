/*
 * Connects MenHuZhaopingFragment's two view fields to their views in the inflated layout, and
 * clears them again on unbind.
 */
package com.qualalix.ui.menhu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualalix.R;

public class MenHuZhaopingFragment_ViewBinding implements Unbinder {
  private MenHuZhaopingFragment target;

  @UiThread
  public MenHuZhaopingFragment_ViewBinding(MenHuZhaopingFragment target, View source) {
    this.target = target;

    // Throws if either id is missing or its view has another type, and the message names the
    // field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.nodatalay = Utils.findRequiredViewAsType(source, R.id.nodatalay, "field 'nodatalay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenHuZhaopingFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nodatalay = null;
  }
}

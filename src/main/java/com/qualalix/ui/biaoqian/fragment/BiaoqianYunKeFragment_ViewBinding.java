/*
 * Looks up recycler_view and nodatalay in the given view and assigns them to the fragment's
 * fields; unbind nulls them again. A lookup throws when the view is absent or of the wrong class,
 * and the message names the field. Because target is nulled first, calling unbind twice throws
 * IllegalStateException.
 */
package com.qualalix.ui.biaoqian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualalix.R;

public class BiaoqianYunKeFragment_ViewBinding implements Unbinder {
  private BiaoqianYunKeFragment target;

  @UiThread
  public BiaoqianYunKeFragment_ViewBinding(BiaoqianYunKeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.nodatalay = Utils.findRequiredViewAsType(source, R.id.nodatalay, "field 'nodatalay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BiaoqianYunKeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nodatalay = null;
  }
}

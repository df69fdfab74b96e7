/*
 * Connects the views of FaBuWenZhangActivity's layout to that activity's fields and click
 * handlers, using Butter Knife's lookup helpers. The constructor finds each view by resource id
 * under a root view, casts it to the field's widget type and stores it on the activity. Tappable
 * views also get a debouncing listener. That listener forwards to onViewClicked1 for picChose,
 * textChose, back and next, and to onViewClicked for the sR, cR and ts controls. Every clickable
 * view is also kept here, so unbind can later null the activity's fields and detach all listeners.
 * Build this once after the content view is set, and call unbind once, both on the UI thread.
 */
package com.qualalix.ui.wenzhang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualalix.R;
import com.qualalix.ui.wenzhang.richeditor.RichEditor;

public class FaBuWenZhangActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null in unbind, and a second unbind call detects this
   * and fails.
   */
  private FaBuWenZhangActivity target;

  /**
   * Clickable views are held apart from the activity's fields so that unbind can remove their
   * listeners.
   */
  private View picChoseClickView;

  private View textChoseClickView;

  private View sR1ClickView;

  private View sR2ClickView;

  private View sR3ClickView;

  private View sR4ClickView;

  private View sR5ClickView;

  private View sR6ClickView;

  private View cR1ClickView;

  private View cR2ClickView;

  private View cR3ClickView;

  private View cR4ClickView;

  private View cR5ClickView;

  private View cR6ClickView;

  private View cR7ClickView;

  private View ts1ClickView;

  private View ts2ClickView;

  private View ts3ClickView;

  /**
   * back and next have no field on the activity, so backView and nextView are the only references
   * this code keeps to them.
   */
  private View backView;

  private View nextView;

  @UiThread
  public FaBuWenZhangActivity_ViewBinding(FaBuWenZhangActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's window
    // can be found. The content view must already be inflated, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaBuWenZhangActivity_ViewBinding(final FaBuWenZhangActivity target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener. It holds the found view
    // between the cast and setOnClickListener.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source. The quoted
    // description only feeds that error message, so every bound id must exist in the inflated
    // layout.
    view = Utils.findRequiredView(source, R.id.pic_chose, "field 'picChose' and method 'onViewClicked1'");
    // castView throws when the found view is not a RelativeLayout. A widget type changed in the
    // layout must be changed here and in the activity's field together.
    target.picChose = Utils.castView(view, R.id.pic_chose, "field 'picChose'", RelativeLayout.class);
    picChoseClickView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread re-enables
    // them after an accepted click. A fast double tap therefore reaches onViewClicked1 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that are only
    // stored and get no listener.
    target.imagec = Utils.findRequiredViewAsType(source, R.id.imagec, "field 'imagec'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_chose, "field 'textChose' and method 'onViewClicked1'");
    target.textChose = Utils.castView(view, R.id.text_chose, "field 'textChose'", RelativeLayout.class);
    textChoseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    target.biaoti = Utils.findRequiredViewAsType(source, R.id.biaoti, "field 'biaoti'", EditText.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.wenzhangshuoming = Utils.findRequiredViewAsType(source, R.id.wenzhangshuoming, "field 'wenzhangshuoming'", EditText.class);
    target.richeditor = Utils.findRequiredViewAsType(source, R.id.rich_editor, "field 'richeditor'", RichEditor.class);
    // sR1 to sR3 are cast as CheckBox, while sR4 to sR6 and cR1 to cR7 are RadioButton. All of
    // them pass the tapped view p0 to the single onViewClicked, which lets it tell them apart.
    view = Utils.findRequiredView(source, R.id.s_r1, "field 'sR1' and method 'onViewClicked'");
    target.sR1 = Utils.castView(view, R.id.s_r1, "field 'sR1'", CheckBox.class);
    sR1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.s_r2, "field 'sR2' and method 'onViewClicked'");
    target.sR2 = Utils.castView(view, R.id.s_r2, "field 'sR2'", CheckBox.class);
    sR2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.s_r3, "field 'sR3' and method 'onViewClicked'");
    target.sR3 = Utils.castView(view, R.id.s_r3, "field 'sR3'", CheckBox.class);
    sR3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.s_r4, "field 'sR4' and method 'onViewClicked'");
    target.sR4 = Utils.castView(view, R.id.s_r4, "field 'sR4'", RadioButton.class);
    sR4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.s_r5, "field 'sR5' and method 'onViewClicked'");
    target.sR5 = Utils.castView(view, R.id.s_r5, "field 'sR5'", RadioButton.class);
    sR5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.s_r6, "field 'sR6' and method 'onViewClicked'");
    target.sR6 = Utils.castView(view, R.id.s_r6, "field 'sR6'", RadioButton.class);
    sR6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_r1, "field 'cR1' and method 'onViewClicked'");
    target.cR1 = Utils.castView(view, R.id.c_r1, "field 'cR1'", RadioButton.class);
    cR1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_r2, "field 'cR2' and method 'onViewClicked'");
    target.cR2 = Utils.castView(view, R.id.c_r2, "field 'cR2'", RadioButton.class);
    cR2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_r3, "field 'cR3' and method 'onViewClicked'");
    target.cR3 = Utils.castView(view, R.id.c_r3, "field 'cR3'", RadioButton.class);
    cR3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_r4, "field 'cR4' and method 'onViewClicked'");
    target.cR4 = Utils.castView(view, R.id.c_r4, "field 'cR4'", RadioButton.class);
    cR4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_r5, "field 'cR5' and method 'onViewClicked'");
    target.cR5 = Utils.castView(view, R.id.c_r5, "field 'cR5'", RadioButton.class);
    cR5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_r6, "field 'cR6' and method 'onViewClicked'");
    target.cR6 = Utils.castView(view, R.id.c_r6, "field 'cR6'", RadioButton.class);
    cR6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_r7, "field 'cR7' and method 'onViewClicked'");
    target.cR7 = Utils.castView(view, R.id.c_r7, "field 'cR7'", RadioButton.class);
    cR7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ts1 to ts3 are plain TextViews, yet they share the same onViewClicked handler as the check
    // and radio controls.
    view = Utils.findRequiredView(source, R.id.ts1, "field 'ts1' and method 'onViewClicked'");
    target.ts1 = Utils.castView(view, R.id.ts1, "field 'ts1'", TextView.class);
    ts1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ts2, "field 'ts2' and method 'onViewClicked'");
    target.ts2 = Utils.castView(view, R.id.ts2, "field 'ts2'", TextView.class);
    ts2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ts3, "field 'ts3' and method 'onViewClicked'");
    target.ts3 = Utils.castView(view, R.id.ts3, "field 'ts3'", TextView.class);
    ts3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // setLay, footlay and mainlayout are only stored, with no click handling.
    target.setLay = Utils.findRequiredViewAsType(source, R.id.set_lay, "field 'setLay'", LinearLayout.class);
    target.footlay = Utils.findRequiredViewAsType(source, R.id.foot_lay, "field 'footlay'", LinearLayout.class);
    target.mainlayout = Utils.findRequiredViewAsType(source, R.id.mainlayout, "field 'mainlayout'", RelativeLayout.class);
    // back and next are looked up only to attach onViewClicked1, which is why the description
    // names a method but no field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked1'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked1'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
  }

  /**
   * Reads target and sets the field to null before any other work. A repeated call then hits the
   * null check and throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    FaBuWenZhangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views of a layout it no longer uses.
    target.picChose = null;
    target.imagec = null;
    target.textChose = null;
    target.biaoti = null;
    target.web = null;
    target.wenzhangshuoming = null;
    target.richeditor = null;
    target.sR1 = null;
    target.sR2 = null;
    target.sR3 = null;
    target.sR4 = null;
    target.sR5 = null;
    target.sR6 = null;
    target.cR1 = null;
    target.cR2 = null;
    target.cR3 = null;
    target.cR4 = null;
    target.cR5 = null;
    target.cR6 = null;
    target.cR7 = null;
    target.ts1 = null;
    target.ts2 = null;
    target.ts3 = null;
    target.setLay = null;
    target.footlay = null;
    target.mainlayout = null;

    // Removing each listener breaks the link from the view to the captured activity, and each
    // click-view field is then nulled. These calls rely on the constructor having finished, since
    // that is where every field is set.
    picChoseClickView.setOnClickListener(null);
    picChoseClickView = null;
    textChoseClickView.setOnClickListener(null);
    textChoseClickView = null;
    sR1ClickView.setOnClickListener(null);
    sR1ClickView = null;
    sR2ClickView.setOnClickListener(null);
    sR2ClickView = null;
    sR3ClickView.setOnClickListener(null);
    sR3ClickView = null;
    sR4ClickView.setOnClickListener(null);
    sR4ClickView = null;
    sR5ClickView.setOnClickListener(null);
    sR5ClickView = null;
    sR6ClickView.setOnClickListener(null);
    sR6ClickView = null;
    cR1ClickView.setOnClickListener(null);
    cR1ClickView = null;
    cR2ClickView.setOnClickListener(null);
    cR2ClickView = null;
    cR3ClickView.setOnClickListener(null);
    cR3ClickView = null;
    cR4ClickView.setOnClickListener(null);
    cR4ClickView = null;
    cR5ClickView.setOnClickListener(null);
    cR5ClickView = null;
    cR6ClickView.setOnClickListener(null);
    cR6ClickView = null;
    cR7ClickView.setOnClickListener(null);
    cR7ClickView = null;
    ts1ClickView.setOnClickListener(null);
    ts1ClickView = null;
    ts2ClickView.setOnClickListener(null);
    ts2ClickView = null;
    ts3ClickView.setOnClickListener(null);
    ts3ClickView = null;
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}

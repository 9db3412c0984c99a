/*
 * Binds the back icon, header and list of a ScanCodeSubmitActivity, and wires click listeners onto
 * the back icon and the submit button. The one-argument constructor searches the window's decor
 * view. Each view is found by id and cast to its declared type, failing at bind time if missing.
 * unbind nulls the three fields, detaches both listeners and may run only once.
 */
package com.welvirex.cause.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class ScanCodeSubmitActivity_ViewBinding implements Unbinder {
  private ScanCodeSubmitActivity target;

  private View backIconView;
  /**
   * The submit button has no field on the activity, so this reference is the only way unbind can
   * reach it.
   */
  private View submitView;

  @UiThread
  public ScanCodeSubmitActivity_ViewBinding(ScanCodeSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanCodeSubmitActivity_ViewBinding(final ScanCodeSubmitActivity target, View source) {
    this.target = target;

    View view;
    // Fetched untyped so the same View gets both the cast field and the listener.
    view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'OnClick'");
    target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
    backIconView = view;
    view.setOnClickListener(new ScanCodeSubmitBackClickListener(this,target));
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The description names only the method, since no field receives this view.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'OnClick'");
    submitView = view;
    view.setOnClickListener(new ScanCodeSubmitButtonClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCodeSubmitActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIcon = null;
    target.head = null;
    target.recyclerView = null;

    // Detaching both listeners drops their references to this binding and the activity.
    backIconView.setOnClickListener(null);
    backIconView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

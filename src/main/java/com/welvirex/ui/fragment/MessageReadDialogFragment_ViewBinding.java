/*
 * Connects MessageReadDialogFragment to its layout. The constructor looks up each required view,
 * stores the three text views in the fragment, and gives the confirm, more and close views click
 * action objects that hold this binding and the fragment. unbind reverses this by clearing the
 * fragment's fields and the click listeners, and may be called only once.
 */
package com.welvirex.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class MessageReadDialogFragment_ViewBinding implements Unbinder  {
  private MessageReadDialogFragment target;

  private View trueView;

  private View moreView;

  private View closeView;

  @UiThread
  public MessageReadDialogFragment_ViewBinding(MessageReadDialogFragment target, View source) {
    this.target = target;

    target.tvNewTitle = Utils.findRequiredViewAsType(source, R.id.tv_new_title, "field 'tvNewTitle'", TextView.class);
    target.tvNewContent = Utils.findRequiredViewAsType(source, R.id.lv_new_content, "field 'tvNewContent'", TextView.class);
    View view;
    // The confirm view is found once and serves both as the tvTrue field and as a click target.
    view = Utils.findRequiredView(source, R.id.tv_true, "field 'tvTrue' and method 'onViewClicked'");
    target.tvTrue = Utils.castView(view, R.id.tv_true, "field 'tvTrue'", TextView.class);
    trueView = view;
    view.setOnClickListener(new MessageReadDialogTrueClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new MessageReadDialogMoreClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new MessageReadDialogCloseClickAction(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageReadDialogFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNewTitle = null;
    target.tvNewContent = null;
    target.tvTrue = null;

    // Removing the listeners drops the views' references to action objects that hold the fragment.
    trueView.setOnClickListener(null);
    trueView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}

package com.welvirex.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class CollageProcessActivity_ViewBinding implements Unbinder {
  private CollageProcessActivity target;

  private View backView;

  @UiThread
  public CollageProcessActivity_ViewBinding(CollageProcessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollageProcessActivity_ViewBinding(CollageProcessActivity target, View source) {
    this.target = target;

    View view;
    target.mProcessWebView = Utils.findRequiredViewAsType(source, R.id.mProcess_WebView, "field 'mProcessWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.mProcess_Back_img, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new CollageProcessClickAction(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CollageProcessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProcessWebView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

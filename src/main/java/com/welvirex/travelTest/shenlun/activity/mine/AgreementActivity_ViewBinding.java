/*
 * Binds AgreementActivity's title and WebView container from the root view and attaches a listener
 * to the back view. unbind releases all of them.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  private View backView;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity activity) {
    // Without an explicit root, lookups begin at the window's decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flAgreement = Utils.findRequiredViewAsType(source, R.id.fl_agreement, "field 'flAgreement'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new AgreementClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.target;
    // Reading target and then nulling it lets unbind run only once; another call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.flAgreement = null;

    // The back view keeps its listener until unbind clears it here.
    backView.setOnClickListener(null);
    backView = null;
  }
}

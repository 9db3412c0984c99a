/*
 * Wires AccountActivity's six view fields and two click targets from the given root view, and
 * releases them in unbind. btnRetry is looked up once and serves both as the activity field and as
 * a click target, while the back view only gets a listener. The two clickable views are kept in
 * fields because unbind must detach their listeners after it clears the activity fields.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  private View retryView;

  private View backView;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity activity) {
    // When no other root is given, lookups start from the window's decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target, View source) {
    this.target = target;

    // Each required lookup fails with its quoted description if the id is missing from the layout
    // or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvAccount = Utils.findRequiredViewAsType(source, R.id.rv_account, "field 'rvAccount'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.ivNoSignal = Utils.findRequiredViewAsType(source, R.id.iv_no_signal, "field 'ivNoSignal'", ImageView.class);
    target.tvNoSignal = Utils.findRequiredViewAsType(source, R.id.tv_no_signal, "field 'tvNoSignal'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onViewClicked'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
    retryView = view;
    view.setOnClickListener(new AccountRetryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new AccountBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvAccount = null;
    target.refreshLayout = null;
    target.ivNoSignal = null;
    target.tvNoSignal = null;
    target.btnRetry = null;

    retryView.setOnClickListener(null);
    retryView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

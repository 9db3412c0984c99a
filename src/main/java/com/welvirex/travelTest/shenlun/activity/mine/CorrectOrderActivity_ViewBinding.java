/*
 * Wires a CorrectOrderActivity to its layout. The constructor looks up each view by id, stores it
 * into the activity's fields and attaches click listeners that all forward to the activity's
 * single onViewClicked handler. Views that only carry a click handler are kept in private fields
 * here so that unbind can later detach their listeners. After unbind the activity's view fields
 * are null, no listener forwards clicks any more, and a second unbind throws.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvirex.R;

/**
 * 描    述：申论批改-订单详情
 */
public class CorrectOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private CorrectOrderActivity target;

  /**
   * Clickable views are held here as well as on the activity because four of them (back, both
   * payment rows and the pay button) have no activity field, and unbind still has to clear their
   * listeners.
   */
  private View viewTvActTitle;

  private View viewRlBack;

  private View viewRlWeixinPay;

  private View viewRlZhifubaoPay;

  private View viewTvGotoPay;

  @UiThread
  public CorrectOrderActivity_ViewBinding(CorrectOrderActivity target) {
    // Binds against the window's decor view, so every id below is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CorrectOrderActivity_ViewBinding(final CorrectOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.rvOrderPrice = Utils.findRequiredViewAsType(source, R.id.rv_order_price, "field 'rvOrderPrice'", RecyclerView.class);
    target.ivWeixinCheck = Utils.findRequiredViewAsType(source, R.id.iv_weixin_check, "field 'ivWeixinCheck'", ImageView.class);
    target.ivZhifubaoCheck = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao_check, "field 'ivZhifubaoCheck'", ImageView.class);
    target.tvNeedPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_need_pay_money, "field 'tvNeedPayMoney'", TextView.class);
    target.vActTitle = Utils.findRequiredView(source, R.id.v_act_title, "field 'vActTitle'");
    // The title text view is both stored on the activity and made clickable, so it is fetched once
    // and then cast rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_act_title, "field 'tvActTitle' and method 'onViewClicked'");
    target.tvActTitle = Utils.castView(view, R.id.tv_act_title, "field 'tvActTitle'", TextView.class);
    viewTvActTitle = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished handling
    // the current one, so one double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    // This view has no field on the activity, so only its listener is installed; onViewClicked
    // tells the click targets apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weixin_pay, "method 'onViewClicked'");
    viewRlWeixinPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhifubao_pay, "method 'onViewClicked'");
    viewRlZhifubaoPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goto_pay, "method 'onViewClicked'");
    viewTvGotoPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CorrectOrderActivity target = this.target;
    // A second unbind fails fast here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvOrder = null;
    target.rvOrderPrice = null;
    target.ivWeixinCheck = null;
    target.ivZhifubaoCheck = null;
    target.tvNeedPayMoney = null;
    target.vActTitle = null;
    target.tvActTitle = null;
    target.linearLayout = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    viewTvActTitle.setOnClickListener(null);
    viewTvActTitle = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewRlWeixinPay.setOnClickListener(null);
    viewRlWeixinPay = null;
    viewRlZhifubaoPay.setOnClickListener(null);
    viewRlZhifubaoPay = null;
    viewTvGotoPay.setOnClickListener(null);
    viewTvGotoPay = null;
  }
}

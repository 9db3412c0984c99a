/*
 * Binds RegisterActivity's views and click handlers in ButterKnife style. The constructor looks up
 * each view by id, casts it into the activity's field and attaches a dedicated listener, and
 * unbind reverses this. Views that only carry a click handler, the back row and the register
 * button, have no activity field, so their View is kept here just to detach the listener later.
 * The binding is single-use: after unbind the target is null and a second call throws.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.weight.NullMenuEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; unbind checks it to detect a repeated call.
   */
  private RegisterActivity target;

  private View btnGetCodeView;

  private View ivEyeView;

  private View tvKefuView;

  private View tvAgreementView;

  private View rlBackView;

  private View registBtView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // description names the field in that exception message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etRegistPhone = Utils.findRequiredViewAsType(source, R.id.regist_phone_et, "field 'etRegistPhone'", NullMenuEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", NullMenuEditText.class);
    // For views that need both a field and a listener, the view is found once, then cast,
    // remembered and given its listener, in that order.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    btnGetCodeView = view;
    view.setOnClickListener(new RegisterClickListener(this, target));
    target.etRegistFirstPwd = Utils.findRequiredViewAsType(source, R.id.regist_first_pwd, "field 'etRegistFirstPwd'", NullMenuEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onViewClicked'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    ivEyeView = view;
    view.setOnClickListener(new RegisterEyeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked'");
    target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    tvKefuView = view;
    view.setOnClickListener(new RegisterKefuClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new RegisterAgreementClickListener(this, target));
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.regist_invite_code, "field 'etInviteCode'", EditText.class);
    // The back row and register button are looked up only for their listeners, so no field on
    // target is set for them.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new RegisterBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.regist_bt, "method 'onViewClicked'");
    registBtView = view;
    view.setOnClickListener(new RegisterButtonClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Reading and clearing target first makes a second call fail before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etRegistPhone = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.etRegistFirstPwd = null;
    target.ivEye = null;
    target.tvKefu = null;
    target.tvAgreement = null;
    target.etInviteCode = null;

    // Removing each listener drops the view's reference to a listener that holds this binding and
    // the activity.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    ivEyeView.setOnClickListener(null);
    ivEyeView = null;
    tvKefuView.setOnClickListener(null);
    tvKefuView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    registBtView.setOnClickListener(null);
    registBtView = null;
  }
}

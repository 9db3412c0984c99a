/*
 * Connects FindpwdActivity's annotated fields to the views of its layout and puts a click listener
 * on each of its six clickable views. The constructor looks up every view from a root view and
 * keeps each clickable one in a field. unbind later reverses this by nulling the activity's fields
 * and removing the listeners. A binding can be unbound only once.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.weight.NullMenuEditText;

public class FindpwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as cleared.
   */
  private FindpwdActivity target;

  private View viewGetCheckCode;

  private View viewEye;

  private View viewEyeNewPwd;

  private View viewKefu;

  private View viewBack;

  private View viewFind;

  @UiThread
  public FindpwdActivity_ViewBinding(FindpwdActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindpwdActivity_ViewBinding(final FindpwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etFindPwdPhone = Utils.findRequiredViewAsType(source, R.id.et_find_pwd_phone, "field 'etFindPwdPhone'", NullMenuEditText.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", NullMenuEditText.class);
    // This view is both a field and a click target, so it is found once, cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_get_check_code, "field 'tvGetCheckCode' and method 'onViewClicked'");
    target.tvGetCheckCode = Utils.castView(view, R.id.tv_get_check_code, "field 'tvGetCheckCode'", TextView.class);
    viewGetCheckCode = view;
    // Each clickable view gets its own listener object, built from this binding and the activity.
    view.setOnClickListener(new FindpwdClickListener(this, target));
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", NullMenuEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onViewClicked'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    viewEye = view;
    view.setOnClickListener(new FindpwdEyeClickListener(this, target));
    target.etConfirmNewPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_new_pwd, "field 'etConfirmNewPwd'", NullMenuEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eye_new_pwd, "field 'ivEyeNewPwd' and method 'onViewClicked'");
    target.ivEyeNewPwd = Utils.castView(view, R.id.iv_eye_new_pwd, "field 'ivEyeNewPwd'", ImageView.class);
    viewEyeNewPwd = view;
    view.setOnClickListener(new FindpwdEyeNewPwdClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_contact_kefu, "field 'tvKefu' and method 'onViewClicked'");
    target.tvKefu = Utils.castView(view, R.id.tv_contact_kefu, "field 'tvKefu'", TextView.class);
    viewKefu = view;
    view.setOnClickListener(new FindpwdKefuClickListener(this, target));
    // The back bar and the submit button are click targets only, so no activity field is set for
    // them.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new FindpwdBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_find, "method 'onViewClicked'");
    viewFind = view;
    view.setOnClickListener(new FindpwdFindClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FindpwdActivity target = this.target;
    // A second unbind throws here instead of failing later on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so from this point the binding counts as unbound.
    this.target = null;

    target.tvTitle = null;
    target.etFindPwdPhone = null;
    target.etCheckCode = null;
    target.tvGetCheckCode = null;
    target.etNewPwd = null;
    target.ivEye = null;
    target.etConfirmNewPwd = null;
    target.ivEyeNewPwd = null;
    target.tvKefu = null;

    // Removing the listeners drops the activity references they hold.
    viewGetCheckCode.setOnClickListener(null);
    viewGetCheckCode = null;
    viewEye.setOnClickListener(null);
    viewEye = null;
    viewEyeNewPwd.setOnClickListener(null);
    viewEyeNewPwd = null;
    viewKefu.setOnClickListener(null);
    viewKefu = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFind.setOnClickListener(null);
    viewFind = null;
  }
}

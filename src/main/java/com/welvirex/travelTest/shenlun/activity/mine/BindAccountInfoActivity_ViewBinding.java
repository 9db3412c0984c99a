/*
 * Connects BindAccountInfoActivity's annotated view fields to views in the layout and attaches
 * click listeners to the get-code, eye, back and confirm views. The one-argument constructor
 * searches from the window's decor view. The two-argument one looks up each required view, fails
 * if any is missing, and keeps each clicked view so unbind can detach its listener. unbind clears
 * the activity's fields and these listeners, and may run only once.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class BindAccountInfoActivity_ViewBinding implements Unbinder {
    private BindAccountInfoActivity target;

    private View confirmView;
    private View eyeView;
    private View getCodeView;
    private View backView;

    @UiThread
    public BindAccountInfoActivity_ViewBinding(BindAccountInfoActivity target) {
        // The layout must already be set on the window, or the required-view lookups below find
        // nothing and fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindAccountInfoActivity_ViewBinding(final BindAccountInfoActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // btn_get_code is both a field and a click target, so it is found once as a plain View,
        // cast for the field, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
        target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
        getCodeView = view;
        view.setOnClickListener(new BindAccountInfoGetCodeClickListener(this, target));
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onViewClicked'");
        target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
        eyeView = view;
        view.setOnClickListener(new BindAccountInfoEyeClickListener(this, target));
        target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
        // rl_back and btn_confirm have no field in the activity; they are kept here only so unbind
        // can remove their listeners.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new BindAccountInfoBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new BindAccountInfoClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        BindAccountInfoActivity target = this.target;
        // Because target is cleared on the first call, a second unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rlRight = null;
        target.etPhone = null;
        target.etCode = null;
        target.btnGetCode = null;
        target.etPwd = null;
        target.ivEye = null;
        target.rlPwd = null;

        // Listeners are removed through the views saved here, not through the activity's fields,
        // which were set to null just above.
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        eyeView.setOnClickListener(null);
        eyeView = null;
        backView.setOnClickListener(null);
        backView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}

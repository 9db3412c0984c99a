/*
 * Parses a JSON response into T through JsonCallback while a spinner dialog built on the given
 * activity is shown from request start to finish. The no-argument JsonCallback constructor is
 * used, so T is read from the generic superclass. Instances therefore need a concrete type
 * argument, as in new DialogCallback<Foo>(activity){...}.
 */
package com.welvirex.travelTest.shenlun.api.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.Window;

import com.lzy.okgo.request.base.Request;

public abstract class DialogCallback<T> extends JsonCallback<T> {
    private ProgressDialog dialog;

    private void initDialog(Activity activity) {
        dialog = new ProgressDialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("请求网络中...");
    }

    public DialogCallback(Activity activity) {
        super();
        initDialog(activity);
    }


    @Override
    public void onStart(Request<T, ? extends Request> request) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        // OkGo calls onFinish after both success and error, so the dialog is dismissed either way.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


}

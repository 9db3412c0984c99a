/*
 * Reports the result of saving a profile icon. Unlike the JSON callbacks, it reads a plain string
 * response and decides on OkGo's success flag, not on a parsed result code.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import com.welvirex.R;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

class PersonalIconSaveCallback extends StringCallback {
    final PersonalIconActivity activity;

    PersonalIconSaveCallback(PersonalIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<String> response) {
        // The text of the response body is never examined; only the OkGo Response's own success
        // state picks the toast.
        if(response.isSuccessful()){
            activity.showToast("保存头像成功");
        }else {
            activity.showToast("保存头像失败");

        }
    }

    @Override
    public void onError(Response<String> response) {
        // The base StringCallback handling runs first, then the network-error toast.
        super.onError(response);
        activity.showToastById(R.string.net_error);
    }
}

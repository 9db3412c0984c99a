/*
 * Receives the result of the normal exam answer upload started by SaveProgressIntentService. It
 * toasts the server's message when the result code is not 200, and the network error string when
 * the request fails; the service serves as the Toast's Context.
 */
package com.welvirex.travelTest.shenlun.service;

import android.widget.Toast;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.lzy.okgo.model.Response;

class SaveExamCallback extends JsonCallback<BaseResponse<Integer>> {

    final SaveProgressIntentService service;

    SaveExamCallback(SaveProgressIntentService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(Response<BaseResponse<Integer>> response) {
        if (response.body().getResultCode() != 200) {
            Toast.makeText(service, response.body().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Response<BaseResponse<Integer>> response) {
        super.onError(response);
        Toast.makeText(service, R.string.net_error, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Receives the result of the category answer upload started by SaveProgressIntentService. A failed
 * request runs the parent's error handling and then toasts the network error string, with the
 * service as the Toast's Context.
 */
package com.welvirex.travelTest.shenlun.service;

import android.widget.Toast;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.lzy.okgo.model.Response;

class SaveCategoryCallback extends JsonCallback<BaseResponse<Integer>> {

    final SaveProgressIntentService service;

    SaveCategoryCallback(SaveProgressIntentService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(Response<BaseResponse<Integer>> response) {
        response.body().getResultCode();
    }

    @Override
    public void onError(Response<BaseResponse<Integer>> response) {
        super.onError(response);
        Toast.makeText(service, R.string.net_error, Toast.LENGTH_SHORT).show();
    }
}

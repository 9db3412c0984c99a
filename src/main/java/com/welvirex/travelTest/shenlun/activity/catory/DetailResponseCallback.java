/*
 * Handles the parsed detail response for CatoryCorrectInfoActivity. On result code 200 it stores
 * the returned share object on the activity and passes the item list to setupPager. Any other code
 * shows the server's message, and a network failure shows the net_error string.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.CatoryCorrectInfo;
import com.lzy.okgo.model.Response;

import java.util.List;

class DetailResponseCallback extends JsonCallback<BaseResponse<CatoryCorrectInfo>> {
    final CatoryCorrectInfoActivity activity;

    DetailResponseCallback(CatoryCorrectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseResponse<CatoryCorrectInfo>> response) {
        BaseResponse<CatoryCorrectInfo> baseResponse = response.body();
        // Only 200 counts as success. Every other code, including other 2xx values, goes to the
        // message toast.
        if (baseResponse.getResultCode() == 200) {
            CatoryCorrectInfo data = baseResponse.getData();
            activity.share = data.getShare();
            List<CatoryCorrectInfo.CatoryCorrectItem> catoryCorrectItems = data.getList();

            // The list is handed over as returned, with no null or empty check at this point.
            activity.setupPager(catoryCorrectItems);
        } else {
            activity.showToast(baseResponse.getMessage());
        }
    }

    @Override
    public void onError(Response<BaseResponse<CatoryCorrectInfo>> response) {
        // The base JsonCallback handler runs first, then the generic network-error toast is shown.
        super.onError(response);
        activity.showToastById(R.string.net_error);
    }
}

/*
 * Handles the reply that carries the filter options. A result code of 200 passes its BasicBean to
 * applyFilterData, and any other code shows the server's message in a toast.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.BasicBean;
import com.welvirex.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class RelaTestPaperCallback extends JsonCallback<BaseResponse<BasicBean>> {

    final RelaTestPaperActivity activity;

    RelaTestPaperCallback(RelaTestPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseResponse<BasicBean>> response) {
        BaseResponse<BasicBean> body = response.body();
        if (body.getResultCode() == 200) {
            BasicBean data = body.getData();
            activity.applyFilterData(data);
        } else {
            ToastUtils.showToastMessage(activity, body.getMessage());
        }
    }

    @Override
    public void onError(Response<BaseResponse<BasicBean>> response) {
        // On a network error the filter options are skipped, but after a net_error toast the exam
        // list still loads with the current areaId, typeValue, yearValue and page, so the screen
        // is not left empty.
        super.onError(response);
        ToastUtils.showToastResId(activity, R.string.net_error);
        activity.loadExamList(activity.areaId, activity.typeValue, activity.yearValue, activity.page, activity.pageSize);
    }
}

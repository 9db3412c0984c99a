/*
 * Receives the basic filter data for MultiFragment and passes it to onFilterDataReceived on a 200
 * reply, or shows the server message as a toast otherwise.
 */
package com.welvirex.travelTest.shenlun.fragment;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.BasicBean;

/**
 * 文件描述：综合 - 基础数据回调
 */
class MultiBasicCallback extends JsonCallback<BaseResponse<BasicBean>> {
    final MultiFragment fragment;

    MultiBasicCallback(MultiFragment multiFragment) {
        this.fragment = multiFragment;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<BasicBean>> response) {
        BaseResponse<BasicBean> httpData = response.body();
        if (httpData.getResultCode() == 200) {
            BasicBean data = httpData.getData();
            fragment.onFilterDataReceived(data);
        } else {
            fragment.showToast(httpData.getMessage());
        }
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<BaseResponse<BasicBean>> response) {
        super.onError(response);
        // 请求基础数据失败后，获取考试数据
        fragment.showToastById(R.string.net_error);
        // The exam list is still requested on a network error, using whatever area, type, year and
        // page values the fragment currently holds, so the screen is not left empty when the
        // filters fail to load.
        fragment.loadExams(fragment.areaId, fragment.typeValue, fragment.yearValue,
                fragment.pageIndex, fragment.pageSize);
    }
}

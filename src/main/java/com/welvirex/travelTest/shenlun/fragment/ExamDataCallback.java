/*
 * Handles the reply to MineExamFragment's exam list request by writing into the fragment's fields
 * and adapter. A 200 result code shows the list, or the no-data view when it is empty; any other
 * code toasts the server's message; a failed request shows the error view.
 */
package com.welvirex.travelTest.shenlun.fragment;

import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.MyCorrectDanti;
import com.lzy.okgo.model.Response;

class ExamDataCallback extends JsonCallback<BaseResponse<MyCorrectDanti>> {

    final MineExamFragment mineExamFragment;

    ExamDataCallback(MineExamFragment mineExamFragment) {
        this.mineExamFragment = mineExamFragment;
    }

    @Override
    public void onSuccess(Response<BaseResponse<MyCorrectDanti>> response) {
        BaseResponse<MyCorrectDanti> body = response.body();
        if (body.getResultCode() == 200) {
            // Kept on the fragment so the fetched list outlives this callback.
            mineExamFragment.unusedItems = body.getData()
                    .getList();
            if (mineExamFragment.unusedItems.size() == 0) {
                mineExamFragment.adapter.setEmptyView(mineExamFragment.noDataView);
            } else {
                // dataList gathers every fetched list, while the adapter is handed only this
                // latest one.
                mineExamFragment.dataList.addAll(mineExamFragment.unusedItems);
                mineExamFragment.adapter.setNewData(mineExamFragment.unusedItems);
            }
        } else {
            mineExamFragment.showToast(body.getMessage());
        }
    }

    @Override
    public void onError(Response<BaseResponse<MyCorrectDanti>> response) {
        mineExamFragment.adapter.setEmptyView(mineExamFragment.errorView);
    }
}

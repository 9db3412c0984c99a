/*
 * Handles the reply to submitting an order from CorrectOrderActivity. On code 200 it branches on
 * the order's pay type. 0 calls queryOrderStatus and 1 calls confirmOrder, each with the order
 * number. Any other value calls neither. After the branch, it sets LwgkApplication.payFrom to 3.
 * Other codes show the server message, and network errors show net_error.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.CorrectOrder;
import com.lzy.okgo.model.Response;

class CorrectOrderSubmitCallback extends JsonCallback<BaseResponse<CorrectOrder>> {
    final CorrectOrderActivity activity;

    CorrectOrderSubmitCallback(CorrectOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseResponse<CorrectOrder>> response) {
        BaseResponse<CorrectOrder> orderBaseResponse = response.body();
        if (orderBaseResponse.getResultCode() == 200) {
            CorrectOrder order = orderBaseResponse.getData();
            switch (order.getPayType()) {
                case 0:
                    activity.queryOrderStatus(order.getOrderNumber());
                    break;
                case 1:
                    activity.confirmOrder(order.getOrderNumber());
                    break;
            }
            // Set in every 200 case, even when the pay type matched neither case above.
            LwgkApplication.payFrom = 3;
        } else {
            activity.showToast(orderBaseResponse.getMessage());
        }
    }

    @Override
    public void onError(Response<BaseResponse<CorrectOrder>> response) {
        super.onError(response);
        activity.showToastById(R.string.net_error);
    }
}

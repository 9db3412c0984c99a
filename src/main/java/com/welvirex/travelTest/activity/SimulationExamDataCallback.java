/*
 * Handles the level-one category reply for SimulationExamActivity by parsing it into OneBean. On
 * resultCode "200" it fills the level-one name and id lists, plus a flat level-two name and id
 * list built from every item's children. Other codes show the server's message.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.been.OneBean;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.ToastUtils;

import java.util.List;

class SimulationExamDataCallback implements ResponseCallback {

    final SimulationExamActivity activity;

    SimulationExamDataCallback(SimulationExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String msg) {
        // The dialog closes before parsing, so an unparseable body returns with no message.
        activity.dismissLoading();
        System.out.println("获取的数据是" + msg);
        OneBean oneBean = JsonStorageUtils.fromJson(msg, OneBean.class);
        if (oneBean == null) {
            return;
        }
        if (oneBean.getResultCode().equals("200")) {
            if (oneBean != null) {
                // The four name and id lists are cleared, but oneBeans and positionTwoChildren are
                // only appended to.
                activity.positionOneNames.clear();
                activity.positionOneIds.clear();
                activity.positionTwoNames.clear();
                activity.positionTwoIds.clear();
                List<OneBean.DataBean> beans = oneBean.getData();
                if (beans != null) {
                    activity.oneBeans.addAll(beans);
                    for (OneBean.DataBean dataBean : beans) {
                        activity.positionOneNames.add(dataBean.getName());
                        activity.positionOneIds.add(dataBean.getId());
                        List<OneBean.DataBean.ChildrenBean> childrenBeans = dataBean.getChildren();
                        if (childrenBeans != null) {
                            // positionTwoChildren gets an entry only for items that have children,
                            // and positionTwoNames is flat. For example, item A with no children
                            // and item B with children x and y give positionOneNames [A, B],
                            // positionTwoChildren [[x, y]] and positionTwoNames [x, y].
                            activity.positionTwoChildren.add(childrenBeans);
                            for (OneBean.DataBean.ChildrenBean childrenBean : childrenBeans) {
                                activity.positionTwoNames.add(childrenBean.getName());
                                activity.positionTwoIds.add(childrenBean.getId());
                            }
                        }
                    }
                }
            }
        } else {
            ToastUtils.showToastMessage(activity, oneBean.getMessage());
        }
    }

    @Override
    public void onError(String msg, int code) {
        activity.dismissLoading();
        System.out.println("失败的信息是" + msg);
        ToastUtils.showToastMessage(activity, msg);
    }
}

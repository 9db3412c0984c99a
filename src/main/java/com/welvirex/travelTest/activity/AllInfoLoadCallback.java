/*
 * Handles the reply to the position-list request for SimulationExamActivity. It parses the JSON
 * into AllInfoBean, stores the data on the activity and rebuilds the level-three picker choices
 * from the data's children. It reads and writes the activity's fields directly, so this callback
 * and the picker listeners share the same lists and views.
 */
package com.welvirex.travelTest.activity;

import android.graphics.Color;
import android.view.View;

import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.been.AllInfoBean;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.LogUtils;
import com.welvirex.utils.ToastUtils;

import java.util.List;

class AllInfoLoadCallback implements ResponseCallback {

    final SimulationExamActivity activity;

    AllInfoLoadCallback(SimulationExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String msg) {
        // Loading is dismissed first so the dialog closes on every outcome, including an
        // unparseable body that returns early with no message.
        activity.dismissLoading();
        LogUtils.debug("json====", msg);
        AllInfoBean infoBean = JsonStorageUtils.fromJson(msg, AllInfoBean.class);
        if (infoBean == null) {
            return;
        }
        if (infoBean.getResultCode().equals("200")) {
            if (infoBean != null) {
                activity.dataBean = infoBean.getData();
                if (activity.dataBean != null) {
                    List<AllInfoBean.DataBean.ChildrenBeanXXX> childrenBeans = activity.dataBean.getChildren();
                    // Both lists are cleared whenever data is present, so a null children list
                    // leaves level three empty and leaves the views as they were.
                    activity.positionThreeIds.clear();
                    activity.positionThreeNames.clear();
                    if (childrenBeans != null) {
                        activity.positionThreeText.setText("请选择报考职位");
                        activity.positionThreeText.setTextColor(Color.parseColor("#999999"));
                        // Level three is shown and levels four to six are hidden, because a new
                        // list invalidates any deeper choice.
                        activity.positionThreeView.setVisibility(View.VISIBLE);
                        activity.positionFourView.setVisibility(View.GONE);
                        activity.positionFiveView.setVisibility(View.GONE);
                        activity.positionSixView.setVisibility(View.GONE);
                        for (AllInfoBean.DataBean.ChildrenBeanXXX beanXXX : childrenBeans) {
                            // Ids are kept as strings, and each index lines up with
                            // positionThreeNames.
                            activity.positionThreeIds.add(beanXXX.getId() + "");
                            activity.positionThreeNames.add(beanXXX.getName());
                        }
                    }
                }
            }
        } else {
            ToastUtils.showToastMessage(activity, infoBean.getMessage());
        }
    }

    @Override
    public void onError(String msg, int code) {
        activity.dismissLoading();
        LogUtils.debug("json====", msg);
        ToastUtils.showToastMessage(activity, msg);
    }
}

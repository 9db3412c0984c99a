/*
 * Handles the server reply to removing the current question from favourites in
 * RandomSelfTestActivity. The loading indicator is hidden first on both paths. A resultCode of
 * "105" opens LoginActivity. A code of "200" shows a toast, restores the plain icon and clears fav
 * on both the bean and the answerList entry. Other codes change nothing, and bad JSON is only
 * logged.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.widget.Toast;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.RandomSelfTestBean;
import com.welvirex.ui.activity.LoginActivity;
import com.welvirex.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class RandomCancelCollectionCallback implements ResponseCallback {

    /**
     * bean and position are fixed when the request is made, so the reply updates the question that
     * was current then, even if the user has moved on.
     */
    private final RandomSelfTestBean.DataBean.ListBean bean;
    private final int position;
    private final RandomSelfTestActivity activity;

    RandomCancelCollectionCallback(RandomSelfTestActivity activity, RandomSelfTestBean.DataBean.ListBean bean, int position) {
        this.activity = activity;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onSuccess(String response) {
        activity.hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getString throws JSONException when "resultCode" is missing, which lands in the
            // catch below with no visible change.
            String resultCode = jsonObject.getString("resultCode");
            if (resultCode.equals("105")) {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
            } else if (resultCode.equals("200")) {
                ToastUtils.showToastMessage(activity, "取消收藏");
                activity.mRandomCollection.setImageResource(R.drawable.random_collection_icon);
                bean.setFav(0);
                // Both copies are cleared because RandomSelfTestSubmitListener copies answerList
                // back into the saved test data. position must still be inside answerList, or get
                // throws.
                activity.answerList.get(position).setFav(0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String result, int currentOrderPriceId) {
        activity.hideLoading();
        // The text passed in is shown as it is.
        Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
    }
}

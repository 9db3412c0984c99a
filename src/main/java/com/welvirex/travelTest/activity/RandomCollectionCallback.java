/*
 * Handles the server reply to adding the current question to favourites in RandomSelfTestActivity.
 * The loading indicator is always hidden first. A resultCode of "105" opens LoginActivity. A code
 * of "200" shows a toast, switches to the collected icon and sets fav to 1 on both the bean and
 * the answerList entry. Any other code is ignored, and malformed JSON is only logged.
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

class RandomCollectionCallback implements ResponseCallback {

    /**
     * bean and position belong to the question that was shown when the request started, not to
     * whatever page is visible when the reply arrives.
     */
    private final RandomSelfTestBean.DataBean.ListBean bean;
    private final int position;
    private final RandomSelfTestActivity activity;

    RandomCollectionCallback(RandomSelfTestActivity activity, RandomSelfTestBean.DataBean.ListBean bean, int position) {
        this.activity = activity;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onSuccess(String response) {
        activity.hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing "resultCode" key makes getString throw, so nothing on screen changes.
            String resultCode = jsonObject.getString("resultCode");
            if (resultCode.equals("105")) {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
            } else if (resultCode.equals("200")) {
                ToastUtils.showToastMessage(activity, "收藏成功");
                activity.mRandomCollection.setImageResource(R.drawable.collection_icon);
                bean.setFav(1);
                // answerList must be updated as well, because the submit listener copies fav from
                // it into the saved data. position must still be valid.
                activity.answerList.get(position).setFav(1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String result, int currentOrderPriceId) {
        activity.hideLoading();
        // The error text from the request layer is shown as a short toast.
        Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
    }
}

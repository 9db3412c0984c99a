/*
 * Handles the server reply to a request that removes the current AnalysisActivity question from
 * favourites. onSuccess hides the loading indicator, parses the JSON reply and branches on
 * resultCode. "105" opens LoginActivity. "200" shows a toast, switches the collection icon to the
 * unfavoured drawable and sets fav to 0. Any other code changes nothing further. onError hides the
 * loading indicator and toasts the message.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.widget.Toast;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.ui.activity.LoginActivity;
import com.welvirex.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CancelCollectCallback implements ResponseCallback {
    final AnalysisActivity activity;

    CancelCollectCallback(AnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.hideLoading();
        try {
            JSONObject object = new JSONObject(response);
            // getString throws JSONException when resultCode is missing, and the catch below only
            // logs it, so the icon and fav stay as they were.
            String resultCode = object.getString("resultCode");

            if ("105".equals(resultCode)) {
                Intent intent = new Intent(this.activity, LoginActivity.class);
                this.activity.startActivity(intent);
                return;
            }
            if (resultCode.equals("200")){
                ToastUtils.showToastMessage(this.activity, "取消收藏");
                this.activity.mAnalysisCollection.setImageResource(R.drawable.random_collection_icon);
                this.activity.currentData.setFav(0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String errorMsg, int errorNo) {
        this.activity.hideLoading();
        Toast.makeText(this.activity, errorMsg, Toast.LENGTH_SHORT).show();
    }
}

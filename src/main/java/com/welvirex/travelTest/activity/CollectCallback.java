/*
 * Handles the server reply to a request that adds the current AnalysisActivity question to
 * favourites. onSuccess hides the loading indicator and reads resultCode from the JSON reply.
 * "105" opens LoginActivity. "200" toasts success, shows the favoured collection icon and sets fav
 * to 1. Other codes change nothing. onError hides the loading indicator and toasts the message.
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

class CollectCallback implements ResponseCallback {
     final AnalysisActivity activity;

    CollectCallback(AnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.hideLoading();
        try {
            JSONObject object = new JSONObject(response);
            // A reply without resultCode throws here and is only logged, so the icon and fav stay
            // unchanged.
            String resultCode = object.getString("resultCode");

            if ("105".equals(resultCode)) {
                Intent intent = new Intent(this.activity, LoginActivity.class);
                this.activity.startActivity(intent);
                return;
            }
            if (resultCode.equals("200")){
                ToastUtils.showToastMessage(this.activity, "收藏成功");
                this.activity.mAnalysisCollection.setImageResource(R.drawable.collection_icon);
                this.activity.currentData.setFav(1);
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

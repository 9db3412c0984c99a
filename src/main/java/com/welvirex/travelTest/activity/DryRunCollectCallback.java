/*
 * Handles the server reply to a request to favourite one question of a dry-run paper. The loading
 * dialog closes first, then the JSON resultCode decides what happens. 105 opens the login screen.
 * 200 shows a toast, switches the favourite icon to its filled image, and sets fav to 1 on both
 * the given item and the activity's paperItems entry at position, which keeps the two in step. Any
 * other code is ignored.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.widget.Toast;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.DryRunAnswerBean;
import com.welvirex.ui.activity.LoginActivity;
import com.welvirex.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class DryRunCollectCallback implements ResponseCallback {
    final DryRunAnswerActivity activity;
    final DryRunAnswerBean.DataBean.PaperBean.ListBean listBean;
    /**
     * Index into activity.paperItems, which must still be valid when the reply arrives or the get
     * call throws.
     */
    final int position;

     DryRunCollectCallback(DryRunAnswerActivity activity,
                           DryRunAnswerBean.DataBean.PaperBean.ListBean listBean,
                           int position
    ) {
        this.activity = activity;
        this.listBean = listBean;
        this.position = position;
    }

        @Override
        public void onSuccess(String data) {
            activity.dismissLoadingDialog();
            try {
                JSONObject jsonObject = new JSONObject(data);
                String resultCode = jsonObject.getString("resultCode");
                if (resultCode.equals("105")) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                } else if (resultCode.equals("200")) {
                    ToastUtils.showToastMessage(activity, "收藏成功");
                    activity.mRandomCollection.setImageResource(R.drawable.collection_icon);
                    listBean.setFav(1);
                    activity.paperItems.get(position).setFav(1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(String error, int code) {
            activity.dismissLoadingDialog();
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
        }
    }

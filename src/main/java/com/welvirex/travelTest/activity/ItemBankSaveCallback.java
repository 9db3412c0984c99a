/*
 * Handles the reply to saving the chosen banks. On resultCode "200" it opens HomeActivity with
 * index 1 and the first added bank's id, finishes this activity through ActivityStack, and sets
 * the bank state to 1. Other codes do nothing visible, and a network error shows a retry toast.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.widget.Toast;

import com.welvirex.session.AppPreferences;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.utils.ActivityStack;
import com.welvirex.ui.activity.HomeActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存已选题库后跳转首页
 */
class ItemBankSaveCallback implements ResponseCallback {
    final ItemBankActivity activity;

    ItemBankSaveCallback(ItemBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(response);
            String resultCode = jsonObject.getString("resultCode");
            if (resultCode.equals("200")) {
                Intent intent = new Intent(activity, HomeActivity.class);
                intent.putExtra("index", 1);
                // The first bank in the added list is passed on, so the list must hold at least
                // one bank here.
                intent.putExtra("id", activity.addedList.get(0).getId());
                activity.startActivity(intent);
                ActivityStack.finishActivity(activity);
                // State 1 is the value that makes ItemBankItemChildClickListener refuse to remove
                // the last bank.
                AppPreferences.setItemBankState(1);
            }
        } catch (JSONException e) {
            // JSON that cannot be parsed, or JSON without "resultCode", ends here and is only
            // logged.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String response, int errorCode) {
        Toast.makeText(activity, "保存失败，请重试", Toast.LENGTH_SHORT).show();
    }
}

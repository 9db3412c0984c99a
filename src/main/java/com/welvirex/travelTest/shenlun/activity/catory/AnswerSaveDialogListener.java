/*
 * Dialog callback for the save-progress prompt. Confirm writes true and cancel writes false, both
 * to the static flag and to shared preferences under isSaveProgress. After that, both buttons take
 * the same route. If the screen came from the video list and shouldOpenDetails is set, they open
 * CatoryDetailsActivity with the video list data, or show a network warning when offline.
 * Otherwise they close the screen.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.content.Intent;
import android.os.Bundle;

import com.welvirex.travelTest.shenlun.utils.DialogUtils;
import com.welvirex.travelTest.shenlun.utils.NetworkUtils;
import com.welvirex.travelTest.utils.ToastUtil;

class AnswerSaveDialogListener implements DialogUtils.DialogCallback {
    final CatoryAnswerActivity activity;
    final boolean shouldOpenDetails;

    AnswerSaveDialogListener(CatoryAnswerActivity activity, boolean shouldOpenDetails) {
        this.activity = activity;
        this.shouldOpenDetails = shouldOpenDetails;
    }

    @Override
    public void onConfirm() {
        // The static field is updated before it is persisted, so in-memory readers and stored
        // preferences hold the same value.
        CatoryAnswerActivity.saveProgressEnabled = true;
        CatoryAnswerActivity.sharedPrefs.putBoolean("isSaveProgress", CatoryAnswerActivity.saveProgressEnabled);
        // This branch does not finish the activity, so it stays below the details screen. When
        // there is no network, only the toast appears and the user remains here.
        if (activity.isFromVideoList && shouldOpenDetails) {
            if (NetworkUtils.isNetworkAvailable(activity)) {
                Intent intent = new Intent(activity, CatoryDetailsActivity.class);
                intent.putExtra("isFromVideoList", true);
                Bundle bundle = new Bundle();
                // putSerializable requires videoListInfo's class to be Serializable.
                bundle.putSerializable("allData", activity.videoListInfo);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            } else {
                ToastUtil.showShortToast("请检查网络");
            }
        } else {
            activity.finish();
        }
    }

    @Override
    public void onCancel() {
        // Same flow as onConfirm; only the stored flag value differs.
        CatoryAnswerActivity.saveProgressEnabled = false;
        CatoryAnswerActivity.sharedPrefs.putBoolean("isSaveProgress", CatoryAnswerActivity.saveProgressEnabled);
        if (activity.isFromVideoList && shouldOpenDetails) {
            if (NetworkUtils.isNetworkAvailable(activity)) {
                Intent intent = new Intent(activity, CatoryDetailsActivity.class);
                intent.putExtra("isFromVideoList", true);
                Bundle bundle = new Bundle();
                bundle.putSerializable("allData", activity.videoListInfo);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            } else {
                ToastUtil.showShortToast("请检查网络");
            }
        } else {
            activity.finish();
        }
    }
}

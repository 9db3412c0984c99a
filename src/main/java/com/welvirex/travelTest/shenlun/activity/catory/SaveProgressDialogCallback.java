/*
 * Handles the answer of a save-progress dialog on CatoryAnswerActivity. Each button writes its
 * choice into the static saveProgressEnabled flag and persists it under "isSaveProgress". It then
 * opens CatoryResultActivity with an id and a title. Confirm stores true and cancel stores false;
 * apart from that the two paths are the same.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.content.Intent;

import com.welvirex.travelTest.shenlun.utils.DialogUtils;

class SaveProgressDialogCallback implements DialogUtils.DialogCallback {
    final CatoryAnswerActivity activity;

    SaveProgressDialogCallback(CatoryAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The static field is set first and then written out, so the in-memory flag and the stored
        // value agree.
        CatoryAnswerActivity.saveProgressEnabled = true;
        CatoryAnswerActivity.sharedPrefs.putBoolean("isSaveProgress", CatoryAnswerActivity.saveProgressEnabled);

        Intent intent = new Intent(activity, CatoryResultActivity.class);
        // Video-list entries take id and title from videoListInfo and add isFromVideoList=true.
        // Otherwise questionTitle and questionId are sent and that extra is absent.
        if (activity.isFromVideoList) {
            intent.putExtra("isFromVideoList", true);
            intent.putExtra("id", activity.videoListInfo.getMyid());
            intent.putExtra("title", activity.videoListInfo.getData().getTitle());

        } else {
            intent.putExtra("title", activity.questionTitle);
            intent.putExtra("id", activity.questionId);
        }
        activity.startActivity(intent);
    }

    @Override
    public void onCancel() {
        // Same flow as onConfirm, but false is stored, so progress is not kept.
        CatoryAnswerActivity.saveProgressEnabled = false;
        CatoryAnswerActivity.sharedPrefs.putBoolean("isSaveProgress", CatoryAnswerActivity.saveProgressEnabled);

        Intent intent = new Intent(activity, CatoryResultActivity.class);
        if (activity.isFromVideoList) {
            intent.putExtra("isFromVideoList", true);
            intent.putExtra("id", activity.videoListInfo.getMyid());
            intent.putExtra("title", activity.videoListInfo.getData().getTitle());

        } else {
            intent.putExtra("title", activity.questionTitle);
            intent.putExtra("id", activity.questionId);
        }
        activity.startActivity(intent);
    }
}

/*
 * Handles the two buttons of the exit dialog on the answer screen. Confirm records that progress
 * should be saved and then saves the answers; cancel records that it should not and saves nothing.
 * Both write the choice to two preference stores, then either open the exam details screen or
 * finish the activity, using the same branch on the launching intent's isMK_BK extra and the
 * fromMkBk flag.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.content.Intent;

import com.welvirex.travelTest.shenlun.utils.DialogUtils;
import com.welvirex.utils.PreferenceUtils;

class ExamAnswerExitListener implements DialogUtils.DialogCallback {

    final ExamAnswerActivity activity;
    /**
     * Only read when the launching intent has isMK_BK set to true; then true opens
     * ExamDetailsActivity and false finishes.
     */
    final boolean fromMkBk;
    ExamAnswerExitListener(ExamAnswerActivity activity, boolean fromMkBk){
        this.activity = activity;
        this.fromMkBk = fromMkBk;
    }

    @Override
    public void onConfirm() {
        PreferenceUtils.put("isSaveProgress", "save", false);
        // The choice is kept on the activity field and mirrored to spUtil under the same key,
        // isSaveProgress.
        activity.saveProgressEnabled = true;
        activity.spUtil.putBoolean("isSaveProgress", activity.saveProgressEnabled);
        //保存答题内容
        activity.saveProgress();
        // With isMK_BK false the activity just finishes. With it true, fromMkBk picks between
        // opening the details screen and finishing; the details branch starts the new screen
        // without finishing this one.
        if (activity.getIntent().getBooleanExtra("isMK_BK", false)) {
            if (fromMkBk) {
                Intent back = new Intent(activity, ExamDetailsActivity.class);
                back.putExtra("id", activity.examId);
                back.putExtra("name", activity.title);
                back.putExtra("isMK_BK", true);
                activity.startActivity(back);
            } else {
                activity.finish();
            }
        } else {
            activity.finish();
        }
    }

    @Override
    public void onCancel() {
        // Mirrors onConfirm but stores nosave and false, and skips saveProgress, so the typed
        // answers are not saved.
        PreferenceUtils.put("isSaveProgress", "nosave", false);
        activity.saveProgressEnabled = false;
        activity.spUtil.putBoolean("isSaveProgress", activity.saveProgressEnabled);
        if (activity.getIntent().getBooleanExtra("isMK_BK", false)) {
            if (fromMkBk) {
                Intent back = new Intent(activity, ExamDetailsActivity.class);
                back.putExtra("id", activity.examId);
                back.putExtra("name", activity.title);
                back.putExtra("isMK_BK", true);
                activity.startActivity(back);
            } else {
                activity.finish();
            }
        } else {
            activity.finish();
        }
    }
}

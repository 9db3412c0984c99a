/*
 * Handles the server reply to a request to enter the selected mock exam in ExaminationActivity. A
 * success reply is parsed into DryRunAnswerBean; four specific result codes each show their own
 * toast. Code 200 with non-null exam info opens DryRunAnswerActivity when position is 0, or
 * ExamDetailsActivity for any other position, carrying times, ids, extraText and extraUrl. The
 * callback also rewrites the activity's startTime and endTime fields before launching. Errors show
 * a generic toast.
 */
package com.welvirex.cause.activity;

import android.content.Intent;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.activity.DryRunAnswerActivity;
import com.welvirex.travelTest.data.bean.DryRunAnswerBean;
import com.welvirex.travelTest.shenlun.activity.exam.ExamDetailsActivity;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.ToastUtils;

class ExamEntryCallback implements ResponseCallback {
    final ExaminationActivity activity;

    ExamEntryCallback(ExaminationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // A reply can arrive after the user leaves, so a finishing activity returns here before
        // any UI call.
        if (activity.isFinishing()) {
            return;
        }
        activity.hideLoading();
        DryRunAnswerBean dryRunAnswerBean = JsonStorageUtils.fromJson(result, DryRunAnswerBean.class);
        if (dryRunAnswerBean.getResultCode().equals("50000035")) {
            ToastUtils.showToastMessage(activity, "大赛 还没开始 不能参加");
        } else if (dryRunAnswerBean.getResultCode().equals("50000036")) {
            ToastUtils.showToastMessage(activity, " 大赛已结束 不能参加");
        } else if (dryRunAnswerBean.getResultCode().equals("50000034")) {
            ToastUtils.showToastMessage(activity, "没有模考大赛 无法参加");
        } else if (dryRunAnswerBean.getResultCode().equals("50000040")) {
            ToastUtils.showToastMessage(activity, "没有报名 不能参加");
        } else {
            // Both a 200 code and non-null info are required; any other code, or null info, ends
            // here with no toast and no navigation.
            if ((dryRunAnswerBean.getResultCode().equals("200")) && (activity.selectedMock.getInfo() != null)) {
                Intent intent = new Intent();
                if (activity.position == 0) {
                    // Both branches put the info's end time into startTime and its start time into
                    // endTime, so the endtime extra carries the end time; this branch passes them
                    // as read, without trimming.
                    activity.startTime = activity.selectedMock.getInfo().getEndTime();
                    activity.endTime = activity.selectedMock.getInfo().getStartTime();
                    intent.setClass(activity, DryRunAnswerActivity.class);
                    intent.putExtra("endtime", activity.startTime);
                    intent.putExtra("startTime", activity.endTime);
                    intent.putExtra("download", activity.extraText);
                    intent.putExtra("name", activity.extraUrl);
                    intent.putExtra("mockId", activity.selectedMock.getInfo().getId());

                } else {
                    activity.startTime = activity.selectedMock.getInfo().getEndTime();
                    activity.endTime = activity.selectedMock.getInfo().getStartTime();
                    // The values are trimmed from milliseconds to seconds as strings, e.g.
                    // 12345678 becomes "12345"; substring needs at least three digits.
                    String exStartTime = String.valueOf(activity.endTime);
                    String exEndTime = String.valueOf(activity.startTime);
                    //去掉末三位，毫秒转为秒
                    String startSeconds = exStartTime.substring(0, exStartTime.length() - 3);
                    String endSeconds = exEndTime.substring(0, exEndTime.length() - 3);
                    // The trimmed seconds are written back into the activity fields, so every
                    // extra below carries seconds, not milliseconds.
                    activity.endTime = Long.valueOf(startSeconds);
                    activity.startTime = Long.valueOf(endSeconds);
                    intent.setClass(activity, ExamDetailsActivity.class);
                    intent.putExtra("endtime", activity.startTime);
                    intent.putExtra("download", activity.extraText);
                    intent.putExtra("name", activity.extraUrl);
                    intent.putExtra("id", activity.selectedMock.getInfo().getExamId());
                    // This path sends an empty backid and isMK true, and the mock id goes as
                    // mocksId rather than mockId as in the first branch.
                    intent.putExtra("backid", "");
                    intent.putExtra("loseTime", activity.endTime);
                    intent.putExtra("starttime", activity.endTime);
                    intent.putExtra("isMK", true);
                    intent.putExtra("mocksId", activity.selectedMock.getInfo().getId());
                }
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Hides loading and shows the generic error string, whatever result or resultCode holds.
     */
    @Override
    public void onError(String result, int resultCode) {
        if (activity.isFinishing()) {
            return;
        }
        activity.hideLoading();

        ToastUtils.showToastResId(activity, R.string.error);
    }
}

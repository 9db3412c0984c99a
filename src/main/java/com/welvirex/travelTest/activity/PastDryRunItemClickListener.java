/*
 * Item-click handler for past mock exams. It reads the tapped row from pastList and picks a
 * destination screen from the row's exam type, its type and the activity's position, passing each
 * screen the ids it needs.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.R;
import com.welvirex.travelTest.data.bean.PastChallengeBean;
import com.welvirex.travelTest.shenlun.activity.exam.ExamAnswerActivity;
import com.welvirex.travelTest.shenlun.activity.exam.ExamCorrectInfoActivity;
import com.welvirex.travelTest.shenlun.utils.NetworkUtils;
import com.welvirex.utils.ToastUtils;

class PastDryRunItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final PastDryRunActivity activity;

    PastDryRunItemClickListener(PastDryRunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final PastChallengeBean.DataBean.ListBean bean = activity.pastList.get(position);
        // && binds tighter than ||, so this branch takes any row of type 2 whatever its exam type,
        // or a row with exam type 1 and type 1. For example, exam type 0 with type 2 enters, but
        // exam type 0 with type 1 does not.
        if (bean.getExamType() != -1 && bean.getExamType() == 1 && bean.getType() == 1 || bean.getType() == 2) {
            // Position 0 opens DryRunAnswerActivity in make-up mode with the exam id as a string;
            // any other position opens ExamAnswerActivity with the exam id and the row id as
            // mocksId.
            if (activity.position == 0) {
                Intent intent = new Intent(activity, DryRunAnswerActivity.class);
                intent.putExtra("dry_rela_id", bean.getExamId() + "");
                intent.putExtra("matchId", bean.getId());
                intent.putExtra("isFromDryRela", true);
                intent.putExtra("make_up", true);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, ExamAnswerActivity.class);
                intent.putExtra("id", bean.getExamId());
                intent.putExtra("mocksId", "" + bean.getId());
                intent.putExtra("title", bean.getTitle());
                intent.putExtra("isMK_BK", true);
                activity.startActivity(intent);
            }
        } else if (bean.getExamType() != -1 && bean.getExamType() == 1 && bean.getType() == 0) {
            // Only rows with exam type 1 and type 0 reach here. Position 0 opens the simulation
            // report in make-up mode; other positions open the correction screen.
            if (activity.position == 0) {
                Intent intent = new Intent(activity, SimulationReprotActivity.class);
                intent.putExtra("id", bean.getExerciseId() + "");
                intent.putExtra("isFromDryRela", true);
                intent.putExtra("make_up", true);
                activity.startActivity(intent);
            } else {
                // This is the only destination that checks the network first; without one it
                // toasts and opens nothing.
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    Intent intent = new Intent(activity, ExamCorrectInfoActivity.class);
                    // intValue unboxes the exercise id, so it must be non-null here.
                    intent.putExtra("correctId", bean.getExerciseId().intValue());
                    intent.putExtra("title", bean.getTitle());
                    intent.putExtra("isslmk", true);
                    intent.putExtra("isslmk_bk", true);
                    // The row id is parsed to an int, so it must be a numeric string.
                    intent.putExtra("id", Integer.parseInt(bean.getId()));
                    activity.startActivity(intent);
                } else {
                    ToastUtils.showToastResId(activity, R.string.no_network);
                }
            }
        } else {
            //模考模拟报告
            Intent intent = new Intent(activity, SimulationReprotActivity.class);
            // Every remaining row opens the simulation report; isslMK is false only when position
            // is 0.
            intent.putExtra("id", bean.getExerciseId() + "");
            if (activity.position == 0) {
                intent.putExtra("isslMK", false);
            } else {
                intent.putExtra("isslMK", true);
            }
            intent.putExtra("zhiwei", "");
            activity.startActivity(intent);
            // When the stored "close" preference is true, the list screen finishes after launching
            // the report; it defaults to staying open.
            if (activity.prefs.getBooleanValue("close", false)) {
                activity.finish();
            }
        }
    }
}

/*
 * Opens the right screen for a tapped entry of FreshenProblemActivity's problemList. The entry's
 * status string is checked first and its numeric type second. Status "0" opens an answering screen
 * and status "2" opens a report screen. Status "1" only handles type 5, and any other status does
 * nothing. For some types the activity's sortMode also picks the class, and entries missing the id
 * or eid a branch needs are skipped.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.view.View;

import com.welvirex.cause.activity.CauseRandomActivity;
import com.welvirex.cause.activity.RealQuestionActivity;
import com.welvirex.constants.AppConfig;
import com.welvirex.travelTest.adapter.BasicRecycleViewAdapter;
import com.welvirex.travelTest.been.FreshenProblemBeen;

class FreshenProblemItemClickListener implements BasicRecycleViewAdapter.OnItemClickListener {

    final FreshenProblemActivity activity;
    FreshenProblemItemClickListener(FreshenProblemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (activity.problemList.get(position).getStatus().equals("0")) {
            if (activity.problemList.get(position).getType() == 3) {
                // Type 3 goes to ChallengeActivity with the entry id, type 3 and the extra goon.
                Intent intent = new Intent(activity, ChallengeActivity.class);
                intent.putExtra("id", activity.problemList.get(position).getId());
                intent.putExtra("type", 3);
                intent.putExtra("goon", "goon");

                activity.startActivity(intent);
            } else if (activity.problemList.get(position).getType() == 5) {
                Intent intent = new Intent();
                // Exam type 1 opens DryRunAnswerActivity with the eid, make_up set to true and the
                // match id, which + "" turns into a String, so the receiver reads matchId as a
                // string.
                if (activity.problemList.get(position).getExamType() == 1) {
                    intent.setClass(activity, DryRunAnswerActivity.class);
                    intent.putExtra("dry_rela_id", activity.problemList.get(position).getEid());
                    intent.putExtra("matchId", activity.problemList.get(position).getMatchId() + "");
                    intent.putExtra("isFromDryRela", true);
                    intent.putExtra("make_up", true);
                } else {
                    // Other exam types continue on the mock-contest screen, as status "1" does.
                    intent.setClass(activity, NewDryRunActivity.class);
                    intent.putExtra("id", activity.problemList.get(position).getId());
                    intent.putExtra("type", 3);
                }
                activity.startActivity(intent);
            } else if (activity.problemList.get(position).getType() == 6) {
                // A type 6 entry with a null or empty eid cannot be opened, so the tap is ignored.
                if (activity.problemList.get(position).getEid() == null || activity.problemList.get(position).getEid().isEmpty()) {
                    return;
                }
                // The class given here is replaced by the setClass chain below, and that chain
                // decides. CATEGORY_XINGCE and STATE_PAUSED both lead to RealQuestionActivity; any
                // other sortMode leads to DryRunAnswerActivity.
                Intent intent = new Intent(activity, activity.sortMode ==
                        AppConfig.CATEGORY_XINGCE ? RealQuestionActivity.class : DryRunAnswerActivity.class);
                if (activity.sortMode == AppConfig.CATEGORY_XINGCE) {
                    intent.setClass(activity, RealQuestionActivity.class);
                } else if (activity.sortMode == AppConfig.STATE_PAUSED) {
                    intent.setClass(activity, RealQuestionActivity.class);
                } else {
                    intent.setClass(activity, DryRunAnswerActivity.class);
                }
                intent.putExtra("dry_rela_id", activity.problemList.get(position).getEid() + "");
                intent.putExtra("isFromDryRela", true);
                activity.startActivity(intent);
            } else {
                // Remaining types follow the same pattern. CATEGORY_XINGCE or STATE_PAUSED open
                // CauseRandomActivity and other modes open RandomSelfTestActivity. Each gets the
                // entry id, its catoryId and type 3.
                Intent intent = new Intent(activity, activity.sortMode == AppConfig.CATEGORY_XINGCE ? CauseRandomActivity.class : RandomSelfTestActivity.class);
                if (activity.sortMode == AppConfig.CATEGORY_XINGCE) {
                    intent.setClass(activity, CauseRandomActivity.class);
                } else if (activity.sortMode == AppConfig.STATE_PAUSED) {
                    intent.setClass(activity, CauseRandomActivity.class);
                } else {
                    intent.setClass(activity, RandomSelfTestActivity.class);
                }
                intent.putExtra("id", activity.problemList.get(position).getId());
                intent.putExtra("catoryId", activity.problemList.get(position).getCatoryId());
                intent.putExtra("type", 3);
                activity.startActivity(intent);
            }
        } else if (activity.problemList.get(position).getStatus().equals("2")) {

            // For type 5 reports, isFromDryRela is true only when examType is 1; examType 2, for
            // example, sends false.
            if (activity.problemList.get(position).getType() == 5) {
                Intent intent = new Intent();
                intent.setClass(activity, SimulationReprotActivity.class);
                intent.putExtra("id", activity.problemList.get(position).getId() + "");
                intent.putExtra("isFromDryRela", activity.problemList.get(position).getExamType() == 1 ?
                        true : false);
                activity.startActivity(intent);
            } else if (activity.problemList.get(position).getType() == 6) {
                // Types 6 and 7 need a non-empty id before the report opens, and both always send
                // isFromDryRela as true.
                if (activity.problemList.get(position).getId() == null || activity.problemList.get(position).getId().isEmpty()) {
                    return;
                }
                Intent intent = new Intent(activity, SimulationReprotActivity.class);
                intent.putExtra("id", activity.problemList.get(position).getId() + "");
                intent.putExtra("isFromDryRela", true);
                activity.startActivity(intent);
            } else if (activity.problemList.get(position).getType() == 7) {
                if (activity.problemList.get(position).getId() == null || activity.problemList.get(position).getId().isEmpty()) {
                    return;
                }
                Intent intent = new Intent(activity, SimulationReprotActivity.class);
                intent.putExtra("id", activity.problemList.get(position).getId() + "");
                intent.putExtra("isFromDryRela", true);
                activity.startActivity(intent);
            } else {
                // Any other type opens FreshenProblemReportActivity and passes the id under the
                // key MID rather than id.
                Intent intent = new Intent();
                intent.setClass(activity, FreshenProblemReportActivity.class);
                intent.putExtra("MID", activity.problemList.get(position).getId());
                activity.startActivity(intent);
            }
        } else if (activity.problemList.get(position).getStatus().equals("1")) {
            // Status "1" only handles type 5, which reopens NewDryRunActivity with type 3. Other
            // types do nothing.
            if (activity.problemList.get(position).getType() == 5) {
                Intent intent = new Intent(activity, NewDryRunActivity.class);
                intent.putExtra("id", activity.problemList.get(position).getId());
                intent.putExtra("type", 3);
                activity.startActivity(intent);
            }
        }
    }
}

/*
 * Opens the feedback screen when clicked, passing the result activity's paperId as the qid extra.
 * paperId is read at click time, not when the listener is built.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.content.Intent;
import android.view.View;

import com.welvirex.travelTest.activity.FeedbackActivity;

class ExamResultFeedbackClick implements View.OnClickListener {

    final ExamResultActivity activity;

    ExamResultFeedbackClick(ExamResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        intent.putExtra("qid",activity.paperId);
        activity.startActivity(intent);
    }
}

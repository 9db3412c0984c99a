/*
 * Click handler that opens the feedback screen for the question on the result screen, passing
 * questionId under the qid extra.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.content.Intent;
import android.view.View;

import com.welvirex.travelTest.activity.FeedbackActivity;

class FeedbackClickListener implements View.OnClickListener {
    final CatoryResultActivity activity;

    FeedbackClickListener(CatoryResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        // questionId is read at click time, so the extra carries whatever id the activity holds at
        // that moment.
        intent.putExtra("qid", activity.questionId);
        activity.startActivity(intent);
    }
}

/*
 * Opens ExamDetailsActivity for the tapped exam, passing its id and title as the id and name
 * extras.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.travelTest.shenlun.activity.exam.ExamDetailsActivity;

class RelaTestExamItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final RelaTestPaperActivity activity;

    RelaTestExamItemClickListener(RelaTestPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(activity, ExamDetailsActivity.class);
        // Both extras come from the entry at the same position in examItems, so the id and the
        // name always describe one exam.
        intent.putExtra("id", activity.examItems.get(position).getId());
        intent.putExtra("name", activity.examItems.get(position).getTitle());
        activity.startActivity(intent);
    }
}

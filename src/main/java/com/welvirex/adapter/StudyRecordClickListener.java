/*
 * Click handler for the study-remind list's trailing row: it records a "learningRemindingSee"
 * analytics event through MobclickAgent, then opens MyStudyRecordActivity with the adapter's
 * context.
 */
package com.welvirex.adapter;

import android.content.Intent;
import android.view.View;

import com.welvirex.ui.activity.MyStudyRecordActivity;
import com.umeng.analytics.MobclickAgent;

class StudyRecordClickListener implements View.OnClickListener {
    final StudyRemindAdapter adapter;

    StudyRecordClickListener(StudyRemindAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {
        MobclickAgent.onEvent(adapter.context,"learningRemindingSee");
        Intent intent = new Intent(adapter.context, MyStudyRecordActivity.class);
        adapter.context.startActivity(intent);
    }
}

/*
 * Sends the tapped answer card cell back to the caller. The position goes into the activity's own
 * launch intent, which is returned with result code 2, and the activity is then closed through
 * ActivityStack.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.travelTest.utils.ActivityStack;

class AnswerCardItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final AnswerCardActivity activity;
    AnswerCardItemClickListener(AnswerCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int positions) {
        Intent intent = activity.getIntent();
        intent.putExtra("itemPosition", positions);
        // Callers must check for code 2 before reading itemPosition.
        activity.setResult(2, intent);
        Log.e("aaaaaa--=====", "" + activity.cardList.get(positions).getSort());
        ActivityStack.finishActivity(activity);
    }
}

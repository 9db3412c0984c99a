/*
 * Opens AnalysisActivity when an answer item in the report grid is tapped. It passes the
 * activity's mid as "id", the tapped position, and a fixed "type" of 4. The "idiom" extra is added
 * only when the activity's idiomType equals AppConfig.STATE_FINISHED.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.view.View;

import com.welvirex.constants.AppConfig;
import com.welvirex.travelTest.adapter.BasicRecycleViewAdapter;
import com.welvirex.travelTest.been.FreshenAnswerBeen;

class FreshenProblemReportItemClickListener implements BasicRecycleViewAdapter.OnItemClickListener {

    final FreshenProblemReportActivity activity;

    FreshenProblemReportItemClickListener(FreshenProblemReportActivity
            freshenProblemReportActivity) {
        this.activity = freshenProblemReportActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        FreshenAnswerBeen.DataBean.ItemsBean itemsBean = activity.items.get(position);
        itemsBean.getId();
            Intent intent = new Intent(activity, AnalysisActivity.class);
        // The id extra comes from the activity's mid, not from the tapped item; the item itself is
        // identified only by its position.
        intent.putExtra("id", activity.mid);
        intent.putExtra("position", position);
            intent.putExtra("type", 4);
        if (activity.idiomType == AppConfig.STATE_FINISHED) {
            intent.putExtra("idiom", AppConfig.STATE_FINISHED);
        }
            activity.startActivity(intent);

    }
}

/*
 * Opens AnalysisActivity for the answer-card question tapped in SimulationReprotActivity. It
 * passes the report id, the tapped position, a fixed type of 4 and the activity's typeCode as
 * intent extras.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.welvirex.travelTest.adapter.RxaminationAnswerAdapter;
import com.welvirex.travelTest.utils.ToastUtil;

//答题卡条目点击事件
class AnswerItemClickListener implements RxaminationAnswerAdapter.AnswerListener {
        final SimulationReprotActivity activity;

        AnswerItemClickListener(SimulationReprotActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAnswerSelected(int position, String idValue) {
            // An empty idValue stops here with a toast and launches nothing; otherwise idValue is
            // only checked and is not put in the intent, which carries the position instead.
            if (TextUtils.isEmpty(idValue)) {
                ToastUtil.showShortToast("尚未找到该题，请稍后再试");
                return;
            }
            Intent intent = new Intent(activity, AnalysisActivity.class);
            intent.putExtra("id", activity.reportId);
            intent.putExtra("position", position);
            intent.putExtra("type", 4);
            intent.putExtra("typeCode", activity.typeCode);
            activity.startActivity(intent);
        }
    }

/*
 * On dialog value 2, turns the selected answers into one plain string and submits the exam.
 */
package com.welvirex.cause.activity;

import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.ValueChangeListener;

class ScanCodeSubmitListener extends ValueChangeListener {
    final ScanCodeSubmitActivity activity;
    ScanCodeSubmitListener(ScanCodeSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int viewId, int value) {
        super.onValueChanged(viewId, value);

        if (value == 2) {
            // If the list serializes as a JSON array such as ["A","C"], stripping brackets and
            // quotes gives A,C; an empty selection sends an empty string.
            if (activity.selectedAnswers.size() > 0) {
                activity.answerResult = JsonStorageUtils.toJsonObject(activity.selectedAnswers)
                        .replace("[", "")
                        .replace("]", "")
                        .replace("\"", "");

            } else {
                activity.answerResult = "";
            }
            activity.submitExam();
        }
    }
}

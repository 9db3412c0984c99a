/*
 * Handles the guide popup's know button. It writes the same per-user seen flag as
 * GuideDismissListener for guideType 0 or 1, hides the button and dismisses activity.guidePopup
 * before calling showMuchChoseGuide.
 */
package com.welvirex.travelTest.activity;

import android.view.View;
import android.widget.TextView;

import com.welvirex.utils.UserUtils;

// 引导页PopupWindow的知道按钮
class GuideKnowClickListener implements View.OnClickListener {
    final IdiomActivity activity;
    final TextView mknow_btn;

    GuideKnowClickListener(IdiomActivity idiomActivity, TextView textView) {
        activity = idiomActivity;
        mknow_btn = textView;
    }

        @Override
        public void onClick(View view) {
            // 根据答题类型记录引导页已显示
            if (activity.guideType == 0) {
                activity.spUtil.putBoolean("Single" + UserUtils.getUserId(), false);
            } else if (activity.guideType == 1) {
                activity.spUtil.putBoolean("Multiple" + UserUtils.getUserId(), false);
            }
            // activity.guidePopup must be non-null when the button is clicked.
            activity.guidePopup.dismiss();
            mknow_btn.setVisibility(View.GONE);
            activity.guidePopup.dismiss();

            activity.showMuchChoseGuide();
        }
    }

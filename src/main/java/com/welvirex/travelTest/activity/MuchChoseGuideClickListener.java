/*
 * Hides the multiple-choice guide layout when tapped. It clears the activity's isMuchChoseFirst
 * flag and saves "muchIsFirst" plus the user id as false, so the guide stays off for this user.
 */
package com.welvirex.travelTest.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.welvirex.utils.UserUtils;

// 点击隐藏多选引导页
class MuchChoseGuideClickListener implements View.OnClickListener {
    final IdiomActivity activity;
    final RelativeLayout muchGuideRlt;

    MuchChoseGuideClickListener(IdiomActivity idiomActivity, RelativeLayout relativeLayout) {
        activity = idiomActivity;
        muchGuideRlt = relativeLayout;
    }

        /**
         * 隐藏引导页
         *
         */
        @Override
        public void onClick(View view) {
            activity.isMuchChoseFirst = false;
            activity.spUtil.putBoolean("muchIsFirst" + UserUtils.getUserId(), false);
            muchGuideRlt.setVisibility(View.GONE);
        }
    }

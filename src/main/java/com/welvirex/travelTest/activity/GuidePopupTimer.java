/*
 * Counts down and does nothing on each tick. When it finishes, it closes any guide popup still
 * open, clears isTiming and opens a new popup from guide_pop_layout with its arrow and button
 * hidden, centred over the question pager. While the popup is up the window is dimmed to alpha
 * 0.3. PopupDismissRestorer undoes the dimming and restarts the activity's timer when the popup
 * closes.
 */
package com.welvirex.travelTest.activity;

import android.os.Build;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.welvirex.R;

class GuidePopupTimer extends CountDownTimer {

    final RandomSelfTestActivity activity;

    GuidePopupTimer(RandomSelfTestActivity randomSelfTestActivity, long l, long i) {
        super(l, i);
        activity = randomSelfTestActivity;
    }

    @Override
    public void onTick(long l) {

    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onFinish() {
        if (activity.guidePopup != null && activity.guidePopup.isShowing()) {
            activity.guidePopup.dismiss();
        }

        // isTiming stays false until the popup's dismiss listener sets it back to true.
        activity.isTiming = false;

        View contentView = LayoutInflater.from(activity).inflate(R.layout.guide_pop_layout, null);
        //定位光标
        ImageView mArrowImg = contentView.findViewById(R.id.mArrow_img);
        //知道按钮
        TextView mKnowBtn = contentView.findViewById(R.id.mknow_btn);
        mArrowImg.setVisibility(View.GONE);
        mKnowBtn.setVisibility(View.GONE);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Stored on the activity so that a later finish can dismiss this popup before opening
        // another.
        activity.guidePopup = popupWindow;
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);

        // The popup is shown only while the activity is alive, but the dimming below is applied
        // either way.
        if (!activity.isDestroyed()) {
            popupWindow.showAtLocation(
                    activity.mRandomSelfViewPager, Gravity.CENTER, 0, 0
            );
        }
        popupWindow.setFocusable(true);
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = 0.3f;
        activity.getWindow().setAttributes(attributes);

        // The listener gets this same attributes object so that it can reset its alpha and apply
        // it again.
        popupWindow.setOnDismissListener(new PopupDismissRestorer(this, attributes));

    }
}

/*
 * A countdown for IdiomActivity whose ticks do nothing; all work happens in onFinish. When time
 * runs out, it closes any guide popup already showing, builds a new one, shows it over the pager
 * and dims the window. It hands the dimmed LayoutParams to CountDownPopupDismissListener. isTiming
 * stays false while this popup is up, and the dismiss listener restores brightness and restarts
 * the activity's one-second timer runnable.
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

//时间到激活PopupWindow显示引导页
class GuideCountDownTimer extends CountDownTimer {
    final IdiomActivity activity;

    GuideCountDownTimer(IdiomActivity idiomActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = idiomActivity;
    }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void onFinish() {
            // 倒计时结束后，先关闭正在显示的引导页
            if (activity.guidePopup != null) {
                if (activity.guidePopup.isShowing()) {
                    activity.guidePopup.dismiss();
                }
            }
            activity.isTiming = false;
            // 实例化pop窗口，弹出引导页
            final View guidePopView = LayoutInflater.from(activity).inflate(R.layout.guide_pop_layout, null);
            ImageView mArrowImg = guidePopView.findViewById(R.id.mArrow_img);
            TextView mknow_btn = guidePopView.findViewById(R.id.mknow_btn);
            // The arrow and know button from the guide layout are hidden in this popup.
            mArrowImg.setVisibility(View.GONE);
            mknow_btn.setVisibility(View.GONE);
            // This popup is stored in activity.guidePopup.
            final PopupWindow guidePopup = new PopupWindow(guidePopView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Stored on the activity before showing, so the next onFinish finds and dismisses this
            // popup.
            activity.guidePopup = guidePopup;
            guidePopup.setBackgroundDrawable(activity.getResources().getDrawable(android.R.color.transparent));
            guidePopup.setOutsideTouchable(true);
            // The popup is shown only while the activity is not destroyed. The dimming below runs
            // either way.
            if (!activity.isDestroyed()) {
                guidePopup.showAtLocation(activity.mRandomSelfViewPager, Gravity.CENTER, 0, 0);
            }
            guidePopup.setFocusable(true);
            // 背景变暗
            final WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.alpha = 0.3f;
            activity.getWindow().setAttributes(attributes);
            guidePopup.setOnDismissListener(new CountDownPopupDismissListener(this, attributes));
        }
    }

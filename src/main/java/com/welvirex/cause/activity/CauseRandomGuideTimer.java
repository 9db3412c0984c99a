/*
 * When the countdown ends, shows a centered guide popup over the question pager and dims the
 * activity window to 0.3 alpha. The popup is stored on the activity so other listeners, such as
 * the mode click listener, can dismiss it. The attached dismiss listener later restores full
 * opacity and restarts the countdown. Ticks do nothing; only the finish event matters.
 */
package com.welvirex.cause.activity;

import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvirex.R;

class CauseRandomGuideTimer extends CountDownTimer {
    final CauseRandomActivity activity;
    CauseRandomGuideTimer(CauseRandomActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Any guide still showing is closed. The new popup is stored in activity.guidePopup.
        if (activity.guidePopup != null && activity.guidePopup.isShowing()) {
            activity.guidePopup.dismiss();
        }
        // The arrow image and the confirm text are hidden, so only the rest of the guide layout is
        // visible.
        View v = LayoutInflater.from(activity).inflate(R.layout.guide_pop_layout, null);
        ImageView mArrowImg = (ImageView) v.findViewById(R.id.mArrow_img);
        TextView mknowBtn = (TextView) v.findViewById(R.id.mknow_btn);
        mArrowImg.setVisibility(View.GONE);
        mknowBtn.setVisibility(View.GONE);
        PopupWindow guidePopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        activity.guidePopup = guidePopup;
        // With a background set and outside touch enabled, tapping outside the popup closes it and
        // fires the dismiss listener.
        guidePopup.setBackgroundDrawable(activity.getResources().getDrawable(android.R.color.transparent));
        guidePopup.setOutsideTouchable(true);
        // The popup is shown only while the activity is not finishing; the dimming and listener
        // setup below run either way.
        if (!activity.isFinishing()) {
            guidePopup.showAtLocation(activity.mRandomSelfViewPager, Gravity.CENTER, 0, 0);
        }
        guidePopup.setFocusable(true);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.3f;
        activity.getWindow().setAttributes(lp);
        // The dismiss listener receives the same lp object, so it resets exactly the attributes
        // dimmed here.
        guidePopup.setOnDismissListener(new CauseRandomGuideDismissListener(this, lp));
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}

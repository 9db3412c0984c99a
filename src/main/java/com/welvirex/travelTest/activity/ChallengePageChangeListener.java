/*
 * Drives the challenge pager. On each page change it switches the toolbar between question pages
 * and the final answer-card page, and it updates the favourite and mark icons from the question
 * data. When options are pending in selectedIndexes, it posts them to the single-answer save
 * endpoint. Scroll callbacks send a backward swipe from the answer card to the last question
 * viewed, and they toggle timerRunning, which gates the last-page toast. Apart from the previous
 * pixel offset, all state lives in ChallengeActivity.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.welvirex.R;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.data.bean.AnswerBean;
import com.welvirex.travelTest.data.bean.RandomSelfTestBean;

import java.util.Collections;

import okhttp3.FormBody;

class ChallengePageChangeListener implements ViewPager.OnPageChangeListener {
    final ChallengeActivity activity;
    /**
     * The previous pixel offset from onPageScrolled.
     */
    private int previousOffsetPixels;

    ChallengePageChangeListener(ChallengeActivity challengeActivity) {
        this.activity = challengeActivity;
        // -1 means no scroll has been seen yet; on the first non-zero offset the comparison fails
        // and the else branch runs.
        this.previousOffsetPixels = -1;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionOffset != 0.0f) {
            // An offset that shrinks mid-swipe means moving from page position+1 back toward
            // position. If position+1 is the answer card, the pager jumps to lastPage. Example:
            // with 11 pages the card is at 10, so swiping back from it gives position 9, 9+1
            // equals 10, and the pager shows lastPage.
            if (this.previousOffsetPixels >= positionOffsetPixels && this.previousOffsetPixels != 0) {
                if (this.activity.mRandomSelfViewPager.getAdapter().getCount() - 1 == position + 1) {
                    this.activity.mRandomSelfViewPager.setCurrentItem(this.activity.lastPage, false);
                }
            } else {
                position = this.previousOffsetPixels;
            }
        }
        // Stored on every call, including offset 0, so the next frame compares against the latest
        // one.
        this.previousOffsetPixels = positionOffsetPixels;
    }

    @Override
    public void onPageSelected(int position) {
        // Any open more-options popup is closed whenever the page changes.
        if (this.activity.morePopup != null && this.activity.morePopup.isShowing()) {
            this.activity.morePopup.dismiss();
        }
        // The last adapter position is the answer card and questions fill 0 to count-2, so
        // questionList.get below is only reached for question pages.
        if (position == this.activity.mRandomSelfViewPager.getAdapter().getCount() - 1) {
            this.activity.mChallengeFunction.setVisibility(View.GONE);
            this.activity.mAnswerCardText.setTextColor(this.activity.isDayMode ? this.activity.getResources().getColor(R.color.app_one) : this.activity.getResources().getColor(R.color.white));
            this.activity.mAnswerCardText.setVisibility(View.VISIBLE);
            this.activity.mSubmissionBtn.setVisibility(View.VISIBLE);
            // goonAction equal to "goon" picks the submit-and-view-answers label; null or any
            // other value shows the other label.
            if (this.activity.goonAction == null || !this.activity.goonAction.equals("goon")) {
                this.activity.mSubmissionBtn.setText("马上冲榜");
            } else {
                this.activity.mSubmissionBtn.setText("交卷并查看答案和解析");
            }
            this.activity.mFeedbackIcom.setVisibility(View.GONE);
            this.activity.imageShare.setVisibility(View.GONE);
            // Refreshes the answer card with the full answer list, the same broadcast
            // ChallengeAnswerHandler sends.
            Intent intent = new Intent("answer");
            intent.putExtra("answer", new AnswerBean(this.activity.answerRecords));
            this.activity.sendBroadcast(intent);
        } else {
            this.activity.mChallengeFunction.setVisibility(View.VISIBLE);
            this.activity.imageShare.setVisibility(View.VISIBLE);
            this.activity.mAnswerCardText.setVisibility(View.GONE);
            this.activity.mSubmissionBtn.setVisibility(View.GONE);
            RandomSelfTestBean.DataBean.ListBean listBean = this.activity.questionList.get(position);
            int fav = listBean.getFav();
            // fav or mark values other than 0 or 1 leave the previous icon in place.
            if (fav == 0) {
                this.activity.mRandomCollection.setImageResource(R.drawable.random_collection_icon);
            } else if (fav == 1) {
                this.activity.mRandomCollection.setImageResource(R.drawable.collection_icon);
            }
            int mark = listBean.getMark();
            if (mark == 0) {
                this.activity.mRandomSign.setImageResource(R.drawable.sign_icon);
            } else if (mark == 1) {
                this.activity.mRandomSign.setImageResource(R.drawable.have_sign_icon);
            }
            // Updated only on question pages, so it holds the last question shown before the card,
            // which onPageScrolled jumps back to.
            this.activity.lastPage = position;
        }
        // Pending selections are sent on any move to a page after the first, then cleared, so each
        // batch is posted once.
        if (position > 0 && this.activity.selectedIndexes.size() > 0) {
            Log.e("wwwwwaaa", this.activity.selectedIndexes.size() + "--");
            // Indexes are sorted and joined with @, then the answer becomes
            // lastType-indexes-seconds, with seconds being limitTimeMillis divided by 1000.
            // Example: lastType 57 and selections [2, 0] give "57-0@2-" followed by the seconds.
            Collections.sort(this.activity.selectedIndexes);
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < this.activity.selectedIndexes.size(); i++) {
                stringBuffer.append(String.valueOf(this.activity.selectedIndexes.get(i)) + "@");
            }
            // Drops the trailing @; the list is non-empty here, so at least one character exists.
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
            String sb = new StringBuilder().append(this.activity.lastType).append("-").append(stringBuffer.toString()).append("-").append(this.activity.limitTimeMillis / 1000).toString();
            FormBody build = new FormBody.Builder().add("answer", sb).build();
            // SubmitResponseCallback handles the reply; the selections are cleared right after
            // posting, without waiting for it.
            HttpClient.getInstance().post(ApiUrls.baseUrl + "exercise/single/save", new SubmitResponseCallback(this), build);
            this.activity.selectedIndexes.clear();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                // Drag clears timerRunning and settling sets it again. The toast therefore appears
                // only when a drag on the answer card ends without settling, as when trying to
                // swipe past the end.
                if (this.activity.mRandomSelfViewPager.getCurrentItem() == this.activity.mRandomSelfViewPager.getAdapter().getCount() - 1 && !this.activity.timerRunning) {
                    this.activity.mChallengeFunction.setVisibility(View.GONE);
                    this.activity.mAnswerCardText.setVisibility(View.VISIBLE);
                    Toast.makeText(this.activity, "已经是最后一页", Toast.LENGTH_LONG).show();
                }
                // Idle and settling both set timerRunning back to true; only dragging clears it.
                this.activity.timerRunning = true;
                return;
            case ViewPager.SCROLL_STATE_DRAGGING:
                this.activity.timerRunning = false;
                return;
            case ViewPager.SCROLL_STATE_SETTLING:
                this.activity.timerRunning = true;
                return;
            default:
                return;
        }
    }
}

/*
 * Reacts to paging in the random self-test ViewPager. Every page before the last is a question
 * page. Selecting one may open the guide popup, shows the question tools and sets the collection
 * and sign icons from the question's fav and mark. The last page is the answer card: it swaps the
 * tools for the card text and submit button and broadcasts answerList. When guideType is 1 or 2,
 * leaving the first page posts the collected answer ids to the server and clears them.
 * Scroll-state changes keep the activity's submitted flag in step with dragging.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.welvirex.R;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.data.bean.AnswerBean;
import com.welvirex.travelTest.data.bean.RandomSelfTestBean;
import com.welvirex.utils.UserUtils;

import java.util.Collections;

import okhttp3.FormBody;

class RandomSelfTestQuestionPageListener implements ViewPager.OnPageChangeListener{

    final RandomSelfTestActivity activity;

    RandomSelfTestQuestionPageListener(RandomSelfTestActivity activity) {
        this.activity = activity;
    }

    /**
     * The pixel offset from the last scroll callback, -1 until the first scroll.
     */
    private int pageOffset=-1;

    @Override
    public void onPageScrolled(int i, float positionOffset, int pageOffsetPixels) {
        pageOffset=pageOffsetPixels;
    }

    @Override
    public void onPageSelected(int i) {
        // The last index is the answer card. With 11 pages, indices 0 to 9 are questions and 10 is
        // the card, so only indices below 10 read questions.
        int mViewPagerMaxIndex = activity.mRandomSelfViewPager.getAdapter().getCount() - 1;
        
        if (i < mViewPagerMaxIndex) {
            int type = activity.questions.get(i).getType();
            // A question of type 0 checks the Single key and type 1 the Multiple key, each with
            // the user id appended; a stored true opens the guide popup. Any other type shows no
            // popup.
            if (type == 0) {
                boolean firstSingle = activity.preferences.getBooleanValue("Single" + UserUtils.getUserId(), false);
                if (firstSingle) {
                    activity.showGuidePopup();
                }
            }
            else if(type == 1){
                boolean firstMul = activity.preferences.getBooleanValue("Multiple"+UserUtils.getUserId(),false);
                if (firstMul) {
                    activity.showGuidePopup();
                }
            }
        }
        if (i == activity.mRandomSelfViewPager.getAdapter().getCount() - 1) {
            activity.mRandomFunction.setVisibility(View.GONE);
            activity.mAnswerCardText.setVisibility(View.VISIBLE);
            activity.mSubmissionBtn.setVisibility(View.VISIBLE);
            activity.mFeedbackIcon.setVisibility(View.GONE);
            // The action and the extra are both named answer, and the extra is an AnswerBean built
            // from the activity's answerList.
            Intent answerIntent = new Intent("answer");
            answerIntent.putExtra("answer", new AnswerBean(activity.answerList));
            activity.sendBroadcast(answerIntent);
            activity.imageShare.setVisibility(View.GONE);
        } else {
            activity.imageShare.setVisibility(View.VISIBLE);
            activity.mFeedbackIcon.setVisibility(View.VISIBLE);
            activity.mRandomFunction.setVisibility(View.VISIBLE);
            activity.mAnswerCardText.setVisibility(View.GONE);
            activity.mSubmissionBtn.setVisibility(View.INVISIBLE);
            //获取当前页当前对象
            RandomSelfTestBean.DataBean.ListBean questionsBean = activity.questions.get(i);
            int fav = questionsBean.getFav();
            // A fav or mark other than 0 or 1 leaves its icon as the previous page set it.
            if (fav == 0) {
                activity.mRandomCollection.setImageResource(R.drawable.random_collection_icon);
            } else if (fav == 1) {
                activity.mRandomCollection.setImageResource(R.drawable.collection_icon);
            }
            int mark = questionsBean.getMark();
            if (mark == 0) {
                activity.mRandomSign.setImageResource(R.drawable.sign_icon);
            } else if (mark == 1) {
                activity.mRandomSign.setImageResource(R.drawable.have_sign_icon);
            }
            // Only question pages update btnPosition, so landing on the last page leaves the last
            // question index in place.
            activity.btnPosition = i;
        }
        // A save is made on any page past the first when guideType is 1 or 2; with other guide
        // types this method never saves.
        if ((i > 0 && activity.guideType == 1) || (i > 0 && activity.guideType == 2)) {
            if (activity.answerIds.size() > 0) {
                Log.e("wwwwwaaa", activity.answerIds.size() + "--");
                // Sorting makes the joined text independent of the order the options were tapped,
                // so ids 3 then 1 become 1@3.
                Collections.sort(activity.answerIds);
                StringBuffer finalAnswer = new StringBuffer();
                for (int j = 0; j < activity.answerIds.size(); j++) {
                    finalAnswer.append(activity.answerIds.get(j) + "@");
                }
                // Removes the trailing @; the size check above ensures there is at least one
                // character to remove.
                finalAnswer.deleteCharAt(finalAnswer.length() - 1);

                // The format is itemId-ids-seconds. For example, 7, "1@3" and 65400 ms give
                // "7-1@3-65", because the integer division truncates.
                String answer = activity.itemId + "-" + finalAnswer.toString() + "-" + activity.remainingTime / 1000;

                String postUrl = ApiUrls.baseUrl + "exercise/single/save";
                FormBody requestBody = new FormBody.Builder()
                        .add("answer", answer)
                        .build();
                // The answer text travels as a form field named answer, and SubmitAnswerCallback
                // only logs the reply.
                HttpClient.getInstance().post(postUrl, new SubmitAnswerCallback(this), requestBody);
                // The ids are cleared as soon as the request is sent, whatever its outcome, so the
                // next page collects a fresh set.
                activity.answerIds.clear();
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // submitted is false only while dragging. Idle and settling both set it true.
        switch (i) {
            case ViewPager.SCROLL_STATE_IDLE:
                int mViewPagerMaxIndex = activity.mRandomSelfViewPager.getAdapter().getCount() - 1;
                // On the answer card page, !submitted holds only when idle comes straight after
                // dragging, with no settling in between. Then the card text is shown again.
                if (activity.mRandomSelfViewPager.getCurrentItem() == mViewPagerMaxIndex) {
                    if (!activity.submitted) {
                        activity.mRandomFunction.setVisibility(View.GONE);
                        activity.mAnswerCardText.setVisibility(View.VISIBLE);
                    }
                }
                activity.submitted = true;
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                activity.submitted = false;
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                activity.submitted = true;
                break;
        }
    }
}

/*
 * Updates IdiomActivity as the user pages through idiom questions. It shows a first-time guide for
 * single or multiple choice questions and switches the bottom bar between the question tools and,
 * on the last page, the answer card controls. It also posts the choices collected so far to the
 * single save endpoint. Question pages show the favourite and mark state of their questionList
 * entry, and reaching the last page broadcasts the answers on the "answer" action. The submitted
 * flag, driven by scroll states, lets an idle last page reveal the answer card text after a drag
 * that did not settle.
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

    class IdiomQuestionPageListener implements ViewPager.OnPageChangeListener {
        final IdiomActivity activity;
        private int lastOffsetPixels;

        IdiomQuestionPageListener(IdiomActivity idiomActivity) {
            activity = idiomActivity;
            lastOffsetPixels = -1;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            this.lastOffsetPixels = positionOffsetPixels;
        }

        @Override
        public void onPageSelected(int position) {
            // The guide check runs only for positions before the last page. Type 0 reads the
            // "Single" flag and type 1 the "Multiple" flag, each keyed by user id with a default
            // of false. A true flag shows the guide popup, and other types show nothing.
            if (position < activity.mRandomSelfViewPager.getAdapter().getCount() - 1) {
                int davType = activity.questionList.get(position).getType();
                if (davType == 0) {
                    // 获取是否是第一次答题
                    boolean singleIsFirst = activity.spUtil.getBooleanValue("Single" + UserUtils.getUserId(), false);
                    // 判断是否第一次答题（单选）
                    if (singleIsFirst) {
                        // 第一次答题，显示答题引导页
                        activity.showGuidePopup();
                    }
                } else if (davType == 1) {
                    // 获取是否是第一次答题
                    boolean singleIsFirst = activity.spUtil.getBooleanValue("Multiple" + UserUtils.getUserId(), false);
                    // 判断是否第一次答题（多选）
                    if (singleIsFirst) {
                        // 第一次答题，显示答题引导页
                        activity.showGuidePopup();
                    }
                }
            }
            if (position == activity.mRandomSelfViewPager.getAdapter().getCount() - 1) {
                activity.mRandomFunction.setVisibility(View.GONE);
                activity.mAnswerCardText.setVisibility(View.VISIBLE);
                activity.mSubmissionBtn.setVisibility(View.VISIBLE);
                activity.mFeedbackIcon.setVisibility(View.GONE);
                //发广播到答题卡，答题卡接受广播
                Intent intent = new Intent("answer");
                // Only answerComites is sent, so the card gets the answers as they stand when the
                // last page is reached.
                intent.putExtra("answer", new AnswerBean(activity.answerComites));
                activity.sendBroadcast(intent);
                activity.imageShare.setVisibility(View.GONE);
            } else {
                activity.imageShare.setVisibility(View.VISIBLE);
                activity.mFeedbackIcon.setVisibility(View.VISIBLE);
                activity.mRandomFunction.setVisibility(View.VISIBLE);
                activity.mAnswerCardText.setVisibility(View.GONE);
                activity.mSubmissionBtn.setVisibility(View.INVISIBLE);
                // fav and mark values of 0 and 1 pick the off and on icons; any other value leaves
                // that icon unchanged.
                RandomSelfTestBean.DataBean.ListBean listBean = activity.questionList.get(position);
                int fav = listBean.getFav();
                if (fav == 0) {
                    activity.mRandomCollection.setImageResource(R.drawable.random_collection_icon);
                } else if (fav == 1) {
                    activity.mRandomCollection.setImageResource(R.drawable.collection_icon);
                }
                int mark = listBean.getMark();
                if (mark == 0) {
                    activity.mRandomSign.setImageResource(R.drawable.sign_icon);
                } else if (mark == 1) {
                    activity.mRandomSign.setImageResource(R.drawable.have_sign_icon);
                }
                // answerIndex tracks only question positions, so it keeps the last question while
                // the answer card is shown.
                activity.answerIndex = position;
            }

            // Choices are posted only past the first page, while guideType is 1 or 2 and
            // selectedOptionIds is not empty.
            if (position > 0) {
                if (activity.guideType == 1 || activity.guideType == 2) {
                    if (activity.selectedOptionIds.size() > 0) {
                        Log.e("wwwwwaaa", activity.selectedOptionIds.size() + "--");
                        // 先给取出来的选项进行排序
                        Collections.sort(activity.selectedOptionIds);
                        StringBuffer sbChooseNum = new StringBuffer();
                        for (int i = 0; i < activity.selectedOptionIds.size(); i++) {
                            sbChooseNum.append(activity.selectedOptionIds.get(i) + "@");
                        }
                        // Drops the trailing "@"; the list is non-empty here, so one is always
                        // present.
                        sbChooseNum.deleteCharAt(sbChooseNum.length() - 1);
                        // activity.remainingTime 为用时，当页面切换时就调一次提交接口
                        String totalAnswer = activity.pendingIndex + "-" + sbChooseNum.toString() + "-" + activity.remainingTime / 1000;
                        // With pendingIndex 4, choices [2, 0] sorted to [0, 2] and remainingTime
                        // 30000 ms, the posted answer is "4-0@2-30".
                        String httpUrl = ApiUrls.baseUrl + "exercise/single/save";
                        FormBody requestBody = new FormBody.Builder()
                                .add("answer", totalAnswer)
                                .build();
                        HttpClient.getInstance().post(httpUrl, new SaveAnswerCallback(this), requestBody);
                        // Cleared after the post so the next page change does not resend the same
                        // choices.
                        activity.selectedOptionIds.clear();
                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
            switch (i) {
                case ViewPager.SCROLL_STATE_DRAGGING:
                    activity.submitted = false;
                    break;
                case ViewPager.SCROLL_STATE_IDLE:
                    // DRAGGING clears submitted and SETTLING sets it, so this passes only when a
                    // drag reaches IDLE without settling, such as a drag on the last page that
                    // stays there.
                    if (activity.mRandomSelfViewPager.getCurrentItem() == activity.mRandomSelfViewPager.getAdapter().getCount() - 1 && !activity.submitted) {
                        activity.mRandomFunction.setVisibility(View.GONE);
                        activity.mAnswerCardText.setVisibility(View.VISIBLE);
                    }
                    activity.submitted = true;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    activity.submitted = true;
                    break;
            }
        }
    }

/*
 * Drives the bottom bar of DryRunAnswerActivity as the user pages through questions, and posts the
 * choices collected so far to the server. On each selection it remembers the page and looks up the
 * bar views lazily. On the last page it shows the answer card controls and broadcasts answers and
 * card data on the "answer" action; on question pages it shows the question tools with favourite
 * and mark icons. When retryCount is 1 or 2, pending choices in orderList are joined, posted and
 * cleared. The submitting flag, set from scroll states, decides whether an idle last page reveals
 * the answer card text.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.data.bean.AnswerBean;
import com.welvirex.travelTest.data.bean.AnswerCardBean;
import com.welvirex.travelTest.data.bean.DryRunAnswerBean;

import java.util.Collections;

import okhttp3.FormBody;
import okhttp3.RequestBody;

class DryRunPageChangeListener implements ViewPager.OnPageChangeListener {
    final DryRunAnswerActivity activity;
    private int scrollPosition;

    DryRunPageChangeListener(DryRunAnswerActivity dryRunAnswerActivity) {
        activity = dryRunAnswerActivity;
        scrollPosition = -1;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = positionOffsetPixels;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;
        // The last page is the answer card, so only question positions are stored; with 10 pages,
        // positions 0 to 8 are saved and 9 is not.
        if (position < activity.pagerAdapter.getCount() - 1) {
            activity.preferences.putInt("select_item", position);//记住这个position
        }
        // Each view is looked up once and cached in the activity's field, so later selections
        // reuse it.
        if (activity.mRandomFunction == null) {
            activity.mRandomFunction = (LinearLayout) activity.findViewById(R.id.mRandom_function);//随机测试功能
        }
        if (activity.mAnswerCardText == null) {
            activity.mAnswerCardText = (TextView) activity.findViewById(R.id.mAnswerCard_text);//查看本次测试答题卡
        }
        if (activity.mSubmissionBtn == null) {
            activity.mSubmissionBtn = (Button) activity.findViewById(R.id.mSubmission_btn);
        }
        if (activity.mFeedbackIcom == null) {
            activity.mFeedbackIcom = (ImageView) activity.findViewById(R.id.mFeedback_icom);//问题反馈按钮
        }
        if (activity.mDryRunAnswerDownloadImg == null) {
            activity.mDryRunAnswerDownloadImg = (ImageView) activity.findViewById(R.id.mDryRun_answer_download_img);
        }

        //判断是否滑动到了最后一个fragment，实现答题卡的跳转
        if (position == activity.mRandomSelfViewPager.getAdapter().getCount() - 1) {
            activity.mRandomFunction.setVisibility(View.INVISIBLE);
            activity.mAnswerCardText.setVisibility(View.VISIBLE);
            activity.mSubmissionBtn.setVisibility(View.VISIBLE);
            activity.mFeedbackIcom.setVisibility(View.GONE);
            activity.mDryRunAnswerDownloadImg.setVisibility(View.GONE);
            // The current answers and card entries are broadcast each time the last page is
            // reached, so the card reflects the answers given up to that point.
            Intent intent = new Intent("answer");
            intent.putExtra("answer", new AnswerBean(activity.answerList));
            intent.putExtra("name", new AnswerCardBean(activity.cardList));
            activity.sendBroadcast(intent);
        } else {

            if (activity.mRandomCollection == null) {
                activity.mRandomCollection = (ImageView) activity.findViewById(R.id.mRandom_Collection);
            }
            if (activity.mRandomSign == null) {
                activity.mRandomSign = (ImageView) activity.findViewById(R.id.mRandom_sign);
            }

            // A null paperItems entry hides every bar control. Otherwise fav and mark values of 0
            // and 1 pick the off and on icons, and any other value leaves an icon as it was.
            if (activity.paperItems.get(position) != null) {
                activity.mSubmissionBtn.setVisibility(View.INVISIBLE);
                activity.mRandomFunction.setVisibility(View.VISIBLE);
                activity.mAnswerCardText.setVisibility(View.GONE);
                activity.mFeedbackIcom.setVisibility(View.VISIBLE);
                activity.mDryRunAnswerDownloadImg.setVisibility(View.VISIBLE);
                DryRunAnswerBean.DataBean.PaperBean.ListBean listBean = activity.paperItems.get(position);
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
            } else {
                activity.mRandomFunction.setVisibility(View.GONE);
                activity.mAnswerCardText.setVisibility(View.GONE);
                activity.mFeedbackIcom.setVisibility(View.GONE);
                activity.mDryRunAnswerDownloadImg.setVisibility(View.GONE);
                activity.mSubmissionBtn.setVisibility(View.GONE);
            }
            // currentPage is updated only on non-last pages, so it keeps the last question
            // position while the answer card is shown.
            activity.currentPage = position;
        }
        // Choices are posted only after the first page and while retryCount is 1 or 2; an empty
        // orderList sends nothing.
        if (position > 0 && (activity.retryCount == 1 || activity.retryCount == 2)) {
            if (activity.orderList.size() > 0) {
                Log.e("wwwwwaaa", activity.orderList.size() + "--");
                // Sorting makes the answer string independent of the order in which the options
                // were tapped.
                Collections.sort(activity.orderList);
                StringBuffer answerBuffer = new StringBuffer();
                for (int j = 0; j < activity.orderList.size(); j++) {
                    answerBuffer.append(activity.orderList.get(j) + "@");
                }
                // Removes the trailing "@"; orderList is non-empty here, so at least one separator
                // exists.
                answerBuffer.deleteCharAt(answerBuffer.length() - 1);
                // The format is lastIndex-choices-seconds: lastIndex 5, orderList [3, 1] and
                // remainingTime 65000 ms give "5-1@3-65".
                String answerStr = activity.lastIndex + "-" + answerBuffer.toString()+"-"+activity.remainingTime/1000L;
                String url = ApiUrls.baseUrl + "exercise/single/save";
                // The default single save URL is replaced only in the xingce sort mode, where
                // downloadMode picks the none or shenlun category URL.
                if (activity.sortMode == AppConfig.CATEGORY_XINGCE) {
                    if (activity.downloadMode == AppConfig.CATEGORY_NONE) {
                        url = ApiUrls.noneCategorySaveUrl;
                    } else if (activity.downloadMode == AppConfig.CATEGORY_SHENLUN) {
                        url = ApiUrls.shenlunCategorySaveUrl;
                    }
                } else if (activity.sortMode == AppConfig.STATE_PAUSED) {
                }
                RequestBody requestBody = new FormBody.Builder()
                        .add("answer", answerStr)
                        .build();
                HttpClient.getInstance().post(url, new AnswerSubmitCallback(this), requestBody);
                // Clearing after the post keeps the next page change from resending the same
                // choices.
                activity.orderList.clear();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                // DRAGGING clears submitting and SETTLING sets it, so this check passes only when
                // a drag reaches IDLE without settling. One example is a drag on the last page
                // that stays there, which then reveals the answer card text.
                if (activity.mRandomSelfViewPager.getCurrentItem() == activity.mRandomSelfViewPager.getAdapter().getCount() - 1 && !activity.submitting) {
                    activity.mRandomFunction.setVisibility(View.INVISIBLE);
                    activity.mAnswerCardText.setVisibility(View.VISIBLE);
                }
                activity.submitting = true;
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                activity.submitting = false;
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                activity.submitting = true;
                break;
        }
    }
}

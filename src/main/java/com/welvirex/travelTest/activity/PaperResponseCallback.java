/*
 * Handles the paper request's response: the JSON is parsed into RandomSelfTestBean, and each
 * question gets its saved answer restored (type 3), its chosen options flagged, a fragment built
 * and an AnswerComiteBean appended to answerList. Afterwards it appends an answer-card page, picks
 * the starting page, sets remainingTime and starts the timer, shows the first-time guide for the
 * first question's type, and sets the mark and favorite icons from the current question.
 * AnswerHandler and the submit and text-size listeners later read and update the answerList,
 * questions and timer state filled in here.
 */
package com.welvirex.travelTest.activity;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.ImageView;

import com.welvirex.R;
import com.welvirex.constants.PrefKeys;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.AnswerBean;
import com.welvirex.travelTest.data.bean.AnswerComiteBean;
import com.welvirex.travelTest.data.bean.RandomSelfTestBean;
import com.welvirex.travelTest.fragment.AnswerCardFragment;
import com.welvirex.travelTest.fragment.MaterialScienceFragment;
import com.welvirex.travelTest.fragment.SingleElectionFragment;
import com.welvirex.utils.PreferenceUtils;
import com.welvirex.utils.ToastUtils;
import com.welvirex.utils.UserUtils;

import java.util.List;

/**
 * 试卷数据请求回调
 */
class PaperResponseCallback implements ResponseCallback {
    final RandomSelfTestActivity activity;

    PaperResponseCallback(RandomSelfTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        // Loading is hidden even when the activity is already destroyed, before the early return.
        activity.hideLoading();
        if (activity.isDestroyed()) {
            return;
        }
        activity.selfTestData = activity.gson.fromJson(data, RandomSelfTestBean.class);
        // Any result code other than "200" shows the server's message and builds no pages.
        if (activity.selfTestData.getResultCode().equals("200")) {
            activity.startIdleTimer();
            RandomSelfTestBean.DataBean bean = activity.selfTestData.getData();
            int number = bean.getNumber();
            activity.exerciseId = bean.getExerciseId();
            // The exercise id is the key that the type-0 submit path saves its AnswerBean under in
            // objectPrefs.
            activity.preferences.putLong("exerciseId", activity.exerciseId);

            PreferenceUtils.put(PrefKeys.KEY_NUMBER, number, false);
            activity.questions = activity.selfTestData.getData().getList();
            for (int i = 0; i < activity.questions.size(); i++) {
                RandomSelfTestBean.DataBean.ListBean questionBean = activity.questions.get(i);
                //取本地保存的数据
                // Read before the result and time below, so the option flags and the record use
                // the saved values.
                if (activity.type == 3) {
                    // Saved answers are looked up by exerciseId, and the saved list is read by
                    // question position, so it must hold at least as many entries as there are
                    // questions.
                    if (activity.objectPrefs.getObject("" + activity.exerciseId) != null) {
                        AnswerBean answerBean = (AnswerBean) activity.objectPrefs.getObject("" + activity.exerciseId);
                        List<AnswerComiteBean> list = answerBean.getList();
                        RandomSelfTestBean.DataBean.ListBean listBean = activity.questions.get(i);
                        AnswerComiteBean comiteBean = list.get(i);
                        listBean.setTime(comiteBean.getTime());
                        listBean.setResult(comiteBean.getMask());
                        listBean.setMark(comiteBean.getMark());
                        answerBean.getTime();
                    }
                }
                String result = questionBean.getResult();
                int time = questionBean.getTime();
                String itemId = questionBean.getItemId();
                int fav = questionBean.getFav();
                // A result longer than one character is taken as sort values joined by "@", e.g.
                // "1@3" sets the flags of the options with sort 1 and 3 and leaves the others as
                // they were; a one-character result like "2" sets the option with sort 2 and
                // clears every other flag.
                if (!result.isEmpty()) {
                    if (result.length() > 1) {
                        String[] split = result.split("@");
                        for (int j = 0; j < split.length; j++) {
                            String answer = split[j];
                            for (int k = 0; k < activity.questions.get(i).getOptions().size(); k++) {
                                RandomSelfTestBean.DataBean.ListBean.OptionsBean optionsBean = activity.questions.get(i).getOptions().get(k);
                                if (Integer.valueOf(answer) == optionsBean.getSort()) {
                                    optionsBean.setFlag(true);
                                }
                            }
                        }
                    } else {
                        for (int j = 0; j < activity.questions.get(i).getOptions().size(); j++) {
                            RandomSelfTestBean.DataBean.ListBean.OptionsBean optionsBean = activity.questions.get(i).getOptions().get(j);
                            if (TextUtils.equals(result, "" + optionsBean.getSort())) {
                                optionsBean.setFlag(true);
                            } else {
                                optionsBean.setFlag(false);
                            }
                        }
                    }
                }
                // Without a fragment list the activity is finished and the remaining questions are
                // not processed.
                if (activity.fragments == null) {
                    activity.finish();
                    return;
                }
                // Questions with empty material get the single-election page, the others the
                // material page; both receive the question index twice and 99.
                if (questionBean.getMaterial().isEmpty()) {
                    SingleElectionFragment singleElectionFragment = SingleElectionFragment.newInstance(activity.questions.get(i), i, i, 99);
                    activity.fragments.add(singleElectionFragment);
                } else {
                    MaterialScienceFragment materialScienceFragment = MaterialScienceFragment.newInstance(activity.questions.get(i), i, i, 99);
                    activity.fragments.add(materialScienceFragment);
                }
                // Builds itemId-result-time, e.g. item "a1", result "2" and time 15 give
                // "a1-2-15"; an unanswered question gets an empty string, and both this string and
                // the raw result go into the new record.
                if (!result.equals("")) {
                    activity.answerComite = itemId + "-" + result + "-" + time;
                } else {
                    activity.answerComite = "";
                }
                activity.answerList.add(new AnswerComiteBean(i, i, itemId, questionBean.getMark(), activity.answerComite, result, fav, 0));
            }
            // The answer card is appended after all question pages, so its page index equals
            // questions.size().
            AnswerCardFragment answerCardFragment = AnswerCardFragment.newInstance();
            activity.fragments.add(answerCardFragment);
            activity.pagerAdapter.notifyDataSetChanged();

            if (activity.mRandomSelfViewPager == null) {
                activity.mRandomSelfViewPager = (ViewPager) activity.findViewById(R.id.mRandom_self_ViewPager);
            }
            // Opens on the first question whose time is -1; if no question has -1, the pager stays
            // on its current page.
            for (int i = 0; i < activity.questions.size(); i++) {
                if (activity.questions.get(i).getTime() == -1) {
                    activity.mRandomSelfViewPager.setCurrentItem(i, false);
                    break;
                }
            }
            // Normal load, with no pending text-size restart and no night mode: type 3 takes the
            // remaining time from the saved AnswerBean, other types take the paper time in seconds
            // times 1000, e.g. 1800 gives 1800000 ms, and a paper time of -1 keeps the current
            // remainingTime.
            if (!activity.preferences.getBooleanValue("textSize", false) && !activity.isNightMode) {
                if (activity.type == 3) {
                    if (activity.objectPrefs.getObject("" + activity.exerciseId) != null) {
                        AnswerBean answerBean = (AnswerBean) activity.objectPrefs.getObject("" + activity.exerciseId);
                        activity.remainingTime = answerBean.getTime();
                    }
                } else {
                    if (activity.selfTestData.getData().getTime() != -1) {
                        activity.remainingTime = activity.selfTestData.getData().getTime() * 1000;
                    }
                }
                // The runnable is removed before it is posted, so only one timer runnable stays
                // queued.
                activity.timerHandler.removeCallbacks(activity.timerRunnable);
                activity.timerHandler.postDelayed(activity.timerRunnable, 0);
                activity.isTiming = true;
            } else {
                // After a text-size restart the page and remaining time saved by the text-size
                // listeners are restored and the flag is cleared, so later loads take the normal
                // path; night mode also takes this branch.
                int random = activity.preferences.getIntValue("Random", 0);
                activity.mRandomSelfViewPager.setCurrentItem(random, false);
                activity.remainingTime = activity.preferences.getLongValue("time", 0);
                activity.timerHandler.removeCallbacks(activity.timerRunnable);
                activity.timerHandler.postDelayed(activity.timerRunnable, 0);
                activity.isTiming = true;
                activity.preferences.putBoolean("textSize", false);
            }
            if (activity.mRandomSelfViewPager == null) {
                activity.mRandomSelfViewPager = (ViewPager) activity.findViewById(R.id.mRandom_self_ViewPager);
            }
            int currentItem = activity.mRandomSelfViewPager.getCurrentItem();
            if (activity.questions.size() != 0) {
                // Only the first question's type chooses the guide, and the per-user flag defaults
                // to true, so the guide shows until GuideConfirmClickListener stores false.
                int type = activity.questions.get(0).getType();
                if (type == 0) {//单选
                    boolean isFirst = activity.preferences.getBooleanValue("Single" + UserUtils.getUserId(), true);
                    if (isFirst) {
                        activity.showGuidePopup();
                    }
                } else if (type == 1) {//多选
                    boolean isFirst = activity.preferences.getBooleanValue("Multiple" + UserUtils.getUserId(), true);
                    if (isFirst) {
                        activity.showGuidePopup();
                    }
                }

                // When the current page is the answer card there is no question to read, so the
                // icons are left unchanged.
                if (currentItem >= activity.questions.size()) {
                    return;
                }
                RandomSelfTestBean.DataBean.ListBean currentBean = activity.questions.get(currentItem);
                activity.answerFav = currentBean.getFav();
                activity.answerMark = currentBean.getMark();
            }
            if (activity.mRandomSign == null) {
                activity.mRandomSign = (ImageView) activity.findViewById(R.id.mRandom_sign);
            }
            if (activity.mRandomCollection == null) {
                activity.mRandomCollection = (ImageView) activity.findViewById(R.id.mRandom_Collection);
            }
            // A mark or fav other than 0 or 1 leaves its icon as it was.
            if (activity.answerMark == 0) {
                activity.mRandomSign.setImageResource(R.drawable.sign_icon);
            } else if (activity.answerMark == 1) {
                activity.mRandomSign.setImageResource(R.drawable.have_sign_icon);
            }
            if (activity.answerFav == 0) {
                activity.mRandomCollection.setImageResource(R.drawable.random_collection_icon);
            } else if (activity.answerFav == 1) {
                activity.mRandomCollection.setImageResource(R.drawable.collection_icon);
            }
        } else {
            activity.hideLoading();
            ToastUtils.showToastMessage(activity, activity.selfTestData.getMessage());
        }
    }

    @Override
    public void onError(String error, int code) {
        // A failed request only hides loading and shows a toast; no pages or answers are built.
        activity.hideLoading();
        ToastUtils.showToastMessage(activity, "加载失败");
    }
}

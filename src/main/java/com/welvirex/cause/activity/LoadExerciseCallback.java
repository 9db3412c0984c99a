/*
 * Turns the server's exercise payload into the pages of CauseRandomActivity. For each question it
 * restores saved answers when requestType is 3, flags the chosen options, adds a single-question
 * or material fragment plus an answer record, then appends the answer card and refreshes the
 * adapter. It then picks the start page, sets startTime, restarts the countdown, and may show a
 * guide popup. Last, it sets the mark and favourite icons for the page shown.
 */
package com.welvirex.cause.activity;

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
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.PreferenceUtils;
import com.welvirex.utils.UserUtils;

import java.util.List;

class LoadExerciseCallback implements ResponseCallback {
    final CauseRandomActivity activity;

    LoadExerciseCallback(CauseRandomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        if (activity.isFinishing()) {
            return;
        }
        activity.randomData = JsonStorageUtils.fromJson(response, RandomSelfTestBean.class);
        if (activity.randomData == null) {
            return;
        }
        // startCountDown runs before the result code is checked, so it runs even when the server
        // reports a failure.
        activity.startCountDown();

        if (!"200".equals(activity.randomData.getResultCode())) {
            return;
        }
        RandomSelfTestBean.DataBean dataBean = activity.randomData.getData();
        if (dataBean == null) {
            return;
        }
        int number = dataBean.getNumber();
        activity.exerciseId = dataBean.getExerciseId();
        // exerciseId and the question count are saved before the list is checked, so they are
        // stored even when the list is null.
        PreferenceUtils.put("exerciseId", activity.exerciseId, false);
        PreferenceUtils.put(PrefKeys.KEY_NUMBER, number, false);
        activity.questionList = activity.randomData.getData().getList();
        if (activity.questionList == null) {
            return;
        }
        for (int i = 0; i < activity.questionList.size(); i++) {
            RandomSelfTestBean.DataBean.ListBean listBean = activity.questionList.get(i);
            // For requestType 3, time, result and mark are overwritten from the saved answers by
            // index i, so the saved list must be at least as long as the question list. This comes
            // before the result and time are read, so the option flags and the record use them.
            if (activity.requestType == 3) {
                AnswerBean answer = (AnswerBean) PreferenceUtils.getObject(PrefKeys.KEY_PROBLEM, null);
                if (answer != null) {
                    List<AnswerComiteBean> list = answer.getList();
                    listBean.setTime(list.get(i).getTime());
                    listBean.setResult(list.get(i).getMask());
                    listBean.setMark(list.get(i).getMark());
                    answer.getTime();
                }
            }
            String result = listBean.getResult();
            int time = listBean.getTime();
            String itemId = listBean.getItemId();
            int fav = listBean.getFav();

            // result must be non-null. A value longer than one character is split on '@'. For
            // example, "1@3" flags the options with sort 1 and 3, and "10" becomes the single part
            // 10. Each part must parse as an integer. This branch only sets flags. The
            // one-character branch also clears every other option.
            if (!result.isEmpty()) {
                if (result.length() > 1) {
                    String[] split = result.split("@");
                    for (int j = 0; j < split.length; j++) {
                        String it = split[j];
                        for (int k = 0; k < activity.questionList.get(i).getOptions().size(); k++) {
                            RandomSelfTestBean.DataBean.ListBean.OptionsBean options = activity.questionList.get(i).getOptions().get(k);
                            if (Integer.valueOf(it) == (options.getSort())) {
                                options.setFlag(true);
                            }
                        }
                    }
                } else {
                    for (int k = 0; k < activity.questionList.get(i).getOptions().size(); k++) {
                        RandomSelfTestBean.DataBean.ListBean.OptionsBean options = activity.questionList.get(i).getOptions().get(k);
                        if (TextUtils.equals(result, options.getSort() + "")) {
                            options.setFlag(true);
                        } else {
                            options.setFlag(false);
                        }
                    }
                }
            }

            // Without a fragment list the activity is closed partway through, keeping any answer
            // records already added.
            if (activity.fragmentList == null) {
                activity.finish();
                return;
            }
            String materialContent = listBean.getMaterial();
            // An empty material string selects the single-question fragment and any other text
            // selects the material fragment. Both are given i as their two position arguments.
            if (materialContent.isEmpty()) {
                SingleElectionFragment singleElectionFragment = SingleElectionFragment.newInstance(activity.questionList.get(i), i, i, 99);
                activity.fragmentList.add(singleElectionFragment);
            } else {
                MaterialScienceFragment materialScienceFragment = MaterialScienceFragment.newInstance(activity.questionList.get(i), i, i, 99);
                activity.fragmentList.add(materialScienceFragment);
            }
            if (!result.equals("")) {
                // The record reads itemId-result-time. For example, item a7 with result 2 and time
                // 15 gives a7-2-15. A question with no result gets an empty record.
                activity.answerRecord = itemId + "-" + result + "-" + time;
            } else {
                activity.answerRecord = "";
            }

            AnswerComiteBean answerComiteBean = new AnswerComiteBean(i, i, itemId, listBean.getMark(), activity.answerRecord, result, fav, 0, listBean.getType());

            // Records are appended in question order. The mark and favourite callbacks later look
            // them up by the same position.
            activity.answerHandler.getAnswers().add(answerComiteBean);
        }
        AnswerCardFragment answerCardFragment = AnswerCardFragment.newInstance();
        // The answer card always follows the last question page.
        activity.fragmentList.add(answerCardFragment);
        activity.pagerAdapter.notifyDataSetChanged();

        if (activity.mRandomSelfViewPager == null) {
            activity.mRandomSelfViewPager = (ViewPager) activity.findViewById(R.id.mRandom_self_ViewPager);
        }

        // Moves to the first question whose time is -1. If none has that time, the pager stays on
        // its current page.
        for (int i = 0; i < activity.questionList.size(); i++) {
            if (activity.questionList.get(i).getTime() == -1) {
                activity.mRandomSelfViewPager.setCurrentItem(i, false);
                break;
            }
        }
        boolean isClick = (boolean) PreferenceUtils.get(PrefKeys.KEY_TEXT_SIZE, false);
        // When the KEY_TEXT_SIZE flag or isDayNightClicked is set, the page under KEY_RANDOM and
        // the time under KEY_TIME are restored. The flag is then cleared, so the next load takes
        // the other branch.
        if (isClick || activity.isDayNightClicked) {
            int index = (int) PreferenceUtils.get(PrefKeys.KEY_RANDOM, 0);
            activity.mRandomSelfViewPager.setCurrentItem(index, false);

            activity.startTime = (long) PreferenceUtils.get(PrefKeys.KEY_TIME, 0L);
            activity.countDownView.removeCallbacks(activity.countDownRunnable);
            activity.countDownView.postDelayed(activity.countDownRunnable, 0);    // 开始倒计时
            PreferenceUtils.put(PrefKeys.KEY_TEXT_SIZE, false, false);
        } else {
            if (activity.requestType == 3) {
                AnswerBean answer = (AnswerBean) PreferenceUtils.getObject(PrefKeys.KEY_PROBLEM, null);
                if (answer != null) {
                    long startTime = answer.getTime();
                    activity.startTime = startTime;
                }
            } else {
                // A server time of -1 leaves startTime unchanged. Any other value is multiplied by
                // 1000; for example, 1800 becomes 1800000.
                if (activity.randomData.getData().getTime() != -1) {
                    activity.startTime = activity.randomData.getData().getTime() * 1000;
                }
            }
            // Removing callbacks before posting keeps only one countdown runnable queued.
            activity.countDownView.removeCallbacks(activity.countDownRunnable);
            activity.countDownView.postDelayed(activity.countDownRunnable, 0);    // 开始倒计时
        }

        if (activity.mRandomSelfViewPager == null) {
            activity.mRandomSelfViewPager = (ViewPager) activity.findViewById(R.id.mRandom_self_ViewPager);
        }
        int currentItem = activity.mRandomSelfViewPager.getCurrentItem();

        // Only the first question's type decides the guide popup. Types 0 and 1 each check their
        // own per-user preference, which defaults to true. Other types show no popup.
        if (activity.questionList.size() != 0) {
            int type = activity.questionList.get(0).getType();
            if (type == 0) {
                boolean isSinglePrefix = (boolean) PreferenceUtils.get(PrefKeys.KEY_SINGLE_PREFIX + UserUtils.getUserId(), true);
                if (isSinglePrefix) {
                    activity.showGuidePopup();
                }
            } else if (type == 1) {
                boolean isMultiplePrefix = (boolean) PreferenceUtils.get(PrefKeys.KEY_MULTIPLE_PREFIX + UserUtils.getUserId(), true);
                if (isMultiplePrefix) {
                    activity.showGuidePopup();
                }
            }

            // On the answer-card page, currentFav and currentMark keep their old values and the
            // icons below are not refreshed.
            if (currentItem >= activity.questionList.size()) {
                return;
            }
            RandomSelfTestBean.DataBean.ListBean listBean = activity.questionList.get(currentItem);
            activity.currentFav = listBean.getFav();
            activity.currentMark = listBean.getMark();
        }
        if (activity.mRandomSign == null) {
            activity.mRandomSign = (ImageView) activity.findViewById(R.id.mRandom_sign);
        }
        if (activity.mRandomCollection == null) {
            activity.mRandomCollection = (ImageView) activity.findViewById(R.id.mRandom_Collection);
        }
        // A value other than 0 or 1 leaves the icon as it was.
        if (activity.currentMark == 0) {
            activity.mRandomSign.setImageResource(R.drawable.sign_icon);
        } else if (activity.currentMark == 1) {
            activity.mRandomSign.setImageResource(R.drawable.have_sign_icon);
        }

        if (activity.currentFav == 0) {
            activity.mRandomCollection.setImageResource(R.drawable.random_collection_icon);
        } else if (activity.currentFav == 1) {
            activity.mRandomCollection.setImageResource(R.drawable.collection_icon);
        }
    }

    /**
     * Errors are ignored; no pages are built and no message is shown.
     */
    @Override
    public void onError(String errorMessage, int statusCode) {
    }
}

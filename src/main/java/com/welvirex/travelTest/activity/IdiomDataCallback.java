/*
 * Handles the server reply for a practice set in IdiomActivity. On resultCode "200", it stores the
 * exercise id and question count, then builds one question fragment per question followed by an
 * answer card, and appends one AnswerComiteBean per question. For exerciseType 3, locally saved
 * answers replace the server ones first. It then picks the starting page, sets remainingTime,
 * starts the timer runnable, offers the first-time guide and sets the mark and collection icons.
 * Other codes and network errors only hide loading and show a toast.
 */
package com.welvirex.travelTest.activity;

import android.text.TextUtils;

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

class IdiomDataCallback implements ResponseCallback {
    final IdiomActivity activity;

    IdiomDataCallback(IdiomActivity idiomActivity) {
        activity = idiomActivity;
    }

        @Override
        public void onSuccess(String json) {
            // Loading is hidden before the destroyed check, so it is cleared on every path.
            activity.hideLoading();
            // 页面销毁时返回
            if (activity.isDestroyed()) {
                return;
            }
            activity.exerciseData = activity.gson.fromJson(json, RandomSelfTestBean.class);
            if (activity.exerciseData.getResultCode().equals("200")) {
                activity.restartCountDown();

                RandomSelfTestBean.DataBean dataBean = activity.exerciseData.getData();
                int number = dataBean.getNumber();
                activity.exerciseId = dataBean.getExerciseId();
                // The exercise id goes to spUtil under "exerciseId" and also keys the objectPrefs
                // lookups below. The count goes to PreferenceUtils under KEY_NUMBER.
                activity.spUtil.putLong("exerciseId", activity.exerciseId);
                PreferenceUtils.put(PrefKeys.KEY_NUMBER, number,false);
                activity.questionList = activity.exerciseData.getData().getList();
                for (int i = 0; i < activity.questionList.size(); i++) {
                    RandomSelfTestBean.DataBean.ListBean listBean = activity.questionList.get(i);
                    // For exerciseType 3 with a cached AnswerBean, the cached time, mask and mark
                    // replace the server values by index i, so the cached list needs at least as
                    // many entries as questionList. This comes before the result and time are read,
                    // so the option flags and the record below use the cached values.
                    if (activity.exerciseType == 3) {
                        if (activity.objectPrefs.getObject(activity.exerciseId + "") != null) {
                            AnswerBean answerBean = (AnswerBean) activity.objectPrefs.getObject(activity.exerciseId + "");
                            List<AnswerComiteBean> list = answerBean.getList();
                            RandomSelfTestBean.DataBean.ListBean questionBean = activity.questionList.get(i);
                            AnswerComiteBean bean = list.get(i);
                            questionBean.setTime(bean.getTime());
                            questionBean.setResult(bean.getMask());
                            questionBean.setMark(bean.getMark());

                            answerBean.getTime();
                        }
                    }
                    // result holds chosen option sort numbers joined by @, and is empty when
                    // nothing is chosen.
                    String result = listBean.getResult(); // 答题结果
                    int time = listBean.getTime();
                    String itemId = listBean.getItemId();
                    int fav = listBean.getFav();
                    if (!result.isEmpty()) { // 判断是否答题
                        // A result longer than one character is split on @. For example, "1@3"
                        // flags the options with sort 1 and 3 and leaves other flags as they were.
                        // A single two-digit answer such as "12" also takes this path and matches
                        // sort 12.
                        if (result.length() > 1) { // 判断是否存在多个选项
                            String[] results = result.split("@"); // 切割选项
                            for (int j = 0; j < results.length; j++) {
                                String s = results[j];
                                for (int p = 0; p < activity.questionList.get(i).getOptions().size(); p++) {
                                    //遍历服务端返回的数据
                                    RandomSelfTestBean.DataBean.ListBean.OptionsBean optionsBeanList = activity.questionList.get(i).getOptions().get(p);
                                    //如果服务端返回的数据等于本地存储服务端返回的选项，当前选项设定为true
                                    if (Integer.valueOf(s) == optionsBeanList.getSort()) {
                                        optionsBeanList.setFlag(true);
                                    }
                                }
                            }
                        } else { // 单个答案
                            // A one-character result is compared as text with each sort. For
                            // example, "2" flags the option with sort 2 and clears every other
                            // option's flag.
                            for (int k = 0; k < activity.questionList.get(i).getOptions().size(); k++) {
                                //遍历服务端返回的数据
                                RandomSelfTestBean.DataBean.ListBean.OptionsBean optionsBeanList = activity.questionList.get(i).getOptions().get(k);
                                //如果服务端返回的数据等于本地存储服务端返回的选项，当前选项设定为true
                                if (TextUtils.equals(result, optionsBeanList.getSort() + "")) {
                                    optionsBeanList.setFlag(true);
                                } else {
                                    // 将所有非选择的答案复位
                                    optionsBeanList.setFlag(false);
                                }
                            }
                        }
                    }

                    // Without a fragments list, the activity is finished and the rest of the reply
                    // is dropped. The check sits inside the loop, after the current question's
                    // options are flagged.
                    if(activity.fragments == null){
                        activity.finish();
                        return;
                    }
                    // Questions with empty material get a SingleElectionFragment; all others get a
                    // MaterialScienceFragment.
                    if (activity.questionList.get(i).getMaterial().isEmpty()) {
                        SingleElectionFragment singleElectionFragment = SingleElectionFragment.newInstance(activity.questionList.get(i),i,i,99);
                        activity.fragments.add(singleElectionFragment);
                    } else {
                        MaterialScienceFragment materialScienceFragment = MaterialScienceFragment.newInstance(activity.questionList.get(i),i,i,99);
                        activity.fragments.add(materialScienceFragment);
                    }

                    // The record is itemId-result-time. For example, item "a7", result "1@3" and
                    // time 40 give "a7-1@3-40". Unanswered questions get an empty record.
                    if (!result.equals("")) {
                        activity.answerRecord = itemId + "-" + result + "-" + time;
                    } else {
                        activity.answerRecord = "";
                    }
                    // answerComites is appended to in question order, carrying the same result
                    // string used for the option flags.
                    activity.answerComites.add(new AnswerComiteBean(i, i, itemId, listBean.getMark(), activity.answerRecord, result, fav,0));

                }
                // Added after every question fragment, so the answer card is the last page.
                AnswerCardFragment analysisPagerAdapter = AnswerCardFragment.newInstance();
                activity.fragments.add(analysisPagerAdapter);
                // The adapter is notified before setCurrentItem below, so the pager knows the new
                // pages.
                activity.pagerAdapter.notifyDataSetChanged();
                if (activity.mRandomSelfViewPager == null) {
                    activity.mRandomSelfViewPager = activity.findViewById(R.id.mRandom_self_ViewPager);
                }

                // Moves to the first question whose time is -1. If no question has -1, the pager
                // stays where it was.
                for (int i = 0; i < activity.questionList.size(); i++){
                    if(activity.questionList.get(i).getTime() == -1){
                        activity.mRandomSelfViewPager.setCurrentItem(i, false);
                        break;
                    }
                }
                // 返回当前的题目位置
                boolean textSize = activity.spUtil.getBooleanValue("textSize", false);
                // When the textSize flag is set or night mode is on, the page saved under "Random"
                // and the time under "time" are restored, overriding the page chosen above. The
                // flag is then cleared, so this restore happens once.
                if (textSize || activity.isNightMode) {
                    int randomNumber = activity.spUtil.getIntValue("Random", 0);
                    activity.mRandomSelfViewPager.setCurrentItem(randomNumber, false);
                    activity.remainingTime = activity.spUtil.getLongValue("time", 0);
                    activity.timerHandler.removeCallbacks(activity.timerRunnable);
                    activity.timerHandler.postDelayed(activity.timerRunnable, 0);
                    activity.isTiming = true;
                    activity.spUtil.putBoolean("textSize", false);
                } else {
                    // Type 3 takes the time from the saved AnswerBean. Other types multiply the
                    // reply's time by 1000, so 1800 becomes 1800000. A time of -1, or type 3 with
                    // nothing saved, leaves remainingTime unchanged.
                    if (activity.exerciseType == 3) {
                        if (activity.objectPrefs.getObject(activity.exerciseId + "") != null) {
                            AnswerBean answerBean = (AnswerBean) activity.objectPrefs.getObject(activity.exerciseId + "");
                            long time = answerBean.getTime();
                            activity.remainingTime = time;
                        }
                    } else {
                        if (activity.exerciseData.getData().getTime() != -1) {
                            activity.remainingTime = activity.exerciseData.getData().getTime() * 1000;
                        }
                    }
                    // Both branches remove queued runs before posting with no delay, so the
                    // runnable is not pending twice.
                    activity.timerHandler.removeCallbacks(activity.timerRunnable);
                    activity.timerHandler.postDelayed(activity.timerRunnable, 0);
                    activity.isTiming = true;
                }
                if (activity.mRandomSelfViewPager == null) {
                    activity.mRandomSelfViewPager = activity.findViewById(R.id.mRandom_self_ViewPager);
                }
                int currentItem = activity.mRandomSelfViewPager.getCurrentItem();
                // Only the first question's type picks the guide: 0 checks the "Single" flag and 1
                // checks "Multiple". Each defaults to true, so a user with no saved flag sees the
                // guide.
                if (activity.questionList.size() != 0){
                    int davType = activity.questionList.get(0).getType();
                    if (davType == 0) {
                        // 获取是否是第一次答题
                        boolean singleIsFirst = activity.spUtil.getBooleanValue("Single" + UserUtils.getUserId(), true);
                        if (singleIsFirst) {
                            // 是第一次答题，显示引导页
                            activity.showGuidePopup();
                        }
                    } else if (davType == 1) {
                        // 获取是否是第一次答题
                        boolean singleIsFirst = activity.spUtil.getBooleanValue("Multiple" + UserUtils.getUserId(), true);
                        if (singleIsFirst) {
                            // 是第一次答题，显示引导页
                            activity.showGuidePopup();
                        }
                    }
                    // currentItem equals questionList.size() when the pager is on the answer card.
                    // The method returns there, and the icons below are not updated.
                    if (currentItem >= activity.questionList.size()) {
                        return;
                    }
                    RandomSelfTestBean.DataBean.ListBean listBean = activity.questionList.get(currentItem);
                    activity.currentFav = listBean.getFav();
                    activity.currentMark = listBean.getMark();
                }
                // The sign and collection views are looked up if not bound, then set from
                // currentMark and currentFav. Values other than 0 or 1 leave an icon as it was.
                if (activity.mRandomSign == null){
                    activity.mRandomSign = activity.findViewById(R.id.mRandom_sign);
                }
                if (activity.mRandomCollection ==null){
                    activity.mRandomCollection = activity.findViewById(R.id.mRandom_Collection);
                }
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
            } else {
                activity.hideLoading();
                ToastUtils.showToastMessage(activity,activity.exerciseData.getMessage());
            }
        }

        @Override
        public void onError(String error, int statusCode) {
            // A network failure leaves fragments and the timer untouched; it only clears loading
            // and shows a fixed message.
            activity.hideLoading();
            ToastUtils.showToastMessage(activity,"加载失败");
        }
    }

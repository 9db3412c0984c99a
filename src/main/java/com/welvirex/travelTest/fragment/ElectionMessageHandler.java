/*
 * Applies a queued tap or long press on an answer option to the current question's state in the
 * fragment. Each message with what 1 carries a Bundle of type, position and long. The handler
 * changes the option beans' flags, records positions in fragment.preferences under keys built from
 * item id, option id, user id and answerKeySuffix, refreshes answerAdapter, and then submits the
 * answer or calls lazyLoad. Types 0 and 2 act as single choice, and types 1 and 3 act as multiple
 * choice.
 */
package com.welvirex.travelTest.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.welvirex.LwgkApplication;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.data.bean.RandomSelfTestBean;

class ElectionMessageHandler extends Handler {
    final SingleElectionFragment fragment;

    ElectionMessageHandler(SingleElectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        RandomSelfTestBean.DataBean.ListBean.OptionsBean optionsBean;
        // Only what 1 is handled. The Bundle must hold type, position and long, and position must
        // be a valid index into fragment.options.
        if (msg.what == 1) {
            Bundle bundle = (Bundle) msg.obj;
            int type = bundle.getInt("type");
            int position = bundle.getInt("position");
            int isLong = bundle.getInt("long");
            // A long press toggles the option's long-press mark and always clears its selected
            // flag, so an option that has just been marked is never also selected.
            if (isLong == 1) {
                optionsBean = fragment.options.get(position);

                if (optionsBean.isLoogClicke()) {//取消长按
                    optionsBean.setLoogClicke(false);
                    optionsBean.setFlag(false);
                } else {
                    optionsBean.setLoogClicke(true);
                    optionsBean.setFlag(false);
                }

                // Type 0 submits at once with isLong 1. For any other type, only question types 1
                // and 2 reload through lazyLoad.
                if (type == 0) {
                    fragment.submitSingleAnswer(position, isLong);
                } else if (fragment.questionType == 1 || fragment.questionType == 2) {
                    fragment.lazyLoad();
                }
                // Storing -2 under the per-option key means the next normal tap on this option
                // reads a value below zero and toggles the tapped option itself.
                fragment.preferences.putInt(fragment.currentItem.getItemId() + "-" + fragment.options.get(position).getId() + new AppPreferences(LwgkApplication.appContext).getUserId() + LwgkApplication.answerKeySuffix, -2);
                fragment.answerAdapter.notifyDataSetChanged();
            } else {
                // The old per-option value is read before the current position overwrites it. For
                // example, the first tap on position 2 reads -1 and then stores 2.
                int lastPosition = fragment.preferences.getIntValue(fragment.currentItem.getItemId() + "-" + fragment.options.get(position).getId() + new AppPreferences(LwgkApplication.appContext).getUserId() + LwgkApplication.answerKeySuffix, -1);
                fragment.preferences.putInt(fragment.currentItem.getItemId() + "-" + fragment.options.get(position).getId() + new AppPreferences(LwgkApplication.appContext).getUserId() + LwgkApplication.answerKeySuffix, position);

                if (type == 0 || type == 2) {//单选
                    // The per-question key holds the last chosen position, and reading it before
                    // writing gives both the old and the new choice. Tapping 3 after 1 clears
                    // options[1] and sets options[3].
                    int lastChosenPosition = fragment.preferences.getIntValue(fragment.currentItem.getItemId() + new AppPreferences(LwgkApplication.appContext).getUserId() + LwgkApplication.answerKeySuffix, -1);
                    fragment.preferences.putInt(fragment.currentItem.getItemId() + new AppPreferences(LwgkApplication.appContext).getUserId() + LwgkApplication.answerKeySuffix, position);
                    if (lastChosenPosition > -1) {//之前选过选项
                        if (lastChosenPosition == position) {//重复选择同一个选项
                            fragment.options.get(lastChosenPosition).setFlag(true);
                        } else {
                            fragment.options.get(lastChosenPosition).setFlag(false);
                            fragment.options.get(position).setFlag(true);
                        }
                    } else {
                        for (int i = 0; i < fragment.options.size(); i++) {
                            fragment.options.get(i).setFlag(false);
                        }
                        fragment.options.get(position).setFlag(true);
                    }
                    fragment.answerAdapter.notifyDataSetChanged();
                    fragment.submitSingleAnswer(position, isLong);
                } else if (type == 1 || type == 3) {//多选
                    // Multiple choice toggles one flag per tap: the option at the stored position
                    // if there is one, otherwise the tapped option. Two taps on position 2 set its
                    // flag and then clear it.
                    if (lastPosition > -1) {
                        optionsBean = fragment.options.get(lastPosition);
                        if (optionsBean.isFlag()) {
                            optionsBean.setFlag(false);
                        } else {
                            optionsBean.setFlag(true);
                        }
                    } else {
                        optionsBean = fragment.options.get(position);
                        if (optionsBean.isFlag()) {
                            optionsBean.setFlag(false);
                        } else {
                            optionsBean.setFlag(true);
                        }
                    }
                    fragment.answerAdapter.notifyDataSetChanged();
                    fragment.lazyLoad();
                }
            }
        }
    }
}

/*
 * Applies option taps and long presses on the fragment's current question, which arrive as message
 * 1 with a bundle of "type", "position" and "long". A long press toggles the option's long-press
 * mark and clears its selection. A tap selects one option for types 0 and 2, or toggles one for
 * types 1 and 3. Choices are kept in the fragment's preferences under keys built from item id,
 * option id, user id and LwgkApplication.answerKeySuffix, then submitted or broadcast.
 */
package com.welvirex.travelTest.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.welvirex.LwgkApplication;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.data.bean.RandomSelfTestBean;

class MaterialHandler extends Handler {
    final MaterialScienceFragment fragment;

    MaterialHandler(MaterialScienceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            Bundle data = (Bundle) msg.obj;
            int type = data.getInt("type");
            int position = data.getInt("position");
            int aFlag = data.getInt("long");   //判断当前是长按还是普通点击
            if (aFlag == 1) {   //当为长按的时候
                // The mark flips each time, and the option's selection flag is cleared either way,
                // so a marked option never stays selected.
                RandomSelfTestBean.DataBean.ListBean.OptionsBean bean = fragment.options.get(position);
                if (bean.isLoogClicke()) {
                    bean.setLoogClicke(false);
                    bean.setFlag(false);
                } else {
                    bean.setLoogClicke(true);
                    bean.setFlag(false);
                }
                // Stores -2 under the per-option key; for example, item 12, option 5 and user 34
                // give "12-534" followed by LwgkApplication.answerKeySuffix. A later tap reads -2 as "no index".
                fragment.sharedPrefs.putInt(fragment.currentItem.getItemId() +
                        "-" + fragment.options.get(position).getId() + new AppPreferences(LwgkApplication.appContext).getUserId() + LwgkApplication.answerKeySuffix, -2);
                // After a long press, type 0 submits at once, types 1 and 2 broadcast, and other
                // types only redraw.
                if (type == 0) {
                    //提交答案
                    fragment.submitAnswer(position, aFlag);
                } else if (type == 1 || type == 2) {
                    fragment.sendAnswerBroadcast(type);
                }
                fragment.answerAdapter.notifyDataSetChanged();

            } else {        //如果不是长按，则执行常规操作
                // The old value must be read before the write below replaces it with the tapped
                // position. -1 means nothing was stored and -2 means a long press cleared it.
                int index = fragment.sharedPrefs.getIntValue(fragment.currentItem.getItemId() +
                        "-" + fragment.options.get(position).getId() + new AppPreferences(LwgkApplication.appContext).getUserId() + LwgkApplication.answerKeySuffix, -1);
                fragment.sharedPrefs.putInt(fragment.currentItem.getItemId() +
                        "-" + fragment.options.get(position).getId() + new AppPreferences(LwgkApplication.appContext).getUserId() + LwgkApplication.answerKeySuffix, position);
                // Types 0 and 2 allow one choice, tracked under an item key without the option id,
                // for example "1234" plus the suffix for item 12 and user 34.
                if (type == 0 || type == 2) {
                    int lastChosenPosition = fragment.sharedPrefs.getIntValue(fragment.currentItem.getItemId() + new AppPreferences(LwgkApplication.appContext).getUserId() + LwgkApplication.answerKeySuffix, -1);
                    fragment.sharedPrefs.putInt(fragment.currentItem.getItemId() + new AppPreferences(LwgkApplication.appContext).getUserId() + LwgkApplication.answerKeySuffix, position);
                    if (lastChosenPosition > -1) {
                        // Tapping the chosen option again keeps it selected; tapping another
                        // option moves the selection to it.
                        if (lastChosenPosition == position) {
                            fragment.options.get(lastChosenPosition).setFlag(true);
                        } else {
                            fragment.options.get(lastChosenPosition).setFlag(false);
                            fragment.options.get(position).setFlag(true);
                        }
                    } else {
                        // With no earlier choice every option is cleared first, so exactly the
                        // tapped one ends up selected.
                        for (int i = 0; i < fragment.options.size(); i++) {
                            fragment.options.get(i).setFlag(false);
                        }
                        fragment.options.get(position).setFlag(true);
                    }
                    fragment.answerAdapter.notifyDataSetChanged();

                    fragment.submitAnswer(position, aFlag);
                } else if (type == 1 || type == 3) {
                    // Types 1 and 3 toggle one option. An index above -1 is the position last
                    // stored for this option; otherwise the tapped position is used.
                    if (index > -1) {
                        RandomSelfTestBean.DataBean.ListBean.OptionsBean bean = fragment.options.get(index);
                        if (bean.isFlag()) {
                            bean.setFlag(false);
                        } else {
                            bean.setFlag(true);
                        }
                    } else {
                        RandomSelfTestBean.DataBean.ListBean.OptionsBean bean = fragment.options.get(position);
                        if (bean.isFlag()) {
                            bean.setFlag(false);
                        } else {
                            bean.setFlag(true);
                        }
                    }
                    fragment.answerAdapter.notifyDataSetChanged();
                    fragment.sendAnswerBroadcast(type);
                }
            }
        }
    }
}

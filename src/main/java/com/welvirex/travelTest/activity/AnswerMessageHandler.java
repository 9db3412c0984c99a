/*
 * Applies answer updates, sent as Messages on the given Looper, to IdiomActivity state, and
 * handles only what 98. That message's Bundle sets the pending item and guide type and may move
 * the pager. It copies a submitted answer into the matching answerComites entry and replaces the
 * selected option ids. It then broadcasts all answers and may move the pager again.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.welvirex.constants.ExtraKeys;
import com.welvirex.travelTest.data.bean.AnswerBean;
import com.welvirex.travelTest.data.bean.AnswerComiteBean;

import java.util.ArrayList;

class AnswerMessageHandler extends Handler {
    private final IdiomActivity activity;

    AnswerMessageHandler(IdiomActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 98) {
            Bundle bundle = (Bundle) msg.obj;
            int number = bundle.getInt("number");
            activity.pendingIndex = bundle.getInt("itemId");
            activity.guideType = bundle.getInt("type");
            int topic = bundle.getInt("topic");
            AnswerComiteBean answerComiteBean = (AnswerComiteBean) bundle.getSerializable("answer");
            ArrayList<Integer> answerContent = bundle.getIntegerArrayList("answerContent");
            if (number >= 0) {
                // A non-negative number shows the page after it, without animation: number 4 shows
                // page 5.
                activity.mRandomSelfViewPager.setCurrentItem(number + 1, false);
            }
            if (answerComiteBean != null) {
                // The entry is looked up by the bean's own number, so answerComites must already
                // hold that index; its fields are overwritten in place.
                AnswerComiteBean storedAnswer = activity.answerComites.get(answerComiteBean.getNumber());
                storedAnswer.setAnswer(answerComiteBean.getAnswer());
                storedAnswer.setItemId(answerComiteBean.getItemId());
                storedAnswer.setMark(answerComiteBean.getMark());
                storedAnswer.setMask(answerComiteBean.getMask());
                storedAnswer.setPosition(answerComiteBean.getPosition());
                // Negative times are stored as 0, so -3 becomes 0.
                if (answerComiteBean.getTime() < 0) {
                    storedAnswer.setTime(0);
                } else {
                    storedAnswer.setTime(answerComiteBean.getTime());
                }
            }
            // A missing or empty list keeps the previous selection instead of clearing it.
            if (answerContent != null && answerContent.size() > 0) {
                activity.selectedOptionIds.clear();
                activity.selectedOptionIds.addAll(answerContent);
            }
            // This broadcast goes out on every what-98 message, even one without an answer bean.
            Intent intent = new Intent(ExtraKeys.EXTRA_ANSWER);
            AnswerBean answerBean = new AnswerBean(activity.answerComites);
            intent.putExtra("answer", answerBean);
            activity.sendBroadcast(intent);
            // This move runs after the broadcast and overrides the number-based move when both
            // values are non-negative.
            if (topic >= 0) {
                activity.mRandomSelfViewPager.setCurrentItem(topic, false);
            }
        }
    }
}

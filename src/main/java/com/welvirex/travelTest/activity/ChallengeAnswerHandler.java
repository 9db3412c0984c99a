package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.welvirex.travelTest.data.bean.AnswerBean;
import com.welvirex.travelTest.data.bean.AnswerComiteBean;

import java.util.ArrayList;

/**
 * Only what 98 is handled; every other message is ignored.
 */
class ChallengeAnswerHandler extends Handler {
    final ChallengeActivity activity;

    ChallengeAnswerHandler(ChallengeActivity challengeActivity) {
        this.activity = challengeActivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 98:
                // obj must be a Bundle, or the cast throws.
                Bundle bundle = (Bundle) message.obj;
                int i = bundle.getInt("number");
                this.activity.lastType = bundle.getInt("itemId");
                int i2 = bundle.getInt("topic");
                AnswerComiteBean answerComiteBean = (AnswerComiteBean) bundle.getSerializable("answer");
                ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList("answerContent");
                // A negative number means no jump. Otherwise the pager moves to the page after it,
                // without animation.
                if (i >= 0) {
                    this.activity.mRandomSelfViewPager.setCurrentItem(i + 1, false);
                }
                // Copies fields into the existing record at getNumber(), so the list keeps the
                // same entry objects.
                if (answerComiteBean != null) {
                    AnswerComiteBean answerComiteBean2 = this.activity.answerRecords.get(answerComiteBean.getNumber());
                    answerComiteBean2.setAnswer(answerComiteBean.getAnswer());
                    answerComiteBean2.setItemId(answerComiteBean.getItemId());
                    answerComiteBean2.setMark(answerComiteBean.getMark());
                    answerComiteBean2.setMask(answerComiteBean.getMask());
                    answerComiteBean2.setPosition(answerComiteBean.getPosition());
                }
                // A null or empty list keeps the earlier selection rather than clearing it.
                if (integerArrayList != null && integerArrayList.size() > 0) {
                    this.activity.selectedIndexes.clear();
                    this.activity.selectedIndexes.addAll(integerArrayList);
                }
                // Receivers of "answer" get the records after this message's update has been
                // applied.
                Intent intent = new Intent("answer");
                intent.putExtra("answer", new AnswerBean(this.activity.answerRecords));
                this.activity.sendBroadcast(intent);
                // Runs after the earlier jump, so a non-negative topic decides the final page.
                if (i2 >= 0) {
                    this.activity.mRandomSelfViewPager.setCurrentItem(i2, false);
                    return;
                }
                return;
            default:
                return;
        }
    }
}

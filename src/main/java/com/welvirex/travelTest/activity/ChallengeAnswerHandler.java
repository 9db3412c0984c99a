/*
 * Main-thread handler that applies an answer event, sent as message 98, to ChallengeActivity's
 * shared state. The Bundle in message.obj carries a question number, an item id, a topic page, an
 * AnswerComiteBean and the chosen option indexes. The handler moves the pager, copies the answer
 * into the stored record and replaces selectedIndexes. It then broadcasts the whole answer list
 * under the action "answer". Other message codes are ignored.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.welvirex.travelTest.data.bean.AnswerBean;
import com.welvirex.travelTest.data.bean.AnswerComiteBean;

import java.util.ArrayList;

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
                Bundle bundle = (Bundle) message.obj;
                int number = bundle.getInt("number");
                // lastType is read later by ChallengePageChangeListener, which puts it first in
                // the saved answer string.
                this.activity.lastType = bundle.getInt("itemId");
                int topic = bundle.getInt("topic");
                AnswerComiteBean answerComiteBean = (AnswerComiteBean) bundle.getSerializable("answer");
                ArrayList<Integer> answerContent = bundle.getIntegerArrayList("answerContent");
                // A number n moves to page n+1 without animation, so answering question 3 shows
                // page 4; a negative number leaves the page alone.
                if (number >= 0) {
                    this.activity.mRandomSelfViewPager.setCurrentItem(number + 1, false);
                }
                if (answerComiteBean != null) {
                    // The record at the answer's number is updated field by field rather than
                    // replaced, so answerRecords keeps the same object; that index must already
                    // exist.
                    AnswerComiteBean storedAnswer = this.activity.answerRecords.get(answerComiteBean.getNumber());
                    storedAnswer.setAnswer(answerComiteBean.getAnswer());
                    storedAnswer.setItemId(answerComiteBean.getItemId());
                    storedAnswer.setMark(answerComiteBean.getMark());
                    storedAnswer.setMask(answerComiteBean.getMask());
                    storedAnswer.setPosition(answerComiteBean.getPosition());
                }
                // A missing or empty list keeps the previous selection.
                if (answerContent != null && answerContent.size() > 0) {
                    this.activity.selectedIndexes.clear();
                    this.activity.selectedIndexes.addAll(answerContent);
                }
                Intent intent = new Intent("answer");
                intent.putExtra("answer", new AnswerBean(this.activity.answerRecords));
                this.activity.sendBroadcast(intent);
                // Runs after the broadcast and overrides the page set above when topic is 0 or
                // more.
                if (topic >= 0) {
                    this.activity.mRandomSelfViewPager.setCurrentItem(topic, false);
                    return;
                }
                return;
            default:
                return;
        }
    }
}

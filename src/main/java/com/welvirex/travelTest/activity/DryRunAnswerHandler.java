/*
 * Applies an answer update posted to DryRunAnswerActivity. Message 98 carries a Bundle: its answer
 * is copied into the matching answerList entry, its order replaces orderList, and its page numbers
 * move the view pager. Other message codes are ignored.
 */
package com.welvirex.travelTest.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.welvirex.travelTest.data.bean.AnswerComiteBean;

import java.util.ArrayList;

class DryRunAnswerHandler extends Handler {
    final DryRunAnswerActivity activity;

    DryRunAnswerHandler(DryRunAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 98) {
            Bundle bundle = (Bundle) msg.obj;
            int number = bundle.getInt("number");
            // lastIndex and retryCount are set before any check, so they change even when the
            // update below is rejected.
            activity.lastIndex = bundle.getInt("itemId");
            activity.retryCount = bundle.getInt("type");
            int topicId = bundle.getInt("topic");
            AnswerComiteBean answerComiteBean = (AnswerComiteBean) bundle.getSerializable("answer");
            ArrayList<Integer> answerContentOrder = bundle.getIntegerArrayList("answerContent");
            if (answerComiteBean != null) {
                // An answer number at or past the list size ends handling here, which also skips
                // the order and page updates.
                if (answerComiteBean.getNumber() >= activity.answerList.size()) {
                    return;
                }
                AnswerComiteBean currentAnswer = activity.answerList.get(answerComiteBean.getNumber());
                currentAnswer.setAnswer(answerComiteBean.getAnswer());
                currentAnswer.setItemId(answerComiteBean.getItemId());
                currentAnswer.setMark(answerComiteBean.getMark());
                currentAnswer.setMask(answerComiteBean.getMask());
                currentAnswer.setPosition(answerComiteBean.getPosition());
                if (answerComiteBean.getTime() < 0) {
                    currentAnswer.setTime(0);
                } else {
                    currentAnswer.setTime(answerComiteBean.getTime());
                }
            }
            // A null or empty order list leaves orderList as it was.
            if (answerContentOrder != null && answerContentOrder.size() > 0) {
                activity.orderList.clear();
                activity.orderList.addAll(answerContentOrder);
            }
            // number moves the pager to the page after it. A non-negative topicId then overrides
            // that, because the later setCurrentItem wins. Negative values skip either move.
            if (number >= 0) {
                activity.mRandomSelfViewPager.setCurrentItem(number + 1, false);
            }
            if (topicId >= 0) {
                activity.mRandomSelfViewPager.setCurrentItem(topicId, false);
            }
        }
    }
}

/*
 * Applies one answer update, posted as a Message whose obj is a Bundle, to the shared state of
 * RandomSelfTestActivity on the handler's looper. It copies the item id and guide type into the
 * activity, updates the matching answer record in place and may replace the cached answer ids. It
 * then broadcasts the whole answer list as an AnswerBean and may move the question pager before
 * and after that broadcast.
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

/**
 * 答卷处理
 */
class AnswerHandler extends Handler {
    final RandomSelfTestActivity activity;

    AnswerHandler(RandomSelfTestActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only messages with what 98 are handled; any other code returns without touching the
        // activity.
        if (msg.what != 98) {
            return;
        }
        Bundle bundle = (Bundle) msg.obj;
        int position = bundle.getInt("number");
        activity.itemId = bundle.getInt("itemId");
        activity.guideType = bundle.getInt("type");
        int nextPage = bundle.getInt("topic");
        AnswerComiteBean answerComite = (AnswerComiteBean) bundle.getSerializable("answer");
        ArrayList<Integer> answerContentIds = bundle.getIntegerArrayList("answerContent");
        // A position of 0 or more shows the following page, e.g. number 4 moves to page 5; a
        // negative number leaves the page as it is.
        if (position >= 0) {
            activity.mRandomSelfViewPager.setCurrentItem(position + 1, false);
        }
        if (answerComite != null) {
            // The incoming record's number indexes answerList, so that list must already hold an
            // entry at that index, as built when the paper loads; the existing entry is updated
            // field by field rather than replaced.
            AnswerComiteBean comiteBean = activity.answerList.get(answerComite.getNumber());
            comiteBean.setAnswer(answerComite.getAnswer());
            comiteBean.setItemId(answerComite.getItemId());
            comiteBean.setMark(answerComite.getMark());
            comiteBean.setMask(answerComite.getMask());
            comiteBean.setPosition(answerComite.getPosition());
            // A negative time is stored as 0.
            if (answerComite.getTime() < 0) {
                comiteBean.setTime(0);
            } else {
                comiteBean.setTime(answerComite.getTime());
            }
        }

        // An absent or empty list keeps the previous ids instead of clearing them.
        if (answerContentIds != null && answerContentIds.size() > 0) {
            activity.answerIds.clear();
            activity.answerIds.addAll(answerContentIds);
        }

        // Sent after the record update, so receivers get the list with the new answer.
        Intent intent = new Intent(ExtraKeys.EXTRA_ANSWER);
        intent.putExtra("answer", new AnswerBean(activity.answerList));
        activity.sendBroadcast(intent);
        // This runs after the position jump above, so a non-negative topic decides the final page.
        if (nextPage >= 0) {//跳转到指定题目
            activity.mRandomSelfViewPager.setCurrentItem(nextPage, false);
        }
    }
}

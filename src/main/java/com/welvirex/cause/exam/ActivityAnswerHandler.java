package com.welvirex.cause.exam;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;

import com.welvirex.cause.activity.RealQuestionActivity;
import com.welvirex.travelTest.data.bean.AnswerComiteBean;

import java.util.ArrayList;

/**
 * 真题答卷处理：CauseRealQuestionReceiver 转发的答题消息（what 98，obj 为 Bundle）。
 * Keeps the answer list (one entry per page; pages without a question hold null) and the options
 * picked on the current question.
 */
public class ActivityAnswerHandler extends Handler {
    private RealQuestionActivity activity;
    private ViewPager viewPager;
    private ArrayList<AnswerComiteBean> answers = new ArrayList<>();
    private ArrayList<Integer> answerContent = new ArrayList<>();
    private int itemId;
    private int type;

    public ActivityAnswerHandler(RealQuestionActivity activity, ViewPager viewPager) {
        this.activity = activity;
        this.viewPager = viewPager;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what != 98 || viewPager == null) {
            return;
        }
        Bundle bundle = (Bundle) msg.obj;
        int number = bundle.getInt("number");
        itemId = bundle.getInt("itemId");
        type = bundle.getInt("type");
        int topicId = bundle.getInt("topic");
        AnswerComiteBean answerComiteBean = (AnswerComiteBean) bundle.getSerializable("answer");
        ArrayList<Integer> answerContentOrder = bundle.getIntegerArrayList("answerContent");
        if (answerComiteBean != null) {
            // Answers numbered at or past the list end are dropped.
            if (answerComiteBean.getNumber() >= answers.size()) {
                return;
            }
            AnswerComiteBean currentAnswer = answers.get(answerComiteBean.getNumber());
            currentAnswer.setAnswer(answerComiteBean.getAnswer());
            currentAnswer.setItemId(answerComiteBean.getItemId());
            currentAnswer.setMark(answerComiteBean.getMark());
            currentAnswer.setMask(answerComiteBean.getMask());
            currentAnswer.setPosition(answerComiteBean.getPosition());
            // A negative time is stored as 0.
            if (answerComiteBean.getTime() < 0) {
                currentAnswer.setTime(0);
            } else {
                currentAnswer.setTime(answerComiteBean.getTime());
            }
        }
        // Null or empty keeps the current selection.
        if (answerContentOrder != null && answerContentOrder.size() > 0) {
            answerContent.clear();
            answerContent.addAll(answerContentOrder);
        }
        // number moves to the following page, and topicId then overrides it.
        if (number >= 0) {
            viewPager.setCurrentItem(number + 1, false);
        }
        if (topicId >= 0) {
            viewPager.setCurrentItem(topicId, false);
        }
    }

    public ArrayList<AnswerComiteBean> getAnswers() {
        return answers;
    }

    public ArrayList<Integer> getAnswerContent() {
        return answerContent;
    }

    public int getItemId() {
        return itemId;
    }

    public int getType() {
        return type;
    }

    //页面销毁时释放
    public void releaseViewPager() {
        viewPager = null;
        activity = null;
    }
}

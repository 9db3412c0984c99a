package com.welvirex.cause.exam;

import android.os.Bundle;
import android.os.Looper;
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
public class ActivityAnswerHandler extends AnswerHandler {
    private RealQuestionActivity activity;
    private int type;

    public ActivityAnswerHandler(RealQuestionActivity activity, ViewPager viewPager) {
        super(Looper.myLooper(), viewPager);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 98 || viewPager == null) {
            return;
        }
        Bundle bundle = (Bundle) msg.obj;
        int number = bundle.getInt("number");
        itemId = bundle.getInt("itemId");
        type = bundle.getInt("type");
        int topicId = bundle.getInt("topic");
        AnswerComiteBean answerComiteBean = (AnswerComiteBean) bundle.getSerializable("answer");
        // Answers numbered at or past the list end are dropped.
        if (answerComiteBean != null && answerComiteBean.getNumber() >= getAnswers().size()) {
            return;
        }
        keepAnswer(answerComiteBean, bundle.getIntegerArrayList("answerContent"));
        // number moves to the following page, and topicId then overrides it.
        if (number >= 0) {
            viewPager.setCurrentItem(number + 1, false);
        }
        if (topicId >= 0) {
            viewPager.setCurrentItem(topicId, false);
        }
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

package com.welvirex.cause.exam;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;

import com.welvirex.constants.ExtraKeys;
import com.welvirex.travelTest.data.bean.AnswerBean;
import com.welvirex.travelTest.data.bean.AnswerComiteBean;

import java.util.ArrayList;

/**
 * 答卷处理：CauseRandomReceiver 转发的答题消息（what 98，obj 为 Bundle）。
 * Keeps the answer list, the options picked on the current question and its item id.
 */
public class AnswerHandler extends Handler {
    protected ViewPager viewPager;
    private ArrayList<AnswerComiteBean> answers = new ArrayList<>();
    private ArrayList<Integer> answerContent = new ArrayList<>();
    protected int itemId;

    public AnswerHandler(Looper looper, ViewPager viewPager) {
        super(looper);
        this.viewPager = viewPager;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what != 98) {
            return;
        }
        Bundle bundle = (Bundle) msg.obj;
        int position = bundle.getInt("number");
        itemId = bundle.getInt("itemId");
        int nextPage = bundle.getInt("topic");
        AnswerComiteBean answerComite = (AnswerComiteBean) bundle.getSerializable("answer");
        ArrayList<Integer> answerContentIds = bundle.getIntegerArrayList("answerContent");
        // A negative number means stay on the page; otherwise the pager moves to the next page.
        if (position >= 0) {
            viewPager.setCurrentItem(position + 1, false);
        }
        keepAnswer(answerComite, answerContentIds);
        // The answer card redraws from the whole list.
        Intent intent = new Intent(ExtraKeys.EXTRA_ANSWER);
        intent.putExtra("answer", new AnswerBean(answers));
        viewPager.getContext().sendBroadcast(intent);
        if (nextPage >= 0) {//跳转到指定题目
            viewPager.setCurrentItem(nextPage, false);
        }
    }

    /** Copies a sent answer into the list entry of its number and keeps the options picked on the question. */
    protected void keepAnswer(AnswerComiteBean answerComite, ArrayList<Integer> answerContentIds) {
        if (answerComite != null) {
            AnswerComiteBean comiteBean = answers.get(answerComite.getNumber());
            comiteBean.setAnswer(answerComite.getAnswer());
            comiteBean.setItemId(answerComite.getItemId());
            comiteBean.setMark(answerComite.getMark());
            comiteBean.setMask(answerComite.getMask());
            comiteBean.setPosition(answerComite.getPosition());
            // Negative times are stored as 0.
            if (answerComite.getTime() < 0) {
                comiteBean.setTime(0);
            } else {
                comiteBean.setTime(answerComite.getTime());
            }
        }
        // A missing or empty id list keeps the previous selection.
        if (answerContentIds != null && answerContentIds.size() > 0) {
            answerContent.clear();
            answerContent.addAll(answerContentIds);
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
}

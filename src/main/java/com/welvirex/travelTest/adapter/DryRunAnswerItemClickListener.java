package com.welvirex.travelTest.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.travelTest.data.bean.AnswerComiteBean;

import java.util.List;

class DryRunAnswerItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final DryRunAnswerNameAdapter adapter;
    final List items;

    DryRunAnswerItemClickListener(DryRunAnswerNameAdapter dryRunAnswerNameAdapter, List list) {
        adapter = dryRunAnswerNameAdapter;
        items = list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Indexes the list captured at construction, not baseQuickAdapter's data, so both must hold the
        // same rows in the same order.
        AnswerComiteBean answerComiteBean = (AnswerComiteBean) items.get(i);
        // Receivers must listen for the action "number". The item's number travels under "topic".
        Intent intent = new Intent("number");
        intent.putExtra("topic", answerComiteBean.getNumber());
        adapter.activity.sendBroadcast(intent);
    }
}

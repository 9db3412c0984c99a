/*
 * Binds one section of the practice-exam answer card per DryRunCardBean: a title plus a nested
 * grid of that section's answer cells. The title colour follows the "whiteDay" preference, read on
 * each bind. Every bind builds a new layout manager and a new DryRunAnswerCardRecyclerAdapter over
 * the section's list. It also attaches a DryRunAnswerItemClickListener that receives this outer
 * adapter and the same list, so cell taps are handled with access to both.
 */
package com.welvirex.travelTest.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.travelTest.data.bean.AnswerComiteBean;
import com.welvirex.travelTest.data.bean.DryRunCardBean;
import com.welvirex.utils.PreferenceUtils;

import java.util.List;

/**
 * 模拟考试答题卡适配器
 */
public class DryRunAnswerNameAdapter extends BaseQuickAdapter {

    boolean isWhiteDay;
    Activity activity;




    public DryRunAnswerNameAdapter(int layoutResId, @Nullable List<DryRunCardBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;

    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast relies on the data list holding DryRunCardBean items, as the constructor's
        // parameter type requires.
        convertCard(helper, (DryRunCardBean) item);
    }

    protected void convertCard(BaseViewHolder helper, DryRunCardBean item) {
        helper.setText(R.id.mDryRun_card_title, item.getTitle());






        TextView textView = (TextView) helper.getView(R.id.mDryRun_card_title);
        // Defaults to true when the preference is absent.
        isWhiteDay= (boolean) PreferenceUtils.get("whiteDay",  true);
        textView.setTextColor(isWhiteDay?activity.getResources().getColor(R.color.app_one):activity.getResources().getColor(R.color.app_three));



        List<AnswerComiteBean> data = item.getList();
        RecyclerView card_recyclerview = (RecyclerView) helper.getView(R.id.mDryRun_card_recyclerView);
        // Built fresh on each bind, along with the adapter below, because a recycled holder's
        // nested RecyclerView may still show another section.
        DryRunAnswerNoScrollLayoutManager noScrollLayoutManager = new DryRunAnswerNoScrollLayoutManager(this, mContext, 5);
        card_recyclerview.setLayoutManager(noScrollLayoutManager);
        // The card adapter gets the Activity as its Context, so it can resolve colours and
        // drawables. It also shares the section's list object with the click listener.
        cardAdapter = new DryRunAnswerCardRecyclerAdapter(R.layout.item_answer_card_layout, data, activity);
        card_recyclerview.setAdapter(cardAdapter);
        cardAdapter.setOnItemClickListener(new DryRunAnswerItemClickListener(this, data));

    }

    /**
     * Overwritten on every bind, so it only refers to the card adapter of the most recently bound
     * section.
     */
    private DryRunAnswerCardRecyclerAdapter cardAdapter;

}

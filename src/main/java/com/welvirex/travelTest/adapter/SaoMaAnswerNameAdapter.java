/*
 * Shows each card row's title with a nested five-column grid of question numbers under it. Every
 * bind creates a new SaoMaAnswerCardRecyclerAdapter over the shared names list. Clicks inside that
 * grid go to a NameItemClickListener that holds this adapter.
 */
package com.welvirex.travelTest.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.travelTest.activity.CardAnalysisActivity;

import java.util.List;

/**
 * Rows of the card (titles, the adapter data); each row's grid shows the question numbers (names).
 */
public class SaoMaAnswerNameAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    private List<String> names;
    /**
     * Stored from the CardAnalysisActivity passed to the constructor; the grid's layout manager
     * uses the library's mContext instead.
     */
    Activity activity;
    public SaoMaAnswerNameAdapter(int layoutResId, @Nullable List<String> data, List<String> names, CardAnalysisActivity context) {
        super(layoutResId, data);
        this.activity=context;
        this.names = names;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindName(helper,item);
    }

    protected void bindName(BaseViewHolder helper, String item) {
        helper.setText(R.id.mDryRun_card_title,item);
        RecyclerView recyclerView=(RecyclerView)helper.getView(R.id.mDryRun_card_recyclerView);
        // The layout manager and adapter are rebuilt on each bind, so a recycled row never keeps
        // the previous row's grid.
        recyclerView.setLayoutManager(new NonScrollHorizontalGridLayoutManager(this,mContext,5));
        // Every row gets the same names list, so each grid shows the same question numbers.
        SaoMaAnswerCardRecyclerAdapter adapter=new SaoMaAnswerCardRecyclerAdapter(R.layout.item_answer_card_layout,names);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new NameItemClickListener(this));
    }
}

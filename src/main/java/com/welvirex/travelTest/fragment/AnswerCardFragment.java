/*
 * Shows an answer card as a five-column grid whose contents come from broadcasts rather than
 * initData. initView registers AnswerReceiver on the host activity for ExtraKeys.EXTRA_ANSWER, and
 * onDestroy unregisters it. Each broadcast replaces the contents of answerList, the same list
 * instance the adapter was built with, and refreshes the grid.
 */
package com.welvirex.travelTest.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.baijiahulian.common.cache.sp.SharePreferenceUtil;
import com.welvirex.R;
import com.welvirex.constants.ExtraKeys;
import com.welvirex.travelTest.adapter.AnswerCardRecyclerViewAdapter;
import com.welvirex.travelTest.base.BaseFragment;
import com.welvirex.travelTest.data.bean.AnswerBean;
import com.welvirex.travelTest.data.bean.AnswerComiteBean;

import java.util.ArrayList;
import java.util.List;

public class AnswerCardFragment extends BaseFragment {

    @BindView(R.id.mAnswerCard_Recycler)
    RecyclerView mAnswerCardRecycler;


    /**
     * Shared with the adapter by reference: it is changed in place and never reassigned.
     */
    List<AnswerComiteBean> answerList = new ArrayList<>();
    private AnswerCardRecyclerViewAdapter adapter;
    private AnswerReceiver answerReceiver;

    public static AnswerCardFragment newInstance() {
        return new AnswerCardFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_answer_card;
    }

    private long exerciseId;

    @Override
    public void initView() {
        answerReceiver = new AnswerReceiver();
        IntentFilter intentFilter = new IntentFilter(ExtraKeys.EXTRA_ANSWER);
        getActivity().registerReceiver(answerReceiver, intentFilter);

        // Five columns; the manager is also given this fragment.
        AnswerCardGridLayoutManager linearLayoutManager = new AnswerCardGridLayoutManager(this, getContext(), 5);
        mAnswerCardRecycler.setLayoutManager(linearLayoutManager);
        adapter = new AnswerCardRecyclerViewAdapter(R.layout.item_answer_card_layout, answerList, getContext());
        mAnswerCardRecycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new AnswerCardItemClickListener(this));


        // Reads -1 when no exerciseId is stored.
        exerciseId = new SharePreferenceUtil(getContext()).getLongValue("exerciseId", -1L);
    }

    @Override
    public void initData() {

    }

    @Override
    public void clearResources() {

    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    private class AnswerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent must carry an AnswerBean under "answer" whose list is non-null, or this
            // throws. After the copy, positions are renumbered 0 to n-1 in list order, and an
            // empty list clears the grid.
            AnswerBean answerBean = (AnswerBean) intent.getSerializableExtra("answer");
            List<AnswerComiteBean> list = answerBean.getList();
            answerList.clear();
            answerList.addAll(list);
            for (int i = 0; i < answerList.size(); i++) {
                answerList.get(i).setPosition(i);
                adapter.notifyDataSetChanged();
            }

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initView on the same activity.
        getActivity().unregisterReceiver(answerReceiver);
    }
}

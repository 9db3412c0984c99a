/*
 * Shows the exam answer card: a list of card sections, each with the answers that belong to it.
 * initView registers a receiver for the "answer" broadcast, sets up the list with its divider and
 * name adapter, and reads exerciseId from preferences. Each broadcast carries the answers and the
 * section names. The receiver groups the answers under sections by parent id and refreshes the
 * list, and onDestroy unregisters it.
 */
package com.welvirex.travelTest.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.baijiahulian.common.cache.sp.SharePreferenceUtil;
import com.welvirex.R;
import com.welvirex.travelTest.adapter.DryRunAnswerCardRecyclerAdapter;
import com.welvirex.travelTest.adapter.DryRunAnswerNameAdapter;
import com.welvirex.travelTest.base.BaseFragment;
import com.welvirex.travelTest.data.bean.AnswerBean;
import com.welvirex.travelTest.data.bean.AnswerCardBean;
import com.welvirex.travelTest.data.bean.AnswerComiteBean;
import com.welvirex.travelTest.data.bean.DryRunAnswerCardBean;
import com.welvirex.travelTest.data.bean.DryRunCardBean;
import com.welvirex.widget.CustomDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试-答题卡
 */
public class DryRunAnswerCardFragment extends BaseFragment {
    @BindView(R.id.mAnswerCard_Recycler)
    RecyclerView mAnswerCardRecycler;
    private AnswerReceiver answerReceiver;
    private List<AnswerComiteBean> answers=new ArrayList<>();//外面大集合的
    private List<AnswerComiteBean> groupAnswers=new ArrayList<>();//里面答案的集合
    private DryRunAnswerNameAdapter nameAdapter;
    private DryRunAnswerCardRecyclerAdapter cardAdapter;
    /**
     * Rows shown by the name adapter. Each accepted broadcast clears and refills this list in
     * place.
     */
    private ArrayList<DryRunCardBean> cards=new ArrayList<>();
    private SharePreferenceUtil prefs;
    private long exerciseId;
    /**
     * Creates the fragment with no arguments.
     */
    public static DryRunAnswerCardFragment lazyLoad() {
        DryRunAnswerCardFragment answerCardFragment = new DryRunAnswerCardFragment();
        return answerCardFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dry_run_answer_card;
    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public void initView() {
        prefs = new SharePreferenceUtil(getContext());
        answerReceiver=new AnswerReceiver();
        IntentFilter intentFilter=new IntentFilter("answer");
        // From API 33 a runtime receiver must declare whether other apps may send to it; here it
        // takes broadcasts from this app only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(answerReceiver,intentFilter,Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(answerReceiver,intentFilter);
        }
        DryRunAnswerCardLayoutManager cardLayoutManager=new DryRunAnswerCardLayoutManager(this,getContext(),LinearLayoutManager.VERTICAL,false);
        mAnswerCardRecycler.setLayoutManager(cardLayoutManager);
        nameAdapter=new DryRunAnswerNameAdapter(R.layout.item_dry_run_card_layout,cards,getActivity());
        mAnswerCardRecycler.addItemDecoration(new CustomDecoration(getContext(), 1, R.drawable.line,0));//给RecyclerView设置分割线
        mAnswerCardRecycler.setAdapter(nameAdapter);
        SharePreferenceUtil prefs = new SharePreferenceUtil(getContext());
        // Stays -1 when no exercise id was stored. The value is read through a local preferences
        // object, not the prefs field.
        exerciseId = prefs.getLongValue("exerciseId", -1L);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        getActivity().unregisterReceiver(answerReceiver);
    }

    @Override
    public void clearResources() {

    }
    private class AnswerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Object answerExtra;
            Object nameExtra;
            // Reading serializable extras can throw when an extra fails to deserialize; such a
            // broadcast is dropped.
            try {
                answerExtra = intent.getSerializableExtra("answer");
                nameExtra = intent.getSerializableExtra("name");
            } catch (RuntimeException e) {
                return;
            }
            // Extras that are missing or of another type make the broadcast a no-op, and the
            // current rows stay as they are.
            if (!(answerExtra instanceof AnswerBean) || !(nameExtra instanceof AnswerCardBean)) {
                return;
            }
            AnswerBean sbean= (AnswerBean) answerExtra;
            List<AnswerComiteBean> answerList=sbean.getList();
            AnswerCardBean nbean= (AnswerCardBean) nameExtra;
            List<DryRunAnswerCardBean> list=nbean.getList();
            if (answerList == null || list == null) {
                return;
            }
            answers.clear();
            cards.clear();
            // Each section collects, in answer order, every answer with the same parent id. For
            // example, sections with ids 3 and 5 and answers with ids 3, 5, 3 give two rows
            // holding two answers and one answer. Answers that match no section are left out, and
            // the loop runs sections times answers.
            for(int stu=0;stu<list.size();stu++){
                DryRunAnswerCardBean fatherCard=list.get(stu);
                int parentId= fatherCard.getParentId();
                String cardTitle=fatherCard.getCardTitle();
                // A new list per section is needed; reusing one list would make every row share
                // the same answers.
                groupAnswers=new ArrayList<>();
                for(int sub=0;sub<answerList.size();sub++){
                    AnswerComiteBean cs= answerList.get(sub);
                    if(cs!=null){
                        if(parentId==cs.getParentId()){
                            groupAnswers.add(cs);
                        }
                    }
                }
                //添加进入答案的集合里(试题的名称和它的答案)
               cards.add(new DryRunCardBean(cardTitle,groupAnswers));
            }
            nameAdapter.notifyDataSetChanged();
        }
    }

}

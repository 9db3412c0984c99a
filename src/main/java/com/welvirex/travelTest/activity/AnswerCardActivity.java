/*
 * Shows an answer card: a list of numbered cards built from the question analysis data passed in
 * the intent, with the toolbar styled for day or night mode. ButterKnife binds the views in
 * onCreate and releases them in onDestroy. Closing goes through ActivityStack, and the
 * return-to-answering button also closes AnalysisActivity.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welvirex.R;
import com.welvirex.travelTest.adapter.AnswerCardAdapter;
import com.welvirex.travelTest.base.DayNightBaseActivity;
import com.welvirex.travelTest.data.bean.AnalysisBean;
import com.welvirex.travelTest.data.bean.AnalysisCardBean;
import com.welvirex.travelTest.utils.ActivityStack;
import com.welvirex.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class AnswerCardActivity extends DayNightBaseActivity {

    @BindView(R.id.mItemBank_back_img)
    ImageView mItemBankBackImg;
    @BindView(R.id.mAnalysis_title)
    TextView mAnalysisTitle;
    @BindView(R.id.mTollBar_Layout)
    RelativeLayout mTollBarLayout;
    @BindView(R.id.mLook_btn)
    TextView mLookBtn;
    @BindView(R.id.mAnswerCard_Recycler)
    RecyclerView mAnswerCardRecycler;
    @BindView(R.id.mBack_btn)
    TextView mBackBtn;
    private Unbinder unbinder;
    private AnswerCardAdapter adapter;
    /**
     * Filled once in onCreate from the intent data, in question order; the adapter is given this
     * same list.
     */
    ArrayList<AnalysisCardBean> cardList = new ArrayList<>();
    private String answerId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, which stay null until this returns; the Unbinder is kept for
        // onDestroy.
        unbinder = ButterKnife.bind(this);
        //判断日夜间模式
        boolean whiteDay = (boolean) PreferenceUtils.get("whiteDay", true);
        if (!whiteDay) {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        mAnalysisTitle.setTextColor(whiteDay ? getResources().getColor(R.color.app_one) : getResources().getColor(R.color.white));
        // The night toolbar uses a fixed hex color instead of a resource.
        mTollBarLayout.setBackgroundColor(whiteDay ? getResources().getColor(R.color.white) : Color.parseColor("#36404B"));

        Intent intent = getIntent();
        answerId = intent.getStringExtra("id");
        // The serialized analysis bean supplies every card.
        AnalysisBean bean = (AnalysisBean) intent.getSerializableExtra("data");
        //将一道题解析数据Bean=>卡片类型数据
        List<AnalysisBean.DataBean> data = bean.getData();
        // sort is pre-incremented, so the first question gets 1, the second gets 2, and so on.
        int sort = 0;
        for (AnalysisBean.DataBean dataBean : data) {
            AnalysisCardBean analysisCardBean = new AnalysisCardBean(dataBean.getItemId(), ++sort, dataBean.getResult(), dataBean.getAnswer(), dataBean.getFav());
            cardList.add(analysisCardBean);
        }
        //Recycler适配器
        AnswerCardLayoutManager layoutManager = new AnswerCardLayoutManager(this, this, 5);
        mAnswerCardRecycler.setLayoutManager(layoutManager);
        adapter = new AnswerCardAdapter(R.layout.item_answer_card_recycler_layout, cardList);
        mAnswerCardRecycler.setAdapter(adapter);
        //设置卡片Position
        for (int i = 0; i < cardList.size(); i++) {
            cardList.get(i).setSort(i + 1);
        }

        // Card clicks go to a listener that holds this activity.
        adapter.setOnItemClickListener(new AnswerCardItemClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings, which nulls the view fields.
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        // Back goes through ActivityStack rather than the default finish path.
        ActivityStack.finishActivity(this);
    }

    @OnClick({R.id.mItemBank_back_img, R.id.mLook_btn, R.id.mBack_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mItemBank_back_img://关闭
                ActivityStack.finishActivity(this);
                break;
            // This button only shows a toast.
            case R.id.mLook_btn://重新浏览
                Toast.makeText(this, "重新浏览", Toast.LENGTH_SHORT).show();
                break;
            case R.id.mBack_btn://返回答题
                // Closes the analysis screen first, then this one.
                ActivityStack.finishActivityByClass(AnalysisActivity.class);
                ActivityStack.finishActivity(this);
                break;
        }
    }
}

/*
 * Shows an answer-card grid for an analysis record: onCreate syncs the day/night flag with stored
 * preferences, wires the back button, then numbers the questions of the AnalysisBean passed in the
 * intent and hands those numbers to a grid adapter under a single "全部题目" heading.
 */
package com.welvirex.travelTest.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.baijiahulian.common.cache.sp.SharePreferenceUtil;
import com.welvirex.R;
import com.welvirex.constants.PrefKeys;
import com.welvirex.travelTest.adapter.SaoMaAnswerNameAdapter;
import com.welvirex.travelTest.base.DayNightBaseActivity;
import com.welvirex.utils.PreferenceUtils;
import com.welvirex.utils.ShareBottomDialog;

import com.welvirex.travelTest.data.bean.AnalysisBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CardAnalysisActivity extends DayNightBaseActivity {

    private RecyclerView recyclerView;
    private ShareBottomDialog shareDialog;//分享弹窗
    private TextView analysisTitle;

    private boolean flagUnused;
    /**
     * 背景切换
     */
    private SharePreferenceUtil preferences;
    private boolean dayNightClicked;

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_analysis;
    }

    private boolean localNightMode = false;
    private SaoMaAnswerNameAdapter adapter;
    private boolean nightModeEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preferences = new SharePreferenceUtil(this);
        if (!localNightMode) { //本地不设置 同步当前主题模式
            dayNightClicked = preferences.getBooleanValue("DayNightisClick", false);
            // With localNightMode false, the inherited nightMode field mirrors the stored
            // KEY_WHITE_DAY preference, which defaults to true when it was never saved.
            nightModeEnabled = (boolean) PreferenceUtils.get(PrefKeys.KEY_WHITE_DAY, true);
            if (nightModeEnabled) {
                nightMode = true;
            } else {
                nightMode = false;
            }
        } else {
            //设置为日间模式
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        //单击关闭
        findViewById(R.id.mItemBank_back_img).setOnClickListener(new CardAnalysisCloseClickListener(this));
        analysisTitle = findViewById(R.id.mAnalysis_title);
        recyclerView = findViewById(R.id.sao_ma_recycle);

        // The layout manager gets the activity both as context and as owner, with vertical
        // orientation and no reversed layout.
        CardAnalysisLayoutManager layoutManager = new CardAnalysisLayoutManager(this, CardAnalysisActivity.this, GridLayoutManager.VERTICAL, false);

        // Labels are strings so the adapter can show them as they are; an empty data list leaves
        // the grid empty under its heading.
        List<String> dataSource = new ArrayList<>();
        // One number per question of the record's analyses ("data", as AnalysisActivity has them), from 1.
        AnalysisBean bean = (AnalysisBean) getIntent().getSerializableExtra("data");
        // Precondition: the intent must carry an AnalysisBean under "data", otherwise bean is null
        // and bean.getData() throws before anything is shown. For three analyses the labels are
        // "1", "2", "3".
        for (int i = 0; i < bean.getData().size(); i++) {
            dataSource.add("" + (i + 1));
        }

        recyclerView.setLayoutManager(layoutManager);
        // One row (item_dry_run_card_layout) holding the number grid.
        adapter = new SaoMaAnswerNameAdapter(R.layout.item_dry_run_card_layout, Collections.singletonList("全部题目"), dataSource, this);
        recyclerView.setAdapter(adapter);
    }


}

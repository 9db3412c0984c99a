/*
 * Shows a picker screen with a fixed list of four exam-category labels in a vertical RecyclerView,
 * with item taps handled by SelectItemClickListener. The header's "more" control stores STATE_IDLE
 * under KEY_HOME_MORE and opens HomeActivity, and the scan icon closes this screen.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvirex.R;
import com.welvirex.constants.AppConfig;
import com.welvirex.constants.PrefKeys;
import com.welvirex.travelTest.adapter.SelectAdapter;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.ui.activity.HomeActivity;
import com.welvirex.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mTravel_more_img)
    TextView mTravelMoreImg;
    @BindView(R.id.sao_ma_img)
    ImageView saoMaImg;
    @BindView(R.id.rl_head)
    RelativeLayout relativeLayout;

    private SelectAdapter adapter;
    /**
     * Raw List filled only with the four label strings; their order fixes the position each item
     * click receives.
     */
    private List items;

    @Override
    public void initTheme() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select;
    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        items = new ArrayList<>();
        items.add("公务员-行测");
        items.add("公务员-申论");
        items.add("事业单位");
        items.add("教资-中学");

        // The adapter is built with the item layout and the list itself, so the four labels are
        // fixed before it is attached.
        adapter = new SelectAdapter(R.layout.item_select, items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new SelectItemClickListener(this));
    }

    @OnClick({R.id.sao_ma_img, R.id.mTravel_more_img})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.mTravel_more_img:
                // The preference is written before HomeActivity starts, so the new screen can read
                // the updated value.
                PreferenceUtils.put(PrefKeys.KEY_HOME_MORE, AppConfig.STATE_IDLE, false);
                Intent intent = new Intent(SelectActivity.this, HomeActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.sao_ma_img:
                // The scan icon does nothing but finish this screen, which returns to whatever
                // screen opened it.
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void clearResources() {

    }

}

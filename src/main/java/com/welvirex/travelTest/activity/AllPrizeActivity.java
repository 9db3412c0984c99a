/*
 * Lists the prizes for one item, identified by the "id" intent extra, in a vertical RecyclerView.
 * initData sets up the layout manager and AllPrizesAdapter over the prizes list. initView posts
 * the id to the acts/goods/all endpoint and shows a loading indicator, or shows a network-error
 * toast when offline. AllPrizeCallback and AllPrizeItemClickListener receive this activity for the
 * reply and for row taps. The back image closes the screen through ActivityStack.
 */
package com.welvirex.travelTest.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvirex.R;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.adapter.AllPrizesAdapter;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.data.bean.AllPrizeBean;
import com.welvirex.travelTest.utils.ActivityStack;
import com.welvirex.travelTest.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class AllPrizeActivity extends BaseActivity {
    com.google.gson.Gson gson=new com.google.gson.Gson();
    AllPrizesAdapter adapter;
    @BindView(R.id.mTollBar_Layout)
    RelativeLayout mTollBarLayout;
    @BindView(R.id.mAll_prizes_recyclerView)
    RecyclerView mAllPrizesRecyclerView;
    @BindView(R.id.mChallenge_back_img)
    ImageView mChallengeBackImg;

    /**
     * Handed to the adapter in initData, so rows come from this list.
     */
    List<AllPrizeBean.DataBean> prizes=new ArrayList<>();

    @Override
    public int getLayoutId() {
        // The status bar color is set here as a side effect of the layout lookup, so it is applied
        // before the content is shown.
        StatusBarUtil.setStatusBarColorCompat(this, getResources().getColor(R.color.white));
        return R.layout.activity_all_prize;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        mAllPrizesRecyclerView.setLayoutManager(layoutManager);
        adapter = new AllPrizesAdapter(R.layout.item_all_prizes_layout, prizes);
        mAllPrizesRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AllPrizeItemClickListener(this));
    }

    @Override
    public void initTheme() {

    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public void initView() {
        if(isNetworkAvailable()){
            // A missing extra gives -1, which is still sent as the string "-1".
            int id = getIntent().getIntExtra("id", -1);
            String url= ApiUrls.baseUrl+"acts/goods/all";
            FormBody body=new FormBody.Builder()
                    .add("id",id+"")
                    .build();
            // The loading indicator is shown only when a request is actually posted; offline, only
            // the toast appears.
            showLoading();
            HttpClient.getInstance().post(url,new AllPrizeCallback(this),body);
        }else {
            Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.mChallenge_back_img)
    public void onViewClicked() {
        ActivityStack.finishActivity(this);
    }
    @Override
    public void clearResources() {

    }
}

/*
 * Lists past challenge records in a RecyclerView with pull-to-refresh and load-more, and takes its
 * title and empty text from the pastType intent extra. initData looks up the no-network and empty
 * views, builds the adapter over pastList and attaches its listeners, then sets the texts. On
 * every onResume, initView checks the network and, unless pastType is 1, shows a loading dialog
 * and posts the first page to acts/history/list. requestPage posts a given page number to the same
 * endpoint.
 */
package com.welvirex.travelTest.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvirex.R;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.adapter.PastChallengeAdapter;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.data.bean.PastChallengeBean;
import com.welvirex.travelTest.utils.ActivityStack;
import com.welvirex.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class PastChallengeActivity extends BaseActivity {


    @BindView(R.id.mPast_back_img)
    ImageView mPastBackImg;
    @BindView(R.id.mPast_RecyclerView)
    RecyclerView mPastRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mPast_title_text)
    TextView mPastTitleText;
    @BindView(R.id.mTollBar_Layout)
    RelativeLayout mTollBarLayout;
    com.google.gson.Gson gson = new com.google.gson.Gson();
    List<PastChallengeBean.DataBean.ListBean> dataList = new ArrayList<>();
    List<PastChallengeBean.DataBean.ListBean> pastList;
    int pageIndex = 1;
    //无数据
    private View noDataView;
    //无数据文字提示
    private TextView emptyText;
    PastChallengeAdapter adapter;
    //无网络
    LinearLayout noNetLayout;
    @Override
    public void initData(Bundle savedInstanceState) {

        noNetLayout= (LinearLayout) findViewById(R.id.mNo_net_layout);
        // The reload button is looked up inside noNetLayout rather than the whole window, so it
        // must be a child of that layout.
        noNetLayout.findViewById(R.id.mReload_btn).setOnClickListener(new PastChallengeRefreshClickListener(this));

        noDataView = findViewById(R.id.simulation_refresh_nodata);
        emptyText = (TextView) findViewById(R.id.selection_text);
        initRecycler();

        // A missing pastType extra yields -1 and falls into the else branch, so only an explicit 1
        // selects the first title and empty text.
        if (getIntent().getIntExtra("pastType",-1)==1){
            mPastTitleText.setText("往期记录");
            emptyText.setText("你还没有参加过模考大赛~");
        }else {
            mPastTitleText.setText("往期挑战赛");
            emptyText.setText("暂无往期挑战赛");

        }

    }
    private void initRecycler(){
        // pastList is created here, so it stays null until initRecycler has run; this instance is
        // the one handed to the adapter.
        pastList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false);
        mPastRecyclerView.setLayoutManager(manager);
        adapter= new PastChallengeAdapter(R.layout.item_past_challenge_layout,pastList);
        mPastRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new PastChallengeItemClickListener(this));

        mRefresh.setOnRefreshListener(new PastChallengeRefreshListener(this));
        mRefresh.setOnLoadMoreListener(new PastChallengeLoadMoreListener(this));

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_past_challenge;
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
        //先判断网络状况
        if (isNetworkAvailable()){
            noNetLayout.setVisibility(View.GONE);
            // When pastType is 1, initView requests nothing, so that mode gets no first-page load
            // from here.
            if (getIntent().getIntExtra("pastType",-1)!=1){

                // The first-page request resets pageIndex to 1 and sends an empty form body, so
                // the server receives no pageIndex field for it.
                pageIndex = 1;
                String url = ApiUrls.BASE_URL + "acts/history/list";
                FormBody.Builder builder = new FormBody.Builder();
                FormBody params = builder.build();
                showLoading();
                HttpClient.getInstance().post(url, new PastChallengeLoadCallback(this), params);
            }

        }else {
            noNetLayout.setVisibility(View.VISIBLE);
            ToastUtils.showToastResId(this,R.string.net_error);
        }

    }
    void requestPage(final int type){

        if (isNetworkAvailable()){

            String url = ApiUrls.BASE_URL + "acts/history/list";
            FormBody.Builder builder = new FormBody.Builder();
            // The page number is sent as a decimal string; for example, type 3 becomes the form
            // field pageIndex=3.
            builder.add("pageIndex", type + "");
            FormBody params = builder.build();
            // Unlike initView, no loading dialog is shown here, and a different callback class
            // handles the response.
            HttpClient.getInstance().post(url, new PastChallengeMoreCallback(this),params);


        }else {
            // Offline: nothing is posted, and the page the load-more listener advanced to is given
            // back. The loading dialog is dismissed and a network-error toast is shown.
            pageIndex--;
            mRefresh.finishRefresh();
            mRefresh.finishLoadMore();
            dismissLoading();
            ToastUtils.showToastResId(this,R.string.net_error);
        }
    }
    @Override
    public void clearResources() {

    }

    @OnClick(R.id.mPast_back_img)
    public void onViewClicked() {
        ActivityStack.finishActivity(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page each time the activity comes to the foreground, including right
        // after it is created.
        initView();
    }
    /**
     * 更新缺省图状态
     */
    void updateEmptyView(List merchantData) {
        // Shows noDataView only when the given list is empty; the text inside it was chosen in
        // initData from pastType.
        if (merchantData.size() != 0) {
            noDataView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.VISIBLE);
        }
    }
}

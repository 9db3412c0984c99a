/*
 * Shows a paged list of video analyses for one of two exam categories, chosen by an int intent
 * extra. onCreate reads the extra, finds the views, creates the adapter over videoList and
 * registers refresh and load-more listeners. Every onStart then calls loadData, which checks the
 * network and posts pageIndex to the category's endpoint with a response callback built around
 * this activity. showVideoList replaces or extends videoList in place, and the adapter reads that
 * list directly before being notified.
 */
package com.welvirex.travelTest.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.adapter.VideoListAdapter;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.been.AnasycVideoListInfo;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.travelTest.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 行测/申论视频解析列表
 */
public class AnasycVideoListActivity extends BaseActivity {

    private ImageView barBackImg;
    private TextView barTitle;//标题
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recycleView;
    private LinearLayout noNetLayout;//无网络布局
    private RelativeLayout noDataView;//无数据布局
    private VideoListAdapter adapter;
    /**
     * Read from the intent in onCreate, defaulting to 0; 0 picks the xc endpoint and the first
     * title, and any other value picks the sl endpoint and the second title.
     */
    int flag = 0;//0.行测  1.申论
    /**
     * The page sent with each request; on 1, results replace the list, and on higher pages they
     * are appended.
     */
    int pageIndex = 1;
    /**
     * The adapter holds this same list, so it is only cleared or extended in place and never
     * reassigned.
     */
    List<AnasycVideoListInfo.DataBean.ListBean> videoList = new ArrayList<>();//视频列表

    @Override
    public int getLayoutId() {
        return R.layout.activity_anasyc_video_list;
    }

    @Override
    public void initTheme() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColorCompat(this, getResources().getColor(R.color.white));
        if (getIntent() != null) {
            flag = getIntent().getIntExtra("flag", 0);
        }
        // initViews must run before initListeners, since it assigns the refreshLayout that the
        // listeners are set on.
        initViews();
        initListeners();
    }

    @Override
    public void initView() {

    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener(new VideoListRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new VideoListLoadMoreListener(this));
    }


    private void initViews() {
        barBackImg = (ImageView) findViewById(R.id.bar_back);
        barTitle = (TextView) findViewById(R.id.bar_title);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recycleView = (RecyclerView) findViewById(R.id.recycle_view);
        //无网络布局
        noNetLayout = (LinearLayout) findViewById(R.id.mNo_net_layout);
        //无数据布局
        noDataView = (RelativeLayout) findViewById(R.id.no_data_view);
        ImageView noCacheIcon = (ImageView) findViewById(R.id.iv_no_cache);
        TextView noDataTv = (TextView) findViewById(R.id.tv_no_cache);
        noDataTv.setText("您还没有视频解析哦~");
        noCacheIcon.setImageResource(R.drawable.anasyc_video_list_no_icon);


        barBackImg.setOnClickListener(new VideoListBackListener(this));
        if (flag == 0) {
            barTitle.setText("行测视频解析");
        } else {
            barTitle.setText("申论视频解析");
        }
        // The first call here creates the adapter over the still-empty videoList and attaches the
        // layout manager.
        setupAdapter();
        findViewById(R.id.mReload_btn).setOnClickListener(new VideoListRetryListener(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refetches each time the activity becomes visible, using whatever value pageIndex
        // currently holds.
        loadData();
    }

    final void loadData() {
        // When offline, shows the no-network layout and skips the request, leaving the current
        // list as it was.
        if (!isNetworkAvailable()) {
            ToastUtil.showLongToast(R.string.net_error);
            noNetLayout.setVisibility(View.VISIBLE);
            return;
        } else {
            noNetLayout.setVisibility(View.GONE);
        }
        String url;
        if (flag == 0) {
            url = ApiUrls.baseUrl + "intro/list/xc";//行测
        } else {
            url = ApiUrls.baseUrl + "intro/list/sl";//申论
        }
        // pageIndex is sent as a form field string; for example, page 2 sends pageIndex=2.
        FormBody body = new FormBody.Builder().add("pageIndex", "" + pageIndex).build();
        if (!TextUtils.isEmpty(url)) {
            HttpClient.getInstance().post(url, new VideoListResponseCallback(this), body);
        }
    }

    /**
     * 显示视频列表
     */
    void showVideoList(AnasycVideoListInfo videoData) {
        // A response without data changes nothing on screen.
        if (videoData.getData() != null) {
            List<AnasycVideoListInfo.DataBean.ListBean> list = videoData.getData().getList();
            if (pageIndex == 1) {
                // On page 1 a null list is shown as the no-network state, while an empty list
                // shows the no-data view and empties the adapter.
                if (list == null) {
                    noNetLayout.setVisibility(View.VISIBLE);
                } else {
                    noNetLayout.setVisibility(View.GONE);
                    if (list.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                        videoList.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        noDataView.setVisibility(View.GONE);
                        videoList.clear();
                        videoList.addAll(list);
                        // The adapter already exists by now, so setupAdapter only notifies it and
                        // sets the item click listener again.
                        setupAdapter();
                    }
                }
            } else {
                // Later pages append; a null list is ignored and nothing on screen changes.
                if (list != null) {
                    videoList.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void setupAdapter() {
        if (adapter == null) {
            adapter = new VideoListAdapter(this, videoList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recycleView.setLayoutManager(layoutManager);
            recycleView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Set on every call, replacing the previous listener with a new one bound to this
        // activity.
        adapter.setItemClickListener(new AnasycVideoClickListener(this));
    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public void clearResources() {

    }
}

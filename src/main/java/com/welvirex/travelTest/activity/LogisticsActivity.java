/*
 * Shows a paged list of physical-goods records with pull-to-refresh and load-more. Each load posts
 * a page number and page size to app/logistics/list and passes the activity and that page number
 * to LogisticsListCallback. The refresh, load-more, item-click and back listeners are separate
 * classes that receive this activity and call back into its package-private members.
 * updateEmptyView shows or hides the no-data view based on a list.
 */
package com.welvirex.travelTest.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welvirex.R;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.adapter.LogisticsAdapter;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.been.LogisticListBeen;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.RequestBodies;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class LogisticsActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private View noDataView;
    SmartRefreshLayout refreshLayout;
    LogisticsAdapter adapter;
    /**
     * Pages are numbered from 1, and 10 records are requested per page.
     */
    int page = 1;
    int pageSize = 10;
    List<LogisticListBeen.DataBean.ListBean> logisticsList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        StatusBarUtil.setStatusBarColorCompat(this,Color.parseColor("#FFFFFF"));
        return R.layout.activity_logistics;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        findViewById(R.id.fresh_back).setOnClickListener(new LogisticsFinishClickListener(this));
        recyclerView = findViewById(R.id.recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        noDataView = findViewById(R.id.refresh_nodata);
        // The adapter is built over logisticsList, the list this screen keeps for the records it
        // shows.
        adapter = new LogisticsAdapter(R.layout.logistics_items,logisticsList,this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new LogisticsItemClickListener(this));

        this.initRefresh();

    }

    private void initRefresh() {
        refreshLayout = findViewById(R.id.refreshLayout);
        // Load-more is enabled, so pulling up at the end fires LogisticsLoadMoreListener.
        refreshLayout.setEnableLoadMore(true);

        refreshLayout.setOnRefreshListener(new LogisticsRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new LogisticsLoadMoreListener(this));
    }

    //实物列表
    void loadLogistics(int page, int size) {
        dismissLoading();
        String url = AppConfig.BASE_URL +"app/logistics/list";
        // pagingBody builds the request from the page and size values passed in, not from the
        // fields.
        RequestBody body = RequestBodies.pagingBody(page,size);
        HttpClient.getInstance().post(url,new LogisticsListCallback(this,page),body);
    }

    @Override
    public void initView() {
        if(isNetworkAvailable()){
            showLoading();
            // The first load always starts again from page 1.
            page = 1;
            loadLogistics(page,pageSize);
        }else{
            ToastUtil.showLongToast(R.string.net_error);
        }
    }

    /**
     * An empty list shows the no-data view and a non-empty one hides it; the list must not be
     * null.
     */
    void updateEmptyView(List list){
        if(list.size() != 0){
            noDataView.setVisibility(View.GONE);
        }else{
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public void initTheme() {

    }

    @Override
    public void clearResources() {

    }
}

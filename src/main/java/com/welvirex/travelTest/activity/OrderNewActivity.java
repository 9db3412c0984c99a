/*
 * Shows a paged order list in a pull-to-refresh RecyclerView. initData wires the back button, an
 * adapter built over orderList, the refresh and load-more listeners and the reload button.
 * onResume then calls autoRefresh, so each return to the screen starts a refresh. requestOrderList
 * posts one page request to order/list, and its callback receives this activity and the page
 * value. updateEmptyView toggles the empty-state view from the size of the list it is given.
 */
package com.welvirex.travelTest.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.welvirex.R;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.adapter.OrderNewAdapter;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.been.OrderNewBeen;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.utils.RequestBodies;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class OrderNewActivity extends BaseActivity {


    private RecyclerView recyclerView;

    int pageIndex=1;
    private int pageSize=10;
    List<OrderNewBeen.DataBean.ListBean> orderList= new ArrayList<>();
    OrderNewAdapter adapter;
    private View noDataView;
    SmartRefreshLayout refreshLayout;

    @Override
    public int getLayoutId() {
        // Sets the status bar to white as a side effect of supplying the layout id.
        StatusBarUtil.setStatusBarColorCompat(this,Color.parseColor("#FFFFFF"));
        return R.layout.activity_order_new;
    }

    @Override
    public void initTheme() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        findViewById(R.id.fresh_back).setOnClickListener(new OrderNewBackClickListener(this));

        recyclerView = (RecyclerView) findViewById(R.id.fresh_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter= new OrderNewAdapter(R.layout.order_new_items,orderList,this);
        recyclerView.setAdapter(adapter);
        noDataView=findViewById(R.id.refresh_nodata);

        initRefresh();

        adapter.setOnItemClickListener(new OrderNewItemClickListener(this));

        noNetLayout= (LinearLayout) findViewById(R.id.mNo_net_layout);
        // The reload button of the no-network layout gets its own listener; noNetLayout itself is
        // only looked up here.
        findViewById(R.id.mReload_btn).setOnClickListener(new OrderNewScrollTopClickListener(this));

    }
    LinearLayout noNetLayout;
    private void initRefresh(){
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OrderNewRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new OrderNewLoadMoreListener(this));
    }
    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public void initView() {


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Needs initData to have run first, since refreshLayout is only assigned in initRefresh;
        // the delay of 0 starts the refresh at once.
        refreshLayout.autoRefresh(0);
    }

    void requestOrderList(final int type) {
        String url = ApiUrls.BASE_URL + "order/list";
        // The page value comes from the type argument, not the pageIndex field; for example, type
        // 2 reaches pagingBody as (2, 10).
        RequestBody requestBody = RequestBodies.pagingBody(type, pageSize);
        HttpClient.getInstance().post(url, new OrderNewListCallback(this,type), requestBody);
    }



    /**
     * An empty list shows noDataView and any non-empty one hides it; a null list throws a
     * NullPointerException.
     */
    void updateEmptyView(List merchantData) {
        if (merchantData.size() != 0) {
            noDataView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void clearResources() {

    }
}

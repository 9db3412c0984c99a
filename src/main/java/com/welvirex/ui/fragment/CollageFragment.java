/*
 * Shows the user's group-buy orders in a vertical RecyclerView with pull-to-refresh. onCreateView
 * inflates the layout and binds the views with ButterKnife; initViews then sets the refresh
 * colours, the adapter over orders and the item-click listener, and requests the first page.
 * loadFirstPage and loadOrders both post to app/gb/my/order: the first hands its reply to
 * CollageFullOrderCallback and the second to CollageOrderCallback, each given this fragment. page
 * resets to 1 in onStop, and the bindings are released in onDestroyView.
 */
package com.welvirex.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welvirex.R;
import com.welvirex.adapter.MyCollageOrderAdapter;
import com.welvirex.bean.CollageOrderBean;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.utils.RequestBodies;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class CollageFragment extends Fragment {

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_collage, container, false);


          // This must run before initViews, which uses listview and swip.
          unbinder = ButterKnife.bind(this, contentView);

        initViews();
        return contentView;
    }

    int page = 1;
    protected com.google.gson.Gson gson = new com.google.gson.Gson();
    int offset = 0;
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;

    private void initViews() {

        initRefresh();
        LinearLayoutManager linearLayout = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        listview.setLayoutManager(linearLayout);
        // The adapter holds orders itself, so changes to that list show after the adapter is
        // notified.
        adapter = new MyCollageOrderAdapter(R.layout.order_layout_item, orders);
        listview.setAdapter(adapter);
        adapter.isFirstOnly(false);
        loadFirstPage(1);
        adapter.setOnItemClickListener(new CollageOrderItemClickListener(this));
    }

    private void initLoadMore() {
        adapter.setOnLoadMoreListener(new CollageLoadMoreListener(this), listview);
    }

    MyCollageOrderAdapter adapter;

    public static final int PAGE_SIZE = 100;

    final void loadOrders( int page) {
        //我的拼团订单
        String url = AppConfig.BASE_URL + "app/gb/my/order";
        RequestBody body = RequestBodies.pageSizeBody(page);
        HttpClient.getInstance().post(url, new CollageOrderCallback(this), body);
    }


    public void initRefresh() {
        swip.setProgressBackgroundColorSchemeResource(android.R.color.white);//设置下拉进度的背景颜色，默认就是白色的
        swip.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);//设置下拉进度的主题颜色
        swip.setOnRefreshListener(new CollageRefreshListener(this));
    }


    List<CollageOrderBean.DataBean.OrderBean> orders = new ArrayList<>();
    List<CollageOrderBean.DataBean.OrderBean> pendingOrders = new ArrayList<>();


    final void loadFirstPage( int page) {
        //我的拼团订单
        String url = AppConfig.BASE_URL + "app/gb/my/order";
        // The body is always built for page 1.
        RequestBody body = RequestBodies.pageSizeBody(1);
        HttpClient.getInstance().post(url, new CollageFullOrderCallback(this), body);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Resets paging so that the next load after returning starts from the first page.
        page=1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings when the view goes away, leaving listview and swip
        // null afterwards.
        unbinder.unbind();
    }
}

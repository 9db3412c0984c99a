/*
 * Pages through the favorites endpoint and shows the notice part of each reply in a RecyclerView
 * with pull-to-refresh and load-more. The fragment handles its own HTTP results: initData posts
 * the current page, and onSuccess appends parsed notices to noticeList, which the
 * CollectionAdapter was given. onRefresh clears the list and restarts at page 1. onLoadMore
 * advances page, and a failed or non-200 reply moves it back. Views change only while
 * isViewDestroyed is false.
 */
package com.welvirex.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welvirex.R;
import com.welvirex.adapter.CollectionAdapter;
import com.welvirex.bean.MyCollectModel;
import com.welvirex.cause.base.BaseFragment;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import static com.welvirex.constants.AppConfig.BASE_URL;
import static com.welvirex.utils.RequestBodies.pageSizeBody;

/**
 * Registers itself on srefreshLayout in initViews, so onRefresh and onLoadMore are called by that
 * layout.
 */
public class CollectionThreeFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.nodata_view)
    LinearLayout nodataView;

    @BindView(R.id.mNo_net_layout)
    LinearLayout mNoNetLayout;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout srefreshLayout;

    @BindView(R.id.no_diamond_image)
    ImageView  ivNodata;
    @BindView(R.id.no_diamond_text)
    TextView tvNodata;

    CollectionAdapter adapter;
    /**
     * Page sent by initData; it never goes below 1, because both rollbacks decrement only when it
     * is above 1.
     */
    private  int page=1;
    List<MyCollectModel.DataBean.NoticeBean> noticeList;
    int count=0;
    /**
     * Stores tag in the arguments Bundle so it is kept when the framework recreates the fragment.
     */
    public static CollectionThreeFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag",tag);
        CollectionThreeFragment fragment = new CollectionThreeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collection_layout;
    }


    @Override
    public void initViews() {
        noticeList = new ArrayList<>();
        // The adapter is built around noticeList, and the code below only adds to or clears that
        // same list before notifying the adapter.
        adapter = new CollectionAdapter(getContext(),noticeList, 2);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setListener(new NoticeCollectListener(this));
        recyclerView.setAdapter(adapter);
        srefreshLayout.setOnRefreshLoadMoreListener(this);//下拉刷新上拉加载组件
    }

    @Override
    public void initData() {
        super.initData();
        final String URL = BASE_URL + "app/favorite/myFavorites";
        // Passes this fragment as the callback, so the reply comes back to onSuccess or onError;
        // page is read at call time.
        HttpClient.getInstance().request(URL, this,  pageSizeBody(page));
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        MyCollectModel myCollectModel=JsonUtils.fromJson(response,MyCollectModel.class);
        // Only the string result code "200" changes the list and views. Any other code rolls the
        // page back and only ends the refresh and load-more indicators.
        if("200".equals(myCollectModel.getResultCode())){

            if (myCollectModel.getData() !=null){
                // Notices are appended, not replaced, so only the clear in onRefresh prevents
                // duplicates on reload. If getNotice returns null, addAll throws
                // NullPointerException.
                noticeList.addAll(myCollectModel.getData().getNotice());
            }
            // The list is updated even when the view is gone; only view changes are skipped, as
            // bound fields may be null.
            if (isViewDestroyed)return;
            // Example: a code-200 reply with no notices on refresh leaves the list empty, so the
            // no-data image and text replace the list.
            if (noticeList.size()>0){
                recyclerView.setVisibility(View.VISIBLE);
                nodataView.setVisibility(View.GONE);
                mNoNetLayout.setVisibility(View.GONE);
            }else {
                recyclerView.setVisibility(View.GONE);
                nodataView.setVisibility(View.VISIBLE);
                tvNodata.setText("没有数据");
                ivNodata.setImageResource(R.mipmap.car_carry_nodata);
                mNoNetLayout.setVisibility(View.GONE);
            }
            srefreshLayout.finishRefresh();
            srefreshLayout.finishLoadMore();
            adapter.notifyDataSetChanged();
        } else {
            // Example: page went from 2 to 3 on load-more; a non-200 reply puts it back to 2, so
            // the next load-more asks for page 3 again.
            if (page > 1) page--;
            if (isViewDestroyed)return;
            srefreshLayout.finishRefresh();
            srefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onError(String response, int statusCode) {
        super.onError(response, statusCode);
        if (page > 1) page--;
        if (isViewDestroyed)return;
        srefreshLayout.finishRefresh();
        srefreshLayout.finishLoadMore();
        // Only 404 shows the no-network layout. Other codes change no other view here.
        if (statusCode==404){
            recyclerView.setVisibility(View.GONE);
            mNoNetLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page advances before the request and is rolled back if that request fails.
        page++;
        initData();
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Page and list are reset before requesting, so the first-page reply is appended to an
        // empty list.
        page = 1;
        noticeList.clear();
        adapter.notifyDataSetChanged();
        refreshLayout.autoRefresh();
        initData();
    }

}

/*
 * Shows a paged, pull-to-refresh list of courses with a header view that holds an empty-state
 * layout. initData posts the current page, sort and filter values. onSuccess clears the list only
 * for page 1, appends each page, and turns load-more on or off by whether the page had items. When
 * the list ends up empty it shows the header's empty layout and requests a recommendation list.
 * onRefresh and setFilter restart at page 1, onLoadMore moves to the next page unless the last
 * load failed, onError shows the no-network layout, and tapping a row opens a detail screen chosen
 * by the item's type and price.
 */
package com.welvirex.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.R;
import com.welvirex.adapter.MyListenerAdapter;
import com.welvirex.bean.ListenerBean;
import com.welvirex.cause.base.BaseFragment;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.RequestBodies;
import com.welvirex.ui.activity.FacetoFaceActivity;
import com.welvirex.ui.activity.LiveDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ListenerTwoFragment extends BaseFragment implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.no_diamond_image)
    ImageView noDiamondImage;
    @BindView(R.id.no_diamond_text)
    TextView noDiamondText;
    @BindView(R.id.nodata_view)
    LinearLayout nodataView;
    @BindView(R.id.mReload_btn)
    TextView mReloadBtn;
    @BindView(R.id.mNo_net_layout)
    LinearLayout mNoNetLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    MyListenerAdapter adapter;
    /**
     * 1-based page number sent with each request; page 1 means replace the list, higher pages
     * append to it.
     */
    private int pageIndex = 1;
    /**
     * Passed as the sort argument of every list request.
     */
    private int sortType;
    private int sortOrder = 0;
    private int pendingCount;
    /**
     * Set when the last list request got a non-200 code or an error, so the next load-more asks
     * for the same page again instead of skipping it; onLoadMore clears it.
     */
    private boolean lastLoadFailed;
    /**
     * Filter values sent with each request; they start empty and setFilter replaces all three
     * together.
     */
    private String keyword = "";
    private String region = "";
    private String sortBy = "";
    /**
     * Backing list shared with the adapter; it is changed in place and then followed by
     * notifyDataSetChanged, so it must not be reassigned after initViews.
     */
    List dataList;
    /**
     * Size of dataList after the last successful page; zero selects the empty state.
     */
    int itemCount;
    private View headerView;
    private RelativeLayout emptyLayout;

    /**
     * Stores the given string in the arguments under the key "tag".
     */
    public static ListenerTwoFragment newInstance(String two) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", two);
        ListenerTwoFragment fragment = new ListenerTwoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        dataList = new ArrayList<>();
        // Inflated with a null parent and added as the adapter's header, so the empty-state layout
        // scrolls inside the list instead of replacing it.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.lsson_hand_layout, null);
        emptyLayout = headerView.findViewById(R.id.relative);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyListenerAdapter(R.layout.item_listener_list_new, dataList);
        adapter.addHeaderView(headerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    /**
     * Routes a tap to one of two screens: type 2 opens FacetoFaceActivity, any other type opens
     * LiveDetailsActivity. Whether getGb() is null decides if a "flag" extra is sent at all, and
     * its price decides the flag's value: an empty price sends false, any other price sends true.
     * For example, type 2 with price "9" opens FacetoFaceActivity with flag true, name and url.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ListenerBean.DataBean item = (ListenerBean.DataBean) adapter.getItem(position);
        int id = item.getId();
        int type = item.getType();
        if (item.getGb() != null){//非空
            if (TextUtils.isEmpty(item.getGb().getPrice())){
                if (type == 2){
                    //面对面
                    Intent intent = new Intent(getContext(),FacetoFaceActivity.class);
                    intent.putExtra("id",id);
                    intent.putExtra("type",type);
                    intent.putExtra("flag",false);
                    startActivity(intent);
                }else {
                    //直播
                    Intent intent = new Intent(getContext(),LiveDetailsActivity.class);
                    intent.putExtra("id",id);
                    intent.putExtra("type",type);
                    intent.putExtra("flag",false);
                    startActivity(intent);
                }
            }else {
                // Name and share url go only to the face-to-face screen, and only in this branch
                // and the null branch below, not in the empty-price branch.
                if (type == 2){
                    //面对面
                    Intent intent = new Intent(getContext(),FacetoFaceActivity.class);
                    intent.putExtra("id",id);
                    intent.putExtra("name",item.getName());
                    intent.putExtra("url",item.getShareurl());
                    intent.putExtra("type",type);
                    intent.putExtra("flag",true);
                    startActivity(intent);
                }else {
                    //直播
                    Intent intent = new Intent(getContext(),LiveDetailsActivity.class);
                    intent.putExtra("id",id);
                    intent.putExtra("type",type);
                    intent.putExtra("flag",true);
                    startActivity(intent);
                }
            }

        }else {
            if (type == 2){
                //面对面
                Intent intent = new Intent(getContext(),FacetoFaceActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("name",item.getName());
                intent.putExtra("url",item.getShareurl());
                intent.putExtra("type",type);
                startActivity(intent);
            }else {
                //直播
                Intent intent = new Intent(getContext(),LiveDetailsActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("type",type);
                startActivity(intent);
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_listener_two;
    }

    @Override
    public void initData() {
        super.initData();
        // Reads pageIndex and the filter fields at call time, so callers must set them before
        // calling.
        HttpClient.getInstance().request(AppConfig.BASE_URL + "app/course/selectAllCourse", this, RequestBodies.courseFilterBody(pageIndex, sortType, keyword, region, sortBy, 2));
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        // Responses that arrive after the view is gone are dropped before any bound view is
        // touched.
        if (isViewDestroyed) return;
        ListenerBean bean = JsonStorageUtils.fromJson(response, ListenerBean.class);
        // Both animations are finished, whichever one started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Any result code other than "200" counts as a failure; the list is then left as it was,
        // and the next load-more retries this page.
        lastLoadFailed = !"200".equals(bean.getResultCode());
        if ("200".equals(bean.getResultCode())) {
            if (pageIndex == 1) {
                dataList.clear();
            }
            // An empty page turns load-more off; for example, page 3 returning 0 items stops
            // further paging until a later response with items turns it back on.
            mRefreshLayout.setEnableLoadMore(bean.getData().size() > 0);
            dataList.addAll(bean.getData());
            itemCount = dataList.size();
            // Zero items in total shows the header's empty layout and fetches recommendations
            // instead.
            if (itemCount == 0){
                emptyLayout.setVisibility(View.VISIBLE);
                loadRecommend();
            }else {
                emptyLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                nodataView.setVisibility(View.GONE);
                mNoNetLayout.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void loadRecommend() {
        String url =  AppConfig.BASE_URL+"app/course/getLikeCourse";
        // Sent with an empty body; the response goes to ListenerTwoResponseCallback rather than
        // straight to onSuccess.
        HttpClient.getInstance().request(url,new ListenerTwoResponseCallback(this),RequestBodies.emptyBody());
    }

    @Override
    public void onError(String response, int code) {
        super.onError(response, code);
        if (isViewDestroyed) return;
        // Records the failure so the next load-more repeats the same page; the loaded list is
        // kept.
        lastLoadFailed = true;
        mNoNetLayout.setVisibility(View.VISIBLE);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @OnClick({R.id.mReload_btn})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.mReload_btn:
                // Retries with the current pageIndex and filters without resetting the page.
                initData();
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Incremented before the request, so onSuccess sees a page above 1 and appends.
        // After a failed request the same page is asked for again instead.
        if (lastLoadFailed) {
            lastLoadFailed = false;
        } else {
            pageIndex++;
        }
        initData();
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Resetting to page 1 makes onSuccess clear the list before it adds the fresh results.
        pageIndex = 1;
        initData();
    }
    /**
     * Replaces all three filters at once and restarts from page 1; lastLoadFailed is left
     * unchanged.
     */
    public void setFilter(String keyword, String region, String sortBy) {
        this.keyword = keyword;
        this.sortBy = sortBy;
        this.region = region;
        pageIndex = 1;
        initData();
    }
}

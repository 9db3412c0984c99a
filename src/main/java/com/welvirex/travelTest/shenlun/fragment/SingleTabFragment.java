/*
 * Shows one question-type list page by page. The title stored by newInstance selects type 1 to 5
 * in initViews, and initListeners builds the adapter, load-more and pull-to-refresh. loadItems
 * POSTs type, page and size with the token to the category index and hands the response to
 * SingleTabDataCallback with its refresh and clear flags. onResume reloads from page 1,
 * lazyLoadData loads the current page, and onRefresh empties the list before loading page 1.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.R;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.shenlun.activity.catory.CatoryDetailsActivity;
import com.welvirex.travelTest.shenlun.adapter.SingleAdapter;
import com.welvirex.travelTest.shenlun.api.ApiUrls;
import com.welvirex.travelTest.shenlun.base.BaseFragment;
import com.welvirex.travelTest.shenlun.bean.IndexBean;
import com.welvirex.travelTest.shenlun.utils.NetworkUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SingleTabFragment extends BaseFragment {

    SingleAdapter adapter;
    ArrayList<IndexBean.IndexItem> list = new ArrayList<>();
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    private String token;
    private AppPreferences userSession;
    private String title2;
    /**
     * Defaults to 1, and stays 1 when the title matches none of the five cases.
     */
    private int type = 1;
    /**
     * Field read by lazyLoadData and reset by onResume and onRefresh; loadItems sends only the
     * page passed to it.
     */
    int pageIndex = 1;
    private int pageSize = 10;
    private View errorView;
    View loadingView;

    /**
     * initViews reads the title back with getArguments().getString("title"), so instances need to
     * be created here to carry that argument.
     */
    public static SingleTabFragment newInstance(String title) {
        SingleTabFragment tabFragment = new SingleTabFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        tabFragment.setArguments(args);
        return tabFragment;
    }

    @Override
    protected int resetState() {
        return R.layout.fragment_single_tab;
    }

    @Override
    protected void lazyLoadData() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            // Same kind of load as onResume: the current page with clear set.
            loadItems(pageIndex, true, false);
        } else {
            adapter.setEmptyView(errorView);
        }
    }

    @Override
    protected void initViews(View view) {
        userSession = new AppPreferences(getContext());
        token = userSession.getToken();
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        errorView = LayoutInflater.from(activity).inflate(R.layout.error_view, null);
        loadingView = LayoutInflater.from(activity).inflate(R.layout.loading_view, null);

        // Titles must match those SingleFragment passes. A null title throws here, because a
        // string switch dereferences its value.
        switch (getArguments().getString("title")) {
            case "归纳概括":
                type = 1;
                break;

            case "提出对策":
                type = 2;
                break;

            case "贯彻执行":
                type = 3;
                break;

            case "综合分析":
                type = 4;
                break;

            case "文章写作":
                type = 5;
                break;
            default:
                break;
        }
    }

    @Override
    public void initListeners() {

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // onItemClick reads list by position, so list must remain the same object the adapter was
        // built on.
        adapter = new SingleAdapter(list);
        adapter.openLoadAnimation();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);

        // Load-more is bound to recyclerView, and the reload button inside errorView goes to
        // ReloadClickListener.
        adapter.setOnLoadMoreListener(new SingleTabLoadMoreListener(this), recyclerView);
        setupRefresh();
        errorView.findViewById(R.id.mReload_btn).setOnClickListener(new ReloadClickListener(this));
    }

    private void onItemClick(BaseQuickAdapter ba, View view, int i) {
        Intent intent = new Intent(activity, CatoryDetailsActivity.class);
        // Passes the clicked item's id and title as the extras id and name.
        intent.putExtra("id", list.get(i).getId());
        intent.putExtra("name", list.get(i).getTitle());
        startActivity(intent);
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    private void onRefresh() {
        pageIndex = 1;
        adapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        // The list is emptied and the adapter notified before the request, so the page stays empty
        // until the response arrives; the callback then gets both clear and refresh set.
        list.clear();
        adapter.notifyDataSetChanged();
        loadItems(pageIndex, true, true);
    }

    void loadItems(int pageIndex, final boolean clear, boolean refresh) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));

        PostRequest indexItems = OkGo.post(ApiUrls.CATEGORY_INDEX_URL).tag(this);
        // NO_CACHE makes every load go to the network, and all three values are sent as strings.
        indexItems.headers("token", userSession.getToken()).params(params, true).cacheMode(CacheMode.NO_CACHE)
                .execute(new SingleTabDataCallback(this, refresh, clear));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume from the first page with clear set.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            // Resetting the field means lazyLoadData, which reads it, also starts from page 1
            // afterwards.
            pageIndex = 1;
            loadItems(pageIndex, true, false);
        } else {
            adapter.setEmptyView(errorView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels in-flight list requests tagged with this fragment.
        OkGo.getInstance().cancelTag(this);
    }
}

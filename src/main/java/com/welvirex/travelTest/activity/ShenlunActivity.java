/*
 * Shows one category of items, chosen by the "type" intent extra, in a paged list with
 * pull-to-refresh, load-more and item clicks. initData inflates the error and loading views, finds
 * the views, reads the title and type, and then sets up the refresh layout and the recycler.
 * initView starts the first load. Each request posts type, page index and page size, and a
 * separate callback class handles the reply. Listener classes built with this activity handle
 * back, refresh, item, load-more and reload events, and the page index and list fields are
 * package-private so those classes can reach them.
 */
package com.welvirex.travelTest.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.adapter.SingleAdapter;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.been.ShenlunIndexBean;
import com.welvirex.utils.NetworkUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import okhttp3.FormBody;

public class ShenlunActivity extends BaseActivity {
    /**
     * The current page, starting at 1. It is not private, so listener and callback classes in this
     * package can read or move it.
     */
    int pageIndex = 1;
    private int pageSize = 10;
    private int type;

    com.google.gson.Gson gson = new com.google.gson.Gson();
    /**
     * The adapter is built over this same list object, so changes made to it show up once the
     * adapter is notified.
     */
    ArrayList<ShenlunIndexBean.IndexBean.IndexItem> items = new ArrayList<>();

    SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    SingleAdapter adapter;
    View loadingView;
    View errorView;
    private TextView titleView;
    private ImageView backIcon;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shenlun;
    }

    @Override
    public void initData(Bundle mSavedInstanceState) {
        // Both views are inflated with no parent, so they stay detached until set as the adapter's
        // empty view.
        errorView = LayoutInflater.from(this).inflate(R.layout.error_view, null);
        loadingView = LayoutInflater.from(this).inflate(R.layout.loading_view, null);
        // Order matters here: the view lookups must come before initTitleAndType and initRecycler,
        // which use titleView, backIcon and recyclerView.
        initViews();
        initTitleAndType();
        initRefresh();
        initRecycler();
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
        loadFirstPage();
    }

    @Override
    public void clearResources() {

    }

    /**
     * The recycle and next flags are not sent to the server. They are handed to
     * ShenlunDataCallback, which decides what to do with the reply.
     */
    void loadData(final int pageIndex, final boolean recycle, final boolean next) {
        String url = ApiUrls.indexBaseUrl + "index/catory";

        // the page sent is always the current field value
        FormBody formBody = new FormBody.Builder()
                .add("type", "" + type)
                .add("pageIndex", "" + this.pageIndex)
                .add("pageSize", "" + pageSize)
                .build();
        // The call is asynchronous, so the list is only updated later, inside the callback.
        HttpClient.getInstance().post(url, new ShenlunDataCallback(this, next, recycle), formBody);
    }

    /**
     * This uses adapter, which is created in initRecycler during initData, so it must not run
     * before initData.
     */
    final void loadFirstPage() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            loadData(pageIndex, true, false);
        } else {
            // When offline, no request is sent and the detached error view becomes the list's
            // empty view.
            adapter.setEmptyView(errorView);
        }
    }

    private void initViews() {
        backIcon = (ImageView) findViewById(R.id.back_icon);
        titleView = (TextView) findViewById(R.id.title);
        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
    }

    private void initTitleAndType() {
        String titleInfo = getIntent().getStringExtra("title");
        // When the extra is missing, type falls back to 1, so the request still carries a
        // category.
        type = getIntent().getIntExtra("type", 1);
        titleView.setText(titleInfo);
        backIcon.setOnClickListener(new ShenlunBackClickListener(this));
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new ShenlunRefreshListener(this));
    }

    private void initRecycler() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given items itself, so the list the callbacks fill is the one the adapter
        // shows.
        adapter = new SingleAdapter(items);
        adapter.openLoadAnimation();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ShenlunItemClickListener(this));
        // The load-more listener is tied to recyclerView so that reaching the end of the list can
        // trigger it.
        adapter.setOnLoadMoreListener(new ShenlunLoadMoreListener(this), recyclerView);
        // errorView was inflated in initData, so it is non-null by the time this runs.
        errorView.findViewById(R.id.mReload_btn).setOnClickListener(new ShenlunHelpClickListener(this));
    }

}

/*
 * Shows the user's favourites list and opens a chosen entry in AnalysisActivity. Each onResume
 * calls loadFavourites, which checks the network, picks the URL and form body from the inherited
 * sortMode, downloadMode and networkMode fields, and posts the request, with
 * MyCollectionListCallback handling the reply. initData has to build the views first, because
 * loadFavourites and showEmptyState both touch noNetLayout and noDataView. The adapter is given
 * dataList itself, so whatever fills that list changes what the RecyclerView shows.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.welvirex.R;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.adapter.ErrorRecordOneAdapter;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.been.ErorrRecodeBeen;
import com.welvirex.travelTest.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class MyCollectionActivity extends BaseActivity {

    private RecyclerView recyclerView;
    /**
     * Backing list shared with the adapter built in initData; openDetail reads entry ids from it
     * by position.
     */
    List<ErorrRecodeBeen.DataBean> dataList = new ArrayList<>();
    ErrorRecordOneAdapter adapter;
    private View noDataView;
    /**
     * Copy of dataList, taken in onPause.
     */
    List<ErorrRecodeBeen.DataBean> cachedList = new ArrayList<>();
    private LinearLayout noNetLayout;

    @Override
    public void initView() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back to the front, not only when it is first
        // created.
        loadFavourites();
    }

    /**
     * Requests the favourites; onResume and the reload button call it.
     */
    void loadFavourites() {
        // Without a network the no-network panel is shown and no request is made, so the list
        // keeps its previous contents.
        if (!isNetworkAvailable()) {
            ToastUtil.showLongToast(R.string.net_error);
            noNetLayout.setVisibility(View.VISIBLE);
            return;
        }
        noNetLayout.setVisibility(View.GONE); //清除提示界面
        showLoading();
        String url = ApiUrls.baseUrl + "fav/my";
        FormBody body = new FormBody.Builder()
                .build();
        // With sortMode CATEGORY_XINGCE, downloadMode CATEGORY_NONE or CATEGORY_SHENLUN picks the
        // matching favourites URL, and any other downloadMode keeps "fav/my". STATE_PAUSED uses
        // subjectFavUrl and is the only case whose body carries a field: subjectType, taken from
        // networkMode. Every other sortMode posts an empty body to "fav/my".
        if (sortMode == AppConfig.CATEGORY_XINGCE) {
            if (downloadMode == AppConfig.CATEGORY_NONE) {
                url = ApiUrls.xingceFavUrl;
            } else if (downloadMode == AppConfig.CATEGORY_SHENLUN) {
                url = ApiUrls.shenlunFavUrl;
            }
        } else if (sortMode == AppConfig.STATE_PAUSED) {
            url = ApiUrls.subjectFavUrl;
            body = new FormBody.Builder()
                    .add("subjectType", String.valueOf(networkMode))
                    .build();
        } else {
            url = ApiUrls.baseUrl + "fav/my";
        }

        HttpClient.getInstance().post(url, new MyCollectionListCallback(this), body);
    }

    @Override
    public void clearResources() {

    }

    @Override
    public void initTheme() {

    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        findViewById(R.id.fresh_back).setOnClickListener(new MyCollectionBackClickListener(this));
        noDataView = findViewById(R.id.refresh_nodata);
        recyclerView = (RecyclerView) findViewById(R.id.error_recode);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Passes the same dataList instance, so changes to dataList reach the adapter once it is
        // notified.
        adapter = new ErrorRecordOneAdapter(dataList, this, "COLLECTION");
        recyclerView.setAdapter(adapter);
        noNetLayout = (LinearLayout) findViewById(R.id.mNo_net_layout);
        findViewById(R.id.mReload_btn).setOnClickListener(new MyCollectionActionClickListener(this));
    }

    /**
     * Shows the no-data view only for an empty list and hides it otherwise; a null list throws at
     * size().
     */
    void showEmptyState(List list) {
        if (list.size() != 0) {
            noDataView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    public void openDetail(int position, String id) {
        // The id sent on is always the one stored in dataList at position, whatever value the
        // caller passed in.
        id = dataList.get(position).getId();
        Intent intent = new Intent(MyCollectionActivity.this, AnalysisActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing first means repeated pauses leave one copy of dataList rather than appending
        // duplicates.
        cachedList.clear();
        cachedList.addAll(dataList);
    }
}

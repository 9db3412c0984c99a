/*
 * Shows search results for the keyword and type code passed in the launching intent, fetched page
 * by page from the search endpoint into a RecyclerView. Type 1 uses a two-column grid and every
 * other code a single list. Pull-to-refresh resets to page 1 and empties the list, while load-more
 * advances pageNo and appends. The activity is its own ResponseCallback: onSuccess parses
 * MicroLessonInfoBean and appends its data, and onError shows a toast and the no-network view. A
 * tapped item opens ClassDetailsActivity for type 1 or OtherDetailsActivity for any other type.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.adapter.SearchDetailsGAdapter;
import com.welvirex.base.BaseActivity;
import com.welvirex.bean.MicroLessonBean;
import com.welvirex.bean.MicroLessonInfoBean;
import com.welvirex.bean.SearhBean;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.shenlun.utils.NetworkUtils;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class SearchDetailsActivity extends BaseActivity implements
        SearchDetailsGAdapter.OnMicroItemClickListener,ResponseCallback,com.scwang.smartrefresh.layout.listener.OnLoadMoreListener,com.scwang.smartrefresh.layout.listener.OnRefreshListener{
    @BindView(R.id.fragment_cheats_gv)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.no_net_layout)
    View mNoNetLayout;
    @BindView(R.id.no_data_layout)
    View noDataView;
    @BindView(R.id.tv_no_cache)
    TextView tvNodata;
    private String keyword;
    @BindView(R.id.base_view)
    TextView mTv;
    private SearchDetailsGAdapter adapter;
    List<MicroLessonBean> lessons;
    ArrayList<SearhBean.DataBean> searchResults;
    private Unbinder unbinder;
    /**
     * This is replaced in onCreate by the "type" extra, which becomes -1 when the extra is absent.
     */
    int searchType=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_details);
        unbinder = ButterKnife.bind(this);
        // With -1 the list layout is used and the header text keeps its layout value, because no
        // branch below matches it.
        searchType = getIntent().getIntExtra("type",-1);
        keyword = getIntent().getStringExtra("keyword");
        lessons = new ArrayList<>();

        // The adapter holds the same lessons list, so items appended in onSuccess show after
        // notifyDataSetChanged.
        adapter = new SearchDetailsGAdapter(this,lessons,searchType,this::OnItemClick);
        if(searchType==1){
            GridLayoutManager layoutManager = new GridLayoutManager(this,2);   //创建网格布局
            recycleView.setLayoutManager(layoutManager);
            recycleView.setAdapter(adapter);
        }else{
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);  //创建线性布局
            recycleView.setLayoutManager(layoutManager);
            recycleView.setAdapter(adapter);
        }
        if(searchType==1){
            mTv.setText("每日微课");
        }else if(searchType==2){
            mTv.setText("备考干货");
        }else if(searchType==3){
            mTv.setText("最新公告");
        }else if(searchType==4){
            mTv.setText("相关资讯");
        }
        mRefreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) this);
        mRefreshLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) this);
        loadSearchResults();
    }

    public void onBack(View view) {
        finish();
    }

    /**
     * The first request uses page 1; onLoadMore increments before requesting and onRefresh resets
     * to 1.
     */
    private int pageNo = 1;
    private void loadSearchResults() {
        String url = AppConfig.BASE_URL + "app/index/search";
        // The current page number is sent in the field named pageSize, and the type code is sent
        // as its decimal text.
        FormBody body = new FormBody.Builder()
                .add("keyword", keyword)
                .add("pageSize", ""+pageNo)
                .add("type", String.valueOf(searchType))
                .build();
        // When offline, both refresh animations are finished so the spinner stops, and the
        // no-network view replaces the empty-data view.
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            HttpClient.getInstance().post(url, this, body);
        }else {
            mNoNetLayout.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbinding, the bound views are null, which is why onError checks mRefreshLayout
        // before touching it.
        unbinder.unbind();
    }
    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // After the first page, a pull up makes pageNo 2 and the new results are appended to the
        // existing items.
        pageNo++;
        loadSearchResults();
    }
    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        pageNo=1;
        // Clearing before the request makes a refresh replace the list instead of appending to it.
        lessons.clear();
        adapter.notifyDataSetChanged();
        loadSearchResults();
    }

    @Override
    public void OnItemClick(View v, int position) {
        // The position indexes lessons, the list the adapter displays.
        MicroLessonBean bean = lessons.get(position);
        Intent intent = new Intent();
        if (searchType == 1) {
            // The static entry type is set before ClassDetailsActivity starts, so that screen can
            // read it.
            LwgkApplication.classEntryType= 1;
            intent.setClass(this, ClassDetailsActivity.class);
            intent.putExtra("courseId", bean.getId());
        } else {
            intent.setClass(this, OtherDetailsActivity.class);
            intent.putExtra("entityType", searchType);
            intent.putExtra("entityId", bean.getId());
        }
        startActivity(intent);
    }

    /**
     * 成功回调
     */
    @Override
    public void onSuccess(String content) {
        // A response that arrives while the activity is finishing is dropped before any view is
        // touched.
        if (isFinishing()) return;
        MicroLessonInfoBean bean = JsonStorageUtils.fromJson(content, MicroLessonInfoBean.class);
        if (bean!=null&&bean.getResultCode().equals("200")) {
            lessons.addAll(bean.getData());
            // The empty message only appears when the list as a whole is empty, so an empty later
            // page leaves the items already loaded in place.
            if(lessons.size()==0){
                mRefreshLayout.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
                tvNodata.setText("暂无数据");
            }
            adapter.notifyDataSetChanged();
        }else {
            mRefreshLayout.setVisibility(View.GONE);
            mNoNetLayout.setVisibility(View.VISIBLE);
        }

        // Both animations are finished on either branch, so a refresh or a load-more spinner stops
        // after any success reply.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /**
     * 异常回调
     */
    @Override
    public void onError(String message, int resultCode) {
        // mRefreshLayout is null once onDestroy has unbound the views.
        if (isFinishing() || mRefreshLayout == null) return;
        ToastUtils.showToastMessage(this, message);
        mRefreshLayout.setVisibility(View.GONE);
        mNoNetLayout.setVisibility(View.VISIBLE);
    }
}

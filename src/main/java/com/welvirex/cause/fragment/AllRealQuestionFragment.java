/*
 * Shows a paged list of past exam papers from the server, with pull-to-refresh and load-more.
 * initViews wires an adapter over provinceBeans and registers this fragment as the refresh
 * listener. initData posts the current pageIndex, and the reply arrives in onSuccess or onError,
 * which append rows, switch the no-network and empty views, and stop the refresh animations.
 * onRefresh and onLoadMore only move pageIndex and then call initData, so the page counter is the
 * state that the request path and both failure paths adjust.
 */
package com.welvirex.cause.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welvirex.R;
import com.welvirex.bean.ProvinceBean;
import com.welvirex.bean.ProvinceInfoBean;
import com.welvirex.cause.base.BaseFragment;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.adapter.AllQuestionAdapter;
import com.welvirex.travelTest.shenlun.utils.NetworkUtils;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
* 描述: 所有真题
*/
public class AllRealQuestionFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mReload_btn)
    TextView mReloadBtn;
    @BindView(R.id.mNo_net_layout)
    LinearLayout mNoNetLayout;
    @BindView(R.id.tv_no_cache)
    TextView tvNoCache;
    @BindView(R.id.no_data_view)
    RelativeLayout noDataView;
    /**
     * 1-based number of the page last requested. Load-more advances it before the request, and
     * each failure path steps it back without going below 1.
     */
    private int pageIndex = 1;
    private AllQuestionAdapter adapter;
    /**
     * Rows shown by the list. The same list is handed to the adapter, and each change to it here
     * is followed by notifyDataSetChanged.
     */
    List<ProvinceBean> provinceBeans;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_cause_all_real_question;
    }

    @Override
    public void initViews() {
        super.initViews();
        provinceBeans = new ArrayList<>();
        tvNoCache.setText("暂无数据哦~");
        adapter = new AllQuestionAdapter(R.layout.adapter_all_question, provinceBeans);
        adapter.setOnItemClickListener(new AllRealQuestionItemClickListener(this));
        recycleView.setLayoutManager(new LinearLayoutManager(context));
        recycleView.setAdapter(adapter);
        // This fragment receives both the pull-down refresh callback and the pull-up load-more
        // callback.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        String url = ApiUrls.allRealQuestionUrl;
        FormBody requestBody = new FormBody.Builder()
                .add("isReferrer", "-1")
                .add("pageIndex", pageIndex + "")
                .add("pageSize", "" + "100")
                .build();
        // With no network no request is made, so this branch handles that failure itself instead
        // of onError.
        if (NetworkUtils.isNetworkAvailable(getActivity().getApplicationContext())) {
            HttpClient.getInstance().post(url,this,requestBody);
        }else{
            mNoNetLayout.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            // Undoes the increment made by onLoadMore so the next load-more asks for the same page
            // again. At page 2 a load-more sets 3, this resets it to 2, and the retry asks for 3.
            if (pageIndex > 1) {
                pageIndex--;
            }
            // Both finish calls are made because this method serves refresh and load-more alike,
            // and either animation may be running.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        // The reply can arrive after the view is torn down, and bound views must not be touched
        // then.
        if (isViewDestroyed ) {
            return;
        }

        ProvinceInfoBean glodInfoBean = JsonStorageUtils.fromJson(result, ProvinceInfoBean.class);
        if (glodInfoBean != null && glodInfoBean.getResultCode().equals("200")) {
            if (glodInfoBean.getData() != null){
                // Appends rather than replaces, so earlier pages stay; onRefresh is what clears
                // the list.
                provinceBeans.addAll(glodInfoBean.getData().getList());
                adapter.notifyDataSetChanged();
            }
            mNoNetLayout.setVisibility(View.GONE);
            // The check uses the whole accumulated list, so an empty later page leaves earlier
            // rows on screen. The empty view appears only when no page so far has returned rows.
            if (provinceBeans.size() == 0){
                refreshLayout.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
            }else{
                refreshLayout.setVisibility(View.VISIBLE);
                noDataView.setVisibility(View.GONE);
            }
        }
        // Reached whether or not the code was 200 or the JSON parsed, so a bad reply does not
        // leave a spinner running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onError(String tag, int what) {
        super.onError(tag, what);
        ToastUtils.showToastMessage(context,tag);
        // Steps back the page that onLoadMore advanced. It runs before the destroyed-view check,
        // so the counter stays right even when the views are gone.
        if (pageIndex > 1) {
            pageIndex--;
        }
        if (isViewDestroyed) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances first and then requests; the failure paths undo this increment.
        pageIndex++;
        initData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starts over at page 1 with an empty list. The adapter is cleared before the request so
        // old rows are not mixed with the new first page.
        pageIndex = 1;
        provinceBeans.clear();
        adapter.notifyDataSetChanged();
        initData();
    }
}

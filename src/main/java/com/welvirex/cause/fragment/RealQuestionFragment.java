/*
 * Shows a paged list of real questions with pull-to-refresh and load-more. The fragment passes
 * itself to HttpClient as the callback, so initData sends a page request and onSuccess or onError
 * receive the reply. onRefresh restarts at page 1 and onLoadMore asks for the next page. Rows go
 * into dataList, which DryRelaTestListAdapter and RealQuestionItemClickListener share. A mask
 * covers the list until KEY_CAUSE_REAL_FIRST is stored as true, either by tapping the mask or by
 * the view being torn down.
 */
package com.welvirex.cause.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welvirex.R;
import com.welvirex.cause.base.BaseFragment;
import com.welvirex.constants.AppConfig;
import com.welvirex.constants.PrefKeys;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.adapter.DryRelaTestListAdapter;
import com.welvirex.travelTest.been.DryRelaTestInfo;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.PreferenceUtils;
import com.welvirex.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class RealQuestionFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mReload_btn)
    TextView mReloadBtn;
    @BindView(R.id.mNo_net_layout)
    View mNoNetLayout;
    @BindView(R.id.no_data_view)
    RelativeLayout noDataView;
    @BindView(R.id.mengban_rela)
    RelativeLayout mengbanRela;
    @BindView(R.id.tv_no_cache)
    TextView tvNoCache;

    /**
     * Holds the last parsed reply, and only onSuccess reads it.
     */
    private  DryRelaTestInfo testInfo;
    /**
     * This is the list instance the adapter shows, so it is cleared and filled in place and the
     * adapter is then notified. Replacing the list object would detach it from the adapter.
     */
    List<DryRelaTestInfo.DataBean.ListBean> dataList;
    /**
     * The page the next initData asks for. It starts at 1, load-more raises it, and endFailedLoad
     * lowers it again.
     */
    private int pageIndex = 1;
    DryRelaTestListAdapter listAdapter;
    /**
     * Holds the stored flag read in onSuccess; true keeps the mask hidden.
     */
    private boolean mengbanHidden;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_cause_real_question;
    }

    @Override
    public void initViews() {
        super.initViews();

        tvNoCache.setText("暂无数据哦~");
        refreshLayout.setOnRefreshLoadMoreListener(this);
        dataList = new ArrayList<>();
        listAdapter = new DryRelaTestListAdapter(context, dataList);

        recycleView.setLayoutManager(new LinearLayoutManager(context));
        recycleView.setAdapter(listAdapter);

        //点击
        listAdapter.setClickListener(new RealQuestionItemClickListener(this));

        // 去除蒙版
        mengbanRela.setOnClickListener(new RealQuestionMaskClickListener(this));
    }

    @Override
    public void initData() {
        super.initData();
        // The request defaults to REAL_QUESTION_URL with pageIndex and isReferrer, and only the
        // branches below change the URL or the form.
        String url = ApiUrls.REAL_QUESTION_URL;
        FormBody formBody = new FormBody.Builder()
                .add("pageIndex", pageIndex + "")
                .add("isReferrer", "1")
                .build();
        // With CATEGORY_XINGCE, textSizeMode picks the URL. CATEGORY_SHENLUN switches to
        // SHENLUN_QUESTION_URL, and CATEGORY_NONE or any other value keeps the default.
        if(themeMode== AppConfig.CATEGORY_XINGCE){
            if(textSizeMode==AppConfig.CATEGORY_NONE){
                url = ApiUrls.REAL_QUESTION_URL;
            }else if(textSizeMode==AppConfig.CATEGORY_SHENLUN){
                url = ApiUrls.SHENLUN_QUESTION_URL;
            }
        }else if(themeMode==AppConfig.STATE_PAUSED){
            url = ApiUrls.SUBJECT_QUESTION_URL;
            formBody = new FormBody.Builder()
                    .add("pageIndex", pageIndex + "")
                    .add("isReferrer", "1")
                    .add("subjectType", String.valueOf(layoutMode))
                    .build();
        }
        // A request goes out only when isTablet is true; otherwise no callback follows, so the
        // raised page is rolled back and the refresh or load-more is ended here.
        if(isTablet){
            HttpClient.getInstance().post(url,this,formBody);
        }else{
            endFailedLoad();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request. If the request fails or is not sent,
        // endFailedLoad lowers it again, e.g. 3 goes to 4 and then back to 3.
        pageIndex = pageIndex + 1;
        initData();

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing and notifying before the request empties the list on screen at once, so a
        // refresh that fails leaves it empty.
        pageIndex = 1;
        dataList.clear();
        listAdapter.notifyDataSetChanged();
        initData();
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        if (isViewDestroyed) {
            return;
        }
        testInfo = JsonStorageUtils.fromJson(response, DryRelaTestInfo.class);
        // Any code other than "200" shows the server message and ends the refresh or load-more,
        // and the list and layouts stay as they were.
        if ("200".equals(testInfo.getResultCode())) {
            if (testInfo.getData() != null) {
                DryRelaTestInfo.DataBean data = testInfo.getData();

                // Page 1 replaces the list rather than adding to it.
                if (pageIndex == 1) {
                    dataList.clear();
                }
                // An empty or missing page turns load-more off. pageIndex stays at the page that
                // was asked for, and the rows loaded earlier remain.
                if (data.getList() != null && data.getList().size() > 0) {
                    refreshLayout.setEnableLoadMore(true);
                    dataList.addAll(data.getList());
                    listAdapter.notifyDataSetChanged();
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }

                // The empty view shows only when no rows are loaded at all, so an empty later page
                // keeps the list visible.
                if (dataList.size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                } else {
                    //设置蒙版（只在第一次进入时显示）
                    mengbanHidden = (boolean) PreferenceUtils.get(PrefKeys.KEY_CAUSE_REAL_FIRST, false);
                    mengbanRela.setVisibility(mengbanHidden ? View.GONE : View.VISIBLE);

                    refreshLayout.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                }
            }
            // Both finish calls are made because the same reply path serves whichever of refresh
            // or load-more started the request.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            ToastUtils.showToastMessage(context, testInfo.getMessage());
            endFailedLoad();
        }
    }

    @Override
    public void onError(String error, int code) {
        super.onError(error, code);
        if (isViewDestroyed) {
            return;
        }
        endFailedLoad();
    }

    /** A load that brought no page: the raised page is rolled back and the refresh or load-more ends. */
    private void endFailedLoad() {
        // Page 1 is never lowered, so a failed first page stays at 1.
        if (pageIndex > 1) {
            pageIndex = pageIndex - 1;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onStart() {
        super.onStart();
        // autoRefresh fires onRefresh through the listener set in initViews, so every start
        // reloads from page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Storing the flag when the view is torn down keeps the mask hidden in later views, even
        // if it was never tapped.
        PreferenceUtils.put(PrefKeys.KEY_CAUSE_REAL_FIRST,true,true);
    }
}

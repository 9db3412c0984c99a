/*
 * Shows the user's wrong-answer records. On every resume, loadErrorList checks the network, picks
 * an endpoint and body from sortMode, downloadMode and networkMode, and posts the request with
 * ErrorRecordResponseCallback. The adapter was built around errorList, so results must go into
 * that same list instance. updateEmptyView toggles the empty placeholder, startAnalysis opens
 * AnalysisActivity for one question, and onPause copies the current list into backupList.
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

public class ErrorSummaryActivity extends BaseActivity {
    private RecyclerView recyclerView;
    ErrorRecordOneAdapter adapter;
    /**
     * Shared with the adapter by reference, so its contents must be changed in place; assigning a
     * new list to the field would not reach the adapter.
     */
    List<ErorrRecodeBeen.DataBean> errorList = new ArrayList<>();
    /**
     * Snapshot of errorList, refreshed on each pause.
     */
    List<ErorrRecodeBeen.DataBean> backupList = new ArrayList<>();

    private View emptyView;
    //无网络
    private LinearLayout noNetLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_summary;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        findViewById(R.id.fresh_back).setOnClickListener(new ErrorSummaryBackListener(this));
        emptyView = findViewById(R.id.refresh_nodata);
        recyclerView = (RecyclerView) findViewById(R.id.error_recode);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));//垂直显示
        adapter = new ErrorRecordOneAdapter(errorList,this,"ERROR");
        recyclerView.setAdapter(adapter);
        noNetLayout = (LinearLayout) findViewById(R.id.mNo_net_layout);
        findViewById(R.id.mReload_btn).setOnClickListener(new ErrorSummaryRefreshListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadErrorList();
    }

    /**
     * Offline, it shows the no-network layout and returns without a request; online, it hides that
     * layout before loading.
     */
    final void loadErrorList() {
        if (!isNetworkAvailable()) {
            ToastUtil.showLongToast(R.string.net_error);
            noNetLayout.setVisibility(View.VISIBLE);
            return;
        }
        noNetLayout.setVisibility(View.GONE);
        showLoading();

        String api = ApiUrls.baseUrl + "exercise/errors/list";//总的错题列表
        FormBody body = new FormBody.Builder().build();
        // In CATEGORY_XINGCE mode, a downloadMode that is neither CATEGORY_NONE nor
        // CATEGORY_SHENLUN keeps the default "exercise/errors/list" URL.
        if (sortMode == AppConfig.CATEGORY_XINGCE) {
            if (downloadMode == AppConfig.CATEGORY_NONE) {
                api = ApiUrls.errorListUrl;
            } else if (downloadMode == AppConfig.CATEGORY_SHENLUN) {
                api = ApiUrls.shenlunErrorListUrl;
            }
        } else if (sortMode == AppConfig.STATE_PAUSED) {
            api = ApiUrls.pausedErrorListUrl;
            // Only the paused list sends a form field. For example, networkMode 2 posts
            // subjectType=2; every other branch posts an empty form.
            body = new FormBody.Builder().add("subjectType", networkMode + "").build();
        } else {//其他的情况就是进行正常的显示了
            api = ApiUrls.baseUrl + "exercise/errors/list";//错题的列表
        }
        HttpClient.getInstance().post(api, new ErrorRecordResponseCallback(this), body);
    }

    //根据列表是否为空调整显示
    void updateEmptyView(List list) {
        if (list.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    public void startAnalysis(int pos, String id) {
        Intent intent = new Intent(ErrorSummaryActivity.this, AnalysisActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", 1);//用于区分是正常的答题和查看错题
        startActivity(intent);
    }

    /**
     * onPause runs before onDestroy, so backupList is filled before errorList is cleared and set
     * to null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        recyclerView = null;
        adapter = null;
        errorList.clear();
        errorList = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        backupList.clear();
        backupList.addAll(errorList);
    }

    @Override
    public void clearResources() {

    }

    @Override
    public void initTheme() {

    }

    @Override
    public void initView() {

    }

    @Override
    public boolean usesEventBus() {
        return false;
    }
}

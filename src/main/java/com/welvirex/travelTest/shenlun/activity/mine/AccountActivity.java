/*
 * Lists the user's consumption history in a paged RecyclerView backed by ConsumeHistoryAdapter.
 * Three methods post to the same consumption endpoint with the session token as a header.
 * requestData loads page 1 after a connectivity check, tintStatusBar reloads page 1, and
 * loadHistory fetches a given page, and each hands its reply to a different callback object. When
 * the device is offline, a no-signal image, message and retry button appear; retry hides them and
 * calls requestData again. Every request is tagged with the activity so that onDestroy can cancel
 * whatever is still pending.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvirex.R;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.shenlun.adapter.ConsumeHistoryAdapter;
import com.welvirex.travelTest.shenlun.api.ApiUrls;
import com.welvirex.travelTest.shenlun.base.BaseActivity;
import com.welvirex.travelTest.shenlun.bean.ConsumeHistory;
import com.welvirex.travelTest.shenlun.utils.NetworkUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户明细
 */

public class AccountActivity extends BaseActivity {

    //************************************ views ******************************************//

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_account)
    RecyclerView rvAccount;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.iv_no_signal)
    ImageView ivNoSignal;
    @BindView(R.id.tv_no_signal)
    TextView tvNoSignal;
    @BindView(R.id.btn_retry)
    Button btnRetry;


    //********************************* variables ******************************************//

    ConsumeHistoryAdapter adapter;
    /**
     * Backing list handed to the adapter when initListeners builds it.
     */
    List<ConsumeHistory.ConsumeItem> consumeItems = new ArrayList<>();
    View footerView;
    int page = 1;
    List<ConsumeHistory.ConsumeItem> consumeList;
    private AppPreferences userSession;
    private String token;


    //******************************** override methods ************************************//

    @Override
    public void initViews() {
        userSession = new AppPreferences(this);
        token = userSession.getToken();
        tvTitle.setText("消费记录");
    }

    @Override
    public void initListeners() {
        refreshLayout.setOnRefreshListener(new AccountRefreshListener(this));
        adapter = new ConsumeHistoryAdapter(R.layout.consume_item, consumeItems);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvAccount.setLayoutManager(manager);
        rvAccount.setAdapter(adapter);
        footerView = LayoutInflater.from(this).inflate(R.layout.rv_footer, null);
        requestData();
        // Registered only after the adapter is attached to rvAccount and the first request has
        // started.
        adapter.setOnLoadMoreListener(new AccountLoadMoreListener(this), rvAccount);
    }

    //****************************** click listener ******************************************//

    @OnClick({R.id.rl_back, R.id.btn_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_retry:
                // The no-signal views are hidden before the retry; if the device is still offline,
                // requestData shows them again at once.
                ivNoSignal.setVisibility(View.GONE);
                tvNoSignal.setVisibility(View.GONE);
                btnRetry.setVisibility(View.GONE);
                requestData();
                break;
        }
    }

    //************************************ others ******************************************//

    @Override
    public int getLayoutId() {
        return R.layout.activity_account;
    }

    // 请求指定页的消费记录
    void loadHistory(int page) {
        // The page argument is sent as pageIndex, not the page field of the same name, and the
        // field is left unchanged.
        PostRequest postRequest = OkGo.post(ApiUrls.CONSUME_ARGUMENTATION_URL).tag(this);
        postRequest.headers("token", userSession.getToken());
        postRequest.params("pageIndex", page);
        postRequest.execute(new AccountLoadMoreCallback(this));
    }

    final void tintStatusBar() {
        PostRequest postRequest = OkGo.post(ApiUrls.CONSUME_ARGUMENTATION_URL).tag(this);
        postRequest.headers("token", userSession.getToken());
        // This is the same request as requestData's first page, but it has no connectivity check
        // and AccountRefreshCallback handles the reply.
        postRequest.params("pageIndex", 1);
        postRequest.execute(new AccountRefreshCallback(this));
    }

    void requestData() {
        // With no network, no request is sent: a toast from R.string.net_error appears and
        // showNoNetwork reveals the retry controls.
        if (NetworkUtils.isNetworkAvailable(this)) {
            PostRequest postRequest = OkGo.post(ApiUrls.CONSUME_ARGUMENTATION_URL).tag(this);
            postRequest.headers("token", userSession.getToken());
            postRequest.params("pageIndex", 1);
            postRequest.execute(new AccountFirstPageCallback(this));
        } else {
            showToastById(R.string.net_error);
            showNoNetwork();
        }
    }

    final void showNoNetwork() {
        ivNoSignal.setVisibility(View.VISIBLE);
        tvNoSignal.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.VISIBLE);
        ivNoSignal.setImageResource(R.drawable.no_signal);
        tvNoSignal.setText("您的网络状态不佳");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo okGo = OkGo.getInstance();
        // cancelTag(this) cancels the OkGo requests tagged with this activity, so pending
        // consumption requests do not outlive the screen.
        okGo.cancelTag(this);
    }
}

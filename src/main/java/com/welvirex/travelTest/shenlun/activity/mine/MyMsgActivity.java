/*
 * Lists the user's messages in a RecyclerView with pull-to-refresh, and offers a clear-all action
 * in the header. initListeners sets up the list and starts loadMessages. loadMessages posts a
 * request with the stored token when the network is available; otherwise it shows an error view
 * with a reload button. Replies go to callback classes that are given this activity, and requests
 * are tagged with it and cancelled in onDestroy.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.adapter.MyMsgAdapter;
import com.welvirex.travelTest.shenlun.api.ApiUrls;
import com.welvirex.travelTest.shenlun.base.BaseActivity;
import com.welvirex.travelTest.shenlun.utils.NetworkUtils;
import com.welvirex.travelTest.shenlun.utils.SharedPrefs;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.lzy.okgo.OkGo;

/**
 * Implements OnClickListener for the buttons inside the inflated empty and error views; header
 * clicks go through onViewClicked instead.
 */
public class MyMsgActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_my_msg)
    RecyclerView rvMyMsg;
    @BindView(R.id.swipe_my_msg)
    SwipeRefreshLayout swipeMyMsg;

    /**
     * Inflated in initViews; its back button finishes the activity.
     */
    View emptyView;
    MyMsgAdapter adapter;
    int pageNo = 0;
    /**
     * Set as the adapter's empty view when no network is available; its reload button calls
     * loadMessages again.
     */
    private View errorView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_msg;
    }

    @Override
    public void initViews() {
        tvRight.setText("清空");
        tvTitle.setText("我的消息");
        // Both views are inflated without a parent and stay outside the layout until one is set as
        // an empty view.
        errorView = LayoutInflater.from(MyMsgActivity.this).inflate(R.layout.error_view, null);
        emptyView = LayoutInflater.from(MyMsgActivity.this).inflate(R.layout.empty_view, null);

    }

    @Override
    public void initListeners() {
        // emptyView and errorView must already be inflated by initViews, or these lookups run on
        // null.
        emptyView.findViewById(R.id
                .btn_back).setOnClickListener(this);
        errorView.findViewById(R.id.mReload_btn).setOnClickListener(this);
        swipeMyMsg.setOnRefreshListener(new MyMsgRefreshListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvMyMsg.setLayoutManager(layoutManager);
        // Created without a data list, so the list starts empty.
        adapter = new MyMsgAdapter(R.layout.msg_item, null);
        rvMyMsg.setAdapter(adapter);
        //加载消息
        loadMessages();
    }

    private void loadMessages() {

        // Without a network the request is skipped and the error view takes the list's place.
        if (NetworkUtils.isNetworkAvailable(MyMsgActivity.this)) {
            // The token comes from shared preferences, and an empty string is sent if none is
            // stored; productId is fixed at 2.
            OkGo.<BaseResponse>post(ApiUrls.GET_MY_MSG_URL)
                    .tag(this)
                    .headers("token", SharedPrefs.getString2(this, "token", ""))
                    .params("productId", 2)
                    .execute(new MyMsgLoadCallback(MyMsgActivity.this));
        } else {
            adapter.setEmptyView(errorView);
        }
    }

    @OnClick({R.id.rl_back, R.id.rl_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right:
                clearMessages();
                break;
        }
    }

    /**
     * Posts the clear request with the stored token and no parameters, and sends it at once with
     * no confirmation; MyMsgClearCallback handles the reply.
     */
    private void clearMessages() {
        OkGo.<BaseResponse>post(ApiUrls.DEL_MSG_URL)
                .tag(this)
                .headers("token", SharedPrefs.getString2(this, "token", ""))
                .execute(new MyMsgClearCallback(MyMsgActivity.this));
    }

    @Override
    public void onClick(View view) {
        // Handles only the two inner buttons; reload repeats the same request as the first load.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.mReload_btn:
                loadMessages();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still running under this activity's tag.
        OkGo.getInstance().cancelTag(this);
    }
}

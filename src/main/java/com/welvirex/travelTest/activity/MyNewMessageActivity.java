/*
 * Lists the user's messages page by page in a pull-to-refresh list, and tells the server when a
 * message is read. onResume triggers the refresh layout, whose refresh and load-more listeners
 * lead to loadMessages with a page number. MyNewMessageListCallback receives that same page number
 * along with the reply. markRead posts one message id to "msg/go", and MyNewMessageDetailCallback
 * handles the answer.
 */
package com.welvirex.travelTest.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.welvirex.R;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.adapter.MyNewMessageAdapter;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.been.MyMsgNewBeen;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.utils.RequestBodies;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.RequestBody;

public class MyNewMessageActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private View noDataView;
    LinearLayout noNetLayout;//无网络提示界面
    /**
     * Page counter, starting at 1; this class itself never changes it.
     */
    int page = 1;

    /**
     * Every request asks for 10 messages per page.
     */
    private int pageSize = 10;
    MyNewMessageAdapter adapter;
    SmartRefreshLayout refreshLayout;

    List<MyMsgNewBeen.DataBean.ListBean> messageList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        // As a side effect of supplying the layout, the status bar is set to white before the
        // layout id is returned.
        StatusBarUtil.setStatusBarColorCompat(this, Color.parseColor("#FFFFFF"));
        return R.layout.activity_my_new_message;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // refreshLayout is assigned only in initRefresh, which initData calls, so initData must
        // have run before this line. autoRefresh(0) starts a refresh with no delay, which reaches
        // the refresh listener.
        refreshLayout.autoRefresh(0);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        findViewById(R.id.fresh_back).setOnClickListener(new MyNewMessageBackClickListener(this));
        recyclerView = (RecyclerView) findViewById(R.id.fresh_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares messageList, so filling that list changes the rows shown.
        adapter = new MyNewMessageAdapter(R.layout.message_new_items, messageList);
        recyclerView.setAdapter(adapter);
        noDataView = findViewById(R.id.refresh_nodata);
        adapter.setOnItemClickListener(new MyNewMessageItemClickListener(this));
        noNetLayout = findViewById(R.id.mNo_net_layout);
        findViewById(R.id.mReload_btn).setOnClickListener(new MyNewMessageScrollTopClickListener(this));
        initRefresh();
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


    /**
     * 提交消息 id
     *
     * @param message id
     */

    void markRead(String message) {
        String url = ApiUrls.baseUrl + "msg/go";
        RequestBody body = RequestBodies.idTextBody(message);
        HttpClient.getInstance().post(url, new MyNewMessageDetailCallback(this), body);
    }

    private void initRefresh() {
        refreshLayout = findViewById(R.id.refreshLayout);
        // Load-more is switched on, so reaching the end of the list triggers
        // MyNewMessageLoadMoreListener as well as pull-to-refresh.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new MyNewMessageRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new MyNewMessageLoadMoreListener(this));
    }

    void loadMessages(int page) {
        String url = ApiUrls.baseUrl + "msg/list";
        RequestBody body = RequestBodies.pagingBody(page, pageSize);
        // The same page number goes into the request body and into the callback, so the callback
        // knows which page a reply answers.
        HttpClient.getInstance().post(url, new MyNewMessageListCallback(this, page), body);
    }

    /**
     * Shows the no-data view only for an empty list and hides it otherwise.
     */
    void showEmptyState(List list) {
        if (list.size() != 0) {
            noDataView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * matches() needs the whole string to be digits, so "123" gives true and "12a" gives false.
     * The pattern is compiled again on every call.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }
}

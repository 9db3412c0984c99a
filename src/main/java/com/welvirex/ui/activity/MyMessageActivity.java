/*
 * Lists the user's messages with swipe-to-refresh and a list that loads more pages when it reaches
 * its end, fetching each page from the server. The adapter is built over the shared messages list.
 * The page-load, refresh and clear callbacks each receive this activity. A top-right action posts
 * an empty body to the message delete endpoint.
 */
package com.welvirex.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.adapter.MyMessageAdapter;
import com.welvirex.base.BaseActivity;
import com.welvirex.bean.MyMsgBean;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.utils.RequestBodies;
import com.welvirex.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

public class MyMessageActivity extends BaseActivity {


    MyMessageAdapter adapter;
    /**
     * Passed to the adapter's constructor, so this is the list object the adapter is built with.
     */
    List<MyMsgBean.DataBean> messages = new ArrayList<>();
    LoadMoreListView listView;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Page requested first; starts at 1.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);
        listView = findViewById(R.id.listview);
        swipeRefresh = findViewById(R.id.swip);
        adapter = new MyMessageAdapter(this, messages);

        TextView titleV = findViewById(R.id.base_view);
        titleV.setText("我的消息");

        listView.setAdapter(adapter);
        listView.setOnLoadMoreListener(new MyMessageLoadMoreListener(this));

        initSwipeRefresh();
        loadMessages(page);
    }

    public void initSwipeRefresh() {
        swipeRefresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        swipeRefresh.setOnRefreshListener(new MyMessageRefreshListener(this));
    }

    /**
     * The parameter shadows the page field; the callback is given the same page number that is
     * sent in the body.
     */
    void loadMessages(int page) {
        String url = AppConfig.BASE_URL + "app/userMsg/getMyMsg";
        HttpClient.getInstance().post(url, new MyMessageCallback(this,page), RequestBodies.pageSizeBody(page));
    }

    public void onBack(View view) {
        finish();
    }

    /**
     * Posts an empty body, so no message ids are chosen here; the result goes to a callback that
     * holds this activity.
     */
    public void onRight(View view) {
        String url = AppConfig.BASE_URL + "app/userMsg/delMsg";
        HttpClient.getInstance().post(url, new MyMessageClearCallback(this), RequestBodies.emptyBody());
    }
}

/*
 * Lists mall goods in a pull-to-refresh RecyclerView, with a notification marquee above them.
 * initData binds the views, registers the refresh and load-more listeners, and posts initTask to
 * the main handler. Each onResume resets paging to page 1. When online, it then requests account
 * info and the first goods page and folds any pending message into the marquee; offline, it shows
 * the no-network layout instead. page, loadingMore and orderType are package-visible state shared
 * with the refresh listeners and response callbacks.
 */
package com.welvirex.travelTest.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeView;
import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.adapter.EnergyDrillingMallActivityAdapter;
import com.welvirex.travelTest.adapter.MarqueeNotifyAdapter;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.been.MallBodyBeen;
import com.welvirex.travelTest.been.MarqueeViewBeen;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.RequestBodies;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.RequestBody;

public class EnergyDrillingMallActivity extends BaseActivity {
    private RecyclerView mRecyclerView;
    private ImageView backButton;
    EnergyDrillingMallActivityAdapter adapter;
    SmartRefreshLayout refreshLayout;
    private MarqueeView marqueeView;
    private MarqueeNotifyAdapter marqueeAdapter;
    private LinearLayout marqueeLayout;
    LinearLayout noNetLayout;
    private TextView noDataView;
    /**
     * One-based page number, reset to 1 on every resume.
     */
    int page = 1;//默认的page数目
    /**
     * Sent with every goods request. For example, page 2 asks for items 11–20.
     */
    private int pageSize = 10;// 每页个数
    /**
     * Sort order passed to "goods/index", "1" by default.
     */
    String orderType = "1";
    String statusType = "0";
    List<MallBodyBeen.DataBean.ListBean> goodsList = new ArrayList<>();
    /**
     * Load-more flag, cleared on every resume.
     */
    boolean loadingMore = false;
    /**
     * Main-thread handler for initTask. onDestroy removes its pending messages before setting it
     * to null.
     */
    Handler handler = new Handler();

    @Override
    public void clearResources() {

    }

    @Override
    public int getLayoutId() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.parseColor("#FFFFFF"));
        return R.layout.activity_energy_drilling_mall;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        backButton = (ImageView) findViewById(R.id.fresh_back);
        backButton.setOnClickListener(new MallBackClickListener(this));
        mRecyclerView = (RecyclerView) findViewById(R.id.recycleview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        noDataView = (TextView) findViewById(R.id.refresh_nodata);
        adapter = new EnergyDrillingMallActivityAdapter(this);
        mRecyclerView.setAdapter(adapter);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        marqueeLayout = (LinearLayout) findViewById(R.id.marline);

        initRefresh();

        noNetLayout = (LinearLayout) findViewById(R.id.mNo_net_layout);
        findViewById(R.id.mReload_btn).setOnClickListener(new MallRefreshClickListener(this));
        adapter.setOnExchangeListener(new MallItemClickListener(this)
        );//商品条目的点击事件

        initMarquee();
    }

    /**
     * The marquee flips only between onStart and onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        this.marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.marqueeView.stopFlipping();
    }

    private void initMarquee() {
        marqueeView = (MarqueeView) findViewById(R.id.marquee);
    }

    /**
     * A delay of 0 still defers initTask to a later pass of the message loop, so it runs after
     * initData has returned.
     */
    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new MallRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new MallLoadMoreListener(this));
        handler.postDelayed(initTask, 0);
    }

    /**
     * Field initializers run at construction, so initTask is already set when initRefresh posts
     * it.
     */
    Runnable initTask = new MallPollRunnable(this);

    @Override
    public boolean usesEventBus() {
        return false;
    }

    void onGoodsLoaded(List list) {
    }

    /**
     * The HashSet drops repeated messages by MarqueeViewBeen's equals/hashCode. marqueeList is
     * rebuilt from it, so display order follows set iteration, not arrival order.
     */
    private Set<MarqueeViewBeen> marqueeSet = new HashSet<>();
    private List<MarqueeViewBeen> marqueeList = new ArrayList<>();

    final void loadMarqueeData() {
        // lastMessage is consumed once and cleared to "" after parsing, so a later resume does
        // not add the same message again.
        String newMsg = LwgkApplication.lastMessage;
        // With no new message, the bar is hidden only when nothing has been collected yet. Earlier
        // items keep scrolling.
        if (newMsg == null || TextUtils.isEmpty(newMsg)) {
            //数据没有的时候隐藏掉标题栏
            if (marqueeSet.isEmpty()) {
                marqueeLayout.setVisibility(View.INVISIBLE);
                marqueeView.stopFlipping();
            }
            return;
        }
        MarqueeViewBeen libMarqueeItem = JsonStorageUtils.fromJson(newMsg, MarqueeViewBeen.class);
        LwgkApplication.lastMessage = "";
        // A message that fails to parse hides the bar and stops flipping, even if earlier items
        // exist in the set.
        if (libMarqueeItem == null) {
            // 收到一个空消息
            marqueeLayout.setVisibility(View.INVISIBLE);
            marqueeView.stopFlipping();
            return;
        }
        //把item增加到这个数据里面
        marqueeSet.add(libMarqueeItem);
        marqueeList.clear();
        Iterator<MarqueeViewBeen> iterator = marqueeSet.iterator();
        while (iterator.hasNext()) {
            MarqueeViewBeen next = iterator.next();
            marqueeList.add(next);
        }
        if(marqueeList.size()==0){
            marqueeLayout.setVisibility(View.INVISIBLE);
        }else{
            marqueeLayout.setVisibility(View.VISIBLE);
        }

        // Flipping is stopped before a new adapter is installed and is restarted afterwards.
        marqueeView.stopFlipping();
        marqueeAdapter = new MarqueeNotifyAdapter(this);
        marqueeAdapter.setData(marqueeList);
        marqueeView.setMarqueeFactory(marqueeAdapter);
        marqueeView.startFlipping();
    }

    /**
     * The requested page is handed to the callback so that the response knows which page it
     * answers. The orderType parameter shadows the field.
     */
    void loadGoods(int targetPage, String orderType) {
        String url = ApiUrls.baseUrl + "goods/index";
        RequestBody body = RequestBodies.allPagingBody(targetPage, pageSize, orderType);
        HttpClient.getInstance().post(url, new MallListResponseCallback(this, targetPage), body);
    }

    /**
     * Resetting page and loadingMore first ensures the reload replaces the list instead of
     * appending to it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        loadingMore = false;
        if (isNetworkAvailable()) {
            showLoading();
            loadAccountInfo();
            loadGoods(page,orderType);
            loadMarqueeData();
            noNetLayout.setVisibility(View.GONE);
        } else {
            ToastUtil.showLongToast(R.string.net_error);
            noNetLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts an empty body to "account/info"; MallHandResponseCallback handles the reply.
     */
    final void loadAccountInfo() {
        String url = ApiUrls.baseUrl + "account/info";
        RequestBody body = RequestBodies.emptyBody();
        HttpClient.getInstance().post(url, new MallHandResponseCallback(this), body);
    }

    @Override
    protected void onDestroy() {
        // Pending handler tasks are cleared before the handler reference is dropped.
        super.onDestroy();
        mRecyclerView = null;
        adapter = null;
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTheme() {

    }
}

/*
 * Shows the tracking details of one shipment. The shipment id comes from the "mData" extra, and
 * the "from" extra picks which back handler is used. A header inflated from its own layout holds
 * the product and order fields above the adapter's track list. onResume starts an immediate
 * refresh, the refresh listener calls loadDetails, and LogisticsDetailsCallback receives the
 * activity to fill the header and tracks.
 */
package com.welvirex.travelTest.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.adapter.AddressAdapter;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.been.LogisticsDetailsBeen;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.utils.RequestBodies;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class LogisticsDetailsActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private View noDataView;
    private View headerView;
    SmartRefreshLayout refreshLayout;
    AddressAdapter adapter;
    Context context;

    /**
     * Starts as "" but is replaced by the extra, which is null when "mData" is absent.
     */
    private String data="";
    private String from = null;

    int page = 1;
    ImageView iconImage;
    TextView titleView;
    TextView addressView;
    TextView nameView;
    TextView phoneView;
    TextView orderNumberView;
    TextView orderTimeView;
    TextView companyView;
    TextView carrierView;

    List<LogisticsDetailsBeen.DataBean.TracksBean> tracks = new ArrayList<>();

    @Override
    public int getLayoutId() {
        StatusBarUtil.setStatusBarColorCompat(this,Color.parseColor("#FFFFFF"));
        return R.layout.activity_logistics_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        context = this;
        Intent intent = getIntent();
        // finish only schedules the close, so the rest of initData still runs when there is no
        // intent.
        if(intent == null){
            finish();
        }else{
            data = intent.getStringExtra("mData");
            from = intent.getStringExtra("from");
        }

        // TextUtils.equals treats two nulls as equal, so a missing "from" gives a plain close,
        // "ab" gives the challenge handler, and any other value gives the mall handler.
        if(TextUtils.equals(from,null)){
            findViewById(R.id.fresh_back).setOnClickListener(new LogisticsDetailsFinishListener(this));
        }else if(TextUtils.equals(from,"ab")){
            findViewById(R.id.fresh_back).setOnClickListener(new LogisticsDetailsChallengeClickListener(this));
        }else{
            findViewById(R.id.fresh_back).setOnClickListener(new LogisticsDetailsMallClickListener(this));
        }
        noDataView = findViewById(R.id.refresh_nodata);
        this.recyclerView = (RecyclerView)findViewById(R.id.recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressAdapter(R.layout.address_adapter_items,tracks);


        // Inflating with a null parent means the header root's layout_ attributes from the XML are
        // not applied.
        headerView = LayoutInflater.from(this).inflate(R.layout.logistics_details_hand,null);
        // The header is added before the adapter is attached, so it sits above the first track.
        adapter.addHeaderView(headerView);

        recyclerView.setAdapter(adapter);
        // These views live in the header layout, so they are found through headerView, not through
        // the activity.
        iconImage = headerView.findViewById(R.id.icon_image);
        titleView = headerView.findViewById(R.id.title);
        addressView = headerView.findViewById(R.id.address);
        nameView = headerView.findViewById(R.id.name);
        phoneView = headerView.findViewById(R.id.phone);
        orderNumberView = headerView.findViewById(R.id.order_nunber);
        orderTimeView = headerView.findViewById(R.id.order_time);
        companyView = headerView.findViewById(R.id.order_compny);
        carrierView = headerView.findViewById(R.id.order_carryer);
        this.initRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes with no delay on every resume, so the details reload each time the screen
        // returns.
        refreshLayout.autoRefresh(0);
    }

    private void initRefresh() {
        refreshLayout = findViewById(R.id.refreshLayout);
        // Load-more is turned off, so the load-more listener is registered but not triggered by
        // scrolling.
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnRefreshListener(new LogisticsDetailsRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new LogisticsDetailsLoadMoreListener(this));

    }

    /**
     * The page argument is not part of the request; the body carries only the shipment id string.
     */
    void loadDetails(int page){
        String url = AppConfig.BASE_URL + "app/logistics/detail";
        RequestBody body = RequestBodies.idStringBody(data);
        HttpClient.getInstance().post(url,new LogisticsDetailsCallback(this),body);
    }



    /**
     * An empty list shows the no-data view and a non-empty one hides it; the list must not be
     * null.
     */
    void updateEmptyView(List list){
        if(list.size() != 0){
            noDataView.setVisibility(View.GONE);
        }else{
            noDataView.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void initView() {
    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public void initTheme() {

    }

    @Override
    public void clearResources() {

    }
}

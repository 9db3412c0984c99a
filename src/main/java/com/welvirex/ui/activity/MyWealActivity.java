/*
 * Shows the user's vouchers in a pull-to-refresh list with load-more turned off, refreshing each
 * time the screen resumes. onCreate binds the views and sets up an empty-state panel with an
 * exchange button and a hidden no-network panel. onResume triggers an automatic refresh whose
 * listener holds this activity. loadVouchers posts an empty body with a callback that also holds
 * it. The adapter is built over the shared vouchers list.
 */
package com.welvirex.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.adapter.VoucherListAdapter;
import com.welvirex.base.BaseActivity;
import com.welvirex.bean.WealTwoBean;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.utils.RequestBodies;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyWealActivity extends BaseActivity {

    private Button noDiamondButton;
    private ImageView noDiamondImage;
    LinearLayout noNetLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the status bar to white before the layout is inflated.
        StatusBarUtil.setStatusBarColorCompat(this, Color.parseColor("#FFFFFF"));
        this.setContentView(R.layout.activity_my_weal_test);

        listView = findViewById(R.id.listview);
        refreshLayout = findViewById(R.id.refreshLayout);
        // The vouchers field is initialized at construction, before onCreate runs, even though it
        // is declared lower in the class, so the adapter receives that list object here.
        adapter = new VoucherListAdapter(this, vouchers);
        noDataLayout = findViewById(R.id.no_data);// 空页面
        // Hidden here; onCreate itself never shows it.
        noDataLayout.setVisibility(View.GONE);
        ((TextView) noDataLayout.findViewById(R.id.no_diamond_text)).setText("还没有代金券，获得能量钻后可兑换代金券哦~");
        noDiamondImage = noDataLayout.findViewById(R.id.no_diamond_image);
        noDiamondImage.setBackgroundResource(R.mipmap.daijinquan);
        noDiamondButton = noDataLayout.findViewById(R.id.no_diamond_button);
        noDiamondButton.setText("去兑换");
        noDiamondButton.setOnClickListener(new MyWealMallClickListener(this));

        // Needs refreshLayout assigned above; both are bound before the adapter is attached.
        initRefreshLayout();
        listView.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyWealItemClickListener(this));

        noNetLayout = findViewById(R.id.mNo_net_layout);
        noNetLayout.setVisibility(View.GONE);
        findViewById(R.id.mReload_btn).setOnClickListener(new MyWealTopClickListener(this));
    }

    public void initRefreshLayout() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new MyWealRefreshListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts a refresh with no delay on every resume, including the first one after onCreate.
        // onCreate posts no request itself; this refresh runs the refresh listener each time the
        // user returns to the screen.
        refreshLayout.autoRefresh(0);
    }

    private ListView listView;
    List<WealTwoBean.DataBean.NormalVouchersBean> vouchers = new ArrayList<>();
    VoucherListAdapter adapter;
    SmartRefreshLayout refreshLayout;
    LinearLayout noDataLayout;

    /**
     * Posts an empty body to the voucher endpoint; no page is sent, which fits load-more being
     * disabled.
     */
    final void loadVouchers() {
        String url = AppConfig.BASE_URL + "app/voucher/myVouchers";
        HttpClient.getInstance().post(url, new MyWealCallback(this), RequestBodies.emptyBody());
    }

    public void onBack(View view) {
        finish();
    }
}

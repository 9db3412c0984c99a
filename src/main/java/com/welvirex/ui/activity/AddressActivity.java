/*
 * Shows the user's saved delivery addresses in a ListView fed by AddressListAdapter, reloading
 * them from the server in every onResume. Item actions from the adapter go to
 * AddressItemActionListener. Delete and set-default requests go through deleteOrSetDefault, whose
 * callback receives the item position. When a "data" extra is present, a confirm button and an
 * overlay are shown, and updateEmptyView disables that button while the list is empty.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.adapter.AddressListAdapter;
import com.welvirex.base.BaseActivity;
import com.welvirex.bean.AddressListBean;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.utils.NetworkUtils;
import com.welvirex.utils.RequestBodies;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 收货地址
 */
public class AddressActivity extends BaseActivity {
    ListView listview;
    RelativeLayout addText;
    private View noDataView;
    private TextView addressCerten;
    private LinearLayout zhe_dang;
    String uri;
    /**
     * Handed to the adapter in onCreate. deleteOrSetDefault reads items from it by position, so it
     * must match what the adapter shows.
     */
    List<AddressListBean.DataBean> list = new ArrayList<AddressListBean.DataBean>();

    String productname;
    String price;
    String zuanshi;
    String pay;
    String time = "";
    String resonance = "";
    String data;
    AddressListAdapter adapter;
    /**
     * Records which request deleteOrSetDefault last sent: true for set-default, false for delete.
     * It is set before the request goes out.
     */
    boolean isDefaultSet = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置状态栏颜色
        StatusBarUtil.setStatusBarColorCompat(this, getResources().getColor(R.color.white));
        setContentView(R.layout.activity_address);
        Intent pay_in = getIntent();
        pay = pay_in.getStringExtra("pay");
        listview = (ListView) findViewById(R.id.listview);
        addText = (RelativeLayout) findViewById(R.id.addText);
        noDataView = findViewById(R.id.nodata_view);
        addressCerten = (TextView) findViewById(R.id.address_certen);
        zhe_dang = (LinearLayout) findViewById(R.id.zhe_dang);
        adapter = new AddressListAdapter(this, list);
        listview.setAdapter(adapter);
        adapter.setOnAddressClickListener(new AddressItemActionListener(this));
        //添加收货地址
        addText.setOnClickListener(new AddressAddClickListener(this));
        Intent intent = getIntent();
        if (intent != null) {
            data = intent.getStringExtra("data");
            uri = intent.getStringExtra("uri");
            productname = intent.getStringExtra("productname");
            price = intent.getStringExtra("price");
            zuanshi = intent.getStringExtra("zuanshi");
            time = intent.getStringExtra("time");
            resonance = intent.getStringExtra("resonance");
            // Only a non-null "data" extra reveals the confirm button and overlay; otherwise they
            // keep the visibility defined in the layout.
            if (data != null) {
                addressCerten.setVisibility(View.VISIBLE);
                zhe_dang.setVisibility(View.VISIBLE);
            }
        } else {
            addressCerten.setVisibility(View.GONE);
            zhe_dang.setVisibility(View.GONE);
        }
        addressCerten.setOnClickListener(new AddressExchangeClickListener(this));
    }

    /**
     * Returns with a toast when offline, before any loading indicator is shown. position must be a
     * valid index into list, or list.get throws. The chosen item's id is the only request field,
     * and the position is passed on to AddressSelectCallback.
     */
    final void deleteOrSetDefault(int position, boolean isDefault) {
        if (!NetworkUtils.isNetworkAvailable(AddressActivity.this)) {
            showToastRes(R.string.net_error);
            return;
        }
        showLoading();
        AddressListBean.DataBean addressListBean = list.get(position);
        String url;
        if (isDefault) {
            url = AppConfig.BASE_URL + "app/address/defaultAddress";
            isDefaultSet = true;
        } else {
            url = AppConfig.BASE_URL + "app/address/del";
            isDefaultSet = false;
        }
        RequestBody addBody = RequestBodies.idStringBody(addressListBean.getId());
        HttpClient.getInstance().post(url, new AddressSelectCallback(AddressActivity.this, position), addBody);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list each time the screen returns to
        // the foreground, for example after an address was added on another screen.
        loadAddressList();
    }

    //刷新收货地址列表
    private void loadAddressList() {
        if (!NetworkUtils.isNetworkAvailable(AddressActivity.this)) {
            showToastRes(R.string.net_error);
            return;
        }
        showLoading();
        String url = AppConfig.BASE_URL + "app/address/list";
        RequestBody addBody = RequestBodies.emptyBody();
        HttpClient.getInstance().post(url, new AddressLoadCallback(AddressActivity.this), addBody);
    }

    public void onBack(View view) {
        finish();
    }

    /**
     * An empty list shows the no-data view and disables the confirm button; a non-empty list does
     * the reverse.
     */
    final void updateEmptyView(List addresses) {

        if (addresses.size() != 0) {
            //隐藏空数据页面
            noDataView.setVisibility(View.GONE);
            addressCerten.setEnabled(true);
        } else {
            noDataView.setVisibility(View.VISIBLE);
            addressCerten.setEnabled(false);
        }

    }

    /**
     * Per-item actions, each called with the item's index in list.
     */
    public interface AddressActionListener {
        void onEdit(int position);

        void onDelete(int position);

        void onSetDefault(int position);
    }
}

/*
 * Shows an exchanged product's image, name, time and reason, taken from Intent extras, and lets
 * the user confirm a delivery order. onResume redraws these values and reloads the address list
 * from "app/address/list" through AddressLoadCallback. submitOrder posts the "data" extra together
 * with addressId to "acts/goods/order" and lets ReceiveLogisticsCallback handle the reply.
 * addressId starts out null and is read only by submitOrder.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.NetworkUtils;
import com.welvirex.utils.RequestBodies;
import com.welvirex.constants.AppConfig;

import okhttp3.RequestBody;

/**
 * 兑换物流界面
 */
public class ExchangeLogisticActivity extends BaseActivity {
    private ImageView iconImage;
    private TextView titleView;
    private TextView reasonView;
    private TextView timeView;
    private TextView fixedButton;
    private TextView confirmButton;
    TextView nameView;
    TextView phoneView;
    TextView addressView;

    /**
     * Filled from the extras "uri", "productname", "time", "resonance" and "data" respectively.
     */
    String imageUri;
    String productName;
    String time;
    String reason;
    String data;
    String addressId;

    @Override
    public int getLayoutId() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.parseColor("#FFFFFF"));
        return R.layout.activity_exchange_logistic;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if(intent==null){
            finish();
        }else{
            data = intent.getStringExtra("data");
            imageUri = intent.getStringExtra("uri");
            productName = intent.getStringExtra("productname");
            time = intent.getStringExtra("time");
            reason = intent.getStringExtra("resonance");
        }
        findViewById(R.id.fresh_back).setOnClickListener(new ExchangeFinishListener(this));
        iconImage = (ImageView) findViewById(R.id.icon_image);
        titleView = (TextView) findViewById(R.id.title);
        reasonView = (TextView) findViewById(R.id.reson);
        timeView = (TextView) findViewById(R.id.have_time);
        fixedButton = (TextView) findViewById(R.id.fixed);

        nameView = (TextView) findViewById(R.id.name);
        phoneView = (TextView) findViewById(R.id.phone);
        addressView = (TextView) findViewById(R.id.address);

        confirmButton = (TextView) findViewById(R.id.confirm);
        fixedButton.setOnClickListener(new ExchangeAddressClickListener(this));
        confirmButton.setOnClickListener(new ExchangeConfirmDialogListener(this));
    }

    /**
     * The request body is built before the network check. Offline, the method only shows a toast
     * and shows no loading indicator.
     */
    final void submitOrder() {
        String api = ApiUrls.baseUrl + "acts/goods/order";
        RequestBody body = RequestBodies.idAddressBody(data,addressId);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtil.showLongToast(R.string.net_error);
            return;
        }
        showLoading();
        HttpClient.getInstance().post(api, new ReceiveLogisticsCallback(this), body);
    }

    /**
     * Builds its URL from AppConfig.BASE_URL, not ApiUrls.baseUrl.
     */
    private void loadAddress(){
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtil.showLongToast(R.string.net_error);
            return;
        }
        showLoading();
        String api = AppConfig.BASE_URL + "app/address/list";
        RequestBody body = RequestBodies.emptyBody();
        HttpClient.getInstance().post(api, new AddressLoadCallback(this), body);
    }

    /**
     * The image and texts are redrawn and addresses reloaded on every resume. Glide shows the
     * placeholder while loading and when loading fails.
     */
    @Override
    protected void onResume() {
        super.onResume();
        com.bumptech.glide.Glide.with(this).load(imageUri)
                .error(R.drawable.glfz_placeholder)
                .placeholder(R.drawable.glfz_placeholder)
                .into(iconImage);
        // Concatenating with "" turns a missing extra into the text "null".
        titleView.setText(productName + "");
        reasonView.setText(reason + "");
        timeView.setText(time + "");
        loadAddress();
    }

    @Override
    public void clearResources() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initTheme() {

    }

    @Override
    public boolean usesEventBus() {
        return false;
    }
}

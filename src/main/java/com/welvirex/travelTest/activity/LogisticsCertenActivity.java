/*
 * Confirms an exchange order for one goods item. initData reads the goods data, image uri, name,
 * price and diamond count from the intent and finds the views. The screen closes when no goods
 * data arrived. onResume fills in the product header and reloads the address list each time the
 * screen comes to the front. The confirm button goes through LogisticsCertenConfirmClickListener,
 * and submitOrder posts the goods data and remark to goods/order/add.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.common.glide.RoundedCornerTransformation;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.DensityUtils;
import com.welvirex.utils.NetworkUtils;
import com.welvirex.utils.RequestBodies;

import okhttp3.RequestBody;

public class LogisticsCertenActivity extends BaseActivity {
    TextView addressView;
    TextView nameView;
    TextView phoneView;
    private ImageView iconImage;
    private TextView fixedView;
    private TextView titleView;
    private TextView priceView;
    private TextView zuanshiView;
    private TextView zuanshiNumberView;
    private TextView confirmView;
    String uri;
    String productName;
    String price;
    String zuanshi;
    String goodsData;
    /**
     * Starts empty and is sent with the goods data when the order is submitted.
     */
    String remark = "";

    @Override
    public int getLayoutId() {
        StatusBarUtil.setStatusBarColorCompat(this,Color.parseColor("#FFFFFF"));
        return R.layout.activity_logistics_certen;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();

        if(intent != null){
            goodsData = intent.getStringExtra("data");
            uri = intent.getStringExtra("uri");
            productName = intent.getStringExtra("productname");

            price = intent.getStringExtra("price");
            zuanshi = intent.getStringExtra("zuanshi");
            // Without goods data there is nothing to order, so the screen closes. finish only
            // schedules the close, and the view setup below still runs.
            if(goodsData == null)
            finish();
        }else{
            finish();
        }



        // Each click listener is a separate class that receives this activity.
        findViewById(R.id.fresh_back).setOnClickListener(new LogisticsCertenFinishListener(this));
        iconImage = findViewById(R.id.icon_image);
        titleView = findViewById(R.id.title);
        priceView = findViewById(R.id.price);
        zuanshiView = findViewById(R.id.zuan_shi_numberi);
        addressView = findViewById(R.id.address);
        fixedView = findViewById(R.id.fixed);

        nameView = findViewById(R.id.name);
        phoneView = findViewById(R.id.phone);
        zuanshiNumberView = findViewById(R.id.zuanshi_number);
        confirmView = findViewById(R.id.confirm);

        // 地址编辑
        fixedView.setOnClickListener(new LogisticsCertenAddressClickListener(this));

        //确认兑换的
        confirmView.setOnClickListener(new LogisticsCertenConfirmClickListener(this));
    }

    /**
     * Package-private so the confirm listener can call it. The body is built first, but when
     * offline only a toast appears and the loading view is never shown.
     */
    final void submitOrder(){
        String url = ApiUrls.baseUrl + "goods/order/add";
        RequestBody body = RequestBodies.goodsAddressBody(goodsData,remark);
        if(!NetworkUtils.isNetworkAvailable(this)){
            ToastUtil.showLongToast(R.string.net_error);
            return;
        }
        showLoading();
        HttpClient.getInstance().post(url,new LogisticsCertenExchangeCallback(this),body);


    }

    @Override
    public void initView() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads the product image with 10dp rounded corners, and the same placeholder is shown
        // while it loads and if it fails.
        com.bumptech.glide.Glide.with(this).load(uri).asBitmap()
                .transform(new RoundedCornerTransformation(this, DensityUtils.dpToPx(this,10.0F)))
                .placeholder(R.drawable.glfz_placeholder)
                .error(R.drawable.glfz_placeholder)
                .into(iconImage);
        // Appending "" turns a missing extra into the text "null" instead of throwing.
        titleView.setText(productName+"");
        priceView.setText(price+"");
        zuanshiView.setText(zuanshi+"");
        zuanshiNumberView.setText(zuanshi+"");
        // Running this in onResume reloads the address on first display and again whenever the
        // user comes back, for example after editing an address.
        loadAddress();
    }

    private void loadAddress(){
        if(!NetworkUtils.isNetworkAvailable(this)){
            ToastUtil.showLongToast(R.string.net_error);
            return;
        }
        showLoading();

        // The address list uses AppConfig.BASE_URL, while the order request uses ApiUrls.baseUrl.
        String url = AppConfig.BASE_URL + "app/address/list";
        RequestBody body = RequestBodies.emptyBody();
        HttpClient.getInstance().post(url,new LogisticsCertenAddressCallback(this),body);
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

/*
 * Sells correction counts: on start it checks the saved token, sending the user to LoginActivity
 * when there is none, and otherwise requests the price list, whose reply CorrectOrderInfoCallback
 * handles. Two lists show account items and price items; plus and minus buttons and typing in a
 * price row change per-item counts in numberMap, and updatePayMoney recomputes the total shown in
 * tvNeedPayMoney. Paying posts the counts and the chosen pay type to the order endpoint, while
 * queryOrderStatus and confirmOrder post an order number to the Alipay and WeChat pay endpoints.
 * Network requests are tagged with the activity so onDestroy can cancel them, and it also empties
 * the Handler and clears the static instance.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.R;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.shenlun.adapter.OrderAdapter;
import com.welvirex.travelTest.shenlun.adapter.OrderPriceAdapter;
import com.welvirex.travelTest.shenlun.api.Urls;
import com.welvirex.travelTest.shenlun.base.BaseActivity;
import com.welvirex.travelTest.shenlun.bean.CorrectOrderBean;
import com.welvirex.ui.activity.LoginActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 批改次数购买页
 */
public class CorrectOrderActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.rv_order_price)
    RecyclerView rvOrderPrice;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.tv_act_title)
    TextView tvActTitle;
    @BindView(R.id.v_act_title)
    View vActTitle;
    @BindView(R.id.tv_need_pay_money)
    TextView tvNeedPayMoney;
    @BindView(R.id.iv_weixin_check)
    ImageView ivWeixinCheck;
    @BindView(R.id.iv_zhifubao_check)
    ImageView ivZhifubaoCheck;
    /**
     * Count assumed when a quantity box is empty before plus or minus is applied.
     */
    private int defaultCount;
    private double basePrice;
    private double totalPrice;
    private double discount;
    private double priceSum;

    private double reservedPrice;
    private int reservedIndex;
    private int reserved;
    private int reservedCount;
    /**
     * 支付类型 0  支付宝 ， 1  微信
     */
    private int payType = 0;
    private AppPreferences tokenStore;
    private String token;
    @SuppressLint("HandlerLeak")
    Handler handler = new CorrectOrderPayHandler(this);
    String tag;
    ArrayList<CorrectOrderBean.AccountItem> accountItems = new ArrayList<>();
    ArrayList<CorrectOrderBean.PriceItem> priceItems = new ArrayList<>();
    OrderAdapter orderAdapter;
    OrderPriceAdapter orderPriceAdapter;
    /**
     * Maps a price item's id to its chosen count; updatePayMoney only overwrites ids already
     * present, and submitOrder sends every entry.
     */
    Map<Integer, Integer> numberMap = new HashMap<>();
    CorrectOrderBean.Act act;
    IWXAPI wxApi;
    public final static int REQUEST_CODE = 110;
    /**
     * Static handle to the live screen, set in initListeners and cleared in onDestroy only while
     * it still points at this activity.
     */
    public static CorrectOrderActivity instance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_correct_order;
    }

    @Override
    public void initViews() {
        tvTitle.setText("批改次数");
    }

    @Override
    public void initListeners() {
        instance = this;

        wxApi = WXAPIFactory.createWXAPI(this, null);
        int type = getIntent().getIntExtra("type", -1);
        tag = getIntent().getStringExtra("tag");
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new OrderAdapter(accountItems);
        rvOrder.setAdapter(orderAdapter);
        rvOrderPrice.setLayoutManager(new LinearLayoutManager(this));
        orderPriceAdapter = new OrderPriceAdapter(priceItems);
        rvOrderPrice.setAdapter(orderPriceAdapter);
        orderPriceAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        orderPriceAdapter.setTextChangedListener((tag, editText) -> updatePayMoney(tag, editText));
        tokenStore = new AppPreferences(this);
        token = tokenStore.getToken();
        // Without a token the price request is never sent; the screen closes after starting the
        // login screen.
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        ((PostRequest) OkGo.post(Urls.PRICE_INDEX_URL))
                .tag(this)
                .headers("token", token)
                .execute(new CorrectOrderInfoCallback(this, type));
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_pigai_price_jia: {
                // The plus and minus buttons carry an Integer tag that is handed on to the count
                // watcher; the count box is looked up in the same row and is null when that row
                // has no bound view, in which case the click is ignored.
                int tag = (int) view.getTag();
                EditText editText = (EditText) orderPriceAdapter.getViewByPosition(rvOrderPrice, position, R.id.et_pigai_price_number);
                if (editText != null) {
                    increaseCount(tag, editText, defaultCount);
                }
                break;
            }
            case R.id.tv_pigai_price_jian: {
                int tag = (int) view.getTag();
                EditText editText = (EditText) orderPriceAdapter.getViewByPosition(rvOrderPrice, position, R.id.et_pigai_price_number);
                if (editText != null) {
                    decreaseCount(tag, editText, defaultCount);
                }
                break;
            }
        }
    }

    private void updatePayMoney(int tag, EditText editText) {
        // Only an id already in numberMap is updated: empty text stores 0, and text that is not an
        // integer leaves both the map and the displayed total unchanged.
        if (numberMap.containsKey(tag)) {
            String trim = editText.getText().toString().trim();
            if (!TextUtils.isEmpty(trim)) {
                try {
                    numberMap.put(tag, Integer.parseInt(trim));
                } catch (NumberFormatException e) {
                    return;
                }
            } else {
                numberMap.put(tag, 0);
            }
        }
        // The total is the sum of price times count over every price item, rounded half-up to two
        // decimals; e.g. price 9.9 with count 3 gives 29.700000000000003, shown as 29.7.
        double needPayMoney = 0;
        for (int i = 0; i < priceItems.size(); i++) {
            double price = priceItems.get(i).getPrice();
            double value = numberMap.get(priceItems.get(i).getId());
            needPayMoney += price * value;
        }
        BigDecimal bigDecimal = new BigDecimal(needPayMoney);
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        needPayMoney = bigDecimal.doubleValue();
        tvNeedPayMoney.setText(String.valueOf(needPayMoney));
    }

    @OnClick({R.id.rl_back, R.id.rl_weixin_pay, R.id.rl_zhifubao_pay, R.id.tv_act_title, R.id.tv_goto_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_weixin_pay:
                // 1 selects WeChat and 0 Alipay, as documented on payType; only the check icons
                // change until payment is submitted.
                payType = 1;
                ivWeixinCheck.setImageResource(R.drawable.iv_checked);
                ivZhifubaoCheck.setImageResource(R.drawable.iv_un_checked);
                break;
            case R.id.rl_zhifubao_pay:
                payType = 0;
                ivWeixinCheck.setImageResource(R.drawable.iv_un_checked);
                ivZhifubaoCheck.setImageResource(R.drawable.iv_checked);
                break;
            case R.id.tv_act_title:
                Intent intent = new Intent(this, ActActivity.class);
                intent.putExtra("url", act.getUrl());
                startActivity(intent);
                break;
            case R.id.tv_goto_pay:
                submitOrder(tvNeedPayMoney.getText().toString().trim());
                break;
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder(String trim) {
        StringBuilder numberSB = new StringBuilder();
        int totalCount = 0;
        // Builds an "id-count," entry for every map entry, zero counts included, in the HashMap's
        // iteration order; e.g. {5=2, 7=0} gives "5-2,7-0" once the trailing comma is cut, with
        // totalCount 2.
        for (Map.Entry<Integer, Integer> entry : numberMap.entrySet()) {
            Integer id = entry.getKey();
            Integer count = entry.getValue();
            numberSB.append(id).append("-").append(count).append(",");
            totalCount += count;
        }
        // Any order whose counts sum to zero is refused here; getting past this check means the
        // map had at least one entry, so cutting the trailing comma is well defined.
        if (totalCount == 0) {
            showToastById(R.string.please_fill_count);
            return;
        }
        String buyInfo = numberSB.toString();
        buyInfo = buyInfo.substring(0, buyInfo.length() - 1);
        // The token is read again rather than reused, so a login lost since start sends the user
        // to LoginActivity instead of posting.
        tokenStore = new AppPreferences(this);
        token = tokenStore.getToken();
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        ((PostRequest) OkGo.post(Urls.ADD_ORDER_URL)).tag(this)
                .headers("token", token)
                .params("externalNo", buyInfo)
                .params("payType", payType)
                .execute(new CorrectOrderSubmitCallback(this));
    }

    /**
     * Package-visible so other classes in this package can start the Alipay step with an order
     * number, using the token stored in the field.
     */
    final void queryOrderStatus(String orderNumber) {
        String url = Urls.ALI_PAY_URL;
        ((PostRequest) OkGo.post(url)).tag(this).headers("token", token).params("orderNumber", orderNumber).execute(new CorrectOrderAliPayCallback(this));
    }

    final void confirmOrder(String orderNo) {
        ((PostRequest) OkGo.post(Urls.WX_PAY_URL)).tag(this).headers("token", token).
                params("orderNumber", orderNo)
                .execute(new CorrectOrderWxPayCallback(this));
    }

    /**
     * True only when WeChat is installed and reports an API level of at least
     * PAY_SUPPORTED_SDK_INT; a fresh IWXAPI is registered with the given appid for the check.
     */
    final boolean isWeixinAvailable(String appid) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(appid);
        boolean isWXAppInstalled = api.isWXAppInstalled();
        if (isWXAppInstalled && api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
            return true;
        } else {
            return false;
        }
    }

    private void decreaseCount(int tag, EditText editText, int defaultCount) {
        int countInt;
        if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
            try {
                countInt = Integer.parseInt(editText.getText().toString().trim());
            } catch (NumberFormatException e) {
                return;
            }
        } else {
            countInt = defaultCount;
        }
        // Never goes below zero: "3" becomes 2, "0" stays 0, and a typed "-2" is reset to 0;
        // non-numeric text aborts without change.
        if (countInt > 0) {
            countInt -= 1;
        } else {
            countInt = 0;
        }
        watchCount(tag, editText, countInt);
    }

    private void increaseCount(int tag, EditText editText, int defaultCount) {
        int countInt;
        if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
            try {
                countInt = Integer.parseInt(editText.getText().toString().trim());
            } catch (NumberFormatException e) {
                return;
            }
        } else {
            countInt = defaultCount;
        }
        // No upper bound: "3" becomes 4, and an empty box becomes defaultCount plus one.
        countInt += 1;
        watchCount(tag, editText, countInt);
    }

    private void watchCount(int type, EditText editText, int countInt) {
        // The watcher is attached before setText so that this programmatic change reaches it.
        editText.addTextChangedListener(new PriceInputWatcher(this, type, editText));
        editText.setText(String.valueOf(countInt));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
        handler.removeCallbacksAndMessages(null);
        // Avoids clearing the reference if a newer instance has already replaced it.
        if (instance == this) {
            instance = null;
        }
    }

    public boolean isAlipayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Alipay counts as installed when some activity resolves the alipays scheme URI.
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }
}

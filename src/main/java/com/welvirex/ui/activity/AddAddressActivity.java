/*
 * Lets the user enter a consignee name, phone, region and street address, either blank or
 * prefilled from intent extras for editing, and posts it to the address endpoint. Province, city
 * and district names are read from a bundled JSON asset into three parallel nested lists that feed
 * a three-level option picker. mHandler receives progress messages, and the picker opens only
 * while isLoaded is true. On save, the comma-separated region text is split into province, city
 * and district, and either an update body or a new-address body is built.
 */
package com.welvirex.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.base.BaseActivity;
import com.welvirex.bean.JsonBean;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.travelTest.utils.JsonUtils;
import com.welvirex.utils.AssetReader;
import com.welvirex.utils.RequestBodies;
import com.welvirex.utils.ToastUtils;

import java.util.ArrayList;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 新建/修改收货地址
 */
public class AddAddressActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "AddAddressActivity";

    /**
     * Message codes posted to mHandler: onCreate posts the value 1, which equals MSG_INIT;
     * loadCityData posts MSG_DATA_READY once the lists are filled; parseJson posts MSG_PARSE_ERROR
     * when parsing throws.
     */
    private static final int MSG_INIT = 1;
    private static final int MSG_DATA_READY = 2;
    private static final int MSG_PARSE_ERROR = 3;

    private EditText nameView;
    private TextView saveView;
    private EditText phoneView;
    TextView shengView;
    private EditText addressView;
    private RelativeLayout layoutOne;
    private RelativeLayout areaLayout;

    private String addressId;
    /**
     * Read from the boolean "type" extra. When it is true, submitAddress builds the update body
     * carrying addressId instead of the new-address body.
     */
    private boolean isEdit = false;
    Thread thread;
    /**
     * The three picker lists are parallel. options2Items.get(i) holds the city names of province
     * i, and options3Items.get(i).get(c) holds the districts of city c in that province, so a
     * picker selection (i, c, a) indexes all three consistently.
     */
    ArrayList<JsonBean> options1Items = new ArrayList<>();//省
    ArrayList<ArrayList<String>> options2Items = new ArrayList<>();//城市
    ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();//区
    //省市区数据是否加载完成
    boolean isLoaded = false;

    /**
     * Receives the MSG_* codes above. onDestroy clears its queue.
     */
    private Handler mHandler = new AddAddressHandler(this);

    // 省份名称
    String sheng = "";
    // 城市名称
    String shi = "";
    // 区县名称
    String qu = "";
    //收货人姓名
    String name;
    //收货人手机号
    String phone;
    //收货人所在地区
    String pro;
    //收货人详细地址
    String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置状态栏颜色
        StatusBarUtil.setStatusBarColorCompat(this, getResources().getColor(R.color.white));
        setContentView(R.layout.activity_add_address);
        nameView = (EditText) findViewById(R.id.name_view);
        TextView newAddress = (TextView) findViewById(R.id.new_address);
        saveView = (TextView) findViewById(R.id.saveView);
        phoneView = (EditText) findViewById(R.id.phone_view);
        shengView = (TextView) findViewById(R.id.sheng_view);
        addressView = (EditText) findViewById(R.id.address_view);
        nameView = (EditText) findViewById(R.id.name_view);
        // TYPE_NULL keeps the soft keyboard from opening for the region field; the region is
        // chosen through the layout_one click instead.
        shengView.setInputType(InputType.TYPE_NULL);
        layoutOne = (RelativeLayout) findViewById(R.id.layout_one);
        layoutOne.setOnClickListener(this);
        saveView.setOnClickListener(this);
        Intent intent_In = getIntent();
        // A non-null name extra only switches the title and button text to edit mode. Whether the
        // request is an update is decided separately by the "type" extra.
        name = intent_In.getStringExtra("name");
        if (name != null) {
            newAddress.setText("修改地址");
            saveView.setText("保存");
        }
        phone = intent_In.getStringExtra("phone");
        pro = intent_In.getStringExtra("pro");
        address = intent_In.getStringExtra("address");
        isEdit = intent_In.getBooleanExtra("type", false);
        addressId = intent_In.getStringExtra("id");
        if (name != null) {
            nameView.setText(name);
        }
        if (phone != null) {
            phoneView.setText(phone);
        }
        // pro is the region text shown in shengView, and submitAddress later splits it on commas,
        // so a prefilled value is split the same way as a picked one.
        if (pro != null) {
            shengView.setText(pro);
        }
        if (address != null) {
            addressView.setText(address);
        }
        int type = 1;
        // Posts message 1, the MSG_INIT code, to the handler. The region lists themselves are
        // filled by loadCityData, which posts MSG_DATA_READY when done.
        mHandler.sendEmptyMessage(type);
        focusAndShowInput(this, nameView);
    }


    /**
     * 设置编辑框获取焦点和呼出键盘
     *
     * @param activity  当前界面
     * @param focusView 要获取焦点的控件
     */
    public static void focusAndShowInput(Activity activity, EditText focusView) {
        focusView.setFocusable(true);
        focusView.setFocusableInTouchMode(true);
        //获得焦点
        focusView.requestFocus();
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks the window to show the keyboard when it gains
        // focus, so the keyboard comes up with focusView already focused.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    // 隐藏键盘
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Both the focused view and its window token are checked because hideSoftInputFromWindow
        // needs a token; with nothing focused the call is skipped.
        if (inputMethodManager.isActive()) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_one:
                hideKeyboard();
                // isLoaded keeps the picker from opening on partly built lists while the region
                // data is still being prepared.
                if (isLoaded) {
                    showCityPicker();
                } else {
                    showToast("稍等，省市县数据正在解析");
                }
                break;
            case R.id.saveView:
                submitAddress();
                break;
        }
    }

    // 城市选择
    private void showCityPicker() {
        //条件选择器
        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new AddressPickerListener(this))
                .setTitleText("城市选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
        // The lists must stay index-aligned, as loadCityData builds them, or the second and third
        // columns show entries from the wrong province or city.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Reads and trims all four fields and stops at the first invalid one with a toast and focus on
     * that field. Each text is also compared with its placeholder prompt, so a field holding that
     * prompt counts as empty; the phone must be exactly 11 characters.
     */
    public void submitAddress() {
        name = nameView.getText().toString().trim();
        phone = phoneView.getText().toString().trim();
        pro = shengView.getText().toString().trim();
        address = addressView.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.equals("请输入您的姓名", name)) {
            ToastUtils.showToastMessage(this, "请输入您的名字");
            nameView.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(phone) || TextUtils.equals("请输入您的手机号", phone)) {
            ToastUtils.showToastMessage(this, "请输入您的手机号");
            phoneView.requestFocus();
            return;
        }
        if (phone.length() != 11) {
            showToast("您输入的手机号位数不正确！");
            phoneView.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(pro) || TextUtils.equals("请输入您的地区", pro)) {
            ToastUtils.showToastMessage(this, "请输入您的省市区信息");
            shengView.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(address) || TextUtils.equals("请输入您的详细地址", address)) {
            ToastUtils.showToastMessage(this, "请输入您的详细地址");
            addressView.requestFocus();
            return;
        }
        String url = AppConfig.BASE_URL + "app/address/add";
        // Java's split drops trailing empty strings: "A,B,C" fills sheng, shi and qu, while "A,B,"
        // gives two parts and fills only sheng and shi. Region text without a comma leaves all
        // three at their earlier values, which are "" on first use.
        if (pro.contains(",")) {
            String[] splits = pro.split(",");
            if (splits.length == 3) {
                sheng = splits[0];
                shi = splits[1];
                qu = splits[2];
            } else if (splits.length == 2) {
                sheng = splits[0];
                shi = splits[1];
            } else if (splits.length == 1) {
                sheng = splits[0];
            }
        }

        RequestBody addBody;
        // Only the body differs between the two cases; the update body also carries addressId.
        if (isEdit) {
            addBody = RequestBodies.updateAddressBody(name,phone,sheng,shi,qu,address,addressId + "");
        } else {
            addBody = RequestBodies.saveAddressBody(name,phone,sheng,shi,qu,address);
        }
        // The reply is handled asynchronously by AddAddressSaveCallback, which is given this
        // activity.
        HttpClient.getInstance().post(url, new AddAddressSaveCallback(AddAddressActivity.this), addBody);
    }

    public void onBack(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message and callback, so no queued MSG_* is handled
        // after the activity is destroyed.
        if (mHandler != null) {
            //删除所有的Callback和Message
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Builds the picker lists from assets/province.json. For each province it adds the city names
     * and, for each city, that city's district names. A city with a null or empty area list gets a
     * single "" entry, so every city still has one third-level row. For example, a province with
     * city X (areas a, b) and city Y (no areas) adds [X, Y] to options2Items and [[a, b], [""]] to
     * options3Items.
     */
    final void loadCityData() {
        String JsonData = new AssetReader().readAsset(AddAddressActivity.this, "province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseJson(JsonData);//转成实体
        //添加省份数据
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果该城市没有区县数据，则添加空字符串
                if (jsonBean.get(i).getCityList().get(c).getArea() == null || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    city_AreaList.add("");
                } else {
                    city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }

                province_AreaList.add(city_AreaList);
            }
            options2Items.add(cityList);
            options3Items.add(province_AreaList);
        }
        mHandler.sendEmptyMessage(MSG_DATA_READY);
    }

    // 解析Json数据
    public ArrayList<JsonBean> parseJson(String jsonData) {
        ArrayList<JsonBean> provinceList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsonData);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject provincJsonObject = jsonArray.optJSONObject(i);
                String provinceJsonStr = provincJsonObject.toString();
                JsonBean jsonBean = JsonUtils.fromJson(provinceJsonStr, JsonBean.class);
                provinceList.add(jsonBean);
            }
        } catch (Exception e) {
            mHandler.sendEmptyMessage(MSG_PARSE_ERROR);
        }
        return provinceList;
    }
}

/*
 * Lets the user pick professional question banks. Banks already added show in a vertical list, and
 * banks not added show in a two-column grid. initView posts to rules/get and gives the reply to
 * ItemBankLoadCallback. The save button sends the ids of the added banks, joined by commas, to
 * rules/set through ItemBankSaveCallback. Item taps are handled by listener classes that receive
 * this activity.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baijiahulian.common.cache.sp.SharePreferenceUtil;
import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.adapter.AddedRecyclerViewAdapter;
import com.welvirex.travelTest.adapter.NotAddedRecyclerViewAdapter;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.data.bean.ItemBankBean;
import com.welvirex.travelTest.utils.ActivityStack;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.travelTest.weight.CustomGridLayoutManager;
import com.welvirex.travelTest.weight.CustomLinearLayoutManager;
import com.welvirex.ui.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class ItemBankActivity extends BaseActivity {
    @BindView(R.id.mItemBank_back_img)
    ImageView mItemBankBackImg;
    @BindView(R.id.mAdded_Text)
    TextView mAddedText;
    @BindView(R.id.mItem_Text)
    TextView mItemText;
    @BindView(R.id.mitem_View)
    View mitemView;
    @BindView(R.id.mNot_added_Text)
    TextView mNotAddedText;
    @BindView(R.id.mAdded_btn)
    Button mAddedBtn;
    @BindView(R.id.mAdded_RecyclerView)
    RecyclerView mAddedRecyclerView;
    @BindView(R.id.mNotAdded_RecyclerView)
    RecyclerView mNotAddedRecyclerView;
    /**
     * Both adapters are built over the field lists, so those lists are the data the two
     * RecyclerViews show.
     */
    NotAddedRecyclerViewAdapter notAddedAdapter;
    AddedRecyclerViewAdapter addedAdapter;
    List<ItemBankBean.DataBean.NoneBean> notAddedList = new ArrayList<>();
    List<ItemBankBean.DataBean.HasBean> addedList = new ArrayList<>();
    SharePreferenceUtil sharePreferenceUtil;
    com.google.gson.Gson gson = new com.google.gson.Gson();


    @Override
    public int getLayoutId() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.parseColor("#FFFFFF"));
        return R.layout.activity_item_bank;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        sharePreferenceUtil = new SharePreferenceUtil(this);

        // The not-added banks are laid out two per row.
        CustomGridLayoutManager manager = new CustomGridLayoutManager(this, 2);
        // Scrolling is turned off on both layout managers.
        manager.setScrollEnabled(false);
        mNotAddedRecyclerView.setLayoutManager(manager);
        CustomLinearLayoutManager addedManager = new CustomLinearLayoutManager(this);
        addedManager.setScrollEnabled(false);
        addedManager.setOrientation(OrientationHelper.VERTICAL);
        mAddedRecyclerView.setLayoutManager(addedManager);

        notAddedAdapter = new NotAddedRecyclerViewAdapter(R.layout.not_added_item, notAddedList);
        mNotAddedRecyclerView.setAdapter(notAddedAdapter);

        addedAdapter = new AddedRecyclerViewAdapter(R.layout.added_item, addedList);
        mAddedRecyclerView.setAdapter(addedAdapter);



        // Must come after both adapters are created, because bindListeners calls methods on each
        // of them.
        bindListeners();

    }

    private void bindListeners() {
        // 已经获得的题库item点击事件

        addedAdapter.setOnItemChildClickListener(new ItemBankItemChildClickListener(ItemBankActivity.this));

        // Added banks react to taps on child views inside a row, while not-added banks react to a
        // tap anywhere on the item.
        notAddedAdapter.setOnItemClickListener(new ItemBankItemClickListener(ItemBankActivity.this));
    }

    //获取专业题库
    @Override
    public void initView() {

            // When offline only a toast appears and no request is made, so both lists stay empty.
            if(isNetworkAvailable()){
                // rules/get is sent with an empty form body.
                FormBody build = new FormBody.Builder().build();
                String URL = ApiUrls.baseUrl + "rules/get";
                showLoading();
                HttpClient.getInstance().post(URL, new ItemBankLoadCallback(ItemBankActivity.this), build);
            }else{
                Toast.makeText(this,R.string.net_error,Toast.LENGTH_SHORT).show();
            }


    }

    @OnClick({R.id.mItemBank_back_img, R.id.mAdded_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mItemBank_back_img://返回
                // With nothing added, back opens HomeActivity at tab LwgkApplication.currentTab. Otherwise
                // this screen just closes.
                if ( addedList.size()==0) {
                    Intent intent = new Intent(ItemBankActivity.this, HomeActivity.class);
                    intent.putExtra("index", LwgkApplication.currentTab);
                    startActivity(intent);
                }
                // Runs in both cases, so this screen always closes, whether or not HomeActivity
                // was opened.
                ActivityStack.finishActivity(ItemBankActivity.this);

                break;
            case R.id.mAdded_btn://用户选择的专业请求接口
                String URL = ApiUrls.baseUrl+"rules/set";
                // Joins the ids with commas. For ids 3, 7 and 12 the loop builds "3,7,12,", and
                // the trailing comma is removed further down.
                StringBuffer sbgz = new StringBuffer();
                for (int i = 0; i < addedList.size(); i++) {
                    sbgz.append(addedList.get(i).getId());
                    sbgz.append(",");
                }
                // With no added banks the buffer stays empty, so nothing is sent and no message is
                // shown.
                if (sbgz.length()<1){
                    break;
                }
                sbgz.deleteCharAt(sbgz.length() - 1);

                FormBody body = new FormBody.Builder()
                        .add("rules", sbgz.toString())
                        .build();


                // The network check happens only after the body is built; when offline the body is
                // discarded and a toast is shown.
                if(isNetworkAvailable()){
                    HttpClient.getInstance().post(URL, new ItemBankSaveCallback(ItemBankActivity.this), body);
                }else{
                    Toast.makeText(this,R.string.net_error,Toast.LENGTH_SHORT).show();
                }



                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Unlike the back image, this path always opens HomeActivity, and always at tab index 0
        // rather than LwgkApplication.currentTab.
        super.onBackPressed();
        Intent intent = new Intent(ItemBankActivity.this, HomeActivity.class);
        intent.putExtra("index", 0);
        startActivity(intent);
        ActivityStack.finishActivity(ItemBankActivity.this);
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

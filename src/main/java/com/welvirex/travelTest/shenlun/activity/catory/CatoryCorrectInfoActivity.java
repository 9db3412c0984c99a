/*
 * Shows the correction results for a category question as tabs in a ViewPager, with one
 * CorrectInfoFragment per result item. The item comes either from the launching intent's "data"
 * extra or, when that is absent, from a request by the "id" extra; onStart chooses the path each
 * time the screen starts. When another screen posts the "videoPaySuccess" event, the activity
 * posts the video id, keeps the returned video info and rebuilds the pager so each item's video
 * carries the new deadline, price and buy values. It shares the static
 * LwgkApplication.videoPayState with other screens, setting it in onEvent and resetting it in
 * onResume and onDestroy.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.bean.VideoBean;
import com.welvirex.bean.VideoInfoBean;
import com.welvirex.network.HttpClient;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.been.AnasycVideoListShenlunInfo;
import com.welvirex.travelTest.shenlun.adapter.CorrectInfoFragmentAdapter;
import com.welvirex.travelTest.shenlun.api.ApiUrls;
import com.welvirex.travelTest.shenlun.base.BaseActivity;
import com.welvirex.travelTest.shenlun.bean.CatoryCorrectInfo;
import com.welvirex.travelTest.shenlun.fragment.CorrectInfoFragment;
import com.welvirex.travelTest.shenlun.utils.DialogUtils;
import com.welvirex.travelTest.shenlun.utils.LogUtils;
import com.welvirex.travelTest.shenlun.utils.ShareHelper;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.lzy.okgo.OkGo;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;

public class CatoryCorrectInfoActivity extends BaseActivity implements ResponseCallback {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp_correct)
    ViewPager vpCorrect;
    @BindView(R.id.btn_share)
    Button butShare;
    private AppPreferences userSession;
    /**
     * Both ids default to -1 when the intent lacks them; itemId is sent in the detail request and
     * passed on as "correctneedId".
     */
    private int itemId;
    private String token;
    //对应需求name
    private String title;
    //对应需求的id
    private int correctId;
    private List<Fragment> fragments;
    /**
     * Items shown in the pager; onStart rebuilds this list from item.
     */
    private List<CatoryCorrectInfo.CatoryCorrectItem> items = new ArrayList<>();
    private CatoryCorrectInfo.CatoryCorrectItem item;
    private List<AnasycVideoListShenlunInfo.DataBean.MaterialsBean> materials;
    // 申论视频列表拿过来的
    private boolean fromVideoList = false;
    /**
     * Stays null until a video info request succeeds; once it is set, every later setupPager call
     * copies its deadline, price and buy values into the items.
     */
    private VideoInfoBean videoInfo;
    ShareHelper shareHelper;
    /**
     * Read only by setupShare, which does nothing while it is null.
     */
    CatoryCorrectInfo.Share share;

    @Override
    public int getLayoutId() {
        return R.layout.activity_correct_info;
    }

    @Override
    public void initViews() {
        userSession = new AppPreferences(this);
        token = userSession.getToken();
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        itemId = getIntent().getIntExtra("id", -1);
        correctId = getIntent().getIntExtra("correctId", -1);
        item = (CatoryCorrectInfo.CatoryCorrectItem) getIntent().getSerializableExtra("data");
        fromVideoList = getIntent().getBooleanExtra("isFromVideoList", false);
        if (fromVideoList) {
            butShare.setVisibility(View.GONE);
            tablayout.setVisibility(View.GONE);
        } else {
            butShare.setVisibility(View.VISIBLE);
            tablayout.setVisibility(View.VISIBLE);
        }
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Values other than 2 are reset to 0, e.g. a 1 set by onEvent becomes 0 on the next
        // resume, while a 2 is kept.
        if (LwgkApplication.videoPayState != 2) {
            LwgkApplication.videoPayState = 0;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so returning to this screen repeats the request
        // or rebuilds the pager; items is cleared first so the single item is not added twice.
        if (item == null) {
            requestDetail();
        } else {
            items.clear();
            items.add(item);
            setupPager(items);
        }
        materials = (List<AnasycVideoListShenlunInfo.DataBean.MaterialsBean>) getIntent().getExtras().getSerializable("ziliaoData");
        LogUtils.log("ziliaodata", materials + "");
    }

    @Override
    public void loadData() {

    }

    private void requestDetail() {
        // Tagged with this activity so onDestroy can cancel it while it is still pending.
        OkGo.<BaseResponse<CatoryCorrectInfo>>post(ApiUrls.CATEGORY_CORRECT_INFO_URL)
                .tag(this)
                .headers("token", userSession.getToken())
                .params("id", itemId)
                .execute(new DetailResponseCallback(this));
    }

    private void submitVideoId() {
        // Reads the video id from item, so this needs the activity to have been opened with a
        // "data" extra; the reply comes back to onSuccess or onError because this activity is the
        // ResponseCallback.
        FormBody formBody = new FormBody.Builder()
                .add("id", String.valueOf(item.getDetail().getVideo().getId()))
                .build();
        HttpClient.getInstance().post(com.welvirex.network.ApiUrls.baseUrl + "vedio/info", this, formBody);
    }

    @Override
    public void onSuccess(String result) {
        // 拉去视频成功
        videoInfo = JsonStorageUtils.fromJson(result, VideoInfoBean.class);
        // Only a result code of "200" rebuilds the pager; other codes, and failures reported to
        // the empty onError, leave the current tabs unchanged.
        if (videoInfo.getResultCode().equals("200")) {
            setupPager(items);
        }
    }

    @Override
    public void onError(String result, int resultCode) {

    }

    void setupPager(List<CatoryCorrectInfo.CatoryCorrectItem> list) {
        // Each call builds new fragments and a new adapter, replacing the pager's previous
        // content; titles are indexed like the list, so a single item yields one tab with that
        // item's title.
        String[] titles = new String[list.size()];
        fragments = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            titles[i] = list.get(i).getTitle();
            // Writes the purchase details into the item objects themselves, so the values stay on
            // the items after the rebuild.
            if (videoInfo != null) {
                // 拉去视频成功后
                VideoBean bean = videoInfo.getData();
                list.get(i).getDetail().getVideo().setDeadLine(bean.getDeadLine());
                list.get(i).getDetail().getVideo().setPrice(bean.getPrice());
                list.get(i).getDetail().getVideo().setBuy(bean.getBuy());
            }
            CorrectInfoFragment fragment = new CorrectInfoFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", list.get(i));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        CorrectInfoFragmentAdapter adapter = new CorrectInfoFragmentAdapter(fragments, titles, getSupportFragmentManager());
        vpCorrect.setAdapter(adapter);
        tablayout.setupWithViewPager(vpCorrect);
    }

    @OnClick({R.id.btn_material, R.id.rl_back, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.btn_material:
                // Passes correctId on as "id" and itemId as "correctneedId", along with the title,
                // the materials list and the current item, so the materials screen can refer back
                // to this correction.
                Intent intentMaterial = new Intent(CatoryCorrectInfoActivity.this, CatoryDetailsActivity.class);
                intentMaterial.putExtra("id", correctId);
                intentMaterial.putExtra("name", title);
                intentMaterial.putExtra("isfromcorrectinfo", true);
                intentMaterial.putExtra("correctneedId", itemId);
                intentMaterial.putExtra("isFromVideoList", fromVideoList);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ziliaoData", (Serializable) materials);
                intentMaterial.putExtras(bundle);
                intentMaterial.putExtra("data", item);
                startActivity(intentMaterial);
                break;
            case R.id.btn_share:
                setupShare();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // With an item from the intent the screen closes at once and turns off
        // CatoryAnswerActivity's progress saving; otherwise the user first sees a dialog saying
        // the result can be found in the correction records.
        if (item != null) {
            CatoryAnswerActivity.saveProgressEnabled = false;
            finish();
        } else {
            DialogUtils.showDialog(this, "提示", "返回后批改结果请在“批改记录”中查看", "留在此页", "返回", false, new BackPressDialogListener(this));
        }

    }

    HashMap shareParams;
    private void setupShare() {
        if (share == null) {
            return;
        }
        shareHelper = new ShareHelper(CatoryCorrectInfoActivity.this);
        shareHelper.show();
        // The map keys, including "descc", are used as they stand; the local title hides the
        // activity's title field.
        shareParams = new HashMap();
        String desc = share.getDesc();
        String icon = share.getIcon();
        String title = share.getTitle();
        String url = share.getUrl();
        shareParams.put("url", url);
        shareParams.put("title", title);
        shareParams.put("descc", desc);
        shareParams.put("img", icon);
        shareHelper.setOnShareListener(new ShareCallbackListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the setup: resets the shared pay state, cancels requests tagged with this
        // activity and unregisters from EventBus, pairing with the register call in initViews.
        LwgkApplication.videoPayState = 0;
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(String string) {
        // Any String posted on the default bus reaches this method; only "videoPaySuccess"
        // triggers the video info request.
        if (TextUtils.equals(string, "videoPaySuccess")) {
            LwgkApplication.videoPayState = 1;
            submitVideoId();
        }
    }

    UMShareListener shareListener = new UmengShareListener(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so it can complete a share started from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}

/*
 * Shows an exam's correction result, or a question introduction when opened from a video list.
 * initListeners chooses the path from the "isFromVideoList" extra and network availability, then
 * starts loadResult or loadIntro, or shows the reload layout. The activity is registered with
 * EventBus for its lifetime. A "支付了" event sets the shared LwgkApplication.paymentState to 1 and
 * re-runs initListeners. The need-correct and see-material buttons build intents from
 * videoListInfo. The share callbacks first check that the target app is installed and that the
 * share fields are filled. onActivityResult forwards results to UMShareAPI.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.been.AnasycVideoListShenlunInfo;
import com.welvirex.travelTest.shenlun.adapter.CorrectInfoFragmentAdapter;
import com.welvirex.travelTest.shenlun.api.ApiUrls;
import com.welvirex.travelTest.shenlun.base.BaseActivity;
import com.welvirex.travelTest.shenlun.bean.CatoryCorrectInfo;
import com.welvirex.travelTest.shenlun.bean.ExamResult;
import com.welvirex.travelTest.shenlun.utils.NetworkUtils;
import com.welvirex.travelTest.utils.QqUtil;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.session.AppPreferences;
import com.welvirex.ui.activity.LoginActivity;
import com.welvirex.utils.ShareBottomDialog;
import com.welvirex.utils.ToastUtils;
import com.welvirex.widget.MyButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

public class ExamResultActivity extends BaseActivity implements ShareBottomDialog.ShareActionListener {

    int paperId;
    /**
     * Read from the "tag" extra with default -1. A value of -1 or 1 changes what the buttons show
     * and what see_mater passes on.
     */
    int tag;
    private String title;
    private AppPreferences session;
    private String userToken;
    private boolean fromVideoList;
    /**
     * While this is null, both click handlers that need it show a "try again later" toast instead
     * of navigating.
     */
    AnasycVideoListShenlunInfo videoListInfo;
    TextView noDiamondText;
    LinearLayout noDataLayout;
    private View noNetLayout;
    /**
     * This is added to the see_mater bundle only when it is non-null.
     */
    CatoryCorrectInfo.CatoryCorrectItem correctItem;
    @BindView(R.id.base_view)
    TextView tvTitle;
    @BindView(R.id.need_correct)
    TextView mNeedCorrect;
    @BindView(R.id.see_mater)
    MyButton mSeeMater;
    int currentTab = 0;

    CorrectInfoFragmentAdapter fragmentAdapter;
    List<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.vp_correct)
    ViewPager vpCorrect;

    @BindView(R.id.tablayout)
    TabLayout tablayout;

    /**
     * If any of these three is null, every share callback shows a loading toast instead of
     * sharing.
     */
    String shareTitle;
    String shareUrl;
    String shareDesc;
    ShareBottomDialog shareHelper;
    List<ExamResult.ExamResultItem> resultItems;

    @Override
    public int getLayoutId() {
        return R.layout.activity_catory_result;
    }

    @Override
    public void initViews() {
        // This pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        fromVideoList = getIntent().getBooleanExtra("isFromVideoList", false);
        paperId = getIntent().getIntExtra("id", -1);
        tag = getIntent().getIntExtra("tag", -1);
        title = getIntent().getStringExtra("title");
        noDataLayout = (LinearLayout) findViewById(R.id.no_data);
        findViewById(R.id.back_btn).setOnClickListener(new ExamResultFeedbackClick(this));

        noNetLayout = findViewById(R.id.mNo_net_layout);
        findViewById(R.id.mReload_btn).setOnClickListener(new ExamResultReloadClick(this));

        findViewById(R.id.imgShare).setOnClickListener(new ExamResultShareClick(this));

        noDiamondText = (TextView) findViewById(R.id.no_diamond_text);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any payment state except 2 is reset to 0 each time the activity resumes.
        if (LwgkApplication.paymentState != 2) {
            LwgkApplication.paymentState = 0;
        }

    }

    @Subscribe
    public void onEvent(String event) {
        // TextUtils.equals handles a null event without throwing.
        if (TextUtils.equals(event, "支付了")) {
            LwgkApplication.paymentState = 1;
            initListeners();
        }

    }

    @Override
    public void initListeners() {
        // On the video-list path, a tag of -1 shows need_correct and a tag of 1 hides it. Any
        // other value leaves it as it was.
        if (fromVideoList) {
            if (tag == -1) {
                mNeedCorrect.setVisibility(View.VISIBLE);
            } else if (tag == 1) {
                mNeedCorrect.setVisibility(View.GONE);
            }
            mSeeMater.setVisibility(View.VISIBLE);
            if (NetworkUtils.isNetworkAvailable(this)) {
                noNetLayout.setVisibility(View.GONE);
                loadIntro();
            } else {
                noNetLayout.setVisibility(View.VISIBLE);
                tvTitle.setText("搜索失败");
                mNeedCorrect.setVisibility(View.GONE);
            }
        } else {
            tvTitle.setText(title);
            // The token must be read here, before loadResult sends it as a header.
            session = new AppPreferences(this);
            userToken = session.getToken();

            if (NetworkUtils.isNetworkAvailable(this)) {
                loadResult();
                noNetLayout.setVisibility(View.GONE);
            } else {
                noNetLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * The request is tagged with this activity, so onDestroy's cancelTag aborts it. It posts the
     * paper id, and ExamResultDataCallback handles the response.
     */
    private void loadResult() {
        showLoading();
        PostRequest request = OkGo.post(ApiUrls.EXAM_ANSWER_URL)
                .tag(this)
                .headers("token", userToken)
                .params("id", paperId);
        request.execute(new ExamResultDataCallback(this));
    }


    /**
     * This goes through HttpClient, not OkGo. The id is sent as a string form field to the
     * "question/intro" path under BASE_URL.
     */
    private void loadIntro() {
        showLoading();
        String url = com.welvirex.network.ApiUrls.BASE_URL + "question/intro";
        FormBody requetBoady = new FormBody.Builder()
                .add("id", paperId + "")
                .build();

        HttpClient.getInstance().post(url, new ExamResultSearchCallback(this), requetBoady);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unlike onResume, this resets the state to 0 even when it is 2.
        LwgkApplication.paymentState = 0;
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.need_correct, R.id.see_mater, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The steps run in order: network first, then a non-empty token (otherwise
            // LoginActivity opens), then loaded videoListInfo. The first material's id is read, so
            // the materials list must not be empty.
            case R.id.need_correct:
                if (NetworkUtils.isNetworkAvailable(this)) {
                    session = new AppPreferences(this);
                    userToken = session.getToken();
                    if (TextUtils.isEmpty(userToken)) {
                        startActivity(new Intent(ExamResultActivity.this, LoginActivity.class));
                    } else {
                        if (videoListInfo == null) {
                            ToastUtil.showShortToast("请稍后再试.....");
                        } else {
                            Intent intent = new Intent(this, ExamAnswerActivity.class);
                            intent.putExtra("id", videoListInfo.getData().getQId());
                            intent.putExtra("isFromVideoList", true);
                            intent.putExtra("title", videoListInfo.getData().getTitle());
                            intent.putExtra("correctId", videoListInfo.getData().getMaterials().get(0).getId());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("allData", videoListInfo);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                } else {
                    ToastUtil.showShortToast("请检查网络");
                }

                break;
            case R.id.rl_back:
                finish();
                break;
            // This branch checks videoListInfo before the network, the reverse of need_correct's
            // order. A tag of -1 passes the whole info as "allData". A tag of 1 passes only the
            // materials list plus the current title text.
            case R.id.see_mater:
                if (videoListInfo == null) {
                    ToastUtil.showShortToast("请稍后再试.....");
                } else {
                    if (NetworkUtils.isNetworkAvailable(this)) {
                        Intent intent = new Intent(this, ExamDetailsActivity.class);
                        intent.putExtra("isFromVideoList", true);
                        Bundle bundle = new Bundle();

                        if (tag == -1) {
                            bundle.putSerializable("allData", videoListInfo);
                        } else if (tag == 1) {
                            intent.putExtra("isfromcorrectinfo", true);
                            intent.putExtra("name", tvTitle.getText().toString());
                            bundle.putSerializable("ziliaoData", (Serializable) videoListInfo.getData().getMaterials());

                        }
                        if (correctItem != null) {
                            bundle.putSerializable("data", correctItem);
                        }
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        ToastUtil.showShortToast("请检查网络");
                    }

                }
                break;
        }
    }

    private UMShareListener shareListener = new ExamResultShareListener(this);

    @Override
    public void onWeixinSelected() {
        // WeChat sharing needs WeChat to be installed and all three share fields to be loaded.
        boolean isInstall = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN);
        if (isInstall) {
            if (shareTitle == null || shareUrl == null || shareDesc == null) {

                ToastUtils.showToastText("您的网速不给力，示例学习app正在拼命加载分享信息……");
            } else {
                ShareBottomDialog.shareWebPage(this, shareTitle, shareUrl, shareDesc, SHARE_MEDIA.WEIXIN, shareListener);
            }
        } else {
            ToastUtils.showToastText("请先安装微信再进行分享");
        }

    }

    @Override
    public void onWeiboSelected() {
        boolean isInstall = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.SINA);
        if (isInstall) {
            if (shareTitle == null || shareUrl == null || shareDesc == null) {

                ToastUtils.showToastText("您的网速不给力，示例学习app正在拼命加载分享信息……");
            } else {
                // The key "descc" is used exactly as spelled, both here and in the QQ and Qzone
                // maps.
                Map<String, Object> map = new HashMap<>();
                map.put("title", shareTitle);
                map.put("url", shareUrl);
                map.put("descc", shareDesc);
                ShareBottomDialog.shareWebWithDefaultThumb(this, map, SHARE_MEDIA.SINA, shareListener);
            }
        } else {
            ToastUtils.showToastText("请先安装微博再进行分享");
        }
    }

    @Override
    public void onMomentsSelected() {
        boolean isInstall = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN_CIRCLE);
        if (isInstall) {
            if (shareTitle == null || shareUrl == null || shareDesc == null) {

                ToastUtils.showToastText("您的网速不给力，示例学习app正在拼命加载分享信息……");
            } else {
                ShareBottomDialog.shareWebPage(this, shareTitle, shareUrl, shareDesc, SHARE_MEDIA.WEIXIN_CIRCLE, shareListener);
            }
        } else {
            ToastUtils.showToastText("请先安装微信再进行分享");
        }
    }

    @Override
    public void onQzoneSelected() {
        boolean isInstall = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QZONE);
        boolean android = QqUtil.isQqInstalled(this);
        // Qzone sharing goes ahead if either check reports QQ installed. The install toast appears
        // only when both are false.
        if (!isInstall && !android) {
            ToastUtils.showToastText("请先安装QQ再进行分享");
        } else {
            if (shareTitle == null || shareUrl == null || shareDesc == null) {
                ToastUtils.showToastText("您的网速不给力，示例学习app正在拼命加载分享信息……");
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("title", shareTitle);
                map.put("url", shareUrl);
                map.put("descc", shareDesc);
                ShareBottomDialog.shareWebLink(this, map, SHARE_MEDIA.QZONE, shareListener);
            }
        }
    }

    @Override
    public void onQqSelected() {
        // This branch relies on QqUtil alone, unlike the Qzone branch, which also asks UMShareAPI.
        boolean android = QqUtil.isQqInstalled(this);
        if (android) {
            if (shareTitle == null || shareUrl == null || shareDesc == null) {

                ToastUtils.showToastText("您的网速不给力，示例学习app正在拼命加载分享信息……");
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("title", shareTitle);
                map.put("url", shareUrl);
                map.put("descc", shareDesc);
                ShareBottomDialog.shareWebLink(this, map, SHARE_MEDIA.QQ, shareListener);
            }
        } else {
            ToastUtils.showToastText("请先安装QQ再进行分享");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each activity result is handed to UMShareAPI so that shares started through it can
        // complete.
        UMShareAPI.get(ExamResultActivity.this).onActivityResult(requestCode, resultCode, data);

    }
}

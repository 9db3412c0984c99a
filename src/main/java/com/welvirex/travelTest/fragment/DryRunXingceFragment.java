/*
 * Shows one mock-test entry for the 行测 part, loads that entry from the server, and turns clicks
 * into screen changes or further requests. initData picks a URL and form body from the "type"
 * argument and sortMode, then posts them with a DryRunXingceHomeCallback that holds this fragment.
 * It runs on every onResume and on a "DryRunRefresh" EventBus event. info, classId, classType and
 * reportId are never assigned in this file, so the click handler reads whatever they hold: 0 or
 * null by default. initView must run after onAttach because it reads mContext, and its EventBus
 * registration is undone in onDestroyView.
 */
package com.welvirex.travelTest.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baijiahulian.common.cache.sp.SharePreferenceUtil;
import com.welvirex.R;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.activity.EnergyDrillingMallActivity;
import com.welvirex.travelTest.activity.SimulationExamActivity;
import com.welvirex.travelTest.activity.SimulationReprotActivity;
import com.welvirex.travelTest.base.BaseFragment;
import com.welvirex.travelTest.data.bean.DryRunHomeBean;
import com.welvirex.travelTest.weight.LoadingDialog;
import com.welvirex.ui.activity.FacetoFaceActivity;
import com.welvirex.ui.activity.LiveDetailsActivity;
import com.welvirex.utils.RequestBodies;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 标准预测  行测fragment
 */

public class DryRunXingceFragment extends BaseFragment{

    @BindView(R.id.mDryRun_className)                       //备考目标
    TextView mDryRunClassName;
    @BindView(R.id.mDryRun_classTime)                       //班型表
    TextView mDryRunClassTime;
    @BindView(R.id.mDryRun_classBuy)                        //购买课程
    TextView mDryRunClassBuy;
    @BindView(R.id.mDryRun_classBuy_Layout)                 //购买课程布局
    LinearLayout mDryRunClassBuyLayout;
    @BindView(R.id.mDryRun_class_exchange_layout)           //兑换课程
    LinearLayout mDryRunClassExchangeLayout;
    @BindView(R.id.mDryRun_class_layout)
    RelativeLayout mDryRunClassLayout;
    @BindView(R.id.mDryRun_Name_text)                       //试卷名称
    TextView mDryRunNameText;
    @BindView(R.id.mDryRun_classNumber)                    //人数限制
    TextView mDryRunClassNumber;
    @BindView(R.id.mDryRun_classNumber_layout)
    LinearLayout mDryRunClassNumberLayout;
    @BindView(R.id.mDryRun_Time_text)                      //考试时间
    TextView mDryRunTimeText;
    @BindView(R.id.mDryRun_signUp)                           //报名or考试中
    TextView mDryRunSignUp;
    @BindView(R.id.mDryRun_signUp_success)                   //已报名
    TextView mDryRunSignUpSuccess;
    @BindView(R.id.mDryRun_getInto_room)                  //立即进入
    TextView mDryRunGetIntoRoom;
    @BindView(R.id.mDryRun_Late)                            //已迟到
    TextView mDryRunLate;
    @BindView(R.id.mDryRun_comite_img)                       //计时图片
    ImageView mDryRunComiteImg;
    @BindView(R.id.mDryRun_comite_img_layout)                //计时图片布局
    LinearLayout mDryRunComiteImgLayout;
    @BindView(R.id.mDryRun_comite_layout)                    //计时布局
    RelativeLayout mDryRunComiteLayout;
    @BindView(R.id.mDryRun_job_text)                         //做题卡/做题解析
    TextView mDryRunJobText;
    @BindView(R.id.mDryRun_webView)                         //试卷说明
    WebView mDryRunWebView;
    @BindView(R.id.mDryRun_look)                            //查看报告
    TextView mDryRunLook;
    @BindView(R.id.mDryRun_start)                           //开始答题
    TextView mDryRunStart;
    @BindView(R.id.mDryRun_end)                             //已结束
    TextView mDryRunEnd;
    @BindView(R.id.mDryRun_backRoom)                        //退赛
    TextView mDryRunBackRoom;
    @BindView(R.id.mDryRun_class_img)
    ImageView mDryRunClassImg;

    @BindView(R.id.mDryRun_layout)
    ScrollView mDryRunLayout;           //暂无数据

    @BindView(R.id.mDryRun_giveUp)
    TextView mDryRunGiveUp;    //领取机会/放弃

    @BindView(R.id.desc_text)
    TextView descText;
    @BindView(R.id.liji_baoming)
    TextView lijiBbaoming;
    @BindView(R.id.use_collage)
    TextView useCollage;
    @BindView(R.id.duihuan_daijinjuan)
    TextView duihuanDaijinjuan;
    @BindView(R.id.have)
    TextView have;
    @BindView(R.id.baoming_text)
    TextView baomingText;

    /**
     * These two are looked up by hand from rootView in initView instead of being bound.
     */
    LinearLayout jobLayout;
    LinearLayout noDataLayout;

    @BindView(R.id.test_intro)
    TextView testIntro;

    com.google.gson.Gson gson = new com.google.gson.Gson();

    /**
     * classId and reportId stay 0 until something outside this file sets them, so a report click
     * then sends the id "0".
     */
    int classId;
    long reportId;
    /**
     * Created in initView; initData writes the "close" flag into it, so initData must not run
     * before initView.
     */
    SharePreferenceUtil prefs;
    long timeTwo;
    long timeOne;
    long timeThree;
    long timeFour;

    @Override
    public int getLayoutId() {
        return R.layout.xingce_fragment_dry_run;
    }

    /**
     * Reports false; registration is done directly in initView instead and undone in
     * onDestroyView.
     */
    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroyView, so onEvent fires only while the view
        // exists.
        EventBus.getDefault().register(this);

        jobLayout = (LinearLayout) rootView.findViewById(R.id.mDryRun_job_layout);
        noDataLayout = (LinearLayout) rootView.findViewById(R.id.mDryRun_noData_layout);

        // Uses mContext from onAttach, so this must run after the fragment is attached.
        prefs = new SharePreferenceUtil(mContext);

        WebSettings mWebSettings = mDryRunWebView.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript。
        mWebSettings.setJavaScriptEnabled(true);
        // The description page also gets file access and built-in zoom.
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setBuiltInZoomControls(true);

    }


    /**
     * Only the exact text "DryRunRefresh" triggers a reload; TextUtils.equals also copes with a
     * null type.
     */
    @Subscribe
    public void onEvent(String type) {
        if (TextUtils.equals(type, "DryRunRefresh")) {
            initData();
        }
    }

    /**
     * Set in onAttach and used for SharePreferenceUtil and for the Intents built in onViewClicked.
     */
    Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * While info is null, the sign-up and answer-card clicks do nothing, and a report click omits
     * the zhiwei extra.
     */
    DryRunHomeBean.DataBean.InfoBean info;
    private String mockId;
    private int type;
    /**
     * Created during field initialization with the looper of the thread that constructs the
     * fragment; refreshRunnable is removed from it in onPause and onDestroy.
     */
    Handler handler = new DryRunXingceHandler(this, Looper.myLooper());

    /**
     * The "type" argument, -1 when absent, picks one of three requests. Type 1 posts the id to
     * mocks/history/detail and stores "close" as true. Type 3 posts the id to mocks/from/exercise.
     * Any other value, for example -1 or 2, posts an empty body to mocks/entries, or to
     * ApiUrls.standardEntriesUrl when sortMode is 0. Every branch except type 1 stores "close" as
     * false.
     */
    @Override
    public void initData() {
        //  预测还是真题还是练习
        FormBody build;
        String url;
        // Arguments are read again on every call, so mockId follows the current "id" argument and
        // is later sent by the enter-room click.
        Bundle arguments = getArguments();
        mockId = arguments.getString("id");
        type = arguments.getInt("type", -1);
        if (type == 1) {//1：真题
            url = ApiUrls.baseUrl + "mocks/history/detail";
            build = new FormBody.Builder().add("id", mockId).build();
            prefs.putBoolean("close", true);
        } else if (type == 3) {
            url = ApiUrls.baseUrl + "mocks/from/exercise";
            build = new FormBody.Builder().add("id", mockId).build();
            prefs.putBoolean("close", false);
        } else {//其他的暂时默认为练习测试
            url = ApiUrls.baseUrl + "mocks/entries";
            if (sortMode.intValue() == 0) {//达标
                url = ApiUrls.standardEntriesUrl;
            }
            build = new FormBody.Builder().build();
            prefs.putBoolean("close", false);
        }
        // The reply goes to DryRunXingceHomeCallback, which receives this fragment.
        HttpClient.getInstance().post(url
                , new DryRunXingceHomeCallback(this)
                , build);
    }

    String titleText;
    String subtitleText;
    String descriptionText;
    String defaultValue = "0";
    int classType;

        @OnClick({R.id.mDryRun_classBuy_Layout, R.id.mDryRun_class_exchange_layout,
            R.id.mDryRun_signUp, R.id.mDryRun_getInto_room, R.id.mDryRun_job_text,
            R.id.mDryRun_look, R.id.mDryRun_start, R.id.mDryRun_end, R.id.mDryRun_backRoom})
    public void onViewClicked(View view) {
        // Only the ids listed in @OnClick reach this switch.
        switch (view.getId()) {
            case R.id.mDryRun_classBuy_Layout:      //购买课程
                // classType 2 opens FacetoFaceActivity; any other value, including the default 0,
                // opens LiveDetailsActivity. Both get the same id, type and flag=false extras.
                if (classType == 2) {
                    Intent intent = new Intent(mContext, FacetoFaceActivity.class);
                    intent.putExtra("id", classId);
                    intent.putExtra("type", classType);
                    intent.putExtra("flag", false);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, LiveDetailsActivity.class);
                    intent.putExtra("id", classId);
                    intent.putExtra("type", classType);
                    intent.putExtra("flag", false);
                    startActivity(intent);
                }
                break;
            case R.id.mDryRun_class_exchange_layout:    //兑换课程
                navigateTo(EnergyDrillingMallActivity.class);
                break;
            case R.id.mDryRun_signUp:                  //报名
                if (info != null) {
                    // mustPosition 1 sends the user to SimulationExamActivity to choose a position
                    // first; any other value enrolls directly through the request below.
                    if (info.getMustPosition() == 1) {
                        Intent intent = new Intent(mContext, SimulationExamActivity.class);   //跳转到选职位的页面
                        intent.putExtra("mockId", info.getId());
                        startActivity(intent);
                    } else {
                        String url = ApiUrls.baseUrl + "mocks/enroll/with/position";
                        // sortMode 0 switches enrolment to the standard-track URL, as in initData.
                        if (sortMode.intValue() == 0) {//达标
                            url = ApiUrls.standardEnrollUrl;
                        }
                        RequestBody build = RequestBodies.mockPositionBody("" + info.getId());
                        //可以直接报名
                        showLoadingDialog();
                        HttpClient.getInstance().post(
                                url, new DryRunXingceRefreshCallback(this), build);
                    }
                }
                break;
            case R.id.mDryRun_getInto_room: {           //进入考场

                // Posts the mockId stored by the last initData, so that call has to come first.
                showLoadingDialog();
                String url = ApiUrls.baseUrl + "mocks/start";
                if (sortMode.intValue() == 0) {//达标
                    url = ApiUrls.standardStartUrl;
                }
                FormBody build = new FormBody.Builder()
                        .add("mockId", mockId)
                        .build();
                HttpClient.getInstance().post(
                        url, new DryRunAnswerCallback(this), build);

                break;
            }
            case R.id.mDryRun_job_text: {               //做题卡or作答解析

                // Opens the same SimulationExamActivity screen with the same mockId extra as the
                // mustPosition path of sign-up.
                if (info != null) {
                    Intent intent = new Intent(mContext, SimulationExamActivity.class);
                    intent.putExtra("mockId", info.getId());
                    startActivity(intent);
                }

                break;
            }
            case R.id.mDryRun_look: {                   //查看报告
                Intent intent = new Intent(mContext, SimulationReprotActivity.class);
                intent.putExtra("id", "" + reportId);
                // zhiwei carries the position string when mustPosition is 1 and an empty string
                // otherwise; with info null the extra is not added at all.
                if (info != null) {
                    if (info.getMustPosition() == 1) {
                        intent.putExtra("zhiwei", info.getPostionStr());
                    } else {
                        intent.putExtra("zhiwei", "");
                    }
                }
                intent.putExtra("isslMK", false);
                startActivity(intent);
                break;
            }
            case R.id.mDryRun_backRoom: {                //退出考场
                // Posts an empty form to the same mocks/start path used for entering, with no
                // sortMode switch, and hands the reply to DryRunAnswerCheckCallback.
                showLoadingDialog();
                String url = ApiUrls.baseUrl + "mocks/start";
                FormBody build = new FormBody.Builder()
                        .build();
                HttpClient.getInstance().post(
                        url, new DryRunAnswerCheckCallback(this), build);
                break;
            }
            // Listed ids with no case here, such as the start and end views, end up in this branch
            // and do nothing.
            default:
                break;
        }
    }

    /**
     * This file never posts it; it is only removed from handler on pause and destroy so that no
     * pending run remains.
     */
    Runnable refreshRunnable = new DryRunTimerTask(this);

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first time the fragment is shown.
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private LoadingDialog loadingDialog;

    private void showLoadingDialog() {
        // Built once with the CustomDialog style and reused afterwards; a touch outside the dialog
        // does not close it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext(), R.style.CustomDialog);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    @Override
    public void clearResources() {

    }

    // Hides the loading dialog (the one showLoadingDialog shows) while the fragment is visible.
    @Override
    public void dismissLoading() {
        // A dialog left showing while the fragment is not visible stays open until onDestroy
        // dismisses it.
        if (loadingDialog != null && isVisible()) {
            loadingDialog.dismiss();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView; onEvent stops receiving events from here on.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Nulled so a later showLoadingDialog builds a new dialog instead of reusing a dismissed
            // one.
            loadingDialog = null;
        }
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
        }
        super.onDestroy();
    }

    boolean loaded = false;
}

/*
 * Runs a mock-exam home screen: it asks the server for the current mock-exam entry and routes taps
 * to sign-up, the exam room, the evaluation report, course pages and past exams. initData reads
 * the "id", "type" and "position" extras, sets up the WebView and registers with EventBus, and
 * every onResume calls initView, which picks an endpoint from position, sortMode and mockType and
 * posts the request with DryRunHomeCallback. A "DryRunRefresh" string event reloads the same way.
 * One ProgressDialog is shared by showLoading and dismissLoading and is dropped on stop and
 * destroy, and onPause removes refreshTask from the handler.
 */
package com.welvirex.travelTest.activity;

import android.app.ProgressDialog;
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
import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.data.bean.DryRunHomeBean;
import com.welvirex.travelTest.shenlun.api.ShenlunApiUrls;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.ui.activity.FacetoFaceActivity;
import com.welvirex.ui.activity.LiveDetailsActivity;
import com.welvirex.ui.activity.LoginActivity;
import com.welvirex.utils.RequestBodies;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * 模拟考
 */

public class DryRunActivity extends BaseActivity
{


    @BindView(R.id.mItemBank_back_img)
    ImageView mItemBankBackImg;
    @BindView(R.id.mDryRun_past_text)
    TextView  mDryRunPastText;
    @BindView(R.id.mTollBar_Layout)
    RelativeLayout mTollBarLayout;
    @BindView(R.id.mDryRun_className)
    TextView  mDryRunClassName;
    @BindView(R.id.mDryRun_classTime)
    TextView  mDryRunClassTime;
    @BindView(R.id.mDryRun_classNumber)
    TextView  mDryRunClassNumber;
    @BindView(R.id.mDryRun_signUp_success)
    TextView  mDryRunSignUpSuccess;
    @BindView(R.id.mDryRun_giveUp)
    TextView  mDryRunGiveUp;
    @BindView(R.id.mDryRun_class_img)
    ImageView mDryRunClassImg;
    @BindView(R.id.mDryRun_classBuy)
    TextView  mDryRunClassBuy;
    @BindView(R.id.mDryRun_class_layout)
    RelativeLayout    mDryRunClassLayout;
    @BindView(R.id.mDryRun_getInto_room)
    TextView          mDryRunGetIntoRoom;
    @BindView(R.id.mDryRun_backRoom)
    TextView          mDryRunBackRoom;
    @BindView(R.id.mDryRun_job_text)
    TextView          mDryRunJobText;
    @BindView(R.id.mDryRun_webView)
    WebView           mDryRunWebView;
    @BindView(R.id.mDryRun_signUp)
    TextView          mDryRunSignUp;
    @BindView(R.id.mDryRun_classBuy_Layout)
    LinearLayout      mDryRunClassBuyLayout;
    @BindView(R.id.mDryRun_layout)
    ScrollView        mDryRunLayout;
    @BindView(R.id.mDryRun_class_exchange_layout)
    LinearLayout      mDryRunClassExchangeLayout;
    @BindView(R.id.mDryRun_classNumber_layout)
    LinearLayout      mDryRunClassNumberLayout;
    @BindView(R.id.mDryRun_Name_text)
    TextView          mDryRunNameText;
    @BindView(R.id.mDryRun_Time_text)
    TextView          mDryRunTimeText;
    @BindView(R.id.mDryRun_comite_layout)
    RelativeLayout    mDryRunComiteLayout;
    @BindView(R.id.mDryRun_comite_img_layout)
    LinearLayout      mDryRunComiteImgLayout;
    @BindView(R.id.mDryRun_look)
    TextView          mDryRunLook;
    @BindView(R.id.mDryRun_comite_img)
    ImageView         mDryRunComiteImg;
    @BindView(R.id.mDryRun_Late)
    TextView          mDryRunLate;
    @BindView(R.id.mDryRun_end)
    TextView          mDryRunEnd;
    @BindView(R.id.mDryRun_start)
    TextView          mDryRunStart;

    /**
     * Not bound by ButterKnife; initData looks these up in contentView.
     */
    LinearLayout      jobLayout;
    LinearLayout      noDataLayout;


    private String mockId;//模拟考id
    private ProgressDialog progressDialog;
    long deadline;
    long remainingTime;
    long startTime;
    long elapsedTime;
    com.google.gson.Gson gson = new com.google.gson.Gson();



    private  String  uid = "";
    /**
     * Read only in initData. 0 selects ApiUrls.baseUrl and sends isslMK false to the report page;
     * any other value selects the Shenlun base URL and sends true.
     */
    private int position;
    TextView signUpText;
    TextView useCollageText;
    TextView exchangeVoucherText;
    TextView haveText;
    TextView signUpNowText;

    /**
     * Defaults to -1. Type 1 loads a history detail, 3 loads a mock started from an exercise, and
     * every other value loads the current entries.
     */
    private int mockType;
    /**
     * classType 2 opens the face-to-face course page, and any other value opens the live details
     * page; both pages get classId.
     */
    int classType, classId;
    long reportId;
    SharePreferenceUtil prefs;

    /**
     * Sign-up and the job text do nothing while this is null; the report tap then sends no
     * position string at all.
     */
    DryRunHomeBean.DataBean.InfoBean info;
    String mockDownload, mockTitle, mockDesc;

    /**
     * Built while the activity is constructed, so it is tied to the main thread's looper, and
     * refreshTask runs there.
     */
    Handler handler = new DryRunUiHandler(this, Looper.myLooper());

    boolean hasRequested = false;

    //创建刷新界面的Runnable对象，一旦启动，系统会自动调用Runnable的run（）方法，该方法在主线程中工作
    Runnable refreshTask = new DryRunTickRunnable(this);


    @Override
    public int getLayoutId()
    {
        StatusBarUtil.setStatusBarColorCompat(this, getResources().getColor(R.color.white));
        return R.layout.activity_dry_run;
    }

    /**
     * Re-reads the extras from the activity's current intent and reloads, so the same mock is
     * fetched again unless that intent changed; position is not re-read.
     */
    @Subscribe
    public void onEvent(String event){
        if (TextUtils.equals(event, "DryRunRefresh")){
            mockId = getIntent().getStringExtra("id");
            mockType = getIntent().getIntExtra("type", -1);
            initView();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        boolean isFromPast = getIntent().getBooleanExtra("isFromPast", false);
        if (isFromPast) {
            mDryRunPastText.setVisibility(View.GONE);
        } else {
            mDryRunPastText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initTheme()
    {

    }

    /**
     * Registers for EventBus here even though usesEventBus returns false; onDestroy is where it
     * unregisters.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        jobLayout = contentView.findViewById(R.id.mDryRun_job_layout);
        noDataLayout = contentView.findViewById(R.id.mDryRun_noData_layout);
        prefs = new SharePreferenceUtil(this);
        WebSettings setting = mDryRunWebView.getSettings();
        setting.setJavaScriptEnabled(true);//设置可与JS交互
        setting.setAllowFileAccess(true);// 允许访问文件
        setting.setBuiltInZoomControls(true);// 设置显示缩放按钮
        signUpNowText = findViewById(R.id.liji_baoming);
        useCollageText = findViewById(R.id.shiyong_collage);
        exchangeVoucherText = findViewById(R.id.duihuan_daijinjuan);
        haveText = findViewById(R.id.have);
        signUpText = findViewById(R.id.baoming_text);


        Intent intent = getIntent();
        mockId = intent.getStringExtra("id");
        mockType = intent.getIntExtra("type", -1);
        // position is read only here, so it stays the same until the activity is recreated.
        position = getIntent().getIntExtra("position",0);

    }

    @Override
    public void initView()
    {

        // Example: position 1, sortMode not CATEGORY_XINGCE and mockType 3 post to the Shenlun
        // base URL plus "mocks/from/exercise" with an id field. A sortMode equal to
        // CATEGORY_XINGCE overrides either base URL.
        String url = null;
        FormBody build = new FormBody.Builder().build();
        String baseUrl = position == 0 ?  ApiUrls.baseUrl:ShenlunApiUrls.ARGUMENTATION_BASE_URL;
        baseUrl = sortMode==AppConfig.CATEGORY_XINGCE ? ApiUrls.xingceBaseUrl : baseUrl;
        if (mockType == 1) {
            url = baseUrl +  "mocks/history/detail";
            build = new FormBody.Builder().add("id", mockId).build();
            // "close" is true only in history-detail mode; the past-exams tap reads it to decide
            // whether to finish this screen.
            prefs.putBoolean("close", true);
        } else if ( mockType == 3) {
            url = baseUrl +  "mocks/from/exercise";
            build = new FormBody.Builder().add("id", mockId).build();
            prefs.putBoolean("close", false);
        } else {
            url = baseUrl +  "mocks/entries";
            // The entries request keeps the empty form body built above.
            prefs.putBoolean("close", false);
        }
        // The response is handled by DryRunHomeCallback, which is given this activity.
        HttpClient.getInstance().post(url, new DryRunHomeCallback(this), build);

    }

    @Override
    public boolean usesEventBus()
    {
        return false;
    }

    @OnClick({R.id.mItemBank_back_img,R.id.mDryRun_backRoom,R.id.mDryRun_classBuy_Layout,R.id.mDryRun_getInto_room,
            R.id.mDryRun_job_text,R.id.mDryRun_signUp,R.id.mDryRun_past_text,R.id.mDryRun_class_exchange_layout,
            R.id.mDryRun_look,R.id.mDryRun_giveUp,R.id.mDryRun_start})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.mItemBank_back_img:
                onBackPressed();
                break;
            case R.id.mDryRun_past_text:
                // With no login token it opens login and returns, so the past list is not opened
                // and the screen is not closed.
                if (TextUtils.isEmpty(new AppPreferences(LwgkApplication.instance).getToken())) {
                    startActivity(new Intent(DryRunActivity.this, LoginActivity.class));
                    return;
                }
                Intent pastIntent = new Intent(DryRunActivity.this, PastDryRunActivity.class);
                pastIntent.putExtra("position",0);
                startActivity(pastIntent);
                if (prefs.getBooleanValue("close", false)) {
                    finish();
                }
                break;
            case R.id.mDryRun_class_exchange_layout:
                navigateTo(EnergyDrillingMallActivity.class);
                break;
            case R.id.mDryRun_signUp:
                if (info != null) {
                    // A mustPosition of 1 goes straight to the exam page; any other value first
                    // posts an enrollment request with the mock id while the loading dialog shows.
                    if (info.getMustPosition() == 1) {
                        Intent intent = new Intent(DryRunActivity.this, SimulationExamActivity.class);
                        intent.putExtra("mockId", info.getId());
                        startActivity(intent);
                    } else {
                        String url = ApiUrls.baseUrl + "mocks/enroll/with/position";
                        RequestBody build = RequestBodies.mockPositionBody(info.getId() + "");
                        showLoading();
                        HttpClient.getInstance().post(url, new DryRunRefreshCallback(this), build);
                    }
                }
                break;
            // This case and the next post the same URL with the same empty body and differ only in
            // the callback that handles the result.
            case R.id.mDryRun_backRoom:

                showLoading();
                String url = ApiUrls.baseUrl+"mocks/start";
                FormBody build = new FormBody.Builder().build();
                HttpClient.getInstance().post(url, new DryRunResultCallback(this), build);

                break;
            case R.id.mDryRun_getInto_room:
                showLoading();
                String getIntoRoomUrl = ApiUrls.baseUrl+"mocks/start";
                FormBody getIntoRoomBody = new FormBody.Builder().build();
                HttpClient.getInstance().post(getIntoRoomUrl, new DryRunAnswerCallback(this), getIntoRoomBody);
                break;
            case R.id.mDryRun_classBuy_Layout:
                if (classType == 2 ){
                    Intent courseIntent = new Intent(this, FacetoFaceActivity.class);
                    courseIntent.putExtra("id", classId);
                    courseIntent.putExtra("type", classType);
                    courseIntent.putExtra("flag",false);
                    startActivity(courseIntent);
                }else{
                    Intent courseIntent = new Intent(this,LiveDetailsActivity.class);
                    courseIntent.putExtra("id",     classId);
                    courseIntent.putExtra("type", classType);
                    courseIntent.putExtra("flag",false);

                    startActivity(courseIntent);
                }

                break;
            case R.id.mDryRun_look:
                //查看测评报告
                Intent reportIntent = new Intent(DryRunActivity.this,SimulationReprotActivity.class);
                reportIntent.putExtra("id",  reportId + "");

                if (position==0){
                    reportIntent.putExtra("isslMK", false);
                }else {
                    reportIntent.putExtra("isslMK", true);
                }
                if(info != null){
                    String postionStr = info.getPostionStr();
                    if(postionStr != null){
                        reportIntent.putExtra("zhiwei", postionStr);
                    }else {
                        reportIntent.putExtra("zhiwei", "");
                    }
                }

                startActivity(reportIntent);
                break;
            case R.id.mDryRun_job_text:
                // Copies info to a local before the null check and uses that copy for the mock id.
                DryRunHomeBean.DataBean.InfoBean mockInfo = info;
                if (mockInfo == null) {
                    break;
                }
                Intent examIntent = new Intent(this, SimulationExamActivity.class);
                examIntent.putExtra("mockId", mockInfo.getId());
                startActivity(examIntent);
                break;
            default:
                break;

        }
    }


    @Override
    public void clearResources()
    {

    }

    /**
     * Each resume posts a fresh home request, so returning from any opened page reloads the entry.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes any pending posts of refreshTask, so the refresh does not run while the screen
        // is paused.
        handler.removeCallbacks(refreshTask);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before dropping it, and EventBus is unregistered to pair with
        // the register call in initData.
        if(progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // The dialog reference is dropped on stop, so the next showLoading creates a new one.
        if(progressDialog != null){
            if(progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    @Override
    public  void showLoading()
    {
        // Creates the dialog lazily and reuses it; touches outside it do not cancel it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中，请稍后...");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    @Override
    public void dismissLoading(){
        // Only hides the dialog and keeps it, so showLoading can show it again.
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }
}

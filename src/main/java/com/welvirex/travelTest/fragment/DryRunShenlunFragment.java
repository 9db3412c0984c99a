/*
 * Shows a mock-exam home page with a WebView, texts and buttons for signing up, entering or
 * returning to the exam room, viewing the report and buying a class. initData chooses an endpoint
 * from the arguments and posts the request to DryRunHomeCallback. It runs on every onResume and
 * whenever the EventBus string DryRunRefresh-sl arrives. Click handlers either start activities or
 * post further requests whose callbacks receive this fragment. A handler and a countdown runnable
 * carry timed work, which onPause and onDestroyView cancel. onStop drops the loading dialog.
 */
package com.welvirex.travelTest.fragment;

import android.app.ProgressDialog;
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
import com.welvirex.utils.LogUtils;
import com.welvirex.utils.RequestBodies;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class DryRunShenlunFragment extends BaseFragment {
    /**
     * Set in onAttach to the host context, and used for intents and the preference helper.
     */
    Context mContext;

    /**
     * This layout and noDataLayout are found by id from rootView in initView, not through
     * ButterKnife.
     */
    LinearLayout jobLayout;

    LinearLayout noDataLayout;

    private ProgressDialog loadingDialog;
    @BindView(R.id.mDryRun_webView)
    WebView mDryRunWebView;
    @BindView(R.id.mDryRun_Name_text)
    TextView mDryRunNameText;
    @BindView(R.id.mDryRun_Time_text)
    TextView mDryRunTimeText;


    @BindView(R.id.mDryRun_getInto_room)
    TextView mDryRunGetIntoRoom;

    @BindView(R.id.mDryRun_backRoom)
    TextView mDryRunBackRoom;

    @BindView(R.id.mDryRun_class_img)
    ImageView mDryRunClassImg;

    @BindView(R.id.mDryRun_class_layout)
    RelativeLayout mDryRunClassLayout;

    @BindView(R.id.mDryRun_comite_img)
    ImageView mDryRunComiteImg;

    @BindView(R.id.mDryRun_comite_layout)
    RelativeLayout mDryRunComiteLayout;

    @BindView(R.id.mDryRun_classBuy)
    TextView mDryRunClassBuy;

    @BindView(R.id.mDryRun_classBuy_Layout)
    LinearLayout mDryRunClassBuyLayout;

    @BindView(R.id.mDryRun_className)
    TextView mDryRunClassName;

    @BindView(R.id.mDryRun_classTime)
    TextView mDryRunClassTime;

    @BindView(R.id.desc_text)
    TextView descText;
    @BindView(R.id.mDryRun_job_text)
    TextView mDryRunJobText;

    @BindView(R.id.mDryRun_classNumber)
    TextView mDryRunClassNumber;

    @BindView(R.id.mDryRun_classNumber_layout)
    LinearLayout mDryRunClassNumberLayout;

    @BindView(R.id.baoming_text)
    TextView baomingText;
    @BindView(R.id.liji_baoming)
    TextView lijiBbaoming;
    @BindView(R.id.mDryRun_Late)
    TextView mDryRunLate;

    @BindView(R.id.mDryRun_start)
    TextView mDryRunStart;

    @BindView(R.id.mDryRun_end)
    TextView mDryRunEnd;

    @BindView(R.id.mDryRun_signUp)
    TextView mDryRunSignUp;

    @BindView(R.id.mDryRun_look)
    TextView mDryRunLook;

    @BindView(R.id.mDryRun_signUp_success)
    TextView mDryRunSignUpSuccess;

    @BindView(R.id.mDryRun_giveUp)
    TextView mDryRunGiveUp;

    @BindView(R.id.mDryRun_comite_img_layout)
    LinearLayout mDryRunComiteImgLayout;

    @BindView(R.id.mDryRun_class_exchange_layout)
    LinearLayout mDryRunClassExchangeLayout;

    @BindView(R.id.mDryRun_layout)
    ScrollView mDryRunLayout;


    /**
     * Read from the type argument in initData. Values 1 and 3 select their own endpoints; anything
     * else, including the default -1, loads the entries list.
     */
    int fragmentType;
    String dataId;

    int sectionId;
    int correctId;
    int classType;
    int classId;
    String startTimeText,endTimeText,classNameText;
    private String title;
    /**
     * Passed to the report screen as text, so a value that was never set is sent as "0".
     */
    long recordId;
    com.google.gson.Gson gson = new com.google.gson.Gson();
    int status;
    SharePreferenceUtil sharedPrefs;

    long startTime;
    long endTime;
    long remainTime;
    String examTitle;

    @BindView(R.id.test_intro)
    TextView testIntro;
    @BindView(R.id.use_collage)
    TextView useCollage;
    @BindView(R.id.have)
    TextView have;
    @BindView(R.id.duihuan_daijinjuan)
    TextView duihuanDaijinjuan;
    /**
     * Null until data arrives. While it is null, the sign-up and job clicks do nothing, and the
     * look click still opens the report, using the argument title.
     */
    DryRunHomeBean.DataBean.InfoBean examInfo;

    @Override
    public int getLayoutId() {
        return R.layout.xingce_fragment_dry_run;
    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void initView() {
        // Registration happens here directly and is undone in onDestroyView. greenrobot EventBus
        // throws if the same subscriber registers twice, so these two calls must stay paired for
        // each view.
        EventBus.getDefault().register(this);
        jobLayout=(LinearLayout) rootView.findViewById(R.id.mDryRun_job_layout);
        noDataLayout=(LinearLayout) rootView.findViewById(R.id.mDryRun_noData_layout);
        sharedPrefs = new SharePreferenceUtil(mContext);
        // Media can start playing without a user gesture, because media playback requiring a user
        // gesture is turned off below.
        WebSettings webSettings = mDryRunWebView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);    //设置是否支持缩放
        webSettings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
       webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);

    }

    /**
     * Every String event is delivered here, but only DryRunRefresh-sl triggers a reload.
     */
    @Subscribe
    public void onEvent(String message) {
        if (TextUtils.equals(message, "DryRunRefresh-sl")) {
            initData();
        }
    }


    @Override
    public void initData() {

        String url;
        FormBody body = new FormBody.Builder()
                .build();

        // Arguments must be set, since they are dereferenced without a null check. For types 1 and
        // 3, a null id makes OkHttp's FormBody.Builder.add throw; the entries branch never sends
        // the id.
        Bundle extras = getArguments();
        dataId = extras.getString("id");

        fragmentType = extras.getInt("type", -1);

        if (fragmentType == 1) {
            url = com.welvirex.travelTest.shenlun.api.ApiUrls.ARGUMENTATION_BASE_URL + "mocks/history/detail";
            body = new FormBody.Builder()
                    .add("id", dataId)
                    .build();
            // close is stored as true only for the history-detail branch and as false for the
            // others, so it reflects the most recent initData call.
            sharedPrefs.putBoolean("close", true);
        } else if (fragmentType == 3) {
            url = com.welvirex.travelTest.shenlun.api.ApiUrls.ARGUMENTATION_BASE_URL + "mocks/from/exercise";
            body = new FormBody.Builder()
                    .add("id", dataId)
                    .build();
            sharedPrefs.putBoolean("close", false);
        } else {
            url = com.welvirex.travelTest.shenlun.api.ApiUrls.ARGUMENTATION_BASE_URL + "mocks/entries";
            sharedPrefs.putBoolean("close", false);
        }
        LogUtils.log("jiekou===", url);

        // Because onResume also calls initData, the data is fetched again every time the screen
        // returns.
        HttpClient.getInstance().post(url, new DryRunHomeCallback(DryRunShenlunFragment.this), body);

    }


    /**
     * Created when the fragment is constructed. onPause removes it from handler, so pending ticks
     * stop while the fragment is paused.
     */
    Runnable countdownRunnable = new ClockTickTask(this);

    /**
     * 返回两个时间之差
     */
    final Long timeDiff(long diffTime,long startTime){
        // Returns startTime minus diffTime as a boxed Long. For example, timeDiff(1000, 5000)
        // gives 4000, and a diffTime larger than startTime gives a negative value.
        return startTime -diffTime;
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(countdownRunnable);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The dialog is dismissed and dropped here, so showLoading builds a fresh one the next
        // time instead of reusing one tied to the stopped screen.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    /**
     * Bound to the looper of the thread that constructs the fragment. onDestroyView clears all of
     * its callbacks and messages.
     */
    Handler handler = new DryRunHandler(this, Looper.myLooper());

    boolean hasEnrolled = false;

    @OnClick({R.id.mDryRun_classBuy_Layout, R.id.mDryRun_class_exchange_layout, R.id.mDryRun_signUp, R.id.mDryRun_getInto_room, R.id.mDryRun_job_text, R.id.mDryRun_look, R.id.mDryRun_start, R.id.mDryRun_end,
            R.id.mDryRun_backRoom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
                case R.id.mDryRun_signUp: {
                // When the exam requires a position (getMustPosition is 1), the user picks one in
                // SimulationExamActivity. Otherwise enrollment is posted directly, after the
                // loading dialog is shown.
                if(examInfo!=null){
                    if(examInfo.getMustPosition()==1){
                        Intent intent=new Intent(mContext, SimulationExamActivity.class);
                        intent.putExtra("mockId",examInfo.getId());
                        startActivity(intent);
                    }else{
                        String position_url=ApiUrls.baseUrl+"mocks/enroll/with/position";
                        RequestBody body=RequestBodies.mockPositionBody(""+examInfo.getId());
                        showLoading();
                        HttpClient.getInstance().post(position_url, new DryRunRefreshCallback(DryRunShenlunFragment.this), body);
                    }
                }
            }
            break;
            case R.id.mDryRun_job_text: {
                if(examInfo!=null){
                    Intent intent=new Intent(mContext, SimulationExamActivity.class);
                    intent.putExtra("mockId",examInfo.getId());
                    startActivity(intent);
                }
                break;
            }
            case R.id.mDryRun_look: {
                if (getArguments() != null) {
                    // title, sid and correctId are read again from the arguments on each click.
                    // When examInfo is set, its title is put later under the same key and replaces
                    // the argument title. zhiwei carries the position text only when a position is
                    // required, and is empty otherwise.
                    title = getArguments().getString("title");
                    sectionId = getArguments().getInt("sid");
                    correctId = getArguments().getInt("correctId");
                }
                Intent intent = new Intent(mContext, SimulationReprotActivity.class);
                intent.putExtra("id", "" + recordId);
                intent.putExtra("title", title);
                intent.putExtra("correctId", correctId);
                intent.putExtra("isslMK", true);
                if(examInfo!=null){
                    if(examInfo.getMustPosition()==1){
                        //必填岗位
                        intent.putExtra("zhiwei",examInfo.getPostionStr());
                    }else{
                        intent.putExtra("zhiwei","");
                    }
                    intent.putExtra("examid",examInfo.getId());
                    intent.putExtra("title",examInfo.getTitle());
                }

                startActivity(intent);

                break;
            }
            // Both room buttons post the same empty request to mocks/start; they differ only in
            // the callback that receives the response.
            case R.id.mDryRun_getInto_room: {
                showLoading();
                String url = com.welvirex.travelTest.shenlun.api.ApiUrls.ARGUMENTATION_BASE_URL + "mocks/start";
                FormBody body = new FormBody.Builder()
                        .build();
                HttpClient.getInstance().post(url, new DryRunShenlunAnswerCallback(DryRunShenlunFragment.this), body);

                break;
            }

            case R.id.mDryRun_backRoom: {
                showLoading();
                String url = com.welvirex.travelTest.shenlun.api.ApiUrls.ARGUMENTATION_BASE_URL + "mocks/start";
                FormBody body = new FormBody.Builder()
                        .build();
                HttpClient.getInstance().post(url, new DryRunShenlunAnswerCallbackWithStartTime(DryRunShenlunFragment.this), body);
            }

            break;
            case R.id.mDryRun_classBuy_Layout: {
                // classType 2 opens the face-to-face course page, and every other value opens the
                // live course details; both get the same three extras.
                if (classType == 2) {
                    Intent liveIntentDetails = new Intent(mContext, FacetoFaceActivity.class);
                    liveIntentDetails.putExtra("id", classId);
                    liveIntentDetails.putExtra("type", classType);
                    liveIntentDetails.putExtra("flag", false);
                    startActivity(liveIntentDetails);
                } else {
                    Intent liveIntentDetails = new Intent(mContext, LiveDetailsActivity.class);
                    liveIntentDetails.putExtra("id", classId);
                    liveIntentDetails.putExtra("type", classType);
                    liveIntentDetails.putExtra("flag", false);
                    startActivity(liveIntentDetails);
                }
            }
            break;
            case R.id.mDryRun_class_exchange_layout:
                navigateTo(EnergyDrillingMallActivity.class);
                break;
        }
    }

    @Override
    public void showLoading() {
        // Created on first use and reused until onStop clears it. Touching outside the dialog does
        // not cancel it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity(), R.style.CustomDialog);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        // Does nothing when no dialog exists or when it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
         EventBus.getDefault().unregister(this);

        // Passing null removes every pending callback and message, including countdown ticks, so
        // none of them runs after the view is gone.
        handler.removeCallbacksAndMessages(null);

    }

    /**
     * Nothing is released here; cleanup happens in onPause, onStop and onDestroyView.
     */
    @Override
    public void clearResources() {

    }
}

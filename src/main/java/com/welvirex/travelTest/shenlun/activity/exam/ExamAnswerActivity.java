/*
 * An Android screen where the user answers an exam's written questions, one ExamAnswerFragment per
 * question kept in `fragments` and paged in vpQuestion. Questions are requested with the user's
 * token. Answers can be typed, dictated, or photographed, cropped, compressed to about 200 KB and
 * posted for OCR. For dictation, the recognizer is built around voiceHandler, and
 * handleVoiceMessage turns status codes into answer text and UI changes. On hand-in, each
 * fragment's text goes into answerMap under the keys "1", "2", …, is paired by position with
 * answerItems into a JSON array, and is posted. In mock mode, onStart schedules a one-second Timer
 * toward endTime, and onStop saves progress through SaveProgressIntentService.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baijiahulian.common.cache.sp.SharePreferenceUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.shenlun.adapter.TabExamAnswerFragmentAdapter;
import com.welvirex.travelTest.shenlun.api.ApiUrls;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.ExamAnswerBean;
import com.welvirex.travelTest.shenlun.customview.NoScrollViewPager;
import com.welvirex.travelTest.shenlun.customview.SerMap;
import com.welvirex.travelTest.shenlun.customview.VoiceView.VoiceLineView;
import com.welvirex.travelTest.shenlun.fragment.ExamAnswerFragment;
import com.welvirex.travelTest.shenlun.service.SaveProgressIntentService;
import com.welvirex.travelTest.shenlun.utils.CountdownTimer;
import com.welvirex.travelTest.shenlun.utils.DialogUtils;
import com.welvirex.travelTest.shenlun.utils.KeyboardUtils;
import com.welvirex.travelTest.shenlun.utils.SharedPrefs;
import com.welvirex.travelTest.shenlun.voice.ProgressCollector;
import com.welvirex.travelTest.shenlun.voice.VoiceListener;
import com.welvirex.travelTest.shenlun.voice.VoiceRecognizer;
import com.welvirex.travelTest.shenlun.voice.VoiceRecognizerHandler;
import com.welvirex.travelTest.shenlun.voice.VoiceRecognizerHelper;
import com.welvirex.travelTest.utils.ActivityStack;
import com.welvirex.travelTest.utils.CameraHelper;
import com.welvirex.travelTest.utils.ScreenUtils;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.travelTest.weight.LoadingDialog;
import com.welvirex.utils.LogUtils;
import com.welvirex.utils.PreferenceUtils;
import com.welvirex.utils.ToastUtils;
import com.welvirex.widget.MyButton;
import com.lzy.okgo.OkGo;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamAnswerActivity extends SwipeBackActivity {
    private static final String TAG = "ExamAnswerActivity";
    private static final int REQUEST_CODE = 0x2c;

    /**
     * onStart moves the pager to resumePage only while shouldResumePage is true, then clears the
     * flag, so the jump happens once. Both are static, so they hold their values across instances.
     */
    public static int resumePage = 1;
    public static boolean shouldResumePage = false;
    /**
     * Static initializers run once, at class load. saveProgressEnabled reflects the preference
     * only at that moment, unless some code assigns it later.
     */
    static SharePreferenceUtil spUtil = new SharePreferenceUtil(LwgkApplication.getInstance());
    public static boolean saveProgressEnabled = spUtil.getBooleanValue("isSaveProgress", false);
    private View statusBarView;

    LoadingDialog loadingDialog;
    private AppPreferences userInfo;
    public  int currentIndex = 0;

    /**
     * 设置状态栏背景
     */
    private void tintStatusBar() {
        if (statusBarView == null) {
            //通过系统id查找状态栏背景视图
            int resourceId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(resourceId);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.drawable.bg_status);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind and the findViewById calls, since both
        // look views up in the inflated layout. setLabel on tvMaterial2 and tvMaterial3 needs bind
        // to have run first.
        super.onCreate(savedInstanceState);
        ActivityStack.pushActivity(this);
        userInfo = new AppPreferences(this);
        token = userInfo.getToken();
        loadingDialog = new LoadingDialog(this, R.style.CustomDialog);
        loadingDialog.setCanceledOnTouchOutside(false);
        setContentView(R.layout.activity_exam_answer);
        StatusBarUtil.setStatusBarColorCompat(this, getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy. While registered, updateSingleTime receives
        // ExamAnswerItem events on the main thread.
        EventBus.getDefault().register(this);
        tvDay = (TextView) findViewById(R.id.tv_day);
        tvHour = (TextView) findViewById(R.id.tv_hour);
        tvMinute = (TextView) findViewById(R.id.tv_minute);
        tvSecond = (TextView) findViewById(R.id.tv_second);
        backIcon = (ImageView) findViewById(R.id.back_icon);
        tvMaterial2.setLabel("资料");
        tvMaterial3.setLabel("答案");

        backIcon.setOnClickListener(new BackClickListener(this));

        if (getIntent() != null) {
            // Later code unboxes isMkBk (ternaries, `!isMkBk`, onStop), so it relies on this
            // assignment having run.
            isMkBk = getIntent().getBooleanExtra("isMK_BK", false);
            isMock = getIntent().getBooleanExtra("isMK", false);
            LogUtils.log("TAG-aa", isMock+"==========");
            backId = getIntent().getStringExtra("backid");
            examType = getIntent().getIntExtra("type", -1);
            // Both times default to -1. For a mock exam launched without "endtime", onStart finds
            // the current time ≥ -1 and shows the time-up popup at once.
            startTime = getIntent().getLongExtra("starttime", -1);
            endTime = getIntent().getLongExtra("endtime", -1);
            mocksId = getIntent().getStringExtra("mocksId");
        }

        // Runs after the extras are read, because loadExamData sends mocksId with the request.
        setupExam();
    }

    //Actually perform the time cancellation
    final void cancelTimer(){
        if (timer!=null){
            timer.cancel();
            timer = null;
        }
        if (timerTask!=null){
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * 创建计时任务（模拟考试结束时间 - 当前时间）
     * @param millisecondsInFuture 距结束的毫秒数
     */
    public void startCountdown(Long millisecondsInFuture){
        timerTask = new ElapsedTimerTask(ExamAnswerActivity.this,millisecondsInFuture);
        timer = new Timer();
    }

    /**
     * Time ran out while this page is in front: the popup is up, so the exam timer stops ticking.
     */
    final void onTimeUpWhileResumed(){
        cancelTimer();
    }

    final void showTimeUpPopup(){

        // A finishing activity may no longer have a usable window, so the popup is skipped.
        if (isFinishing())return;
        View  contentView = LayoutInflater.from(ExamAnswerActivity.this).inflate(R.layout.challenge_comite_pop_layout, null);
        // The popup's text view is kept in a field so that code outside this method can update it
        // after showing.
        countdownText = (TextView) contentView.findViewById(R.id.mText);
        TextView textView = (TextView) contentView.findViewById(R.id.text_show);
        textView.setText("考试时间结束");
        popupWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // The popup is anchored to vpQuestion, centred, so that view must already be attached to
        // the window.
        popupWindow.showAtLocation(vpQuestion, Gravity.CENTER, 0, 0);
        popupWindow.setFocusable(true);
        // countdownRunnable is first posted one second after the popup appears. onDestroy removes
        // it from countdownHandler.
        countdownHandler.postDelayed(countdownRunnable, 1000);
        // The same LayoutParams object dims the window to half opacity here and restores it to 1
        // in the dismiss listener.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * 模拟-结束考试-提交数据
     */
    final void submitMockAnswers(){
        //把本地缓存的文字结果放到map
        for (int i = 0; i < fragments.size(); i++) {
            // Keys are 1-based strings: the fragment at index 0 is stored under "1". Later entries
            // overwrite earlier ones under the same key.
            answerMap.put(String.valueOf(i + 1), fragments.get(i).getAnswerText());
        }

        //包装成json字符串
        JsonArray  arrayAnswer = new JsonArray();

        for (int i = 0; i < answerItems.size(); i++) {
            JsonObject obj = new JsonObject();
            obj.addProperty("id", answerItems.get(i).getId());
            // Item i reads key i+1. If there are fewer fragments than answerItems, the lookup
            // gives null, which Gson stores as a JSON null "content".
            obj.addProperty("content", (String) answerMap.get((String.valueOf(i + 1))));
            arrayAnswer.add(obj);
            // Overwritten on each pass, so isReal ends up with the last item's value. With an
            // empty answerItems it keeps its previous value.
            isReal = answerItems.get(i).getIsReal();
        }

        //判断提交到哪个接口
        String url = isMkBk ? ApiUrls.SAVE_EXAM_MOCK_ANSWERS_URL : ApiUrls.SAVE_EXAM_ANSWER_URL;
        OkGo
                .<BaseResponse<Integer>>post(url)
                .tag(this)
                .headers("token", userInfo.getToken())
                .params("answers", arrayAnswer.toString())
                .params("time", usedTime)
                .params("mocksId", mocksId)
                .execute(new HandinCallback(ExamAnswerActivity.this));
    }

    /**
     * reportId is unboxed, so it must not be null. The answers travel in a SerMap, because a
     * Bundle takes the map only as a Serializable.
     */
    final void openHandinPage(Integer reportId){
        Intent intent = new Intent(ExamAnswerActivity.this, ExamHandinActivity.class);
        intent.putExtra("title", title);
        SerMap serializableMap = new SerMap();
        serializableMap.setMap(answerMap);
        Bundle bundle = new Bundle();
        bundle.putSerializable("count_map", serializableMap);
        intent.putExtras(bundle);
        intent.putExtra("id", examId);
        intent.putExtra("data", reportId.intValue());
        intent.putExtra("isReal", isReal);
        intent.putExtra("endTime", endTime);


        //用于传给批改页面的
        intent.putExtra("isMK_BK", isMkBk);
        startActivity(intent);
    }

    String token;
    private String mocksId;
    private ImageView backIcon;
    @BindView(R.id.iv_take_pic)
    ImageView ivTakePic;
    @BindView(R.id.iv_write_text)
    ImageView ivWriteText;
    @BindView(R.id.iv_yuyin)
    ImageView ivYuyin;
    @BindView(R.id.rl_yuyin_pause)
    RelativeLayout rlYuYinPause;
    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;
    @BindView(R.id.tv_hide_question)
    TextView tvHideQuestion;
    @BindView(R.id.tv_time_count)
    TextView tvTimeCount;
    @BindView(R.id.tv_material)
    TextView tvMaterial;
    @BindView(R.id.tv_hand_in_exam)
    TextView tvHandInExam;
    @BindView(R.id.tv_material2)
    MyButton tvMaterial2;
    @BindView(R.id.tv_material3)
    MyButton tvMaterial3;
    @BindView(R.id.tv_see_answer)
    TextView tvSeeAnswer;
    @BindView(R.id.no_vp_question)
    NoScrollViewPager vpQuestion;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.tv_had_write)
    public TextView tvHadWrite;
    @BindView(R.id.voice_view)
    VoiceLineView voiceView;

    TabExamAnswerFragmentAdapter pagerAdapter;
    String title;
    int examId;
    /**
     * Set true only in onResume and false in onStart, onStop and onDestroy.
     */
    Boolean isResumed = false;
    @BindView(R.id.tv_day2)
    TextView tvDay2;
    TextView countdownText;
    TextView tvHour;
    TextView tvMinute;
    TextView tvSecond;
    PopupWindow popupWindow;
    TextView tvDay;
    long lastTimestamp = -1;
    /** Remaining mock-exam milliseconds from the last timer tick. */
    Long tempmMillis;
    /** Seconds since the mock exam started, from the last timer tick. */
    int mks_cs;
    /**
     * Looper.myLooper() is read when the field is initialised, during construction, so the handler
     * is tied to the thread that creates the activity.
     */
    Handler uiHandler = new ExamAnswerTimerHandler(this, Looper.myLooper());
    Handler countdownHandler = new ExamTimerHandler(this);
    protected VoiceRecognizer voiceRecognizer;
    VoiceListener voiceEngine;
    protected Handler voiceHandler = new ExamMessageHandler(this, Looper.myLooper());
    /**
     * Holds the codes 2, 3, 4, 5, 6, 8001 and 10. toggleVoiceState and updateVoiceUi branch on it,
     * and handleVoiceMessage copies msg.what into it.
     */
    protected int recordState;
    protected ProgressCollector voiceStore;
    /**
     * Base text for dictation. Partial results are shown after it, and final results are appended
     * to it.
     */
    String recognizedText = "";
    List<ExamAnswerFragment> fragments = new ArrayList<>();
    int usedTime = 0;
    double volume = 0f;
    /**
     * LinkedHashMap keeps the keys in insertion order "1", "2", …, which is the order the
     * fragments are read.
     */
    LinkedHashMap<String, Object> answerMap = new LinkedHashMap<>();
    List<ExamAnswerBean.ExamAnswerItem> answerItems = new ArrayList<>();
    boolean isMock = false;
    private TimerTask timerTask;
    private Timer timer;
    long startTime;
    long endTime;
    private String backId;
    private int examType;
    int isReal;
    Boolean isMkBk;
    /**
     * 是否是可见状态
     */
    boolean isVisible;
    /**
     * 是否点过交卷
     */
    boolean handClicked = false;

    boolean isStarted;
    /**
     * Reset to 3000 in onStart before the time-up popup is shown.
     */
    long delayMillis = 3 * 1000;
    Runnable countdownRunnable = new CountdownTask(this);
    ArrayList<Integer> correctIds = new ArrayList<>();
    String[] permissionList;
    private File imageFile;

    /**
     * 根据屏幕与键盘状态显示或隐藏资料按钮
     */
    public void updateMaterialVisibility(Boolean forceShow) {
        // The button is hidden only on a large screen without forceShow. Example: a large screen
        // with forceShow false gives GONE; any small screen gives VISIBLE. With forceShow null,
        // unboxing throws only when the screen is large, because && short-circuits.
        Log.e("height==", ScreenUtils.isLargeScreen() + "===" + KeyboardUtils.isKeyboardOpen(this) + "===");
        if (ScreenUtils.isLargeScreen() && !forceShow) {
            tvMaterial2.setVisibility(View.GONE);
        } else {
            tvMaterial2.setVisibility(View.VISIBLE);
        }
    }

    public void setupExam() {
        // The question request goes out first. The first-run guide appears only until it has been
        // dismissed once, since the flag is written in its dismiss listener.
        loadExamData();

        if (!SharedPrefs.getBoolean2(ExamAnswerActivity.this,"showFirstSee",false)){
            showFirstSeeDialog();
        }
        requestPermissions();
        initVoice();

    }

    private void loadExamData() {

        // Defaults to -1 when the extra is absent; that value is sent as "eid" unchanged.
        examId = getIntent().getIntExtra("id", -1);
        title = getIntent().getStringExtra("title");
        OkGo
                .<BaseResponse<ExamAnswerBean>>post(ApiUrls.QUESTION_FROM_EXAM_URL)
                .tag(ApiUrls.QUESTION_FROM_EXAM_URL)
                .headers("token", userInfo.getToken())

                .params("eid", examId)
                .params("mId", mocksId)//模拟考试时候的字段
                .execute(new ExamAnswerLoadCallback(ExamAnswerActivity.this));
        vpQuestion.setCurrentItem(0);
        vpQuestion.addOnPageChangeListener(new PageChangeListener(ExamAnswerActivity.this));

    }

    private void showFirstSeeDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.FullScreenDialog).create();
        // A window feature must be requested before content is installed, so this precedes show().
        // The full-display-sized content is set afterwards.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        View view = LayoutInflater.from(this).inflate(R.layout.first_see, null);
        view.findViewById(R.id.dialog_dismiss).setOnClickListener(v -> {
            dialog.dismiss();
        });

        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        dialog.setContentView(view, new ViewGroup.LayoutParams(width, height));

        dialog.setOnDismissListener((di) -> {
            SharedPrefs.putBoolean2(ExamAnswerActivity.this,"showFirstSee",true);
        });
    }

    protected void handleVoiceMessage(Message msg) {
        // stopVoice releases the recognizer but leaves the field set; only the voice-button path
        // nulls it and rebuilds it at once.
        if (voiceRecognizer == null) {
            return;
        }

        switch (msg.what) {
            case 2:
            case 3:
                this.recordState = msg.what;
                this.updateVoiceUi();
                break;
            case 4:
            case 5:
                //在已有文字后显示本次识别结果
                if (currentIndex < fragments.size() && fragments.get(currentIndex) != null && msg.obj != null && !TextUtils.isEmpty(msg.obj.toString())) {
                    fragments.get(currentIndex).setAnswerText(recognizedText + msg.obj.toString());
                }
                this.recordState = msg.what;
                this.updateVoiceUi();
                break;
            case 6:
                //把识别结果追加到已有文字
                if (msg.obj != null && !TextUtils.isEmpty(msg.obj.toString())) {
                    // Code 6 makes the text permanent. Example: "今天" plus "天气好" stores and shows
                    // "今天天气好", which becomes the base for the next result.
                    recognizedText += msg.obj.toString();
                    if (currentIndex < fragments.size() && fragments.get(currentIndex) != null) {
                        fragments.get(currentIndex).setAnswerText(recognizedText);
                    }
                }
                this.recordState = msg.what;
                this.updateVoiceUi();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_take_pic, R.id.tv_hide_question, R.id.iv_write_text, R.id.iv_yuyin, R.id.rl_yuyin_pause,R.id.tv_hand_in_exam, R.id.tv_material2, R.id.tv_material3, R.id.tv_see_answer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_hand_in_exam:    //交卷
                if (isMock){ //模拟交卷
                    // For a mock exam, a hand-in is sent only while the button is clickable. A
                    // practice hand-in always posts through submitAnswers.
                    if (tvHandInExam.isClickable()) {
                        handClicked = true;
                        submitMockAnswers();
                    }

                }else { //练习交卷
                    submitAnswers();
                }
                break;
            case R.id.tv_hide_question://隐藏问题
                // Guards against a tap before any question fragments exist.
                if (currentIndex >= fragments.size()) break;
                if (fragments.get(currentIndex).webView.getVisibility() == View.VISIBLE) {
                    tvHideQuestion.setText("展开问题");
                    fragments.get(currentIndex).webView.setVisibility(View.GONE);
                } else {
                    tvHideQuestion.setText("收起问题");
                    fragments.get(currentIndex).webView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_material2: //保存进度
                // Voice input is stopped before the dialog so that recognition does not keep
                // writing into the answer behind it.
                stopVoice();
                ivWriteText.setImageResource(R.drawable.iv_text);
                showSaveProgressDialog(true);
                break;
            case R.id.tv_material3: //答案
            case R.id.tv_see_answer:    //查看答案
                stopVoice();
                ivWriteText.setImageResource(R.drawable.iv_text);
                Intent intent = new Intent(ExamAnswerActivity.this, ExamResultActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("id", examId);
                startActivity(intent);
                break;


            case R.id.iv_take_pic: //拍照
                ivWriteText.setImageResource(R.drawable.iv_text);
                //1先暂停录音
                stopVoice();
                // Up to API 22, permissions are granted at install, so the camera is checked by
                // opening it. `return` leaves onViewClicked, with the same effect as break.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {//6.0以下不能动态申请权限，先检查相机能否打开
                    if (!isCameraAvailable()) {
                        ToastUtils.showToastMessage(this, "请打开相机权限");
                        return;
                    }
                }
                CameraHelper.openCamera(this, CameraHelper.REQUEST_TAKE_PHOTO);
                break;

            case R.id.iv_write_text:  //打开文字
                stopVoice();
                ivWriteText.setImageResource(R.drawable.iv_text_light);
                //弹出软键盘
                if (!KeyboardUtils.isKeyboardOpen(this)) {
                    KeyboardUtils.showSoftInput(this);
                }

                if (currentIndex >= fragments.size()) return;

                //收起提问
                if (fragments.get(currentIndex).webView.getVisibility() == View.VISIBLE) {
                    fragments.get(currentIndex).questionToggle.setText("展开问题");
                    fragments.get(currentIndex).webView.setVisibility(View.GONE);
                }

                break;


            case R.id.iv_yuyin: //开始录音
                // initVoice builds a recognizer only when the field is null, so the old one is
                // released and nulled to force a new one.
                if (voiceRecognizer != null) {
                    voiceRecognizer.release();
                    voiceRecognizer = null;
                }
                if (fragments.size() != 0 && this.currentIndex <= fragments.size() - 1) { //保持之前的语音识别结果
                    // Seeds the base text with what the question already holds, so dictation
                    // appends to typed text instead of replacing it.
                    recognizedText = fragments.get(this.currentIndex).getAnswerText();
                }
                initVoice();

                if (KeyboardUtils.isKeyboardOpen(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                ivWriteText.setImageResource(R.drawable.iv_text);
                ivYuyin.setImageResource(R.drawable.iv_yuyin_light);
                // initVoice has just set recordState to 2, so this toggle takes the first branch:
                // startVoiceRecognition, then state 8001.
                toggleVoiceState();

                if (currentIndex >= fragments.size()) return;
                //收起提问
                if (fragments.get(currentIndex).webView.getVisibility() == View.VISIBLE) {
                    fragments.get(currentIndex).questionToggle.setText("展开问题");
                    fragments.get(currentIndex).webView.setVisibility(View.GONE);
                }

                break;

            case R.id.rl_yuyin_pause: //录音暂停
                // Acts on the current state: from 3–6 or 8001 it calls startRecording and moves to
                // 10; from 10 it calls stopRecording and returns to 2.
                toggleVoiceState();
                break;

        }
    }

    /**
     * 判断相机是否可用
     */
    public boolean isCameraAvailable() {
        // Round-trips the parameters to prove the camera can be opened and configured. Any
        // exception yields false. The finally block releases the camera even after `return true`.
        Camera camera = null;
        try {
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            camera.setParameters(parameters);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
    }

    public void stopVoice() {
        // The recognizer is released but not nulled, and recordState is unchanged. A later voice
        // tap rebuilds both through initVoice.
        if (voiceRecognizer != null) {
            voiceRecognizer.release();
            if (voiceView.getVisibility() == View.VISIBLE){
                voiceView.setVisibility(View.GONE);
            }
            if (rlYuYinPause.getVisibility() == View.VISIBLE){
                rlYuYinPause.setVisibility(View.GONE);
            }
            ivYuyin.setImageResource(R.drawable.iv_yuyin);
        }
    }

    public void collapseQuestion(){
        ivWriteText.setImageResource(R.drawable.iv_text_light);
        // Does not check currentIndex against fragments.size(), so callers must ensure a fragment
        // exists at that index.
        if (fragments.get(currentIndex).webView != null && fragments.get(currentIndex).webView.getVisibility() == View.VISIBLE) {
            fragments.get(currentIndex).questionToggle.setText("展开问题");
            fragments.get(currentIndex).webView.setVisibility(View.GONE);
        }
    }

    private void checkCurrentPage() {
        int currentItem = vpQuestion.getCurrentItem();
    }

    /**
     * Static bridge that lets code holding an activity reference reach the private
     * requestCorrection.
     */
    static void requestCorrectionOf(ExamAnswerActivity activity, Integer correctId) {
        activity.requestCorrection(correctId);
    }

    private void requestCorrection(Integer correctId) {
        OkGo
                .<BaseResponse<Integer>>post(ApiUrls.EXAM_CORRECT_URL)
                .tag(this)
                .headers("token", userInfo.getToken())
                .params("correctId", correctId.intValue())
                .execute(new CorrectionCallback(ExamAnswerActivity.this));
    }

    /**
     * Sends the same request as requestCorrection. It differs only in its callback, which also
     * receives correctId.
     */
    private void requestCorrectAnswerById(Integer correctId) {
        OkGo
                .<BaseResponse<Integer>>post(ApiUrls.EXAM_CORRECT_URL)
                .tag(this)
                .headers("token", userInfo.getToken())
                .params("correctId", correctId.intValue())
                .execute(new ExamAnswerRemoveCallback(ExamAnswerActivity.this, correctId));
    }



    /**
     * Builds the same payload as submitMockAnswers and picks the URL the same way. Only the
     * logging and the callback, ExamAnswerSaveCallback, differ.
     */
    private void submitAnswers() {
        //把本地缓存的文字结果放到map
        for (int i = 0; i < fragments.size(); i++) {
            answerMap.put((String.valueOf(i + 1)), fragments.get(i).getAnswerText());
        }

        //包装成json字符串
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < answerItems.size(); i++) {
            JsonObject obj = new JsonObject();
            obj.addProperty("id", answerItems.get(i).getId());
            obj.addProperty("content", (String) answerMap.get((String.valueOf(i + 1))));
            jsonArray.add(obj);
            isReal = answerItems.get(i).getIsReal();
        }
            LogUtils.log("交卷",usedTime+"");
        //判断提交到哪个接口
        String url = isMkBk ? ApiUrls.SAVE_EXAM_MOCK_ANSWERS_URL : ApiUrls.SAVE_EXAM_ANSWER_URL;
        OkGo
                .<BaseResponse<Integer>>post(url)
                .tag(this)
                .headers("token", userInfo.getToken())
                .params("answers", jsonArray.toString())
                .params("time", usedTime)
                .params("mocksId", mocksId)//模拟考试，表字段
                .execute(new ExamAnswerSaveCallback(this));
    }



    @Override
    protected void onStart() {
        super.onStart();
        // Flags are reset on every start, including a return from the hand-in, answer or camera
        // screens.
        isVisible = true;
        isResumed = false;
        handClicked = false;
        if (shouldResumePage){ //如果是要保存过的页面，就跳到指定页面
            vpQuestion.setCurrentItem(resumePage);
            shouldResumePage = false;
        }
        // 模拟考试按结束时间倒计时
        if (isMock) {
            tvSeeAnswer.setVisibility(View.GONE);
            if (System.currentTimeMillis() < endTime) {
                // Any earlier timer is cancelled first, so repeated onStart calls never leave two
                // timers ticking. Example: endTime 90 s ahead counts from 90000 ms, ticking at
                // once and then every second.
                cancelTimer();
                long millisecondsInFuture = endTime - System.currentTimeMillis();
                startCountdown(millisecondsInFuture);
                timer.schedule(timerTask, 0, 1000);
            }
            if (System.currentTimeMillis() >= endTime) {
                cancelTimer();
                delayMillis = 3 * 1000;
                showTimeUpPopup();
            }
        } else {
            tvSeeAnswer.setVisibility(View.VISIBLE);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
    }

    boolean needRefresh;

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the exam only when needRefresh is true, and clears it so the reload happens
        // once.
        if (needRefresh) {
            loadExamData();
            needRefresh = false;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. A capture leads to cropping, and the crop leads
        // to uploading the image at the path CameraHelper reports.
        if (resultCode == RESULT_OK) {
            Log.e("requestcode", "" + requestCode);
            // The request codes come from CameraHelper. A photo result opens the crop screen, and
            // a crop result uploads the stored image path.
            if (requestCode == CameraHelper.REQUEST_TAKE_PHOTO) {
                CameraHelper.openCrop(ExamAnswerActivity.this, CameraHelper.REQUEST_CROP);
            } else if (requestCode == CameraHelper.REQUEST_CROP) {
                uploadImage(CameraHelper.getImagePath(ExamAnswerActivity.this));
            }
        }
    }


    /**
     * 压缩并上传拍摄的图片
     *
     * @param path 图片路径
     */
    private void uploadImage(String path) {
        // A null path means there is no image, so nothing is compressed or uploaded.
        if (path == null) return;
        File file = new File(path);

        Bitmap bitmap = BitmapFactory.decodeFile(path);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中

        int baosLength = baos.toByteArray().length;
        // Quality drops by 10 per pass while the size over 1024, by integer division, exceeds 200.
        // At most 10 passes run (100→0). Example: 204799 bytes gives 199, so the loop stops;
        // 205824 gives 201, so it continues.
        while (baosLength / 1024 > 200) { // 循环判断如果压缩后图片是否大于200kb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            options = Math.max(0, options - 10);// 每次都减少10
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            baosLength = baos.toByteArray().length;
            if (options == 0) break;
        }
        try {
            Log.e("shju==", baosLength + "");
            imageFile = new File(path);
            // The original file is replaced with the compressed bytes. file and imageFile share
            // the same path.
            if (imageFile.exists()) {
                imageFile.delete();
                imageFile.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
            } finally {
                // Closing in finally releases the stream even when the write throws. A write
                // failure is only printed, and the upload still proceeds.
                fos.close();
            }
            Log.e("shju==222", file.length() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            baos.close();
            if (bitmap != null) {
                bitmap.recycle();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e("文件大小==222", imageFile.length() + "===");
        // The loading dialog stays up until something dismisses it; onDestroy dismisses it as a
        // fallback.
        loadingDialog.show();
        OkHttpUtils.post()
                .addFile("file", "aaa.png", imageFile)
                .addHeader("token", userInfo.getToken())
                .url(ApiUrls.OCR_IMAGE_URL)
                .build()

                .execute(new ExamAnswerOcrCallback(ExamAnswerActivity.this));
    }





    private void requestPermissions() {
        String[] permissions = {Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        List<String> toApplyList = new ArrayList<>();

        // Only permissions not yet granted are requested. When every one is granted, no prompt
        // appears.
        for (String perm : permissions) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, perm)) {
                toApplyList.add(perm);
            }
        }
        String[] tmpList = new String[toApplyList.size()];
        if (!toApplyList.isEmpty()) {
            // Request code 123 is the value onRequestPermissionsResult checks.
            ActivityCompat.requestPermissions(this, toApplyList.toArray(tmpList), 123);
        }


    }


    private void initVoice() {
        // The listener is rebuilt on each call, but a recognizer is created only when the field is
        // null, so an existing recognizer keeps the listener it was built with.
        this.voiceEngine = new VoiceRecognizerHandler(this.voiceHandler);
        if (voiceRecognizer == null) {
            this.voiceRecognizer = new VoiceRecognizer(this, this.voiceEngine);
        }
        this.voiceStore = new VoiceRecognizerHelper(this);
        // State 2 makes the next toggleVoiceState call begin recognition.
        this.recordState = 2;
    }

    private void toggleVoiceState() {
        // Cycle: 2 → startVoiceRecognition → 8001. Then 3–6 or 8001 → startRecording → 10. Then 10
        // → stopRecording → 2. Any other value is ignored.
        switch (this.recordState) {
            case 2:
                this.startVoiceRecognition();
                this.recordState = 8001;
                this.updateVoiceUi();
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 8001:
                this.startRecording();
                this.recordState = 10;
                this.updateVoiceUi();
                break;
            case 10:
                this.stopRecording();
                this.recordState = 2;
                this.updateVoiceUi();
                break;
            default:
                break;
        }
    }

    protected void startVoiceRecognition() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // voiceStore must already be set by initVoice. The recognizer's parameters come from the
        // default SharedPreferences.
        Map<String, Object> params = this.voiceStore.collect(pref);
        this.voiceRecognizer.init(params);
    }

    private void updateVoiceUi() {
        switch (this.recordState) {
            // State 2 shows the pause panel and hides the wave. States 3, 4, 5 and 8001 show the
            // wave. State 6 falls to default and changes neither.
            case 2:
                rlYuYinPause.setVisibility(View.VISIBLE);
                voiceView.setVisibility(View.GONE);
                break;
            case 3:
            case 4:
            case 5:
            case 8001:
                voiceView.setVisibility(View.VISIBLE);
                rlYuYinPause.setVisibility(View.GONE);
                // The level converts to decibels only above 1; otherwise the previous volume is
                // reused. Example: level 100 gives 20 × log10(100) = 40.
                if (voiceEngine.level > 1) {
                    volume = 20f * (Math.log10(voiceEngine.level)); //分贝
                }
                voiceView.setVolume((int) volume);
                break;
            case 10:
                LogUtils.log("取消整个识别过程", "stopped");
                break;
            default:
                break;
        }
    }

    /**
     * Despite its name, this calls stop() on the recognizer; toggleVoiceState moves to state 10
     * afterwards.
     */
    private void startRecording() {
        this.voiceRecognizer.stop();
    }

    private void stopRecording() {
        this.voiceRecognizer.cancel();
    }




    private void showSaveProgressDialog(boolean isSubmit) { //暂停
        // isSubmit is true from the save-progress button and false from the back key; it goes to
        // both the dialog and its listener.
        DialogUtils.showDialog(ExamAnswerActivity.this, "提示", "是否保存当前进度", "不保存", "保存", isSubmit,
                new ExamAnswerExitListener(this, isSubmit));
    }


    /**
     * 保存答题进度
     */
    final void saveProgress() {
        // Refreshes answerMap from the fragments so the saved content matches what is on screen.
        for (int i = 0; i < fragments.size(); i++) {
            answerMap.put(String.valueOf(i + 1), fragments.get(i).getAnswerText());
        }
        //查找第一个没有文字的题目
        if (answerMap != null) {
            for (String key : answerMap.keySet()) {
                if (answerMap.get(key) == null) break;
            }
        }
        JsonArray jsonArray = new JsonArray();
        if (answerItems != null && answerItems.size() > 0) {
            for (int i = 0; i < answerItems.size(); i++) {
                JsonObject obj = new JsonObject();
                obj.addProperty("id", answerItems.get(i).getId());
                obj.addProperty("content", (String) answerMap.get(String.valueOf(i + 1)));
                // Per-item "time" is included only when not isMkBk. It comes from the values that
                // updateSingleTime stores.
                if (!isMkBk){
                    obj.addProperty("time",answerItems.get(i).getTime());
                }
                jsonArray.add(obj);
            }
        }
        // isMkBk picks the backup save, startSaveExamBackup, or the normal one, startSaveExam;
        // both receive the same JSON, usedTime and mocksId.
        if (isMkBk){
            SaveProgressIntentService.startSaveExamBackup(this, jsonArray.toString(), usedTime,mocksId);
        }else {
            SaveProgressIntentService.startSaveExam(this, jsonArray.toString(), usedTime,mocksId);
        }

    }


    private void showGiveUpDialog() {
        DialogUtils.showDialog(ExamAnswerActivity.this, "提示", "是否放弃批改，查看答案", "继续答题", "查看答案", false,
                new ExamAnswerNoopExitListener(this));
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Empty arrays come back when the request is interrupted, so nothing is decided then.
        if (grantResults.length == 0) {
            return;
        }
        if (permissions.length == 0) {
            return;
        }
        if (requestCode == 123) {
            if (grantResults.length > 0) {
                // Only the first result is examined: the first permission still missing when
                // requestPermissions ran.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    AlertDialog dialog = new AlertDialog.Builder(this)
                            .setMessage("请在“设置-应用管理-示例应用-权限”中允许访问相应的权限")
                            .setCancelable(false)
                            .setPositiveButton("确定", new PermissionDeniedListener(this))
                            .show();
                }
            }
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        isVisible = false;
        isResumed = false;
        // Removing pending messages stops queued timer and voice updates from reaching views while
        // the screen is hidden.
        voiceRecognizer.release();
        uiHandler.removeCallbacksAndMessages(null);
        voiceHandler.removeCallbacksAndMessages(null);
        if (isMock || isMkBk){
            //保存进度传过来的“”空字符串，调用onstop的时候，不再弹框
            if (!TextUtils.isEmpty(((String) PreferenceUtils.get("isSaveProgress", "")))){
                PreferenceUtils.put("isSaveProgress","",false);
                return;
            }
            //保存进度
            saveProgress();
        }
    }

    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        // super is not called, so back does not close the screen directly; the save-progress
        // dialog's listener handles leaving.
        stopVoice();
        showSaveProgressDialog(false);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so that its window is not left attached
        // to a destroyed activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
        isResumed = false;
        if (countdownHandler != null) countdownHandler.removeCallbacks(countdownRunnable);
        this.handClicked = false;
        KeyboardUtils.fixInputMethodLeak(this);
        // Cancels requests tagged with this activity; the question load, tagged with its URL, is
        // not among them.
        OkGo.getInstance().cancelTag(this);
        ActivityStack.removeActivity(ExamAnswerActivity.this);
        // The Timer thread would otherwise keep running the task after the activity is gone.
        cancelTimer();
        CountdownTimer.setPaused(true);
        loadingDialog = null;
        EventBus.getDefault().unregister(this);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToastResId(int msgRsId) {
        Toast.makeText(this, msgRsId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 一次更新一个条目的答题时间
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSingleTime(ExamAnswerBean.ExamAnswerItem event) {
        // The time is stored only when the event's position is below the list size; saveProgress
        // later sends it as "time".
        if (answerItems != null &&  answerItems.size() > event.getPosition()){
            answerItems.get(event.getPosition()).setTime(event.getTime());
        }
    }


}

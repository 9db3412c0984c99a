/*
 * Activity where the user answers one category question, loaded by the "id" extra, by typing, by
 * voice or by photographing handwriting. requestAnswerData posts the id with the session token,
 * and callbacks in other classes handle the reply. Voice results arrive as messages on
 * voiceHandler, which merges them into the answer box through the shared recognizedText buffer.
 * Photos go capture, then process, then compress, then OCR upload. submitAnswer posts the text
 * built by buildAnswerText together with elapsedTime, and onDestroy can hand the same data to a
 * background save service. voiceState ties toggleVoiceInput, handleVoiceMessage and
 * updateVoiceView together, and initVoiceRecognizer must run before any of them can act.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baijiahulian.common.cache.sp.SharePreferenceUtil;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.SingleAnswerItem;
import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.been.AnasycVideoListShenlunInfo;
import com.welvirex.travelTest.shenlun.adapter.TabAnswerFragmentAdapter;
import com.welvirex.travelTest.shenlun.api.ApiUrls;
import com.welvirex.travelTest.shenlun.voice.ProgressCollector;
import com.welvirex.travelTest.shenlun.voice.VoiceListener;
import com.welvirex.travelTest.shenlun.voice.VoiceRecognizer;
import com.welvirex.travelTest.shenlun.voice.VoiceRecognizerHandler;
import com.welvirex.travelTest.shenlun.voice.VoiceRecognizerHelper;
import com.welvirex.travelTest.shenlun.customview.VoiceView.VoiceLineView;
import com.welvirex.travelTest.shenlun.fragment.AnswerFragment;
import com.welvirex.travelTest.shenlun.service.SaveProgressIntentService;
import com.welvirex.travelTest.shenlun.utils.CountdownTimer;
import com.welvirex.travelTest.shenlun.utils.DialogUtils;
import com.welvirex.travelTest.shenlun.utils.KeyboardUtils;
import com.welvirex.travelTest.shenlun.utils.LogUtils;
import com.welvirex.travelTest.shenlun.utils.SharedPrefs;
import com.welvirex.travelTest.utils.CameraUtils;
import com.welvirex.travelTest.utils.StatusBarHelper;
import com.welvirex.travelTest.weight.LoadingDialog;
import com.welvirex.utils.ToastUtils;
import com.welvirex.widget.MyButton;
import com.lzy.okgo.OkGo;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * Extends SwipeBackActivity, so the swipe-back gesture comes from that library, while back presses
 * and the back icon are routed through the save or discard dialogs below.
 */
public class CatoryAnswerActivity extends SwipeBackActivity {
    @BindView(R.id.tv_hide_question)
    TextView tvHideQuestion;
    @BindView(R.id.et_user_answer)
    EditText etUserAnswer;
    @BindView(R.id.iv_write_text)
    ImageView ivWriteText;
    @BindView(R.id.iv_take_pic)
    ImageView ivTakePic;
    @BindView(R.id.iv_yuyin)
    ImageView ivYuyin;
    @BindView(R.id.tv_see_answer)
    TextView tvSeeAnswer;
    @BindView(R.id.vp_question)
    ViewPager vpQuestion;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.voice_view)
    VoiceLineView voiceView;

    /**
     * Sent as the "time" parameter by submitAnswer and passed to the save-progress service in
     * onDestroy; nothing in this class assigns it, so it stays 0 unless set from outside.
     */
    int elapsedTime;
    //是否从视频列表页面过来的
    boolean isFromVideoList;
    String questionTitle;
    /** Length of the typed answer, handed to the hand-in page as "count". */
    int answerLength;
    int status;
    String[] answerOptions;
    /**
     * Static, so one preference helper is built from the application context when the class is
     * first loaded and is shared by every instance.
     */
    static SharePreferenceUtil sharedPrefs = new SharePreferenceUtil(LwgkApplication.getAppContext());
    /**
     * Read once during static initialisation, so a later change to "isSaveProgress" is not seen
     * here until the class is loaded again, unless something assigns this public field directly.
     */
    public static boolean saveProgressEnabled = sharedPrefs.getBooleanValue("isSaveProgress", false);
    TabAnswerFragmentAdapter tabAdapter;
    /**
     * Null until the voice button is tapped; handleVoiceMessage ignores every message while it is
     * null, and stopVoiceRecognition then does nothing.
     */
    protected VoiceRecognizer recognizer;
    @BindView(R.id.rl_yuyin_pause)
    RelativeLayout rlYuYinPause;
    @BindView(R.id.number_has)
    TextView tvHadWrite;
    @BindView(R.id.tv_material)
    MyButton tvMaterial;
    @BindView(R.id.tv_materia2)
    MyButton tvMaterial2;
    protected ProgressCollector progressCollector;
    int pendingCount;
    int correctId;
    @BindView(R.id.tv_time_count)
    TextView tvTimeCount;

    private FileOutputStream imageOutputStream;
    /**
     * Points at the photo path after uploadImage rewrites it, and is the file attached to the OCR
     * upload.
     */
    private File imageFile;

    int questionId;
    LoadingDialog loadingDialog;
    private AppPreferences userSession;
    TextView dayView;
    TextView hourView;
    TextView minuteView;
    TextView secondView;
    private View statusBarView;

    /**
     * Looks up the platform's status bar background view by resource name and caches it; if the
     * name doesn't resolve, getIdentifier returns 0, the lookup yields null and nothing is
     * painted.
     */
    private void setStatusBarBackground() {
        if (statusBarView == null) {
            int id = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(id);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.drawable.bg_status);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_catory_answer);

        // Binding must follow setContentView, because the @BindView fields are looked up in the
        // inflated layout; any use of them before this line would throw.
        ButterKnife.bind(this);

        StatusBarHelper.setColor(this, getResources().getColor(R.color.white));

        userSession = new AppPreferences(this);
        // Kept in a field, although the requests below read the token from userSession again each
        // time.
        token = userSession.getToken();

        dayView = (TextView) findViewById(R.id.tv_day);
        hourView = (TextView) findViewById(R.id.tv_hour);
        minuteView = (TextView) findViewById(R.id.tv_minute);
        secondView = (TextView) findViewById(R.id.tv_second);

        //返回事件
        final ImageView imageView = findViewById(R.id.back_icon);
        tvMaterial.setLabel("资料");
        tvMaterial2.setLabel("答案");

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon never finishes the activity itself; the discard dialog's listener
                // decides what happens.
                confirmDiscardEdits();
            }
        });
        // Starts the question request, the first-run guide and the permission prompt before
        // loadingDialog exists, so nothing triggered from here can rely on that dialog yet.
        initViews();
        // A second watcher on the same field; initViews has already added AnswerCounterWatcher, so
        // both run on every edit, counter first.
        etUserAnswer.addTextChangedListener(answerWatcher);
        loadingDialog = new LoadingDialog(this, R.style.CustomDialog);
        loadingDialog.setCanceledOnTouchOutside(false);
        isFromVideoList = getIntent().getBooleanExtra("isFromVideoList", false);
        // The extras bundle is read only when the flag is true, so callers that set
        // "isFromVideoList" must also supply the "allData" serializable.
        if (isFromVideoList)
            videoListInfo = (AnasycVideoListShenlunInfo) getIntent().getExtras().getSerializable("allData");
    }


    /**
     * Taking a Boolean means a null argument throws when it is unboxed in the condition below.
     */
    public void updateMaterialButton(Boolean isFull){
        Log.e("height==", com.welvirex.travelTest.utils.ScreenUtils.isLargeScreen() + "===" + com.welvirex.travelTest.shenlun.utils.KeyboardUtils.isKeyboardOpen(this) + "===");
        // The materials button is hidden only on a large screen when the layout is not full.
        // In every other case it is shown.
        if (com.welvirex.travelTest.utils.ScreenUtils.isLargeScreen() && !isFull) {
            tvMaterial.setVisibility(View.GONE);
        } else {
            tvMaterial.setVisibility(View.VISIBLE);
        }
    }

    public void initViews() {
        requestAnswerData();
        // Shows the full-screen guide only until saveFirstSeeShown has stored the "showFirstSee"
        // flag.
        if (!SharedPrefs.getBoolean2(this, "showFirstSee", false)) {
            showFirstSeeDialog();
        }

        requestRecordPermissions();

        // The counter watcher gets a reference to this activity, so it can read and update the
        // activity's views.
        etUserAnswer.addTextChangedListener(new AnswerCounterWatcher(this));
    }

    /**
     * 申论详情数据接口
     * <p>
     * id题目id
     * token用户令牌
     */
    private void requestAnswerData() {
        // Missing extras fall back to -1 for the ids and null for the title; the request is sent
        // even with id -1.
        questionId = getIntent().getIntExtra("id", -1);
        questionTitle = getIntent().getStringExtra("title");
        correctId = getIntent().getIntExtra("correctId", -1);

        // Tagged with this activity, so OkGo.cancelTag in onDestroy drops the reply if the page
        // closes first.
        OkGo.<BaseResponse<List<SingleAnswerItem>>>post(ApiUrls.QUESTION_FROM_CATEGORY_URL)
                .tag(this)
                .headers("token", userSession.getToken())
                .params("id", questionId)
                .execute(new AnswerLoadCallback(this));
    }


    private void showFirstSeeDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.FullScreenDialog).create();
        // requestWindowFeature has to run before the dialog's content is created, which is why it
        // comes before show and setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();

        LayoutInflater inflater = LayoutInflater.from(this);
        View layout = inflater.inflate(R.layout.first_see, null);

        layout.findViewById(R.id.dialog_dismiss).setOnClickListener(v -> dismissDialog(dialog, v));

        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        // Sizes the guide to the whole display, using the older Display getWidth and getHeight, so
        // it covers the screen even though the dialog style may not.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width, height);
        dialog.setContentView(layout, lp);
        // Dismissing by any route, the button or otherwise, stores the flag, so the guide is not
        // shown on later visits.
        dialog.setOnDismissListener(dialogInterface -> saveFirstSeeShown(dialogInterface));
    }

    private static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private void saveFirstSeeShown(DialogInterface dialog) {
        SharedPrefs.putBoolean2(this, "showFirstSee", true);
    }


    /**
     * 判断Camera能否被使用
     */
    public boolean isCameraAvailable() {
        boolean available = true;
        Camera camera = null;

        try {
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            camera.setParameters(parameters);

        } catch (Exception e) {
            available = false;
            e.printStackTrace();
        } finally {
            // Releasing in finally keeps the probe from holding the camera, which would make
            // CameraUtils.startCapture fail to open it afterwards.
            if (camera != null) {
                camera.release();
            }
        }

        if (!available) {
            return false;
        }


        return true;
    }


    /**
     * Flattens the answer into one string: lines after the first are joined with no separator,
     * blank lines are dropped, and a leading two-space indent becomes "<p>". For example, "a\n
     * b\n\nc" splits into "a", "  b", "", "c" and yields "a<p>bc". The first line is kept as it
     * is, even if indented.
     */
    private StringBuilder buildAnswerText() {
        String[] strings = etUserAnswer.getText().toString().split("\n");
        StringBuilder answerText = new StringBuilder();
        answerText.append("");
        // split never returns an empty array for this input; empty text gives one empty string, so
        // the result is "".
        if (strings.length > 0) {
            answerText.append(strings[0]);
            if (strings.length > 1) {
                for (int i = 1; i < strings.length; i++) {
                    if (!TextUtils.isEmpty(strings[i])) {
                        if (strings[i].startsWith("  ")) {
                            answerText.append(strings[i].replaceFirst(" {2}", "<p>"));
                        } else {
                            answerText.append(strings[i]);
                        }
                    }
                }
            }
        }
        return answerText;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed steps are ignored; the flow runs capture, then processing, then
        // upload, each step starting only from the previous step's OK result.
        if (resultCode == RESULT_OK) {
            if (requestCode == CameraUtils.REQUEST_CAPTURE) { // 拍照
                CameraUtils.startProcess(CatoryAnswerActivity.this, CameraUtils.REQUEST_PROCESS);

            } else if (requestCode == CameraUtils.REQUEST_PROCESS) {
                uploadImage(CameraUtils.getImagePath(CatoryAnswerActivity.this));
            }
        }
    }

    /**
     * 上传图片接口
     * <p>
     * token
     * file
     **/
    private void uploadImage(String paths) {
        // Re-encodes the photo as JPEG and lowers the quality in steps of 10 until the size is at
        // most 500 KB by integer division (under 513,024 bytes) or quality reaches 0. For example,
        // 900 KB at 100 and 600 KB at 90 but 450 KB at 80 stops at 80. The result overwrites the
        // original file before it is uploaded for OCR.
        File file = new File(paths);
        Bitmap bitmap = BitmapFactory.decodeFile(paths);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);  //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        int length = baos.toByteArray().length;  //  输出图片大小
        while (length / 1024 > 500) { //循环判断如果压缩后图片是否大于500kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            options -= 10;//每次都减少10
            // Clamps the quality so it cannot go below 0; together with the break, this allows at
            // most ten more encodings after the first.
            options = Math.max(0, options);
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            length = baos.toByteArray().length;
            if (options == 0) {
                break;
            }
        }
        try {
            Log.e("shju==", "" + length);
            imageFile = new File(paths);
            // The old image is deleted and recreated empty before the compressed bytes are written
            // to the same path.
            if (imageFile.exists()) {
                imageFile.delete();
                imageFile.createNewFile();
            }
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                outputStream.write(baos.toByteArray());
            } finally {
                outputStream.close();
            }

            Log.e("shju==222", "" + file.length());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The spinner is shown before the upload starts; this method never hides it, so that is
        // left to UploadCallback or onDestroy.
        loadingDialog.show();
        // Sent through OkHttpUtils rather than OkGo, so cancelTag in onDestroy does not cancel
        // this upload.
        OkHttpUtils
                .post()
                .addFile("file", "aaa.png", imageFile)
                .addHeader("token", userSession.getToken())
                .url(ApiUrls.OCR_IMAGE_URL)
                .build()
                .execute(new UploadCallback(this));

    }

    /**
     * Only the permissions not yet granted are requested, under request code 123, which
     * onRequestPermissionsResult checks; if all are granted, no prompt appears.
     */
    private void requestRecordPermissions() {
        String[] permissions = {"android.permission.RECORD_AUDIO", "android.permission.ACCESS_NETWORK_STATE",
                "android.permission.INTERNET", "android.permission.READ_PHONE_STATE", "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

        ArrayList toApplyList = new ArrayList();

        for (String permission : permissions) {
            int perm = ContextCompat.checkSelfPermission(this, permission);
            // 判断是否已经有该权限
            if (perm != PackageManager.PERMISSION_GRANTED) {
                // 如果没有该权限，将该权限放置到集合之中，等待接下来进行权限请求
                toApplyList.add(permission);
            }
        }
        String[] tmpList = new String[toApplyList.size()];
        if (!toApplyList.isEmpty()) {
            ActivityCompat.requestPermissions(this, (String[]) toApplyList.toArray(tmpList), 123);
        }
    }


    /**
     * A handler that receives information from voice recognition service.
     */
    protected Handler voiceHandler = new AnswerMessageHandler(this, Looper.myLooper());

    VoiceListener voiceListener;
    protected int voiceState;

    /**
     * Handles voice recognition message.
     */
    protected void handleVoiceMessage(Message msg) {
        if (recognizer == null) {
            return;
        }
        switch (msg.what) {
            case 2:
            case 3:
                voiceState = msg.what;
                updateVoiceView();
                break;
            case 4:
            case 5:
                if (etUserAnswer != null && msg.obj != null && !TextUtils.isEmpty(msg.obj.toString())) {
                    etUserAnswer.setText(recognizedText + msg.obj.toString());
                    // The cursor goes to the length of the trimmed text, which is never longer
                    // than the text, so the index stays in range; with trailing spaces it lands
                    // before them.
                    etUserAnswer.setSelection(etUserAnswer.getText().toString().trim().length());
                }
                voiceState = msg.what;
                updateVoiceView();
                break;
            case 6:
                if (msg.obj != null && !TextUtils.isEmpty(msg.obj.toString())) {
                    recognizedText = recognizedText + msg.obj.toString();
                    if (etUserAnswer != null) {
                        etUserAnswer.setText(recognizedText);
                        etUserAnswer.setSelection(etUserAnswer.getText().toString().trim().length());
                    }
                }
                voiceState = msg.what;
                updateVoiceView();
                break;
            default:
                break;
        }
    }

    /**
     * Text the voice results build on; onViewClicked resets it to the current box contents on
     * every tap, so dictation continues after any typed edits.
     */
    String recognizedText = "";

    List<AnswerFragment> fragments = new ArrayList();

    double volumeLevel = 0;


    Handler firstHandler = new CountdownDisplayHandler(this, Looper.myLooper());


    @OnClick({R.id.iv_write_text, R.id.rl_yuyin_pause, R.id.tv_hide_question,
            R.id.tv_see_answer, R.id.tv_materia2, R.id.tv_material, R.id.tv_hand_in_exam, R.id.et_user_answer, R.id.iv_yuyin, R.id.iv_take_pic})
    public void onViewClicked(View view) {

        // Runs before every button action, so the buffer always matches what the user has typed so
        // far.
        recognizedText = etUserAnswer.getText().toString();
        switch (view.getId()) {
            case R.id.iv_write_text:
                stopVoiceRecognition();
                ivWriteText.setImageResource(R.drawable.iv_text_light);
                if (!KeyboardUtils.isKeyboardOpen(this)) {
                    KeyboardUtils.showSoftInput(this);
                }
                if (vpQuestion.getVisibility() == View.VISIBLE) {
                    tvHideQuestion.setText("展开问题");
                    vpQuestion.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_yuyin_pause:
                toggleVoiceInput();
                break;
            case R.id.tv_hide_question:
                if (vpQuestion.getVisibility() == View.VISIBLE) {
                    tvHideQuestion.setText("展开问题");
                    vpQuestion.setVisibility(View.GONE);
                } else {
                    tvHideQuestion.setText("收起问题");
                    vpQuestion.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_materia2:
            case R.id.tv_see_answer:
                stopVoiceRecognition();
                ivWriteText.setImageResource(R.drawable.iv_text);
                // This path passes true as the dialog flag directly, while tv_material goes
                // through confirmSaveProgress(true); both show the same prompt with different
                // listeners.
                DialogUtils.showDialog(this, "", "是否保存当前进度", "不保存", "保存", true, new SaveProgressDialogCallback(this));
                break;
            case R.id.tv_material:
                stopVoiceRecognition();
                ivWriteText.setImageResource(R.drawable.iv_text);
                confirmSaveProgress(true);
                break;
            case R.id.tv_hand_in_exam:
                submitAnswer();

                break;

            case R.id.et_user_answer:
                stopVoiceRecognition();
                ivWriteText.setImageResource(R.drawable.iv_text_light);
                if (vpQuestion.getVisibility() == View.VISIBLE) {
                    tvHideQuestion.setText("展开问题");
                    vpQuestion.setVisibility(View.GONE);
                }
                break;

            case R.id.iv_take_pic:
                ivWriteText.setImageResource(R.drawable.iv_text);
                stopVoiceRecognition();
                // Up to API 22 the permission is granted at install time, so whether the camera
                // can be used is checked by actually opening it.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    if (!isCameraAvailable()) {
                        ToastUtils.showToastMessage(this, "请打开相机权限");
                        return;
                    }
                }
                CameraUtils.startCapture(this, CameraUtils.REQUEST_CAPTURE);

                break;

            case R.id.iv_yuyin:
                // Cancels and drops the old recognizer first, because initVoiceRecognizer returns
                // early when one exists; a fresh one also resets voiceState to 2, so the toggle
                // below starts listening.
                if (recognizer != null) {
                    recognizer.cancel();
                    recognizer = null;
                }
                initVoiceRecognizer();
                if (KeyboardUtils.isKeyboardOpen(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                ivWriteText.setImageResource(R.drawable.iv_text);
                ivYuyin.setImageResource(R.drawable.iv_yuyin_light);
                toggleVoiceInput();
                if (vpQuestion.getVisibility() == View.VISIBLE) {
                    tvHideQuestion.setText("展开问题");
                    vpQuestion.setVisibility(View.GONE);
                }
                break;
            default:
                break;

        }
    }

    /**
     * Returns before touching any view when no recognizer exists; it cancels without setting
     * recognizer to null or resetting voiceState.
     */
    private void stopVoiceRecognition() {
        if (recognizer != null) {
            recognizer.cancel();
        } else
            return;
        if (voiceView.getVisibility() == View.VISIBLE)
            voiceView.setVisibility(View.GONE);
        if (rlYuYinPause.getVisibility() == View.VISIBLE)
            rlYuYinPause.setVisibility(View.GONE);
        ivYuyin.setImageResource(R.drawable.iv_yuyin);
    }


    /**
     * The answer is flattened with the same buildAnswerText used for background saving, so the
     * server receives the "<p>" markers.
     */
    private void submitAnswer() {
        StringBuilder answerText = buildAnswerText();
        OkGo.<BaseResponse<Integer>>post(ApiUrls.SAVE_CATEGORY_ANSWER_URL)
                .tag(this)
                .headers("token", userSession.getToken())
                .params("id", questionId)
                .params("answer", answerText.toString())
                .params("time", elapsedTime)
                .execute(new SubmitCallback(this));

    }

    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;
    private String token;


    /**
     * Creates the listener, recognizer and progressCollector together and sets the state to 2;
     * startVoiceRecognition needs progressCollector, so it must not run before this.
     */
    private void initVoiceRecognizer() {
        if (recognizer != null) {
            return;
        }
        voiceListener = new VoiceRecognizerHandler(voiceHandler);
        recognizer = new VoiceRecognizer(CatoryAnswerActivity.this, voiceListener);
        progressCollector = new VoiceRecognizerHelper(CatoryAnswerActivity.this);

        voiceState = 2;
    }

    /**
     * A three-step cycle: 2 starts listening and moves to 8001; 3, 4, 5, 6 or 8001 resume and move
     * to 10; 10 pauses and moves back to 2. Any other value does nothing. handleVoiceMessage can
     * overwrite the state between taps.
     */
    private void toggleVoiceInput() {
        switch (voiceState) {
            case 2:
                startVoiceRecognition();
                voiceState = 8001;
                updateVoiceView();
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 8001:
                resumeRecognition();
                voiceState = 10;
                updateVoiceView();
                break;
            case 10:
                pauseRecognition();
                voiceState = 2;
                updateVoiceView();
                break;
            default:
                break;
        }
    }

    protected void startVoiceRecognition() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Builds the recognizer's start options from the default shared preferences through the
        // collector.
        Map<String, Object> config = progressCollector.collect(prefs);
        recognizer.start(config);
    }

    /**
     * Updates the UI elements to reflect voice recognition state.
     */
    private void updateVoiceView() {
        switch (voiceState) {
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
                // volume is converted to dB only when it is above 1
                double volume = voiceListener.volume;
                if (volume > 1) {
                    // Converts the listener's volume to decibels; for example, a volume of 100
                    // gives 20 × 2 = 40.
                    volumeLevel = 20 * Math.log10(volume);
                }
                // When the volume is 1 or below, the previous level is drawn again instead of 0.
                voiceView.setVolume((int) volumeLevel);
                break;
            case 10:
                LogUtils.log("取消整个识别过程", "stopped");
                break;
            default:
                break;
        }
    }

    private void resumeRecognition() {
        recognizer.resume();
    }

    private void pauseRecognition() {
        recognizer.pause();
    }

    private void confirmSaveProgress(boolean finishActivity) {
        // The flag goes both to the dialog and to the listener, which receives it as
        // finishActivity.
        DialogUtils.showDialog(this, "", "是否保存当前进度", "不保存", "保存", finishActivity, new AnswerSaveDialogListener(this, finishActivity));
    }

    private void confirmDiscardEdits() {
        // The discard prompt's listener is built only from this activity, with no extra flag.
        DialogUtils.showDialog(this, "提示", "是否放弃批改，查看答案", "继续答题", "查看答案", true, new AnswerSaveNoopListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Returns early on empty arrays, which the framework delivers when the request is
        // interrupted, so no warning is shown then.
        if (grantResults.length == 0) {
            return;
        }

        if (permissions.length == 0) {
            return;
        }

        // Only the first result is checked, so denying any permission other than the first one in
        // the request produces no warning.
        if (requestCode == 123 && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            new AlertDialog.Builder(CatoryAnswerActivity.this)
                    .setMessage("请在“设置-应用管理-老吴公考-权限”中允许访问相应的权限")
                    .setCancelable(false)
                    .setPositiveButton("确定", new PermissionDeniedCallback(this))
                    .show();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (recognizer != null) {
            recognizer.cancel();
        }

        // Drops pending countdown and voice messages, so neither handler touches views after the
        // page is hidden; the recognizer is cancelled but kept, so a later tap can reuse the
        // object.
        firstHandler.removeCallbacksAndMessages(null);

        voiceHandler.removeCallbacksAndMessages(null);
        KeyboardUtils.fixInputMethodLeak(this);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never finishes the activity by itself;
        // confirmSaveProgress(false) hands that choice to the dialog listener.
        stopVoiceRecognition();
        confirmSaveProgress(false);
    }

    @Override
    protected void onDestroy() {
        // Progress is saved through the service before super.onDestroy, using the same text format
        // and elapsed time as submitAnswer.
        if (saveProgressEnabled){
            StringBuilder answerText = buildAnswerText();
            SaveProgressIntentService.startSaveCategory(this, questionId, answerText.toString(), elapsedTime);
        }
        // Cancels only the OkGo requests tagged with this activity: the question load and the
        // answer submit.
        OkGo.getInstance().cancelTag(this);
        CountdownTimer.setPaused(true);

        // Dismissing here and setting the dialog to null avoids a window leak if an upload is
        // still showing the spinner when the page closes.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
    }


    /**
     * Added in onCreate after AnswerCounterWatcher, so on each edit it runs after the counter.
     */
    TextWatcher answerWatcher = new AnswerLimitWatcher(this);

    AnasycVideoListShenlunInfo videoListInfo;
    ArrayList<Integer> answerIndexes = new ArrayList<>();

    public void showToast(String content) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

    /**
     * The int is taken as a string resource id by Toast.makeText, not as text to show.
     */
    public void showToastById(int id) {
        Toast.makeText(this, id, Toast.LENGTH_SHORT).show();
    }

    private static final int       UNUSED_CONSTANT          = 0b100001;
}

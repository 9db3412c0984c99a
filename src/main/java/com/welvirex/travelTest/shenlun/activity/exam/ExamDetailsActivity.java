/*
 * Shows one essay paper and leads from it to answering, the answer key, the correction report and
 * a file download. initFirst turns the intent extras into fields, accepting numbers sent as
 * strings, and initViews and the click handlers read those fields, so it has to run first. A mock
 * exam runs on one java.util.Timer: showRemainingTime builds the next task, the caller schedules
 * it, and stopCountdown swaps in a fresh Timer. Hand-in is a chain of requests, submitExam and
 * then handleSubmitResult with the report id, each tagged with this activity so onDestroy cancels
 * any still in flight.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.welvirex.R;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.been.DownLoadModel;
import com.welvirex.travelTest.shenlun.adapter.ExamTabFragmentAdapter;
import com.welvirex.travelTest.shenlun.api.ApiUrls;
import com.welvirex.travelTest.shenlun.base.BaseActivity;
import com.welvirex.travelTest.shenlun.fragment.ExamMaterialFragment;
import com.welvirex.travelTest.shenlun.utils.NetworkUtils;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.ui.activity.LoginActivity;
import com.welvirex.utils.Dialogs;
import com.welvirex.utils.FileUtils;
import com.welvirex.widget.MyButton;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A full essay paper (真题 or mock exam): its materials as tabs, and the way into answering it,
 * its answer key and its correction report. For a mock exam ("isMK") it counts down to the start
 * time, then shows the time left and hands the paper in when the time is up.
 */
public class ExamDetailsActivity extends BaseActivity {

    /** Text zoom levels of the size menu, smallest to largest. */
    private static final int[] TEXT_SIZES = new int[]{100, 110, 120, 130, 140};
    /** Seconds the automatic hand-in notice counts down before it acts. */
    private static final long AUTO_SUBMIT_MILLIS = 5000L;

    TextView tvTitle;
    TabLayout tablayout;
    ViewPager viewPager;
    MyButton btnAnswer;
    MyButton btnLookAnswer;
    MyButton btnAnswerResult;
    TextView tvTextSize;
    TextView loseTimeText;
    RelativeLayout lostTimeRela;
    LinearLayout mDryRunAnaswerTimeLayout;
    TextView randomTvDay2;
    TextView randomTvDay;
    TextView randomTvHour;
    TextView randomTvMinute;
    TextView randomTvSecond;

    /** Download address and title of the paper, set when the paper has loaded. */
    String url;
    String title;
    String[] titles;
    List<ExamMaterialFragment> materialFragments = new ArrayList<>();
    ExamMaterialFragment materialFragment;
    ExamTabFragmentAdapter adapter;

    /**
     * onDestroy drops every message still queued on this handler, so none is handled after the
     * screen is gone.
     */
    final Handler handler = new ExamCountdownHandler(this);
    PopupWindow popupWindow;
    /** Holds the chosen text size ("position_exam") while the screen is open. */
    final Bundle bundle = new Bundle();
    Dialog confirmDialog;

    Dialog autoSubmitDialog;
    TextView autoSubmitText;
    View autoSubmitView;
    /**
     * A single instance, so onDestroy can remove exactly the runnable that autoSubmit posted on
     * autoSubmitView.
     */
    final Runnable autoSubmitRunnable = new ExamDetailsCountdownRunnable(this);
    /** Whether the paper is handed in by itself when the mock exam time runs out. */
    boolean autoSubmitOnTimeout;
    /** Milliseconds left on the automatic hand-in notice. */
    Long remainingMillis = AUTO_SUBMIT_MILLIS;
    /** Seconds left of the mock exam. */
    Long remainingTime = 0L;
    /** Seconds, when the automatic hand-in notice was opened. */
    Long currentTime = 0L;
    /** Seconds, now; refreshed on every timer tick. */
    Long nowSeconds = System.currentTimeMillis() / 1000L;
    final SimpleDateFormat timeFormat = new SimpleDateFormat("dd天HH:mm:ss", Locale.CHINA);
    /**
     * Runs countdownTask on its own background thread; initViews schedules it once a second.
     */
    Timer countdownTimer = new Timer();
    TimerTask countdownTask;

    /** Seconds: when the mock exam opens (the "starttime" extra). */
    long endTime;
    /** Seconds: when the mock exam closes (the "endtime" extra). */
    long examEndTime;
    /** When this screen was opened, in seconds and in milliseconds. */
    long startSeconds = System.currentTimeMillis() / 1000L;
    long startMillis = System.currentTimeMillis();

    String mocksId;
    String examKey;
    final LinkedHashMap<String, Object> answerMap = new LinkedHashMap<>();
    AppPreferences userInfo;

    int examId;
    boolean isMock;
    boolean isMockBk;
    /** Last state the mock exam was left in ("3" or "4", see ExamDetailsDialogCallback). */
    String examState;
    private String downloadDir;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_details;
    }

    @Override
    public void initFirst() {
        userInfo = new AppPreferences(this);
        Intent intent = getIntent();
        // intExtra and longExtra accept these extras as numbers or numeric strings; a missing or
        // unparsable value gives -1 for ints and 0 for longs.
        examId = intExtra(intent, "id");
        title = intent.getStringExtra("name");
        isMock = intent.getBooleanExtra("isMK", false);
        isMockBk = intent.getBooleanExtra("isMK_BK", false);
        endTime = longExtra(intent, "starttime");
        examEndTime = longExtra(intent, "endtime");
        // Read untyped so an int or a string extra both become text; a missing one becomes the
        // empty string, e.g. id 12 without mocksId gives examKey "12_".
        Object mock = intent.getExtras() == null ? null : intent.getExtras().get("mocksId");
        mocksId = mock == null ? "" : String.valueOf(mock);
        examKey = examId + "_" + mocksId;
        autoSubmitOnTimeout = isMock;
    }

    @Override
    public void initViews() {
        if (title != null) {
            tvTitle.setText(title);
        }
        mDryRunAnaswerTimeLayout.setVisibility(isMock ? View.VISIBLE : View.GONE);
        lostTimeRela.setVisibility(View.GONE);
        if (isMock) {
            // Only the mock exam is timed: count down to the opening time first (message 0).
            showRemainingTime(endTime - nowSeconds, false);
            // Delay 0 and period 1000 ms: the first tick runs at once, then every second on the
            // Timer thread.
            countdownTimer.schedule(countdownTask, 0L, 1000L);
        }
    }

    @Override
    public void loadData() {
        // Without a network only a message is shown; no request is queued to run later.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToastById(R.string.no_network);
            return;
        }
        // Tagged with this activity so OkGo.cancelTag in onDestroy drops the reply if the screen
        // closes first.
        OkGo.<com.welvirex.travelTest.shenlun.bean.BaseResponse<com.welvirex.travelTest.shenlun.bean.ExamDetailBean>>post(ApiUrls.EXAM_GET_URL)
                .tag(this)
                .headers("token", userInfo.getToken())
                .params("id", examId)
                .execute(new ExamDetailLoadCallback(this));
    }

    /**
     * Dispatches on the view id; any id not listed reaches default and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_download:
                downloadPaper();
                break;
            case R.id.tv_text_size:
                showTextSizePopup();
                break;
            case R.id.btn_answer:
                // Network is checked before login; only with both does the answer screen open.
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    showToastById(R.string.no_network);
                } else if (TextUtils.isEmpty(userInfo.getToken())) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    Intent intent = new Intent(this, ExamAnswerActivity.class);
                    intent.putExtra("id", examId);
                    intent.putExtra("title", title);
                    intent.putExtra("isMK", isMock);
                    intent.putExtra("isMK_BK", isMockBk);
                    intent.putExtra("mocksId", mocksId);
                    intent.putExtra("starttime", endTime);
                    // endtime leaves in milliseconds (seconds times 1000) while starttime stays in
                    // seconds, e.g. 1700 becomes 1700000.
                    intent.putExtra("endtime", examEndTime * 1000L);
                    // backid and type are relayed from this screen's own intent; type is -1 when
                    // absent.
                    intent.putExtra("backid", getIntent().getStringExtra("backid"));
                    intent.putExtra("type", getIntent().getIntExtra("type", -1));
                    startActivity(intent);
                }
                break;
            case R.id.btn_look_answer:
                if (title == null) {
                    showToast("加载中请稍后");
                } else {
                    Intent intent = new Intent(this, ExamResultActivity.class);
                    intent.putExtra("id", examId);
                    intent.putExtra("title", title);
                    startActivity(intent);
                }
                break;
            case R.id.btn_answer_result:
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    showToastById(R.string.no_network);
                } else {
                    Intent intent = new Intent(this, ExamCorrectInfoActivity.class);
                    intent.putExtra("title", title);
                    // The correction id comes from "correctneedId" through intExtra, so a missing
                    // one is sent as -1; this paper's id goes as correctId.
                    intent.putExtra("id", intExtra(getIntent(), "correctneedId"));
                    intent.putExtra("correctId", examId);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    void showToastResId(int resId) {
        showToastById(resId);
    }

    /**
     * Starts a new one-second timer task: isReset false counts down to the opening time (message
     * 0), true counts the exam time (message 1). The task is scheduled by the caller.
     */
    void showRemainingTime(Long seconds, boolean isReset) {
        // Only replaces the field; a previous task keeps running until stopCountdown cancels it.
        countdownTask = new ExamDetailsCountdownTimerTask(this, seconds, isReset);
    }

    /** Stops the running timer task; a new timer is ready for the next one. */
    void stopCountdown() {
        if (countdownTask != null) {
            // Cancelling the task alone would leave the Timer thread alive, so the Timer is
            // cancelled too.
            countdownTask.cancel();
        }
        countdownTimer.cancel();
        // A cancelled java.util.Timer rejects any later schedule with IllegalStateException, so a
        // fresh one is kept for the next task.
        countdownTimer = new Timer();
    }

    /** The opening time was reached, or the exam time is over. */
    void onTimeUp() {
        lostTimeRela.setVisibility(View.GONE);
        btnAnswer.setClickable(true);
        // The timer keeps ticking after the opening time and stops only once the close is under a
        // second away, e.g. examEndTime 5000 and nowSeconds 5000 give 0, which stops it.
        if (examEndTime - nowSeconds < 1L) {
            stopCountdown();
        }
    }

    /** Shows the notice that counts down to the automatic hand-in. */
    void autoSubmit() {
        // Keeps a second notice from stacking when time-up is reported again while one is on
        // screen.
        if (autoSubmitDialog != null && autoSubmitDialog.isShowing()) {
            return;
        }
        autoSubmitText = new TextView(this);
        // 24 dp in pixels: on a density-2.0 screen this is 48 px.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        autoSubmitText.setPadding(padding, padding, padding, padding);
        autoSubmitText.setGravity(Gravity.CENTER);
        // Division binds before concatenation, so 5000 / 1000 gives 5 at the front of the text.
        autoSubmitText.setText(AUTO_SUBMIT_MILLIS / 1000L + "秒后自动交卷！");
        autoSubmitView = autoSubmitText;
        autoSubmitDialog = new Dialog(this);
        autoSubmitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        autoSubmitDialog.setContentView(autoSubmitText);
        // Not cancelable, so the back key cannot close the notice while it counts down.
        autoSubmitDialog.setCancelable(false);
        autoSubmitDialog.show();
        // Reset on every opening so a later notice counts the full 5000 ms again.
        remainingMillis = AUTO_SUBMIT_MILLIS;
        currentTime = System.currentTimeMillis() / 1000L;
        // Posted on the notice's own text view, the same view onDestroy uses to remove this
        // runnable.
        autoSubmitView.postDelayed(autoSubmitRunnable, 1000L);
    }

    /** Hands the paper in: reads the saved answers, then ExamAnswerSubmitCallback uploads them. */
    void submitExam() {
        // Tagged with this activity, so leaving the screen cancels the hand-in request too.
        OkGo.<com.welvirex.travelTest.shenlun.bean.BaseResponse<com.welvirex.travelTest.shenlun.bean.ExamAnswerBean>>post(ApiUrls.QUESTION_FROM_EXAM_URL)
                .tag(this)
                .headers("token", userInfo.getToken())
                .params("eid", examId)
                .params("mId", mocksId)
                .execute(new ExamAnswerSubmitCallback(this));
    }

    /** The answers were saved under reportId: ask for the mock exam correction. */
    void handleSubmitResult(Integer reportId) {
        // A null id ends the chain: no correction is requested and nothing is shown.
        if (reportId == null) {
            return;
        }
        OkGo.<com.welvirex.travelTest.shenlun.bean.BaseResponse<Integer>>post(ApiUrls.EXAM_CORRECT_MOCKS_URL)
                .tag(this)
                .headers("token", userInfo.getToken())
                .params("correctId", reportId.intValue())
                .execute(new SubmitExamCallback(this));
    }

    void updateExamState(String state) {
        examState = state;
    }

    private void downloadPaper() {
        // Downloading needs a login token; without one the login screen opens and nothing is
        // saved.
        if (TextUtils.isEmpty(userInfo.getToken())) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // Without an address from the loaded paper there is nothing to fetch, and the dialog only
        // informs.
        if (url == null || url.isEmpty()) {
            confirmDialog = Dialogs.showInfoDialog(this, "", "此试卷暂不支持下载哦~", "朕知道了",
                    new ExamDetailsDismissCallback(this));
            confirmDialog.show();
            return;
        }
        // title + "" turns a null title into the text "null", so the lookup and the saved name are
        // never null.
        if (paperInDownloads(title + "")) {
            confirmDialog = Dialogs.showTwoButtonDialog(this, "已下载，请在我的-我的下载-\n试卷下载中查看",
                    "朕知道了", "去查看", new ExamDetailsDownloadListener(this));
            confirmDialog.show();
            return;
        }
        // Files go to one fixed folder on external storage; mkdirs returns false when it already
        // exists, and that result is ignored.
        downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lwgk_examination_downloaded/";
        new File(downloadDir).mkdirs();
        // setFolder acts on the OkDownload singleton, so it applies to every download started
        // afterwards, not only this one.
        OkDownload.getInstance().setFolder(downloadDir);
        DownLoadModel downLoadModel = new DownLoadModel();
        downLoadModel.name = title + "";
        downLoadModel.isExmal = 1;
        GetRequest<File> request = OkGo.get(url);
        // The url doubles as the task tag; save() stores the task with the DownLoadModel in extra1
        // before start() runs it.
        OkDownload.request(url, request).extra1(downLoadModel).save().register(new PaperDownloadListener(this, "tag")).start();
    }

    /**
     * Builds a new popup each time none is showing, so the highlight always follows the current
     * bundle value.
     */
    public void showTextSizePopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        View view = View.inflate(this, R.layout.change_text_item, null);
        ImageView[] shapes = new ImageView[]{
                (ImageView) view.findViewById(R.id.shape_super_smal),
                (ImageView) view.findViewById(R.id.shape_smal),
                (ImageView) view.findViewById(R.id.shape_smal_midle),
                (ImageView) view.findViewById(R.id.shape_smal_large),
                (ImageView) view.findViewById(R.id.shape_super_larg)};
        TextView[] labels = new TextView[]{
                (TextView) view.findViewById(R.id.super_smal_text),
                (TextView) view.findViewById(R.id.smal_text),
                (TextView) view.findViewById(R.id.midle_text),
                (TextView) view.findViewById(R.id.large_text),
                (TextView) view.findViewById(R.id.super_large_text)};
        TextView[] upperLabels = new TextView[]{
                (TextView) view.findViewById(R.id.super_smal_text_up),
                (TextView) view.findViewById(R.id.smal_text_up),
                (TextView) view.findViewById(R.id.midle_text_up),
                (TextView) view.findViewById(R.id.large_text_up),
                (TextView) view.findViewById(R.id.super_large_text_up)};
        // Defaults to index 2, the middle zoom of 120, when no size was picked while this screen
        // was open.
        int selected = bundle.getInt("position_exam", 2);
        // shapes, labels and upperLabels line up with TEXT_SIZES by index; the chosen entry shows
        // its upper label and hides the lower one, e.g. selected 2 shows upperLabels[2] and hides
        // labels[2].
        for (int i = 0; i < shapes.length; i++) {
            shapes[i].setSelected(i == selected);
            labels[i].setVisibility(i == selected ? View.INVISIBLE : View.VISIBLE);
            upperLabels[i].setVisibility(i == selected ? View.VISIBLE : View.INVISIBLE);
        }
        // One listener per index, each handed the same TEXT_SIZES array to pick its own entry.
        shapes[0].setOnClickListener(new ExamPosition0ClickListener(this, TEXT_SIZES));
        shapes[1].setOnClickListener(new ExamPosition1ClickListener(this, TEXT_SIZES));
        shapes[2].setOnClickListener(new ExamPosition2ClickListener(this, TEXT_SIZES));
        shapes[3].setOnClickListener(new ExamPosition3ClickListener(this, TEXT_SIZES));
        shapes[4].setOnClickListener(new ExamPosition4ClickListener(this, TEXT_SIZES));

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Dims the activity window to 70% opacity while the popup is shown.
        lp.alpha = 0.7f;
        window.setAttributes(lp);
        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(view);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, so the popup receives touches and the back key before the activity does.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setOnDismissListener(new ExamDetailsPopupDismissListener(this));
        // Anchored just below the tab bar, at full width and content height.
        popupWindow.showAsDropDown(tablayout);
    }

    @Override
    protected void onDestroy() {
        // stopCountdown cancels the task and timer but then creates a new Timer, so that new one
        // is cancelled too and no timer thread is left.
        stopCountdown();
        countdownTimer.cancel();
        // A null token removes every pending message and callback of the handler.
        handler.removeCallbacksAndMessages(null);
        if (autoSubmitView != null) {
            autoSubmitView.removeCallbacks(autoSubmitRunnable);
        }
        // Cancels the detail, hand-in and correction requests that were tagged with this activity.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    /**
     * Extras may arrive as any number type or as a string: 7L gives 7, " 42 " gives 42, and "abc"
     * or a missing key gives -1.
     */
    private static int intExtra(Intent intent, String key) {
        Object value = intent.getExtras() == null ? null : intent.getExtras().get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return -1;
    }

    /**
     * Same rules as intExtra for long values, with 0 for a missing or unparsable value.
     */
    private static long longExtra(Intent intent, String key) {
        Object value = intent.getExtras() == null ? null : intent.getExtras().get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
        return 0L;
    }

    /**
     * Tells the user how the paper download goes; once it has started, "去查看" opens the
     * downloads screen (ExamDownloadProgressCallback); once it has finished, the paper is in the
     * download table that the downloads screen lists.
     */
    static class PaperDownloadListener extends DownloadListener {
        final ExamDetailsActivity activity;

        PaperDownloadListener(ExamDetailsActivity activity, String tag) {
            super(tag);
            this.activity = activity;
        }

        @Override
        public void onStart(Progress progress) {
            // The start event can arrive after the screen is gone; a dialog cannot be shown on a
            // destroyed activity, so only the event is posted then.
            if (!activity.isDestroyed()) {
                activity.confirmDialog = Dialogs.showTwoButtonDialog(activity, "正在下载，请在我的-我的下载-\n试卷下载中查看",
                        "朕知道了", "去查看", new ExamDownloadProgressCallback(this));
                activity.confirmDialog.show();
            }
            // Posted whether or not the dialog appears, and again in onFinish, so subscribers get
            // "xiazaiOK" at both the start and the end of a download.
            EventBus.getDefault().post("xiazaiOK");
        }

        @Override
        public void onProgress(Progress progress) {
        }

        @Override
        public void onError(Progress progress) {
            // Goes through ToastUtil rather than the activity, so no activity state is touched on
            // failure.
            ToastUtil.showShortToast("试卷下载出现异常啦，请您稍后再试～");
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Records the paper with a path built from the download folder and url, its byte size
            // as an int, and the finish time as yyyy-MM-dd HH:mm:ss; downloadDir is set before the
            // download starts.
            activity.recordPaperDownload(activity.title, FileUtils.getFilePath(activity.downloadDir, progress.url), (int) progress.totalSize,
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), progress.url);
            EventBus.getDefault().post("xiazaiOK");
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }
}

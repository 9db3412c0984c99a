/*
 * Shows the submission summary for an exam and sends the submission. initViews turns the
 * "count_map" extra into one item per key, where the item's number is the length of that key's
 * answer string, and lists the items horizontally. Tapping an item stores its position in static
 * fields of ExamAnswerActivity and closes this screen. The submit button runs checkAndSubmit,
 * which warns through a dialog if any item has length 0 and otherwise posts, or confirms first for
 * non-mock papers. Mock exams also run a one-second timer, and onStart shows a time-up popup once
 * endTime has passed. onDestroy cancels tagged requests, the pending popup runnable and the timer.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.R;
import com.welvirex.travelTest.shenlun.adapter.ExamHandinAdapter;
import com.welvirex.travelTest.shenlun.api.ApiUrls;
import com.welvirex.travelTest.shenlun.base.BaseActivity;
import com.welvirex.travelTest.shenlun.bean.ExamHandinItem;
import com.welvirex.travelTest.shenlun.customview.SerMap;
import com.welvirex.travelTest.shenlun.utils.DialogUtils;
import com.welvirex.session.AppPreferences;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Timer;
import java.util.TimerTask;

public class ExamHandinActivity extends BaseActivity {

    int examId;
    String examTitle;
    private ExamHandinAdapter adapter;
    private ArrayList<ExamHandinItem> items = new ArrayList<>();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_exam_title)
    TextView tvExamTitle;
    @BindView(R.id.rv_exam_handin)
    RecyclerView rvExamHandin;
    @BindView(R.id.tv_hand_in_see_answer)
    TextView tvHandIn;
    boolean handClicked = false;
    private boolean isMock = false;
    private boolean isMockBk = false;// 决定交卷请求使用的接口

    /**
     * Milliseconds from now until the "endtime" extra. With the default -1 it becomes a large
     * negative number.
     */
    private long remainingTime;
    private Timer countdownTimer;
    private TimerTask countdownTask;
    long endTime;

    // 取消倒计时
    final void tintStatusBar() {
        // Both references are nulled after cancelling, so a repeated call does nothing. A
        // cancelled java.util.Timer cannot schedule again, which is why startCountdown always
        // builds a new one.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
    }

    /**
     * Only creates the task and the timer. The caller must still schedule the task; initViews does
     * this with delay 0 and period 1000 ms.
     */
    public void startCountdown(Long remain) {
        countdownTask = new ExamHandinCountdownTimerTask(this, remain);
        countdownTimer = new Timer();
    }

    TextView popupText;

    PopupWindow popupWindow;

    @BindView(R.id.main_view)
    RelativeLayout mainView;
    boolean isResumed = false;
    Handler handler = new ExamHandinHandler(this);

    /**
     * Returns early while the activity is finishing. It inflates the popup, shows it centred over
     * mainView, dims the window to alpha 0.5 and posts dismissRunnable one second later. The same
     * LayoutParams object is handed to the dismiss listener.
     */
    final void showTimeUpPopup() {
        if (isFinishing()) {
            return;
        }
        View popView = LayoutInflater.from(this).inflate(R.layout.challenge_comite_pop_layout, null);
        popupText = (TextView) popView.findViewById(R.id.mText);
        TextView tvShow = (TextView) popView.findViewById(R.id.text_show);
        tvShow.setText("考试时间结束");
        popupWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(false);
        //进入退出的动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        if (!isFinishing()) {
            popupWindow.showAtLocation(mainView, Gravity.CENTER, 0, 0);
        }
        popupWindow.setFocusable(true);
        // onDestroy removes this callback, so it cannot run after the activity is torn down.
        handler.postDelayed(dismissRunnable, 1000);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new ExamHandinPopupDismissListener(this, lp));
    }

    Runnable dismissRunnable = new ExamHandinCountdownRunnable(this);

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isResumed = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_handin;
    }

    @Override
    public void initViews() {

        session = new AppPreferences(this);
        userToken = session.getToken();
        tvTitle.setText("交卷");
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        // Defaults to -1 when the extra is missing.
        examId = getIntent().getIntExtra("id", -1);

        examTitle = getIntent().getStringExtra("title");
        isMock = getIntent().getBooleanExtra("ismk", false);
        endTime = getIntent().getLongExtra("endTime", 0L);
        isMockBk = getIntent().getBooleanExtra("isMK_BK", false);
        tvExamTitle.setText(examTitle);
        // The intent must carry a "count_map" extra of type SerMap. Each map value is cast to
        // String below, so every value must be a String.
        SerMap serMap = (SerMap) getIntent().getExtras().get("count_map");
        LinkedHashMap<String, Object> map = serMap.getMap();

        items.clear();
        // The LinkedHashMap keeps insertion order, so the items appear in the order the map was
        // filled. For example, a value "abc" gives number 3, and an empty string gives 0, which
        // checkAndSubmit treats as unanswered.
        for (String key : map.keySet()) {
            int number = ((String) map.get(key)).length();
            ExamHandinItem item = new ExamHandinItem(key, number);
            items.add(item);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvExamHandin.setLayoutManager(layoutManager);
        // The adapter is created on the first call. On later calls the existing adapter is
        // refreshed over the same items list.
        if (adapter == null) {
            adapter = new ExamHandinAdapter(items);
        } else {
            adapter.notifyDataSetChanged();
        }
        rvExamHandin.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClicked(adapter, view, position));
        // This value is sent as "correctId" by submitToServer.
        paperId = getIntent().getIntExtra("data", -1);
        if (getIntent() != null) {
            handClicked = getIntent().getBooleanExtra("ishandclick", false);
            // For example, an "endtime" of now + 600000 gives 600000 ms. This extra is separate
            // from "endTime", which onStart reads.
            remainingTime = Long.valueOf(getIntent().getLongExtra("endtime", -1)) - System.currentTimeMillis();
        }
        // Only mock exams start the countdown. It begins immediately and ticks every 1000 ms.
        if (isMock) {
            tvHandIn.setText("交卷");
            startCountdown(remainingTime);
            countdownTimer.schedule(countdownTask, 0, 1000);
        } else {
            tvHandIn.setText("交卷并查看批改结果");
        }
    }

    /**
     * The chosen position goes into static fields of ExamAnswerActivity. After that, finish()
     * returns to the screen beneath.
     */
    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        ExamAnswerActivity.resumePage = position;
        ExamAnswerActivity.shouldResumePage = true;
        finish();
    }

    @OnClick({R.id.rl_back, R.id.tv_hand_in_see_answer})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_hand_in_see_answer:
                checkAndSubmit();
                break;

        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // This check runs on every start, including each return from the background. Because
        // endTime defaults to 0, a mock exam without that extra shows the popup at once.
        if (isMock && System.currentTimeMillis() >= endTime) {
            timeoutMillis = 3000;
            showTimeUpPopup();

        }
    }

    long timeoutMillis = 3000;
    String paperTypeLabel = "";

    /**
     * The first item with number 0 shows a warning dialog and stops the loop. Only when every item
     * is non-zero does a mock exam post directly, while a non-mock paper still asks for
     * confirmation. The two dialogs pass their button labels in opposite order.
     */
    private void checkAndSubmit() {
        if (getIntent().getIntExtra("isReal", 0) == 0) {
            paperTypeLabel = "(" + "模拟题目" + ")";
        } else {
            paperTypeLabel = "(" + "历年真题" + ")";
        }
        for (ExamHandinItem item : items) {
            if (item.getNumber() == 0) {

                DialogUtils.showDialog(this, "",
                        isMock ?
                                ("您还有题目没做完") :
                                ("您的题目还没有完成，确定交卷将消耗一次套卷" + paperTypeLabel + "批改次数"),
                        "确认交卷",
                        "稍后交卷",
                        false,
                        new ExamHandinCountdownListener(this));
                return;
            }
        }
        if (isMock) {
            submitToServer();
        } else {
            DialogUtils.showDialog(this, "",
                    "确认交卷消耗一次套卷" + paperTypeLabel + "批改次数",
                    "稍后交卷",
                    "确认交卷",
                    false,
                    new ExamHandinCountdownListenerAlt(this));
        }
    }

    private String userToken;
    private AppPreferences session;

    private int paperId;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This cancels every OkGo request tagged with this activity, which includes the submission
        // request.
        OkGo.getInstance().cancelTag(this);
        isResumed = false;
        if (handler != null) {
            handler.removeCallbacks(dismissRunnable);
        }
        tintStatusBar();
    }

    /**
     * The endpoint is chosen by isMockBk. The request sends the session token as the header and
     * paperId as "correctId". It is tagged with the activity, and ExamHandinCallback receives the
     * response.
     */
    final void submitToServer() {
        if (getIntent().getIntExtra("isReal", 0) == 0) {
            paperTypeLabel = "(" + "模拟题目" + ")";
        } else {
            paperTypeLabel = "(" + "历年真题" + ")";
        }
        PostRequest request = OkGo.post(isMockBk ? ApiUrls.EXAM_CORRECT_MOCKS_URL : ApiUrls.EXAM_CORRECT_URL)
                .tag(this)
                .headers("token", session.getToken())
                .params("correctId", paperId);
        request.execute(new ExamHandinCallback(this));
    }
}

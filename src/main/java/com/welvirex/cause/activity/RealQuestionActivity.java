/*
 * Runs a timed exam session as a ViewPager of pages: requestPaperData posts a form to a paper
 * endpoint, and onSuccess turns the JSON into pages. Each category gets one header page, each item
 * one question page, and a final answer-card page closes the set; paperItems, the handler's answer
 * list and fragments stay index-aligned with those pages. Page changes save pending multi-choice
 * answers to the server, and the toolbar buttons mark, collect, give feedback, open the draft
 * paper, download the paper through OkDownload and submit all answers. The inherited mode fields
 * sortMode, downloadMode and networkMode pick the endpoint for each request, and a TimerThread
 * posted on the answer handler supplies the elapsed time sent with answers. A per-user SQLite
 * table records finished downloads and tells whether a paper title was already fetched.
 */
package com.welvirex.cause.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.cause.exam.ActivityAnswerHandler;
import com.welvirex.cause.exam.TimerDisplayHandler;
import com.welvirex.cause.receive.CauseRealQuestionReceiver;
import com.welvirex.cause.timer.TimerThread;
import com.welvirex.common.database.UserExaminationDbHelper;
import com.welvirex.constants.AppConfig;
import com.welvirex.constants.ExtraKeys;
import com.welvirex.constants.PrefKeys;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.activity.DraftPaperActivity;
import com.welvirex.travelTest.activity.FeedbackActivity;
import com.welvirex.travelTest.adapter.AnswerViewPagerAdapter;
import com.welvirex.travelTest.base.DayNightBaseActivity;
import com.welvirex.travelTest.been.DownLoadModel;
import com.welvirex.travelTest.data.DeviceInfo;
import com.welvirex.travelTest.data.bean.AnswerBean;
import com.welvirex.travelTest.data.bean.AnswerCardBean;
import com.welvirex.travelTest.data.bean.AnswerComiteBean;
import com.welvirex.travelTest.data.bean.DryRunAnswerBean;
import com.welvirex.travelTest.data.bean.DryRunAnswerCardBean;
import com.welvirex.travelTest.data.bean.RandomSelfTestBean;
import com.welvirex.travelTest.fragment.DryRunAnswerCardFragment;
import com.welvirex.travelTest.fragment.DryRunAnswerTypeFragment;
import com.welvirex.travelTest.fragment.MaterialScienceFragment;
import com.welvirex.travelTest.fragment.SingleElectionFragment;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.travelTest.weight.LoadingDialog;
import com.welvirex.ui.activity.LoginActivity;
import com.welvirex.utils.Dialogs;
import com.welvirex.utils.FileUtils;
import com.welvirex.utils.LogUtils;
import com.welvirex.utils.PreferenceUtils;
import com.welvirex.utils.UserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;

/**
 * Acts as both the pager's page-change listener and the ResponseCallback of the paper request, so
 * onSuccess and onError here handle only the paper detail reply; every other request passes its
 * own callback object.
 */
public class RealQuestionActivity extends DayNightBaseActivity implements ViewPager.OnPageChangeListener, ResponseCallback {
    @BindView(R.id.mTollBar_Layout)
    RelativeLayout mTollBarLayout;
    @BindView(R.id.mItemBank_back_img)
    ImageView mItemBankBackImg;
    @BindView(R.id.mDryRun_answer_download_img)
    ImageView mDryRunAnswerDownloadImg;
    @BindView(R.id.mFeedback_icom)
    ImageView mFeedbackIcom;
    @BindView(R.id.mRandom_self_ViewPager)
    ViewPager mRandomSelfViewPager;
    @BindView(R.id.much_chose_view)
    RelativeLayout muchChoseView;
    Unbinder unbinder;
    @BindView(R.id.mDryRun_anaswer_time_layout)
    LinearLayout mDryRunAnaswerTimeLayout;
    @BindView(R.id.mNo_net_layout)
    LinearLayout mNoNetLayout;
    @BindView(R.id.mReload_btn)
    TextView mReloadBtn;
    @BindView(R.id.lose_time_text)
    TextView loseTimeText;
    @BindView(R.id.ima)
    ImageView ima;
    @BindView(R.id.lost_time_rela)
    RelativeLayout lostTimeRela;
    @BindView(R.id.mRandom_Answer_card)
    ImageView mRandomAnswerCard;
    @BindView(R.id.mRandom_Collection)
    ImageView mRandomCollection;
    @BindView(R.id.mRandom_sign)
    ImageView mRandomSign;
    @BindView(R.id.mRandom_Draft_paper)
    ImageView mRandomDraftPaper;
    @BindView(R.id.mRandom_more)
    ImageView mRandomMore;
    @BindView(R.id.mRandom_function)
    LinearLayout mRandomFunction;
    @BindView(R.id.mAnswerCard_text)
    TextView mAnswerCardText;
    @BindView(R.id.mSubmission_btn)
    Button mSubmissionBtn;

    /**
     * Read from preferences in onCreate, for the dry-run flow only, under a key built from
     * dryRelaId.
     */
    private long dryRelaTime;
    private AnswerViewPagerAdapter pagerAdapter;
    /**
     * Exercise id of the loaded paper, set in onSuccess and sent as exerciseId when the answers
     * are submitted.
     */
    private long exerciseId;
    private UserExaminationDbHelper dbHelper;
    private CauseRealQuestionReceiver realQuestionReceiver;
    /**
     * Exam id passed in by the dry-run flow; it is the eid in paper requests and the suffix of the
     * preference keys for elapsed time and the restored page. Outside that flow it stays null, and
     * string concatenation turns it into the text null in those keys.
     */
    String dryRelaId;
    /**
     * Set from the reply only in the dry-run flow; the download button treats a null, empty or
     * non-http value as a paper that cannot be downloaded.
     */
    private String downloadUrl;
    /**
     * Elapsed time restored in onSuccess, in the same unit as timer.getElapsed(), which is divided
     * by 1000 to send seconds. It is still 0 when the TimerThread is built in setupViews, so the
     * restored value reaches the timer through setElapsed.
     */
    private long elapsedTime;
    /**
     * Day-mode flag read in onCreate; it picks the status-bar color and the popup highlights, and
     * onBackPressed writes it back to preferences.
     */
    boolean isDayMode;
    private TimerDisplayHandler countdownDisplay;
    /**
     * Counts elapsed time and drives countdownDisplay; getElapsed() is divided by 1000 wherever a
     * time in seconds is sent to the server.
     */
    TimerThread timer;
    /**
     * Built once in setupMorePopup with a fixed height of 150 px, which the more button subtracts
     * to open it above the function bar.
     */
    PopupWindow morePopup;
    /**
     * Folder on external storage that OkDownload writes into; the finished-download record builds
     * its stored path from it.
     */
    private String downloadDir;
    private String paperTitle;
    private boolean fromDryRun = false;//true 是从模拟试题界面进入的 false不是
    /**
     * One fragment per pager page, handed to pagerAdapter in setupViews; onSuccess appends to it
     * and then calls notifyDataSetChanged to show the pages.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Question data per page, with null at each category header page. It has no entry for the
     * final answer-card page, so code that reads it by page index checks for null or for its size
     * first.
     */
    private List<DryRunAnswerBean.DataBean.PaperBean.ListBean> paperItems = new ArrayList<>();
    /**
     * One entry per top-level category, with its title and id, sent with every answer-card
     * broadcast.
     */
    private List<DryRunAnswerCardBean> answerCards = new ArrayList<>();
    /**
     * Running question number across the whole paper; onSuccess resets it to -1 and raises it
     * before each question, so the first question gets 0.
     */
    private int questionIndex = -1;//题目序号
    /**
     * Set from a top-level category's own id or from a sub-category's parent id, so each question
     * records the id of its top-level category.
     */
    private int categoryId;//cate
    private String answerSummary;//答案
    /**
     * Page index of the last page added; it starts at -1 so the first header page is 0, and each
     * question fragment gets its value as its page position.
     */
    int fragmentCounter = -1;
    /**
     * Counts the header pages added while onSuccess builds the pages.
     */
    int categoryCounter = 0;
    /**
     * Title of the latest top-level category; sub-categories leave it unchanged, so their
     * questions carry the parent's title.
     */
    private String categoryTitle = "";
    private int answerSaveMode;
    private int answerItemId;
    private LoadingDialog loadingDialog;
    /**
     * Last page reported by onPageSelected; onBackPressed uses it to tell whether the card page is
     * showing.
     */
    private int currentPageIndex;
    /**
     * Written to preferences as img0, img1 and so on when the feedback screen reports a failure.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Created on the first download tap or download start and reused afterwards, so later taps
     * show the dialog that was built first, whichever branch built it.
     */
    Dialog tipDialog;
    /**
     * Holds the per-page answer list, the pending answer content of the current question and the
     * pager; the timer runnable is posted on it in onSuccess.
     */
    ActivityAnswerHandler answerSheetHandler;
    Handler handler = new MainHandler(this);
    /**
     * Reset to false and stored under DayNightisClickDry when the user leaves through
     * onBackPressed.
     */
    boolean isDryNightClicked;
    PopupWindow resultPopup;//反馈提示弹窗
    @BindView(R.id.random_tv_day)
    TextView randomTvDay;
    @BindView(R.id.random_tv_day2)
    TextView randomTvDay2;
    @BindView(R.id.random_tv_hour)
    TextView randomTvHour;
    @BindView(R.id.random_tv_minute)
    TextView randomTvMinute;
    @BindView(R.id.random_tv_second)
    TextView randomTvSecond;


    @Override
    public int getLayoutId() {
        return R.layout.activity_real_question;
    }

    //设置字体大小
    public void applyTextSize(int textSize) {
        // 0 and 1 both map to the middle style, 2 to small, and any other value to big.
        if (textSize == 0) {
            setTheme(R.style.Default_TextSize_Middle);
        } else if (1 == textSize) {
            setTheme(R.style.Default_TextSize_Middle);
        } else if (2 == textSize) {
            setTheme(R.style.Default_TextSize_Small);
        } else {
            setTheme(R.style.Default_TextSize_Big);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtils.debug("xh", "onCreate");
        // Reads the size choice from the application's shared preferences and applies it as a
        // theme before super.onCreate, so the style is in place when the layout is set up and
        // bound right after.
        int textSize = LwgkApplication.sharedPreferences.getInt("textSize", 0);
        applyTextSize(textSize);
        super.onCreate(savedInstanceState);
        // Binding here relies on the layout from getLayoutId already being set during
        // super.onCreate.
        unbinder = ButterKnife.bind(this);
        // Only the dry-run flow passes an exam id; other entries leave dryRelaId null.
        fromDryRun = getIntent().getBooleanExtra("isFromDryRela", false);
        if (fromDryRun) {
            dryRelaId = getIntent().getStringExtra("dry_rela_id");
            dryRelaTime = (long) PreferenceUtils.get("dryrelaTime" + dryRelaId, 0L);
        }

        // Defaults to day mode when the key was never stored; night mode uses a fixed dark
        // status-bar color.
        isDayMode = (boolean) PreferenceUtils.get(PrefKeys.KEY_WHITE_DAY, true);
        if (isDayMode) {
            StatusBarUtil.setStatusBarColorCompat(RealQuestionActivity.this, getResources().getColor(R.color.white33));
        } else {
            StatusBarUtil.setStatusBarColorCompat(RealQuestionActivity.this, Color.parseColor("#36404A"));
        }
        // Must run after binding, since it wires the bound pager and countdown text views.
        setupViews();
    }


    //初始化界面 使用handler
    public void setupViews() {
        // Built over the still empty fragments list; onSuccess fills that list and then notifies
        // the adapter.
        pagerAdapter = new AnswerViewPagerAdapter(RealQuestionActivity.this, getSupportFragmentManager(), fragments);
        // ViewPager raises any limit below 1 to 1, so neighbour pages are still created.
        mRandomSelfViewPager.setOffscreenPageLimit(0);
        mRandomSelfViewPager.setAdapter(pagerAdapter);
        mRandomSelfViewPager.addOnPageChangeListener(this);
        answerSheetHandler = new ActivityAnswerHandler(RealQuestionActivity.this, mRandomSelfViewPager);

        //注册接受者
        realQuestionReceiver = new CauseRealQuestionReceiver(answerSheetHandler);
        //倒计时TV
        countdownDisplay = new TimerDisplayHandler(RealQuestionActivity.this, randomTvDay2, randomTvDay, randomTvHour, randomTvMinute, randomTvSecond);
        // elapsedTime is still 0 here; for the dry-run flow onSuccess sets the restored value and
        // starts the timer.
        timer = new TimerThread(countdownDisplay, elapsedTime);

        //注册广播接收者
        IntentFilter filter = new IntentFilter();
        filter.addAction(ExtraKeys.EXTRA_NUMBER);
        // Registered here and unregistered in onDestroy; the receiver is built around
        // answerSheetHandler.
        registerReceiver(realQuestionReceiver, filter);

        setupMorePopup();
        // Whichever branch below is taken, requestPaperData is called exactly once.
        boolean isMuchFirst = (boolean) PreferenceUtils.get(PrefKeys.KEY_MUCH_IS_FIRST + UserUtils.getUserId(), false);
        if (!isMuchFirst && !isDryNightClicked) {
            requestPaperData();
        } else {
            if (PreferenceUtils.getObject(PrefKeys.KEY_ANSWER, null) != null) {
                requestPaperData();
            } else {
                requestPaperData();
            }
        }
    }

    //请求试卷数据
    public void requestPaperData() {
        // The default body is empty, and the dry-run flow sends the exam id as eid. sortMode
        // STATE_PAUSED switches to the subject endpoint and always sends eid and subjectType,
        // replacing any body built above.
        String paperUrl = ApiUrls.PAPER_DETAIL;
        FormBody body = new FormBody.Builder().build();
        if (fromDryRun) {
            body = new FormBody.Builder().add("eid", dryRelaId)
                    .build();
        }
        // Under CATEGORY_XINGCE with any download mode other than the two checked, the default
        // PAPER_DETAIL url stays.
        if (sortMode == AppConfig.CATEGORY_XINGCE) {
            if (downloadMode == AppConfig.CATEGORY_NONE) {
                paperUrl = ApiUrls.PAPER_DETAIL;
            } else if (downloadMode == AppConfig.CATEGORY_SHENLUN) {
                paperUrl = ApiUrls.SHENLUN_PAPER_DETAIL;
            }
        } else if (sortMode == AppConfig.STATE_PAUSED) {
            paperUrl = ApiUrls.SUBJECT_PAPER_DETAIL;
            body = new FormBody.Builder().add("eid", dryRelaId)
                    .add("subjectType", String.valueOf(networkMode))
                    .build();
        }
        // This activity is the callback, so the reply lands in onSuccess or onError.
        HttpClient.getInstance().post(paperUrl, this, body);
    }

    //初始化更多弹窗
    private void setupMorePopup() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.more_layout_pop, null);
        // Full width and a fixed 150 px high; the more button reads this height back to open the
        // popup just above the function bar.
        morePopup = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, 150);
        // A background drawable together with outside-touchable lets a tap outside the popup close
        // it.
        morePopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        morePopup.setOutsideTouchable(true);
        LinearLayout mDayTimeLayout = (LinearLayout) popupView.findViewById(R.id.mDay_time_layout);
        LinearLayout mAtNightLayout = (LinearLayout) popupView.findViewById(R.id.mAt_night_layout);

        TextView textSmall = (TextView) popupView.findViewById(R.id.mSmall_text);
        TextView textNormal = (TextView) popupView.findViewById(R.id.mSecondary_text);
        TextView textLarge = (TextView) popupView.findViewById(R.id.mLarge_Text);

        ImageView iv_day_time = (ImageView) popupView.findViewById(R.id.day_ima);
        TextView tv_day_time = (TextView) popupView.findViewById(R.id.day_text);
        ImageView iv_at_night = (ImageView) popupView.findViewById(R.id.night_ima);
        TextView tv_at_night = (TextView) popupView.findViewById(R.id.night_text);
        //日间模式
        if (!isDayMode) {
            iv_day_time.setSelected(false);
            tv_day_time.setSelected(false);
            tv_day_time.setTextColor(getResources().getColor(R.color.app_three));
            iv_at_night.setSelected(true);
            tv_at_night.setSelected(true);
        } else {
            iv_day_time.setSelected(true);
            tv_day_time.setSelected(true);
            tv_day_time.setTextColor(getResources().getColor(R.color.select_day_time_color));
            iv_at_night.setSelected(false);
            tv_at_night.setSelected(false);
        }
        //字号
        if (!isDayMode) {
            if (LwgkApplication.sharedPreferences.getInt("textSize", 0) == 3) {
                textSmall.setTextColor(getResources().getColor(R.color.app_three));
                textNormal.setTextColor(getResources().getColor(R.color.app_three));
                textLarge.setTextColor(getResources().getColor(R.color.white));
            } else if (LwgkApplication.sharedPreferences.getInt("textSize", 0) == 2) {
                textSmall.setTextColor(getResources().getColor(R.color.white));
                textNormal.setTextColor(getResources().getColor(R.color.app_three));
                textLarge.setTextColor(getResources().getColor(R.color.app_three));
            } else {
                textSmall.setTextColor(getResources().getColor(R.color.app_three));
                textNormal.setTextColor(getResources().getColor(R.color.white));
                textLarge.setTextColor(getResources().getColor(R.color.app_three));
            }
        } else {
            //字号
            if (LwgkApplication.sharedPreferences.getInt("textSize", 0) == 3) {
                textSmall.setTextColor(getResources().getColor(R.color.app_three));
                textNormal.setTextColor(getResources().getColor(R.color.app_three));
                textLarge.setTextColor(getResources().getColor(R.color.app_one));
            } else if (LwgkApplication.sharedPreferences.getInt("textSize", 0) == 2) {
                textSmall.setTextColor(getResources().getColor(R.color.app_one));
                textNormal.setTextColor(getResources().getColor(R.color.app_three));
                textLarge.setTextColor(getResources().getColor(R.color.app_three));
            } else {
                textSmall.setTextColor(getResources().getColor(R.color.app_three));
                textNormal.setTextColor(getResources().getColor(R.color.app_one));
                textLarge.setTextColor(getResources().getColor(R.color.app_three));
            }
        }
        //日间、夜间模式点击事件
        RealQuestionDayNightClickListener mDayNightModeClickListener = new RealQuestionDayNightClickListener(RealQuestionActivity.this, iv_day_time, tv_day_time, iv_at_night, tv_at_night);
        mDayTimeLayout.setOnClickListener(mDayNightModeClickListener);
        RealQuestionNightModeClickListener mNightModeClickListener = new RealQuestionNightModeClickListener(RealQuestionActivity.this, iv_day_time, tv_day_time, iv_at_night, tv_at_night);
        mAtNightLayout.setOnClickListener(mNightModeClickListener);

        // Each size label gets its own listener, given only the activity.
        textSmall.setOnClickListener(new RealQuestionTextSizeSmallClickListener(RealQuestionActivity.this));
        textNormal.setOnClickListener(new RealQuestionTextSizeNormalClickListener(RealQuestionActivity.this));
        textLarge.setOnClickListener(new RealQuestionTextSizeLargeClickListener(RealQuestionActivity.this));

    }

    // 保存选择项
    final void savePreferences() {
        // Stores the current page under Random, then the timer's elapsed value under a key ending
        // in dryRelaId, which onSuccess reads back for the dry-run flow.
        PreferenceUtils.put("Random", mRandomSelfViewPager.getCurrentItem(), false);
        PreferenceUtils.put("textSize", true, false);
        //保存时间
        PreferenceUtils.put(PrefKeys.KEY_QEAL_TIME + dryRelaId, timer.getElapsed(), false);
        // Dismisses the more popup, which setupViews has already created by the time any control
        // can call this.
        morePopup.dismiss();
        // Writes back the textSize value already stored through the application editor; apply
        // saves it asynchronously.
        LwgkApplication.editor.putInt("textSize", LwgkApplication.sharedPreferences.getInt("textSize", 0));
        LwgkApplication.editor.apply();
    }

    @Override
    public void onPageSelected(int position) {
        // The only place that records the current page for onBackPressed.
        currentPageIndex = position;
        // The last page is the answer card, so select_item only ever holds a question or header
        // page, which onBackPressed returns to from the card. Example with 10 pages: positions 0
        // to 8 are stored and 9 is not.
        int count = pagerAdapter.getCount() - 1;
        if (position < count) {
            PreferenceUtils.put("select_item", position, false);
        }
        // On the card page the function bar gives way to the card label and submit button, and the
        // current answers and category list are broadcast with action EXTRA_ANSWER.
        if (position == mRandomSelfViewPager.getAdapter().getCount() - 1) {
            mRandomFunction.setVisibility(View.INVISIBLE);
            mAnswerCardText.setVisibility(View.VISIBLE);
            mSubmissionBtn.setVisibility(View.VISIBLE);
            mFeedbackIcom.setVisibility(View.GONE);
            mDryRunAnswerDownloadImg.setVisibility(View.GONE);
            Intent intentAnswer = new Intent(ExtraKeys.EXTRA_ANSWER);
            AnswerBean answerMap = new AnswerBean(answerSheetHandler.getAnswers());
            intentAnswer.putExtra("answer", answerMap);
            intentAnswer.putExtra("name", new AnswerCardBean(answerCards));
            sendBroadcast(intentAnswer);
        } else {
            // Header pages hold null in paperItems and take the else branch, which hides the bar,
            // feedback, download and submit controls.
            if (paperItems.get(position) != null) {
                mSubmissionBtn.setVisibility(View.INVISIBLE);
                mRandomFunction.setVisibility(View.VISIBLE);
                mAnswerCardText.setVisibility(View.GONE);
                mFeedbackIcom.setVisibility(View.VISIBLE);
                mDryRunAnswerDownloadImg.setVisibility(View.VISIBLE);
                DryRunAnswerBean.DataBean.PaperBean.ListBean itemBean = paperItems.get(position);
                // fav and mark pick the collect and sign icons; values other than 0 and 1 leave
                // the icon as it was.
                int fav = itemBean.getFav();
                if (fav == 0) {
                    mRandomCollection.setImageResource(R.drawable.random_collection_icon);
                } else if (fav == 1) {
                    mRandomCollection.setImageResource(R.drawable.collection_icon);
                }
                int mark = itemBean.getMark();
                if (mark == 0) {
                    mRandomSign.setImageResource(R.drawable.sign_icon);
                } else if (mark == 1) {
                    mRandomSign.setImageResource(R.drawable.have_sign_icon);
                }
            } else {
                mRandomFunction.setVisibility(View.GONE);
                mFeedbackIcom.setVisibility(View.GONE);
                mDryRunAnswerDownloadImg.setVisibility(View.GONE);
                mSubmissionBtn.setVisibility(View.GONE);
            }
        }
        //翻页时提交暂存的答案
        if (position > 0 && (answerSheetHandler.getType() == 1 || answerSheetHandler.getType() == 2)) {
            if (answerSheetHandler.getAnswerContent().size() > 0) {
                Collections.sort(answerSheetHandler.getAnswerContent());
                StringBuffer tempAnswer = new StringBuffer();
                for (int i = 0; i < answerSheetHandler.getAnswerContent().size(); i++) {
                    tempAnswer.append(answerSheetHandler.getAnswerContent().get(i) + "@");
                }
                // Removes the trailing @; the size check above guarantees at least one entry, so
                // the buffer is never empty here.
                tempAnswer.deleteCharAt(tempAnswer.length() - 1);
                String serverAnswer = answerSheetHandler.getItemId() + "-" + tempAnswer.toString() + "-" + timer.getElapsed() / 1000;
                String saveUrl = ApiUrls.SAVE_ANSWER;
                FormBody body = new FormBody.Builder().add("answer", serverAnswer).build();
                // Posted with its own callback object, so the reply does not reach this activity's
                // onSuccess.
                HttpClient.getInstance().post(saveUrl, new RealQuestionSaveResultCallback(this), body);
                answerSheetHandler.getAnswerContent().clear();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.debug("xh", "onDestroy");
        if (fragments.size() > 0) {
            fragments.clear();
        }
        // Nulled after unregistering, so a second pass does not unregister it again.
        if (realQuestionReceiver != null) {
            unregisterReceiver(realQuestionReceiver);
            realQuestionReceiver = null;
        }
        if (answerSheetHandler != null) {
            answerSheetHandler.getAnswers().clear();
            // Removing all callbacks and messages also drops a pending timer run posted in
            // onSuccess.
            answerSheetHandler.removeCallbacksAndMessages(null);
            answerSheetHandler.releaseViewPager();
        }
        if (countdownDisplay != null) {
            countdownDisplay.removeCallbacksAndMessages(null);
            countdownDisplay.clearViews();
        }
    }

    @Override
    public void onSuccess(String t) {
        // Replies that arrive after finish() are dropped.
        if (isFinishing()) {
            return;
        }
        DryRunAnswerBean dryRunBean = JsonStorageUtils.fromJson(t, DryRunAnswerBean.class);
        // Any other result code ends the method with no page added and no error shown.
        if ("200".equals(dryRunBean.getResultCode())) {
            DryRunAnswerBean.DataBean data = dryRunBean.getData();
            if (data != null) {
                List<DryRunAnswerBean.DataBean.CatoryBean> catoryBeans = data.getCatory();
                DryRunAnswerBean.DataBean.PaperBean paperBean = data.getPaper();
                // The download url and title are taken before the null checks below, and only in
                // the dry-run flow; otherwise they stay null and reach the header fragments as
                // null.
                if (fromDryRun) {
                    downloadUrl = data.download;
                    paperTitle = data.title;
                }
                if (catoryBeans == null || paperBean == null) {
                    return;
                }
                exerciseId = paperBean.getExerciseId();
                paperBean.getLimitTime();
                int number = paperBean.getNumber();
                PreferenceUtils.put("exerciseId", paperBean.getExerciseId(), false);
                PreferenceUtils.put("number", number, false);
                // Clears the answers from an earlier reply before rebuilding; fragments and
                // paperItems are appended to, not cleared.
                answerSheetHandler.getAnswers().clear();
                questionIndex = -1;
                if (fragments == null) {
                    finish();
                    return;
                }
                // Each category adds one header page with null placeholders in paperItems and the
                // answer list, keeping the three lists aligned with page indexes.
                for (int i = 0; i < catoryBeans.size(); i++) {
                    DryRunAnswerBean.DataBean.CatoryBean catoryBean = catoryBeans.get(i);
                    // A top-level category (parent id 0) also adds an answer-card entry and sets
                    // the title and id that its questions and the sub-categories after it carry.
                    if (catoryBean.getParentId() == 0) {
                        DryRunAnswerTypeFragment dryRunFragmentType = DryRunAnswerTypeFragment.newInstance(catoryBean.getUrl(), downloadUrl, paperTitle, fromDryRun);
                        fragments.add(dryRunFragmentType);
                        paperItems.add(null);
                        answerSheetHandler.getAnswers().add(null);
                        fragmentCounter++;
                        categoryCounter++;
                        categoryTitle = catoryBean.getTitle();
                        categoryId = catoryBean.getId();
                        answerCards.add(new DryRunAnswerCardBean(categoryTitle, categoryId));
                        if (catoryBean.getList() == null) {
                            catoryBean.setList(new ArrayList<>());
                        }
                    } else {
                        // A sub-category keeps the title of the last top-level category and takes
                        // its parent's id.
                        DryRunAnswerTypeFragment dryRunFragmentType = DryRunAnswerTypeFragment.newInstance(catoryBean.getUrl(), downloadUrl, paperTitle, fromDryRun);
                        fragments.add(dryRunFragmentType);
                        paperItems.add(null);
                        answerSheetHandler.getAnswers().add(null);
                        fragmentCounter++;
                        categoryCounter++;
                        categoryId = catoryBean.getParentId();
                    }
                    // The list entries are positions in the paper's question list, not question
                    // ids.
                    if (catoryBean.getList() != null) {
                        for (int j = 0; j < catoryBean.getList().size(); j++) {
                            questionIndex++;
                            Integer id = catoryBean.getList().get(j);
                            // An index at or past the end of the question list returns from
                            // onSuccess at once. Pages built so far stay in fragments, but no card
                            // page is added, the adapter is not notified and the timer is not
                            // started.
                            if (paperBean.getList().size() <= id) {
                                return;
                            }
                            DryRunAnswerBean.DataBean.PaperBean.ListBean dryRunItem = paperBean.getList().get(id);
                            RandomSelfTestBean.DataBean.ListBean itemBean = new RandomSelfTestBean.DataBean.ListBean();
                            List<DryRunAnswerBean.DataBean.PaperBean.ListBean.OptionsBean> dryOptions = dryRunItem.getOptions();
                            // Options are copied into the self-test bean with every flag cleared;
                            // the stored result then sets the matching flags.
                            List<RandomSelfTestBean.DataBean.ListBean.OptionsBean> options = new ArrayList<>();
                            for (int k = 0; k < dryOptions.size(); k++) {
                                DryRunAnswerBean.DataBean.PaperBean.ListBean.OptionsBean dryOptionsBean = dryOptions.get(k);
                                RandomSelfTestBean.DataBean.ListBean.OptionsBean optionsBean = new RandomSelfTestBean.DataBean.ListBean.OptionsBean();
                                optionsBean.setContent(dryOptionsBean.getContent());
                                optionsBean.setId(dryOptionsBean.getId());
                                optionsBean.setSort(dryOptionsBean.getSort());
                                optionsBean.setMask(dryOptionsBean.getMask());
                                optionsBean.setFlag(false);
                                options.add(optionsBean);
                            }
                            // The result holds the chosen option sorts, several of them joined
                            // with @. Example: 1@3 flags the options whose sort is 1 and 3, while
                            // a one-character result such as 2 flags only sort 2 and clears the
                            // rest. An empty result leaves all flags false.
                            String mask = dryRunItem.getResult();
                            //默认false
                            if (!mask.isEmpty()) {
                                // A two-character single value such as 10 still goes through split
                                // and matches sort 10.
                                if (mask.length() > 1) {
                                    String[] arms = mask.split("@");
                                    for (int j1 = 0; j1 < arms.length; j1++) {
                                        String arm = arms[j1];
                                        for (int j2 = 0; j2 < options.size(); j2++) {
                                            RandomSelfTestBean.DataBean.ListBean.OptionsBean optionsBean = options.get(j2);
                                            if (Integer.valueOf(arm).intValue() == optionsBean.getSort()) {
                                                optionsBean.setFlag(true);
                                            }
                                        }
                                    }
                                } else {
                                    for (int j2 = 0; j2 < options.size(); j2++) {
                                        RandomSelfTestBean.DataBean.ListBean.OptionsBean optionsBean = options.get(j2);
                                        if (Integer.valueOf(mask).intValue() == optionsBean.getSort()) {
                                            optionsBean.setFlag(true);
                                        } else {
                                            optionsBean.setFlag(false);
                                        }
                                    }
                                }
                            }
                            itemBean.setOptions(options);
                            itemBean.setFav(dryRunItem.getFav());
                            itemBean.setMark(dryRunItem.getMark());
                            itemBean.setResult(dryRunItem.getResult());
                            itemBean.setTime(dryRunItem.getTime());
                            itemBean.setContent(dryRunItem.getContent());
                            itemBean.setItemId(dryRunItem.getItemId());
                            itemBean.setMaterial(dryRunItem.getMaterial());
                            itemBean.setQId(dryRunItem.getQId());
                            itemBean.setqId(dryRunItem.getQId());
                            itemBean.setType(dryRunItem.getType());
                            // Items with empty material text get a single-question page, and items
                            // with material get a material page; both receive the question number
                            // and page index.
                            if (dryRunItem.getMaterial().equals("")) {
                                fragmentCounter++;
                                SingleElectionFragment singlePlayFragmentType = SingleElectionFragment.newInstance(itemBean, questionIndex, fragmentCounter, 0);
                                fragments.add(singlePlayFragmentType);
                                paperItems.add(dryRunItem);
                            } else {
                                fragmentCounter++;
                                MaterialScienceFragment materialScienceFragment = MaterialScienceFragment.newInstance(itemBean, questionIndex, fragmentCounter, 0);
                                fragments.add(materialScienceFragment);
                                paperItems.add(dryRunItem);
                            }
                            // The saved answer has the form item-result-time, e.g. item 57, result
                            // 1@3 and time 40 give 57-1@3-40; an item with no result gets an empty
                            // answer.
                            if (!dryRunItem.getResult().equals("")) {
                                answerSummary = itemBean.getItemId() + "-" + dryRunItem.getResult() + "-" + dryRunItem.getTime();
                            } else {
                                answerSummary = "";
                            }
                            // The entry's position in the answer list equals its page index
                            // because of the placeholders added for header pages.
                            AnswerComiteBean mAnswerMap = new AnswerComiteBean(fragmentCounter, questionIndex, itemBean.getItemId(), itemBean.getMark(),
                                    answerSummary, dryRunItem.getResult(), itemBean.getFav(), -1, categoryTitle, categoryId, itemBean.getType());
                            answerSheetHandler.getAnswers().add(mAnswerMap);
                        }
                    }
                }
                dismissLoading();
                // The card page is added last, which is why every other method takes the adapter
                // count minus one as the card position.
                fragments.add(DryRunAnswerCardFragment.lazyLoad());
                if (pagerAdapter != null) {
                    pagerAdapter.notifyDataSetChanged();
                }
                boolean isMuchIsFirst = (boolean) PreferenceUtils.get(PrefKeys.KEY_MUCH_IS_FIRST + UserUtils.getUserId(), false);
                if (!isMuchIsFirst) {
                    boolean clicked = isDryNightClicked;
                }
                // Only the dry-run flow restores elapsed time and starts the timer, one second
                // after the pages are set.
                if (fromDryRun) {
                    elapsedTime = (long) PreferenceUtils.get(PrefKeys.KEY_QEAL_TIME + dryRelaId, 0L);
                    timer.setElapsed(elapsedTime);
                    answerSheetHandler.postDelayed(timer, 1000);
                }
                // Looks the submit button up again if the binding is gone, hides it on a header
                // page, and shows it when the pager already sits on the card page.
                if (mRandomSelfViewPager.getAdapter().getCount() - 1 != mRandomSelfViewPager.getCurrentItem()) {
                    if (mSubmissionBtn == null) {
                        mSubmissionBtn = (Button) findViewById(R.id.mSubmission_btn);
                    }
                    if (fragments != null && fragments.size() > mRandomSelfViewPager.getCurrentItem() && fragments.get(mRandomSelfViewPager.getCurrentItem()) instanceof DryRunAnswerTypeFragment
                    ) {
                        mSubmissionBtn.setVisibility(View.GONE);
                    }
                } else {
                    if (mSubmissionBtn == null) {
                        mSubmissionBtn = (Button) findViewById(R.id.mSubmission_btn);
                    }
                    mSubmissionBtn.setVisibility(View.VISIBLE);
                }
                // Restores the page stored under a key ending in dryRelaId, or page 0 without one;
                // a jump without smooth scrolling still fires onPageSelected when the page
                // changes.
                int select_index = (int) PreferenceUtils.get(PrefKeys.KEY_CAUSE_QEAL_PAGE + dryRelaId, 0);
                mRandomSelfViewPager.setCurrentItem(select_index, false);
            }
        }
    }

    @Override
    public void onError(String message, int code) {
        if (isFinishing()) {
            return;
        }
        // Only the paper request reports here; the reload layout and a network toast are shown.
        dismissLoading();
        if (mNoNetLayout != null) {
            mNoNetLayout.setVisibility(View.VISIBLE);
        }
        Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
    }


    /**
     * 隐藏加载框
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 显示加载中
     */
    public void showLoading() {
        // Created once and reused; a tap outside does not close it, so it stays until
        // dismissLoading.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.CustomDialog);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    @Override
    public void onBackPressed() {
        // The last non-card page seen, or -1 when none was stored.
        int select = (int) PreferenceUtils.get("select_item", -1);
        // From the card page, back returns to that question instead of leaving.
        if (pagerAdapter.getCount() > currentPageIndex && pagerAdapter.getItem(currentPageIndex) instanceof DryRunAnswerCardFragment) {
            mRandomSelfViewPager.setCurrentItem(select, false);
        } else {
            // Otherwise the day-mode choice is saved and the night-click flag reset, and only the
            // dry-run flow asks for confirmation; the dialog's listener handles the choice.
            PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY, isDayMode, false);
            isDryNightClicked = false;
            PreferenceUtils.put("DayNightisClickDry", isDryNightClicked, false);
            if (fromDryRun) {
                Dialogs.showTwoButtonDialog(this, "数据已保存，在“刷题记录”中可继续答题", "去意已决", "再看看", new RealQuestionExitCompleteListener(this)).show();
            }
        }
    }

    @OnClick({R.id.mItemBank_back_img, R.id.mDryRun_answer_download_img, R.id.mRandom_Collection, R.id.mRandom_Draft_paper, R.id.mRandom_sign, R.id.mRandom_Answer_card, R.id.mRandom_more, R.id.mFeedback_icom, R.id.mSubmission_btn, R.id.mReload_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mDryRun_answer_download_img:
                boolean isLogin;
                // The dry-run flow counts as logged in; otherwise a non-empty stored token is
                // required, and without one the login screen opens.
                if (fromDryRun) {
                    isLogin = true;
                } else {
                    AppPreferences appPreferences = new AppPreferences(LwgkApplication.appContext);
                    boolean tokenEmpty = TextUtils.equals(appPreferences.getToken(), "");
                    isLogin = !tokenEmpty;
                }
                if (isLogin) {
                    // True when the paper cannot be fetched: a null or empty url, or one not
                    // starting with http.
                    boolean isHttp = (downloadUrl == null || downloadUrl.isEmpty()) || !downloadUrl.startsWith("http");
                    if (isHttp) {
                        if (tipDialog == null && !isFinishing()) {
                            String txtDesc = "";
                            String content = "此试卷暂不支持下载哦~";
                            String leftLabel = "朕知道了";
                            tipDialog = Dialogs.showInfoDialog(this, txtDesc, content, leftLabel, new RealQuestionPageDismissListener(this));
                        }
                        if (tipDialog != null && !isFinishing()) {
                            tipDialog.show();
                        }
                        return;
                    }
                    // Papers go to a fixed folder on external storage; mkdirs also returns false
                    // when the folder already exists.
                    downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lwgk_examination_downloaded/";
                    File file = new File(downloadDir);
                    if (!file.mkdirs()) {
                        file.mkdirs();
                    }
                    // A paper counts as downloaded when the per-user table already has a row with
                    // this title.
                    boolean isDownload = isDownloaded("" + paperTitle);
                    if (isDownload) {
                        if (tipDialog == null && !isFinishing()) {
                            String txtDesc = "试卷已下载，请在我的-我的下载-\n试卷下载中查看试卷";
                            String leftLabel = "朕知道了";
                            String rightLabel = "去查看";
                            tipDialog = Dialogs.showTwoButtonDialog(this, txtDesc, leftLabel, rightLabel, new RealQuestionOpenDownloadAltListener(this));
                        }
                        if (tipDialog != null && !isFinishing()) {
                            tipDialog.show();
                        }
                    } else {
                        //1设置文件保存的路径
                        OkDownload.getInstance().setFolder(downloadDir);
                        //2设置同时下载个数
                        OkDownload.getInstance().getThreadPool().setCorePoolSize(3);
                        //3启动下载管理
                        OkDownload.restore(com.lzy.okgo.db.DownloadManager.getInstance().getAll());
                        //4创建下载请求
                        GetRequest<File> req = OkGo.get(downloadUrl);
                        Progress info = com.lzy.okgo.db.DownloadManager.getInstance().get(downloadUrl);
                        //5已有下载记录时重新注册监听
                        if (info != null) {
                            // For a url that already has a stored record, a listener is registered
                            // on the restored task and the task is then removed, before the new
                            // request for the same url is saved and started.
                            OkDownload.restore(info).register(new DownloadProgressListener("tag")).remove();
                        }
                        DownLoadModel downLoadInfo = new DownLoadModel();
                        downLoadInfo.name = "" + paperTitle;
                        // The title becomes the entry's name and isExmal is set to 1.
                        int isPaper = 1;
                        downLoadInfo.isExmal = isPaper;
                        OkDownload.request(downloadUrl, req)
                                .extra1(downLoadInfo)
                                .save()
                                .register(new DownloadProgressListener("tag"))
                                .start();
                        // This dialog and the one in DownloadProgressListener.onStart share
                        // tipDialog, so only the first one built is shown afterwards.
                        if (tipDialog == null && !isFinishing()) {
                            String txtDesc = "试卷正在下载，请在我的-我的下载-\n试卷下载中查看试卷";
                            String leftLabel = "朕知道了";
                            String rightLabel = "去查看";
                            tipDialog = Dialogs.showTwoButtonDialog(this, txtDesc, leftLabel, rightLabel, new RealQuestionOpenDownloadListener(this));
                        }
                        if (tipDialog != null && !isFinishing()) {
                            tipDialog.show();
                        }
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.mItemBank_back_img:
                onBackPressed();
                break;
            case R.id.mFeedback_icom:
                // Disabled while FeedbackActivity is open; onActivityResult enables it again only
                // for result 102, so it stays disabled after any other result.
                if (mFeedbackIcom.isClickable()) {
                    mFeedbackIcom.setClickable(false);
                    int feedbackItem = mRandomSelfViewPager.getCurrentItem();
                    // The icon is visible only on question pages, where paperItems holds an item.
                    int qid = paperItems.get(feedbackItem).getQId();
                    Intent feedbackIntent = new Intent(this, FeedbackActivity.class);
                    feedbackIntent.putExtra("qid", qid);
                    startActivityForResult(feedbackIntent, 101);
                }
                break;
            case R.id.mRandom_sign:
                // The sign button sits in mRandomFunction; pages with a missing or null item are
                // skipped. Mark 0 sends a mark and 1 sends a cancel; the callback gets the item and
                // page index so it can update the icon.
                int item0 = mRandomSelfViewPager.getCurrentItem();
                if (paperItems == null || paperItems.size() <= item0 || paperItems.get(item0) == null) {
                    ToastUtil.showShortToast("数据加载中请稍等...");
                    return;
                }
                DryRunAnswerBean.DataBean.PaperBean.ListBean listBean = paperItems.get(item0);
                int mark0 = listBean.getMark();
                if (mark0 == 0) {
                    String itemId0 = listBean.getItemId();
                    String markUrl = ApiUrls.MARK;
                    FormBody body = new FormBody.Builder().add("id", "" + itemId0).build();
                    if (sortMode == AppConfig.CATEGORY_XINGCE) {
                        if (downloadMode == AppConfig.CATEGORY_NONE) {
                            markUrl = ApiUrls.MARK;
                        } else if (downloadMode == AppConfig.CATEGORY_SHENLUN) {
                            markUrl = ApiUrls.SHENLUN_MARK;
                        }
                    } else if (sortMode == AppConfig.STATE_PAUSED) {
                        markUrl = ApiUrls.SUBJECT_MARK;
                        body = new FormBody.Builder()
                                .add("id", "" + itemId0)
                                .add("subjectType", String.valueOf(networkMode))
                                .build();
                    }
                    if (isNetworkAvailable()) {
                        showLoading();
                        HttpClient.getInstance().post(markUrl, new RealQuestionMarkCallback(this, listBean, item0), body);
                    } else {
                        Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    String itemId0 = listBean.getItemId();
                    String unmarkUrl = ApiUrls.CANCEL_MARK;
                    FormBody body = new FormBody.Builder().add("id", "" + itemId0).build();
                    if (sortMode == AppConfig.CATEGORY_XINGCE) {
                        if (downloadMode == AppConfig.CATEGORY_NONE) {
                            unmarkUrl = ApiUrls.CANCEL_MARK;
                        } else if (downloadMode == AppConfig.CATEGORY_SHENLUN) {
                            unmarkUrl = ApiUrls.SHENLUN_CANCEL_MARK;
                        }
                    } else if (sortMode == AppConfig.STATE_PAUSED) {
                        unmarkUrl = ApiUrls.SUBJECT_CANCEL_MARK;
                        body = new FormBody.Builder()
                                .add("id", "" + itemId0)
                                .add("subjectType", String.valueOf(networkMode))
                                .build();
                    }
                    if (isNetworkAvailable()) {
                        showLoading();
                        HttpClient.getInstance().post(unmarkUrl, new RealQuestionUnmarkCallback(this, listBean, item0), body);
                    } else {
                        Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.mRandom_Collection:
                int item = mRandomSelfViewPager.getCurrentItem();
                // Collect and uncollect send the question id, while the sign button sends the item
                // id.
                if (paperItems != null && paperItems.size() > item) {
                    DryRunAnswerBean.DataBean.PaperBean.ListBean listBean0 = paperItems.get(item);
                    if (listBean0 == null) {
                        ToastUtil.showShortToast("数据加载中请稍等...");
                        return;
                    }
                    int fav = listBean0.getFav();
                    // fav 0 collects and fav 1 uncollects; any other value sends nothing.
                    if (fav == 0) {
                        int qId = listBean0.getQId();
                        String collectUrl = ApiUrls.COLLECT;
                        FormBody body = new FormBody.Builder().add("id", "" + qId).build();
                        if (sortMode == AppConfig.CATEGORY_XINGCE) {
                            if (downloadMode == AppConfig.CATEGORY_NONE) {
                                collectUrl = ApiUrls.COLLECT;
                            } else if (downloadMode == AppConfig.CATEGORY_SHENLUN) {
                                collectUrl = ApiUrls.SHENLUN_COLLECT;
                            }
                        } else if (sortMode == AppConfig.STATE_PAUSED) {
                            collectUrl = ApiUrls.SUBJECT_COLLECT;
                            body = new FormBody.Builder()
                                    .add("id", "" + qId)
                                    .add("subjectType", String.valueOf(networkMode))
                                    .build();
                        }
                        if (isNetworkAvailable()) {
                            showLoading();
                            HttpClient.getInstance().post(collectUrl, new RealQuestionCollectCallback(this, listBean0, item), body);
                        } else {
                            Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
                        }
                    } else if (fav == 1) {
                        int qId = listBean0.getQId();
                        int itemId = listBean0.getQId();
                        FormBody body = new FormBody.Builder().add("id", "" + itemId).build();
                        String favId = ApiUrls.CANCEL_COLLECT;
                        if (sortMode == AppConfig.CATEGORY_XINGCE) {
                            if (downloadMode == AppConfig.CATEGORY_NONE) {
                                favId = ApiUrls.CANCEL_COLLECT;
                            } else if (downloadMode == AppConfig.CATEGORY_SHENLUN) {
                                favId = ApiUrls.SHENLUN_CANCEL_COLLECT;
                            }
                        } else if (sortMode == AppConfig.STATE_PAUSED) {
                            favId = ApiUrls.SUBJECT_CANCEL_COLLECT;
                            body = new FormBody.Builder()
                                    .add("id", "" + qId)
                                    .add("subjectType", String.valueOf(networkMode))
                                    .build();
                        }
                        if (isNetworkAvailable()) {
                            showLoading();
                            HttpClient.getInstance().post(favId, new RealQuestionUncollectCallback(this, listBean0, item), body);
                        } else {
                            Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    ToastUtil.showShortToast("数据加载中请稍等...");
                }
                break;
            case R.id.mRandom_more:
                if (morePopup.isShowing()) {
                    morePopup.dismiss();
                } else {
                    int[] location = new int[2];// 当前View的位置
                    mRandomFunction.getLocationOnScreen(location);
                    // Opens above the function bar at its on-screen y minus the popup height, e.g.
                    // a bar at y 1800 with a 150 px popup opens at 1650.
                    morePopup.showAtLocation(mRandomFunction, Gravity.NO_GRAVITY, location[0], location[1] - morePopup.getHeight());
                    morePopup.setFocusable(true);
                }
                break;
            case R.id.mRandom_Answer_card:
                // Stores the current page, jumps to the card page and broadcasts the answers;
                // onPageSelected also sends this broadcast when the jump changes the page.
                PreferenceUtils.put(PrefKeys.KEY_SELECT_ITEM, mRandomSelfViewPager.getCurrentItem(), false);
                mRandomSelfViewPager.setCurrentItem(mRandomSelfViewPager.getAdapter().getCount() - 1, false);
                Intent intentAnswer = new Intent(ExtraKeys.EXTRA_ANSWER);
                AnswerBean answerMap = new AnswerBean(answerSheetHandler.getAnswers());
                intentAnswer.putExtra("answer", answerMap);
                intentAnswer.putExtra("name", new AnswerCardBean(answerCards));
                sendBroadcast(intentAnswer);
                break;
            case R.id.mRandom_Draft_paper:
                Intent intent = new Intent(RealQuestionActivity.this, DraftPaperActivity.class);
                // Passes elapsedTime, the value restored in onSuccess, not the running timer
                // value.
                intent.putExtra("time", elapsedTime);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_come_in, 0);
                break;
            case R.id.mSubmission_btn:
                //未答题数计算
                int noTest = 0;
                // Header placeholders are null and skipped. An entry counts as unanswered when its
                // type is not 4 to 9 and both its mask and answer are empty; three counted
                // questions of which one has an answer give 2.
                for (int i = 0; i < answerSheetHandler.getAnswers().size(); i++) {
                    if (answerSheetHandler.getAnswers().get(i) != null) {
                        String mask = answerSheetHandler.getAnswers().get(i).getMask();
                        int type = answerSheetHandler.getAnswers().get(i).getType();
                        //排除不计入未答数的题型
                        boolean isExcept = type == 4 || type == 5
                                || type == 6 || type == 7 || type == 8
                                || type == 9;
                        if (!isExcept && mask.equals("")) {
                            //记录答案
                            String answer = answerSheetHandler.getAnswers().get(i).getAnswer();
                            if (answer.equals("")) {
                                noTest++;
                            }
                        }
                    }
                }
                // With any unanswered question the user is asked first; the two flows differ only
                // in the quote marks and the listener that handles the choice. With none left, the
                // answers go straight to submitAnswers.
                if (noTest > 0) {
                    if (fromDryRun) {//试卷弹窗
                        Dialogs.showTwoButtonDialog(this, "您还有“" + noTest
                                + "”道题没有作答确定交卷吗？", "取消", "交卷", new RealQuestionPageSelectListener(this)).show();
                    } else {
                        Dialogs.showTwoButtonDialog(this, "您还有" + noTest
                                + "道题没有作答确定交卷吗？", "取消", "交卷", new RealQuestionRefreshListener(this)).show();
                    }
                } else {
                    //获取作答信息
                    submitAnswers();
                }
                break;
        }
    }

    /**
     * Shows the weak-network toast itself on each false result, so callers only branch on the
     * result.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            ToastUtil.showShortToast("你的网络不给力，请稍后再试");
            return false;
        }
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as available.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return true;
        }
        ToastUtil.showShortToast("你的网络不给力，请稍后再试");
        return false;
    }

    //提交试题答案接口
    final void submitAnswers() {
        // Joins every non-empty saved answer with commas, skipping null header entries; 57-1@3-40
        // and 58-2-12 give 57-1@3-40,58-2-12.
        final StringBuffer newAnswer = new StringBuffer();
        for (int i = 0; i < answerSheetHandler.getAnswers().size(); i++) {
            AnswerComiteBean answerComiteBean = answerSheetHandler.getAnswers().get(i);
            if (answerComiteBean != null) {
                String answer = answerComiteBean.getAnswer();
                // replace changes every -- to a single -, e.g. 58--12 becomes 58-12.
                if (answer.contains("--")) {
                    answer = answer.replace("--", "-");
                }
                if (!answer.equals("")) {
                    newAnswer.append(answer);
                    newAnswer.append(",");
                }
            }
        }

        //删除末尾的逗号
        if (newAnswer != null && newAnswer.length() > 1) {
            // Drops the trailing comma left by the loop.
            newAnswer.deleteCharAt(newAnswer.length() - 1);
        }
        String commitUrl = null;
        FormBody body = new FormBody.Builder()
                .add("exerciseId", "" + exerciseId)
                .add("answer", newAnswer.toString())
                .add("time", "" + (timer.getElapsed() / 1000))
                .add("imei", "" + DeviceInfo.getImei(RealQuestionActivity.this))
                .build();
        // sortMode STATE_PAUSED overrides the url chosen here and adds subjectType to the body.
        if (fromDryRun) {
            if (downloadMode == AppConfig.CATEGORY_NONE) {
                commitUrl = ApiUrls.SUBMIT_PAPER;
            } else {
                commitUrl = ApiUrls.SHENLUN_SUBMIT_PAPER;
            }
        } else {
            // Outside the dry-run flow a fixed mocks/submit path under BASE_URL is used.
            commitUrl = ApiUrls.BASE_URL + "mocks/submit";
        }
        if (sortMode == AppConfig.STATE_PAUSED) {
            commitUrl = ApiUrls.SUBJECT_SUBMIT_PAPER;
            body = new FormBody.Builder()
                    .add("exerciseId", "" + exerciseId)
                    .add("answer", newAnswer.toString())
                    .add("time", "" + (timer.getElapsed() / 1000))
                    .add("imei", "" + DeviceInfo.getImei(RealQuestionActivity.this))
                    .add("subjectType", String.valueOf(networkMode))
                    .build();
        }
        // Without a network the user is asked whether to submit anyway; RealQuestionExitListener
        // handles that choice.
        if (isNetworkAvailable()) {
            showLoading();
            HttpClient.getInstance().post(commitUrl, new RealQuestionSubmitCallback(this), body);
        } else {
            Dialogs.showTwoButtonDialog(this, "您的网络状态不好，交卷会导致题目遗漏，确认交卷吗？", "暂不交卷", "确认交卷", new RealQuestionExitListener(this)).show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 is the feedback screen; only result 102 is handled here.
        if (requestCode == 101 && resultCode == 102) {
            mFeedbackIcom.setClickable(true);
            if (data != null) {
                // Code 200 shows the success popup; anything else, including a missing code read
                // as -1, shows the failure popup.
                int anInt = data.getIntExtra("code", -1);
                if (anInt == 200) {
                    View popupView = LayoutInflater.from(this).inflate(R.layout.comite_success_pop_layout, null);
                    resultPopup = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    // Dims the window to half alpha while the popup shows; the dismiss listener
                    // receives the same params object.
                    params.alpha = 0.5f;
                    getWindow().setAttributes(params);
                    resultPopup.setOnDismissListener(new RealQuestionPopupDismissListener(this, params));
                    resultPopup.showAtLocation(mRandomSelfViewPager, Gravity.CENTER, 0, 0);
                    // The runnable is given the activity and runs on a new thread.
                    Thread thread = new Thread(new RealQuestionSuccessDelayedMessageRunnable(this));
                    thread.start();
                } else {
                    View popupView = LayoutInflater.from(this).inflate(R.layout.comite_file_pop_layout, null);
                    resultPopup = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 0.5f;
                    getWindow().setAttributes(params);
                    resultPopup.setOnDismissListener(new RealQuestionPopupDismissAlphaListener(this, params));
                    resultPopup.showAtLocation(mRandomSelfViewPager, Gravity.CENTER, 0, 0);
                    for (int i = 0; i < imagePaths.size(); i++) {
                        PreferenceUtils.put("img" + i, imagePaths.get(i), false);
                    }
                    Thread thread = new Thread(new RealQuestionFailureDelayedMessageRunnable(this));
                    thread.start();

                }
            }
        }
    }

    /**
     * Records a finished download in the current user's table. The type column comes from
     * sortMode, downloadMode and networkMode: 2 and 4 for the two paper kinds, 3 and 5 for the subject
     * modes, 1 for other non-idle types and 0 otherwise. Only the type is written into the SQL
     * text; the other values are bound.
     */
    private boolean saveDownloadRecord(String name, String paperPath, int paperSize, String time, String Url) {
        // Opens a writable database for this one insert and closes it before returning; the return
        // value is always true.
        dbHelper = new UserExaminationDbHelper(RealQuestionActivity.this);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The record type; the mode fields are read from the base activity.
        int examType = 0;
        if (this.sortMode == AppConfig.CATEGORY_XINGCE) {
            if (downloadMode == AppConfig.CATEGORY_NONE) {
                examType = 2;
            } else if (downloadMode == AppConfig.CATEGORY_SHENLUN) {
                examType = 4;
            }
        } else if (this.sortMode == AppConfig.STATE_PAUSED) {
            if (networkMode == AppConfig.STATE_DEFAULT) {
                examType = 3;
            } else if (networkMode == AppConfig.STATE_SECONDARY) {
                examType = 5;
            }
        } else if (this.sortMode != AppConfig.STATE_IDLE) {
            examType = 1;
        }
        // The table name ends in the user id from AppPreferences, so each user has a separate
        // table. Example: sortMode CATEGORY_XINGCE with downloadMode CATEGORY_SHENLUN writes type
        // 4.
        db.execSQL("insert into downexaminationfile" + new AppPreferences(LwgkApplication.appContext).getUserId() + "(name,size,path,time,url,type) values(?,?,?,?,?," + examType + ")",
                new Object[]{"" + name, "" + paperSize, "" + paperPath, "" + time, "" + Url});
        db.close();
        return true;
    }


    /*判断当前试卷是否已经下载到手机*/
    private boolean isDownloaded(String name) {
        dbHelper = new UserExaminationDbHelper(RealQuestionActivity.this);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Matches the title exactly in the same per-user table that saveDownloadRecord writes.
        Cursor cursor = db.rawQuery("select name from downexaminationfile" + new AppPreferences(LwgkApplication.appContext).getUserId() + " where name =?", new String[]{name});
        //查询出数据说明已经下载过
        if (cursor.moveToNext()) {
            cursor.close();
            db.close();
            return true;
        }
        cursor.close();
        db.close();
        return false;
    }


    //下载监听
    class DownloadProgressListener extends com.lzy.okserver.download.DownloadListener {
        final RealQuestionActivity activity = RealQuestionActivity.this;

        public DownloadProgressListener(String tag) {
            super("tag");
        }

        @Override
        public void onStart(Progress progress) {
            dismissLoading();
            // Shares tipDialog with onViewClicked, so a dialog is built here only if none exists
            // yet.
            if (tipDialog == null && !isFinishing()) {
                tipDialog = Dialogs.showTwoButtonDialog(RealQuestionActivity.this, "试卷正在下载，请在我的-我的下载-\n试卷下载中查看试卷", "朕知道了", "去查看", new RealQuestionOpenDownloadOuterListener(this));
            }
            if (tipDialog != null && !isFinishing()) {
                tipDialog.show();
            }
            // The same fixed string is posted on the default EventBus at start and at finish.
            EventBus.getDefault().post("xiazaiOK");
        }

        @Override
        public void onProgress(Progress progress) {
            dismissLoading();
        }

        @Override
        public void onError(Progress progress) {
            dismissLoading();
            ToastUtil.showShortToast("试卷下载出现异常啦，请您稍后再试～");
        }

        @Override
        public void onFinish(File file, Progress progress) {
            //下载完成后记录到数据库
            dismissLoading();
            // Stamps the record with the local time in yyyy-MM-dd HH:mm:ss form.
            Date d = new Date(System.currentTimeMillis());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String time = sdf.format(d);
            String url_ = progress.url;
            // The stored path comes from FileUtils.getFilePath for the folder and url; totalSize
            // is narrowed to int, so sizes above 2,147,483,647 bytes wrap.
            saveDownloadRecord(paperTitle, FileUtils.getFilePath(downloadDir, url_)
                    , (int) progress.totalSize, time, url_);
            EventBus.getDefault().post("xiazaiOK");

        }

        @Override
        public void onRemove(Progress progress) {
            dismissLoading();
        }
    }

}

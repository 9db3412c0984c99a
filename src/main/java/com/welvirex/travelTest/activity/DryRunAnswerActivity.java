/*
 * Runs a timed mock exam or in-exam evaluation: it fetches the paper, turns each category and
 * question into a ViewPager page, runs the exam clock and posts the collected answers to the
 * server. onCreate reads the launch extras and the saved resume state, builds the pager and the
 * more-menu popup, starts the pre-start countdown and calls requestPaperData, whose response
 * callback is given this activity. bindPaperData fills three parallel lists (fragments,
 * paperItems, answerList) so that one pager position indexes all of them, appends the answer-card
 * page and posts either the pre-start or the running-exam runnable. Favourite, mark, feedback and
 * submit all look up the current pager position in these lists, and onDestroy stops the timers,
 * clears the handlers and empties the lists.
 */
package com.welvirex.travelTest.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.baijiahulian.common.cache.sp.SharePreferenceUtil;
import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.common.database.UserExaminationDbHelper;
import com.welvirex.constants.ActionKeys;
import com.welvirex.constants.AppConfig;
import com.welvirex.constants.PrefKeys;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.adapter.AnswerViewPagerAdapter;
import com.welvirex.travelTest.base.DayNightBaseActivity;
import com.welvirex.travelTest.been.DownLoadModel;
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
import com.welvirex.travelTest.shenlun.api.ShenlunApiUrls;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.travelTest.weight.LoadingDialog;
import com.welvirex.ui.activity.LoginActivity;
import com.welvirex.utils.PreferenceUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Extends DayNightBaseActivity, which supplies the layout through getLayoutId and the inherited
 * sortMode, downloadMode and networkMode values used below to pick server URLs and the download
 * record type.
 */
public class DryRunAnswerActivity extends DayNightBaseActivity {
    int lastIndex;
    int retryCount;
    private String answerSummary;
    private Unbinder unbinder;
    @BindView(R.id.mFeedback_icom)
    ImageView mFeedbackIcom;
    @BindView(R.id.mDryRun_answer_download_img)
    ImageView mDryRunAnswerDownloadImg;
    @BindView(R.id.lose_time_text)
    TextView loseTimeText;
    @BindView(R.id.lost_time_rela)
    RelativeLayout lostTimeRela;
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
    @BindView(R.id.mSubmission_btn)
    Button mSubmissionBtn;
    @BindView(R.id.mAnswerCard_text)
    TextView mAnswerCardText;
    @BindView(R.id.mRandom_self_ViewPager)
    ViewPager mRandomSelfViewPager;
    @BindView(R.id.mRandom_sign)
    ImageView mRandomSign;
    @BindView(R.id.mRandom_Collection)
    ImageView mRandomCollection;
    @BindView(R.id.mRandom_Draft_paper)
    ImageView mRandomDraftPaper;
    @BindView(R.id.mRandom_Answer_card)
    ImageView mRandomAnswerCard;
    @BindView(R.id.mRandom_more)
    ImageView mRandomMore;
    @BindView(R.id.mRandom_function)
    LinearLayout mRandomFunction;
    @BindView(R.id.mNo_net_layout)
    LinearLayout mNoNetLayout;
    @BindView(R.id.mTollBar_Layout)
    RelativeLayout mTollBarLayout;
    @BindView(R.id.mReload_btn)
    TextView mReloadBtn;
    @BindView(R.id.mDryRun_anaswer_time_layout)
    LinearLayout mDryRunAnaswerTimeLayout;
    @BindView(R.id.mItemBank_back_img)
    ImageView mItemBankBackImg;
    //----------------------------------变量声明-----------------------------------
    Dialog downloadDialog;
    com.welvirex.travelTest.utils.ObjectPrefs answerCache;
    private int pendingState;
    private String pendingId;
    PopupWindow moreMenuPopup;
    PopupWindow commitResultPopup;
    TextView popupTextView;
    private TextView popupTitleText;
    /**
     * startTime and endTime are read from launch extras only on the mock path; for an in-exam
     * evaluation they stay 0, so every nowTime < startTime check is false and the running-exam
     * branch is taken.
     */
    long startTime; // 开始时间
    long nowTime; // 当前时间
    long endTime; // 结束时间
    PopupWindow startHintPopup; // 考试开始前提示弹窗
    private String downloadUrl; //网络下载链接
    private String paperName; //试卷名称
    private int currentCategoryId; //当前分类id
    DryRunAnswerBean paperBean;//试卷详情
    //下载路径
    private String downloadDir;
    /**
     * Read from DayNightisClickDry in onCreate and reset to false in onKeyDown; together with the
     * boolean textSize preference it decides whether bindPaperData restores the saved page and
     * remaining time.
     */
    boolean dayNightClicked; //是否点击夜间模式
    boolean isDayMode;//日间模式 true  夜间模式false
    private boolean startupDone;
    private Timer countdownTimer; // 定时器
    private TimerTask countdownTask; // 定时任务
    String dryRelaId; // 考中测评的id
    private String mockId; // 模考试卷的id
    /**
     * Loaded from the key "dryrelaTime" + dryRelaId in onCreate and written back under the same
     * key by saveProgress, so each evaluation paper keeps its own value.
     */
    long dryRelaTime; // 考中测评的时间
    int currentPosition;
    private String matchId ; //模考的赛事id
    boolean makeUp; //是否是补考

    private boolean destroyed; // Activity 是否已销毁
    long dryRunDelay = 3000;
    boolean timeUpShown = false; //考试结束弹窗是否已显示
    private int selectItem = -1;

    int currentPage = 0;
    private AnswerReceiver answerReceiver; //答题卡 对应题目界面广播
    /**
     * Receives the what = 98 messages built by AnswerReceiver from the "number" broadcast;
     * onDestroy clears its queue and sets it to null.
     */
    private Handler receiverHandler = new DryRunAnswerHandler(this);
    boolean firstResume = true; // onResume 首次调用

    /**
     * When true, the back key finishes the activity at once, without saving the day mode or
     * showing the exit dialog.
     */
    boolean exitAllowed=false;
    boolean submitting = false;
    /**
     * Parallel to the pager: entry i holds the answer record for page i, or null when page i is a
     * category page. The submit button counts unanswered questions over it, and the answer-card
     * broadcast sends it.
     */
    public List<AnswerComiteBean> answerList = new ArrayList<>();//答案集合
    public List<Integer> orderList = new ArrayList<>();
    private LoadingDialog loadingDialog;
    private UserExaminationDbHelper databaseHelper;
    /**
     * Kept in milliseconds. It is passed to DraftPaperActivity, stored under "time" by
     * saveProgress, and sent to the server in seconds by submitAnswers.
     */
    long remainingTime;// 剩余考试时间毫秒数

    com.google.gson.Gson gson = new com.google.gson.Gson();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Activity-level preference store that holds the resume state: Random (pager position), time
     * (remaining ms), the boolean textSize restore flag, select_item, dryRunFlag,
     * DayNightisClickDry and dryrelaTime plus the paper id. It is a different store from
     * LwgkApplication.sp, whose textSize key is an int.
     */
    SharePreferenceUtil preferences;
    AnswerViewPagerAdapter pagerAdapter;
    long exerciseId;
    public boolean countingDown = false; //是否在考试计时中
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * This list never has an entry for the final answer-card page, so its size is one less than
     * fragments; position checks against paperItems.size() rely on this.
     */
    List<DryRunAnswerBean.DataBean.PaperBean.ListBean> paperItems = new ArrayList<>(); //每一页对应的试题，分类页为null
    private List<AnswerComiteBean> pendingAnswers = new ArrayList<>();
    int answerIndex = -1; //页码
    int questionIndex = -1; //题号
    int categoryCount = 0;
    private String categoryTitle = "";
    /**
     * Holds one entry per top-level category (parentId 0), with its title and id. It is sent to
     * the answer-card page as an AnswerCardBean.
     */
    List<DryRunAnswerCardBean> cardList = new ArrayList<>(); //答题卡分类标题
    Handler mainHandler = new DryRunMainHandler(this);
    boolean submitPending = false;
    boolean fromDryRela = false; //是否是考中测评
    /**
     * All four runnables are posted on mainHandler with a one-second delay: startRunnable before
     * the exam starts, endRunnable once it is running, resumeRunnable for in-exam evaluations, and
     * timeUpRunnable from the time-up popup. onDestroy removes every pending callback from
     * mainHandler.
     */
    Runnable startRunnable = new DryRunStartRunnable(this);
    Runnable endRunnable = new DryRunEndRunnable(this);
    Runnable resumeRunnable = new DryRunResumeRunnable(this);
    Runnable timeUpRunnable = new DryRunTimeUpRunnable(this);
    Handler secondaryHandler = new DryRunSecondaryHandler(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setTheme only affects views inflated after it is called, so the text-size theme from
        // LwgkApplication.sp has to be applied before super.onCreate builds the layout.
        applyTextSize(LwgkApplication.sp.getInt("textSize",0));//拿到sp存的字体大小
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColorCompat(this, getResources().getColor(R.color.white));
        // Keeps the screen from turning off while this window is visible, so the exam clock stays
        // visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        unbinder = ButterKnife.bind(this);
        preferences = new SharePreferenceUtil(this);
        answerCache = new com.welvirex.travelTest.utils.ObjectPrefs(this);
        // dryRunFlag starts as false; it is set to true when the running-exam branch is taken and
        // deleted in onDestroy.
        preferences.putBoolean("dryRunFlag", false);
        Intent intent = getIntent();
        fromDryRela  = intent.getBooleanExtra("isFromDryRela", false);//判断一下是否是考中测评
        makeUp = getIntent().getBooleanExtra("make_up", false); // 是否是补考
        matchId = intent.getStringExtra("matchId");//模考id
        // An in-exam evaluation is identified only by its paper id and a saved time. The mock path
        // reads the download link, name and time window from the intent instead.
        if(fromDryRela){
            dryRelaId = getIntent().getStringExtra("dry_rela_id");//拿到考中测评试卷id
            dryRelaTime = preferences.getLongValue("dryrelaTime"+dryRelaId, 0);
        }else {
            downloadUrl = intent.getStringExtra("download");
            paperName = intent.getStringExtra("name");
            endTime = intent.getLongExtra("endtime",0);//结束时间
            startTime = intent.getLongExtra("startTime",0);//开始时间
        }
        // initViewPager has to run before bindPaperData, because the adapter wraps the same
        // fragments list that bindPaperData later fills before it calls notifyDataSetChanged.
        initViewPager();
        dayNightClicked = preferences.getBooleanValue("DayNightisClickDry",false);
        isDayMode = (boolean) PreferenceUtils.get(PrefKeys.KEY_WHITE_DAY, true);//默认是白天模式

        mAnswerCardText.setTextColor(isDayMode == false ? getResources().getColor(R.color.white) : getResources().getColor(R.color.app_one));
        initMorePopup();
        // Must follow the extras read above, because startCountdown compares startTime with the
        // current time.
        startCountdown();

        // The same textSize and DayNightisClickDry condition is checked again in bindPaperData,
        // where it decides whether the saved pager position and remaining time are restored.
        if (preferences.getBooleanValue("textSize",false) == false && dayNightClicked == false) {
            requestPaperData();
        } else {
            if(answerCache.getObject("answer") != null){
                requestPaperData();
            }else{
                requestPaperData();
            }
        }
    }// onCreate

    /**
     * Picks the paper-detail URL in order of precedence. The default is baseUrl plus "index/get"
     * for an evaluation or "mocks/start" for a mock, then sortMode/downloadMode may replace it,
     * and a non-null matchId replaces both.
     */
    private void requestPaperData(){
        String paperDetailUrl ;
        String kaozhonghuapingceUrl = "index/get";
        String shijuanmokaoUrl = "mocks/start"; //模考试题url
        paperDetailUrl = ApiUrls.baseUrl + (fromDryRela ? kaozhonghuapingceUrl : shijuanmokaoUrl);

        // For CATEGORY_XINGCE the URL follows downloadMode: NONE and SHENLUN get their own start
        // URLs, and any other downloadMode keeps the default. STATE_ACTIVE switches to the exam
        // question URL.
        if (sortMode == AppConfig.CATEGORY_XINGCE) {
            if(downloadMode == AppConfig.CATEGORY_NONE){
                paperDetailUrl = ApiUrls.startPaperUrl;
            } else if (downloadMode == AppConfig.CATEGORY_SHENLUN){
                paperDetailUrl = ApiUrls.shenlunStartPaperUrl;
            }
        } else if (sortMode ==AppConfig.STATE_PAUSED) {
            // 保持默认地址
        } else if(sortMode == AppConfig.STATE_ACTIVE){
            paperDetailUrl = ShenlunApiUrls.QUESTION_FROM_EXAM_URL;
        }

        // The form body starts empty. An evaluation with a known id sends eid; a mock sends the
        // mockId extra, which is also stored in the mockId field here.
        FormBody requestBody = new FormBody.Builder().build();
        if(fromDryRela && dryRelaId != null){//考中测评
            requestBody = new FormBody.Builder()
                    .add("eid", dryRelaId)
                    .build();
        }else if (!fromDryRela) { //模考测评
            mockId = getIntent().getStringExtra("mockId"); //模考试卷id
            requestBody = new FormBody.Builder()
                    .add("mockId", mockId)
                    .build();
        }

        // A match request builds its own body from scratch. For example, with matchId "7" and
        // dryRelaId "3" the form is eid=3, matchId=7, mid=7; without dryRelaId only matchId and
        // mid are sent.
        if(matchId!=null){ //模考请求试卷接口
            paperDetailUrl = ApiUrls.baseUrl+"mocks/get";

            if(sortMode == AppConfig.CATEGORY_XINGCE){
                if(downloadMode == AppConfig.CATEGORY_NONE){
                    paperDetailUrl = ApiUrls.mockDetailUrl;
                } else if (downloadMode == AppConfig.CATEGORY_SHENLUN){
                    paperDetailUrl = ApiUrls.shenlunMockDetailUrl;
                }
            } else if (sortMode ==AppConfig.STATE_PAUSED) {
                paperDetailUrl = ApiUrls.mockDetailUrl;
            } else if(sortMode == AppConfig.STATE_ACTIVE){
                paperDetailUrl = ShenlunApiUrls.QUESTION_FROM_EXAM_URL;
            }

            FormBody.Builder matchBuilder = new FormBody.Builder();
            if (dryRelaId != null) {
                matchBuilder.add("eid", dryRelaId);
            }
            requestBody = matchBuilder
                    .add("matchId", ""+matchId)
                    .add("mid", ""+matchId)
                    .build();
        }
        //获取试卷的数据
        HttpClient.getInstance().post(paperDetailUrl, new DryRunAnswerPaperCallback(this),requestBody);
    }

    /**
     * 考试开始前显示倒计时，考试已开始则隐藏倒计时布局
     */
    private void startCountdown() {
        nowTime =  System.currentTimeMillis();

        // For example, with startTime 60 000 ms after now, countLimt is 60 000: the countdown task
        // is created, and the pre-start layout is shown.
        long countLimt = startTime  - System.currentTimeMillis();
        //开始倒计时
        if( countLimt > 0){
            scheduleCountdown(countLimt);
            // The task runs at once and then every 1000 ms on the Timer's own background thread.
            countdownTimer.schedule(countdownTask, 0, 1000);
            lostTimeRela.setVisibility(View.VISIBLE);//显示布局
        }else{
            //考试已开始
            lostTimeRela.setVisibility(View.GONE);//隐藏布局
            // Once the exam has started, any timer left from an earlier call is stopped, so no
            // countdown task keeps running behind the hidden layout.
            cancelCountdown();
        }
    }

    /**
     * 创建倒计时任务
     *
     * @param millisInFuture 毫秒为单位
     */
    public void scheduleCountdown(Long millisInFuture) {
        // A new Timer and task are created on every call, because a cancelled java.util.Timer
        // cannot schedule again and a TimerTask cannot be scheduled twice.
        countdownTask = new DryRunCountdownTask(this, millisInFuture);
        countdownTimer = new Timer();
    }
    /**
     * 销毁倒计时器
     */
    final void cancelCountdown() {
        // Can be called repeatedly: both fields are set to null after cancelling, so later calls
        // do nothing and startCountdown can build fresh objects.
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
     * 根据试卷数据生成分类页、试题页和答题卡页
     *
     * @param data
     */
    void bindPaperData(DryRunAnswerBean data ) {
        DryRunAnswerBean.DataBean  mData = data.getData();
        List<DryRunAnswerBean.DataBean.CatoryBean> listBean = mData.getCatory();
        DryRunAnswerBean.DataBean.PaperBean  paperBean = mData.getPaper();

        // An evaluation takes its download link and title from the response, because its intent
        // does not carry them.
        if(fromDryRela){
            downloadUrl = mData.download; //试题下载链接
            paperName = mData.title ; //试题名字
        }

        // A response without categories or paper stops here, before the loading dialog is
        // dismissed and before any page is added.
        if(listBean == null || paperBean == null){
                return;
        }
        exerciseId = paperBean.getExerciseId();
        long limtTime = paperBean.getLimitTime();
        int quesntLength = paperBean.getNumber();//获取到题目的总数
        long exerciseID = paperBean.getExerciseId();

        // The paper id is kept in preferences as well as in exerciseId, which is what
        // submitAnswers and giveUpExam send.
        preferences.putLong("exerciseId",exerciseID);
        PreferenceUtils.put(PrefKeys.KEY_NUMBER, data.getData().getPaper().getNumber(), false); //保存答题总数
        // questionIndex restarts at -1 here, while answerIndex continues from its current value,
        // which is -1 on a fresh activity.
        answerList.clear();
        questionIndex = -1;
        // fragments is set to null only in onDestroy, so a response that arrives after teardown
        // closes the activity instead of building pages.
        if(fragments == null){
            finish();
            return;
        }

        // Trace: category A (parentId 0, list [0,1]) then child B (list [2]) gives page 0 for A,
        // pages 1–2 for questions 0–1, page 3 for B, page 4 for question 2, and page 5 for the
        // answer card. The answerIndex values are 0–4, questionIndex values 0–2, and
        // paperItems/answerList are [null,q0,q1,null,q2].
        for (int i = 0; i <listBean.size(); i++) {
            DryRunAnswerBean.DataBean.CatoryBean itemListBean = listBean.get(i);
            /**
             * parentId == 0 时是一级分类，添加答题卡标题
             */
            if(itemListBean.getParentId() == 0){
                DryRunAnswerTypeFragment dryRunAnswerTypeFragment = DryRunAnswerTypeFragment.newInstance(itemListBean.getUrl(),downloadUrl,paperName,fromDryRela);
                fragments.add(dryRunAnswerTypeFragment);

                paperItems.add(null);

                answerList.add(null);

                answerIndex++;
                categoryCount++ ;

                categoryTitle = itemListBean.getTitle();
                currentCategoryId = itemListBean.getId();
                cardList.add(new DryRunAnswerCardBean(categoryTitle,currentCategoryId));

                // Gives a top-level category with no question list an empty list, so the question
                // loop below runs zero times for it.
                if(itemListBean.getList()==null){
                    itemListBean.setList(new ArrayList<>());
                }
            }else{
                DryRunAnswerTypeFragment dryRunAnswerTypeFragment = DryRunAnswerTypeFragment.newInstance(itemListBean.getUrl(),downloadUrl,paperName,fromDryRela);
                fragments.add(dryRunAnswerTypeFragment);

                currentCategoryId = itemListBean.getParentId();
                paperItems.add(null);

                answerList.add(null);

                answerIndex++;
                categoryCount++ ;

            }
            // 通过分类下的试题序号获取对应试题内容
            if(itemListBean.getList() != null){
                int listSize = itemListBean.getList().size();
                for (int j = 0; j < listSize; j++) {
                    questionIndex++;
                    Integer id = itemListBean.getList().get(j);//试题序号
                    // Each entry of a category's list is an index into the paper's question list.
                    // An index at or past its size ends the whole method at once, so the
                    // answer-card page and the timer setup below are not reached.
                    if ( paperBean.getList().size() <= id) {
                        return ;
                    }
                    DryRunAnswerBean.DataBean.PaperBean.ListBean fragmentDetailBean = paperBean.getList().get(id);
                    RandomSelfTestBean.DataBean.ListBean  selfTestBean = new RandomSelfTestBean.DataBean.ListBean();
                    //options 转一遍
                    List<DryRunAnswerBean.DataBean.PaperBean.ListBean.OptionsBean> optionsBeanList =  fragmentDetailBean.getOptions();

                    List<RandomSelfTestBean.DataBean.ListBean.OptionsBean> optionsBeans = new ArrayList<>();
                    // Each option is copied into the view bean type with flag false; the saved
                    // result below then sets the selected options.
                    for (int m = 0; m < optionsBeanList.size(); m++) {
                        DryRunAnswerBean.DataBean.PaperBean.ListBean.OptionsBean optionsBean = optionsBeanList.get(m);
                        RandomSelfTestBean.DataBean.ListBean.OptionsBean optionbean = new RandomSelfTestBean.DataBean.ListBean.OptionsBean();

                        optionbean.setContent(optionsBean.getContent());
                        optionbean.setId(optionsBean.getId());
                        optionbean.setSort(optionsBean.getSort());
                        optionbean.setMask(optionsBean.getMask());
                        optionbean.setFlag(false);


                        optionsBeans.add(optionbean);
                    }

                    //根据已作答的result设置选项是否选中
                    String result = fragmentDetailBean.getResult();


                    // A result longer than one character is split on "@" and every part is matched
                    // against the option sort values: "1@3" flags the options with sort 1 and 3. A
                    // one-character result such as "2" flags sort 2 and clears the rest. An empty
                    // result leaves every flag false.
                    if(!result.isEmpty()){
                        if(result.length() > 1){//多个答案用@分隔
                            String[] resultS = result.split("@");
                            for (int i1 = 0; i1 < resultS.length; i1++) {
                                String s = resultS[i1];
                                for (int i2 = 0; i2 < optionsBeans.size(); i2++) {
                                    RandomSelfTestBean.DataBean.ListBean.OptionsBean optionsBean = optionsBeans.get(i2);
                                    if(Integer.valueOf(s).intValue() == optionsBean.getSort()){
                                        optionsBean.setFlag(true);
                                    }
                                }
                            }
                        }else{//单个答案
                            for (int i1 = 0; i1 < optionsBeans.size(); i1++) {
                                RandomSelfTestBean.DataBean.ListBean.OptionsBean optionsBean = optionsBeans.get(i1);
                                if(Integer.valueOf(result).intValue() == optionsBean.getSort()){
                                    optionsBean.setFlag(true);
                                }else{
                                    optionsBean.setFlag(false);
                                }
                            }
                        }
                    }

                    selfTestBean.setOptions(optionsBeans);
                    selfTestBean.setFav(fragmentDetailBean.getFav());
                    selfTestBean.setMark(fragmentDetailBean.getMark());
                    selfTestBean.setResult(fragmentDetailBean.getResult());
                    selfTestBean.setTime(fragmentDetailBean.getTime());
                    selfTestBean.setContent(fragmentDetailBean.getContent());
                    selfTestBean.setItemId(fragmentDetailBean.getItemId());
                    selfTestBean.setMaterial(fragmentDetailBean.getMaterial());
                    selfTestBean.setQId(fragmentDetailBean.getQId());
                    selfTestBean.setqId(fragmentDetailBean.getQId());
                    selfTestBean.setType(fragmentDetailBean.getType());

                    //无材料的为普通题，否则为材料题
                    if(fragmentDetailBean.getMaterial().equals("")){
                        answerIndex++;
                        SingleElectionFragment discriminationFragment = SingleElectionFragment.newInstance(selfTestBean,questionIndex,answerIndex,0);
                        fragments.add(discriminationFragment);
                        paperItems.add(fragmentDetailBean);
                    }else{
                        answerIndex++;
                        MaterialScienceFragment materialScienceFragment = MaterialScienceFragment.newInstance(selfTestBean,questionIndex,answerIndex ,0);

                        fragments.add(materialScienceFragment);
                        paperItems.add(fragmentDetailBean);
                    }
                    // A question that already has a result gets the summary itemId-result-time,
                    // for example itemId "88", result "1@3", time 12 gives "88-1@3-12". An
                    // unanswered question gets an empty summary.
                    if(!fragmentDetailBean.getResult().equals("")){
                        answerSummary = selfTestBean.getItemId()+"-"+fragmentDetailBean.getResult()+"-"+fragmentDetailBean.getTime();
                    }else{
                        answerSummary = "";
                    }
                    // The record carries page and question numbers, mark, fav, summary, raw
                    // result, category title and id, and type. It is stored at the same index as
                    // its page.
                    AnswerComiteBean answerComiteBean = new AnswerComiteBean(answerIndex,questionIndex,selfTestBean.getItemId()
                            ,selfTestBean.getMark(),answerSummary,fragmentDetailBean.getResult(),selfTestBean.getFav(),-1
                            ,categoryTitle,currentCategoryId,selfTestBean.getType());
                    answerList.add(answerComiteBean);
                }
            }
        }
        dismissLoadingDialog();
        // Added last, after every category and question page, so getCount() - 1 is the answer-card
        // position throughout the class.
        fragments.add(DryRunAnswerCardFragment.lazyLoad());//答题卡页面
        if(pagerAdapter != null){
            pagerAdapter.notifyDataSetChanged();
        }
        if(mRandomSelfViewPager == null){
            mRandomSelfViewPager = (ViewPager)findViewById(R.id.mRandom_self_ViewPager);
        }

        // Without a restore request, the pager opens at page 0. With one, it reopens at the saved
        // "Random" position and, once the exam is running, uses the saved "time" instead of
        // endTime minus now.
        if (preferences.getBooleanValue("textSize",false) == false && dayNightClicked == false) {
            // 准备考试
            if (nowTime<startTime) {
                mainHandler.postDelayed(startRunnable, 1000);
                preferences.putBoolean("dryRunFlag", false);
                mRandomSelfViewPager.setCurrentItem(0);
            } else {
                // 正式考试
                remainingTime = endTime - nowTime;//剩余时间
                countingDown = true;
                mainHandler.postDelayed(endRunnable, 1000);
                preferences.putBoolean("dryRunFlag", true);
                mRandomSelfViewPager.setCurrentItem(0);
            }
        }else{
            // 准备考试
            if (nowTime < startTime) {
                int positons = preferences.getIntValue("Random", 0);
                mRandomSelfViewPager.setCurrentItem(positons, false);
                mainHandler.postDelayed(startRunnable, 1000);
                preferences.putBoolean("dryRunFlag", false);

            } else {
                // 正式考试
                int positons = preferences.getIntValue("Random", 0);
                mRandomSelfViewPager.setCurrentItem(positons,false);
                remainingTime = preferences.getLongValue("time", 0);//保存的剩余时间
                countingDown = true;
                mainHandler.postDelayed(endRunnable, 1000);
                preferences.putBoolean("dryRunFlag", true);
            }
            // Clears the restore flag once it has been used, so the next launch starts from page 0
            // unless the flag is set again.
            preferences.putBoolean("textSize",false);
        }
        if(fromDryRela == true){
            mainHandler.postDelayed(resumeRunnable, 1000);
        }

        // The submit button is shown on the answer-card page. On other pages it is hidden only
        // when the current page is a category page; otherwise its visibility is left unchanged.
        if(mRandomSelfViewPager.getAdapter().getCount()-1 !=  mRandomSelfViewPager.getCurrentItem()){
            if(mSubmissionBtn == null){
                mSubmissionBtn = (Button) findViewById(R.id.mSubmission_btn);
            }

            //分类页不显示交卷按钮
            if(fragments!=null && fragments.size()>mRandomSelfViewPager.getCurrentItem() && fragments.get(mRandomSelfViewPager.getCurrentItem()) instanceof DryRunAnswerTypeFragment ){
                mSubmissionBtn.setVisibility(View.GONE);
            }
        }else{
            if(mSubmissionBtn == null){
                mSubmissionBtn = (Button) findViewById(R.id.mSubmission_btn);
            }
            mSubmissionBtn.setVisibility(View.VISIBLE);

        }
    }


    /**
     * ViewPager treats limits below 1 as 1, so the page on each side of the current one is still
     * kept alive.
     */
    private void initViewPager() {
        pagerAdapter = new AnswerViewPagerAdapter(this,getSupportFragmentManager(), fragments);
        mRandomSelfViewPager.setOffscreenPageLimit(0);
        mRandomSelfViewPager.setAdapter(pagerAdapter);
        answerReceiver = new AnswerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("number");
        // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so only broadcasts
        // from this app reach it. Older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(answerReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(answerReceiver, filter);
        }
        initPageListener();
    }
    private void initPageListener() {
        mRandomSelfViewPager.setOnPageChangeListener(new DryRunPageChangeListener(this));
    }

    @androidx.annotation.RequiresApi(api = 17)
    final void showStartPopup() {
        if (destroyed) {
            return;
        }

        View convertView = LayoutInflater.from(this).inflate(R.layout.start_answer_pop_layout, null);
        startHintPopup = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        startHintPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        startHintPopup.setOutsideTouchable(true);
        startHintPopup.setAnimationStyle(R.style.mypopwindow_anim_style);
        if(!isDestroyed()) {
            startHintPopup.showAtLocation(mRandomSelfViewPager, Gravity.CENTER, 0, 0);
        }
        startHintPopup.setFocusable(true);
        // The window is dimmed to half alpha while the popup is up. The same params object goes to
        // the dismiss listener so the dim can be reversed when the popup closes.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        startHintPopup.setOnDismissListener(new DryRunStartPopupDismissListener(this, params));
        TextView know_tv = (TextView) convertView.findViewById(R.id.mAnswer_know);
        know_tv.setOnClickListener(new DryRunStartKnowClickListener(this));
    }

    /**
     * The time-up popup is stored in moreMenuPopup, replacing the more-menu popup built in
     * initMorePopup. After this, the more button toggles this popup, and saveProgress dismisses
     * it.
     */
    final void showTimeUpPopup() {
        View convertView = LayoutInflater.from(this).inflate(R.layout.challenge_comite_pop_layout, null);
        popupTextView = (TextView) convertView.findViewById(R.id.mText);
        popupTitleText = (TextView) convertView.findViewById(R.id.text_show);
        popupTitleText.setText("考试时间结束");
        moreMenuPopup = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        moreMenuPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        // Touches outside do not close this popup. timeUpRunnable is posted one second later, and
        // timeUpShown records that the popup has appeared.
        moreMenuPopup.setOutsideTouchable(false);
        moreMenuPopup.setAnimationStyle(R.style.mypopwindow_anim_style);
        moreMenuPopup.showAtLocation(mRandomSelfViewPager, Gravity.CENTER, 0, 0);
        moreMenuPopup.setFocusable(true);
        mainHandler.postDelayed(timeUpRunnable,1000);
        timeUpShown = true;
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        windowParams.alpha = 0.5f;
        getWindow().setAttributes(windowParams);
        moreMenuPopup.setOnDismissListener(new DryRunTimeUpDismissListener(this, windowParams));
    }


    @OnClick({R.id.mFeedback_icom, R.id.mDryRun_answer_download_img, R.id.mRandom_sign, R.id.mRandom_Collection,R.id.mRandom_Draft_paper
    ,R.id.mRandom_Answer_card,R.id.mRandom_more,R.id.mSubmission_btn , R.id.mItemBank_back_img, R.id.mReload_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 反馈按钮
            case R.id.mFeedback_icom:
                // The icon's clickable state is used as a guard against opening feedback twice. It
                // is turned off before launch and turned back on in onActivityResult for request
                // 101 with result 102.
                if(!mFeedbackIcom.isClickable()){
                    break;
                }

                int position = mRandomSelfViewPager.getCurrentItem();
                // Category pages (null entries) and the answer-card page (past the end of
                // paperItems) have no question to report.
                if (position >= paperItems.size() || paperItems.get(position) == null) {
                    break;
                }
                mFeedbackIcom.setClickable(false);
                int qid = paperItems.get(position).getQId();
                Intent intent = new Intent(DryRunAnswerActivity.this, FeedbackActivity.class);
                intent.putExtra("qid",qid);
                startActivityForResult(intent, 101);
                break;
            // 下载
            case R.id.mDryRun_answer_download_img:
                // Downloading is allowed for an evaluation or for a user with a non-empty token;
                // anyone else is sent to LoginActivity.
                if(fromDryRela || !TextUtils.equals(new AppPreferences(LwgkApplication.context).getToken(),"")){
                    // Only a non-empty link starting with "http" is downloaded; anything else gets
                    // the "not supported" info dialog below.
                    if (downloadUrl != null && !downloadUrl.isEmpty() && downloadUrl.startsWith("http")) {
                        downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lwgk_examination_downloaded/";
                        File downDir = new File(downloadDir); //定义下载目录
                        if (!downDir.mkdirs()) {
                            downDir.mkdirs(); //保证下载目录存在
                        }
                        // Whether the paper is already downloaded is decided by name alone,
                        // through isDownloaded on the per-user table.
                        if (!isDownloaded("" + paperName)) {
                            OkDownload.getInstance().setFolder( downloadDir);
                            // Up to three downloads run in parallel. All saved download records
                            // are restored first, so earlier tasks keep their progress.
                            OkDownload.getInstance().getThreadPool().setCorePoolSize(3);
                            OkDownload.restore(com.lzy.okgo.db.DownloadManager.getInstance().getAll());
                            GetRequest<File> request = OkGo.get(downloadUrl);

                            //已有下载记录时恢复下载
                            Progress progress = com.lzy.okgo.db.DownloadManager.getInstance().get(downloadUrl);
                            if (progress != null) {
                                OkDownload.restore(progress).register(new PaperDownloadListener("tag")).remove();
                            }

                            //设置下载标识，用于过滤下载监听
                            DownLoadModel downLoadModel = new DownLoadModel();
                            downLoadModel.name = "" + paperName;
                            downLoadModel.isExmal = 1;
                            OkDownload.request(downloadUrl, request).extra1(downLoadModel).save().register(new PaperDownloadListener("tag")).start();//注册监听

                            // The "downloading" dialog is built once and then reused. The "already
                            // downloaded" dialog below is rebuilt on every click.
                            if(downloadDialog == null && !isDestroyed()){
                                downloadDialog = com.welvirex.utils.Dialogs.showTwoButtonDialog(this, "试卷正在下载，请在我的-我的下载-\n试卷下载中查看试卷",
                                        "朕知道了", "去查看", new DryRunDownloadingDialogListener(this));
                            }

                            if(downloadDialog!=null && !isDestroyed()) {
                                downloadDialog.show();
                            }
                            break;
                        }
                        if(!isDestroyed()){
                            downloadDialog = com.welvirex.utils.Dialogs.showTwoButtonDialog(this, "试卷已下载，请在我的-我的下载-\n试卷下载中查看试卷",
                                    "朕知道了", "去查看", new DryRunDownloadedDialogListener(this));
                        }

                        if(downloadDialog!=null && !isDestroyed()) {
                            downloadDialog.show();
                        }
                        break;
                    }
                    if(downloadDialog == null && !isDestroyed()){
                        downloadDialog = com.welvirex.utils.Dialogs.showInfoDialog(this, "", "此试卷暂不支持下载哦~",
                                "朕知道了", new DryRunNoDownloadDialogListener(this));
                    }

                    if(downloadDialog!=null && !isDestroyed()) {
                        downloadDialog.show();
                    }
                    return;
                }
                startActivity(new Intent(this, LoginActivity.class));
                return;
            // 收藏
            case R.id.mRandom_Collection:
                    // Category pages and the answer-card page have no question bean, so they only
                    // get the "loading" toast. A fav value of 0 sends the favourite request, 1
                    // sends the unfavourite request, and any other value does nothing.
                    int collectPosition = mRandomSelfViewPager.getCurrentItem();
                    if (paperItems != null && paperItems.size() > collectPosition) {
                        DryRunAnswerBean.DataBean.PaperBean.ListBean collectBean = paperItems.get(collectPosition);
                        if(collectBean == null){
                            ToastUtil.showShortToast("数据加载中请稍等...");
                            return;
                        }
                            int fav = collectBean.getFav();
                        if (fav == 0){
                            // 收藏
                            int qId = collectBean.getQId();//试题id
                            // The URL rule is the same as for the paper request: the baseUrl
                            // default is replaced only for CATEGORY_XINGCE with downloadMode NONE
                            // or SHENLUN. The loading dialog is shown only when a request is
                            // actually sent.
                            String url = ApiUrls.baseUrl+"fav/fav";
                            if (sortMode == AppConfig.CATEGORY_XINGCE) {
                                if(downloadMode == AppConfig.CATEGORY_NONE){
                                    url = ApiUrls.collectUrl;
                                } else if(downloadMode == AppConfig.CATEGORY_SHENLUN){
                                    url = ApiUrls.shenlunCollectUrl;
                                }
                            } else if (sortMode ==AppConfig.STATE_PAUSED) {
                                // 保持默认地址
                            }
                            FormBody body = new FormBody.Builder()
                                    .add("id", ""+qId)
                                    .build();
                            if(isNetworkAvailable()){
                                showLoadingDialog();
                                HttpClient.getInstance().post(url, new DryRunCollectCallback(this,collectBean,collectPosition),body);
                            }else{
                                Toast.makeText(this,R.string.net_error,Toast.LENGTH_SHORT).show();
                            }
                        } else if (fav == 1) {
                            // 取消收藏
                            int qId = collectBean.getQId();
                            String url = ApiUrls.baseUrl+"fav/unFav";
                            if (sortMode == AppConfig.CATEGORY_XINGCE) {
                                if(downloadMode == AppConfig.CATEGORY_NONE){
                                    url = ApiUrls.xingceUnFavUrl;
                                } else if(downloadMode == AppConfig.CATEGORY_SHENLUN){
                                    url = ApiUrls.shenlunUnFavUrl;
                                }
                            } else if (sortMode ==AppConfig.STATE_PAUSED) {
                                // 保持默认地址
                            }
                            FormBody body = new FormBody.Builder()
                                    .add("id", ""+qId)
                                    .build();
                            if(isNetworkAvailable()){
                                showLoadingDialog();
                                HttpClient.getInstance().post(url, new DryRunUncollectCallback(this,collectBean,collectPosition),body);
                            }else{
                                Toast.makeText(this,R.string.net_error,Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        ToastUtil.showShortToast("数据加载中请稍等...");
                        return;
                    }
                break;
            // 草稿纸
            case R.id.mRandom_Draft_paper:
                // The draft page receives the remaining time in milliseconds, and countingDown is
                // set so the clock is treated as running while the draft page is open.
                countingDown = true;
                Intent draftPaperIntent = new Intent(this,DraftPaperActivity.class);
                draftPaperIntent.putExtra("time",remainingTime);
                startActivity(draftPaperIntent);
                overridePendingTransition(R.anim.activity_come_in,0);
                break;
            // 跳到答题卡
            case R.id.mRandom_Answer_card:
                // The current page is saved under select_item so that onKeyDown can return to it.
                // The pager then jumps to the last page, and the answers and card headings are
                // broadcast with the action "answer".
                preferences.putInt("select_item",mRandomSelfViewPager.getCurrentItem() );
                mRandomSelfViewPager.setCurrentItem(mRandomSelfViewPager.getAdapter().getCount() - 1, false);
                // 把答案和分类标题传给答题卡
                Intent answerCardIntent = new Intent("answer");
                AnswerBean answerbean = new AnswerBean(answerList);
                answerCardIntent.putExtra("answer", answerbean);
                AnswerCardBean answerCardBean = new AnswerCardBean(cardList);
                answerCardIntent.putExtra("name",answerCardBean);
                sendBroadcast(answerCardIntent);
                break;
                // 更多设置界面
                case R.id.mRandom_more:
                    // The popup is placed above the function bar. For example, a bar top at y =
                    // 1800 and the 150-pixel height from initMorePopup give y = 1650.
                    if (moreMenuPopup.isShowing()) {
                        moreMenuPopup.dismiss();
                    } else {
                        int[] location = new int[2];
                        mRandomFunction.getLocationOnScreen(location);
                        moreMenuPopup.showAtLocation(mRandomFunction, Gravity.NO_GRAVITY, location[0],location[1]-moreMenuPopup.getHeight());
                        moreMenuPopup.setFocusable(true);
                    }
                break;
                //批注
                case R.id.mRandom_sign:
                //根据当前viewpager的位置判断是哪个题目
                    int markPosition = mRandomSelfViewPager.getCurrentItem();
                DryRunAnswerBean.DataBean.PaperBean.ListBean mCurrentListBean = paperItems.get(markPosition);
                if (mCurrentListBean == null) {
                    ToastUtil.showShortToast("数据加载中请稍等...");
                    break;
                }
                // A mark value of 0 sends the mark request; any other value sends the unmark
                // request. Both send the question's itemId and use the same URL rule as
                // favourites.
                if (mCurrentListBean.getMark() == 0)   {
                    // 标注接口
                    String itemId = mCurrentListBean.getItemId();//试题id
                    String url = ApiUrls.baseUrl+"exercise/mark";
                    if (sortMode == AppConfig.CATEGORY_XINGCE) {
                        if(downloadMode == AppConfig.CATEGORY_NONE){
                            url = ApiUrls.markUrl;
                        } else if(downloadMode == AppConfig.CATEGORY_SHENLUN){
                            url = ApiUrls.shenlunMarkUrl;
                        }
                    } else if (sortMode ==AppConfig.STATE_PAUSED) {
                        // 保持默认地址
                    }
                    FormBody body = new FormBody.Builder()
                            .add("id", ""+itemId)
                            .build();
                    if(isNetworkAvailable()){
                        showLoadingDialog();
                        HttpClient.getInstance().post(url, new DryRunMarkCallback(this,mCurrentListBean,markPosition),body);
                    }else{
                        Toast.makeText(this,R.string.net_error,Toast.LENGTH_SHORT).show();
                    }
                } else{  //取消批注接口
                    String itemId = mCurrentListBean.getItemId();
                    String url = ApiUrls.baseUrl+"exercise/unmark";

                    if (sortMode == AppConfig.CATEGORY_XINGCE) {
                        if(downloadMode == AppConfig.CATEGORY_NONE){
                            url = ApiUrls.unmarkUrl;
                        } else if(downloadMode == AppConfig.CATEGORY_SHENLUN){
                            url = ApiUrls.shenlunUnmarkUrl;
                        }
                    } else if (sortMode ==AppConfig.STATE_PAUSED) {
                        // 保持默认地址
                    }

                    FormBody body = new FormBody.Builder()
                            .add("id", ""+itemId)
                            .build();
                    if(isNetworkAvailable()){
                        showLoadingDialog();
                        HttpClient.getInstance().post(url, new DryRunUnmarkCallback(this,mCurrentListBean,markPosition),body);
                    }else{
                        Toast.makeText(this,R.string.net_error,Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            // 交卷
                case R.id.mSubmission_btn:
                    // A question counts as unanswered when its type is not 4 to 9 and both its
                    // mask and its answer are empty. Null category records are skipped.
                    submitPending = false;
                    int redoTotal = 0; //未作答题目总数
                    for (int i = 0; i <answerList.size(); i++) {
                        if(answerList.get(i) != null){
                            String mask = answerList.get(i).getMask();
                            int type = answerList.get(i).getType();
                            if(type != 4 && type != 5 && type != 6 && type != 7 && type != 8 && type != 9
                                    && mask.equals("") && answerList.get(i).getAnswer().equals("")){
                                redoTotal ++;
                            }
                        }
                    }


                    // With unanswered questions the user must confirm first. Evaluations and mocks
                    // use different dialog listeners, and the submission is then left to those
                    // listeners.
                    if(redoTotal > 0)   {
                        //考中测评
                        if(fromDryRela){
                            com.welvirex.utils.Dialogs.showTwoButtonDialog(this, "您还有“"+redoTotal+"”道题没有作答确定交卷吗？",
                                    "取消", "交卷", new    DryRunRelaDeleteListener(this)).show();
                            break;
                        }
                        com.welvirex.utils.Dialogs.showTwoButtonDialog(this, "您还有"+redoTotal+"道题没有作答确定交卷吗？",
                                "取消", "交卷", new   DryRunAnswerDialogListener(this)).show();
                        break;
                    }

                    countingDown = false;
                    submitAnswers();
                    break;

            case R.id.mItemBank_back_img:
                // The toolbar back icon goes through onKeyDown with a null event, so it follows
                // the same answer-card and exit rules as the hardware back key.
                onKeyDown(KeyEvent.KEYCODE_BACK,null);
                break;
            default:
                break;
        }
    }

    /**
     * 放弃考试
     */
    private void giveUpExam() {
        // Sends the current exerciseId to mocks/giveUp; the result is handled by
        // DryRunFinishCallback.
        String url = ApiUrls.baseUrl+"mocks/giveUp";
        FormBody requestBody = new FormBody.Builder()
                .add("id", "" + exerciseId)
                .build();
        HttpClient.getInstance().post(url, new DryRunFinishCallback(this), requestBody);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 101 matches the feedback launch in onViewClicked. Only result 102 turns the feedback
        // icon back on and shows a popup: a code of 200 shows the success layout, and any other
        // code, including a missing one (-1), shows the failure layout.
        if(requestCode == 101 && resultCode == 102){
            mFeedbackIcom.setClickable(true);
            if(data != null) {
                int code = data.getIntExtra("code", -1);//拿到反馈页提交的结果
                if(code == 200){
                    View convertView = LayoutInflater.from(this).inflate(R.layout.comite_success_pop_layout,null);
                    commitResultPopup = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);

                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 0.5f;
                    getWindow().setAttributes(params);
                    commitResultPopup.setOnDismissListener(new DryRunFeedbackSuccessDismissListener(this, params));
                    commitResultPopup.showAtLocation(mRandomSelfViewPager, Gravity.CENTER, 0, 0);
                    new Thread(new DryRunFeedbackSuccessTask(this)).start();

                }else{
                    View convertView = LayoutInflater.from(this).inflate(R.layout.comite_file_pop_layout,null);
                    commitResultPopup = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);

                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 0.5f;
                    getWindow().setAttributes(params);
                    commitResultPopup.setOnDismissListener(new PopupDismissListener(this, params));
                    commitResultPopup.showAtLocation(mRandomSelfViewPager, Gravity.CENTER, 0, 0);
                    // Each image URL is stored under "img" plus its index, for example img0 and
                    // img1, before the failure task starts.
                    for (int i = 0; i <imageUrls.size() ; i++) {
                        preferences.putString("img"+i,imageUrls.get(i).toString());
                    }
                    new Thread(new DryRunFeedbackFailTask(this)).start();


                }

            }
        }
    }

    /**
     * Joins every non-empty answer with commas in page order, skipping null category records:
     * "a-b" and "c" give "a-b,c". Every "--" is reduced to "-", so "5--3" becomes "5-3".
     */
    final void submitAnswers() {
        //拼接答案
        StringBuffer stringBuffer = new StringBuffer();
        Log.e("aaaa答案集合",answerList.size()+"");

        for (int i = 0; i <answerList.size(); i++) {
            AnswerComiteBean answerComiteBean = answerList.get(i);
            Log.e("aaaaanswerComiteBean",answerComiteBean+"");
            if(answerComiteBean != null){
                String answer = answerComiteBean.getAnswer();
                if(answer.contains("--")){
                    answer = answer.replace("--","-");
                }

                if(!answer.equals("")){
                    stringBuffer.append(answer);
                    stringBuffer.append(",");
                }
            }
        }
        Log.e("aaaadaan===",stringBuffer.toString());
        //去掉最后一个","
        if(stringBuffer.length()>1){
            stringBuffer.deleteCharAt(stringBuffer.length()-1);
        }
        Log.e("aaaadaan----",stringBuffer.toString());
        String url;
        String kaozhonghuapingceUrl = "exercise/coverSubmit";//考中测评
        String shijuanmokaoUrl = "mocks/submit"; //模考
        // Evaluations post to exercise/coverSubmit and mocks to mocks/submit. Under
        // CATEGORY_XINGCE, downloadMode NONE or SHENLUN chooses its own submit URL, and an
        // evaluation then takes the matching cover-submit URL instead.
        url = ApiUrls.baseUrl + (fromDryRela ? kaozhonghuapingceUrl : shijuanmokaoUrl);

        if (sortMode  == AppConfig.CATEGORY_XINGCE) {
            if(downloadMode == AppConfig.CATEGORY_NONE){
                url = ApiUrls.submitUrl;
            } else if (downloadMode == AppConfig.CATEGORY_SHENLUN){
                url = ApiUrls.shenlunSubmitUrl;
            }

            //考中测评
            if(fromDryRela){
                if(downloadMode == AppConfig.CATEGORY_NONE){
                    url = ApiUrls.coverSubmitUrl;
                }else if (downloadMode == AppConfig.CATEGORY_SHENLUN){
                    url = ApiUrls.shenlunCoverSubmitUrl;
                }
            }

        } else if (sortMode ==AppConfig.STATE_PAUSED) {
            // 保持默认地址
        }
        // time is sent in whole seconds by integer division, for example 90 500 ms gives 90.
        FormBody formBody = new FormBody.Builder()
                .add("exerciseId",""+exerciseId)
                .add("answer",stringBuffer.toString())
                .add("time",""+remainingTime/1000)
                .add("imei", ""+ com.welvirex.travelTest.data.DeviceInfo.getImei(DryRunAnswerActivity.this))
                .build();

        if(isNetworkAvailable()){
            showLoadingDialog();
            // This request does not go through HttpClient. It is built by hand with the device id
            // and the login token as headers and sent on a new OkHttpClient, with
            // DryRunSubmitCallback handling the reply.
            Request request = new Request.Builder().header("PhoneUuid",com.welvirex.travelTest.data.DeviceInfo.getImei(DryRunAnswerActivity.this)).header("token",new AppPreferences(DryRunAnswerActivity.this).getToken())
                    .url(url).post(formBody).build();
            OkHttpClient client = new OkHttpClient();
            client.newCall(request).enqueue(new DryRunSubmitCallback(this));
        }else{
            // When offline, nothing is sent; the dialog's listener decides what happens next.
            com.welvirex.utils.Dialogs.showTwoButtonDialog(this, "您的网络状态不好，交卷会导致题目遗漏，确认交卷吗？",
                    "暂不交卷", "确认交卷", new DryRunFinishDialogListener(this)).show();
        }
    }

    /**
     * 初始化更多选项popupwindow
     */
    private void initMorePopup() {
        View convertView = LayoutInflater.from(this).inflate(R.layout.more_layout_pop, null);
        // The popup is 150 pixels high; onViewClicked uses this height to place it above the
        // function bar.
        moreMenuPopup = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, 150);
        moreMenuPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        moreMenuPopup.setOutsideTouchable(true);
        LinearLayout dayLayout = (LinearLayout) convertView.findViewById(R.id.mDay_time_layout);//日间layout
        LinearLayout nightLayout = (LinearLayout) convertView.findViewById(R.id.mAt_night_layout);//夜间layout
        TextView smallText = (TextView) convertView.findViewById(R.id.mSmall_text);//小号字体
        TextView smiddleText = (TextView) convertView.findViewById(R.id.mSecondary_text);//中号字体
        TextView bigText = (TextView) convertView.findViewById(R.id.mLarge_Text);//大号字体
        ImageView day_ima = (ImageView) convertView.findViewById(R.id.day_ima);//切换日间模式的图标
        TextView day_text = (TextView) convertView.findViewById(R.id.day_text);//日间模式的提示文字
        ImageView night_ima = (ImageView) convertView.findViewById(R.id.night_ima);//切换夜间模式的图标
        TextView night_text = (TextView) convertView.findViewById(R.id.night_text);//夜间模式的提示文字


        // The day or night pair is marked selected according to isDayMode, which is read from
        // PrefKeys.KEY_WHITE_DAY in onCreate.
        if (isDayMode == false) {
            //夜间模式
            day_ima.setSelected(false);
            day_text.setSelected(false);
            day_text.setTextColor(getResources().getColor(R.color.app_three));
            night_ima.setSelected(true);
            night_text.setSelected(true);
        } else {
            day_ima.setSelected(true); // 选中
            day_text.setSelected(true);
            day_text.setTextColor(getResources().getColor(R.color.select_day_time_color));
            night_ima.setSelected(false);
            night_text.setSelected(false);
        }
        // The highlighted size follows the int textSize in LwgkApplication.sp: 3 highlights large,
        // 2 highlights middle, and any other value highlights small. The highlight color is white
        // at night and app_one by day.
        if (isDayMode == false) {
            if (LwgkApplication.sp.getInt("textSize",0) == 3) {
                smallText.setTextColor(getResources().getColor(R.color.app_three));
                smiddleText.setTextColor(getResources().getColor(R.color.app_three));
                bigText.setTextColor(getResources().getColor(R.color.white));
            } else if (LwgkApplication.sp.getInt("textSize",0) != 2) {
                smallText.setTextColor(getResources().getColor(R.color.white));
                smiddleText.setTextColor(getResources().getColor(R.color.app_three));
                bigText.setTextColor(getResources().getColor(R.color.app_three));
            } else {
                smallText.setTextColor(getResources().getColor(R.color.app_three));
                smiddleText.setTextColor(getResources().getColor(R.color.white));
                bigText.setTextColor(getResources().getColor(R.color.app_three));
            }
        } else {
            if (LwgkApplication.sp.getInt("textSize",0) == 3) {
                smallText.setTextColor(getResources().getColor(R.color.app_three));
                smiddleText.setTextColor(getResources().getColor(R.color.app_three));
                bigText.setTextColor(getResources().getColor(R.color.app_one));
            } else if (LwgkApplication.sp.getInt("textSize",0) != 2) {
                smallText.setTextColor(getResources().getColor(R.color.app_one));
                smiddleText.setTextColor(getResources().getColor(R.color.app_three));
                bigText.setTextColor(getResources().getColor(R.color.app_three));
            } else {
                smallText.setTextColor(getResources().getColor(R.color.app_three));
                smiddleText.setTextColor(getResources().getColor(R.color.app_one));
                bigText.setTextColor(getResources().getColor(R.color.app_three));
            }
        }

        // The mode listeners get the four views so they can switch the selection; the size
        // listeners only receive the activity.
        dayLayout.setOnClickListener(new DryRunDayModeClickListener(this,day_ima,day_text,night_ima,night_text));
        nightLayout.setOnClickListener(new DryRunNightModeClickListener(this,day_ima,day_text,night_ima,night_text));
        smallText.setOnClickListener(new DryRunSmallTextClickListener(this));
        smiddleText.setOnClickListener(new DryRunMiddleTextClickListener(this));
        bigText.setOnClickListener(new DryRunLargeTextClickListener(this));

    }

    /**
     * Writes the state that bindPaperData reads back on the restore path: page under "Random" and
     * remaining milliseconds under "time". An evaluation also writes its own time. The boolean
     * textSize flag is set to false here.
     */
    final void saveProgress() {
        // 保存进度——字体大小、考试进度
        int position = mRandomSelfViewPager.getCurrentItem();
        preferences.putInt("Random", position);
        preferences.putBoolean("textSize", false);
        preferences.putLong("time", remainingTime);
        if(fromDryRela){
            preferences.putLong("dryrelaTime"+dryRelaId, dryRelaTime);
        }
        moreMenuPopup.dismiss();

        // Writes the current int textSize back to the application preferences; applyTextSize reads
        // this value on the next onCreate.
        LwgkApplication.editor.putInt("textSize",LwgkApplication.sp.getInt("textSize",0));
        LwgkApplication.editor.apply();
    }


    /**
     * Values 0 and 1 both give the small theme, 2 gives middle, and anything else, including 3 or
     * negatives, gives large.
     */
    public void applyTextSize(int textSize) {
        if (textSize == 0) {
            setTheme(R.style.Default_TextSize_Small);
        } else if (1 == textSize) {
            setTheme(R.style.Default_TextSize_Small);
        } else if (2 == textSize) {
            setTheme(R.style.Default_TextSize_Middle);
        } else {
            setTheme(R.style.Default_TextSize_Big);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        destroyed = false;
        // Before the exam starts, the countdown is cancelled and rebuilt, so returning to the
        // activity never leaves two timers running.
        if (System.currentTimeMillis()<startTime) {
            cancelCountdown();
            startCountdown();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        destroyed = false;
        MobclickAgent.onResume(this);
        // The first resume follows onCreate, where bindPaperData sets up the timers, so only later
        // resumes recompute the clock.
        if(firstResume){
            firstResume = false; // 首次调用不执行onResume后续操作
        } else {
            nowTime = System.currentTimeMillis();
            if (nowTime < startTime) {
                mainHandler.postDelayed(startRunnable,1000);
                preferences.putBoolean("dryRunFlag", false);
            } else {
                // On a later resume, remaining time is recomputed from endTime, not from the saved
                // value. endRunnable is removed before it is posted again, so only one copy is
                // queued.
                remainingTime=  endTime - nowTime;
                countingDown = true;
                mainHandler.removeCallbacks(endRunnable);
                mainHandler.postDelayed(endRunnable,1000);
                preferences.putBoolean("dryRunFlag", true);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed before super.onDestroy, while its window can still be
        // closed.
        if(loadingDialog != null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
        destroyed = true;
        submitPending = false;
        if(answerReceiver != null){
            unregisterReceiver(answerReceiver);
        }
        countingDown=false;
        cancelCountdown();

        // removeCallbacksAndMessages(null) also removes resumeRunnable and any messages. The
        // handlers are then set to null, and every later use of them must check for null.
        if (mainHandler != null) {
            mainHandler.removeCallbacks(endRunnable);
            mainHandler.removeCallbacks(startRunnable);
            mainHandler.removeCallbacks(timeUpRunnable);
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
        if(secondaryHandler != null){
            secondaryHandler.removeCallbacksAndMessages(null);
            secondaryHandler = null;
        }

        if (receiverHandler != null) {
            receiverHandler.removeCallbacksAndMessages(null);
            receiverHandler = null;
        }
        preferences.delete("dryRunFlag");

        if (mRandomSelfViewPager != null) {
            mRandomSelfViewPager = null;
        }
        if(pagerAdapter != null){
            pagerAdapter = null;
        }
        if(unbinder != null){
            unbinder.unbind();
        }
        // Setting fragments to null is what the null check in bindPaperData looks for when a late
        // paper response arrives.
        if(fragments != null){
            fragments.clear();
            fragments = null;
        }
        if(answerList != null){
            answerList.clear();
            answerList = null;
        }
        if(paperItems != null){
            paperItems.clear();
            paperItems = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent keyevent) {
        // select_item defaults to -1 when the answer-card button was never used.
        int selectedItem = preferences.getIntValue("select_item",-1);
        // currentPosition is compared with the adapter's page count. On the answer-card page, back
        // returns to the saved question and does not close the activity.
        if( pagerAdapter.getCount()>currentPosition && pagerAdapter.getItem(currentPosition) instanceof  DryRunAnswerCardFragment){
            //在答题卡页时返回到之前的题目
            mRandomSelfViewPager.setCurrentItem(selectedItem,false);
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(exitAllowed){
                finish();
            } else{
                // Before leaving, the day mode is saved and the day/night restore flag is cleared.
                // An evaluation asks for confirmation through DryRunExitDialogListener; a mock
                // finishes at once.
                PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY, isDayMode, true);
                dayNightClicked = false;
                preferences.putBoolean("DayNightisClickDry",dayNightClicked);
                if(fromDryRela){
                    com.welvirex.utils.Dialogs.showTwoButtonDialog(this, "数据已保存，在“刷题记录”中可继续答题",
                            "去意已决", "再看看", new DryRunExitDialogListener(this)).show();
                }else{
                    finish();
                }
            }
        }
        // super.onKeyDown is never called, so closing the activity comes only from the finish
        // calls above or the exit dialog's listener.
        return false;

    }

    public void showLoadingDialog() {
        // Built once and reused; onStop sets it to null, so the next call builds a new dialog for
        // the current window.
        if(loadingDialog == null){
            loadingDialog = new LoadingDialog(this, R.style.CustomDialog);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }
    /**
     * Shows the same toast whenever it returns false, either because no connectivity service is
     * available or because there is no active network that is connected or connecting.
     */
    public boolean isNetworkAvailable() {
        // 得到连接管理器对象
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager == null ){
            ToastUtil.showShortToast("你的网络不给力，请稍后再试");
            return false;
        }

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return true;
        }
        ToastUtil.showShortToast("你的网络不给力，请稍后再试");
        return false;
    }

    //判断是否下载
    private boolean isDownloaded(String dasfsd) {
        // The table name is "downexaminationfile" followed by the current user id, so each user
        // has a separate download list. Any row with a matching name counts as downloaded.
        databaseHelper = new UserExaminationDbHelper(this);
        SQLiteDatabase database = databaseHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery("select name from downexaminationfile" + new AppPreferences(LwgkApplication.context).getUserId()+ " where name =?", new String[]{dasfsd});
        if (cursor.moveToNext()) {
            cursor.close();
            database.close();
            return true;
        }
        cursor.close();
        database.close();
        return false;
    }



    //数据库中插入数据,记录此次下载
    private boolean recordDownload(String name, String path, int totalSize, String time, String url) {
        // The stored type follows the mode: XINGCE with NONE is 2, XINGCE with SHENLUN is 4,
        // PAUSED with DEFAULT is 3, PAUSED with SECONDARY is 5, IDLE is 0, and any other sortMode
        // is 1. XINGCE or PAUSED with other sub-modes stay 0.
        int type = 0;
        databaseHelper = new UserExaminationDbHelper(this);
        SQLiteDatabase database = databaseHelper.getWritableDatabase();
        if (sortMode == AppConfig.CATEGORY_XINGCE) {
            if (downloadMode == AppConfig.CATEGORY_NONE ) {
                type = 2;
            } else if (downloadMode == AppConfig.CATEGORY_SHENLUN) {
                type = 4;
            }
        } else if (sortMode == AppConfig.STATE_PAUSED) {
            if (networkMode == AppConfig.STATE_DEFAULT) {
                type = 3;
            } else if (networkMode == AppConfig.STATE_SECONDARY) {
                type = 5;
            }
        } else if (sortMode == AppConfig.STATE_IDLE) {
            // 类型保持为0
        } else {
            type = 1;
        }
        database.execSQL("insert into downexaminationfile"+ new AppPreferences(LwgkApplication.context).getUserId() +"(name,size,path,time,url,type) values(?,?,?,?,?,?)",
                new Object[]{name, String.valueOf(totalSize), path, time, url, type});
        database.close();
        // After the insert, FILE_DOWNLOAD_ACTION is posted on the default EventBus; the method
        // then always returns true.
        EventBus.getDefault().post(ActionKeys.FILE_DOWNLOAD_ACTION);
        return true;
    }

    class PaperDownloadListener extends com.lzy.okserver.download.DownloadListener {
        final DryRunAnswerActivity activity = DryRunAnswerActivity.this;
        public PaperDownloadListener(String tag) {
            // The superclass always receives the fixed tag "tag", whatever argument is passed.
            super("tag");
        }

        @Override
        public void onStart(Progress progress) {
            // Shows the same reusable "downloading" dialog as the click handler and posts the
            // string event "xiazaiOK" on EventBus.
            dismissLoadingDialog();
            if(downloadDialog == null && !isDestroyed()){
                downloadDialog = com.welvirex.utils.Dialogs.showTwoButtonDialog(DryRunAnswerActivity.this, "试卷正在下载，请在我的-我的下载-\n试卷下载中查看试卷",
                        "朕知道了", "去查看", new DryRunDownloadStartDialogListener(this));
            }

            if(downloadDialog!=null && !isDestroyed()) {
                downloadDialog.show();
            }

            EventBus.getDefault().post("xiazaiOK");
        }

        @Override
        public void onProgress(Progress progress) {
            dismissLoadingDialog();
        }
        @Override
        public void onError(Progress progress) {
            dismissLoadingDialog();
            ToastUtil.showShortToast("试卷下载出现异常啦，请您稍后再试～");
        }
        @Override
        public void onFinish(File file, Progress progress) {
            dismissLoadingDialog();
            // 下载完成后记录到数据库
            Date date = new Date();
            // The finish time is stored as text in the pattern yyyy-MM-dd HH:mm:ss, using the
            // device's current clock.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String time = formatter.format(date);
            String downUrl = progress.url;
            // The record uses the paper name held by the activity, the file path built from
            // downloadDir and the URL, and the total size cast to int.
            recordDownload(paperName, com.welvirex.utils.FileUtils.getFilePath(downloadDir, downUrl), (int) progress.totalSize, time, downUrl);
            EventBus.getDefault().post("xiazaiOK");
        }

        @Override
        public void onRemove(Progress progress) {
            dismissLoadingDialog();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters this activity from the default EventBus. The loading dialog is dropped so
        // that showLoadingDialog builds a fresh one later.
        EventBus.getDefault().unregister(this);
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_dry_run_answer;
    }

    private class AnswerReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each extra is copied into a Bundle, with -1 as the default for missing ints. The
            // Bundle is handed over as a what = 98 message, so receiverHandler handles the work on
            // its own looper.
            Bundle bundle = new Bundle();
            bundle.putInt("number",intent.getIntExtra("number",-1));
            bundle.putInt("itemId",intent.getIntExtra("itemId",-1));
            bundle.putInt("type", intent.getIntExtra("type",-1));
            bundle.putInt("topic",intent.getIntExtra("topic",-1));
            bundle.putSerializable("answer",intent.getSerializableExtra("answer"));//当前用户所选的答案
            bundle.putIntegerArrayList("answerContent",intent.getIntegerArrayListExtra("answerContent"));
            //交给handler处理
            Message message = new Message();
            message.obj = bundle;
            message.what = 98;
            receiverHandler.sendMessage(message);
        }
    }

}

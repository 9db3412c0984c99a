/*
 * Runs a timed practice session as a ViewPager holding one fragment per question, with a final
 * answer-card page after them. The paper comes from the server, or from ObjectPrefs, depending on
 * the intent's type and on saved restore flags. buildFragments turns the loaded RandomSelfTestBean
 * into fragments and into answerList, a list of AnswerComiteBean that runs parallel to the
 * questions. Answers sent back as broadcasts are forwarded by AnswerReceiver to receiverHandler.
 * Toolbar and bottom-bar clicks toggle mark and favourite over HTTP, open feedback, draft paper,
 * sharing and the more popup, and submit answerList with the timer value. saveProgress stores the
 * page, timer and answers so that onCreate's restore branch can rebuild the session.
 */
package com.welvirex.travelTest.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.welvirex.constants.ExtraKeys;
import com.welvirex.constants.PrefKeys;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.adapter.AnswerViewPagerAdapter;
import com.welvirex.travelTest.base.DayNightBaseActivity;
import com.welvirex.travelTest.data.bean.AnswerBean;
import com.welvirex.travelTest.data.bean.AnswerComiteBean;
import com.welvirex.travelTest.data.bean.RandomSelfTestBean;
import com.welvirex.travelTest.fragment.AnswerCardFragment;
import com.welvirex.travelTest.fragment.MaterialScienceFragment;
import com.welvirex.travelTest.fragment.SingleElectionFragment;
import com.welvirex.travelTest.utils.ObjectPrefs;
import com.welvirex.travelTest.utils.PrefsCache;
import com.welvirex.travelTest.utils.QqUtil;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.travelTest.weight.LoadingDialog;
import com.welvirex.ui.activity.LoginActivity;
import com.welvirex.utils.Dialogs;
import com.welvirex.utils.PreferenceUtils;
import com.welvirex.utils.ShareBottomDialog;
import com.welvirex.utils.UserUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Registered as a page listener on the ViewPager, so onPageSelected keeps currentPage current, and
 * as the ShareBottomDialog listener, so each platform choice in the share sheet lands in one of
 * the on...Selected callbacks near the end.
 */
public class RandomSelfTestActivity extends DayNightBaseActivity implements ViewPager.OnPageChangeListener, ShareBottomDialog.ShareActionListener {

    /**
     * Question type values: buildFragments compares the first question's getType() with these to
     * pick the single- or multiple-choice guide preference, and showGuidePopup compares guideType
     * with them to pick the guide image.
     */
    private final static int SELECT_SINGLE = 0;
    private final static int SELECT_MUCH = 1;
    /**
     * The request and result codes must both match in onActivityResult, otherwise the result is
     * handed on to the share SDK instead of being treated as feedback.
     */
    private static final int REQUEST_FEEDBACK_CODE = 101;
    private static final int RESULT_FEEDBACK_CODE = 102;
    /**
     * SELECT_ANSWER is the last argument given to every question fragment at creation;
     * SELECT_ANSWER1 is the what value AnswerReceiver puts on each message it sends to
     * receiverHandler.
     */
    private final static int SELECT_ANSWER = 99;
    private final static int SELECT_ANSWER1 = 98;

    //返回键
    @BindView(R.id.mItemBank_back_img)
    ImageView mItemBankBackImg;
    //动态时间
    TextView tvDay, tvHour, tvMinute, tvSecond, tvDay2;
    //答题卡文本
    @BindView(R.id.mAnswerCard_text)
    TextView mAnswerCardText;
    //更多
    @BindView(R.id.mRandom_more)
    ImageView mRandomMore;
    //收藏
    @BindView(R.id.mRandom_Collection)
    ImageView mRandomCollection;
    //草稿纸
    @BindView(R.id.mRandom_Draft_paper)
    ImageView mRandomDraftPaper;
    //答题卡
    @BindView(R.id.mRandom_Answer_card)
    ImageView mRandomAnswerCard;
    //标签
    @BindView(R.id.mRandom_sign)
    ImageView mRandomSign;
    //分享
    @BindView(R.id.image_share)
    ImageView imageShare;
    //反馈
    @BindView(R.id.mFeedback_icom)
    ImageView mFeedbackIcon;
    //交卷
    @BindView(R.id.mSubmission_btn)
    Button mSubmissionBtn;
    //重试
    @BindView(R.id.mReload_btn)
    TextView mReloadBtn;
    //无网络展示
    @BindView(R.id.mNo_net_layout)
    LinearLayout mNoNetLayout;
    //答题填充界面
    @BindView(R.id.mRandom_self_ViewPager)
    ViewPager mRandomSelfViewPager;
    //底部功能栏
    @BindView(R.id.mRandom_function)
    LinearLayout mRandomFunction;
    //顶部标题栏
    @BindView(R.id.mTollBar_Layout)
    RelativeLayout mTollBarLayout;
    //退出dialog
    private Dialog exitDialog;
    /**
     * Read from the intent in onCreate. type picks the endpoint in requestPaper (0 random, 1
     * catory, 3 doit), and type 1 also keys the cached paper as ruleId-categoryId.
     */
    int ruleId;
    int categoryId;
    int type;
    //试卷数据
    RandomSelfTestBean selfTestData;
    /**
     * Declared alongside objectPrefs but not read by any method here.
     */
    private PrefsCache pendingHelper;
    //刷题数据缓存
    ObjectPrefs objectPrefs;
    //更多弹窗
    PopupWindow morePopup;
    //随机练习vp的适配器
    AnswerViewPagerAdapter pagerAdapter;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;
    /**
     * Created in initViews, so nothing may read it earlier in onCreate; it holds the restore
     * flags, saved page, timer value and select_item used by back navigation.
     */
    SharePreferenceUtil preferences;
    //随机练习碎片集合
    ArrayList<Fragment> fragments = new ArrayList<>();
    //日夜间模式是否被点击过
    boolean isNightMode;
    //是否为白天模式
    boolean isWhiteDay;
    //是否第一次点击连续选项
    boolean isMuchFirst = false;
    //分享对话框
    ShareBottomDialog shareDialog;
    //Gson
    com.google.gson.Gson gson = new com.google.gson.Gson();

    @Override
    public int getLayoutId() {
        return R.layout.activity_random_self_test;
    }

    /**
     * 当前页面
     */
    private int currentPage;
    /**
     * 随机练习集合
     */
    List<RandomSelfTestBean.DataBean.ListBean> questions;
    /**
     * Scratch value rebuilt for each question in buildFragments as itemId-answer-time, or empty
     * when the question has no stored answer, and then passed into that question's
     * AnswerComiteBean.
     */
    String answerComite;
    //加载进度框
    private LoadingDialog loadingDialog;
    /**
     * 是否在计时，默认为false
     */
    public boolean isTiming = false;
    /**
     * Runs timerRunnable. Every start first calls removeCallbacks so only one tick chain is
     * pending; onDestroy clears it and sets it to null.
     */
    Handler timerHandler = new RandomSelfTestCountdownHandler(this);
    private boolean isEntrance = false;
    //练习时长
    long remainingTime;
    /**
     * Mark and favourite state of the page shown after loading; buildFragments picks the sign and
     * collection icons from them, where 0 and 1 are the only values that change an icon.
     */
    int answerMark;
    int answerFav;
    /**
     * Taken from the loaded paper, stored in preferences as exerciseId, and sent back as the
     * exerciseId field on submit.
     */
    long exerciseId;
    int number;
    private long shareTime = 0;
    /**
     * Written to preferences as img0, img1, ... when feedback reports a failure.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * The id extra read both ways: the String form is posted to exercise/doit (type 3), the int
     * form is posted as ruleId to exercise/random (type 0).
     */
    private String paperIdText;
    private int paperId;
    int guideType;
    //当前作答题目的itemId
    int itemId;
    //页面滑动是否已停稳
    boolean submitted;

    /**
     * Created lazily by startIdleTimer; dispatchTouchEvent cancels it on every finger down and
     * restarts it on finger up, so it only runs out after idleTimeout with no touch.
     */
    public CountDownTimer idleTimer;
    /**
     * Posted on timerHandler by buildFragments and onResume; isTiming is set true with every post
     * and false on pause, destroy and direct submit.
     */
    Runnable timerRunnable = new RandomSelfTestTimerTickRunnable(this);//延时执行
    int btnPosition = 0;
    // 8分钟
    private long idleTimeout = 8 * 60 * 1000;

    /**
     * 创建handler object
     */
    Handler handler = new UnusedMessageHandler(this);
    boolean isShare = false;
    /**
     * 反馈结果弹窗
     */
    PopupWindow resultPopup;
    //答案广播接收器
    private AnswerReceiver answerReceiver;

    /**
     * The text-size theme is applied before super.onCreate because Android only honours setTheme
     * before views are inflated; the size comes from the app-wide textSize key, default 0.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //设置字体大小主题
        int textSizeConfig = LwgkApplication.sharedPreferences.getInt("textSize", 0);
        applyTextSizeTheme(textSizeConfig);
        super.onCreate(savedInstanceState);
        //设置状态栏颜色
        StatusBarUtil.setStatusBarColorCompat(this, getResources().getColor(R.color.white33));
        //设置屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Binds the @BindView fields; the ViewPager is then looked up again by id, giving the same
        // view.
        unbinder = ButterKnife.bind(this);
        mRandomSelfViewPager = (ViewPager) findViewById(R.id.mRandom_self_ViewPager);
        // Must exist before the branches below read the cached papers.
        objectPrefs = new ObjectPrefs(this);
        // Creates preferences, the adapter and the broadcast receiver; the preference reads just
        // below depend on it having run.
        initViews();
        //取到缓存
        isNightMode = preferences.getBooleanValue("DayNightisClick", false);
        isWhiteDay = (Boolean) PreferenceUtils.get(PrefKeys.KEY_WHITE_DAY, true);
        //注册页面监听
        registerPageListener();
        // Built before any paper loads, so the more button works even while the request is
        // pending.
        initMorePopup();
        Intent intent = getIntent();
        ruleId = intent.getIntExtra("ruleId", -1);
        // the category lists put the bean's id, a String
        String catoryText = intent.getStringExtra("catoryId");
        // catoryId may arrive as a String or as an int. A non-empty string such as "12" is parsed
        // to 12; a missing or empty string falls back to the int extra, default -1. A non-numeric
        // string makes parseInt throw.
        categoryId = TextUtils.isEmpty(catoryText) ? intent.getIntExtra("catoryId", -1) : Integer.parseInt(catoryText);
        type = intent.getIntExtra("type", -1);
        paperId = intent.getIntExtra("id", -1);
        paperIdText = intent.getStringExtra("id");
        // A fresh start happens only when neither the textSize restore flag nor DayNightisClick is
        // set. Type 1 reuses a cached paper when one exists, and every other type requests from
        // the network. Otherwise the session saved by saveProgress under "answer" is restored, or
        // the paper is requested again if nothing was saved.
        if (!preferences.getBooleanValue("textSize", false) && !isNightMode) {
            if (type != 0 && type != 3) {
                if (type == 1) {
                    // Cache key example: ruleId 5 and categoryId 12 give "5-12"; a null or empty
                    // stored object counts as no cache.
                    if (objectPrefs.getObject(ruleId + "-" + categoryId) == null || objectPrefs.getObject(ruleId + "-" + categoryId).equals("")) {
                        requestPaper();
                    } else {
                        selfTestData = (RandomSelfTestBean) objectPrefs.getObject(ruleId + "-" + categoryId);
                        // Only this cached type-1 path starts the idle countdown directly; on
                        // other paths it starts with the first finger-up touch.
                        startIdleTimer();
                        loadPaperData();
                    }
                } else {
                    requestPaper();
                }
            } else {
                requestPaper();
            }
        } else {
            //判断是否有缓存
            if (objectPrefs.getObject("answer") != null) {
                // Restore path: the object saved by saveProgress already carries per-question
                // time, fav, mark and result, which buildFragments turns back into option flags.
                selfTestData = (RandomSelfTestBean) objectPrefs.getObject("answer");
                loadPaperData();
            } else {
                requestPaper();
            }

        }
    }

    /**
     * 加载试题
     */
    private void loadPaperData() {
        // Records exerciseId and number in preferences, then points questions at the paper's list.
        // For type 1 it posts exercise/catory again and leaves the rest to
        // RandomSelfTestLoadCallback; every other type builds the pages at once.
        RandomSelfTestBean.DataBean data = selfTestData.getData();
        int number = data.getNumber();
        exerciseId = data.getExerciseId();
        preferences.putLong("exerciseId", exerciseId);
        PreferenceUtils.put(PrefKeys.KEY_NUMBER, number, false);
        questions = selfTestData.getData().getList();
        if (type == 1) {
            String url = ApiUrls.baseUrl + "exercise/catory";
            FormBody formBody = new FormBody.Builder()
                    .add("ruleId", ruleId + "")
                    .add("catoryId", categoryId + "")
                    .build();
            HttpClient.getInstance().post(url, new RandomSelfTestLoadCallback(this), formBody);
        } else {
            buildFragments();
        }
    }

    /**
     * 创建碎片
     */
    final void buildFragments() {
        // Builds one page per question plus the answer card, in list order, so page index,
        // question index and answerList index all match. It then picks the starting page, starts
        // the timer, may show a guide, and sets the mark and favourite icons for the page shown.
        if (fragments == null) {
            finish();
            return;
        }
        for (int i = 0; i < questions.size(); i++) {
            //获取集合
            RandomSelfTestBean.DataBean.ListBean questionBean = questions.get(i);
            //答案内容
            String answer = questionBean.getResult();
            //答题时间
            int time = questionBean.getTime();
            questionBean.getItemId();
            questionBean.getFav();
            // getResult() holds the chosen option sort numbers. A multi-choice value such as "1@3"
            // is split on @ and flags the options whose sort is 1 and 3; a one-character value
            // such as "2" flags sort 2 and clears the flag on all others. A non-numeric part makes
            // Integer.valueOf throw.
            if (!answer.isEmpty()) {
                if (answer.length() > 1){
                    String[] split = answer.split("@");
                    for (int j = 0; j < split.length; j++) {
                        String s = split[j];
                        for (int k = 0; k < questions.get(i).getOptions().size(); k++) {
                            RandomSelfTestBean.DataBean.ListBean.OptionsBean optionsBean = questions
                                    .get(i).getOptions().get(k);
                            if (Integer.valueOf(s).intValue() == optionsBean.getSort()){
                                optionsBean.setFlag(true);
                            }
                        }
                    }

                }else {
                    for (int j= 0; j < questions.get(i).getOptions().size(); j++) {
                        RandomSelfTestBean.DataBean.ListBean.OptionsBean optionsBean = questions
                                .get(i).getOptions().get(j);
                        if (Integer.valueOf(answer).intValue() == optionsBean.getSort()) {
                            optionsBean.setFlag(true);
                        }else {
                            optionsBean.setFlag(false);
                        }

                    }
                }
            }
            // An empty material string gives a plain question fragment and any text gives the
            // material-based one; both receive the question, its index twice and SELECT_ANSWER.
            if (questionBean.getMaterial().isEmpty()) {
                SingleElectionFragment singleElectionFragment = SingleElectionFragment.newInstance(questions.get(i), i, i, SELECT_ANSWER);
                fragments.add(singleElectionFragment);
            } else {
                MaterialScienceFragment materialScienceFragment = MaterialScienceFragment.newInstance(questions.get(i), i, i, SELECT_ANSWER);
                fragments.add(materialScienceFragment);
            }
            // Example: itemId 88, answer "1@3", time 40 give "88-1@3-40"; an empty answer stores
            // "".
            if (!answer.equals("")) {
                answerComite = questionBean.getItemId() + "-" + answer + "-" + time;
            } else {
                answerComite = "";
            }
            //收集答案
            AnswerComiteBean answerComiteBean = new AnswerComiteBean(i, i, questionBean.getItemId(), questionBean.getMark(), answerComite, answer, questionBean.getFav(), -1);
            answerList.add(answerComiteBean);
        }
        // Added last, so the adapter count is questions.size() + 1 and the last index is the card;
        // onPageSelected, onBackPressed and the answer-card button all rely on that position.
        AnswerCardFragment answerCardFragment = AnswerCardFragment.newInstance();
        fragments.add(answerCardFragment);
        pagerAdapter.notifyDataSetChanged();
        // Jumps without animation to the first question whose time is -1; if none has -1 the pager
        // stays where it was.
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).getTime() == -1) {
                mRandomSelfViewPager.setCurrentItem(i, false);
                break;
            }
        }
        //计时页面
        if (preferences.getBooleanValue("textSize", false) || isNightMode) {
            int random = preferences.getIntValue("Random", 0);
            mRandomSelfViewPager.setCurrentItem(random, false);
            remainingTime = preferences.getLongValue("time", 0);
            timerHandler.removeCallbacks(timerRunnable);
            timerHandler.postDelayed(timerRunnable, 0);
            isTiming = true;
            preferences.putBoolean("textSize", false);
        } else {
            // The server time is multiplied by 1000, so 90 becomes 90000; -1 leaves remainingTime
            // as it was. submitPaper divides by 1000 again.
            if (selfTestData.getData().getTime() != -1){
                remainingTime = selfTestData.getData().getTime()*1000;
            }
            timerHandler.removeCallbacks(timerRunnable);
            timerHandler.postDelayed(timerRunnable, 0);
            isTiming = true;
        }
        // Read after any setCurrentItem above, so it reflects the page actually shown.
        int currentItem = mRandomSelfViewPager.getCurrentItem();
        if (questions.size() != 0) {
            RandomSelfTestBean.DataBean.ListBean bean = questions.get(0);
            int firstType = bean.getType();
            // Only the first question's type decides the guide, through a per-user flag such as
            // Single plus the user id; a guide shows only when that flag is stored as true.
            if (firstType == SELECT_SINGLE) {
                //判断单选是否需要显示引导
                boolean single = preferences.getBooleanValue("Single" + (UserUtils.getUserId()),false);
                if (single){
                    showGuidePopup();
                }
            } else if (firstType == SELECT_MUCH) {
                //多选做题
                boolean much = preferences.getBooleanValue("Multiple" + (UserUtils.getUserId()),false);
                if (much){
                    showGuidePopup();
                }
            }
            // 当前为答题卡时不再设置收藏和标签
            if (currentItem >= questions.size()) {
                return;
            }
            //拿到集合
            RandomSelfTestBean.DataBean.ListBean currentBean = questions.get(currentItem);
            answerFav = currentBean.getFav();
            answerMark = currentBean.getMark();
        }
        //设置收藏按钮和标签按钮的默认状态
        if (answerMark == 0) {
            mRandomSign.setImageResource(R.drawable.sign_icon);
        } else if (answerMark == 1) {
            mRandomSign.setImageResource(R.drawable.have_sign_icon);
        }
        if (answerFav == 0) {
            mRandomCollection.setImageResource(R.drawable.random_collection_icon);
        } else if (answerFav == 1) {
            mRandomCollection.setImageResource(R.drawable.collection_icon);
        }
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        //时间
        tvDay2 = (TextView) findViewById(R.id.random_tv_day2);
        // Builds the adapter on the same fragments list that buildFragments fills later, so
        // notifyDataSetChanged there is enough to show the pages.
        tvDay = (TextView) findViewById(R.id.random_tv_day);
        tvHour = (TextView) findViewById(R.id.random_tv_hour);
        tvMinute = (TextView) findViewById(R.id.random_tv_minute);
        tvSecond = (TextView) findViewById(R.id.random_tv_second);
        //初始化缓存工具
        preferences = new SharePreferenceUtil(this);
        //初始化viewpager
        pagerAdapter = new AnswerViewPagerAdapter(this, getSupportFragmentManager(), fragments);
        // Keeps up to four pages on each side of the current one alive, so nearby question
        // fragments keep their state while swiping.
        mRandomSelfViewPager.setOffscreenPageLimit(4);
        mRandomSelfViewPager.addOnPageChangeListener(this);
        mRandomSelfViewPager.setAdapter(pagerAdapter);
        //注册广播
        answerReceiver = new AnswerReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ExtraKeys.EXTRA_NUMBER);
        // Listens for the ExtraKeys.EXTRA_NUMBER action; onDestroy unregisters it.
        registerReceiver(answerReceiver, intentFilter);
    }

    /**
     * answer广播
     */
    private class AnswerReceiver extends BroadcastReceiver {
        /**
         * Copies the extras into a Bundle, with -1 for any missing int, and posts it to
         * receiverHandler with what SELECT_ANSWER1. The work then runs on the looper the handler
         * was built on, the one current while the activity object was constructed.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = new Bundle();
            bundle.putInt("number", intent.getIntExtra("number", -1));
            bundle.putInt("itemId", intent.getIntExtra("itemId", -1));
            bundle.putInt("type", intent.getIntExtra("type", -1));
            bundle.putInt("topic", intent.getIntExtra("topic", -1));
            bundle.putSerializable("answer", intent.getSerializableExtra("answer"));
            bundle.putIntegerArrayList("answerContent", intent.getIntegerArrayListExtra("answerContent"));

            Message msg = new Message();
            msg.obj = bundle;
            msg.what = SELECT_ANSWER1;
            receiverHandler.sendMessage(msg);
        }
    }

    //广播核心Handler
    private Handler receiverHandler = new AnswerHandler(this, Looper.myLooper());

    /**
     * 请求试卷内容
     */
    private void requestPaper() {
        //判断网络
        if (isNetworkAvailable()) {
            // Picks the endpoint and form fields by type; for any type other than 0, 1 or 3 the
            // URL and the form body stay empty.
            mNoNetLayout.setVisibility(View.GONE);
            getIntent();
            String url = "";
            FormBody formBody = new FormBody.Builder()
                    .build();
            if (type == 0) {
                url = ApiUrls.baseUrl + "exercise/random";
                formBody = new FormBody.Builder()
                        .add("ruleId", paperId + "")
                        .build();
            } else if (type == 1) {
                url = ApiUrls.baseUrl + "exercise/catory";
                formBody = new FormBody.Builder()
                        .add("ruleId", ruleId + "")
                        .add("catoryId", categoryId + "")
                        .build();
            } else if (type == 3) {
                url = ApiUrls.baseUrl + "exercise/doit";
                formBody = new FormBody.Builder()
                        .add("id", paperIdText + "")
                        .build();
            }
            // The loading dialog is shown before the request and is not dismissed in this method.
            showLoading();
            HttpClient.getInstance().post(url, new PaperResponseCallback(this), formBody);
        } else {
            // Shows the no-network layout; its retry button calls requestPaper again.
            mNoNetLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示弹窗引导
     */
    final void showGuidePopup() {
        //弹窗
        View inflate = LayoutInflater.from(this).inflate(R.layout.guide_pop_layout, null);
        // Builds a full-screen guide whose image follows guideType. The window is dimmed to alpha
        // 0.3, and the same params object goes to the dismiss listener. The popup is focusable and
        // not outside-touchable, so it takes the touches while shown.
        ImageView mArrowImg = (ImageView) inflate.findViewById(R.id.mArrow_img);
        TextView mknowBtn = (TextView) inflate.findViewById(R.id.mknow_btn);
        mknowBtn.setVisibility(View.VISIBLE);
        ImageView mGuideImg = (ImageView) inflate.findViewById(R.id.mGuide_img);
        if (guideType == SELECT_SINGLE) {
            mGuideImg.setImageResource(R.drawable.single_img);
        } else if (guideType == SELECT_MUCH) {
            mGuideImg.setImageResource(R.drawable.multiple_img);
        }
        guidePopup = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.3f;
        getWindow().setAttributes(params);
        guidePopup.setOnDismissListener(new GuidePopupDismissListener(this, params));
        mknowBtn.setOnClickListener(new GuideConfirmClickListener(this, mknowBtn));
        guidePopup.setOutsideTouchable(false);
        guidePopup.setFocusable(true); // 设置弹出窗口可获取焦点
        guidePopup.showAtLocation(mRandomSelfViewPager, Gravity.CENTER, 0, 0);
    }

    //单选、多选弹窗引导
    PopupWindow guidePopup;

    /**
     * 设置连续选项引导
     */
    final void showMuchChoseGuide() {
        // The much_chose_view overlay is shown while the per-user muchIsFirst flag is true, its
        // default, so a user with no stored value sees it.
        RelativeLayout muchChoseView = (RelativeLayout) findViewById(R.id.much_chose_view);
        //判断第一次
        isMuchFirst = preferences.getBooleanValue("muchIsFirst" + (UserUtils.getUserId()), true);
        if (isMuchFirst) {
            muchChoseView.setVisibility(View.VISIBLE);
        } else {
            muchChoseView.setVisibility(View.GONE);
        }
        muchChoseView.setOnClickListener(new MuchChoseClickListener(this, muchChoseView));
    }

    /**
     * 注册页面监听
     */
    private void registerPageListener() {
        // Adds a second page listener next to the activity itself, which initViews registered;
        // both receive every page event.
        mRandomSelfViewPager.addOnPageChangeListener(new RandomSelfTestQuestionPageListener(this));
    }

    /**
     * Touches are only watched, never consumed: the result of super is returned, so views still
     * get every event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (idleTimer != null) {
                    idleTimer.cancel();
                }
                break;
            case MotionEvent.ACTION_UP:
                startIdleTimer();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 开启闲置倒计时器
     */
    public void startIdleTimer() {
        // CountDownTimer.start restarts from the full duration, so each finger-up gives a fresh
        // 480000 ms countdown with 1000 ms ticks.
        if (idleTimer == null) {
            idleTimer = new GuidePopupTimer(this, idleTimeout, 1000);
            idleTimer.start();
        } else {
            idleTimer.start();
        }
    }

    @OnClick({R.id.mItemBank_back_img, R.id.mRandom_more, R.id.mRandom_Collection, R.id.mRandom_Draft_paper,
            R.id.mRandom_Answer_card, R.id.mRandom_sign, R.id.image_share, R.id.mFeedback_icom,
            R.id.mSubmission_btn, R.id.mReload_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mItemBank_back_img:
                //返回上一页
                onBackPressed();
                break;
            //标记
            case R.id.mRandom_sign:
                //获取当前item
                int currentItem = mRandomSelfViewPager.getCurrentItem();
                if (questions != null){
                    if (currentItem >= questions.size()){
                        return;
                    }
                } else {
                    return;
                }
                //拿到集合
                RandomSelfTestBean.DataBean.ListBean currentBean = questions.get(currentItem);
                //判断标记
                int mark = currentBean.getMark();
                if (mark == 0) {//未标记
                    String id = currentBean.getItemId();
                    String url = ApiUrls.baseUrl + "exercise/mark";
                    FormBody formBody = new FormBody.Builder()
                            .add("id", id + "")
                            .build();
                    boolean netBool = isNetworkAvailable();
                    if (netBool) {
                        showLoading();
                        HttpClient.getInstance().post(url, new RandomMarkCallback(this, currentBean, currentItem), formBody);
                    } else {
                        Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    String id = currentBean.getItemId();
                    String url = ApiUrls.baseUrl + "exercise/unmark";
                    FormBody formBody = new FormBody.Builder()
                            .add("id", id + "")
                            .build();
                    boolean netBool = isNetworkAvailable();
                    if (netBool) {
                        showLoading();
                        HttpClient.getInstance().post(url, new RandomUnmarkCallback(this, currentBean, currentItem), formBody);
                    } else {
                        Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            //分享按钮
            case R.id.image_share:
                // A new sheet is made on each tap; its choices come back through the on...Selected
                // methods below.
                shareDialog = new ShareBottomDialog(this);
                shareDialog.show();
                shareDialog.setOnShareListener(this);
                break;
            //反馈
            case R.id.mFeedback_icom:
                // Clickability works as a guard: it is turned off before FeedbackActivity starts,
                // so repeated taps do nothing, and onActivityResult turns it back on. Missing
                // paper data or the card page return early without disabling it.
                if (mFeedbackIcon.isClickable()) {
                    int position = mRandomSelfViewPager.getCurrentItem();
                    if (selfTestData == null) {
                        return;
                    }
                    RandomSelfTestBean.DataBean data = selfTestData.getData();
                    if (data == null) {
                        return;
                    }
                    List<RandomSelfTestBean.DataBean.ListBean> list = data.getList();
                    if (list == null) {
                        return;
                    }
                    if (position >= list.size()) {
                        return;
                    }
                    // The question's qId is sent to FeedbackActivity under the extra key "qid".
                    int qId = list.get(position).getqId();
                    mFeedbackIcon.setClickable(false);
                    Intent intent = new Intent(this, FeedbackActivity.class);
                    intent.putExtra("qid", qId);
                    startActivityForResult(intent, REQUEST_FEEDBACK_CODE);
                }
                break;
            case R.id.mRandom_more:
                //判断当前更多
                if (morePopup.isShowing()) {
                    morePopup.dismiss();
                } else {
                    int[] position = new int[2];
                    mRandomFunction.getLocationOnScreen(position);
                    morePopup.showAtLocation(mRandomFunction, Gravity.NO_GRAVITY, position[0], position[1] - morePopup.getHeight());
                    morePopup.setFocusable(true);
                }
                break;
            case R.id.mRandom_Collection:
                //获取当前的Item位置
                int position2 = mRandomSelfViewPager.getCurrentItem();
                if (questions != null){
                    if (position2 >= questions.size()){
                        ToastUtil.showShortToast("数据加载中请稍等...");
                        return;
                    }
                }else {
                    ToastUtil.showShortToast("数据加载中请稍等...");
                    return;
                }
                //获取list集合
                RandomSelfTestBean.DataBean.ListBean bean = questions.get(position2);
                if (bean == null) {
                    ToastUtil.showShortToast("数据加载中请稍等...");
                    return;
                }
                String token = helper.getToken();
                if (TextUtils.isEmpty(token)){
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                int fav = bean.getFav();
                if (fav == 0) {
                    int qId = bean.getQId();
                    String url = ApiUrls.baseUrl + "fav/fav";
                    FormBody formBody = new FormBody.Builder()
                            .add("id", qId + "")
                            .build();
                    //判断网络
                    boolean networkAvailable = isNetworkAvailable();
                    if (networkAvailable) {
                        showLoading();
                        HttpClient.getInstance().post(url, new RandomCollectionCallback(this, bean, position2), formBody);
                    } else {
                        Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                } else if (fav == 1) {
                    int qId = bean.getQId();
                    String url = ApiUrls.baseUrl + "fav/unFav";
                    FormBody formBody = new FormBody.Builder()
                            .add("id", qId + "")
                            .build();
                    //判断网络
                    boolean networkAvailable = isNetworkAvailable();
                    if (networkAvailable) {
                        showLoading();
                        HttpClient.getInstance().post(url, new RandomCancelCollectionCallback(this, bean, position2), formBody);
                    } else {
                        Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.mRandom_Draft_paper:
                // The draft screen gets the current timer value as its time extra.
                isTiming = true;
                //草稿纸
                Intent draftIntent = new Intent(RandomSelfTestActivity.this, DraftPaperActivity.class);
                draftIntent.putExtra("time", remainingTime);
                startActivity(draftIntent);
                overridePendingTransition(R.anim.activity_come_in, 0);
                break;
            case R.id.mRandom_Answer_card:
                // select_item is saved so back can return here. The pager jumps to the last page,
                // the card, and the whole answerList is broadcast as action "answer".
                preferences.putInt("select_item", mRandomSelfViewPager.getCurrentItem());
                mRandomSelfViewPager.setCurrentItem(mRandomSelfViewPager.getAdapter().getCount() - 1, false);
                //发送广播
                Intent intent = new Intent("answer");
                intent.putExtra("answer", new AnswerBean(answerList));
                sendBroadcast(intent);
                break;
            case R.id.mReload_btn:
                requestPaper();
                break;
            case R.id.mSubmission_btn:
                //统计未作答题数
                int num = 0;
                // Counts entries whose mask and answer are both empty; with 3 such entries the
                // dialog says 3 questions are unanswered. With none, timing stops and the paper is
                // submitted at once.
                for (int i = 0; i < answerList.size(); i++) {
                    if (answerList.get(i).getMask().equals("") && answerList.get(i).getAnswer().equals("")) {
                        num++;
                    }
                }
                if (num > 0) {
                    Dialog dialog = Dialogs.showTwoButtonDialog(this, "您还有" + num + "道题没有作答确定交卷吗？", "取消", "交卷", new RandomSelfTestPageListener(this));
                    dialog.show();
                } else {
                    isTiming = false;
                    submitPaper();
                }
                break;
        }
    }

    /**
     * 反馈返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Shown only when FeedbackActivity returns the matching result code. Code 200 shows the
        // success popup; any other code, including the -1 default, shows the failure popup and
        // stores imagePaths. Both dim the window to 0.5 and hand the params to their dismiss
        // listener.
        if (requestCode == REQUEST_FEEDBACK_CODE && resultCode == RESULT_FEEDBACK_CODE) {
            mFeedbackIcon.setClickable(true);
            if (data != null) {
                int code = data.getIntExtra("code", -1);
                if (code == 200) {
                    //成功
                    View inflate = LayoutInflater.from(this).inflate(R.layout.comite_success_pop_layout, null); //引入弹窗布局
                    //设置弹窗大小
                    resultPopup = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 0.5f;
                    getWindow().setAttributes(params);
                    //添加取消监听
                    resultPopup.setOnDismissListener(new RandomSelfTestSuccessPopupDismissListener(this, params));
                    resultPopup.showAtLocation(mRandomSelfViewPager, Gravity.CENTER, 0, 0);
                    new Thread(new RandomSelfTestSuccessDelayedMessageTask(this)).start();
                } else {
                    //失败
                    View inflate = LayoutInflater.from(this).inflate(R.layout.comite_file_pop_layout, null); //引入弹窗布局
                    //设置弹窗大小
                    resultPopup = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 0.5f;
                    getWindow().setAttributes(params);
                    //添加取消监听
                    resultPopup.setOnDismissListener(new RandomSelfTestFailurePopupDismissListener(this, params));
                    resultPopup.showAtLocation(mRandomSelfViewPager, Gravity.CENTER, 0, 0);
                    for (int i = 0; i < imagePaths.size(); i++) {
                        preferences.putString("img" + i, imagePaths.get(i).toString());
                    }
                    new Thread(new RandomSelfTestFailureDelayedMessageTask(this)).start();
                }
            }
        } else {
            // Every other result goes to the share SDK, which needs onActivityResult to finish a
            // share started by doShare.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The answer state for the whole session, indexed like questions. It is filled by
     * buildFragments and read by submit, by saveProgress and by the answer-card broadcast.
     */
    public List<AnswerComiteBean> answerList = new ArrayList<>();
    public List<Integer> answerIds = new ArrayList<>();

    /**
     * 交卷
     */
    final void submitPaper() {
        //拼接字符串
        StringBuffer stringBuffer = new StringBuffer();
        // Joins the non-empty answers with commas, after turning any "--" into "-". Example:
        // "88-2-15", "" and "90-1@3-40" give "88-2-15,90-1@3-40". The trailing comma is removed,
        // and with no answers the field is empty.
        for (int i = 0; i < answerList.size(); i++) {
            String answer = answerList.get(i).getAnswer();
            if (answer.contains("--")) {
                answer = answer.replace("--", "-");
            }
            if (!answer.equals("")) {
                stringBuffer.append(answer);
                stringBuffer.append(",");
            }
        }
        if (stringBuffer.length() > 1) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        // time is sent in whole seconds, so 95400 ms becomes "95".
        String url = ApiUrls.baseUrl + "exercise/paper/submit";
        FormBody formBody = new FormBody.Builder()
                .add("exerciseId", exerciseId + "")
                .add("answer", stringBuffer.toString())
                .add("time", remainingTime / 1000 + "")
                .build();
        //判断网络
        boolean networkAvailable = isNetworkAvailable();
        //访问网络
        if (networkAvailable) {
            showLoading();
            // Built directly on a new OkHttpClient with PhoneUuid and token headers, not through
            // HttpClient. OkHttp runs the enqueued callback on a background thread.
            Request request = new Request.Builder()
                    .header("PhoneUuid", deviceId)
                    .header("token", new AppPreferences(this).getToken())
                    .url(url)
                    .post(formBody)
                    .build();
            OkHttpClient okHttpClient = new OkHttpClient();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new RandomSelfTestHttpCallback(this));
        } else {
            // isNetworkAvailable has already shown its own toast; this posts the network-error
            // message to the UI thread as well.
            runOnUiThread(new RandomSelfTestNetErrorToast(this));
        }
    }

    /**
     * 弹窗
     */
    private void initMorePopup() {
        //初始化弹出布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.more_layout_pop, null);
        // Fixed 150 px high; the transparent background lets outside touches dismiss it, and the
        // more button's position maths uses this height.
        morePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, 150);
        morePopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        //设置PopupWindow外部区域是否可触摸
        morePopup.setOutsideTouchable(true); //设置点窗口外边可点击
        LinearLayout mDay_time_layout = (LinearLayout) contentView.findViewById(R.id.mDay_time_layout);
        LinearLayout mAt_night_layout = (LinearLayout) contentView.findViewById(R.id.mAt_night_layout);
        TextView mSmall_text = (TextView) contentView.findViewById(R.id.mSmall_text);
        TextView mSecondary_text = (TextView) contentView.findViewById(R.id.mSecondary_text);
        TextView mLarge_Text = (TextView) contentView.findViewById(R.id.mLarge_Text);
        ImageView mDayIma = (ImageView) contentView.findViewById(R.id.day_ima);
        TextView mTextDay = (TextView) contentView.findViewById(R.id.day_text);
        ImageView mNightIma = (ImageView) contentView.findViewById(R.id.night_ima);
        TextView mNightText = (TextView) contentView.findViewById(R.id.night_text);

        // Highlights the day or night choice from isWhiteDay, read in onCreate before this method
        // runs.
        if (isWhiteDay) {
            mDayIma.setSelected(true);
            mTextDay.setSelected(true);
            mTextDay.setTextColor(getResources().getColor(R.color.select_day_time_color));
            mNightIma.setSelected(false);
            mNightText.setSelected(false);
        } else {
            mDayIma.setSelected(false);
            mTextDay.setSelected(false);
            mTextDay.setTextColor(getResources().getColor(R.color.app_three));
            mNightIma.setSelected(true);
            mNightText.setSelected(true);
        }
        //设置默认字体大小
        if (isWhiteDay) {
            int textInt = LwgkApplication.sharedPreferences.getInt("textSize", 0);
            if (textInt == 3) {
                //大号
                mSmall_text.setTextColor(getResources().getColor(R.color.app_three));
                mSecondary_text.setTextColor(getResources().getColor(R.color.app_three));
                mLarge_Text.setTextColor(getResources().getColor(R.color.app_one));
            } else if (textInt == 2) {
                //中号
                mSmall_text.setTextColor(getResources().getColor(R.color.app_one));
                mSecondary_text.setTextColor(getResources().getColor(R.color.app_three));
                mLarge_Text.setTextColor(getResources().getColor(R.color.app_three));
            } else {
                mSmall_text.setTextColor(getResources().getColor(R.color.app_three));
                mSecondary_text.setTextColor(getResources().getColor(R.color.app_one));
                mLarge_Text.setTextColor(getResources().getColor(R.color.app_three));
            }
        } else {
            int textInt = LwgkApplication.sharedPreferences.getInt("textSize", 0);
            if (textInt == 3) {
                //大号
                mSmall_text.setTextColor(getResources().getColor(R.color.app_three));
                mSecondary_text.setTextColor(getResources().getColor(R.color.app_three));
                mLarge_Text.setTextColor(getResources().getColor(R.color.white));
            } else if (textInt == 2) {
                //中号
                mSmall_text.setTextColor(getResources().getColor(R.color.white));
                mSecondary_text.setTextColor(getResources().getColor(R.color.app_three));
                mLarge_Text.setTextColor(getResources().getColor(R.color.app_three));
            } else {
                mSmall_text.setTextColor(getResources().getColor(R.color.app_three));
                mSecondary_text.setTextColor(getResources().getColor(R.color.white));
                mLarge_Text.setTextColor(getResources().getColor(R.color.app_three));
            }
        }
        // The day and night listeners receive all four indicator views, so either one can switch
        // both selections.
        mDay_time_layout.setOnClickListener(new DayModeSelectListener(this, mDayIma, mTextDay, mNightIma, mNightText));
        mAt_night_layout.setOnClickListener(new NightModeSelectListener(this, mDayIma, mTextDay, mNightIma, mNightText));
        mSmall_text.setOnClickListener(new RandomSelfTestSubmitListener(this));
        mSecondary_text.setOnClickListener(new TextSizeSmallListener(this));
        mLarge_Text.setOnClickListener(new TextSizeLargeListener(this));
    }

    /**
     * 保存进度
     */
    final void saveProgress() {
        // Stores the page as Random, clears the textSize flag and stores the timer value as time,
        // then closes the more popup. It rewrites and commits the app-wide textSize unchanged. It
        // then copies each answerList entry into the question at the same index and saves the
        // paper as "answer" for onCreate's restore branch. It needs a loaded paper.
        int item = mRandomSelfViewPager.getCurrentItem();
        preferences.putInt("Random", item);
        preferences.putBoolean("textSize", false);
        preferences.putLong("time", remainingTime);
        morePopup.dismiss();
        LwgkApplication.sharedPreferencesEditor.putInt("textSize", LwgkApplication.sharedPreferences.getInt("textSize", 0));
        LwgkApplication.sharedPreferencesEditor.commit();
        List<RandomSelfTestBean.DataBean.ListBean> list = selfTestData.getData().getList();
        for (int i = 0; i < answerList.size(); i++) {
            //获取数据
            AnswerComiteBean answerComiteBean = answerList.get(i);
            //对比集合
            RandomSelfTestBean.DataBean.ListBean listBean = list.get(i);
            //赋值
            listBean.setTime(answerComiteBean.getTime());
            listBean.setFav(answerComiteBean.getFav());
            listBean.setMark(answerComiteBean.getMark());
            listBean.setResult(answerComiteBean.getMask());
        }
        // Saved under the same "answer" key that onCreate checks before requesting a new paper.
        objectPrefs.putObject(selfTestData, "answer");
    }

    /**
     * 设置主题可变字体
     */
    public void applyTextSizeTheme(int sizeConfig) {
        //0、1为小号，2为中号，其余为大号
        if (sizeConfig == 0) {
            setTheme(R.style.Default_TextSize_Small);
        } else if (1 == sizeConfig) {
            setTheme(R.style.Default_TextSize_Small);
        } else if (2 == sizeConfig) {
            setTheme(R.style.Default_TextSize_Middle);
        } else {
            setTheme(R.style.Default_TextSize_Big);
        }
    }

    /**
     * Set so the first onResume skips restarting the timer, which buildFragments starts itself.
     */
    boolean isFirst = true;

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
        // Later resumes, for example coming back from the draft or feedback screens, repost the
        // tick after 1000 ms and set isTiming again.
        if (isFirst) {
            isFirst = false;
        } else {
            timerHandler.removeCallbacks(timerRunnable);
            timerHandler.postDelayed(timerRunnable, 1000);
            isTiming = true;
        }
    }

    @Override
    protected void onPause() {
        // Only isTiming is cleared here; the tick posted on timerHandler is not removed until
        // onDestroy.
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
        //停止计时
        isTiming = false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * select_item is updated for question pages only, never the last card page, so back from the
     * card returns to the question last shown. On the card page the card text colour follows the
     * whiteDay preference, default true.
     */
    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        if (position < pagerAdapter.getCount() - 1) {
            preferences.putInt("select_item", position);
        }
        if (currentPage == pagerAdapter.getCount() - 1) {
            //解决答题卡字体颜色
            Boolean aBoolean = (Boolean) PreferenceUtils.get("whiteDay", true);
            //答案卡
            mAnswerCardText.setTextColor(aBoolean ? getResources().getColor(R.color.app_one) : getResources().getColor(R.color.white));

        }
    }

    /**
     * The loading dialog is dismissed before super.onDestroy so no dialog window is left attached
     * to the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();

        // Registered in initViews, so it is unregistered exactly once here.
        if (answerReceiver != null) {
            unregisterReceiver(answerReceiver);
        }
        isTiming = false;//计时
        if (timerHandler != null) {
            timerHandler.removeCallbacks(timerRunnable);
            // Removes every pending callback and message, not only timerRunnable, before the
            // handler is dropped.
            timerHandler.removeCallbacksAndMessages(null);
            timerHandler = null;
        }
        //定时器
        if (idleTimer != null) {
            idleTimer.cancel();
        }
        //清除集合
        if (fragments != null) {
            fragments.clear();
        }
        //界面
        if (mRandomSelfViewPager != null) {
            mRandomSelfViewPager = null;
        }
        //页面adapter
        if (pagerAdapter != null) {
            pagerAdapter = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (questions != null) {
            questions.clear();
            questions = null;
        }
    }

    /**
     * 退出判断
     */
    @Override
    public void onBackPressed() {
        // The question index saved for returning from the card; -1 when nothing was saved, which
        // ViewPager clamps to the first page.
        int selectItem = preferences.getIntValue("select_item", -1);

        //答题卡界面
        if (pagerAdapter.getCount() > currentPage && pagerAdapter.getItem(currentPage) instanceof AnswerCardFragment) {
            mRandomSelfViewPager.setCurrentItem(selectItem, false);
        } else {
            // The exit dialog is created once and then reused.
            if (exitDialog == null) {
                exitDialog = Dialogs.showTwoButtonDialog(this, "退出后未完成的练习会保存在刷题记录中", "取消", "确定", new SubmitValueChangeListener(this));
            }
            exitDialog.show();
        }
    }

    /**
     * 显示进度对话框
     */
    public void showLoading() {
        // One LoadingDialog per activity, created on first use and reused by every request.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.CustomDialog);
        }
        loadingDialog.show();
    }


    /**
     * 关闭对话框
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 检测网络状态
     */
    public boolean isNetworkAvailable() {
        // Shows its own toast whenever it returns false, so callers only branch on the result. A
        // connection that is still connecting counts as available.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            ToastUtil.showShortToast("你的网络不给力，请稍后再试");
            return false;
        } else {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                return true;
            } else {
                ToastUtil.showShortToast("你的网络不给力，请稍后再试");
                return false;
            }
        }
    }

    /**
     * Shares the current question's link only if the app is installed, the current page is a
     * question and not the card, and the share bean has a url, title and description; any other
     * case only shows a toast.
     */
    @Override
    public void onWeixinSelected() {
        if (UMShareAPI.get(RandomSelfTestActivity.this).isInstall(RandomSelfTestActivity.this, SHARE_MEDIA.WEIXIN)) {
            if (selfTestData != null && mRandomSelfViewPager.getCurrentItem() < selfTestData.getData().getList().size()) {
                RandomSelfTestBean.DataBean.ListBean itemBean = selfTestData.getData().getList().get(mRandomSelfViewPager.getCurrentItem());
                RandomSelfTestBean.DataBean.ListBean.ShareBean shareInfo = itemBean.getShare();
                if (shareInfo != null && shareInfo.getUrl() != null && shareInfo.getTitle() != null && shareInfo.getDesc() != null) {
                    doShare(shareInfo.getUrl(), shareInfo.getTitle(), shareInfo.getDesc(), SHARE_MEDIA.WEIXIN);
                } else {
                    ToastUtil.showShortToast("您的网速不给力，示例学堂app正在拼命加载分享信息……");
                }
            } else {
                ToastUtil.showShortToast("您的网速不给力，示例学堂app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装微信再进行分享");
        }

    }

    @Override
    public void onWeiboSelected() {
        // Same checks as the WeChat case, against the Weibo client.
        if (UMShareAPI.get(RandomSelfTestActivity.this).isInstall(RandomSelfTestActivity.this, SHARE_MEDIA.SINA)) {
            if (selfTestData != null && mRandomSelfViewPager.getCurrentItem() < selfTestData.getData().getList().size()) {
                RandomSelfTestBean.DataBean.ListBean itemBean = selfTestData.getData().getList().get(mRandomSelfViewPager.getCurrentItem());
                RandomSelfTestBean.DataBean.ListBean.ShareBean shareInfo = itemBean.getShare();
                if (shareInfo != null && shareInfo.getUrl() != null && shareInfo.getTitle() != null && shareInfo.getDesc() != null) {
                    doShare(shareInfo.getUrl(), shareInfo.getTitle(), shareInfo.getDesc(), SHARE_MEDIA.SINA);
                } else {
                    ToastUtil.showShortToast("您的网速不给力，示例学堂app正在拼命加载分享信息……");
                }
            } else {
                ToastUtil.showShortToast("您的网速不给力，示例学堂app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装微博再进行分享");
        }

    }

    @Override
    public void onMomentsSelected() {
        // Same checks as the WeChat case, against the WeChat moments target.
        if (UMShareAPI.get(RandomSelfTestActivity.this).isInstall(RandomSelfTestActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE)) {
            if (selfTestData != null && mRandomSelfViewPager.getCurrentItem() < selfTestData.getData().getList().size()) {
                RandomSelfTestBean.DataBean.ListBean itemBean = selfTestData.getData().getList().get(mRandomSelfViewPager.getCurrentItem());
                RandomSelfTestBean.DataBean.ListBean.ShareBean shareInfo = itemBean.getShare();
                if (shareInfo != null && shareInfo.getUrl() != null && shareInfo.getTitle() != null && shareInfo.getDesc() != null) {
                    doShare(shareInfo.getUrl(), shareInfo.getTitle(), shareInfo.getDesc(), SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    ToastUtil.showShortToast("您的网速不给力，示例学堂app正在拼命加载分享信息……");
                }
            } else {
                ToastUtil.showShortToast("您的网速不给力，示例学堂app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装微信再进行分享");
        }
    }

    @Override
    public void onQzoneSelected() {
        // Qzone sharing is allowed when either the Qzone client or QQ is detected, a looser check
        // than the other platforms use.
        boolean install = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QZONE);
        boolean qqInstalled = QqUtil.isQqInstalled(this);
        if (install || qqInstalled) {
            if (selfTestData != null && mRandomSelfViewPager.getCurrentItem() < selfTestData.getData().getList().size()) {
                RandomSelfTestBean.DataBean.ListBean itemBean = selfTestData.getData().getList().get(mRandomSelfViewPager.getCurrentItem());
                RandomSelfTestBean.DataBean.ListBean.ShareBean shareInfo = itemBean.getShare();
                if (shareInfo != null && shareInfo.getUrl() != null && shareInfo.getTitle() != null && shareInfo.getDesc() != null) {
                    doShare(shareInfo.getUrl(), shareInfo.getTitle(), shareInfo.getDesc(), SHARE_MEDIA.QZONE);
                } else {
                    ToastUtil.showShortToast("您的网速不给力，示例学堂app正在拼命加载分享信息……");
                }
            } else {
                ToastUtil.showShortToast("您的网速不给力，示例学堂app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装QQ空间再进行分享");
        }
    }

    @Override
    public void onQqSelected() {
        //判断是否安装QQ
        if (QqUtil.isQqInstalled(RandomSelfTestActivity.this)) {
            if (selfTestData != null && mRandomSelfViewPager.getCurrentItem() < selfTestData.getData().getList().size()) {
                RandomSelfTestBean.DataBean.ListBean itemBean = selfTestData.getData().getList().get(mRandomSelfViewPager.getCurrentItem());
                RandomSelfTestBean.DataBean.ListBean.ShareBean shareInfo = itemBean.getShare();
                if (shareInfo != null && shareInfo.getUrl() != null && shareInfo.getTitle() != null && shareInfo.getDesc() != null) {
                    doShare(shareInfo.getUrl(), shareInfo.getTitle(), shareInfo.getDesc(), SHARE_MEDIA.QQ);
                } else {
                    ToastUtil.showShortToast("您的网速不给力，示例学堂app正在拼命加载分享信息……");
                }
            } else {
                ToastUtil.showShortToast("您的网速不给力，示例学堂app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装QQ再进行分享");
        }
    }

    private void doShare(String s, String title, String desc, SHARE_MEDIA platform) {
        // Builds a web card from the question's share url, title and description, using the
        // launcher icon as thumbnail, and reports the outcome to shareListener.
        UMImage image = new UMImage(RandomSelfTestActivity.this, R.mipmap.ic_launcher);
        UMWeb web = new UMWeb(s);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(desc);//描述
        new ShareAction(RandomSelfTestActivity.this)
                .setPlatform(platform)//传入平台
                .withMedia(web)//分享内容
                .setCallback(shareListener)
                .share();
    }

    /**
     * Passed to every ShareAction built in doShare.
     */
    private UMShareListener shareListener = new ShareListener(this);
}

/*
 * Runs a timed challenge paper as a ViewPager with one page per question and a final answer-card
 * page, keeps one AnswerComiteBean per question in answerRecords, and posts them to the server on
 * submit. Questions come from an "exercise/doit" request when the intent type is 3, from intent
 * extras for other types, or from the ObjectPrefs cache that saveProgress writes and
 * restoreAnswers reads back in a later onCreate. The countdown, popups and share results are
 * handled by helper runnables, handlers and listeners built with this activity, which read and
 * update its package-visible fields such as limitTimeMillis, timeLimited and answerRecords.
 * Answers chosen inside the question fragments arrive as a "number" broadcast that is forwarded to
 * messageHandler.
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
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.welvirex.constants.PrefKeys;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.adapter.AnswerViewPagerAdapter;
import com.welvirex.travelTest.adapter.FeedbackRecyclerViewAdapter;
import com.welvirex.travelTest.base.DayNightBaseActivity;
import com.welvirex.travelTest.data.bean.AnswerBean;
import com.welvirex.travelTest.data.bean.AnswerComiteBean;
import com.welvirex.travelTest.data.bean.FeedbackDataBean;
import com.welvirex.travelTest.data.bean.RandomSelfTestBean;
import com.welvirex.travelTest.fragment.AnswerCardFragment;
import com.welvirex.travelTest.fragment.MaterialScienceFragment;
import com.welvirex.travelTest.fragment.SingleElectionFragment;
import com.welvirex.travelTest.utils.ObjectPrefs;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.travelTest.weight.LoadingDialog;
import com.welvirex.utils.Dialogs;
import com.welvirex.utils.PreferenceUtils;
import com.welvirex.utils.ShareBottomDialog;
import com.welvirex.utils.UserUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * Implements ShareBottomDialog.ShareActionListener so that the share dialog opened from
 * image_share calls back into the five on...Selected methods, each of which ends in shareWebPage.
 */
public class ChallengeActivity extends DayNightBaseActivity implements ShareBottomDialog.ShareActionListener {

    private static final int REQUEST_TAKE_PHOTO = 103;
    private static final int REQUEST_CROP_PHOTO = 104;
    private static final int REQUEST_PICK_PHOTO = 100;
    /**
     * Request code for FeedbackActivity. onActivityResult treats a result as feedback only when
     * this code arrives together with result code 102, and passes every other result to
     * UMShareAPI.
     */
    private static final int REQUEST_FEEDBACK = 101;

    @BindView(R.id.image_share)
    ImageView imageShare;
    @BindView(R.id.mItemBank_back_img)
    ImageView mItemBankBackImg;//返回按钮
    @BindView(R.id.mRandom_self_ViewPager)
    ViewPager mRandomSelfViewPager;//Viewpager滑动
    @BindView(R.id.mRandom_Answer_card)
    ImageView mRandomAnswerCard;//答题卡
    @BindView(R.id.mRandom_more)
    ImageView mRandomMore;//更多
    @BindView(R.id.mRandom_Draft_paper)
    ImageView mRandomDraftPaper;//草稿纸
    @BindView(R.id.mAnswerCard_text)
    TextView mAnswerCardText;//答题卡文字
    @BindView(R.id.mSubmission_btn)
    Button mSubmissionBtn;//交卷
    @BindView(R.id.mReload_btn)
    TextView mReloadBtn;//刷新
    @BindView(R.id.mNo_net_layout)
    LinearLayout mNoNetLayout;//没有网络的布局
    @BindView(R.id.mTollBar_Layout)
    RelativeLayout mTollBarLayout;//顶部的工具栏
    @BindView(R.id.mRandom_sign)
    ImageView mRandomSign;//标记
    @BindView(R.id.mRandom_Collection)
    ImageView mRandomCollection;//收藏
    @BindView(R.id.mFeedback_icom)
    ImageView mFeedbackIcom;//纠错反馈
    @BindView(R.id.mChallenge_function)
    LinearLayout mChallengeFunction;//功能栏布局

    /**
     * Released in onDestroy so that the bound views are not held after the activity is destroyed.
     */
    private Unbinder unbinder;

    /**
     * Registered for the action "number" in initViews and unregistered in onDestroy. It turns each
     * broadcast into a what=98 message for messageHandler.
     */
    private AnswerReceiver answerReceiver;
    /**
     * Read from PreferenceUtils under KEY_WHITE_DAY, with true as the default. A false value
     * switches on the local night mode in onCreate and selects the night highlighting in
     * setupMorePopup.
     */
    boolean isDayMode;
    /**
     * Stored under "DayNightisClickChall". When true, onCreate tries to rebuild the paper from the
     * cached answers instead of loading it again.
     */
    boolean dayNightClicked;
    /**
     * Read from the key "muchIsFirstChall" plus the user id, defaulting to true. While true, the
     * much_chose_view overlay is shown.
     */
    boolean isFirstChallenge;
    com.google.gson.Gson gson = new com.google.gson.Gson();
    private AnswerViewPagerAdapter pagerAdapter;
    /**
     * The same list instance is handed to AnswerViewPagerAdapter in initViews, so pages appear by
     * adding fragments here and calling notifyDataSetChanged. Question i sits at index i, and the
     * answer card is always appended last.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    boolean firstLoad = true;
    boolean timerRunning = false;
    long exerciseId;                    //试卷的ID
    /**
     * Index-aligned with the questions: record i belongs to question i. saveProgress relies on
     * this when it copies time, fav, mark and result back into the beans, and an empty mask counts
     * as unanswered when the submit button is pressed.
     */
    public List<AnswerComiteBean> answerRecords = new ArrayList<>(); // 答案记录实体类
    /**
     * Remaining time in milliseconds. It is set from the paper limit (seconds × 1000), stored
     * under "time" by saveProgress, passed to DraftPaperActivity, and sent in whole seconds by
     * submitAnswers.
     */
    long limitTimeMillis = 0;        // 倒计时时间
    public List<Integer> selectedIndexes = new ArrayList<>();
    public boolean timeLimited = true;
    long tickInterval = 3000;

    /**
     * Null until a paper is loaded from intent extras, from the cache, or by the network callback.
     * onBackPressed and the share handlers test it to decide whether a paper is present.
     */
    RandomSelfTestBean answerData;                   // 练习HTTPbean
    SharePreferenceUtil preferences;         // 本地缓存
    /**
     * Holds the "goon" extra. The value "goon" marks a resumed paper: it posts goOnRunnable in
     * onCreate, suppresses timeoutRunnable in both load paths, and changes the exit popup text.
     */
    String goonAction;      //从答题记录点击的标志
    private Dialog exitDialog;
    /**
     * In the shown code, countdownRunnable, goOnRunnable and timeoutRunnable are all posted
     * through uiHandler. onDestroy removes every pending callback and message from that handler.
     */
    Runnable countdownRunnable = new TimerTickRunnable(this);
    Handler uiHandler = new ChallengeTimerHandler(this);

    TextView countdownText;
    PopupWindow countdownPopup;

    /**
     * Set to true when showCountdownPopup opens the countdown popup.
     */
    boolean popupShowing = false;
    int countdownSeconds = 0;
    Runnable goOnRunnable = new CountdownRunnable(this);

    int lastPage = 0;
    TextView dayText;
    TextView hourText;
    TextView minuteText;
    TextView secondText;
    int lastType;
    /**
     * Created in onCreate before initViews. It stores the whole RandomSelfTestBean under the key
     * "answer".
     */
    ObjectPrefs dataCache;
    Runnable timeoutRunnable = new ChallengeCountdownTask(this);
    /**
     * In the intent path this is the list from the "data" extra. In the restore path it is the
     * same list object that answerData holds, so changes to its beans also reach the cached bean.
     */
    List<RandomSelfTestBean.DataBean.ListBean> questionList;
    private List<FeedbackDataBean> feedbackList = new ArrayList<>();//纠错反馈描述
    private FeedbackRecyclerViewAdapter feedbackAdapter;
    private ArrayList<String> imagePaths = new ArrayList<>();
    private ArrayList<String> uploadedPaths = new ArrayList<>();
    private EditText feedbackEdit;
    private Button feedbackSubmit;
    PopupWindow resultPopup;//纠错反馈提交后弹出的popup
    /**
     * Cleared of all pending messages in onDestroy, together with uiHandler and messageHandler.
     */
    Handler delayHandler = new DelayHandler(this);

    PopupWindow backPopup;

    private PopupWindow tipPopup;

    ShareBottomDialog shareDialog;

    private File imageFile;
    private LoadingDialog progressDialog;

    /**
     * Sets the text-size theme before super.onCreate, binds views and creates dataCache. It then
     * calls initViews, which must run before the preference reads below because it creates
     * preferences and the pager adapter. The paper is rebuilt from the "answer" cache when the
     * "textSize" or "DayNightisClickChall" flag is set and a cached object exists; otherwise it is
     * loaded through loadExercise. The more-options popup is built last because it reads
     * isDayMode.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        //设置当前主题
        applyTextSize(LwgkApplication.preferences.getInt("textSize", 0));
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColorCompat(this, getResources().getColor(R.color.white33));
        //保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Fills the @BindView fields. initViews and loadExercise use mRandomSelfViewPager and the
        // icons, so binding has to come first.
        unbinder = ButterKnife.bind(this);
        goonAction = getIntent().getStringExtra("goon");  //获得从答题记录点击的继续答题
        if(goonAction!=null && goonAction.equals("goon")){
            // Even a zero delay defers goOnRunnable to a later turn of the main loop, so it runs
            // only after onCreate has finished building the pages.
            uiHandler.postDelayed(goOnRunnable, 0);
        }
        //创建对象，初始化界面
        dataCache = new ObjectPrefs(this);
        initViews();

        dayNightClicked = preferences.getBooleanValue("DayNightisClickChall", false);
        isDayMode = (boolean) PreferenceUtils.get(PrefKeys.KEY_WHITE_DAY, true);
        // nightMode is inherited from DayNightBaseActivity. MODE_NIGHT_YES on the local delegate
        // switches only this activity to night resources.
        if (!isDayMode) {//晚间模式
            nightMode = true;
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {//白天模式
            nightMode = false;
        }
        final RelativeLayout mVote_layout = findViewById(R.id.much_chose_view);
        // The key is suffixed with the user id, so the first-use flag is kept per user.
        // FirstUseHideClickListener receives the overlay so that it can act on it when it is
        // tapped.
        isFirstChallenge = preferences.getBooleanValue("muchIsFirstChall"+ UserUtils.getUserId(),true);

        if (isFirstChallenge) {
            mVote_layout.setVisibility(View.VISIBLE);
        } else {
            mVote_layout.setVisibility(View.GONE);
        }
        mVote_layout.setOnClickListener(new FirstUseHideClickListener(this,mVote_layout));

        // Either stored flag selects the cache path. When nothing is cached under "answer", the
        // method falls back to loadExercise, exactly as when both flags are false.
        if (preferences.getBooleanValue("textSize", false) || dayNightClicked) {
            //修改字体或主题
            if (dataCache.getObject("answer") != null) {
                answerData = (RandomSelfTestBean) dataCache.getObject("answer");
                restoreAnswers();
            } else {
                loadExercise();
            }
        } else {
            loadExercise();
        }
        setupMorePopup();
    }

    /**
     * 显示倒计时的popup
     */
    final void showCountdownPopup() {

        View view = LayoutInflater.from(this).inflate(R.layout.challenge_comite_pop_layout, null);
        countdownText = view.findViewById(R.id.mText);
        countdownPopup = new PopupWindow(view, android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        countdownPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        countdownPopup.setOutsideTouchable(false);
        countdownPopup.setAnimationStyle(R.style.mypopwindow_anim_style);
        countdownPopup.showAtLocation(mRandomSelfViewPager, Gravity.CENTER, 0, 0);
        countdownPopup.setFocusable(true);
        // countdownRunnable first runs one second after the popup appears, not immediately.
        uiHandler.postDelayed(countdownRunnable, 1000);
        popupShowing = true;

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 设置透明度
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        // 设置何时的消失事件监听
        countdownPopup.setOnDismissListener(new ChallengeCountdownDismissAlphaReset(this,params));
    }

    /**
     * Type 3 fetches the paper by the string "id" extra through a POST to exercise/doit, and
     * RandomTestCallback handles the response. With no network, the no-net layout is shown and
     * mReload_btn calls this method again. Every other type, including the default -1, builds the
     * paper synchronously from the "data" and "answer" serializable extras, so "data" must be
     * present.
     */
    private void loadExercise() {
        int type = getIntent().getIntExtra("type", -1);
        if (type == 3) {
            //判断是否联网
            if (isNetworkAvailable()) {
                mNoNetLayout.setVisibility(View.GONE);
                String id = getIntent().getStringExtra("id");
                String url = ApiUrls.baseUrl + "exercise/doit";
                FormBody formBody = new FormBody.Builder().add("id", id + "").build();
                showLoading();
                HttpClient.getInstance().post(url, new RandomTestCallback(this), formBody);
            } else {
                mNoNetLayout.setVisibility(View.VISIBLE);
            }
        } else {
            int part = getIntent().getIntExtra("id", -1);
            RandomSelfTestBean.DataBean data = (RandomSelfTestBean.DataBean) getIntent().getSerializableExtra("data");
            answerData = (RandomSelfTestBean) getIntent().getSerializableExtra("answer");
            // 倒计时时间（毫秒）
            limitTimeMillis = data.getLimitTime() * 1000;
            timeLimited = true;

            //如果不是从答题记录点击的继续答题
            if(goonAction==null || !goonAction.equals("goon")){
                // timeoutRunnable is posted only for a fresh paper. A resumed paper was given
                // goOnRunnable in onCreate instead.
                uiHandler.postDelayed(timeoutRunnable, 0);
            }
            //获取答题卡上的模块的个数
            int number = data.getNumber();
            exerciseId = data.getExerciseId();
            //把测试试卷的ID添加到本地缓存中去
            preferences.putLong("exerciseId",exerciseId);
            //保存题目数量
            PreferenceUtils.put(PrefKeys.KEY_NUMBER, number ,true);
            //获取测试试卷中所有的题目
            questionList = data.getList();
            // Pages are created in question order, so pager index i shows question i. A null or
            // blank material gives the plain single-choice page; any other material gives the
            // material page.
            for (int i = 0; i < questionList.size(); i++) {
                //判断题目中是否有材料
                if (TextUtils.isEmpty(questionList.get(i).getMaterial())) {
                    //如果没有材料则创建正常的单选题界面
                    SingleElectionFragment electionFragment = SingleElectionFragment.newInstance(questionList.get(i),i,i,99);
                    fragments.add(electionFragment);
                } else {
                    //如果有材料则创建带有材料的单选题界面
                    MaterialScienceFragment materialFragment = MaterialScienceFragment.newInstance(questionList.get(i),i,i,99);
                    fragments.add(materialFragment);
                }
            }
            //创建查看答题卡的页面
            AnswerCardFragment answerCardFragment = AnswerCardFragment.newInstance();
            fragments.add(answerCardFragment);
            // The adapter holds this very fragments list, so this call is what makes the newly
            // added pages visible.
            pagerAdapter.notifyDataSetChanged();
            //默认展示第一题
            mRandomSelfViewPager.setCurrentItem(0, false);
            int pos = mRandomSelfViewPager.getCurrentItem();
            // Guards against an empty paper. In that case markState and favState keep their
            // earlier values, which are 0 on a first load.
            if (questionList.size() > 0) {
                //获取到当前的问题
                RandomSelfTestBean.DataBean.ListBean listBean = questionList.get(pos);
                favState = listBean.getFav();
                markState = listBean.getMark();
            }
            // Values other than 0 and 1 leave the icon unchanged.
            if (markState == 0) {
                mRandomSign.setImageResource(R.drawable.sign_icon);
            } else if (markState == 1) {
                mRandomSign.setImageResource(R.drawable.have_sign_icon);
            }
            if (favState == 0) {
                mRandomCollection.setImageResource(R.drawable.random_collection_icon);
            } else if (favState == 1) {
                mRandomCollection.setImageResource(R.drawable.collection_icon);
            }

            // Creates number empty records, one per card slot. For number 20 this gives records 0
            // to 19, each with empty answer strings, so all 20 count as unanswered until the
            // fragments report answers.
            for (int i = 0; i < number; i++) {
                AnswerComiteBean bean = new AnswerComiteBean(i, 0, "", 0, "", "", 0);
                answerRecords.add(bean);
            }
        }
    }

    /**
     * Rebuilds pages and records from answerData. For each question, the stored result re-selects
     * options, a page is added, and a record is built with its submission string. The method then
     * chooses the page to show and the remaining time, and refreshes the sign and collection icons
     * from the current question.
     */
    final void restoreAnswers() {
        RandomSelfTestBean.DataBean data = answerData.getData();
        int number = data.getNumber();
        exerciseId = data.getExerciseId();
        //把当前的试卷id保存到本地缓存中去
        preferences.putLong("exerciseId", exerciseId);
        // The count is written under "number" in SharePreferenceUtil here, whereas loadExercise
        // writes it through PreferenceUtils.
        preferences.putInt("number", number);
        //把当前试卷中所的所有题目遍历出来
        questionList = answerData.getData().getList();
        if (fragments == null) {
            finish();
            return;
        }
        //遍历所有的题 进行回显数据的显示
        for (int i = 0; i < questionList.size(); i++) {
            RandomSelfTestBean.DataBean.ListBean resultBean = questionList.get(i);
            String ans = resultBean.getResult();
            int time = resultBean.getTime();
            resultBean.getItemId();
            int fav = resultBean.getFav();
            // An empty result means unanswered: no option flags change and the record gets an
            // empty answer. getResult() is dereferenced here, so the cached result must be
            // non-null.
            if (!ans.isEmpty()) {
                //把已作答的选项标记为已选择
                if (ans.length() > 1) {
                    String[] split = ans.split("@");
                    for (int j = 0; j < split.length; j++) {
                        String s = split[j];
                        for (int k = 0; k < questionList.get(i).getOptions().size(); k++) {
                            //获得当前题目所有的选项
                            RandomSelfTestBean.DataBean.ListBean.OptionsBean options = questionList.get(i).getOptions().get(k);
                            // Integer.valueOf throws NumberFormatException for any part that is
                            // not a decimal integer.
                            if (Integer.valueOf(s) == options.getSort()) {
                                options.setFlag(true);
                            }
                        }
                    }
                } else {
                    for (int j = 0; j < questionList.get(i).getOptions().size(); j++) {
                        RandomSelfTestBean.DataBean.ListBean.OptionsBean options = questionList.get(i).getOptions().get(j);
                        if (Integer.valueOf(ans) == options.getSort()) {
                            options.setFlag(true);
                        } else {
                            options.setFlag(false);
                        }
                    }
                }
            }
            //把保存在本地缓存的数据填充
            if (resultBean.getMaterial().isEmpty()) {
                SingleElectionFragment electionFragment = SingleElectionFragment.newInstance(questionList.get(i),i,i,99);
                fragments.add(electionFragment);
            } else {
                MaterialScienceFragment materialFragment = MaterialScienceFragment.newInstance(questionList.get(i),i,i,99);
                fragments.add(materialFragment);
            }
            // The submission string is the item id, the result and the time joined by "-". Item id
            // 5, result "1@3" and time 42 give "5-1@3-42". An empty result gives "", which
            // submitAnswers skips.
            String answer = ans.equals("") ? "" : resultBean.getItemId() + "-" + ans + "-" + time;
            // The raw result is stored as the mask. The submit button counts empty masks, and
            // saveProgress writes the mask back as the result.
            AnswerComiteBean answered = new AnswerComiteBean(i,i,resultBean.getItemId(),resultBean.getMark(),answer,
                    ans,resultBean.getFav(),0);
            answerRecords.add(answered);
        }
        AnswerCardFragment answerCardFragment = AnswerCardFragment.newInstance();
        fragments.add(answerCardFragment);
        pagerAdapter.notifyDataSetChanged();
        //跳转到第一道未作答的题
        for (int i = 0; i < questionList.size(); i++) {
            if (questionList.get(i).getTime() == -1) {
                mRandomSelfViewPager.setCurrentItem(i, false);
                break;
            }
        }
        // When the "textSize" flag is set, the page saved under "Random" and the time saved under
        // "time" override both the jump above and the paper limit. The flag is then cleared so
        // that a later launch does not reuse them.
        if (preferences.getBooleanValue("textSize", false)) {
            int viewPagerPosition = preferences.getIntValue("Random", 0);
            mRandomSelfViewPager.setCurrentItem(viewPagerPosition, false);
            preferences.putBoolean("textSize", false);
            limitTimeMillis = preferences.getLongValue("time", 0L);
            if(goonAction==null || !goonAction.equals("goon")){
                uiHandler.postDelayed(timeoutRunnable, 0);
            }
        } else {
            // Otherwise the clock restarts from the paper's full limit: for example, 600 s gives
            // 600,000 ms.
            limitTimeMillis = data.getLimitTime() * 1000;
            timeLimited = true;
            if(goonAction==null || !goonAction.equals("goon")){
                uiHandler.postDelayed(timeoutRunnable, 0);
            }
        }
        // The answer-card page has no question, so the icons are read only when the position lies
        // inside the list.
        int pos = mRandomSelfViewPager.getCurrentItem();
        if (pos < questionList.size()) {
            RandomSelfTestBean.DataBean.ListBean listBean = questionList.get(pos);
            favState = listBean.getFav();
            markState = listBean.getMark();
        }
        if (markState == 0) {
            mRandomSign.setImageResource(R.drawable.sign_icon);
        } else if (markState == 1) {
            mRandomSign.setImageResource(R.drawable.have_sign_icon);
        }
        if (favState == 0) {
            mRandomCollection.setImageResource(R.drawable.random_collection_icon);
        } else if (favState == 1) {
            mRandomCollection.setImageResource(R.drawable.collection_icon);
        }
    }

    /**
     * Creates preferences and the pager adapter, registers answerReceiver, and attaches the page
     * listener. onCreate calls it before reading any preference and before loading a paper,
     * because both need these objects.
     */
    private void initViews() {
        dayText = findViewById(R.id.tv_day);
        hourText = findViewById(R.id.tv_hour);
        minuteText = findViewById(R.id.tv_minute);
        secondText = findViewById(R.id.tv_second);
        preferences = new SharePreferenceUtil(this);
        // The adapter keeps this fragments list, which loadExercise and restoreAnswers fill
        // afterwards.
        pagerAdapter = new AnswerViewPagerAdapter(this,getSupportFragmentManager(),fragments);
        mRandomSelfViewPager.setAdapter(pagerAdapter);
        answerReceiver = new AnswerReceiver();
        //设置接收广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("number");
        // Paired with unregisterReceiver in onDestroy. The filter admits only the "number" action.
        registerReceiver(answerReceiver,filter);
        setPageListener();
    }

    private void setPageListener() {
        // ChallengePageChangeListener holds this activity and handles every page change of the
        // pager.
        mRandomSelfViewPager.addOnPageChangeListener(new ChallengePageChangeListener(this));
    }

    PopupWindow morePopup;
    /**
     * Builds the more-options popup with day/night choices and small, middle and large text
     * choices. The current mode and the stored "textSize" index decide which items are
     * highlighted, and the click listeners receive this activity so they can apply a choice. The
     * height is fixed at 150 pixels, a value onViewClicked subtracts to place the popup above the
     * function bar.
     */
    private void setupMorePopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.more_layout_pop, null);
        morePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, 150);
        LinearLayout mDayTime = view.findViewById(R.id.mDay_time_layout);//白天的线型布局
        LinearLayout mAtNight = view.findViewById(R.id.mAt_night_layout);//晚间的线型布局
        TextView mSmall_text = view.findViewById(R.id.mSmall_text);//小
        TextView mSecondary_text = view.findViewById(R.id.mSecondary_text);//中
        TextView mLarge_text = view.findViewById(R.id.mLarge_Text);//大
        ImageView iv_day = view.findViewById(R.id.day_ima);//白天，图标
        TextView tv_day = view.findViewById(R.id.day_text);//白天，提示文字
        ImageView iv_night = view.findViewById(R.id.night_ima);//晚间，图标
        TextView tv_night = view.findViewById(R.id.night_text);//晚间，提示文字
        // Only the selected pair is marked as selected. tv_day is recolored in both modes, while
        // tv_night keeps its layout color here.
        if (isDayMode) {//白天模式
            iv_day.setSelected(true);
            tv_day.setSelected(true);
            tv_day.setTextColor(getResources().getColor(R.color.select_day_time_color));
            iv_night.setSelected(false);
            tv_night.setSelected(false);
        } else {//晚间模式
            iv_day.setSelected(false);
            tv_day.setSelected(false);
            tv_day.setTextColor(getResources().getColor(R.color.app_three));
            iv_night.setSelected(true);
            tv_night.setSelected(true);
        }
        //白天模式和晚间模式的点击事件
        mDayTime.setOnClickListener(new ChallengeDayModeClickListener(this,iv_day,tv_day,iv_night,tv_night));
        mAtNight.setOnClickListener(new ChallengeNightModeClickListener(this,iv_day,tv_day,iv_night,tv_night));


        //如果是晚上模式
        if (!isDayMode) {
            if (LwgkApplication.preferences.getInt("textSize", 0) == 3) {
                mSmall_text.setTextColor(getResources().getColor(R.color.app_three));
                mSecondary_text.setTextColor(getResources().getColor(R.color.app_three));
                mLarge_text.setTextColor(getResources().getColor(R.color.white));
            } else if (LwgkApplication.preferences.getInt("textSize", 0) == 2) {
                mSmall_text.setTextColor(getResources().getColor(R.color.white));
                mSecondary_text.setTextColor(getResources().getColor(R.color.app_three));
                mLarge_text.setTextColor(getResources().getColor(R.color.app_three));
            } else {
                mSmall_text.setTextColor(getResources().getColor(R.color.app_three));
                mSecondary_text.setTextColor(getResources().getColor(R.color.white));
                mLarge_text.setTextColor(getResources().getColor(R.color.app_three));
            }
        } else {//白天模式
            if (LwgkApplication.preferences.getInt("textSize", 0) == 3) {
                mSmall_text.setTextColor(getResources().getColor(R.color.app_three));
                mSecondary_text.setTextColor(getResources().getColor(R.color.app_three));
                mLarge_text.setTextColor(getResources().getColor(R.color.app_one));
            } else if (LwgkApplication.preferences.getInt("textSize", 0) == 2) {
                mSmall_text.setTextColor(getResources().getColor(R.color.app_one));
                mSecondary_text.setTextColor(getResources().getColor(R.color.app_three));
                mLarge_text.setTextColor(getResources().getColor(R.color.app_three));
            } else {
                mSmall_text.setTextColor(getResources().getColor(R.color.app_three));
                mSecondary_text.setTextColor(getResources().getColor(R.color.app_one));
                mLarge_text.setTextColor(getResources().getColor(R.color.app_three));
            }
        }
        mSmall_text.setOnClickListener(new ChallengeTextSizeSmallListener(this));
        mSecondary_text.setOnClickListener(new ChallengeTextSizeMediumListener(this));
        mLarge_text.setOnClickListener(new ChallengeTextSizeLargeListener(this));
    }

    /**
     * Saves what a later onCreate needs: the current page under "Random", the remaining time under
     * "time", and the answers copied into answerData, which is cached under "answer" for
     * restoreAnswers. "textSize" is written as false in SharePreferenceUtil, and the text-size
     * index in LwgkApplication preferences is rewritten with commit.
     */
    final void saveProgress() {
        int pos = mRandomSelfViewPager.getCurrentItem();
        preferences.putInt("Random", pos);
        preferences.putBoolean("textSize", false);
        preferences.putLong("time", limitTimeMillis);
        morePopup.dismiss();
        LwgkApplication.editor.putInt("textSize", LwgkApplication.preferences.getInt("textSize", 0));
        // commit writes synchronously, so the value is stored before this method goes on.
        LwgkApplication.editor.commit();

        // Records and beans are matched by index, so answerData must be non-null and its list must
        // hold at least as many entries as answerRecords.
        List<RandomSelfTestBean.DataBean.ListBean> list = answerData.getData().getList();
        for (int i = 0; i < answerRecords.size(); i++) {//遍历答题记录
            AnswerComiteBean comiteBean = answerRecords.get(i);
            RandomSelfTestBean.DataBean.ListBean dataBean = list.get(i);
            dataBean.setTime(comiteBean.getTime());
            dataBean.setFav(comiteBean.getFav());
            dataBean.setMark(comiteBean.getMark());
            // The mask is the raw result, such as "1@3", which restoreAnswers turns back into
            // option flags.
            dataBean.setResult(comiteBean.getMask());
        }

        // 将答案存至本地
        dataCache.putObject(answerData, "answer");
    }

    /**
     * Joins the non-empty record answers with commas and posts them to exercise/paper/submit,
     * together with the paper id and the remaining seconds; ChallengeSubmitCallback handles the
     * reply. With no network, isNetworkAvailable shows its own toast and this branch adds
     * R.string.net_error.
     */
    final void submitAnswers() {
        if (isNetworkAvailable()) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < answerRecords.size(); i++) {
                String result = answerRecords.get(i).getAnswer();
                // Any "--" inside an answer string is collapsed to a single "-" before it is
                // appended.
                if (result.contains("--")){
                    result = result.replace("--","-");
                }
                if (!result.equals("")) {
                    sb.append(result);
                    sb.append(",");
                }
            }
            // Removes the trailing comma: "5-2-15," followed by "6-1@3-20," becomes
            // "5-2-15,6-1@3-20". With no answered questions the buffer stays empty and an empty
            // answer is sent.
            if (sb.length() > 1) {
                sb.deleteCharAt(sb.length() - 1);
            }

            String url = ApiUrls.baseUrl + "exercise/paper/submit";
            // The time is sent as integer seconds: 95,500 ms remaining is sent as "95".
            FormBody formBody = new FormBody.Builder()
                    .add("exerciseId", exerciseId + "")
                    .add("answer", sb.toString())
                    // 剩余时间的计算方式
                    .add("time", limitTimeMillis / 1000 + "")
                    .build();
            HttpClient.getInstance().post(url, new ChallengeSubmitCallback(this), formBody);
        } else {
            Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
        }
    }

    int markState;
    int favState;

    @OnClick({R.id.image_share,R.id.mItemBank_back_img, R.id.mRandom_Answer_card, R.id.mRandom_more, R.id.mRandom_Draft_paper, R.id.mSubmission_btn,R.id.mRandom_sign,R.id.mRandom_Collection,R.id.mReload_btn,R.id.mFeedback_icom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_share://分享按钮
                // A new dialog is created on each click. This activity is its listener, so a
                // chosen platform lands in one of the on...Selected methods.
                shareDialog  = new ShareBottomDialog(this);
                shareDialog.show();
                shareDialog.setOnShareListener(this);
                break;
            case R.id.mItemBank_back_img://退出本次练习
                onBackPressed();
                break;
            case R.id.mRandom_Answer_card:// 答题卡的弹出
                // Saves the current page under "select_challenge_item" so that onBackPressed on
                // the card can return to it.
                preferences.putInt("select_challenge_item",mRandomSelfViewPager.getCurrentItem());
                mRandomSelfViewPager.setCurrentItem(mRandomSelfViewPager.getAdapter().getCount()-1,false);
                // The "answer" broadcast carries every record wrapped in an AnswerBean.
                Intent answerIntent = new Intent("answer");
                AnswerBean answerBean = new AnswerBean(answerRecords);
                answerIntent.putExtra("answer", answerBean);
                sendBroadcast(answerIntent);
                break;
            case R.id.mRandom_more:// 更多功能的弹出
                if (morePopup.isShowing()) {
                    morePopup.dismiss();
                } else {
                    int[] location = new int[2];
                    mChallengeFunction.getLocationOnScreen(location);
                    // Places the popup directly above the function bar: with the bar at y 1700 and
                    // the fixed height 150, the popup's top is at 1550.
                    morePopup.showAtLocation(mChallengeFunction, Gravity.NO_GRAVITY, location[0], location[1] - morePopup.getHeight());
                    morePopup.setFocusable(true);
                }
                break;
            case R.id.mRandom_Draft_paper:// 草稿纸的弹出
                Intent intent = new Intent(this, DraftPaperActivity.class);
                // The draft page receives the current remaining time in milliseconds.
                intent.putExtra("time", limitTimeMillis);
                intent.putExtra("countDown","123");
                startActivity(intent);
                overridePendingTransition(R.anim.activity_come_in, 0);
                break;
            case R.id.mRandom_sign:// 标记试题的标志
                int markPosition = mRandomSelfViewPager.getCurrentItem();
                // Pager indexes at or past the list size belong to the answer card, which has no
                // question to mark.
                if (markPosition >= questionList.size()) {
                    break;
                }
                RandomSelfTestBean.DataBean.ListBean listBean = questionList.get(markPosition);
                // Only mark 0 sends exercise/mark; any other value sends exercise/unmark. Both
                // callbacks receive listBean.
                if (listBean.getMark() == 0) {// 如果是没有标记，标记当前的试题
                    String id = listBean.getItemId();
                    String url = ApiUrls.baseUrl + "exercise/mark";
                    FormBody formBody = new FormBody.Builder()
                            .add("id", id + "")
                            .build();
                    HttpClient.getInstance().post(url, new ChallengeMarkCallback(this, listBean), formBody);
                } else {// 如果已经标记了，再点击，取消标记
                    String id = listBean.getItemId();
                    String url = ApiUrls.baseUrl + "exercise/unmark";
                    FormBody formBody = new FormBody.Builder()
                            .add("id", id + "")
                            .build();
                    HttpClient.getInstance().post(url, new ChallengeCancelMarkCallback(this, listBean), formBody);
                }
                break;
            case R.id.mRandom_Collection:// 收藏本次问题的标志
                int pos = mRandomSelfViewPager.getCurrentItem();
                // questionList is null until a paper is loaded, for example while the type 3
                // request is still pending, so this case shows a toast instead.
                if(questionList != null && questionList.size() > pos){
                    RandomSelfTestBean.DataBean.ListBean bean = questionList.get(pos);
                if (bean == null) {
                    ToastUtil.showShortToast("数据加载中请稍等...");
                    return;
                }
                // Fav 0 posts fav/fav and fav 1 posts fav/unFav, both with getQId(). Any other
                // value sends nothing.
                if (bean.getFav() == 0) {// 没有收藏的操作
                    int qid = bean.getQId();
                    String url = ApiUrls.baseUrl + "fav/fav";
                    FormBody formBody = new FormBody.Builder()
                            .add("id", qid + "")
                            .build();
                    HttpClient.getInstance().post(url, new ChallengeCollectCallback(this, bean), formBody);
                } else if (bean.getFav() == 1) {// 已经收藏的操作
                    int qid = bean.getQId();
                    String url = ApiUrls.baseUrl + "fav/unFav";
                    FormBody formBody = new FormBody.Builder()
                            .add("id", qid + "")
                            .build();
                    HttpClient.getInstance().post(url, new ChallengeCancelCollectCallback(this, bean), formBody);
                }
                }else{
                    ToastUtil.showShortToast("数据加载中请稍等...");
                    return;
                }

                break;
            case R.id.mSubmission_btn:// 点击交卷的按钮
                // Counts records with an empty mask. Any count above zero asks for confirmation
                // with the number in the text; for example, three unanswered questions produce a
                // prompt naming 3.
                int count = 0;
                for (int i = 0; i < answerRecords.size(); i++) {
                    if (answerRecords.get(i).getMask().equals("")) {
                        count++;
                    }
                }
                if (count > 0) {
                    View inflate = LayoutInflater.from(this).inflate(R.layout.comite_popup_layout, null);
                    PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.showAtLocation(mChallengeFunction,Gravity.CENTER,0,0);
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    // 设置透明度
                    params.alpha = 0.5f;
                    getWindow().setAttributes(params);
                    // 设置何时的消失事件监听
                    popupWindow.setOnDismissListener(new ChallengeSubmitDismissAlphaReset(this,params));
                    TextView textView= inflate.findViewById(R.id.mContent_Text);//提示的文本信息
                    TextView mCancel_Text= inflate.findViewById(R.id.mCancel_Text);//取消
                    TextView mDetermine_Text= inflate.findViewById(R.id.mDetermine_Text);//确定
                    textView.setText("您还有"+count+"道题没有作答确定交卷吗？");
                    mCancel_Text.setOnClickListener(new PopupDismissClickListener(this,popupWindow));
                    // SubmitPopupClickListener handles the confirmation. With zero unanswered
                    // questions, the else branch submits directly.
                    mDetermine_Text.setOnClickListener(new SubmitPopupClickListener(this,popupWindow));
                } else {
                    timeLimited = true;
                    submitAnswers();
                }
                break;
            case R.id.mReload_btn:
                loadExercise();
                break;
            case R.id.mFeedback_icom://纠错反馈
                if(mFeedbackIcom.isClickable() && mRandomSelfViewPager.getCurrentItem() < questionList.size()){
                    // Disabling the icon stops a second FeedbackActivity from launching.
                    // onActivityResult re-enables it when REQUEST_FEEDBACK returns with result
                    // code 102.
                    mFeedbackIcom.setClickable(false);
                    int feedbackPos = mRandomSelfViewPager.getCurrentItem();
                    int qId = questionList.get(feedbackPos).getqId();
                    Intent feedbackIntent = new Intent(this, FeedbackActivity.class);
                    feedbackIntent.putExtra("qid",qId);
                    startActivityForResult(feedbackIntent,REQUEST_FEEDBACK);
                }
                break;
        }
    }

    /**
     * Handles the FeedbackActivity result. A "code" extra of 200 shows comite_success_pop_layout
     * and any other code shows comite_file_pop_layout, each over a window dimmed to 0.5 and
     * followed by a background thread started from SendMessageAfterDelayOne or
     * SendMessageAfterDelayTwo. A null data intent only re-enables the icon.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == REQUEST_FEEDBACK&& resultCode == 102){
            mFeedbackIcom.setClickable(true);
            if(data != null){
                int code = data.getIntExtra("code", -1);
                if(code == 200){
                    View popupView = LayoutInflater.from(this).inflate(R.layout.comite_success_pop_layout, null);
                    //创建popupWindow
                    resultPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,true);
                    //改变透明度
                    WindowManager.LayoutParams attributes = getWindow().getAttributes();
                    attributes.alpha = 0.5f;
                    getWindow().setAttributes(attributes);
                    //设置回调事件
                    resultPopup.setOnDismissListener(new ChallengeFeedbackSuccessDismissAlphaReset(this,attributes));
                    resultPopup.showAtLocation(mRandomSelfViewPager, Gravity.CENTER,0,0);
                    new Thread(new SendMessageAfterDelayOne(this)).start();
                }else{
                    View popupView = LayoutInflater.from(this).inflate(R.layout.comite_file_pop_layout, null);
                    //创建popupWindow
                    resultPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,true);
                    //改变透明度
                    WindowManager.LayoutParams attributes = getWindow().getAttributes();
                    attributes.alpha = 0.5f;
                    getWindow().setAttributes(attributes);
                    //设置回调事件
                    resultPopup.setOnDismissListener(new ChallengeFeedbackFailDismissAlphaReset(this,attributes));
                    resultPopup.showAtLocation(mRandomSelfViewPager, Gravity.CENTER,0,0);
                    for(int k = 0; k < imagePaths.size(); k++){
                        preferences.putString("img"+k,imagePaths.get(k).toString());
                    }
                    new Thread(new SendMessageAfterDelayTwo(this)).start();
                }
            }
        }else{
            // Every other result is passed to UMShareAPI, so that results returned from the
            // platform apps reach the share SDK and shareCallback.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Dismisses the loading dialog before super.onDestroy so that its window is not left attached.
     * It then unregisters answerReceiver and removes every pending callback and message from the
     * three handlers, so no runnable runs against the destroyed activity. Finally it clears the
     * page list and unbinds the views.
     */
    @Override
    protected void onDestroy() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
        // Matches the registerReceiver call in initViews.
        unregisterReceiver(answerReceiver);
        if (uiHandler != null) {
            uiHandler.removeCallbacks(timeoutRunnable);
            uiHandler.removeCallbacksAndMessages(null);
        }
        if (fragments != null) {
            fragments.clear();
        }
        if (pagerAdapter != null){
            pagerAdapter = null;
        }
        if (mRandomSelfViewPager != null){
            mRandomSelfViewPager = null;
        }
        if (unbinder != null){
            unbinder.unbind();
        }
        if(delayHandler != null){
            delayHandler.removeCallbacksAndMessages(null);
        }
        if(messageHandler!=null){
            messageHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 初始化字体大小
     */
    public void applyTextSize(int index) {
        if (index == 0) {
            setTheme(R.style.Default_TextSize_Small);
        } else if (1 == index) {
            setTheme(R.style.Default_TextSize_Small);
        } else if (2 == index) {
            setTheme(R.style.Default_TextSize_Middle);
        } else {
            setTheme(R.style.Default_TextSize_Big);
        }
    }


    /**
     * With no paper loaded, a two-button dialog handled by ChallengeEventListener is shown. On a
     * question page, an exit popup is shown: a resumed paper gets the save-in-history wording, and
     * a fresh paper gets the warning built from the "actPrice" extra, which is -1 when absent. On
     * the answer-card page, back returns to the page saved under "select_challenge_item",
     * defaulting to 0.
     */
    @Override
    public void onBackPressed() {
        if (answerData != null) {
            //判断当前是否是最后面一条答题卡界面的时候进行点击
            int currentItem = mRandomSelfViewPager.getCurrentItem();
            // The last adapter index is the answer-card page.
            int count = mRandomSelfViewPager.getAdapter().getCount() - 1;
            if (currentItem != count){
                int actPrice = getIntent().getIntExtra("actPrice", -1);
                View backView = LayoutInflater.from(this).inflate(R.layout.answer_back_pop_layout, null);
                TextView answerBackText = backView.findViewById(R.id.mText);//提示文字
                TextView mContinue_answer = backView.findViewById(R.id.mContinue_answer);//继续答题
                TextView mResolve_back = backView.findViewById(R.id.mResolve_back);//退出答题
                if(goonAction!=null && goonAction.equals("goon")){
                    answerBackText.setText("退出后未完成的练习会保存在刷题记录中");
                    mResolve_back.setText("确定");
                    mContinue_answer.setText("取消");
                }else{
                    answerBackText.setText("中途退出消耗" + actPrice + "能量钻不予退还答对的题目无法获赠能量钻，在打榜挑战赛活动时间内可在刷题历史中练习本题");
                    mResolve_back.setText("去意已决");
                    mContinue_answer.setText("继续答题");
                }
                // Shown centered over a window dimmed to 0.5, like the other popups.
                // ClosePopupClickListener continues the paper and ExitChallengeClickListener
                // leaves it.
                backPopup = new PopupWindow(backView, android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                backPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
                backPopup.setOutsideTouchable(true);
                backPopup.setAnimationStyle(R.style.mypopwindow_anim_style);
                backPopup.showAtLocation(mRandomSelfViewPager, Gravity.CENTER, 0, 0);
                backPopup.setFocusable(true);
                WindowManager.LayoutParams params = getWindow().getAttributes();
                // 设置透明度
                params.alpha = 0.5f;
                getWindow().setAttributes(params);
                // 设置何时的消失事件监听
                backPopup.setOnDismissListener(new ChallengeBackDismissAlphaReset(this,params));
                mContinue_answer.setOnClickListener(new ClosePopupClickListener(this));
                mResolve_back.setOnClickListener(new ExitChallengeClickListener(this));
            }else{
                //在答题卡界面时返回之前所在的题目
                int viewPagerPosition = preferences.getIntValue("select_challenge_item", 0);
                mRandomSelfViewPager.setCurrentItem(viewPagerPosition,false);
            }
        } else {
            exitDialog = Dialogs.showTwoButtonDialog(this, "退出后未完成的练习会保存在刷题记录中", "取消", "确定", new ChallengeEventListener(this));
            exitDialog.show();
        }
    }


    /**
     * 显示加载Dialog
     */
    public void showLoading() {
        // A single LoadingDialog is created on first use and reused afterwards; touching outside
        // it cannot dismiss it.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this,R.style.CustomDialog);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    /**
     * 隐藏Dialog
     */
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /*
* 判断网络是否可用
* */
    public boolean isNetworkAvailable() {
        // Returns true when the active network is connected or connecting. A missing
        // ConnectivityManager or no active network returns false and shows a toast, so callers do
        // not need their own toast.
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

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

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false while the countdown popup is showing drops every touch before it reaches
        // any view of the activity.
        if (countdownPopup != null && countdownPopup.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * All five share handlers follow one pattern. The platform app must be installed, a paper must
     * be loaded with the current page inside its question list, and the question's ShareBean must
     * have a URL, title and description. Any failed check shows a toast instead of sharing.
     */
    @Override
    public void onWeixinSelected() {
        if (UMShareAPI.get(ChallengeActivity.this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            if (answerData != null && mRandomSelfViewPager.getCurrentItem() < answerData.getData().getList().size()) {
                int currentItem = mRandomSelfViewPager.getCurrentItem();
                RandomSelfTestBean.DataBean.ListBean listBean = answerData.getData().getList().get(currentItem);
                RandomSelfTestBean.DataBean.ListBean.ShareBean share = listBean.getShare();
                if (share != null && share.getUrl() != null && share.getTitle() != null && share.getDesc() != null) {
                    shareWebPage(share.getUrl(), share.getTitle(), share.getDesc(), SHARE_MEDIA.WEIXIN);
                } else {
                    ToastUtil.showShortToast("您的网速不给力，示例课堂app正在拼命加载分享信息……");
                }
            } else {
                ToastUtil.showShortToast("您的网速不给力，示例课堂app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装微信再进行分享");
        }
    }

    @Override
    public void onWeiboSelected() {
        if (UMShareAPI.get(ChallengeActivity.this).isInstall(this, SHARE_MEDIA.SINA)) {
            if (answerData != null && mRandomSelfViewPager.getCurrentItem() < answerData.getData().getList().size()) {
                int currentItem = mRandomSelfViewPager.getCurrentItem();
                RandomSelfTestBean.DataBean.ListBean listBean = answerData.getData().getList().get(currentItem);
                RandomSelfTestBean.DataBean.ListBean.ShareBean share = listBean.getShare();
                if (share != null && share.getUrl() != null && share.getTitle() != null && share.getDesc() != null) {
                    shareWebPage(share.getUrl(), share.getTitle(), share.getDesc(), SHARE_MEDIA.SINA);
                } else {
                    ToastUtil.showShortToast("您的网速不给力，示例课堂app正在拼命加载分享信息……");
                }
            } else {
                ToastUtil.showShortToast("您的网速不给力，示例课堂app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装微博再进行分享");
        }
    }

    @Override
    public void onMomentsSelected() {
        if (UMShareAPI.get(ChallengeActivity.this).isInstall(this, SHARE_MEDIA.WEIXIN_CIRCLE)) {
            if (answerData != null && mRandomSelfViewPager.getCurrentItem() < answerData.getData().getList().size()) {
                int currentItem = mRandomSelfViewPager.getCurrentItem();
                RandomSelfTestBean.DataBean.ListBean listBean = answerData.getData().getList().get(currentItem);
                RandomSelfTestBean.DataBean.ListBean.ShareBean share = listBean.getShare();
                if (share != null && share.getUrl() != null && share.getTitle() != null && share.getDesc() != null) {
                    shareWebPage(share.getUrl(), share.getTitle(), share.getDesc(), SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    ToastUtil.showShortToast("您的网速不给力，示例课堂app正在拼命加载分享信息……");
                }
            } else {
                ToastUtil.showShortToast("您的网速不给力，示例课堂app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装微信再进行分享");
        }
    }

    /**
     * The installed-app check is for QQ, while the share itself targets SHARE_MEDIA.QZONE.
     */
    @Override
    public void onQzoneSelected() {
        if (UMShareAPI.get(ChallengeActivity.this).isInstall(this, SHARE_MEDIA.QQ)) {
            if (answerData != null && mRandomSelfViewPager.getCurrentItem() < answerData.getData().getList().size()) {
                int currentItem = mRandomSelfViewPager.getCurrentItem();
                RandomSelfTestBean.DataBean.ListBean listBean = answerData.getData().getList().get(currentItem);
                RandomSelfTestBean.DataBean.ListBean.ShareBean share = listBean.getShare();
                if (share != null && share.getUrl() != null && share.getTitle() != null && share.getDesc() != null) {
                    shareWebPage(share.getUrl(), share.getTitle(), share.getDesc(), SHARE_MEDIA.QZONE);
                } else {
                    ToastUtil.showShortToast("您的网速不给力，示例课堂app正在拼命加载分享信息……");
                }
            } else {
                ToastUtil.showShortToast("您的网速不给力，示例课堂app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装QQ再进行分享");
        }
    }

    @Override
    public void onQqSelected() {
        if (UMShareAPI.get(ChallengeActivity.this).isInstall(this, SHARE_MEDIA.QQ)) {
            if (answerData != null && mRandomSelfViewPager.getCurrentItem() < answerData.getData().getList().size()) {
                int currentItem = mRandomSelfViewPager.getCurrentItem();
                RandomSelfTestBean.DataBean.ListBean listBean = answerData.getData().getList().get(currentItem);
                RandomSelfTestBean.DataBean.ListBean.ShareBean share = listBean.getShare();
                if (share != null && share.getUrl() != null && share.getTitle() != null && share.getDesc() != null) {
                    shareWebPage(share.getUrl(), share.getTitle(), share.getDesc(), SHARE_MEDIA.QQ);
                } else {
                    ToastUtil.showShortToast("您的网速不给力，示例课堂app正在拼命加载分享信息……");
                }
            } else {
                ToastUtil.showShortToast("您的网速不给力，示例课堂app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装QQ再进行分享");
        }
    }

    /**
     * Shares a web link card with the launcher icon as its thumbnail. The outcome is reported to
     * shareCallback.
     */
    private void shareWebPage(String url, String title, String desc, SHARE_MEDIA mShareMedia) {
        UMImage image = new UMImage(this, R.mipmap.ic_launcher);
        //分享链接
        UMWeb umWeb = new UMWeb(url);
        //分享标题
        umWeb.setTitle(title);
        //分享配图
        umWeb.setThumb(image);
        //分享描述文案
        umWeb.setDescription(desc);
        new ShareAction(ChallengeActivity.this).setPlatform(mShareMedia).withMedia(umWeb).setCallback(shareCallback).share();
    }

    /**
     * ShareResultListener holds this activity and receives the result of every share started by
     * shareWebPage.
     */
    private UMShareListener shareCallback = new ShareResultListener(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_challenge;
    }

    /**
     * Copies the answer extras from a "number" broadcast into a Bundle and sends it to
     * messageHandler as message what 98. Missing int extras become -1.
     */
    private class AnswerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = new Bundle();
            bundle.putInt("number", intent.getIntExtra("number", -1));
            bundle.putInt("itemId", intent.getIntExtra("itemId", -1));
            bundle.putInt("topic", intent.getIntExtra("topic", -1));
            bundle.putSerializable("answer", intent.getSerializableExtra("answer"));
            bundle.putIntegerArrayList("answerContent", intent.getIntegerArrayListExtra("answerContent"));
            Message message = new Message();
            message.obj = bundle;
            message.what= 98;
            messageHandler.sendMessage(message);
        }
    }
    /**
     * Field initializers run before onCreate, so messageHandler already exists when initViews
     * registers the receiver that sends to it.
     */
    private Handler messageHandler = new ChallengeAnswerHandler(this);
}

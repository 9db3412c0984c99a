/*
 * Runs a timed question paper. It loads the questions from one of several exercise endpoints
 * picked by the "type" extra, or from a copy kept in ObjectPrefs. It then builds one ViewPager
 * page per question, adds a final answer-card page, and keeps one AnswerComiteBean per question in
 * answerComites, in the same order as questionList. Answers arrive as broadcasts, which
 * AnswerReceiver hands to answerHandler on the main thread. The collect, mark, feedback and share
 * actions all work on the question of the current page. Time is kept in remainingTime by
 * timerRunnable on timerHandler, while a separate CountDownTimer is cancelled on each touch down
 * and restarted on each touch up. saveProgress stores the page, the time and the answers that the
 * restore branch of onCreate reads back, and the submit button posts every answer record in one
 * request.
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
import com.google.gson.Gson;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

/**
 * 随机自测页面
 */
public class IdiomActivity extends DayNightBaseActivity implements ViewPager.OnPageChangeListener, ShareBottomDialog.ShareActionListener {

    @BindView(R.id.mItemBank_back_img)
    ImageView mItemBankBackImg;
    @BindView(R.id.mFeedback_icom)
    ImageView mFeedbackIcon;
    @BindView(R.id.mTollBar_Layout)
    RelativeLayout mTollBarLayout;
    @BindView(R.id.mRandom_self_ViewPager)
    ViewPager mRandomSelfViewPager;
    @BindView(R.id.mRandom_sign)
    ImageView mRandomSign;
    @BindView(R.id.mRandom_Collection)
    ImageView mRandomCollection;
    @BindView(R.id.mRandom_more)
    ImageView mRandomMore;
    @BindView(R.id.mRandom_Draft_paper)
    ImageView mRandomDraftPaper;
    @BindView(R.id.mRandom_Answer_card)
    ImageView mRandomAnswerCard;
    @BindView(R.id.mRandom_function)
    LinearLayout mRandomFunction;
    @BindView(R.id.mAnswerCard_text)
    TextView mAnswerCardText;
    @BindView(R.id.mSubmission_btn)
    Button mSubmissionBtn;
    @BindView(R.id.mReload_btn)
    TextView mReloadBtn;
    @BindView(R.id.mNo_net_layout)
    LinearLayout mNoNetLayout;
    @BindView(value = R.id.image_share)
    ImageView imageShare;
    ShareBottomDialog shareDialog;
    /**
     * Last page reported by onPageSelected. onBackPressed uses it to tell whether the answer card
     * is on screen; showQuestions declares a local of the same name that does not touch this
     * field.
     */
    private int currentPosition;
    /**
     * Fav and mark flags of the page shown after loading. In showQuestions the values 0 and 1 pick
     * the toolbar icons; any other value leaves the icon unchanged.
     */
    int currentFav;
    int currentMark;
    /**
     * ruleId and categoryId come from intent extras and also form the cache key used in onCreate;
     * for example, rule 5 and category 12 give the key "5-12".
     */
    int ruleId;
    int categoryId;
    /**
     * Chooses the endpoint in requestExercise: 0 random, 1 catory, 3 doit, 4 idiom. For type 1,
     * onCreate tries the cached paper first.
     */
    int exerciseType;
    /**
     * Read from the int extra "id"; only the random endpoint (type 0) sends it.
     */
    private int randomRuleId;
    /**
     * Read from the same "id" key as a String; only the doit endpoint (type 3) sends it, so the
     * two fields cover whichever type the caller put under that key.
     */
    private String doitId;
    RandomSelfTestBean exerciseData;
    /**
     * Shared by reference with pagerAdapter, so pages appear by adding to this list and then
     * calling notifyDataSetChanged. showQuestions appends the answer card after the question
     * pages, which makes the card the last page.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    ObjectPrefs objectPrefs;
    private PrefsCache pageHelper;
    private Unbinder unbinder;
    /**
     * isNightMode comes from the "DayNightisClick" flag and, when true, sends onCreate down the
     * restore path; isWhiteDay only chooses colours in the more popup.
     */
    boolean isNightMode, isWhiteDay;
    boolean isMuchChoseFirst;
    /**
     * Created in initViews, so nothing may use it before that call in onCreate.
     */
    SharePreferenceUtil spUtil;
    private Dialog exitDialog;
    private LoadingDialog loadingDialog;
    AnswerViewPagerAdapter pagerAdapter;
    private AnswerReceiver answerReceiver;
    /**
     * The same list object that exerciseData holds, so changes to its beans are also saved by
     * saveProgress. Index i is page i and answerComites entry i.
     */
    List<RandomSelfTestBean.DataBean.ListBean> questionList;
    /**
     * Saved to spUtil under "exerciseId" when questions load, and sent as the paper id on
     * submission.
     */
    long exerciseId;
    int questionType;
    Gson gson = new Gson();
    /**
     * Milliseconds. It is set from the paper's time in seconds times 1000, or from the saved
     * "time" value, and submitPaper sends it back divided by 1000.
     */
    long remainingTime;
    public boolean isTiming = false;
    /**
     * Each handler and runnable is its own class holding this activity. answerHandler is built on
     * Looper.myLooper() during construction, which runs on the main thread, so answer messages are
     * handled there.
     */
    Handler timerHandler = new IdiomTimerHandler(this);
    Runnable timerRunnable = new IdiomTimerRunnable(this);
    Handler uiHandler = new IdiomUiHandler(this);
    private Handler answerHandler = new AnswerMessageHandler(this, Looper.myLooper());
    /**
     * Scratch value rebuilt for each question in showQuestions as itemId-result-time. For example,
     * item 345, answer 2 and time 30 give "345-2-30"; an unanswered question gives "".
     */
    String answerRecord;
    private boolean isLoaded = false;
    private long lastClickTime = 0;
    PopupWindow moreMenu;
    PopupWindow resultPopup;
    /**
     * Copied into spUtil as "img0", "img1", … when a feedback result is not code 200.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    int answerIndex = 0;
    // itemId of the question last answered, used when saving a single answer.
    int pendingIndex;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The text-size theme has to be set before super.onCreate, which builds the layout that
        // ButterKnife binds right after. applyTextSize maps 0 or 1 to small, 2 to middle and
        // anything else to big.
        int size = LwgkApplication.preferences.getInt("textSize", 0);
        applyTextSize(size);
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColorCompat(this, getResources().getColor(R.color.white33));
        // Keeps the screen on for as long as this window is shown, so the paper does not time out
        // to a dark screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        unbinder = ButterKnife.bind(this);
        mRandomSelfViewPager = findViewById(R.id.mRandom_self_ViewPager);
        objectPrefs = new ObjectPrefs(this);
        // Must come before the spUtil read on the next line, because initViews is what creates
        // spUtil. It also attaches the adapter and registers the answer receiver.
        initViews();
        isNightMode = spUtil.getBooleanValue("DayNightisClick", false);
        //读取白天/夜间模式，true代表白天，false代表夜间。
        isWhiteDay = (Boolean) PreferenceUtils.get(PrefKeys.KEY_WHITE_DAY, true);
        bindPageChangeListener();
        initMorePopup();
        Intent intent = getIntent();
        // Missing int extras fall back to -1, which no endpoint branch expects.
        ruleId = intent.getIntExtra("ruleId", -1);
        // the category lists put the bean's id, a String
        String catoryText = intent.getStringExtra("catoryId");
        // Category lists send the id as a String and other callers send an int. An empty or
        // missing string falls back to the int extra, so "12" and the int 12 both give 12; a
        // non-numeric string makes parseInt throw NumberFormatException.
        categoryId = TextUtils.isEmpty(catoryText) ? intent.getIntExtra("catoryId", -1) : Integer.parseInt(catoryText);
        exerciseType = intent.getIntExtra("type", -1);
        // getIntExtra returns -1 when "id" holds a String, and getStringExtra returns null when it
        // holds an int, so only the field matching the caller's type gets a real value.
        randomRuleId = intent.getIntExtra("id", -1);
        doitId = intent.getStringExtra("id");
        // Fresh start: the saved-progress flag stored under "textSize" is false and the day/night
        // flag is off. Types 0 and 3 always fetch, type 1 reuses the paper cached under
        // "ruleId-categoryId" when one exists, and every other type fetches.
        if (!spUtil.getBooleanValue("textSize", false) && !isNightMode) {
            if (exerciseType == 0 || exerciseType == 3) {
                requestExercise();
            } else if (exerciseType == 1) {
                if (objectPrefs.getObject(ruleId + "-" + categoryId) != null && !(objectPrefs.getObject(ruleId + "-" + categoryId)).equals("")) {
                    exerciseData = (RandomSelfTestBean) objectPrefs.getObject(ruleId + "-" + categoryId);
                    // Only this cached path starts the inactivity countdown at load time; on the
                    // other paths it first starts on a touch up.
                    restartCountDown();
                    loadQuestions();
                } else {
                    requestExercise();
                }
            } else {
                requestExercise();
            }
        } else {
            // Restore path: if a paper was saved under "answer" by saveProgress, it is shown again
            // without a network call; otherwise a new paper is fetched.
            if (objectPrefs.getObject("answer") != null) {
                exerciseData = (RandomSelfTestBean) objectPrefs.getObject("answer");
                loadQuestions();
            } else {
                requestExercise();
            }
        }
    }

    TextView tvDay2;
    TextView tvDay;
    TextView tvHour;
    TextView tvMinute;
    TextView tvSecond;

    /**
     * Records the paper id and question count in preferences, then shows the questions. For unit
     * practice (type 1) it instead posts to exercise/catory again and hands the reply to
     * FavSyncCallback, so showQuestions is not called from here on that path.
     */
    private void loadQuestions() {
        RandomSelfTestBean.DataBean data = exerciseData.getData();
        int number = data.getNumber();
        exerciseId = data.getExerciseId();
        spUtil.putLong("exerciseId", exerciseId);
        PreferenceUtils.put(PrefKeys.KEY_NUMBER, number, false);
        questionList = exerciseData.getData().getList();
        if (exerciseType == 1) {//单元练习类型
            String url = ApiUrls.baseUrl + "exercise/catory";
            FormBody formBody = new FormBody.Builder()
                    .add("ruleId", "" + ruleId)
                    .add("catoryId", "" + categoryId)
                    .build();
            HttpClient.getInstance().post(url, new FavSyncCallback(this), formBody);
        } else {
            showQuestions();
        }

    }

    /**
     * 加载卷面数据
     */
    void showQuestions() {
        // fragments is only nulled by nothing shown here, but the guard closes the screen rather
        // than build pages into a missing list.
        if (fragments == null) {
            finish();
            return;
        }
        for (int i = 0; i < questionList.size(); i++) {
            RandomSelfTestBean.DataBean.ListBean listBean = questionList.get(i);
            String result = listBean.getResult();//题目当前答案
            int time = listBean.getTime();//答题时间
            listBean.getItemId();
            listBean.getFav();
            // Restores the options picked earlier from the saved result string. In "1@3" each
            // piece is an option sort value, so the options with sort 1 and sort 3 are flagged.
            if (!result.isEmpty()) {//答案不为空的情况
                // Any result longer than one character goes through the split. That includes a
                // single two-digit answer such as "10", which splits into the one piece "10". A
                // non-numeric piece makes Integer.valueOf throw NumberFormatException.
                if (result.length() > 1) {
                    String[] split = result.split("@");
                    for (int j = 0; j < split.length; j++) {
                        String s = split[j];
                        for (int k = 0; k < questionList.get(i).getOptions().size(); k++) {
                            RandomSelfTestBean.DataBean.ListBean.OptionsBean optionsBean = questionList.get(i).getOptions().get(k);
                            if (Integer.valueOf(s) == optionsBean.getSort()) {
                                optionsBean.setFlag(true);
                            }
                        }
                    }

                } else {
                    // A one-character result is a single choice: the option whose sort equals it
                    // is flagged and every other option is cleared. For example, "2" flags only
                    // sort 2.
                    for (int j = 0; j < questionList.get(i).getOptions().size(); j++) {
                        RandomSelfTestBean.DataBean.ListBean.OptionsBean optionsBean = questionList.get(i).getOptions().get(j);
                        if (Integer.valueOf(result) == optionsBean.getSort()) {
                            optionsBean.setFlag(true);

                        } else {
                            optionsBean.setFlag(false);
                        }
                    }
                }
            }
            // A question with empty material text gets the plain page; otherwise it gets the page
            // that also shows the material.
            if (listBean.getMaterial().isEmpty()) {
                SingleElectionFragment fragment = SingleElectionFragment.newInstance(questionList.get(i), i, i, 99);
                fragments.add(fragment);
            } else {//材料类
                MaterialScienceFragment fragment = MaterialScienceFragment.newInstance(questionList.get(i), i, i, 99);
                fragments.add(fragment);
            }
            // Records for answered questions have the form itemId-result-time; these are the
            // records submitPaper later joins. Unanswered questions get an empty record.
            if (!result.equals("")) {//答案记录
                answerRecord = listBean.getItemId() + "-" + result + "-" + time;
            } else {
                answerRecord = "";
            }
            //初始化答题记录
            answerComites.add(new AnswerComiteBean(i, i, listBean.getItemId(), listBean.getMark(), answerRecord, result, listBean.getFav(), -1));
        }
        // Added after every question page, so the adapter count is questionList.size() + 1 and the
        // card sits at index size.
        AnswerCardFragment fragment = AnswerCardFragment.newInstance();
        fragments.add(fragment);
        pagerAdapter.notifyDataSetChanged();
        // Opens the first question whose time is -1. If there is none, the pager stays where it
        // is.
        for (int j = 0; j < questionList.size(); j++) {
            if (questionList.get(j).getTime() == -1) {
                mRandomSelfViewPager.setCurrentItem(j, false);
                break;
            }
        }
        //计时器开始
        if (!spUtil.getBooleanValue("textSize", false) && !isNightMode) {
            // Fresh timer: a paper time of 90 seconds gives remainingTime 90000 ms. A paper time
            // of -1 keeps whatever value remainingTime already held. The runnable is removed
            // before being posted so only one copy runs.
            if (exerciseData.getData().getTime() != -1)
                remainingTime = exerciseData.getData().getTime() * 1000;
            timerHandler.removeCallbacks(timerRunnable);
            timerHandler.postDelayed(timerRunnable, 0);
            isTiming = true;
        } else {
            // Restore path: reopens the page and time stored by saveProgress, then clears the flag
            // so the next launch starts fresh.
            int savedPage = spUtil.getIntValue("Random", 0);
            mRandomSelfViewPager.setCurrentItem(savedPage, false
            );
            remainingTime = spUtil.getLongValue("time", 0);
            timerHandler.removeCallbacks(timerRunnable);
            timerHandler.postDelayed(timerRunnable, 0);
            isTiming = true;
            spUtil.putBoolean("textSize", false);
        }
        // Local copy of the current page; the currentPosition field is left untouched here.
        int currentPosition = mRandomSelfViewPager.getCurrentItem();
        //是否展示引导页
        if (questionList.size() != 0) {
            // The guide is chosen from the first question's type: 0 reads the "Single"+userId flag
            // and 1 reads "Multiple"+userId. Both default to false, so the guide shows only when
            // the flag was stored as true.
            int type = questionList.get(0).getType();
            if (type == 0) {//单选题
                boolean singleIsFirst = spUtil.getBooleanValue("Single" + UserUtils.getUserId(), false);
                if (singleIsFirst) {
                    // showGuidePopup picks its image from the guideType field, not from the type
                    // read above.
                    showGuidePopup();
                }
            } else if (type == 1) {//多选题
                boolean multipleIsFirst = spUtil.getBooleanValue("Multiple" + UserUtils.getUserId(), false);
                if (multipleIsFirst) {
                    showGuidePopup();
                }
            }
            // When the restored page is the answer card (index equal to size), this returns before
            // the icons are updated.
            if (currentPosition >= questionList.size()) return;
            RandomSelfTestBean.DataBean.ListBean listBean = questionList.get(currentPosition);
            currentFav = listBean.getFav();
            currentMark = listBean.getMark();
        }
        // Mark 0 shows the empty sign icon and mark 1 the filled one; the collection icon follows
        // the same rule with fav.
        if (currentMark == 0) {
            mRandomSign.setImageResource(R.drawable.sign_icon);
        } else if (currentMark == 1) {
            mRandomSign.setImageResource(R.drawable.have_sign_icon);
        }
        if (currentFav == 0) {
            mRandomCollection.setImageResource(R.drawable.random_collection_icon);
        } else if (currentFav == 1) {
            mRandomCollection.setImageResource(R.drawable.collection_icon);
        }
    }


    /**
     * 初始化控件
     */
    private void initViews() {
        // The countdown TextViews are only looked up here; writing to them happens in the timer
        // handlers.
        tvDay2 = findViewById(R.id.random_tv_day2);
        tvDay = findViewById(R.id.random_tv_day);
        tvHour = findViewById(R.id.random_tv_hour);
        tvMinute = findViewById(R.id.random_tv_minute);
        tvSecond = findViewById(R.id.random_tv_second);
        spUtil = new SharePreferenceUtil(this);
        // The adapter receives the fragments list itself, so later additions become visible after
        // notifyDataSetChanged.
        pagerAdapter = new AnswerViewPagerAdapter(this, getSupportFragmentManager(), fragments);
        // Keeps four pages on each side of the current one alive, so nearby question fragments
        // keep their state while the user swipes.
        mRandomSelfViewPager.setOffscreenPageLimit(4);
        // This activity is one page listener; bindPageChangeListener adds
        // IdiomQuestionPageListener as a second one, and both are called on each page change.
        mRandomSelfViewPager.addOnPageChangeListener(this);
        mRandomSelfViewPager.setAdapter(pagerAdapter);
        // Registered for the ExtraKeys.EXTRA_NUMBER action and unregistered in onDestroy.
        answerReceiver = new AnswerReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ExtraKeys.EXTRA_NUMBER);
        registerReceiver(answerReceiver, intentFilter);
    }


    /**
     * 广播接收
     */
    private class AnswerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Copies every answer extra into a Bundle. Missing ints become -1 and missing objects
            // become null.
            Bundle answerInfo = new Bundle();
            int number = intent.getIntExtra("number", -1);
            int itemId = intent.getIntExtra("itemId", -1);
            int type = intent.getIntExtra("type", -1);
            int result = intent.getIntExtra("topic", -1);
            Serializable answerRecord = intent.getSerializableExtra("answer");
            ArrayList<Integer> temList = intent.getIntegerArrayListExtra("answerContent");
            answerInfo.putInt("number", number);
            answerInfo.putInt("itemId", itemId);
            answerInfo.putInt("type", type);
            answerInfo.putInt("topic", result);
            answerInfo.putSerializable("answer", answerRecord);
            answerInfo.putIntegerArrayList("answerContent", temList);
            // Hands the bundle to answerHandler as what 98 instead of handling it here, so the
            // answer is processed in a later main-loop pass.
            Message msg = new Message();
            msg.obj = answerInfo;
            msg.what = 98;
            answerHandler.sendMessage(msg);
        }
    }

    /**
     * 请求接口
     */
    private void requestExercise() {
        // isNetworkAvailable already shows its own toast when it returns false; this branch only
        // toggles the no-network layout, whose reload button calls this method again.
        if (isNetworkAvailable()) {
            mNoNetLayout.setVisibility(View.GONE);
            Intent intent = getIntent();
            String url = "";
            // The empty body stays only when exerciseType matches none of the branches below.
            FormBody formBody = new FormBody.Builder().build();
            // Type 0 sends randomRuleId, read from the int "id" extra.
            if (exerciseType == 0) {
                url = ApiUrls.baseUrl + "exercise/random";
                formBody = new FormBody.Builder()
                        .add("ruleId", "" + randomRuleId)
                        .build();
            } else if (exerciseType == 1) {//单元练习
                url = ApiUrls.baseUrl + "exercise/catory";
                formBody = new FormBody.Builder()
                        .add("ruleId", "" + ruleId)
                        .add("catoryId", "" + categoryId)
                        .build();
            } else if (exerciseType == 3) {
                // Type 3 sends doitId, read from the String "id" extra; a null value is sent as
                // the text "null" because of the string concatenation.
                url = ApiUrls.baseUrl + "exercise/doit";
                formBody = new FormBody.Builder()
                        .add("id", "" + doitId)
                        .build();
            } else if (exerciseType == 4) {//成语
                // okhttp's FormBody.Builder.add rejects a null value, so type 4 needs the
                // "idiomId" extra to be present.
                url = ApiUrls.baseUrl + "exercise/idiom";
                formBody = new FormBody.Builder()
                        .add("idiomId", intent.getStringExtra("idiomId"))
                        .build();
            }
            // The loading dialog is shown before the request; IdiomDataCallback receives the
            // reply.
            showLoading();
            HttpClient.getInstance().post(url, new IdiomDataCallback(this), formBody);
        } else {
            // The no-network layout stays visible until a reload succeeds in passing the network
            // check.
            mNoNetLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展示引导页
     */
    PopupWindow guidePopup;
    /**
     * Read by showGuidePopup to pick the guide image: 0 single, 1 multiple, and any other value
     * leaves the image set by the layout.
     */
    int guideType;

    void showGuidePopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.guide_pop_layout, null);
        ImageView mArrowImg = view.findViewById(R.id.mArrow_img);
        TextView mKnowBtn = view.findViewById(R.id.mknow_btn);
        mKnowBtn.setVisibility(View.VISIBLE);
        ImageView mGuideImage = view.findViewById(R.id.mGuide_img);
        if (guideType == 0) {
            mGuideImage.setImageResource(R.drawable.single_img);
        } else if (guideType == 1) {
            mGuideImage.setImageResource(R.drawable.multiple_img);
        }
        // Full-screen popup anchored to the pager at the centre, so it covers the whole paper.
        guidePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        /**设置背景颜色变暗**/
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the window behind the guide. The dismiss listener receives the same LayoutParams
        // object.
        lp.alpha = 0.3f;
        getWindow().setAttributes(lp);
        guidePopup.setOnDismissListener(new GuideDismissListener(this, lp));
        mKnowBtn.setOnClickListener(new GuideKnowClickListener(this, mKnowBtn));
        // Not dismissed by touches outside and focusable, so the guide holds input until the know
        // button handles it.
        guidePopup.setOutsideTouchable(false);
        guidePopup.setFocusable(true);
        guidePopup.showAtLocation(mRandomSelfViewPager, Gravity.CENTER, 0, 0);
    }

    /**
     * 多选题引导
     */
    void showMuchChoseGuide() {
        // "muchIsFirst"+userId defaults to true, so the overlay shows until that flag is stored as
        // false. The click listener receives the overlay view.
        RelativeLayout mMuchChoseView = findViewById(R.id.much_chose_view);
        isMuchChoseFirst = spUtil.getBooleanValue("muchIsFirst" + UserUtils.getUserId(), true);
        if (isMuchChoseFirst) {
            mMuchChoseView.setVisibility(View.VISIBLE);
        } else {
            mMuchChoseView.setVisibility(View.GONE);
        }
        mMuchChoseView.setOnClickListener(new MuchChoseGuideClickListener(this, mMuchChoseView));
    }

    /**
     * 更多弹窗：日间/夜间模式与字体大小
     */
    private void initMorePopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.more_layout_pop, null);
        // Full width and a fixed height of 150 pixels; onViewClicked uses that height to place the
        // popup above the toolbar.
        moreMenu = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, 150);
        // A transparent background together with outside touchable lets a tap outside close the
        // popup.
        moreMenu.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        moreMenu.setOutsideTouchable(true);
        LinearLayout mDayTimeLayout = contentView.findViewById(R.id.mDay_time_layout);
        LinearLayout mAtNightLayout = contentView.findViewById(R.id.mAt_night_layout);
        TextView mSmallText = contentView.findViewById(R.id.mSmall_text);
        TextView mSecondaryText = contentView.findViewById(R.id.mSecondary_text);
        TextView mLargeText = contentView.findViewById(R.id.mLarge_Text);
        ImageView mDayIma = contentView.findViewById(R.id.day_ima);
        TextView mTextDay = contentView.findViewById(R.id.day_text);
        ImageView mNightIma = contentView.findViewById(R.id.night_ima);
        TextView mNightText = contentView.findViewById(R.id.night_text);
        // Day and night entries show opposite selected states, both read from isWhiteDay.
        mDayIma.setSelected(isWhiteDay);
        mTextDay.setSelected(isWhiteDay);
        mTextDay.setTextColor(getResources().getColor(isWhiteDay ? R.color.select_day_time_color : R.color.app_three));
        mNightIma.setSelected(!isWhiteDay);
        mNightText.setSelected(!isWhiteDay);
        // The chosen size is highlighted: 3 large, 2 medium, anything else small.
        int selectedColor = getResources().getColor(isWhiteDay ? R.color.app_one : R.color.white);
        int normalColor = getResources().getColor(R.color.app_three);
        // Same application preference that onCreate uses for the theme, so the highlighted size
        // matches the theme in use; for example, 0 or 1 highlight the small text.
        int textSize = LwgkApplication.preferences.getInt("textSize", 0);
        mSmallText.setTextColor(textSize != 2 && textSize != 3 ? selectedColor : normalColor);
        mSecondaryText.setTextColor(textSize == 2 ? selectedColor : normalColor);
        mLargeText.setTextColor(textSize == 3 ? selectedColor : normalColor);
        // Each listener receives the four day/night views so it can flip their selected state.
        mDayTimeLayout.setOnClickListener(new SelectYesClickListener(this, mDayIma, mTextDay, mNightIma, mNightText));
        mAtNightLayout.setOnClickListener(new SelectNoClickListener(this, mDayIma, mTextDay, mNightIma, mNightText));
        mSmallText.setOnClickListener(new TextSizeSmallClickListener(this));
        mSecondaryText.setOnClickListener(new TextSizeMediumClickListener(this));
        mLargeText.setOnClickListener(new TextSizeLargeClickListener(this));
    }

    private void bindPageChangeListener() {
        // Second page listener on the pager; initViews already added this activity as the first.
        mRandomSelfViewPager.addOnPageChangeListener(new IdiomQuestionPageListener(this));
    }

    /**
     * 获取当前触摸状态，如果是“抬起”状态，就重新开启计时器，停止触摸时重新开始计时
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Makes the CountDownTimer measure time since the last touch: a touch down cancels it and
        // a touch up starts it again from the full duration. Other actions, including cancel,
        // leave it alone.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                restartCountDown();
                break;
            case MotionEvent.ACTION_DOWN:
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                break;
        }
        // The event is always passed on, so views receive every touch whatever happens to the
        // countdown.
        return super.dispatchTouchEvent(event);
    }

    /**
     * 1000 × 60 × 8 = 480000 ms, or eight minutes.
     */
    private long timerDuration = 1000 * 60 * 8;
    public CountDownTimer countDownTimer;

    /**
     * Builds the timer once and reuses it after that. CountDownTimer.start() begins again from the
     * full duration each time, so repeated calls reset rather than stack.
     */
    public void restartCountDown() {
        if (countDownTimer == null) {
            countDownTimer = new GuideCountDownTimer(this, timerDuration, 1000);
            countDownTimer.start();
        } else {
            countDownTimer.start();
        }
    }

    @OnClick({R.id.mItemBank_back_img, R.id.mFeedback_icom, R.id.mRandom_Collection,
            R.id.mRandom_more, R.id.mRandom_Draft_paper,
            R.id.mReload_btn, R.id.mRandom_Answer_card, R.id.mSubmission_btn, R.id.mRandom_sign, R.id.image_share})
    public void onViewClicked(View view) {
        // Each case acts on the question at the pager's current item; a current item equal to the
        // question count means the answer card.
        switch (view.getId()) {
            case R.id.mItemBank_back_img://返回键
                onBackPressed();
                break;
            case R.id.mFeedback_icom://批评纠错
                // The icon is made unclickable while feedback is open and only made clickable
                // again by onActivityResult for request 101 with result 102, which blocks double
                // taps from opening two screens.
                if (mFeedbackIcon.isClickable()) {
                    int currentItem = mRandomSelfViewPager.getCurrentItem();
                    if (exerciseData == null)
                        return;
                    RandomSelfTestBean.DataBean randomSelfTestBean = exerciseData.getData();
                    if (randomSelfTestBean == null)
                        return;
                    List<RandomSelfTestBean.DataBean.ListBean> list = randomSelfTestBean.getList();
                    if (list == null)
                        return;
                    if (currentItem >= list.size())
                        return;
                    int qid = list.get(currentItem).getqId();
                    Intent intent = new Intent(this, FeedbackActivity.class);
                    intent.putExtra("qid", qid);
                    // The icon stays disabled until FeedbackActivity returns result 102.
                    mFeedbackIcon.setClickable(false);
                    startActivityForResult(intent, 101);
                }
                break;
            case R.id.mRandom_Collection://收藏
                int currentItem = mRandomSelfViewPager.getCurrentItem();
                // Guards against taps before loading and on the answer card, whose index equals
                // the list size.
                if (questionList == null || currentItem >= questionList.size()) {
                    ToastUtil.showShortToast("数据加载中请稍等...");
                    return;
                }
                RandomSelfTestBean.DataBean.ListBean listBean = questionList.get(currentItem);
                int isCollection = 0;
                if (listBean == null) {//数据未加载出来点击无效
                    ToastUtil.showShortToast("数据加载中请稍等...");
                    return;
                }
                // An empty token means no login, so isLogin is true exactly when the login screen
                // must open.
                String token = helper.getToken();//判断有没有登录
                boolean isLogin = TextUtils.isEmpty(token);
                if (isLogin) {
                    startActivity(new Intent(IdiomActivity.this, LoginActivity.class));
                } else {
                    isCollection = listBean.getFav();
                    // Fav 0 posts fav/fav and fav 1 posts fav/unFav, both with the question's qId;
                    // any other value sends nothing. The callbacks get the bean and index to
                    // update afterwards.
                    if (isCollection == 0) {//请求收藏
                        int qId = listBean.getQId();
                        String url = ApiUrls.baseUrl + "fav/fav";
                        FormBody formBody = new FormBody.Builder()
                                .add("id", "" + qId)
                                .build();
                        if (isNetworkAvailable()) {
                            showLoading();
                            HttpClient.getInstance().post(url, new IdiomCollectCallback(this, listBean, currentItem), formBody);
                        } else {
                            Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
                        }
                    } else if (isCollection == 1) {//请求取消收藏
                        int qId = listBean.getQId();
                        String url = ApiUrls.baseUrl + "fav/unFav";
                        FormBody formBody = new FormBody.Builder()
                                .add("id", "" + qId)
                                .build();
                        if (isNetworkAvailable()) {
                            showLoading();
                            HttpClient.getInstance().post(url, new IdiomCancelCollectCallback(this, listBean, currentItem), formBody);
                        } else {
                            Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            case R.id.mRandom_sign://标记
                int currentPosition = mRandomSelfViewPager.getCurrentItem();
                if (questionList == null || currentPosition >= questionList.size())
                    return;
                RandomSelfTestBean.DataBean.ListBean bean = questionList.get(currentPosition);
                // Mark 0 posts exercise/mark and any other value posts exercise/unmark, both keyed
                // by itemId rather than qId.
                int markFalg = bean.getMark();
                if (markFalg == 0) {//标记
                    String itemId = bean.getItemId();
                    String markUrl = ApiUrls.baseUrl + "exercise/mark";
                    FormBody formBody = new FormBody.Builder()
                            .add("id", "" + itemId)
                            .build();
                    if (isNetworkAvailable()) {
                        showLoading();
                        HttpClient.getInstance().post(markUrl, new IdiomMarkCallback(this, bean, currentPosition), formBody);
                    } else {
                        Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                } else {//取消标记
                    String itemId = bean.getItemId();
                    String cancelMarkUrl = ApiUrls.baseUrl + "exercise/unmark";
                    FormBody formBody = new FormBody.Builder()
                            .add("id", "" + itemId)
                            .build();
                    if (isNetworkAvailable()) {
                        showLoading();
                        HttpClient.getInstance().post(cancelMarkUrl, new IdiomCancelMarkCallback(this, bean, currentPosition), formBody);
                    } else {
                        Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.mRandom_more://更多
                // Acts as a toggle on the same popup instance built in initMorePopup.
                if (moreMenu.isShowing()) {
                    moreMenu.dismiss();
                } else {
                    int[] location = new int[2];
                    mRandomFunction.getLocationOnScreen(location);
                    // Places the popup just above the function bar: with the bar's top at y = 1700
                    // and a height of 150, the popup's top is drawn at y = 1550.
                    int width = moreMenu.getHeight();
                    moreMenu.showAtLocation(mRandomFunction, Gravity.NO_GRAVITY, location[0], location[1] - width);
                    moreMenu.setFocusable(true);
                }
                break;
            case R.id.mRandom_Draft_paper://草稿纸
                // The current remainingTime is passed in milliseconds so DraftPaperActivity can
                // show the same time.
                isTiming = true;
                Intent intent = new Intent(this, DraftPaperActivity.class);
                intent.putExtra("time", remainingTime);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_come_in, 0);
                break;
            case R.id.mRandom_Answer_card://答题卡
                // Saves the question page before jumping to the card, so onBackPressed can return
                // to it.
                spUtil.putInt("select_item", mRandomSelfViewPager.getCurrentItem());
                mRandomSelfViewPager.setCurrentItem(mRandomSelfViewPager.getAdapter().getCount() - 1, false);
                Intent answerIntent = new Intent("answer");
                // Broadcasts every question's answer state under the "answer" action for the
                // answer card to render.
                answerIntent.putExtra("answer", new AnswerBean(answerComites));
                sendBroadcast(answerIntent);
                break;
            case R.id.mSubmission_btn://交卷
                // A question counts as unanswered when both its mask and its answer are empty; for
                // example, 3 such entries out of 10 give "您还有3道题没有作答确定交卷吗？".
                int size = answerComites.size();
                int count = 0;
                for (int i = 0; i < size; i++) {
                    if (answerComites.get(i).getMask().equals("") && answerComites.get(i).getAnswer().equals("")) {
                        count++;
                    }
                }
                if (count > 0) {
                    Dialog dialog = Dialogs.showTwoButtonDialog(this, "您还有" + count + "道题没有作答确定交卷吗？", "取消", "交卷", new IdiomPageChangeListener(this));
                    dialog.show();
                } else {
                    // With nothing left unanswered, timing is stopped and the paper is submitted
                    // without asking; otherwise IdiomPageChangeListener handles the dialog's
                    // buttons.
                    isTiming = false;
                    submitPaper();
                }
                break;
            case R.id.mReload_btn://重新加载试题
                // Requests again with the same exerciseType and extras as the first attempt.
                requestExercise();
                break;
            case R.id.image_share:
                // A new dialog is built on each tap; this activity receives the platform choice
                // through ShareActionListener.
                shareDialog = new ShareBottomDialog(this);
                shareDialog.show();
                shareDialog.setOnShareListener(this);
                break;
        }
    }

    /**
     * 提交试卷
     */
    void submitPaper() {
        // Joins the non-empty answer records with commas, e.g. "11-2-30" and "12-1@3-45" give
        // "11-2-30,12-1@3-45". A record containing "--" is collapsed first, so "12--3" becomes
        // "12-3".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < answerComites.size(); i++) {
            String a = answerComites.get(i).getAnswer();
            if (a.contains("--")) {
                a = a.replace("--", "-");
            }
            if (!a.equals("")) {
                sb.append(a).append(",");
            }
        }
        // Any appended record is at least one character plus a comma, so a length over 1 means a
        // trailing comma is there to drop. An empty paper sends an empty answer.
        if (sb.length() > 1) {
            sb.deleteCharAt(sb.length() - 1);
        }
        // The time field is sent in seconds: 125500 ms becomes 125 by integer division.
        String url = ApiUrls.baseUrl + "exercise/paper/submit";
        FormBody formBody = new FormBody.Builder()
                .add("exerciseId", "" + exerciseId)
                .add("answer", sb.toString())
                .add("time", "" + remainingTime / 1000)
                .build();
        if (isNetworkAvailable()) {
            showLoading();
            // Built with a fresh OkHttpClient rather than the HttpClient singleton, so the
            // PhoneUuid and token headers are set here explicitly.
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .header("PhoneUuid", deviceId)
                    .header("token", new AppPreferences(IdiomActivity.this).getToken())
                    .url(url)
                    .post(formBody)
                    .build();
            OkHttpClient client = new OkHttpClient();
            // okhttp runs enqueue callbacks on a background thread, so IdiomRequestCallback must
            // move any UI work back itself.
            client.newCall(request).enqueue(new IdiomRequestCallback(this));
        } else {
            // runOnUiThread runs the toast at once when already on the UI thread and posts it
            // otherwise.
            runOnUiThread(new ShowNetErrorRunnable(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 102 for request 101 is the feedback screen's answer; every other result,
        // including 101 with another code, goes to the share SDK at the end.
        if (requestCode == 101 && resultCode == 102) {
            mFeedbackIcon.setClickable(true);
            // Without data the icon is re-enabled but no popup is shown.
            if (data != null) {
                int code = data.getIntExtra("code", -1);
                // Code 200 shows the success layout and runs IdiomTimerStartRunnable on a new
                // thread; any other code shows the failure layout, saves imagePaths and runs
                // IdiomTimerStopRunnable.
                if (code == 200) {
                    View view = LayoutInflater.from(this).inflate(R.layout.comite_success_pop_layout, null);
                    resultPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    // The window is dimmed to half while the popup is up, and the dismiss listener
                    // puts alpha back to 1.
                    lp.alpha = 0.5f;
                    getWindow().setAttributes(lp);
                    resultPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            WindowManager.LayoutParams lp = getWindow().getAttributes();
                            lp.alpha = 1f;
                            getWindow().setAttributes(lp);
                        }
                    });
                    //显示PopupWindow
                    resultPopup.showAtLocation(mRandomSelfViewPager, Gravity.CENTER, 0, 0);
                    Thread thread = new Thread(new IdiomTimerStartRunnable(this));
                    thread.start();
                } else {
                    View view = LayoutInflater.from(this).inflate(R.layout.comite_file_pop_layout, null);
                    resultPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 0.5f;
                    getWindow().setAttributes(lp);
                    resultPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            WindowManager.LayoutParams lp = getWindow().getAttributes();
                            lp.alpha = 1f;
                            getWindow().setAttributes(lp);
                        }
                    });
                    //显示PopupWindow
                    resultPopup.showAtLocation(mRandomSelfViewPager, Gravity.CENTER, 0, 0);
                    // Each path is stored under its index key, e.g. "img0", "img1".
                    for (int i = 0; i < imagePaths.size(); i++) {
                        spUtil.putString("img" + i, imagePaths.get(i).toString());
                    }
                    Thread thread = new Thread(new IdiomTimerStopRunnable(this));
                    thread.start();
                }
            }
        } else {
            // The share SDK needs these results to finish a share started by shareWeb and call
            // shareListener.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 保存试题
     */
    void saveProgress() {
        // Stores the page, clears the saved-progress flag and stores the time, then writes each
        // answer state back into the paper's question beans by index before saving the whole paper
        // under "answer". The restore branch of onCreate reads that copy back.
        int currentItem = mRandomSelfViewPager.getCurrentItem();
        spUtil.putInt("Random", currentItem);
        spUtil.putBoolean("textSize", false);
        spUtil.putLong("time", remainingTime);
        moreMenu.dismiss();
        // Writes the current text size back to itself; commit writes synchronously before the
        // method goes on.
        LwgkApplication.editor.putInt("textSize", LwgkApplication.preferences.getInt("textSize", 0));
        LwgkApplication.editor.commit();
        List<RandomSelfTestBean.DataBean.ListBean> list = exerciseData.getData().getList();
        // Relies on answerComites and the paper list lining up index by index, as showQuestions
        // builds them; a longer answerComites would make list.get throw IndexOutOfBoundsException.
        for (int a = 0; a < answerComites.size(); a++) {
            AnswerComiteBean answerComiteBean = answerComites.get(a);
            RandomSelfTestBean.DataBean.ListBean listBean = list.get(a);
            listBean.setTime(answerComiteBean.getTime());
            listBean.setFav(answerComiteBean.getFav());
            listBean.setMark(answerComiteBean.getMark());
            listBean.setResult(answerComiteBean.getMask());
        }
        // Key read back by the restore branch of onCreate.
        objectPrefs.putObject(exerciseData, "answer");
    }

    public void applyTextSize(int size) {
        // 0 and 1 share the small style, 2 is middle, and every other value, including negatives,
        // gives the big style.
        if (size == 0)
            setTheme(R.style.Default_TextSize_Small);
        else if (1 == size)
            setTheme(R.style.Default_TextSize_Small);
        else if (2 == size)
            setTheme(R.style.Default_TextSize_Middle);
        else
            setTheme(R.style.Default_TextSize_Big);


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_random_self_test;
    }

    // 标记是否是第一次默认显示
    boolean firstResume = true;
    boolean submitted = false;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The first resume is skipped because showQuestions starts the timer itself; later resumes
        // restart the runnable after one second and mark timing on.
        if (firstResume) {
            firstResume = false;
        } else {
            timerHandler.removeCallbacks(timerRunnable);
            timerHandler.postDelayed(timerRunnable, 1000);
            isTiming = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Only the flag is cleared here; timerRunnable stays posted on timerHandler.
        isTiming = false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // Question pages are stored as "select_item" so back from the answer card returns to the
        // last question viewed. The card page itself is never stored.
        currentPosition = position;
        if (position < pagerAdapter.getCount() - 1) {
            spUtil.putInt("select_item", position);
        }
        // On the card page the label colour follows the "whiteDay" preference: app_one by day,
        // white by night.
        if (currentPosition == pagerAdapter.getCount() - 1) {
            boolean isDayMode = (Boolean) PreferenceUtils.get("whiteDay", true);
            if (isDayMode) {
                mAnswerCardText.setTextColor(getResources().getColor(R.color.app_one));
            } else {
                mAnswerCardText.setTextColor(getResources().getColor(R.color.white));
            }
        }
    }

    public List<Integer> selectedOptionIds = new ArrayList<>();
    /**
     * One entry per question, added in page order by showQuestions; submission, saving and the
     * answer card all read it by index.
     */
    public List<AnswerComiteBean> answerComites = new ArrayList<>();

    @Override
    protected void onDestroy() {

        //销毁LoadingDialog
        if (loadingDialog != null) {
            // The dialog is dismissed before super.onDestroy while the window still exists.
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
        // Pairs with the registerReceiver call in initViews.
        if (answerReceiver != null) {
            unregisterReceiver(answerReceiver);
        }
        isTiming = false;
        // Removes every pending timer callback and message, then drops the handler; nothing may
        // post to timerHandler after this.
        if (timerHandler != null) {
            timerHandler.removeCallbacks(timerRunnable);
            timerHandler.removeCallbacksAndMessages(null);
            timerHandler = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Clearing the list shared with the adapter releases the fragments.
        if (fragments != null) {
            fragments.clear();
        }
        if (mRandomSelfViewPager != null) {
            mRandomSelfViewPager = null;
        }
        if (pagerAdapter != null) {
            pagerAdapter = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (questionList != null) {
            questionList.clear();
            questionList = null;
        }
    }

    @Override
    public void onBackPressed() {
        // "select_item" defaults to -1; ViewPager clamps a negative item to page 0.
        int item = spUtil.getIntValue("select_item", -1);
        // When the answer card is showing, back returns to the saved question instead of asking to
        // exit.
        if (pagerAdapter.getCount() > currentPosition && pagerAdapter.getItem(currentPosition) instanceof AnswerCardFragment) {
            mRandomSelfViewPager.setCurrentItem(item, false);
            return;
        }
        // The exit dialog is built once and reused; SaveAnswerListener handles its buttons.
        if (exitDialog == null) {
            exitDialog = Dialogs.showTwoButtonDialog(this, "退出后未完成的练习会保存在刷题记录中", "取消", "确定", new SaveAnswerListener(this));
        }
        exitDialog.show();
    }

    public void showLoading() {
        // Builds one dialog the first time and reuses it after that; hideLoading only dismisses
        // it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.CustomDialog);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (loadingDialog != null) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    public boolean isNetworkAvailable() {
        // Every false result shows the same toast, so callers do not need to report the failure
        // themselves.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            ToastUtil.showShortToast("你的网络不给力，请稍后再试");
            return false;
        } else {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // A network that is still connecting counts as available.
            if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
                ToastUtil.showShortToast("你的网络不给力，请稍后再试");
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Receives the outcome of every share started by shareWeb.
     */
    private UMShareListener shareListener = new IdiomShareResultListener(this);

    @Override
    public void onWeixinSelected() {

        // Sharing needs the platform installed, a question page (the answer card's index fails the
        // size check), and a share bean whose url, title and description are all non-null; any
        // other case shows a toast.
        if (UMShareAPI.get(this).isInstall(IdiomActivity.this, SHARE_MEDIA.WEIXIN)) {
            if (exerciseData != null && mRandomSelfViewPager.getCurrentItem() < exerciseData.getData().getList().size()) {
                RandomSelfTestBean.DataBean.ListBean.ShareBean shareBeanData = exerciseData.getData().getList().get(mRandomSelfViewPager.getCurrentItem()).getShare();
                if (shareBeanData != null) {
                    String url = shareBeanData.getUrl();
                    String title = shareBeanData.getTitle();
                    String desc = shareBeanData.getDesc();
                    if (url != null && title != null && desc != null) {
                        shareWeb(url, title, desc, SHARE_MEDIA.WEIXIN);
                    } else {
                        ToastUtil.showShortToast("您的网速不给力，示例题库app正在拼命加载分享信息……");
                    }
                } else {
                    ToastUtil.showShortToast("您的网速不给力，示例题库app正在拼命加载分享信息……");
                }
            } else {
                ToastUtil.showShortToast("您的网速不给力，示例题库app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装微信再进行分享");
        }
    }

    @Override
    public void onWeiboSelected() {
        // Same checks as the WEIXIN share, using the SINA platform.
        if (UMShareAPI.get(this).isInstall(IdiomActivity.this, SHARE_MEDIA.SINA)) {
            if (exerciseData != null && mRandomSelfViewPager.getCurrentItem() < exerciseData.getData().getList().size()) {
                RandomSelfTestBean.DataBean.ListBean.ShareBean shareBeanData = exerciseData.getData().getList().get(mRandomSelfViewPager.getCurrentItem()).getShare();
                if (shareBeanData != null) {
                    String url = shareBeanData.getUrl();
                    String title = shareBeanData.getTitle();
                    String desc = shareBeanData.getDesc();
                    if (url != null && title != null && desc != null) {
                        shareWeb(url, title, desc, SHARE_MEDIA.SINA);
                    } else {
                        ToastUtil.showShortToast("您的网速不给力，示例题库app正在拼命加载分享信息……");
                    }
                } else {
                    ToastUtil.showShortToast("您的网速不给力，示例题库app正在拼命加载分享信息……");
                }
            } else {
                ToastUtil.showShortToast("您的网速不给力，示例题库app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装微博再进行分享");
        }
    }

    @Override
    public void onMomentsSelected() {
        // Same checks as the WEIXIN share, posting to WEIXIN_CIRCLE.
        if (UMShareAPI.get(this).isInstall(IdiomActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE)) {
            if (exerciseData != null && mRandomSelfViewPager.getCurrentItem() < exerciseData.getData().getList().size()) {
                RandomSelfTestBean.DataBean.ListBean.ShareBean shareBeanData = exerciseData.getData().getList().get(mRandomSelfViewPager.getCurrentItem()).getShare();
                if (shareBeanData != null) {
                    String url = shareBeanData.getUrl();
                    String title = shareBeanData.getTitle();
                    String desc = shareBeanData.getDesc();
                    if (url != null && title != null && desc != null) {
                        shareWeb(url, title, desc, SHARE_MEDIA.WEIXIN_CIRCLE);
                    } else {
                        ToastUtil.showShortToast("您的网速不给力，示例题库app正在拼命加载分享信息……");
                    }
                } else {
                    ToastUtil.showShortToast("您的网速不给力，示例题库app正在拼命加载分享信息……");
                }
            } else {
                ToastUtil.showShortToast("您的网速不给力，示例题库app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装微信再进行分享");
        }
    }

    @Override
    public void onQzoneSelected() {
        boolean isQzoneInstall = UMShareAPI.get(this).isInstall(IdiomActivity.this, SHARE_MEDIA.QZONE);
        boolean isQqInstall = QqUtil.isQqInstalled(this);
        // Either check passing is enough, so a device where only QqUtil finds QQ can still share
        // to QZONE.
        if (isQzoneInstall || isQqInstall) {
            if (exerciseData != null && mRandomSelfViewPager.getCurrentItem() < exerciseData.getData().getList().size()) {
                RandomSelfTestBean.DataBean.ListBean.ShareBean shareBeanData = exerciseData.getData().getList().get(mRandomSelfViewPager.getCurrentItem()).getShare();
                if (shareBeanData != null) {
                    String url = shareBeanData.getUrl();
                    String title = shareBeanData.getTitle();
                    String desc = shareBeanData.getDesc();
                    if (url != null && title != null && desc != null) {
                        shareWeb(url, title, desc, SHARE_MEDIA.QZONE);
                    } else {
                        ToastUtil.showShortToast("您的网速不给力，示例题库app正在拼命加载分享信息……");
                    }
                } else {
                    ToastUtil.showShortToast("您的网速不给力，示例题库app正在拼命加载分享信息……");
                }
            } else {
                ToastUtil.showShortToast("您的网速不给力，示例题库app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装QQ空间再进行分享");
        }
    }

    @Override
    public void onQqSelected() {
        // Only QqUtil decides here; the share SDK's install check is not used for QQ.
        boolean isQqInstalled = QqUtil.isQqInstalled(this);
        if (isQqInstalled) {
            if (exerciseData != null && mRandomSelfViewPager.getCurrentItem() < exerciseData.getData().getList().size()) {
                RandomSelfTestBean.DataBean.ListBean.ShareBean shareBeanData = exerciseData.getData().getList().get(mRandomSelfViewPager.getCurrentItem()).getShare();
                if (shareBeanData != null) {
                    String url = shareBeanData.getUrl();
                    String title = shareBeanData.getTitle();
                    String desc = shareBeanData.getDesc();
                    if (url != null && title != null && desc != null) {
                        shareWeb(url, title, desc, SHARE_MEDIA.QQ);
                    } else {
                        ToastUtil.showShortToast("您的网速不给力，示例题库app正在拼命加载分享信息……");
                    }
                } else {
                    ToastUtil.showShortToast("您的网速不给力，示例题库app正在拼命加载分享信息……");
                }
            } else {
                ToastUtil.showShortToast("您的网速不给力，示例题库app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装QQ再进行分享");
        }
    }


    private void shareWeb(String url, String title, String desc, SHARE_MEDIA type) {
        // Every share uses the launcher icon as its thumbnail, with the question's link, title and
        // description.
        UMImage thumb = new UMImage(this, R.mipmap.ic_launcher); //缩略图
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(desc);//描述
        //分享
        new ShareAction(this).setPlatform(type)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }
}

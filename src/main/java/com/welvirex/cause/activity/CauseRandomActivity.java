/*
 * Runs a timed practice exercise. The question set comes from the server, or from a copy saved in
 * preferences, and is shown as one fragment per question followed by a final answer-card page in a
 * ViewPager. initViews reads the intent extras and chooses either a request or a restore.
 * fillFragments turns questionList into pages and AnswerComiteBean entries in answerHandler,
 * restores selected options, and starts the elapsed-time runnable on countDownView. As pages
 * change, the previous question's choices may be committed, and the favourite and mark icons are
 * synced. The clickable icons toggle favourite or mark, open feedback or draft paper, share
 * through UMeng, or submit all answers over OkHttp. saveProgress writes the position, elapsed time
 * and answers to preferences so that a restart caused by a theme or text-size change can resume.
 */
package com.welvirex.cause.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.cause.exam.AnswerHandler;
import com.welvirex.cause.exam.TimerDisplayHandler;
import com.welvirex.cause.receive.CauseRandomReceiver;
import com.welvirex.cause.timer.TimerThread;
import com.welvirex.constants.AppConfig;
import com.welvirex.constants.ExtraKeys;
import com.welvirex.constants.PrefKeys;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.activity.DraftPaperActivity;
import com.welvirex.travelTest.activity.FeedbackActivity;
import com.welvirex.travelTest.adapter.AnswerViewPagerAdapter;
import com.welvirex.travelTest.base.DayNightBaseActivity;
import com.welvirex.travelTest.data.bean.AnswerBean;
import com.welvirex.travelTest.data.bean.AnswerComiteBean;
import com.welvirex.travelTest.data.bean.RandomSelfTestBean;
import com.welvirex.travelTest.fragment.AnswerCardFragment;
import com.welvirex.travelTest.fragment.MaterialScienceFragment;
import com.welvirex.travelTest.fragment.SingleElectionFragment;
import com.welvirex.travelTest.utils.QqUtil;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.travelTest.weight.LoadingDialog;
import com.welvirex.ui.activity.LoginActivity;
import com.welvirex.utils.Dialogs;
import com.welvirex.utils.PreferenceUtils;
import com.welvirex.utils.ShareBottomDialog;
import com.welvirex.utils.ToastUtils;
import com.welvirex.utils.UserUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CauseRandomActivity extends DayNightBaseActivity implements ViewPager.OnPageChangeListener, ShareBottomDialog.ShareActionListener {

    @BindView(R.id.mItemBank_back_img)
    ImageView mItemBankBackImg;
    @BindView(R.id.mTollBar_Layout)
    RelativeLayout mTollBarLayout;
    @BindView(R.id.mReload_btn)
    TextView mReloadBtn;
    @BindView(R.id.mNo_net_layout)
    LinearLayout mNoNetLayout;
    @BindView(R.id.random_tv_day)
    TextView random_tv_day;
    @BindView(R.id.random_tv_day2)
    TextView random_tv_day2;
    @BindView(R.id.random_tv_hour)
    TextView random_tv_hour;
    @BindView(R.id.random_tv_minute)
    TextView random_tv_minute;
    @BindView(R.id.random_tv_second)
    TextView random_tv_second;
    @BindView(R.id.mSubmission_btn)
    Button mSubmissionBtn;
    @BindView(R.id.mRandom_self_ViewPager)
    ViewPager mRandomSelfViewPager;
    @BindView(R.id.mAnswerCard_text)
    TextView mAnswerCardText;
    @BindView(R.id.mRandom_more)
    ImageView mRandomMore;
    @BindView(R.id.mRandom_function)
    LinearLayout mRandomFunction;
    @BindView(R.id.mFeedback_icom)
    ImageView mFeedbackIcon;
    @BindView(R.id.image_share)
    ImageView imageShare;
    @BindView(R.id.mRandom_Answer_card)
    ImageView mRandomAnswerCard;
    @BindView(R.id.mRandom_Draft_paper)
    ImageView mRandomDraftPaper;
    @BindView(R.id.mRandom_Collection)
    ImageView mRandomCollection;
    @BindView(R.id.mRandom_sign)
    ImageView mRandomSign;
    @BindView(R.id.viewLine)
    View viewLine;

    /**
     * Created on the first showLoading call and reused afterwards, so repeated requests share one
     * dialog.
     */
    private LoadingDialog loadingDialog;
    /**
     * Created lazily by startCountDown with timeLimit and a 1000 ms tick; cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Passed to TimerThread when it is built. Divided by 1000, it also forms the seconds part of
     * each answer committed in onPageSelected.
     */
    long startTime;
    private Dialog exitDialog;
    /**
     * Index of the last page reported by onPageSelected. onBackPressed reads it to tell whether
     * the answer card is showing.
     */
    private int currentPageIndex;
    AnswerViewPagerAdapter pagerAdapter;
    /**
     * Updated only when a question page is selected, never for the answer-card page.
     */
    private int currentPosition = 0;
    Unbinder unbinder;
    /**
     * The same list object is given to pagerAdapter. fillFragments appends one fragment per
     * question and then the answer card, so the last page is always the card once it has run.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Elapsed-time runnable posted on countDownView. Its getElapsed value, in milliseconds, feeds
     * the draft paper screen, saveProgress and submitAnswers.
     */
    TimerThread countDownRunnable;
    private CauseRandomReceiver randomReceiver;
    TimerDisplayHandler countDownView;
    AnswerHandler answerHandler;
    /**
     * 480 * 1000 = 480000 ms, so CauseRandomGuideTimer runs about eight minutes with 1000 ms
     * ticks.
     */
    private long timeLimit = 480 * 1000;
    RandomSelfTestBean randomData;
    /**
     * Taken from randomData, so its indexes match the question pages and the answer entries that
     * fillFragments adds in the same order.
     */
    List<RandomSelfTestBean.DataBean.ListBean> questionList;
    PopupWindow morePopup;
    PopupWindow guidePopup;
    PopupWindow resultPopup;
    /**
     * Scratch value rebuilt for each question in fillFragments, either "itemId-result-time" or
     * empty.
     */
    String answerRecord;
    /**
     * Favourite and mark state of the page shown first. Only fillFragments reads them, to set the
     * two toolbar icons.
     */
    int currentFav;
    int currentMark;
    long exerciseId;
    ShareBottomDialog shareDialog;
    /**
     * Value of the "type" extra, -1 when absent. requestData builds a rule query for 0, a category
     * query for 1 and an id query for 3.
     */
    int requestType;
    private int intentId;
    private String intentIdString;
    int ruleId;
    int catoryId;
    boolean isDayNightClicked;
    boolean isMuchChoseFirst;
    /**
     * Chooses the guide image in showGuidePopup. Page changes commit answers only when it is 1 or
     * 2.
     */
    int guideType;
    boolean isDayMode;
    /**
     * Written to preferences as "img0", "img1", and so on, when the feedback result is not a
     * success.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();

    /**
     * Levels 0 and 2 both map to the small style, 1 to the middle style, and every other value,
     * including 3 and negatives, to the big style.
     */
    public void applyTextSizeTheme(int type) {
        if (type == 0 ) {
            setTheme(R.style.Default_TextSize_Small);
        }else if(1 == type){
            setTheme(R.style.Default_TextSize_Middle);
        }else if(2 == type){
            setTheme(R.style.Default_TextSize_Small);
        }else {
            setTheme(R.style.Default_TextSize_Big);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme must run before the views are inflated, so the stored text-size level is
        // applied before super.onCreate.
        applyTextSizeTheme(LwgkApplication.sharedPreferences.getInt("textSize", 0));
        super.onCreate(savedInstanceState);
        // PreferenceUtils.get returns an Object, so the stored flag is cast. Day mode is the
        // default when nothing is stored.
        isDayMode = (boolean) PreferenceUtils.get(PrefKeys.KEY_WHITE_DAY, true);
        if (isDayMode == true) {
            StatusBarUtil.setStatusBarColorCompat(this, getResources().getColor(R.color.white33));
        } else {
            StatusBarUtil.setStatusBarColorCompat(this, Color.parseColor("#36404A"));
        }
        // Binding must follow super.onCreate so the layout's views exist, and initViews uses the
        // bound views at once.
        unbinder = ButterKnife.bind(this);
        initViews();
        // Registration is needed for the share(ShareBottomDialog) subscriber below and is undone
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cause_random;
    }

    public void initViews() {

        if (isDayMode == true) {
            viewLine.setVisibility(View.VISIBLE);
        } else {
            viewLine.setVisibility(View.GONE);
        }
        // The adapter wraps fragmentList while it is still empty. Pages appear only after
        // fillFragments fills the list and calls notifyDataSetChanged.
        pagerAdapter = new AnswerViewPagerAdapter(this, getSupportFragmentManager(), fragmentList);
        // Keeps up to four pages on each side of the current one alive, so question fragments keep
        // their views while the user swipes nearby.
        mRandomSelfViewPager.setOffscreenPageLimit(4);
        mRandomSelfViewPager.addOnPageChangeListener(this);
        mRandomSelfViewPager.setAdapter(pagerAdapter);
        // The handler runs on the main thread and holds the pager. It also owns the answers and
        // selected-option lists used throughout this class.
        answerHandler = new AnswerHandler(Looper.getMainLooper(),mRandomSelfViewPager);
        // The receiver is given answerHandler and registered below for the ExtraKeys.EXTRA_NUMBER
        // action. onDestroy unregisters it.
        randomReceiver = new CauseRandomReceiver(answerHandler);
        countDownView = new TimerDisplayHandler(this, random_tv_day2, random_tv_day, random_tv_hour,
                random_tv_minute, random_tv_second);
        // Built before any data exists. Its elapsed value is set later, in fillFragments, from the
        // server time or the saved time.
        countDownRunnable = new TimerThread(countDownView, startTime);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ExtraKeys.EXTRA_NUMBER);
        registerReceiver(randomReceiver, filter);
        initMorePopup();
        Intent intent = getIntent();
        ruleId = intent.getIntExtra("ruleId", -1);
        String catoryText = intent.getStringExtra("catoryId");
        // A non-empty "catoryId" string extra takes priority and is parsed, so "12" gives 12.
        // Otherwise the int extra is used, defaulting to -1. A non-numeric string would throw
        // NumberFormatException.
        catoryId = TextUtils.isEmpty(catoryText) ? intent.getIntExtra("catoryId", -1) : Integer.parseInt(catoryText);
        requestType = intent.getIntExtra("type", -1);
        intentId = intent.getIntExtra("id", -1);
        // Both forms of "id" are read. Type 0 requests send intentId and type 3 requests send
        // intentIdString.
        intentIdString = intent.getStringExtra("id");
        boolean isTextSizeClicked = (boolean) PreferenceUtils.get(PrefKeys.KEY_TEXT_SIZE, false);
        isDayNightClicked = (boolean) PreferenceUtils.get("DayNightisClick", false);
        // With neither preference flag set this is a fresh entry. Otherwise the activity is being
        // recreated after a theme or text-size change and restores from the saved "answer" object.
        if (isTextSizeClicked == false && isDayNightClicked == false) {
            switch (requestType) {
                case 0:
                case 3:
                    requestData();
                    break;
                case 1:
                    // The category cache key joins the two ids with a dash, so ruleId 5 and
                    // catoryId 12 give "5-12". On a hit, the countdown starts before the cached
                    // data is processed.
                    randomData = (RandomSelfTestBean) PreferenceUtils.getObject(ruleId + "-" + catoryId, null);
                    if (randomData == null) {
                        requestData();
                    } else {
                        startCountDown();
                        loadCachedData();
                    }
                    break;
                default:
                    // Missing or unknown type values (-1 included) still request, with the default
                    // category URL and no form body.
                    requestData();
                    break;
            }
        } else {
            // Restore the exercise saved before the theme or text size was changed
            randomData = (RandomSelfTestBean) PreferenceUtils.getObject("answer", null);
            if (randomData != null) {
                loadCachedData();
            } else {
                requestData();
            }
        }
    }

    public void loadCachedData() {
        // The cached object supplies the exerciseId used later by submitAnswers, and the question
        // count. Both are stored in preferences before anything else.
        RandomSelfTestBean.DataBean data = randomData.getData();
        int number = data.getNumber();
        exerciseId = data.getExerciseId();
        PreferenceUtils.put("exerciseId", exerciseId, false);
        PreferenceUtils.put(PrefKeys.KEY_NUMBER, number, false);
        questionList = randomData.getData().getList();
        // For category exercises the cache only supplies ids. The question list is fetched again
        // and handled by CauseRandomLoadCallback, while other types build pages straight from the
        // cache.
        if (requestType == 1) {
            FormBody body = new FormBody.Builder()
                    .add("ruleId", "" + ruleId)
                    .add("catoryId", "" + catoryId)
                    .build();
            // Initial choice from sortMode. It survives only for CATEGORY_XINGCE with a
            // downloadMode that is neither NONE nor SHENLUN; every other branch below replaces it.
            String url = sortMode.intValue() == 0 ? ApiUrls.randomCategoryUrl : ApiUrls.baseUrl + "exercise/catory";
            if (sortMode ==AppConfig.CATEGORY_XINGCE){
                if (downloadMode==AppConfig.CATEGORY_NONE){
                    url =ApiUrls.randomCategoryUrl;
                }else if (downloadMode==AppConfig.CATEGORY_SHENLUN){
                    url = ApiUrls.shenlunRandomCategoryUrl;
                }
            }else if (sortMode == AppConfig.CATEGORY_RETRY) {
                url =ApiUrls.retryRandomCategoryUrl;
                body = new FormBody.Builder()
                        .add("ruleId", "" + ruleId)
                        .add("catoryId", "" + catoryId)
                        .add("subjectType",String.valueOf(networkMode))
                        .build();
            }else {
                url = ApiUrls.baseUrl + "exercise/catory";
            }
            HttpClient.getInstance().send(url, new CauseRandomLoadCallback(this), body);
        } else {
            fillFragments();
        }
    }

    public void requestData() {
        // The category URL is the starting value. It is replaced inside each type branch according
        // to sortMode and downloadMode.
        String url = ApiUrls.randomCategoryUrl;
        FormBody body = null;
        // Type 0 sends the int "id" extra as ruleId. Type 1 sends ruleId and catoryId. Type 3
        // sends the string id.
        if (requestType == 0) {
            body = new FormBody.Builder()
                    .add("ruleId", "" + intentId)
                    .build();
            if (sortMode ==AppConfig.CATEGORY_XINGCE){
                if (downloadMode==AppConfig.CATEGORY_NONE){
                    url = ApiUrls.randomRuleUrl;
                }else if(downloadMode==AppConfig.CATEGORY_SHENLUN){
                    url = ApiUrls.shenlunRandomRuleUrl;
                }
            }else if (sortMode == AppConfig.CATEGORY_RETRY) {
                url =ApiUrls.retryRandomRuleUrl;
                body = new FormBody.Builder()
                        .add("ruleId", "" + intentId)
                        .add("subjectType",String.valueOf(networkMode))
                        .build();
            }
        } else if (requestType == 1) {
            body = new FormBody.Builder()
                    .add("ruleId", "" + ruleId)
                    .add("catoryId", "" + catoryId)
                    .build();
            if (sortMode ==AppConfig.CATEGORY_XINGCE){
                if (downloadMode==AppConfig.CATEGORY_NONE){
                    url = ApiUrls.randomCategoryUrl;
                }else if (downloadMode==AppConfig.CATEGORY_SHENLUN){
                    url = ApiUrls.shenlunRandomCategoryUrl;
                }
            }else if (sortMode == AppConfig.CATEGORY_RETRY) {
                url =ApiUrls.retryRandomCategoryUrl;
                body = new FormBody.Builder()
                        .add("ruleId", "" + ruleId)
                        .add("catoryId", "" + catoryId)
                        .add("subjectType",String.valueOf(networkMode))
                        .build();
            }
        } else if (requestType == 3) {
            body = new FormBody.Builder()
                    .add("id", "" + intentIdString)
                    .build();
            if (sortMode ==AppConfig.CATEGORY_XINGCE){
                if (downloadMode==AppConfig.CATEGORY_NONE){
                    url = ApiUrls.randomByIdUrl;
                }else if (downloadMode==AppConfig.CATEGORY_SHENLUN){
                    url = ApiUrls.shenlunRandomByIdUrl;
                }
            }else if (sortMode == AppConfig.CATEGORY_RETRY) {
                url =ApiUrls.retryRandomByIdUrl;
                body = new FormBody.Builder()
                        .add("id", "" + intentIdString)
                        .add("subjectType",String.valueOf(networkMode))
                        .build();
            }
        }
        // The body stays null when requestType is none of 0, 1 or 3. The request then goes to the
        // category URL with no form.
        HttpClient.getInstance().send(url, new LoadExerciseCallback(this), body);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPageIndex = position;
        // Page events can fire before initViews creates the adapter, so nothing is done until it
        // exists.
        if (pagerAdapter==null){
             return;
        }
        // Only question pages are recorded as "select_item". The last index belongs to the answer
        // card.
        if (position < pagerAdapter.getCount() - 1) {
            PreferenceUtils.put("select_item", position, false);
        }
        if (currentPageIndex == pagerAdapter.getCount() - 1) {
            mAnswerCardText.setTextColor(isDayMode == true ?
                    getResources().getColor(R.color.app_one) : getResources().getColor(R.color.white));
        }
        // The guide shows when the per-user "Single" flag (type 0) or "Multiple" flag (type 1) is
        // stored as true. Other question types never trigger it here.
        if (position < mRandomSelfViewPager.getAdapter().getCount() - 1) {
            int questionType = questionList.get(position).getType();
            if (questionType == 0) {
                boolean isSingleFirst = (boolean) PreferenceUtils.get("Single" + UserUtils.getUserId(), false);
                if (isSingleFirst == true) {
                    showGuidePopup();
                }
            } else if (questionType == 1) {
                boolean isMultipleFirst = (boolean) PreferenceUtils.get("Multiple" + UserUtils.getUserId(), false);
                if (isMultipleFirst == true) {
                    showGuidePopup();
                }
            }
        }
        // On the answer card, the question tools are hidden and the current answers are broadcast
        // with the "answer" action, so the card can show up-to-date state each time it is entered.
        if (position == mRandomSelfViewPager.getAdapter().getCount() - 1) {
            mRandomFunction.setVisibility(View.GONE);
            mAnswerCardText.setVisibility(View.VISIBLE);
            mSubmissionBtn.setVisibility(View.VISIBLE);
            mFeedbackIcon.setVisibility(View.GONE);
            Intent broadcast = new Intent("answer");
            AnswerBean answerBean = new AnswerBean(answerHandler.getAnswers());
            broadcast.putExtra("answer", answerBean);
            sendBroadcast(broadcast);
            imageShare.setVisibility(View.GONE);
        }
        else {
            imageShare.setVisibility(View.VISIBLE);
            mFeedbackIcon.setVisibility(View.VISIBLE);
            mRandomFunction.setVisibility(View.VISIBLE);
            mAnswerCardText.setVisibility(View.GONE);
            mSubmissionBtn.setVisibility(View.INVISIBLE);
            // A fav or mark value other than 0 or 1 leaves the matching icon as it was.
            RandomSelfTestBean.DataBean.ListBean questionData = questionList.get(position);
            int fav = questionData.getFav();
            if (fav == 0) {
                mRandomCollection.setImageResource(R.drawable.random_collection_icon);
            } else if (fav == 1) {
                mRandomCollection.setImageResource(R.drawable.collection_icon);
            }
            int mark = questionData.getMark();
            if (mark == 0) {
                mRandomSign.setImageResource(R.drawable.sign_icon);
            } else if (mark == 1) {
                mRandomSign.setImageResource(R.drawable.have_sign_icon);
            }
            this.currentPosition = position;
        }
        // Page 0 is skipped because no earlier page can have pending choices. The commit runs only
        // when guideType is 1 or 2 and at least one option is held.
        if (position > 0 && (guideType == 1 || guideType == 2)) {
            if (answerHandler.getAnswerContent().size() > 0) {
                // Commit the selected options of the previous question as "itemId-opt@opt-seconds"
                Collections.sort(answerHandler.getAnswerContent());
                // Example: itemId 77, held options 3 and 1, startTime 45000. Sorting gives 1 and
                // 3, so the value sent is "77-1@3-45".
                StringBuffer  sb = new StringBuffer();
                for (int i = 0; i< answerHandler.getAnswerContent().size();i++){
                    sb.append(answerHandler.getAnswerContent().get(i)+"@");
                }
                // Removes the trailing "@". This is safe because the size check above guarantees
                // at least one append.
                sb.deleteCharAt(sb.length()-1);
                String answer = answerHandler.getItemId() + "-" + sb.toString() + "-" + startTime / 1000;
                String comiteUrl = ApiUrls.commitAnswerUrl;
                FormBody body = new FormBody.Builder()
                        .add("answer", answer)
                        .build();
                if (sortMode ==AppConfig.CATEGORY_XINGCE){
                    if (downloadMode==AppConfig.CATEGORY_NONE){
                        comiteUrl = ApiUrls.commitAnswerUrl;
                    }else if (downloadMode==AppConfig.CATEGORY_SHENLUN){
                        comiteUrl = ApiUrls.shenlunCommitAnswerUrl;
                    }
                }else if (sortMode == AppConfig.CATEGORY_RETRY) {
                    comiteUrl =ApiUrls.retryCommitAnswerUrl;
                    body = new FormBody.Builder()
                            .add("answer", answer)
                            .add("subjectType",String.valueOf(networkMode))
                            .build();
                }
                // The result is handled by SubmitCallback. The selection is cleared right after
                // the call is queued, without waiting for a reply, so the next question starts
                // empty.
                HttpClient.getInstance().send(comiteUrl, new SubmitCallback(this), body);
                answerHandler.getAnswerContent().clear();
            }
        }
        // Changing pages closes the "more" popup so it does not stay over a different question.
        if (morePopup != null && morePopup.isShowing()) {
            morePopup.dismiss();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    final void fillFragments() {
        // Without the fragment list no pages can be built, so the activity closes.
        if (fragmentList == null) {
            finish();
            return;
        }
        for (int i = 0; i < questionList.size(); i++) {
            RandomSelfTestBean.DataBean.ListBean question = questionList.get(i);
            String result = question.getResult();
            int time = question.getTime();
            question.getItemId();
            question.getFav();
            // An empty result means no saved choice. A result longer than one character is split
            // on "@", and each part must parse as an integer option sort value.
            if (!result.isEmpty()) {
                if (result.length() > 1) {
                    String[] splitString = result.split("@");
                    // For "2@4", options with sort 2 and 4 are flagged. Options that do not match
                    // keep whatever flag they already had.
                    for (int index = 0; index < splitString.length; index++) {
                        String answer = splitString[index];
                        for (int j = 0; j < questionList.get(i).getOptions().size(); j++) {
                            RandomSelfTestBean.DataBean.ListBean.OptionsBean optionsBean = questionList.get(i).getOptions().get(j);
                            if (Integer.valueOf(answer) == optionsBean.getSort()) {
                                optionsBean.setFlag(true);
                            }
                        }
                    }
                } else {
                    // A one-character result such as "3" flags the option with sort 3 and clears
                    // the flag on every other option of that question.
                    for (int q = 0; q < questionList.get(i).getOptions().size(); q++) {
                        RandomSelfTestBean.DataBean.ListBean.OptionsBean optionsBean = questionList.get(i).getOptions().get(q);
                        if (Integer.valueOf(result) == optionsBean.getSort()) {
                            optionsBean.setFlag(true);
                        } else {
                            optionsBean.setFlag(false);
                        }
                    }
                }
            }
            // Questions with no material text get a SingleElectionFragment. Those with material
            // get a MaterialScienceFragment. Both receive the question and its index.
            if (question.getMaterial().isEmpty()) {
                SingleElectionFragment fragment = SingleElectionFragment.newInstance(
                        questionList.get(i),i,i,99);
                fragmentList.add(fragment);
            } else {
                MaterialScienceFragment fragment = MaterialScienceFragment.newInstance(
                        questionList.get(i),i,i,99);
                fragmentList.add(fragment);
            }
            // For itemId 77, result "2@4" and time 30, the record is "77-2@4-30". An empty result
            // gives an empty record.
            if (!result.equals("")) {
                answerRecord = question.getItemId() + "-" + result + "-" + time;
            } else {
                answerRecord = "";
            }
            // One entry is added per question in list order. This is why saveProgress can copy
            // answers back to randomData's list by the same index.
            answerHandler.getAnswers().add(new AnswerComiteBean(i,i,question.getItemId(), question.getMark(),
                    answerRecord, result, question.getFav(), -1,question.getType()));
        }
        // Added after all questions, so getCount() - 1 is the answer card everywhere else in this
        // class.
        AnswerCardFragment fragment = AnswerCardFragment.newInstance();
        fragmentList.add(fragment);
        pagerAdapter.notifyDataSetChanged();
        // Jumps to the first question whose time is -1. If none has that value, the pager stays on
        // its current item.
        for (int i = 0; i < questionList.size(); i++) {
            RandomSelfTestBean.DataBean.ListBean questionData = questionList.get(i);
            int time = questionData.getTime();
            if (time == -1) {
                mRandomSelfViewPager.setCurrentItem(i, false);
                break;
            }
        }
        // Restore path after a theme or text-size change: the saved page and saved elapsed
        // milliseconds replace the server values, and the flag is reset so a later normal load
        // uses the server time.
        boolean isTextSizeChange = (boolean) PreferenceUtils.get("textSize", false);
        if (isTextSizeChange == true || isDayNightClicked == true) {
            int position = (int) PreferenceUtils.get(PrefKeys.KEY_CURRENT_POSITION, 0);
            mRandomSelfViewPager.setCurrentItem(position, false);
            long time = (long) PreferenceUtils.get(PrefKeys.KEY_TIME, 0l);
            countDownRunnable.setElapsed(time);
            // Removing pending posts first ensures only one copy of the runnable is queued.
            // postDelayed with 0 starts it on the next main-loop pass.
            countDownView.removeCallbacks(countDownRunnable);
            countDownView.postDelayed(countDownRunnable,0);
            PreferenceUtils.put("textSize", false, false);
        } else {
            // The server time is in seconds and is scaled to milliseconds, so 125 becomes 125000.
            // A value of -1 leaves the elapsed value as it was.
            int time = randomData.getData().getTime();
            if (time != -1) {
                countDownRunnable.setElapsed(randomData.getData().getTime() * 1000);
            }
            countDownView.removeCallbacks(countDownRunnable);
            countDownView.postDelayed(countDownRunnable,0);
        }
        int currentItem = mRandomSelfViewPager.getCurrentItem();
        if (questionList.size() != 0) {
            // The guide check uses the type of the first question, not the type of the page the
            // pager moved to above.
            int type = questionList.get(0).getType();
            if (type == 0) {
                boolean isSingleFirst = (boolean) PreferenceUtils.get("Single" + UserUtils.getUserId(), false);
                if (isSingleFirst == true) {
                    showGuidePopup();
                }
            } else if (type == 1) {
                boolean isMultipleFirst = (boolean) PreferenceUtils.get("Multiple" + UserUtils.getUserId(), false);
                if (isMultipleFirst == true) {
                    showGuidePopup();
                }
            }
            // When the current item is the answer card, or past the list, the method returns early
            // and the icons are not updated.
            if (currentItem >= questionList.size()) {
                return;
            }
            RandomSelfTestBean.DataBean.ListBean questionData = questionList.get(currentItem);
            currentFav = questionData.getFav();
            currentMark = questionData.getMark();
        }
        // With an empty question list these checks use the earlier values of currentMark and
        // currentFav, which start at 0.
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
     * Writes everything the restore branch in initViews and fillFragments needs: the current page,
     * the elapsed time, and randomData under "answer". This must run before the activity is
     * recreated.
     */
    final void saveProgress() {
        int currentItem = mRandomSelfViewPager.getCurrentItem();
        PreferenceUtils.put(PrefKeys.KEY_CURRENT_POSITION, currentItem, false);
        PreferenceUtils.put("textSize", false, false);
        PreferenceUtils.put(PrefKeys.KEY_TIME, countDownRunnable.getElapsed(), false);
        morePopup.dismiss();
        LwgkApplication.editor.putInt("textSize", LwgkApplication.sharedPreferences.getInt("textSize", 0));
        LwgkApplication.editor.commit();
        List<RandomSelfTestBean.DataBean.ListBean> list = randomData.getData().getList();
        // Copies each answer's time, fav, mark and mask back into the question at the same index.
        // The restored data then rebuilds the same choices through the result-parsing loop in
        // fillFragments.
        for (int i = 0; i < answerHandler.getAnswers().size(); i++) {
            AnswerComiteBean answerComiteBean = answerHandler.getAnswers().get(i);
            RandomSelfTestBean.DataBean.ListBean question = list.get(i);
            question.setTime(answerComiteBean.getTime());
            question.setFav(answerComiteBean.getFav());
            question.setMark(answerComiteBean.getMark());
            question.setResult(answerComiteBean.getMask());
        }
        PreferenceUtils.putObject("answer", randomData, false);
    }

    private void initMorePopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.more_layout_pop, null);
        // Fixed height of 150 px. mRandom_more uses this height to place the popup just above the
        // toolbar.
        morePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, 150);
        // A background plus outside-touchable lets a touch outside the popup dismiss it.
        morePopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        morePopup.setOutsideTouchable(true);
        LinearLayout mDay_time_layout = (LinearLayout) view.findViewById(R.id.mDay_time_layout);
        LinearLayout mAt_night_layout = (LinearLayout) view.findViewById(R.id.mAt_night_layout);
        TextView mSmall_text = (TextView) view.findViewById(R.id.mSmall_text);
        TextView mSecondary_text = (TextView) view.findViewById(R.id.mSecondary_text);
        TextView mLarge_Text = (TextView) view.findViewById(R.id.mLarge_Text);
        ImageView day_ima = (ImageView) view.findViewById(R.id.day_ima);
        TextView day_text = (TextView) view.findViewById(R.id.day_text);
        ImageView night_ima = (ImageView) view.findViewById(R.id.night_ima);
        TextView night_text = (TextView) view.findViewById(R.id.night_text);
        // Highlights the day or night entry to match the mode loaded in onCreate.
        if (isDayMode == false) {
            day_ima.setSelected(false);
            day_text.setSelected(false);
            day_text.setTextColor(getResources().getColor(R.color.app_three));
            night_ima.setSelected(true);
            night_text.setSelected(true);
        } else {
            day_ima.setSelected(true);
            day_text.setSelected(true);
            day_text.setTextColor(getResources().getColor(R.color.select_day_time_color));
            night_ima.setSelected(false);
            night_text.setSelected(false);
        }
        // Highlighted entry by stored text-size level: 3 highlights large, 2 highlights small, and
        // any other value highlights the middle entry. The highlight colour is white at night and
        // app_one by day.
        if (isDayMode == false) {
            if (LwgkApplication.sharedPreferences.getInt("textSize", 0) == 3) {
                mSmall_text.setTextColor(getResources().getColor(R.color.app_three));
                mSecondary_text.setTextColor(getResources().getColor(R.color.app_three));
                mLarge_Text.setTextColor(getResources().getColor(R.color.white));
            } else if (LwgkApplication.sharedPreferences.getInt("textSize", 0) == 2) {
                mSmall_text.setTextColor(getResources().getColor(R.color.white));
                mSecondary_text.setTextColor(getResources().getColor(R.color.app_three));
                mLarge_Text.setTextColor(getResources().getColor(R.color.app_three));
            } else {
                mSmall_text.setTextColor(getResources().getColor(R.color.app_three));
                mSecondary_text.setTextColor(getResources().getColor(R.color.white));
                mLarge_Text.setTextColor(getResources().getColor(R.color.app_three));
            }
        } else {
            if (LwgkApplication.sharedPreferences.getInt("textSize", 0) == 3) {
                mSmall_text.setTextColor(getResources().getColor(R.color.app_three));
                mSecondary_text.setTextColor(getResources().getColor(R.color.app_three));
                mLarge_Text.setTextColor(getResources().getColor(R.color.app_one));
            } else if (LwgkApplication.sharedPreferences.getInt("textSize", 0) == 2) {
                mSmall_text.setTextColor(getResources().getColor(R.color.app_one));
                mSecondary_text.setTextColor(getResources().getColor(R.color.app_three));
                mLarge_Text.setTextColor(getResources().getColor(R.color.app_three));
            } else {
                mSmall_text.setTextColor(getResources().getColor(R.color.app_three));
                mSecondary_text.setTextColor(getResources().getColor(R.color.app_one));
                mLarge_Text.setTextColor(getResources().getColor(R.color.app_three));
            }
        }
        // Each listener receives the activity and the four day/night views, so it can update the
        // selection state.
        mDay_time_layout.setOnClickListener(new DayModeClickListener(this, day_ima, day_text, night_ima,
                night_text));
        mAt_night_layout.setOnClickListener(new NightModeClickListener(this, day_ima, day_text, night_ima,
                night_text));
        // Each size option gets its own listener class bound to this activity.
        mSmall_text.setOnClickListener(new RandomTextSize2ClickListener(this));
        mSecondary_text.setOnClickListener(new RandomTextSize1ClickListener(this));
        mLarge_Text.setOnClickListener(new RandomTextSize3ClickListener(this));
    }

    final void showGuidePopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.guide_pop_layout, null);
        ImageView arrowImage = (ImageView) view.findViewById(R.id.mArrow_img);
        TextView knowButton = (TextView) view.findViewById(R.id.mknow_btn);
        knowButton.setVisibility(View.VISIBLE);
        ImageView mGuide_img = (ImageView) view.findViewById(R.id.mGuide_img);
        // guideType 0 shows the single-choice image and 1 the multiple-choice image. Any other
        // value keeps the image from the layout.
        if (guideType == 0) {
            mGuide_img.setImageResource(R.drawable.single_img);
        } else if (guideType == 1) {
            mGuide_img.setImageResource(R.drawable.multiple_img);
        }
        guidePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The original alpha is kept only for the failure path below. On a normal dismiss,
        // RandomPopupDismissListener receives the same params object.
        final float previousAlpha = params.alpha;
        // Dims the activity window to 30% while the guide covers the screen.
        params.alpha = 0.3f;
        getWindow().setAttributes(params);
        guidePopup.setOnDismissListener(new RandomPopupDismissListener(this, params));
        knowButton.setOnClickListener(new CauseRandomModeClickListener(this, knowButton));
        // Outside touches do not dismiss the guide. It is focusable so it takes key and touch
        // input while shown.
        guidePopup.setOutsideTouchable(false);
        guidePopup.setFocusable(true);
        // showAtLocation can throw when the activity window is not yet attached, which can happen
        // when this runs right after data loads. The failure is logged and the dimming is undone.
        try {
            guidePopup.showAtLocation(mRandomSelfViewPager, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
            params.alpha = previousAlpha;
            getWindow().setAttributes(params);
        }
    }
    final void startCountDown() {
        // The timer is created once and reused. CountDownTimer.start restarts a running or
        // finished timer from the full timeLimit.
        if (countDownTimer == null) {
            countDownTimer = new CauseRandomGuideTimer(this, timeLimit, 1000);
            countDownTimer.start();
        } else {
            countDownTimer.start();
        }
    }

    final void showMuchChoseTip() {
        RelativeLayout mMuch_chose_layout = (RelativeLayout) findViewById(R.id.much_chose_view);
        // The per-user flag defaults to true, so the multi-choice tip shows until something stores
        // false for that user.
        isMuchChoseFirst = (boolean) PreferenceUtils.get("muchIsFirst" + UserUtils.getUserId(), true);
        if (isMuchChoseFirst == true) {
            mMuch_chose_layout.setVisibility(View.VISIBLE);
        } else {
            mMuch_chose_layout.setVisibility(View.GONE);
        }
        mMuch_chose_layout.setOnClickListener(new FirstTipClickListener(this, mMuch_chose_layout));
    }

    /**
     * Created with the activity and passed as the callback for every share started by
     * shareWebLink.
     */
    private UMShareListener mShareListener = new ShareResultListener(this);
    private void shareWebLink(String url, String title, String description, SHARE_MEDIA share_media) {
        // Every shared link uses the app launcher icon as its thumbnail, with the title,
        // description and URL from the question's share data.
        UMImage umImage = new UMImage(this,R.mipmap.ic_launcher);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(umImage);
        web.setDescription(description);
        new ShareAction(this)
                .setPlatform(share_media)
                .withMedia(web)
                .setCallback(mShareListener)
                .share();
    }

    @Override
    public void onWeixinSelected() {
        // Sharing needs the client to be installed. After that, randomData must be loaded and the
        // current question's share data must have a URL, title and description; otherwise a
        // loading toast is shown instead.
        boolean isInstall = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN);
        if (isInstall) {
            if (randomData != null) {
                RandomSelfTestBean.DataBean.ListBean.ShareBean shareBean =
                        randomData.getData().getList().get(mRandomSelfViewPager.getCurrentItem()).getShare();
                if (shareBean != null && shareBean.getUrl() != null && shareBean.getTitle() != null && shareBean.getDesc()
                        != null) {
                    shareWebLink(shareBean.getUrl(), shareBean.getTitle(), shareBean.getDesc(), SHARE_MEDIA.WEIXIN);
                } else {
                    ToastUtil.showShortToast("您的网速不给力，题库助手app正在拼命加载分享信息……");
                }
            } else {
                ToastUtil.showShortToast("您的网速不给力，题库助手app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装微信再进行分享");
        }
    }

    @Override
    public void onWeiboSelected() {
        boolean isInstall = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.SINA);
        if (isInstall) {
            if (randomData != null) {
                RandomSelfTestBean.DataBean.ListBean.ShareBean shareBean =
                        randomData.getData().getList().get(mRandomSelfViewPager.getCurrentItem()).getShare();
                if (shareBean != null && shareBean.getUrl() != null && shareBean.getTitle() != null && shareBean.getDesc()
                        != null) {
                    shareWebLink(shareBean.getUrl(), shareBean.getTitle(), shareBean.getDesc(), SHARE_MEDIA.SINA);
                } else {
                    ToastUtil.showShortToast("您的网速不给力，题库助手app正在拼命加载分享信息……");
                }
            } else {
                ToastUtil.showShortToast("您的网速不给力，题库助手app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装微博再进行分享");
        }
    }

    @Override
    public void onMomentsSelected() {
        boolean isInstall = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN_CIRCLE);
        if (isInstall) {
            if (randomData != null) {
                RandomSelfTestBean.DataBean.ListBean.ShareBean shareBean =
                        randomData.getData().getList().get(mRandomSelfViewPager.getCurrentItem()).getShare();
                if (shareBean != null && shareBean.getUrl() != null && shareBean.getTitle() != null && shareBean.getDesc()
                        != null) {
                    shareWebLink(shareBean.getUrl(), shareBean.getTitle(), shareBean.getDesc(),
                            SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    ToastUtil.showShortToast("您的网速不给力，题库助手app正在拼命加载分享信息……");
                }
            } else {
                ToastUtil.showShortToast("您的网速不给力，题库助手app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装微信再进行分享");
        }
    }

    @Override
    public void onQzoneSelected() {
        boolean isInstall = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QZONE);
        boolean qqInstalled = QqUtil.isQqInstalled(this);
        // Either the Qzone client or QQ itself is accepted as installed for a Qzone share.
        if (isInstall || qqInstalled) {
            if (randomData != null) {
                RandomSelfTestBean.DataBean.ListBean.ShareBean shareBean =
                        randomData.getData().getList().get(mRandomSelfViewPager.getCurrentItem()).getShare();
                if (shareBean != null && shareBean.getUrl() != null && shareBean.getTitle() != null && shareBean.getDesc()
                        != null) {
                    shareWebLink(shareBean.getUrl(), shareBean.getTitle(), shareBean.getDesc(), SHARE_MEDIA.QZONE);
                } else {
                    ToastUtil.showShortToast("您的网速不给力，题库助手app正在拼命加载分享信息……");
                }
            } else {
                ToastUtil.showShortToast("您的网速不给力，题库助手app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装QQ空间再进行分享");
        }
    }

    @Override
    public void onQqSelected() {
        boolean isInstall = QqUtil.isQqInstalled(this);
        if (isInstall) {
            if (randomData != null) {
                RandomSelfTestBean.DataBean.ListBean.ShareBean shareBean =
                        randomData.getData().getList().get(mRandomSelfViewPager.getCurrentItem()).getShare();
                if (shareBean != null && shareBean.getUrl() != null && shareBean.getTitle() != null && shareBean.getDesc()
                        != null) {
                    shareWebLink(shareBean.getUrl(), shareBean.getTitle(), shareBean.getDesc(), SHARE_MEDIA.QQ);
                } else {
                    ToastUtil.showShortToast("您的网速不给力，题库助手app正在拼命加载分享信息……");
                }
            } else {
                ToastUtil.showShortToast("您的网速不给力，题库助手app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装QQ再进行分享");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the feedback screen's result (request 101, result 102) is handled here. Every other
        // result is passed to UMShareAPI so share callbacks complete.
        if (requestCode == 101 && resultCode == 102) {
            // Re-enables the feedback icon, which was made unclickable just before
            // FeedbackActivity was started.
            mFeedbackIcon.setClickable(true);
            if (data != null) {
                int code = data.getIntExtra("code", -1);
                // A code of 200 shows the success popup. Any other code, including the -1 default,
                // shows the failure popup and saves imagePaths to preferences.
                if (code == 200) {
                    View view = LayoutInflater.from(this).inflate(R.layout.comite_success_pop_layout, null);
                    resultPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                            .WRAP_CONTENT, true);
                    // Dims the window to half alpha while the result popup is shown. The dismiss
                    // listener receives the params object.
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 0.5f;
                    getWindow().setAttributes(params);
                    resultPopup.setOnDismissListener(new DimResetListener(this, params));
                    resultPopup.showAtLocation(mRandomSelfViewPager, Gravity.CENTER, 0, 0);
                    // The delayed runnable runs on its own thread, not on the main looper.
                    new Thread(new DelayedSendOneRunnable(this)).start();
                } else {
                    View view = LayoutInflater.from(this).inflate(R.layout.comite_file_pop_layout, null);
                    resultPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                            .WRAP_CONTENT, true);
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 0.5f;
                    getWindow().setAttributes(params);
                    resultPopup.setOnDismissListener(new DimResetListenerAlt(this, params));
                    resultPopup.showAtLocation(mRandomSelfViewPager, Gravity.CENTER, 0, 0);
                    for (int i = 0; i < imagePaths.size(); i++) {
                        PreferenceUtils.put("img" + i, imagePaths.get(i), false);
                    }
                    new Thread(new DelayedSendTwoRunnable(this)).start();
                }
            }
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick({R.id.mFeedback_icom, R.id.mItemBank_back_img, R.id.mSubmission_btn, R.id.mRandom_more, R.id
            .mRandom_Answer_card, R.id.mRandom_Draft_paper, R.id.mRandom_Collection, R.id.mRandom_sign, R.id
            .mReload_btn, R.id.image_share})
    public void onViewClicked(View view) {
        int currentItem = 0;
        int qId;
        String postUrl;
        String cancelCollectionUrl;
        FormBody body;
        String markUrl;
        String markCancelUrl;
        switch (view.getId()) {
            case R.id.image_share:
                // The share listener is set after show(). The EventBus subscriber share() can also
                // set it again on a dialog it receives.
                shareDialog = new ShareBottomDialog(this);
                shareDialog.show();
                shareDialog.setOnShareListener(this);
                break;
            case R.id.mFeedback_icom:
                // The clickable flag blocks a second feedback screen until onActivityResult
                // restores it.
                if (mFeedbackIcon.isClickable() == true) {
                    int currentItem2 = mRandomSelfViewPager.getCurrentItem();
                    // Any missing level of the data, or a current item past the question list (the
                    // answer card), quietly ignores the tap.
                    if(randomData == null){
                        return;
                    }
                    RandomSelfTestBean.DataBean data = randomData.getData();
                    if(data == null){
                        return;
                    }
                    List<RandomSelfTestBean.DataBean.ListBean> list = data.getList();
                    if(list == null){
                        return;
                    }
                    if(currentItem2 >= list.size()){
                        return;
                    }
                    int qid = list.get(currentItem2).getqId();
                    mFeedbackIcon.setClickable(false);
                    Intent intent1 = new Intent(this, FeedbackActivity.class);
                    intent1.putExtra("qid", qid);
                    startActivityForResult(intent1, 101);
                }
                break;
            case R.id.mItemBank_back_img:
                onBackPressed();
                break;
            case R.id.mRandom_Answer_card:
                // The current question index is saved before jumping to the card, so onBackPressed
                // can return to it.
                PreferenceUtils.put(PrefKeys.KEY_SELECT_ITEM, mRandomSelfViewPager.getCurrentItem(), false);
                mRandomSelfViewPager.setCurrentItem(mRandomSelfViewPager.getAdapter().getCount() - 1, false);
                Intent broadcast = new Intent(PrefKeys.KEY_ANSWER_RECORD);
                AnswerBean answerBean = new AnswerBean(answerHandler.getAnswers());
                broadcast.putExtra("answer", answerBean);
                sendBroadcast(broadcast);
                break;
            case R.id.mRandom_Draft_paper:
                Intent intent1 = new Intent(this, DraftPaperActivity.class);
                // Passes the elapsed milliseconds to the draft screen.
                intent1.putExtra("time", countDownRunnable.getElapsed());
                startActivity(intent1);
                overridePendingTransition(R.anim.activity_come_in, 0);
                break;
            case R.id.mRandom_Collection:
                currentItem = mRandomSelfViewPager.getCurrentItem();
                // Taps before the data loads, or while the answer card is showing, only show a
                // please-wait toast.
                if(questionList == null || currentItem >= questionList.size()){
                    ToastUtil.showShortToast("数据加载中请稍等...");
                    return;
                }
                RandomSelfTestBean.DataBean.ListBean questionData = questionList.get(currentItem);
                if(questionData == null){
                    ToastUtil.showShortToast("数据加载中请稍等...");
                    return;
                }
                // An empty token sends the user to login instead of changing the favourite.
                if (TextUtils.isEmpty(helper.getToken())) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                int fav = questionData.getFav();
                // fav 0 adds a favourite and fav 1 removes one, both keyed by getQId. Any other
                // value does nothing. The callbacks receive the question and its index.
                if (fav == 0) {
                    qId = questionData.getQId();
                    postUrl = ApiUrls.collectUrl;
                    body = new FormBody.Builder()
                            .add("id", "" + qId)
                            .build();
                    if (sortMode ==AppConfig.CATEGORY_XINGCE){
                        if (downloadMode==AppConfig.CATEGORY_NONE){
                            postUrl = ApiUrls.collectUrl;
                        }else if (downloadMode==AppConfig.CATEGORY_SHENLUN){
                            postUrl = ApiUrls.shenlunCollectUrl;
                        }

                    }else if (sortMode == AppConfig.CATEGORY_RETRY) {
                        postUrl =ApiUrls.retryCollectUrl;
                        body = new FormBody.Builder()
                                .add("id", "" + qId)
                                .add("subjectType",String.valueOf(networkMode))
                                .build();
                    }
                    // isNetworkAvailable already toasts when it returns false, so this branch
                    // shows a second, resource-based toast.
                    if(isNetworkAvailable()){
                        showLoading();
                        HttpClient.getInstance().send(postUrl, new CollectCallback(this, questionData, currentItem), body);
                    }else {
                        ToastUtils.showToastResId(this, R.string.net_error);
                    }
                } else if (fav == 1) {
                    qId = questionData.getQId();
                    cancelCollectionUrl = ApiUrls.cancelCollectUrl;
                    body = new FormBody.Builder()
                            .add("id", "" + qId)
                            .build();
                    if (sortMode ==AppConfig.CATEGORY_XINGCE){
                        if (downloadMode==AppConfig.CATEGORY_NONE){
                            cancelCollectionUrl = ApiUrls.cancelCollectUrl;
                        }else if (downloadMode==AppConfig.CATEGORY_SHENLUN){
                            cancelCollectionUrl = ApiUrls.shenlunCancelCollectUrl;
                        }
                    }else if (sortMode == AppConfig.CATEGORY_RETRY) {
                        cancelCollectionUrl =ApiUrls.retryCancelCollectUrl;
                        body = new FormBody.Builder()
                                .add("id", "" + qId)
                                .add("subjectType",String.valueOf(networkMode))
                                .build();
                    }
                    if(isNetworkAvailable()){
                        showLoading();
                        HttpClient.getInstance().send(cancelCollectionUrl,
                                new CancelCollectCallback(this, questionData, currentItem), body);
                    }else {
                        ToastUtils.showToastResId(this, R.string.net_error);
                    }
                }
                break;
            case R.id.mRandom_sign:
                currentItem = mRandomSelfViewPager.getCurrentItem();
                if(questionList == null || currentItem >= questionList.size()){
                    return;
                }
                RandomSelfTestBean.DataBean.ListBean questionData2 = questionList.get(currentItem);
                int mark = questionData2.getMark();
                // mark 0 sends a mark request. Any other value cancels the mark. Unlike
                // favourites, marks are keyed by getItemId.
                if (mark == 0) {
                    String id = questionData2.getItemId();
                    markUrl = ApiUrls.markUrl;
                    body = new FormBody.Builder()
                            .add("id", "" + id)
                            .build();
                    if (sortMode ==AppConfig.CATEGORY_XINGCE){
                        if (downloadMode==AppConfig.CATEGORY_NONE){
                            markUrl = ApiUrls.markUrl;
                        }else if (downloadMode==AppConfig.CATEGORY_SHENLUN){
                            markUrl = ApiUrls.shenlunMarkUrl;
                        }
                    }else if (sortMode == AppConfig.CATEGORY_RETRY) {
                         markUrl =ApiUrls.retryMarkUrl;
                        body = new FormBody.Builder()
                                .add("id", "" + id)
                                .add("subjectType",String.valueOf(networkMode))
                                .build();
                    }
                    if(isNetworkAvailable()){
                        showLoading();
                        HttpClient.getInstance().send(markUrl, new MarkCallback(this, questionData2, currentItem),body);
                    }else {
                        ToastUtils.showToastResId(this, R.string.net_error);
                    }
                } else {
                    String id = questionData2.getItemId();
                    markCancelUrl = ApiUrls.cancelMarkUrl;
                    body = new FormBody.Builder()
                            .add("id", "" + id)
                            .build();
                    if (sortMode ==AppConfig.CATEGORY_XINGCE){
                        if (downloadMode==AppConfig.CATEGORY_NONE){
                            markCancelUrl = ApiUrls.cancelMarkUrl;
                        }else if (downloadMode==AppConfig.CATEGORY_SHENLUN){
                            markCancelUrl = ApiUrls.shenlunCancelMarkUrl;
                        }
                    }else if (sortMode == AppConfig.CATEGORY_RETRY) {
                         markCancelUrl =ApiUrls.retryCancelMarkUrl;
                        body = new FormBody.Builder()
                                .add("id", "" + id)
                                .add("subjectType",String.valueOf(networkMode))
                                .build();
                    }
                    if(isNetworkAvailable()){
                        showLoading();
                        HttpClient.getInstance().send(markCancelUrl, new CancelMarkCallback(this, questionData2,
                                currentItem), body);
                    }else {
                        ToastUtils.showToastResId(this, R.string.net_error);
                    }
                }
                break;
            case R.id.mRandom_more:
                if (morePopup.isShowing()) {
                    morePopup.dismiss();
                } else {
                    // Places the popup right above mRandomFunction: a view top of 1700 px and a
                    // popup height of 150 gives y = 1550.
                    int[] location = new int[2];
                    mRandomFunction.getLocationOnScreen(location);
                    morePopup.showAtLocation(mRandomFunction, Gravity.NO_GRAVITY, location[0],
                            location[1] - morePopup.getHeight());
                    morePopup.setFocusable(true);
                }
                break;
            case R.id.mSubmission_btn:
                // Count unanswered questions, ignoring types 4-9
                int count = 0;
                // A question counts as unanswered only when both its mask and its answer are
                // empty. With count 2, the dialog title embeds the number 2.
                for (int i = 0; i < answerHandler.getAnswers().size(); i++) {
                    String result = answerHandler.getAnswers().get(i).getMask();
                    int type = answerHandler.getAnswers().get(i).getType();
                    if (type!=4&&type!=5&&type!=6&&type!=7&&type!=8&&type!=9&&result.equals("")&&answerHandler.getAnswers().get(i).getAnswer().equals("")) {
                        count++;
                    }
                }
                if (count > 0) {
                    String title = "您还有" + count + "道题没有作答确定交卷吗？";
                    String negative = "取消";
                    String positive = "交卷";
                    Dialog dialog = Dialogs.showTwoButtonDialog(this, title, negative, positive,
                            new PageSwitchListener(this));
                    dialog.show();
                } else {
                    submitAnswers();
                }
                break;
            case R.id.mReload_btn:
                requestData();
                break;
            default:
                break;
        }
    }

    final void submitAnswers() {
        // Joins the non-empty answers with commas. For answers "77-1@3-45", "" and "80-2-12", the
        // result is "77-1@3-45,80-2-12".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < answerHandler.getAnswers().size(); i++) {
            String answer = answerHandler.getAnswers().get(i).getAnswer();
            // Every "--" is collapsed to "-", so "80--12" becomes "80-12".
            if(answer.contains("--")){
                answer = answer.replace("--","-");
            }
            if (!answer.equals("")) {
                sb.append(answer);
                sb.append(",");
            }
        }
        // Removes the trailing comma. When no answer was added the buffer is empty and nothing is
        // removed.
        if (sb.length() > 1) {
            sb.deleteCharAt(sb.length() - 1);
        }
        String submitUrl = ApiUrls.submitExamUrl;
        FormBody body = new FormBody.Builder()
                .add("exerciseId", "" + exerciseId)
                .add("answer", sb.toString())
                .add("time", "" + countDownRunnable.getElapsed() / 1000)
                .build();
        if (sortMode ==AppConfig.CATEGORY_XINGCE){
            if (downloadMode==AppConfig.CATEGORY_NONE){
                submitUrl = ApiUrls.submitExamUrl;
            }else if (downloadMode==AppConfig.CATEGORY_SHENLUN){
                submitUrl = ApiUrls.shenlunSubmitExamUrl;
            }
        }else if (sortMode == AppConfig.CATEGORY_RETRY) {
             submitUrl =ApiUrls.retrySubmitExamUrl;
            body = new FormBody.Builder()
                    .add("exerciseId", "" + exerciseId)
                    .add("answer", sb.toString())
                    .add("time", "" + countDownRunnable.getElapsed() / 1000)
                    .add("subjectType",String.valueOf(networkMode))
                    .build();
        }
        if(isNetworkAvailable()){
            showLoading();
            // Unlike the other requests, submission builds its own OkHttpClient and sets the
            // PhoneUuid and token headers itself. ExamSubmitTask receives the asynchronous result.
            OkHttpClient client = new OkHttpClient();
             AppPreferences preferences = new AppPreferences(this);
            Request request = new Request.Builder()
                    .header("PhoneUuid", deviceId)
                    .header("token", preferences.getToken())
                    .url(submitUrl)
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new ExamSubmitTask(this));
        }else {
            ToastUtils.showToastResId(this, R.string.net_error);
        }
    }

    public void showLoading() {
        // The dialog is built on first use. Later calls show the same instance.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.CustomDialog);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        // Safe to call before any request, because it does nothing when the dialog was never
        // created.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public boolean isNetworkAvailable() {
        // A missing ConnectivityManager is treated as offline. Every false return shows the same
        // slow-network toast.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            ToastUtil.showShortToast("你的网络不给力，请稍后再试");
            return false;
        }
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as available.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return true;
        } else {
            ToastUtil.showShortToast("你的网络不给力，请稍后再试");
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        Integer selectItem = (Integer) PreferenceUtils.get(PrefKeys.KEY_SELECT_ITEM, -1);
        // On the answer card, Back returns to the saved question index instead of exiting. The
        // count check keeps getItem within range.
        if (pagerAdapter.getCount() > currentPageIndex &&
                pagerAdapter.getItem(currentPageIndex) instanceof AnswerCardFragment) {
            mRandomSelfViewPager.setCurrentItem(selectItem, false);
        } else {
            // The exit confirmation is built once, handed to FinishCallback, and shown again on
            // later presses.
            if (exitDialog == null) {
                String title = "退出后未完成的练习会保存在刷题记录中";
                String negative = "取消";
                String positive = "确定";
                exitDialog = Dialogs.showTwoButtonDialog(this,
                        title,
                        negative,
                        positive,
                        new FinishCallback(this));
            }
            exitDialog.show();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears queued messages, including the posted timer runnable, so nothing touches views
        // after destruction.
        if (answerHandler != null) {
            answerHandler.removeCallbacksAndMessages(null);
        }
        if (countDownView != null) {
            countDownView.removeCallbacksAndMessages(null);
        }
        if (randomReceiver != null) {
            // Cleared after unregistering so a second pass cannot unregister the same receiver
            // again.
            unregisterReceiver(randomReceiver);
            randomReceiver = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Dismissing a guide that is still shown keeps its window from outliving the activity.
        if (guidePopup != null) {
            guidePopup.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    Handler handler = new CauseRandomHandler(this);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void share(ShareBottomDialog dialog) {
        if (dialog != null) {
            dialog.setOnShareListener(this);
            this.shareDialog = dialog;
        }
    }
}

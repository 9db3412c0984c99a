/*
 * Shows a pager of question-analysis pages and a toolbar of actions for the question on screen.
 * The pages come from one server request. Launch extras ("type", "typeCode", "idiom",
 * "qrcodeType", "cause_module") and the inherited sortMode, downloadMode and networkMode fields
 * choose the endpoint. Replies go to callback objects that hold this activity. The toolbar handles
 * favourite or unfavourite, delete, draft paper, answer card, feedback, sharing, and a popup for
 * day/night mode and text size. Shared preferences carry state across restarts: "Random" holds the
 * current page, and "textSize" and "DayNightisClick" decide whether that page is restored.
 * onCreate must set the theme, bind views and run initViews before loadQuestions, because the
 * request uses fields that initViews fills.
 */
package com.welvirex.travelTest.activity;

import static com.welvirex.constants.AppConfig.CATEGORY_NONE;
import static com.welvirex.constants.AppConfig.CATEGORY_SHENLUN;
import static com.welvirex.constants.AppConfig.CATEGORY_XINGCE;
import static com.welvirex.constants.AppConfig.STATE_FINISHED;
import static com.welvirex.constants.AppConfig.STATE_IDLE;
import static com.welvirex.constants.AppConfig.STATE_PAUSED;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import butterknife.Unbinder;

import com.baijiahulian.common.cache.sp.SharePreferenceUtil;
import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.constants.PrefKeys;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.adapter.AnswerViewPagerAdapter;
import com.welvirex.travelTest.base.DayNightBaseActivity;
import com.welvirex.travelTest.data.bean.AnalysisBean;
import com.welvirex.travelTest.utils.QqUtil;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.travelTest.weight.LoadingDialog;
import com.welvirex.ui.activity.LoginActivity;
import com.welvirex.utils.Dialogs;
import com.welvirex.utils.PreferenceUtils;
import com.welvirex.utils.ShareBottomDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * Implements ShareBottomDialog.ShareActionListener so the share dialog opened from image_share
 * calls back into the on*Selected methods. Each of those checks that the share app is installed
 * and that share data exists, then hands off to shareLink.
 */
public class AnalysisActivity extends DayNightBaseActivity implements ShareBottomDialog.ShareActionListener {

    @BindView(R.id.mItemBank_back_img)
    ImageView mItemBankBackImg;
    @BindView(R.id.mAnalysis_title)
    TextView mAnalysisTitle;
    @BindView(R.id.mAnalysis_ViewPager)
    ViewPager mAnalysisViewPager;
    @BindView(R.id.mFeedback_icom)
    ImageView mFeedbackIcom;
    @BindView(R.id.mTollBar_Layout)
    RelativeLayout mTollBarLayout;
    @BindView(R.id.mAnalysis_Collection)
    ImageView mAnalysisCollection;
    @BindView(R.id.mAnalysis_share)
    ImageView mAnalysisShare;
    @BindView(R.id.mAnalysis_Draft_paper)
    ImageView mAnalysisDraftPaper;
    @BindView(R.id.mAnalysis_sign)
    ImageView mAnalysisSign;
    @BindView(R.id.mAnswer_card)
    ImageView mAnswerCard;
    @BindView(R.id.mAnalysis_delete)
    ImageView mAnalysisDelete;
    @BindView(R.id.mAnalysis_function)
    LinearLayout mAnalysisFunction;
    @BindView(R.id.image_share)
    ImageView imageShare;


    /**
     * Built again on every showDayNightMenu call and null until the menu is first opened. The sign
     * button and applyTextSizeChange dismiss it through this field.
     */
    PopupWindow morePopup;
    /**
     * Holds whichever feedback result popup (success or failure) onActivityResult showed last.
     */
    PopupWindow resultPopup;
    /**
     * Launch mode from the "type" extra, -1 if absent. It picks the toolbar layout in initViews
     * and the endpoint in loadQuestions. Values 0 to 4 are handled; any other value keeps the
     * layout defaults and the default intro/error URL.
     */
    int type;
    /**
     * Read from the "DayNightisClick" preference only when not opened with "isanasyc". When true,
     * initViews jumps to the page saved under "Random". onBackPressed clears it.
     */
    boolean isDayNightClick;
    /**
     * Created in initViews, so code that runs before it (only the setup in onCreate) must not use
     * it.
     */
    SharePreferenceUtil spUtil;
    /**
     * The same list instance is given to every AnswerViewPagerAdapter built here. Clearing it and
     * calling notifyDataSetChanged is how loadQuestions and onDestroy empty the pager.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    AnswerViewPagerAdapter pagerAdapter;
    /**
     * Full server response that this class only reads. While it is null, the answer card, feedback
     * and share actions show a wait toast instead. Feedback and share index getData() with the
     * pager's current item.
     */
    AnalysisBean answerBean;
    /**
     * The "id" extra. Every request built here sends it as the "id" form field.
     */
    private String questionId;
    /**
     * The "typeCode" extra, read again on each loadQuestions. The values 12, 13 and 11 override
     * sortMode, and for type 0 it also splits the endpoint between the regular and SHENLUN URLs.
     */
    private int typeCode;
    /**
     * The "idiom" extra. When it equals STATE_FINISHED, loadQuestions forces sortMode to
     * STATE_IDLE, and type 3 goes to the single-question endpoint.
     */
    private int idiomType;
    private Unbinder unbinder;
    /**
     * Per-question list checked against the pager index before a favourite toggle. A null list or
     * an index past its end gives a wait toast.
     */
    List<AnalysisBean.DataBean> dataList;
    AnalysisBean.DataBean currentData;
    com.google.gson.Gson gson = new com.google.gson.Gson();
    private LoadingDialog loadingDialog;
    /**
     * Tracks the sign button's toggle: true means the next tap opens the menu, false means the
     * next tap dismisses morePopup. Only that button changes it.
     */
    private boolean signMenuClosed = true;
    /**
     * The "isanasyc" extra. When true, onCreate and onBackPressed leave the day/night preferences
     * alone, and type 3 hides the feedback icon.
     */
    private boolean fromAnalysis = false;
    /**
     * Read from KEY_WHITE_DAY (default true) in onCreate. It selects the status bar colour and the
     * popup's highlights, and onBackPressed writes it back unless fromAnalysis is true.
     */
    private boolean isDayMode;
    /**
     * Starts from the "position" extra. It is then replaced by the "itemPosition" the answer card
     * returns.
     */
    public int position = -1;
    /**
     * Holds a reference to this activity. onDestroy removes all its pending callbacks and messages
     * so none run after teardown.
     */
    Handler handler = new AnalysisHandler(this);
    ShareBottomDialog shareUtil;
    /**
     * On a failed feedback result, each entry is saved under "img" plus its index. For example,
     * two paths are stored as "img0" and "img1".
     */
    private ArrayList<String> imagePaths = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate so the text-size theme is already set when the super call
        // builds the layout. The stored "textSize" defaults to 0, which maps to the small style.
        setTextSize(LwgkApplication.preferences.getInt("textSize", 0));
        super.onCreate(savedInstanceState);
        // The stored day flag defaults to true. Day mode gives a white status bar; otherwise a
        // fixed dark colour is used.
        isDayMode = (boolean) PreferenceUtils.get(PrefKeys.KEY_WHITE_DAY, true);
        if (isDayMode) {
            StatusBarUtil.setStatusBarColorCompat(this, getResources().getColor(R.color.white));
        } else {
            StatusBarUtil.setStatusBarColorCompat(this, Color.parseColor("#36404A"));
        }
        // enable butterknife
        unbinder = ButterKnife.bind(this);
        // Registering here lets onEvent receive the payment notice; onDestroy unregisters to
        // match.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // Must run before loadQuestions, which needs questionId, type, idiomType and spUtil from
        // here.
        initViews();
        // The day/night restore flag is only read for a normal launch, not one flagged "isanasyc".
        if (!fromAnalysis) {
            isDayNightClick = spUtil.getBooleanValue("DayNightisClick", false);
            if (isDayMode) {
                nightMode = true;
            } else {
                nightMode = false;
            }

        }
        loadQuestions();
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(String event) {
        if (TextUtils.equals(event, "支付了")) {
            LwgkApplication.payStatus = 1;
            loadQuestions();
        }
    }

    /**
     * Reads the launch extras into fields and shows the toolbar items for the launch type. It then
     * attaches the pager adapter and the page listener. The title colour follows the "whiteDay"
     * preference, default true.
     */
    private void initViews() {
        boolean isDayModeValue = (boolean) PreferenceUtils.get("whiteDay", true);
        mAnalysisTitle.setTextColor(isDayModeValue ? getResources().getColor(R.color.app_one) : getResources().getColor(R.color.white));

        spUtil = new SharePreferenceUtil(this);
        Intent intent = getIntent();
        questionId = intent.getStringExtra("id");
        type = intent.getIntExtra("type", -1);
        fromAnalysis = intent.getBooleanExtra("isanasyc", false);
        position = getIntent().getIntExtra("position", -1);
        idiomType = getIntent().getIntExtra("idiom", -1);
        // Types 0, 3 and 4 show the answer card and sign buttons and hide share, draft paper and
        // delete. Types 1 and 2 only switch on a few items and keep the layout defaults for the
        // rest.
        if (type == 0 || type == 4 || type == 3) {
            mAnalysisFunction.setVisibility(View.VISIBLE);
            mAnalysisShare.setVisibility(View.GONE);
            mAnalysisDraftPaper.setVisibility(View.GONE);
            mAnalysisDelete.setVisibility(View.GONE);
            mAnalysisTitle.setVisibility(View.VISIBLE);
            mAnalysisTitle.setText("答题解析");
            mAnswerCard.setVisibility(View.VISIBLE);
            mAnalysisSign.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            mAnalysisFunction.setVisibility(View.VISIBLE);
            mAnalysisSign.setVisibility(View.VISIBLE);
            mAnalysisTitle.setVisibility(View.VISIBLE);
            mAnalysisTitle.setText("错题汇总");
        } else if (type == 2) {
            mAnalysisFunction.setVisibility(View.VISIBLE);
            mAnalysisDelete.setVisibility(View.GONE);
            mAnalysisSign.setVisibility(View.VISIBLE);
            mAnalysisTitle.setVisibility(View.VISIBLE);
            mAnalysisTitle.setText("我的收藏");
        }
        // Built over the shared fragments list, so loadQuestions finds pagerAdapter non-null and
        // only calls notifyDataSetChanged.
        pagerAdapter = new AnswerViewPagerAdapter(this, getSupportFragmentManager(), fragments);
        mAnalysisViewPager.setAdapter(pagerAdapter);
        // Restores the page saved under "Random", without animation; the "textSize" flag is
        // cleared by AnalysisLoadCallback, which restores the page again once the pages exist.
        if (spUtil.getBooleanValue("textSize", false) || isDayNightClick) {
            int seekInt = spUtil.getIntValue("Random", 0);
            mAnalysisViewPager.setCurrentItem(seekInt, false);
        }

        // Attached after the optional page restore above, so that restore does not reach the
        // listener.
        bindPageListener();
    }

    private void bindPageListener() {
        mAnalysisViewPager.addOnPageChangeListener(new AnalysisPageChangeListener(this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses the loading dialog when the activity stops, so it is not left open over a
        // screen the user has left.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Empties the pager, then builds the endpoint and form body and posts one request.
     * AnalysisLoadCallback receives the reply. With no network it shows a toast and returns,
     * leaving the pager empty.
     */
    private void loadQuestions() {
        fragments.clear();
        // The notify after clearing tells the adapter its pages are gone before the new ones
        // arrive. The else branch runs only when pagerAdapter is null, and only there is the
        // offscreen limit of 4 set.
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        } else {
            pagerAdapter = new AnswerViewPagerAdapter(this, getSupportFragmentManager(), fragments);
            mAnalysisViewPager.setOffscreenPageLimit(4);
            mAnalysisViewPager.setAdapter(pagerAdapter);
        }
        typeCode = getIntent().getIntExtra("typeCode", -1);
        // typeCode 12 or 13 selects CATEGORY_XINGCE and 11 selects STATE_IDLE. Any other value
        // leaves the inherited sortMode unchanged.
        if (typeCode == 12 || typeCode == 13) {
            sortMode = CATEGORY_XINGCE;
        } else if (typeCode == 11) {
            sortMode = STATE_IDLE;
        }

        // Runs after the typeCode mapping, so the idiom override wins. For example, typeCode 12
        // with idiom equal to STATE_FINISHED ends in STATE_IDLE.
        if (idiomType == STATE_FINISHED) {
            sortMode = STATE_IDLE;
        }

        String url;
        FormBody body;
        if (!isNetworkAvailable()) {
            Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
            return;
        }
        // Default endpoint, kept when no type branch below replaces it.
        url = ApiUrls.baseUrl + "exercise/intro/error";

        // Default body with just the id. The STATE_PAUSED branches rebuild it with a subjectType
        // field.
        body = new FormBody.Builder().add("id", questionId).build();
        if (type == 0) {
            mAnalysisFunction.setVisibility(View.VISIBLE);
            // With downloadMode CATEGORY_NONE, typeCode -1, 0 or 12 gives INTRO_ERROR_URL and 13
            // gives INTRO_ERROR_SHENLUN_URL. With downloadMode CATEGORY_SHENLUN the mapping flips:
            // typeCode 12 gives INTRO_ERROR_URL and -1, 0 or 13 give the SHENLUN URL.
            if (sortMode == CATEGORY_XINGCE) {
                if (downloadMode == CATEGORY_NONE) {
                    url = (typeCode == -1 || typeCode == 0) ? ApiUrls.INTRO_ERROR_URL : (typeCode == 12) ? ApiUrls.INTRO_ERROR_URL : ApiUrls.INTRO_ERROR_SHENLUN_URL;
                } else if (downloadMode == CATEGORY_SHENLUN) {
                    url = (typeCode == -1 || typeCode == 0) ? ApiUrls.INTRO_ERROR_SHENLUN_URL : (typeCode == 13) ? ApiUrls.INTRO_ERROR_SHENLUN_URL : ApiUrls.INTRO_ERROR_URL;
                }
            } else if (sortMode == STATE_PAUSED) {
                url = ApiUrls.INTRO_ERROR_SUBJECT_URL;
                body = new FormBody.Builder().add("id", questionId).add("subjectType", String.valueOf(networkMode)).build();
            }
        } else if (type == 1) {     //错题汇总
            mAnalysisFunction.setVisibility(View.VISIBLE);
            url = ApiUrls.baseUrl + "exercise/errors/detail";
            // Same choice as type 0, with one endpoint per downloadMode. Other downloadMode values
            // keep the errors/detail default set just above.
            if (sortMode == CATEGORY_XINGCE) {
                if (downloadMode == CATEGORY_NONE) {
                    url = ApiUrls.ERRORS_DETAIL_URL;
                } else if (downloadMode == CATEGORY_SHENLUN) {
                    url = ApiUrls.ERRORS_DETAIL_SHENLUN_URL;
                }
            } else if (sortMode == STATE_PAUSED) {
                url = ApiUrls.ERRORS_DETAIL_SUBJECT_URL;
                body = new FormBody.Builder().add("id", questionId).add("subjectType", String.valueOf(networkMode)).build();
            }
        } else if (type == 2) {
            //我的收藏
            mAnalysisFunction.setVisibility(View.VISIBLE);
            // Favourites default endpoint, overridden by sortMode and downloadMode the same way as
            // type 1.
            url = ApiUrls.baseUrl + "fav/detail";
            if (sortMode == CATEGORY_XINGCE) {
                if (downloadMode == CATEGORY_NONE) {
                    url = ApiUrls.FAV_DETAIL_URL;
                } else if (downloadMode == CATEGORY_SHENLUN) {
                    url = ApiUrls.FAV_DETAIL_SHENLUN_URL;
                }
            } else if (sortMode == STATE_PAUSED) {
                url = ApiUrls.FAV_DETAIL_SUBJECT_URL;
                body = new FormBody.Builder().add("id", questionId).add("subjectType", String.valueOf(networkMode)).build();
            }
        } else if (type == 3) {  //如果是扫码直接进答案解析

            // Opened straight to an analysis: the function bar is hidden and qrcodeType defaults
            // to 0. The idiom check comes first, so it beats any qrcodeType.
            mAnalysisFunction.setVisibility(View.GONE);
            int qrcodeType = getIntent().getIntExtra("qrcodeType", 0);
            if (idiomType == STATE_FINISHED) {
                //成语
                url = ApiUrls.baseUrl + "exercise/intro/single";
            } else if (qrcodeType == STATE_IDLE) {
                url = ApiUrls.baseUrl + "exercise/intro/single";
            } else if (qrcodeType == CATEGORY_XINGCE) {
                //行测
                int cause_module = getIntent().getIntExtra("cause_module", -1);
                // A "cause_module" extra other than -1 overrides downloadMode. CATEGORY_NONE gives
                // INTRO_SINGLE_URL, and any other value gives INTRO_SINGLE_SHENLUN_URL.
                if (cause_module != -1) {
                    url = cause_module == CATEGORY_NONE ? ApiUrls.INTRO_SINGLE_URL : ApiUrls.INTRO_SINGLE_SHENLUN_URL;
                } else {
                    if (downloadMode == CATEGORY_NONE) {
                        url = ApiUrls.INTRO_SINGLE_URL;
                    } else if (downloadMode == CATEGORY_SHENLUN) {
                        url = ApiUrls.INTRO_SINGLE_SHENLUN_URL;
                    }
                }

            } else if (qrcodeType == STATE_PAUSED) {
                url = ApiUrls.INTRO_SINGLE_SUBJECT_URL;
                // For this branch subjectType is always "1", not networkMode.
                body = new FormBody.Builder().add("id", questionId).add("subjectType", String.valueOf(1)).build();
            }
            // The feedback icon is hidden only when this screen was opened with "isanasyc".
            if (fromAnalysis) {
                mFeedbackIcom.setVisibility(View.GONE);
            } else {
                mFeedbackIcom.setVisibility(View.VISIBLE);
            }

        } else if (type == 4) {
            // "All answers" mode, using the same sortMode and downloadMode choice as types 1 and 2
            // with the intro/all endpoints.
            mAnalysisFunction.setVisibility(View.VISIBLE);
            url = ApiUrls.baseUrl + "exercise/intro/all";
            if (sortMode == CATEGORY_XINGCE) {
                if (downloadMode == CATEGORY_NONE) {
                    url = ApiUrls.INTRO_ALL_URL;
                } else if (downloadMode == CATEGORY_SHENLUN) {
                    url = ApiUrls.INTRO_ALL_SHENLUN_URL;
                }
            } else if (sortMode == STATE_PAUSED) {
                url = ApiUrls.INTRO_ALL_SUBJECT_URL;
                body = new FormBody.Builder().add("id", questionId).add("subjectType", String.valueOf(networkMode)).build();
            }
        }
        // The loading dialog opens before the post and stays until hideLoading, onStop or
        // onDestroy dismisses it.
        showLoading();
        HttpClient.getInstance().post(url, new AnalysisLoadCallback(this), body);

    }

    /**
     * 更新全局字体大小
     */
    public void setTextSize(int code) {
        // Maps the stored code to a text-size theme. Both 0 and 1 give Small, 2 gives Middle, and
        // any other value (3, or a negative one) gives Big.
        if (0 == code) {
            setTheme(R.style.Default_TextSize_Small);
        } else if (1 == code) {
            setTheme(R.style.Default_TextSize_Small);
        } else if (2 == code) {
            setTheme(R.style.Default_TextSize_Middle);
        } else {
            setTheme(R.style.Default_TextSize_Big);
        }
    }


    @OnClick({R.id.mItemBank_back_img, R.id.mAnalysis_Collection, R.id.mAnalysis_delete,
            R.id.mAnalysis_Draft_paper, R.id.mAnalysis_sign, R.id.mAnswer_card, R.id.mFeedback_icom, R.id.image_share,
            R.id.mAnalysis_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_share:
                // The listener is set after show(); the share choices arrive through this
                // activity's on*Selected methods.
                shareUtil = new ShareBottomDialog(this);
                shareUtil.show();
                shareUtil.setOnShareListener(this);
                break;
            case R.id.mAnalysis_Draft_paper:  //草稿纸
                Intent intent = new Intent(this, DraftPaperActivity.class);
                // The extra "type" 1 is passed to DraftPaperActivity, and the custom enter
                // animation is applied right after the start.
                intent.putExtra("type", 1);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_come_in, 0);
                break;
            case R.id.mItemBank_back_img:
                onBackPressed();
                break;
            case R.id.mAnalysis_Collection://收藏
                // The pager field can be null after onDestroy, so it is looked up again before
                // use.
                if (mAnalysisViewPager == null) {
                    mAnalysisViewPager = (ViewPager) findViewById(R.id.mAnalysis_ViewPager);
                }
                int currentItem = mAnalysisViewPager.getCurrentItem();
                if (dataList != null && currentItem < dataList.size()) {
                    currentData = dataList.get(currentItem);
                    if (currentData == null) {
                        ToastUtil.showShortToast("数据加载中请稍等...");
                        return;
                    }
                    // Without a stored token the user is sent to log in and no request is made.
                    if (TextUtils.isEmpty(helper.getToken())) {
                        startActivity(new Intent(this, LoginActivity.class));
                        return;
                    }
                    int fav = currentData.getFav();
                    // In the favourites view (type 2) every tap asks to confirm removal through
                    // AnalysisFavClickListener, whatever the fav flag is. Elsewhere fav 0 sends a
                    // favourite request and fav 1 an unfavourite request; any other value does
                    // nothing.
                    if (type == 2) {
                        Dialogs.showTwoButtonDialog(this, "取消收藏后本题将从我的收藏中移除", "取消", "确定", new AnalysisFavClickListener(this)).show();
                    } else if (fav == 0) {
                        int id = currentData.getQId();
                        String url = ApiUrls.baseUrl + "fav/fav";
                        FormBody body = new FormBody.Builder().add("id", "" + id).build();
                        // Endpoint choice mirrors loadQuestions. The "id" field is the question's
                        // qId, not questionId.
                        if (sortMode == CATEGORY_XINGCE) {
                            if (downloadMode == CATEGORY_NONE) {
                                url = ApiUrls.FAV_URL;
                            } else if (downloadMode == CATEGORY_SHENLUN) {
                                url = ApiUrls.FAV_SHENLUN_URL;
                            }
                        } else if (sortMode == STATE_PAUSED) {
                            url = ApiUrls.FAV_SUBJECT_URL;
                            body = new FormBody.Builder().add("id", "" + id).add("subjectType", String.valueOf(networkMode)).build();
                        }
                        // The network check comes after the URL is built. On failure only toasts
                        // appear and no dialog is opened.
                        if (!isNetworkAvailable()) {
                            Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        showLoading();
                        HttpClient.getInstance().post(url, new CollectCallback(this), body);
                    } else if (fav == 1) {
                        int id = currentData.getQId();
                        String url = ApiUrls.baseUrl + "fav/unFav";
                        FormBody body = new FormBody.Builder().add("id", "" + id).build();
                        if (sortMode == CATEGORY_XINGCE) {
                            if (downloadMode == CATEGORY_NONE) {
                                url = ApiUrls.UNFAV_URL;
                            } else if (downloadMode == CATEGORY_SHENLUN) {
                                url = ApiUrls.UNFAV_SHENLUN_URL;
                            }
                        } else if (sortMode == STATE_PAUSED) {
                            url = ApiUrls.UNFAV_SUBJECT_URL;
                            body = new FormBody.Builder().add("id", "" + id).add("subjectType", String.valueOf(networkMode)).build();
                        }
                        if (!isNetworkAvailable()) {
                            Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        showLoading();
                        HttpClient.getInstance().post(url, new CancelCollectCallback(this), body);
                    }
                } else {
                    ToastUtil.showShortToast("数据加载中请稍等...");
                }
                break;
            case R.id.mAnalysis_sign://显示日间模式和夜间模式
                // Opening the menu builds a new popup each time; the next tap dismisses it.
                if (signMenuClosed) {
                    showDayNightMenu();
                    signMenuClosed = false;
                } else {
                    morePopup.dismiss();
                    signMenuClosed = true;
                }
                break;
            case R.id.mAnalysis_delete:
                // Deletion is confirmed first; AnalysisDeleteListener acts on the confirm.
                Dialogs.showTwoButtonDialog(this, "确定删除后本题将从错题汇总中移除", "取消", "确定", new AnalysisDeleteListener(this)).show();
                break;
            case R.id.mAnswer_card://答题卡
                // With no "saoma" extra, the answer card opens for result code 1, and
                // onActivityResult reads the page it returns. With the extra set,
                // CardAnalysisActivity opens and nothing comes back.
                String saoma = getIntent().getStringExtra("saoma");
                if (answerBean == null) {
                    ToastUtil.showShortToast("请稍后.....");
                    return;
                }
                if (saoma == null) {
                    Intent answerCardIntent = new Intent(this, AnswerCardActivity.class);
                    answerCardIntent.putExtra("data", answerBean);
                    answerCardIntent.putExtra("id", questionId);
                    startActivityForResult(answerCardIntent, 1);
                } else {
                    Intent cardAnalysisIntent = new Intent(this, CardAnalysisActivity.class);
                    cardAnalysisIntent.putExtra("id", questionId);
                    cardAnalysisIntent.putExtra("typeCode", typeCode);
                    cardAnalysisIntent.putExtra("data", answerBean);
                    startActivity(cardAnalysisIntent);
                }

                break;
            case R.id.mFeedback_icom://意见反馈
                // Clickability works as a reentry guard. It is turned off before FeedbackActivity
                // starts and turned back on only when result 101/102 arrives.
                if (mFeedbackIcom.isClickable()) {
                    if (answerBean == null) {
                        ToastUtil.showShortToast("请稍后.....");
                        return;
                    }
                    mFeedbackIcom.setClickable(false);
                    if (mAnalysisViewPager == null) {
                        mAnalysisViewPager = (ViewPager) findViewById(R.id.mAnalysis_ViewPager);
                    }
                    int feedbackPosition = mAnalysisViewPager.getCurrentItem();
                    // The qId comes from answerBean at the current pager index, so the response
                    // must hold at least that many entries.
                    int qId = answerBean.getData().get(feedbackPosition).getqId();
                    Intent feedbackIntent = new Intent(this, FeedbackActivity.class);
                    feedbackIntent.putExtra("qid", qId);
                    startActivityForResult(feedbackIntent, 101);
                }

                break;
        }
    }

    /**
     * 显示日间模式和夜间模式
     */
    private void showDayNightMenu() {
        // The popup is always 150 px high and spans the full width. It opens just above the
        // function bar.
        View inflate = LayoutInflater.from(this).inflate(R.layout.more_layout_pop, null);
        morePopup = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, 150);
        //点击其他区域消失
        morePopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        morePopup.setOutsideTouchable(true);
        //设置悬浮，不遮挡父控件
        int[] location = new int[2];
        mAnalysisFunction.getLocationOnScreen(location);
        // The popup's y is the bar's top minus the popup height. For example, a bar at y=1800 puts
        // the popup's top at 1650.
        morePopup.showAtLocation(mAnalysisFunction, Gravity.NO_GRAVITY, location[0], location[1] - morePopup.getHeight());
        morePopup.setFocusable(true);
        LinearLayout dayLayout = (LinearLayout) inflate.findViewById(R.id.mDay_time_layout);
        LinearLayout nightLayout = (LinearLayout) inflate.findViewById(R.id.mAt_night_layout);
        TextView mSmall_text = (TextView) inflate.findViewById(R.id.mSmall_text);
        TextView mSecondary_text = (TextView) inflate.findViewById(R.id.mSecondary_text);
        TextView mLarge_Text = (TextView) inflate.findViewById(R.id.mLarge_Text);
        final ImageView dayIma = (ImageView) inflate.findViewById(R.id.day_ima);
        final TextView dayText = (TextView) inflate.findViewById(R.id.day_text);
        final ImageView nightIma = (ImageView) inflate.findViewById(R.id.night_ima);
        final TextView nightText = (TextView) inflate.findViewById(R.id.night_text);
        // The selected state of the day and night icons and labels matches isDayMode when the menu
        // opens. The day label's colour is set by hand in each case.
        if (!isDayMode) {
            dayIma.setSelected(false);
            dayText.setSelected(false);
            dayText.setTextColor(getResources().getColor(R.color.app_three));
            nightIma.setSelected(true);
            nightText.setSelected(true);
        } else {
            dayIma.setSelected(true);
            dayText.setSelected(true);
            dayText.setTextColor(getResources().getColor(R.color.select_day_time_color));
            nightIma.setSelected(false);
            nightText.setSelected(false);


        }

        // Each listener gets all four views so it can flip their selected state when the mode
        // changes.
        dayLayout.setOnClickListener(new DayModeClickListener(this, dayIma, dayText, nightIma, nightText));
        nightLayout.setOnClickListener(new NightModeClickListener(this, dayIma, dayText, nightIma, nightText));

        // The stored text size is highlighted (white at night, app_one by day) and the other two
        // options are greyed. Size 3 highlights large, 2 highlights small, and any other value
        // highlights the middle option.
        if (!isDayMode) {
            if (LwgkApplication.preferences.getInt("textSize", 0) == 3) {
                mSmall_text.setTextColor(getResources().getColor(R.color.app_three));
                mSecondary_text.setTextColor(getResources().getColor(R.color.app_three));
                mLarge_Text.setTextColor(getResources().getColor(R.color.white));
            } else if (LwgkApplication.preferences.getInt("textSize", 0) == 2) {
                mSmall_text.setTextColor(getResources().getColor(R.color.white));
                mSecondary_text.setTextColor(getResources().getColor(R.color.app_three));
                mLarge_Text.setTextColor(getResources().getColor(R.color.app_three));
            } else {
                mSmall_text.setTextColor(getResources().getColor(R.color.app_three));
                mSecondary_text.setTextColor(getResources().getColor(R.color.white));
                mLarge_Text.setTextColor(getResources().getColor(R.color.app_three));
            }
        } else {
            if (LwgkApplication.preferences.getInt("textSize", 0) == 3) {
                mSmall_text.setTextColor(getResources().getColor(R.color.app_three));
                mSecondary_text.setTextColor(getResources().getColor(R.color.app_three));
                mLarge_Text.setTextColor(getResources().getColor(R.color.app_one));
            } else if (LwgkApplication.preferences.getInt("textSize", 0) == 2) {
                mSmall_text.setTextColor(getResources().getColor(R.color.app_one));
                mSecondary_text.setTextColor(getResources().getColor(R.color.app_three));
                mLarge_Text.setTextColor(getResources().getColor(R.color.app_three));
            } else {
                mSmall_text.setTextColor(getResources().getColor(R.color.app_three));
                mSecondary_text.setTextColor(getResources().getColor(R.color.app_one));
                mLarge_Text.setTextColor(getResources().getColor(R.color.app_three));
            }
        }
        // Each size option has its own listener, and these call applyTextSizeChange.
        mSmall_text.setOnClickListener(new TextSizeClickListener(this));
        mSecondary_text.setOnClickListener(new AnalysisTextSizeClickListener(this));
        mLarge_Text.setOnClickListener(new AnalysisLargeTextSizeClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // For types 0 and 4, "loginPopwindow" is saved as the opposite of the login state. Logged
        // out gives true.
        if (type == 0 || type == 4) {
            if (!new AppPreferences(this).isLoggedIn()) {
                spUtil.putBoolean("loginPopwindow", true);
            } else {
                spUtil.putBoolean("loginPopwindow", false);
            }

        }
        // Persists the day/night choice and clears "DayNightisClick", so the next normal launch
        // does not restore the saved page.
        if (!fromAnalysis) {
            PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY, isDayMode, true);
            isDayNightClick = false;
            spUtil.putBoolean("DayNightisClick", isDayNightClick);
        }


        // Calls finish() directly instead of super.onBackPressed().
        finish();
    }


    /**
     * Saves the current page under "Random" and clears the "textSize" flag. It then closes the
     * menu and writes the stored size back with a synchronous commit, using 2 if none was stored.
     * morePopup must be non-null, which holds when it is called from the popup's size listeners.
     */
    final void applyTextSizeChange() {
        if (mAnalysisViewPager == null) {
            mAnalysisViewPager = (ViewPager) findViewById(R.id.mAnalysis_ViewPager);
        }
        int currentItem = mAnalysisViewPager.getCurrentItem();
        spUtil.putInt("Random", currentItem);
        spUtil.putBoolean("textSize", false);
        morePopup.dismiss();
        LwgkApplication.editor.putInt("textSize", LwgkApplication.preferences.getInt("textSize", 2));
        LwgkApplication.editor.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Answer card result (request 1, result 2): jumps to "itemPosition" (default 0) without
        // animation.
        if (requestCode == 1 && resultCode == 2) {
            position = data.getIntExtra("itemPosition", 0);
            mAnalysisViewPager.setCurrentItem(position, false);
        } else if (requestCode == 101 && resultCode == 102) {
            //意见反馈
            mFeedbackIcom.setClickable(true);
            if (data != null) {
                int intExtra = data.getIntExtra("code", -1);
                // Only code 200 counts as success. A missing code (-1) or any other code shows the
                // failure popup.
                if (intExtra == 200) {
                    View inflate = LayoutInflater.from(this).inflate(R.layout.comite_success_pop_layout, null);
                    resultPopup = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    WindowManager.LayoutParams attributes = getWindow().getAttributes();
                    // Dims the window to half opacity while the popup shows. The dismiss listener
                    // gets the same attributes so it can restore them.
                    attributes.alpha = 0.5f;
                    getWindow().setAttributes(attributes);
                    resultPopup.setOnDismissListener(new AnalysisPopupDismissListener(this, attributes));
                    resultPopup.showAtLocation(mAnalysisViewPager, Gravity.CENTER, 0, 0);
                    // Runs on a new thread holding this activity; the runnable itself decides when
                    // the popup closes.
                    new Thread(new AnalysisDelayRunnable(this)).start();
                } else {
                    View inflate = LayoutInflater.from(this).inflate(R.layout.comite_file_pop_layout, null);
                    resultPopup = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    WindowManager.LayoutParams attributes = getWindow().getAttributes();
                    attributes.alpha = 0.5f;
                    getWindow().setAttributes(attributes);
                    resultPopup.setOnDismissListener(new AnalysisFailPopupDismissListener(this, attributes));
                    resultPopup.showAtLocation(mAnalysisViewPager, Gravity.CENTER, 0, 0);
                    for (int i = 0; i < imagePaths.size(); i++) {
                        spUtil.putString("img" + i, imagePaths.get(i).toString());
                    }
                    new Thread(new AnalysisFailDelayRunnable(this)).start();
                }
            }

        } else {
            // Other results, including share-app returns, go to UMShareAPI so the share flow can
            // finish.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_analysis;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // payStatus 2 survives; any other value resets to 0. For example, the 1 set by onEvent
        // becomes 0 at the next resume.
        if (LwgkApplication.payStatus != 2) {
            LwgkApplication.payStatus = 0;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Reuses one LoadingDialog, made on first use with the CustomDialog style.
     */
    public void showLoading() {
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

    /**
     * Shows its own toast whenever it returns false. A connecting network counts as available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (manager == null) {
            ToastUtil.showShortToast("你的网络不给力，请稍后再试");
            return false;
        }
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
            ToastUtil.showShortToast("你的网络不给力，请稍后再试");
            return false;
        }
        return true;
    }

    // 分享相关Listener

    private UMShareListener shareListener = new AnalysisShareListener(this);

    /**
     * Each check that fails gives one toast: share app missing, no response yet, no share data for
     * the current page, or a null url, title or desc. The share goes out only when all pass.
     */
    @Override
    public void onWeixinSelected() {
        boolean wechatAppinstalled = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN);
        if (wechatAppinstalled) {
            if (answerBean != null) {
                AnalysisBean.DataBean.ShareBean share = answerBean.getData().get(mAnalysisViewPager.getCurrentItem()).getShare();
                if (share != null) {
                    String url = share.getUrl();
                    String title = share.getTitle();
                    String desc = share.getDesc();
                    if (url != null && title != null && desc != null) {
                        shareLink(url, title, desc, SHARE_MEDIA.WEIXIN);
                    } else {
                        ToastUtil.showShortToast("您的网速不给力，示例app正在拼命加载分享信息……");
                    }
                } else {
                    ToastUtil.showShortToast("您的网速不给力，示例app正在拼命加载分享信息……");
                }
            } else {
                ToastUtil.showShortToast("您的网速不给力，示例app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装微信再进行分享");
        }

    }

    @Override
    public void onWeiboSelected() {
        // Same checks as onWeixinSelected, sharing to SHARE_MEDIA.SINA.
        boolean weiboAppinstalled = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.SINA);
        if (weiboAppinstalled) {
            if (answerBean != null) {
                AnalysisBean.DataBean.ShareBean share = answerBean.getData().get(mAnalysisViewPager.getCurrentItem()).getShare();
                if (share != null) {
                    String url = share.getUrl();
                    String title = share.getTitle();
                    String desc = share.getDesc();
                    if (url != null && title != null && desc != null) {
                        shareLink(url, title, desc, SHARE_MEDIA.SINA);
                    } else {
                        ToastUtil.showShortToast("您的网速不给力，示例app正在拼命加载分享信息……");
                    }
                } else {
                    ToastUtil.showShortToast("您的网速不给力，示例app正在拼命加载分享信息……");
                }
            } else {
                ToastUtil.showShortToast("您的网速不给力，示例app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装微博再进行分享");
        }

    }

    @Override
    public void onMomentsSelected() {
        // Same checks as onWeixinSelected, sharing to SHARE_MEDIA.WEIXIN_CIRCLE.
        boolean wechatCircleInstalled = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN_CIRCLE);
        if (wechatCircleInstalled) {
            if (answerBean != null) {
                AnalysisBean.DataBean.ShareBean share = answerBean.getData().get(mAnalysisViewPager.getCurrentItem()).getShare();
                if (share != null) {
                    String url = share.getUrl();
                    String title = share.getTitle();
                    String desc = share.getDesc();
                    if (url != null && title != null && desc != null) {
                        shareLink(url, title, desc, SHARE_MEDIA.WEIXIN_CIRCLE);
                    } else {
                        ToastUtil.showShortToast("您的网速不给力，示例app正在拼命加载分享信息……");
                    }
                } else {
                    ToastUtil.showShortToast("您的网速不给力，示例app正在拼命加载分享信息……");
                }
            } else {
                ToastUtil.showShortToast("您的网速不给力，示例app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装微信再进行分享");
        }
    }

    @Override
    public void onQzoneSelected() {
        boolean qzoneInstalled = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QZONE);
        boolean qqInstalled = QqUtil.isQqInstalled(this);
        // Either the QZONE install check or QqUtil's check is enough to go on.
        if (qzoneInstalled || qqInstalled) {
            if (answerBean != null) {
                AnalysisBean.DataBean.ShareBean share = answerBean.getData().get(mAnalysisViewPager.getCurrentItem()).getShare();
                if (share != null) {
                    String url = share.getUrl();
                    String title = share.getTitle();
                    String desc = share.getDesc();
                    if (url != null && title != null && desc != null) {
                        shareLink(url, title, desc, SHARE_MEDIA.QZONE);
                    } else {
                        ToastUtil.showShortToast("您的网速不给力，示例app正在拼命加载分享信息……");
                    }
                } else {
                    ToastUtil.showShortToast("您的网速不给力，示例app正在拼命加载分享信息……");
                }
            } else {
                ToastUtil.showShortToast("您的网速不给力，示例app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装QQ空间再进行分享");
        }
    }

    @Override
    public void onQqSelected() {
        // Only QqUtil's install check is used here; the rest matches the other share handlers.
        boolean qqInstalled = QqUtil.isQqInstalled(this);
        if (qqInstalled) {
            if (answerBean != null) {
                AnalysisBean.DataBean.ShareBean share = answerBean.getData().get(mAnalysisViewPager.getCurrentItem()).getShare();
                if (share != null) {
                    String url = share.getUrl();
                    String title = share.getTitle();
                    String desc = share.getDesc();
                    if (url != null && title != null && desc != null) {
                        shareLink(url, title, desc, SHARE_MEDIA.QQ);
                    } else {
                        ToastUtil.showShortToast("您的网速不给力，示例app正在拼命加载分享信息……");
                    }
                } else {
                    ToastUtil.showShortToast("您的网速不给力，示例app正在拼命加载分享信息……");
                }
            } else {
                ToastUtil.showShortToast("您的网速不给力，示例app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装QQ再进行分享");
        }
    }

    /**
     * Wraps the link in a UMWeb with the app launcher icon as thumbnail. The share result is
     * reported to shareListener.
     */
    private void shareLink(String url, String title, String desc, SHARE_MEDIA media) {
        //1.构建分享内容
        UMImage image = new UMImage(this, R.mipmap.ic_launcher);//资源文件
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图，建议不要过大
        web.setDescription(desc);//描述

        //2.分享内容
        new ShareAction(this)
                .setPlatform(media)//传入平台
                .withMedia(web)//分享内容
                .setCallback(shareListener)//回调监听
                .share();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed and dropped before super.onDestroy so no dialog window outlives
        // the activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // Resets payment status whenever the screen is destroyed, including status 2, which
        // onResume keeps.
        LwgkApplication.payStatus = 0;
        super.onDestroy();
        if (fragments != null) {
            fragments.clear();
        }
        if (pagerAdapter != null) {
            pagerAdapter = null;
        }
        if (mAnalysisViewPager != null) {
            mAnalysisViewPager = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Removes every pending message and callback, since the handler holds this activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Matches the register call in onCreate so no further events reach the destroyed activity.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows one question with its options, answer, analysis text and optional video. initData unpacks
 * the question stored by newInstance, builds one answer row per option and sets up labels, HTML
 * texts, statistics and the video area; the mode argument decides whether rows are only shown,
 * clickable, or hidden behind a button. onViewClicked and revealAnswer switch the page into its
 * revealed state and redraw the adapter, and showingAnalysis is false from then until onStop.
 * Images inside the HTML come from two Html.ImageGetter classes that return a placeholder at once
 * and swap in a downloaded bitmap later on the main thread. The player is built lazily by
 * startPlayback, paused when the page is hidden or goes fullscreen, and started again by a
 * matching EventBus string event.
 */
package com.welvirex.travelTest.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baijiahulian.common.cache.sp.SharePreferenceUtil;
import com.baijiayun.videoplayer.ui.widget.BJYVideoView;
import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.cause.base.VideoBaseFragment;
import com.welvirex.constants.ActionKeys;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.activity.ScreenPlayActivity;
import com.welvirex.travelTest.data.bean.AnalysisAnswerBean;
import com.welvirex.travelTest.data.bean.AnalysisBean;
import com.welvirex.travelTest.utils.ScreenUtils;
import com.welvirex.travelTest.utils.ThreadUtils;
import com.welvirex.travelTest.weight.CustomLinearLayoutManager;
import com.welvirex.travelTest.weight.HtmlTagHandler;
import com.welvirex.utils.ToastUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields used here but not declared here (rootView, isDayMode, isLandscape, isViewDestroyed,
 * videoView, player) come from VideoBaseFragment.
 */
public class AnalysisMultipleFragment extends VideoBaseFragment {

    Unbinder unbinder2;
    @BindView(R.id.mTopic_Text)
    TextView mTopicText;
    @BindView(R.id.mTopic_Nummber_Text)
    TextView mTopicNummberText;
    @BindView(R.id.mSubject_Text)
    TextView mSubjectText;
    @BindView(R.id.mLook_source_text)
    TextView mLookSourceText;
    @BindView(R.id.mMaterial_content)
    TextView mMaterialContent;
    @BindView(R.id.mAnswer_Recycler)
    RecyclerView mAnswerRecycler;
    @BindView(R.id.mSource_text)
    TextView mSourceText;
    @BindView(R.id.mExamination_point_text)
    TextView mExaminationPointText;
    @BindView(R.id.mPull_img)
    LinearLayout mPullImg;
    @BindView(R.id.mAnalysis_layout)
    RelativeLayout mAnalysisLayout;
    @BindView(R.id.mNo_Answer_Img)
    ImageView mNoAnswerImg;
    @BindView(R.id.loo_answer_ima)
    ImageView lookAnswerIma;
    @BindView(R.id.look_answer)
    TextView lookAnswer;
    @BindView(R.id.mOpen_answer_layout)
    LinearLayout mOpenAnswerLayout;
    @BindView(R.id.mLayout)
    RelativeLayout mLayout;
    @BindView(R.id.bottomView)
    ScrollView bottomView;
    @BindView(R.id.topView)
    ScrollView topView;
    @BindView(R.id.rl)
    RelativeLayout relativeLayout;
    @BindView(R.id.tv_correct)
    TextView tvCorrect;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.line)
    FrameLayout line;
    @BindView(R.id.holder_ima)
    ImageView placeholdeIma;
    @BindView(R.id.palyer_icon)
    ImageView playerIcon;
    @BindView(R.id.video_price_text)
    TextView videoPriceText;
    @BindView(R.id.line_player)
    LinearLayout line_player;
    @BindView(R.id.banner_back)
    ImageView bannerBack;
    /**
     * Sent along with videoId both to the player in startPlayback and to ScreenPlayActivity on the
     * fullscreen event.
     */
    String token;
    /**
     * Created in initViews; its only use in this class is removing the "isPlaying" entry in
     * onDestroyView.
     */
    private SharePreferenceUtil preferences;


    /**
     * Window width in pixels, read in initData and handed to the adapter so rows can size
     * themselves.
     */
    private int screenWidth;
    private boolean started = false;
    AnalysisAnswerAdapter adapter;

    private boolean playing = false;
    /**
     * Shown or hidden together with mLookSourceText, depending on whether the question has intro
     * text.
     */
    private LinearLayout oneSecondLayout;

    private LinearLayout videoLayout;
    private RelativeLayout videoRelativeLayout;


    /**
     * initData reads these same keys, including the "postion" spelling, so a key renamed here must
     * be renamed there too. dataBean goes in as Serializable, so its class and nested beans must
     * stay serializable.
     */
    public static AnalysisMultipleFragment newInstance(AnalysisBean.DataBean dataBean, int postion, int total,
                                                       int type) {
        AnalysisMultipleFragment analysisMultipleFragment = new AnalysisMultipleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("postion", postion);
        bundle.putInt("total", total);
        bundle.putInt("type", type);
        bundle.putSerializable("dataBean", dataBean);
        analysisMultipleFragment.setArguments(bundle);
        return analysisMultipleFragment;

    }

    /**
     * If the platform has no dimen by that name, getIdentifier returns 0 and getDimensionPixelSize
     * throws Resources.NotFoundException.
     */
    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return getResources().getDimensionPixelSize(resourceId);
    }

    @Override
    public void initViews() {
        super.initViews();

        // These three views have no ButterKnife bindings, so they are looked up on rootView here.
        // Their fields stay null until this runs, and initData uses them.
        preferences = new SharePreferenceUtil(getContext());
        oneSecondLayout = rootView.findViewById(R.id.one_second);
        videoLayout = rootView.findViewById(R.id.video_line);
        videoRelativeLayout = rootView.findViewById(R.id.video_rela);
    }

    /**
     * dataBean and currentData end up as the same object; both names are used in the methods
     * below.
     */
    AnalysisBean.DataBean dataBean;
    private int position;

    @Override
    public void initData() {
        super.initData();
        // Pixel width of the default display at this moment; rotating the screen later does not
        // update the field.
        screenWidth = getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth();

        Bundle arguments = getArguments();
        dataBean = (AnalysisBean.DataBean) arguments.getSerializable("dataBean");
        currentData = dataBean;
        // Missing arguments fall back to -1, so a fragment created without newInstance shows
        // "-1/-1" and goes into none of the mode branches.
        position = arguments.getInt("postion", -1);
        int total = arguments.getInt("total", -1);
        int type = arguments.getInt("type", -1);
        // Kept in a field because onViewClicked and revealAnswer check the mode long after
        // initData has returned.
        questionType = type;
        // Clearing first means a second initData on the same instance rebuilds the rows rather
        // than appending duplicates.
        answers.clear();
        // With no options, an empty list is used, so the texts, question label and video area are
        // still set up.
        List<AnalysisBean.DataBean.OptionsBean> options = dataBean.getOptions();
        if (options == null) {
            options = new ArrayList<>();
        }
        for (int i = 0; i < options.size(); i++) {
            AnalysisBean.DataBean.OptionsBean optionsBean = options.get(i);
            // Each row gets the question-wide result and answer from dataBean, so every row holds
            // the same result and answer values.
            AnalysisAnswerBean answerBean = new AnalysisAnswerBean(optionsBean.getId(),
                    optionsBean.getContent(),
                    optionsBean.getSort(),
                    optionsBean.getMask(), dataBean.getResult(), dataBean.getAnswer(),
                    optionsBean.isOperating() ? 0 : type);//操作过的选项类型重置为0
            if (dataBean != null) {
                // Only question types 1 and 3 allow several choices, and only for them is a row's
                // earlier selection restored from optionsBean.isOperating().
                if (dataBean.getType() == 1 || dataBean.getType() == 3) {
                    answerBean.isMuchChose = true;
                    answerBean.isSelect = optionsBean.isOperating();
                } else {
                    answerBean.isMuchChose = false;
                }
            }
            answers.add(answerBean);
        }

        // The manager has its own scrolling turned off before it is attached to the list.
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getContext());
        layoutManager.setScrollEnabled(false);
        layoutManager.setOrientation(CustomLinearLayoutManager.VERTICAL);
        mAnswerRecycler.setLayoutManager(layoutManager);
        adapter = new AnalysisAnswerAdapter(R.layout.item_answer,
                answers, screenWidth);
        mAnswerRecycler.setAdapter(adapter);
        // Mode 0 and mode 4 show rows in multi-selected display with no click handling. Mode 1
        // makes rows clickable, with a submit button only for types 1 and 3. Mode 2 makes rows
        // clickable and shows the reveal button. Any other mode leaves the adapter at its
        // defaults.
        if (type == 0) {
            adapter.setMultiSelected(true);
        } else if (type == 1) {
            mAnalysisLayout.setVisibility(View.GONE);
            mNoAnswerImg.setVisibility(View.GONE);
            //多选题 不定项题 交互
            if (dataBean.getType() == 1 || dataBean.getType() == 3) {
                mOpenAnswerLayout.setVisibility(View.VISIBLE);
                lookAnswer.setText("提交答案");
                lookAnswerIma.setVisibility(View.GONE);
                mOpenAnswerLayout.setBackground(getResources().getDrawable(R.drawable.added_item_kuang_bg));

            } else {
                mOpenAnswerLayout.setVisibility(View.GONE);

            }
            adapter.setOnItemClickListener(new AnalysisOptionClickListener(this));
        } else if (type == 2) {
            mOpenAnswerLayout.setVisibility(View.VISIBLE);
            mAnalysisLayout.setVisibility(View.GONE);
            mNoAnswerImg.setVisibility(View.GONE);
            lookAnswer.setTextColor(getResources().getColor(R.color.black));
            adapter.setOnItemClickListener(new AnalysisMultipleItemClickListener(this));

        } else if (type == 4) {
            adapter.setMultiSelected(true);
        }
        // For example, position 3 and total 20 give "3/20".
        mTopicNummberText.setText(position + "/" + total);
        mMaterialContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        HtmlTagHandler spaceTagHandler = new HtmlTagHandler(getContext());
        // Font-size setting from the app-wide preferences, 0 when it was never stored.
        int textSize = LwgkApplication.sharedPreferences.getInt("textSize", 0);

        materialHtml = dataBean.getMaterial();
        // replaceAll swaps every "svg" in the string, including ones inside attribute values or
        // URLs, not just tag names.
        materialHtml = materialHtml.replaceAll("svg"
                , "img");
        // For HTML that contains "kfformula", each "fontSize=" followed by digits gets the view's
        // current text size in pixels. For example, "fontSize=20" becomes "fontSize=42" when
        // mMaterialContent's text size is 42px.
        if (materialHtml.indexOf("kfformula") != -1) {
            int fontSize = (int) mMaterialContent.getTextSize();
            if (textSize == 3) {
                materialHtml = materialHtml.replaceAll("fontSize=\\d+", "fontSize=" + fontSize);
            } else if (textSize == 2) {
                materialHtml = materialHtml.replaceAll("fontSize=\\d+", "fontSize=" + fontSize);
            } else {
                materialHtml = materialHtml.replaceAll("fontSize=\\d+", "fontSize=" + fontSize);
            }
        }

        contentHtml = dataBean.getContent();
        contentHtml = contentHtml.replaceAll("svg",
                "img");
        if (contentHtml.indexOf("kfformula") != -1) {
            int fontSize = (int) mSubjectText.getTextSize();
            if (textSize == 3) {
                contentHtml = contentHtml.replaceAll("fontSize=\\d+", "fontSize=" + fontSize);
            } else if (textSize == 2) {
                contentHtml = contentHtml.replaceAll("fontSize=\\d+", "fontSize=" + fontSize);
            } else {
                contentHtml = contentHtml.replaceAll("fontSize=\\d+", "fontSize=" + fontSize);
            }
        }


        // A null intro becomes "", so the replace and indexOf calls below do not hit a null value.
        introHtml = (dataBean.getIntro() == null ? "" : dataBean.getIntro()).replaceAll("svg",
                "img");
        if (introHtml.indexOf("kfformula") != -1) {
            int fontSize = (int) mLookSourceText.getTextSize();
            if (textSize == 3) {
                introHtml = introHtml.replaceAll("fontSize=\\d+", "fontSize=" + fontSize);
            } else if (textSize == 2) {
                introHtml = introHtml.replaceAll("fontSize=\\d+", "fontSize=" + fontSize);
            } else {
                introHtml = introHtml.replaceAll("fontSize=\\d+", "fontSize=" + fontSize);
            }
        }
        // contentHtml, introHtml and materialHtml must be ready before this point, because the
        // runnable is handed the fragment itself along with the tag handler.
        ThreadUtils.execute(new AnalysisHtmlRunnable(this, spaceTagHandler));
        mExaminationPointText.setText(dataBean.getKeys());
        int aType = dataBean.getType();
        // Unlisted question types leave mTopicText as set in the layout.
        switch (aType) {
            //单选
            case 0:
                mTopicText.setText("(单选题)");
                break;
            //多选
            case 1:
                mTopicText.setText("(多选题)");
                break;
            //判断
            case 2:
                mTopicText.setText("(判断题)");
                break;
            //不定项
            case 3:
                mTopicText.setText("(不定项题)");
                break;
            //主观
            case 4:
                mTopicText.setText("(主观题)");
                break;
            //材料
            case 5:
                mTopicText.setText("(材料分析题)");
                break;
            //作文
            case 6:
                mTopicText.setText("(作文题)");
                break;
            //辨析
            case 7:
                mTopicText.setText("(辨析题)");
                break;
            //简答
            case 8:
                mTopicText.setText("(简答题)");
                break;
            case 9:
                mTopicText.setText("(案例分析题)");
                break;
        }
        // The flag only matters in the display-only modes 0 and 4. Flag 0 shows mNoAnswerImg,
        // flags 1 and 2 hide it, and any other value leaves it as it is.
        if (type == 0 || type == 4) {
            if (dataBean.getFlag() == 0) {
                mNoAnswerImg.setVisibility(View.VISIBLE);

            } else if (dataBean.getFlag() == 1) {
                mNoAnswerImg.setVisibility(View.GONE);

            } else if (dataBean.getFlag() == 2) {
                mNoAnswerImg.setVisibility(View.GONE);

            }
        }
        // Restores the revealed state for a question that was already answered: types 0 and 2 go
        // through onViewClicked, types 1 and 3 through revealAnswer. Both run only after the
        // adapter exists, because they call notifyDataSetChanged on it.
        if (dataBean.getType() == 0 || dataBean.getType() == 2) {
            if (dataBean.isOperating()) {
                onViewClicked();
            }
        } else if (dataBean.getType() == 1 || dataBean.getType() == 3) {
            if (dataBean.isOperating()) {
                revealAnswer();
            }
        }
        // The accuracy and error-prone-option row appears only for objective types 0 to 3; the
        // colour depends on day or night mode.
        if (aType == 0 || aType == 1 || aType == 2 || aType == 3) {
            relativeLayout.setVisibility(View.VISIBLE);
            tvCorrect.setTextColor(isDayMode ? getResources().getColor(R.color.app_one) :
                    getResources().getColor(R.color.app_three));
            tvCorrect.setText("正确率: " + currentData.getCorrectProbability());
            tvError.setTextColor(isDayMode ? getResources().getColor(R.color.app_one) :
                    getResources().getColor(R.color.app_three));
            tvError.setText("易错项: " + currentData.getError());
        }
        if (currentData != null) {
            // TextUtils.isEmpty treats null and "" the same, so either one hides the intro block.
            if (TextUtils.isEmpty(currentData.getIntro())) {
                oneSecondLayout.setVisibility(View.GONE);
                mLookSourceText.setVisibility(View.GONE);
            } else {
                oneSecondLayout.setVisibility(View.VISIBLE);
                mLookSourceText.setVisibility(View.VISIBLE);
            }

            bannerBack.setVisibility(isDayMode ? View.VISIBLE : View.INVISIBLE);


            // A null video hides both video containers. Otherwise the price line is chosen by
            // price and buy state: unbought paid videos show the price, bought ones show the
            // deadline, and a zero price shows the free text.
            if (currentData.getVideo() == null) {
                videoLayout.setVisibility(View.GONE);
                videoRelativeLayout.setVisibility(View.GONE);
            } else {
                videoLayout.setVisibility(View.VISIBLE);
                videoRelativeLayout.setVisibility(View.VISIBLE);
                if (currentData.getVideo().getPrice() != 0 && currentData.getVideo().getPrice() != 0 &&
                        currentData.getVideo().getPrice() != 0) {
                    if (currentData.getVideo().getBuy() == 0)
                        videoPriceText.setText("仅需" + currentData.getVideo().getPrice() + "元即可观看视频解析");
                    else {
                        videoPriceText.setText("有效期至" + currentData.getVideo().getDeadLine());
                    }
                } else {
                    videoPriceText.setText("免费观看");
                }
            }

            // The play icon's listener is set whether or not a video exists; when there is none,
            // its container is hidden.
            playerIcon.setOnClickListener(new AnalysisMultipleVideoClickListener(this));
        }
    }

    /**
     * These three hold the HTML after the svg and fontSize rewrites in initData.
     */
    String contentHtml = "";     //主体
    String introHtml = "";       //解析
    String materialHtml = "";    //材料
    /**
     * Parsed with Long.valueOf in startPlayback, so it must stay a plain integer string.
     */
    String videoId = "0";


    @Override
    public int getLayoutId() {
        return R.layout.fragment_analysis_multiple;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Builds the video view only once; later calls do nothing while videoView is non-null.
     * initPlayer() is called before player is handed to the new view.
     */
    private void initVideoPlayer() {
        if (videoView == null) {
            initPlayer();
            videoView = new BJYVideoView(getContext());
            // Height is 9/16 of the container's current width. A width of 1080px gives 1080 * 9 /
            // 16 = 607px; a container not yet laid out has width 0 and gives a 0x0 view.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(line_player.getWidth(),
                    line_player.getWidth() * 9 / 16);
            videoView.setLayoutParams(params);
            line_player.addView(videoView);
            videoView.initPlayer(player);
            videoView.setComponentEventListener((eventCode, bundle) -> {
                handlePlayerEvent(eventCode, bundle);
            });
            // Touches are handled by a separate listener class that gets the fragment.
            videoView.setOnTouchListener(new AnalysisMultipleTouchListener(this));
        }
    }

    private void handlePlayerEvent(int eventCode, Bundle bundle) {
        // The first case leaves landscape by requesting portrait and finishes the activity only
        // when already in portrait. The second case pauses and opens ScreenPlayActivity with the
        // same videoId and token.
        switch (eventCode) {
            //返回
            case -80007:
                if (isLandscape) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    getActivity().finish();
                }
                break;
            //全屏
            case -80006:
                if (videoView != null) {
                    //全屏之前暂停播放
                    player.pause();
                }
                startActivity(new Intent(getActivity(), ScreenPlayActivity.class).putExtra("vid",
                        videoId).putExtra("token", token));
                break;
        }
    }

    @Override
    protected void onLandscapeChanged(boolean isLandscape) {
        super.onLandscapeChanged(isLandscape);
        // Shows "true" or "false" as a toast each time the orientation flag changes.
        ToastUtils.showToastText(isLandscape + "");
    }

    /**
     * 开始播放
     */
    final void startPlayback() {
        // Hides the cover image, divider, play icon and price text so only the player stays
        // visible.
        placeholdeIma.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        playerIcon.setVisibility(View.GONE);
        videoPriceText.setVisibility(View.GONE);
        initVideoPlayer();
        // videoId must parse as a long, otherwise Long.valueOf throws NumberFormatException. It
        // starts as "0".
        player.setupOnlineVideoWithId(Long.valueOf(videoId), token);
    }

    /**
     * 请求视频购买信息
     */
    void requestBuyInfo(int vid, double vipPrice) {
        // Posts the id as a form field; vipPrice and vid go to the callback rather than in the
        // request, so the callback can use them when the reply arrives.
        String url = ApiUrls.baseUrl + "intro/buy/info";
        FormBody formBody = new FormBody.Builder()
                .add("id", vid + "")
                .build();
        HttpClient.getInstance().post(url, new AnalysisMultiplePayCallback(this, vipPrice, vid), formBody);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Marks the page as not showing its analysis again whenever the fragment stops.
        showingAnalysis = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class has torn down the view. Only the most recently started image
        // and formula tasks are cancelled, because each field holds just the last task assigned.
        // Nulling the adapter and list leaves any later adapter call in this class with a null
        // reference.
        preferences.delete("isPlaying");
        playing = false;
        if (imageTask != null) imageTask.cancel(true);
        if (formulaImageTask != null) formulaImageTask.cancel(true);
        adapter = null;
        mAnswerRecycler = null;
    }

    /**
     * One row per option, filled in initData and changed in place by the reveal methods before
     * notifyDataSetChanged.
     */
    List<AnalysisAnswerBean> answers = new ArrayList<>();
    private boolean submitted = false;
    private int questionType;
    /**
     * True until a reveal method sets it to false.
     */
    boolean showingAnalysis = true;
    /**
     * Reassigned for each image that ImageGetter requests.
     */
    private AsyncTask<Object, Void, Bitmap> imageTask;
    private AsyncTask<Object, Void, Bitmap> formulaImageTask;

    AnalysisBean.DataBean currentData;


    /**
     * Loads inline HTML images without blocking: getDrawable returns a level-0 placeholder
     * straight away, and ImageTask later adds the downloaded bitmap as level 1 and switches to it.
     */
    class ImageGetter implements Html.ImageGetter {
        private String sourceUrl;

        public ImageGetter(TextView textView) {
            this.textView = textView;

        }

        private TextView textView;

        @Override
        public Drawable getDrawable(String source) {
            // Without this check, getResources would throw IllegalStateException on a fragment
            // that is no longer attached.
            if (!isAdded()) {
                return null;
            }
            LevelListDrawable LevelListDrawable = new LevelListDrawable();
            Drawable drawable = null;
            // Sources whose URL contains "formulas" get the small placeholder; everything else
            // gets the large one.
            if (source.indexOf("formulas") != -1) {
                drawable = getResources().getDrawable(R.drawable.answer_no_net_img_small);
            } else {
                drawable = getResources().getDrawable(R.drawable.answer_no_net_img);
            }
            LevelListDrawable.addLevel(0, 0, drawable);
            // The placeholder's own size is the image's size until the download finishes.
            LevelListDrawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());

            // Each image gets a new cached thread pool, so several images in one text load at the
            // same time.
            imageTask = new ImageTask().executeOnExecutor(Executors.newCachedThreadPool(),
                    source, LevelListDrawable);

            sourceUrl = source;
            return LevelListDrawable;

        }

        /**
         * Holds its state in instance fields, so each task instance serves exactly one image.
         */
        class ImageTask extends AsyncTask {

            private LevelListDrawable levelDrawable;

            Bitmap bitmap = null;
            InputStream input = null;
            ByteArrayOutputStream output = null;
            ByteArrayInputStream compressedInput = null;
            /**
             * Size limit for the recompressed image, in kilobytes.
             */
            int scal = 100;     // 压缩100KB
            boolean isPNG = false;

            @Override
            protected Object doInBackground(Object[] params) {
                return loadImage(params);
            }

            @Override
            protected void onPostExecute(Object result) {
                onBitmapLoaded((Bitmap) result);
            }

            protected Bitmap loadImage(Object... params) {
                String source = (String) params[0];
                levelDrawable = (LevelListDrawable) params[1];
                try {

                    // The format is guessed from the URL text alone: any "png" anywhere in it
                    // selects PNG, otherwise JPEG.
                    if (source != null && source.contains("png")) {
                        isPNG = true;
                    } else {
                        isPNG = false;
                    }

                    input = new URL(source).openStream();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    Rect outPadding = new Rect();
                    // Checking for cancellation here skips the decode and closes the stream for a
                    // task cancelled in onDestroyView.
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    bitmap = BitmapFactory.decodeStream(input, outPadding, options);

                    input.close();

                    if (bitmap != null) {
                        output = new ByteArrayOutputStream();


                        if (!isPNG) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);//压缩图片
                        } else {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);//压缩图片
                        }

                        // Compresses again while the output is over 100 KB, at quality 100, 98, 96
                        // and so on. It stops as soon as the size fits, or after the pass at
                        // quality 0, when quality becomes -2, which is at most 51 passes. A 300 KB
                        // JPEG at quality 100 is tried again at each step until one result is 100
                        // KB or less.
                        int quality = 100;
                        while (output.toByteArray().length / 1024 > scal) {
                            output.reset();
                            if (!isPNG) {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output); //压缩的是JPG
                            } else {
                                bitmap.compress(Bitmap.CompressFormat.PNG, quality, output); //压缩的是PNG
                            }
                            quality -= 2; //  每次都减少2
                            if (quality < 0) {
                                break;
                            }
                        }
                        compressedInput = new ByteArrayInputStream(output.toByteArray());
                        if (isCancelled()) {
                            output.close();
                            compressedInput.close();
                            return null;
                        }
                        // Decoding the compressed bytes again means the returned bitmap carries
                        // any JPEG quality loss.
                        bitmap = BitmapFactory.decodeStream(compressedInput, outPadding, options);
                        output.close();
                        compressedInput.close();

                        return bitmap;
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return bitmap;
            }

            /**
             * Runs on the main thread. A null bitmap leaves the placeholder showing.
             */
            protected void onBitmapLoaded(Bitmap bitmap) {
                if (bitmap != null) {
                    BitmapDrawable newDrawable = new BitmapDrawable(bitmap);
                    levelDrawable.addLevel(1, 1, newDrawable);
                    levelDrawable = scaleDrawable(getContext(), levelDrawable, bitmap.getWidth(),
                            bitmap.getHeight());

                    levelDrawable.setLevel(1);
                    if (textView == null) return;
                    textView.setEnabled(false);
                    textView.invalidate();
                    // Setting the same text again makes the TextView lay out its image spans again
                    // with the new drawable bounds; without it, the old placeholder size would
                    // stay.
                    CharSequence text = textView.getText();
                    textView.setText(text);
                    textView.setEnabled(true);
                }
            }

            /**
             * Wider images are shrunk to the screen width minus 35dp, keeping their aspect ratio.
             * With a 1080px screen at density 3, that limit is 975px, so a 1500x600 image gets
             * bounds of 975x390. Narrower images keep their own size.
             */
            public LevelListDrawable scaleDrawable(Context context, LevelListDrawable drawable,
                                                   int imgWidth, int imgHeight) {

                int screenWidth = ScreenUtils.getScreenWidth(getContext());
                int i = screenWidth * imgHeight / imgWidth;
                int scaleW = screenWidth - dp2px(getContext(), 35);

                if (imgWidth > scaleW) {
                    drawable.setBounds(0, 0, imgWidth * scaleW / imgWidth, imgHeight * scaleW / imgWidth);

                } else {
                    drawable.setBounds(0, 0, imgWidth, imgHeight);
                }

                return drawable;
            }

        }
    }

    /**
     * Works like ImageGetter, but its task also scales oversized bitmaps and wraps them in a
     * BitmapOffsetDrawable.
     */
    class FormulaImageGetter implements Html.ImageGetter {
        private String sourceUrl;

        public FormulaImageGetter(TextView textView) {
            this.textView = textView;

        }

        private TextView textView;

        @Override
        public Drawable getDrawable(String source) {
            if (!isAdded()) {
                return null;
            }
            LevelListDrawable LevelListDrawable = new LevelListDrawable();
            Drawable drawable = null;
            if (source.indexOf("formulas") != -1) {
                drawable = getResources().getDrawable(R.drawable.answer_no_net_img_small);
            } else {
                drawable = getResources().getDrawable(R.drawable.answer_no_net_img);
            }
            LevelListDrawable.addLevel(0, 0, drawable);
            LevelListDrawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());

            // Overwrites the previous formula task reference, as imageTask does for ordinary
            // images.
            formulaImageTask = new FormulaImageTask().executeOnExecutor(Executors.newCachedThreadPool(),
                    source, LevelListDrawable);

            sourceUrl = source;
            return LevelListDrawable;

        }

        /**
         * Follows the same download and recompress steps as ImageTask, then fits the bitmap itself
         * into the screen width minus 58dp.
         */
        class FormulaImageTask extends AsyncTask {

            private LevelListDrawable levelDrawable;

            Bitmap bitmap = null;
            InputStream input = null;
            ByteArrayOutputStream output = null;
            ByteArrayInputStream compressedInput = null;
            int scal = 100;     // 压缩100KB
            boolean isPNG = false;

            @Override
            protected Object doInBackground(Object[] params) {
                return loadImage(params);
            }

            @Override
            protected void onPostExecute(Object result) {
                onBitmapLoaded((Bitmap) result);
            }

            protected Bitmap loadImage(Object... params) {
                String source = (String) params[0];
                levelDrawable = (LevelListDrawable) params[1];
                try {

                    if (source != null && source.contains("png")) {
                        isPNG = true;
                    } else {
                        isPNG = false;
                    }

                    input = new URL(source).openStream();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    Rect outPadding = new Rect();
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    bitmap = BitmapFactory.decodeStream(input, outPadding, options);

                    input.close();

                    if (bitmap != null) {
                        output = new ByteArrayOutputStream();


                        if (!isPNG) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);//压缩图片
                        } else {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);//压缩图片
                        }

                        int quality = 100;
                        while (output.toByteArray().length / 1024 > scal) {
                            output.reset();
                            if (!isPNG) {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output); //压缩的是JPG
                            } else {
                                bitmap.compress(Bitmap.CompressFormat.PNG, quality, output); //压缩的是PNG
                            }
                            quality -= 2; //  每次都减少2
                            if (quality < 0) {
                                break;
                            }
                        }
                        compressedInput = new ByteArrayInputStream(output.toByteArray());
                        if (isCancelled()) {
                            output.close();
                            compressedInput.close();
                            return null;
                        }
                        bitmap = BitmapFactory.decodeStream(compressedInput, outPadding, options);
                        output.close();
                        compressedInput.close();

                        // At density 3, 58dp is 174px, so a 1080px screen allows 906px.
                        int marginPx = dp2px(getContext(), 58);
                        int screenWidth = ScreenUtils.getScreenWidth(getContext());
                        int scaleW = screenWidth - marginPx;

                        if (bitmap != null) {

                            if (bitmap.getWidth() > scaleW) {
                                // The bitmap is scaled by one factor on both axes. A 1200x300
                                // bitmap with a 906px limit uses 906/1200 = 0.755 and becomes
                                // about 906x226.
                                float scaleWidth = ((float) scaleW) / bitmap.getWidth();
                                Matrix matrix = new Matrix();
                                matrix.postScale(scaleWidth, scaleWidth);
                                Bitmap newImageBit = Bitmap.createBitmap(bitmap, 0, 0,
                                        bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                return newImageBit;

                            } else {
                                return bitmap;
                            }

                        } else {

                            return null;
                        }

                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Unlike ImageTask, any failure here returns null, so the placeholder stays.
                return null;
            }

            protected void onBitmapLoaded(Bitmap bitmap) {
                if (bitmap != null) {

                    // The bitmap is stored separately on the offset drawable and drawn by its draw
                    // override, not by the BitmapDrawable state.
                    BitmapOffsetDrawable newDrawable = new BitmapOffsetDrawable();
                    int newDrawableLeft = dp2px(getContext(), 6);
                    // The left edge starts 6dp before zero, so the reported bounds are 6dp wider
                    // than the bitmap.
                    newDrawable.setBounds(-newDrawableLeft, 0, bitmap.getWidth(), bitmap.getHeight());
                    newDrawable.setBitmap(bitmap);
                    levelDrawable.addLevel(1, 1, newDrawable);
                    levelDrawable = scaleDrawable(getContext(), levelDrawable, bitmap.getWidth(),
                            bitmap.getHeight());

                    levelDrawable.setLevel(1);
                    if (textView == null) return;
                    textView.setEnabled(false);
                    textView.invalidate();
                    CharSequence text = textView.getText();
                    textView.setText(text);
                    textView.setEnabled(true);
                }
            }

            /**
             * Same rule as ImageTask.scaleDrawable but with a 58dp margin. Bitmaps already shrunk
             * in loadImage usually fall into the keep-size branch.
             */
            public LevelListDrawable scaleDrawable(Context context, LevelListDrawable drawable,
                                                   int imgWidth, int imgHeight) {

                int screenWidth = ScreenUtils.getScreenWidth(getContext());
                int scaleW = screenWidth - dp2px(getContext(), 58);

                if (imgWidth > scaleW) {
                    drawable.setBounds(0, 0, imgWidth * scaleW / imgWidth, imgHeight * scaleW / imgWidth);

                } else {
                    drawable.setBounds(0, 0, imgWidth, imgHeight);
                }

                return drawable;
            }

        }
    }

    /**
     * Draws its stored bitmap 4dp above the canvas origin, which lifts formula images relative to
     * the surrounding text.
     */
    private class BitmapOffsetDrawable extends BitmapDrawable {

        private Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            if (bitmap != null) {
                int newDrawableTop = dp2px(getContext(), 4);
                canvas.drawBitmap(bitmap, 0, -newDrawableTop, getPaint());
            }
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    /**
     * Uses the application's display density and rounds to the nearest pixel. For example, 4dp at
     * density 2.75 gives 4 * 2.75 + 0.5 = 11.5, which becomes 11px.
     */
    public static int dp2px(Context context, float dp) {
        float scale = LwgkApplication.instance.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Bound by ButterKnife to the look_answer view and also called from initData. It records on
     * the question that the answer was viewed, so a rebuilt page opens already revealed.
     */
    @OnClick(R.id.look_answer)
    public void onViewClicked() {


        currentData.setOperating(true);
        mOpenAnswerLayout.setVisibility(View.GONE);
        mAnalysisLayout.setVisibility(View.VISIBLE);
        StringBuffer sb = new StringBuffer();
        showingAnalysis = false;
        if (answers != null && answers.size() > 0) {
            for (int i = 0; i < answers.size(); i++) {
                AnalysisAnswerBean analysisAnswerBean = answers.get(i);
                // Type 0 puts every row into its plain revealed look, including rows that carried
                // the mode as their type.
                analysisAnswerBean.setType(0);
                // In the interactive modes 1 and 2, rows also get the correct answer and lose
                // their selection. In modes 0 and 4 they keep the values set in initData.
                if (questionType == 1 || questionType == 2) {
                    if ((answers.size() - 1) == i) {
                        sb.append(analysisAnswerBean.getResult());
                    } else {
                        sb.append(analysisAnswerBean.getResult() + "@");
                    }
                    analysisAnswerBean.setAnswer(currentData.getAnswer());
                    analysisAnswerBean.isSelect = false;
                }
            }
        }
        // Multi-selected display is forced on whatever the mode, so the rows show their answers.
        adapter.setMultiSelected(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * Used by initData to restore multi-choice and indeterminate questions. Unlike onViewClicked,
     * it does not mark the question as operated.
     */
    public void revealAnswer() {
        mOpenAnswerLayout.setVisibility(View.GONE);
        mAnalysisLayout.setVisibility(View.VISIBLE);
        StringBuffer sb = new StringBuffer();
        showingAnalysis = false;
        if (answers != null && answers.size() > 0) {
            for (int i = 0; i < answers.size(); i++) {
                AnalysisAnswerBean analysisAnswerBean = answers.get(i);
                analysisAnswerBean.setType(0);
                if (questionType == 1) {
                    if ((answers.size() - 1) == i) {
                        sb.append(analysisAnswerBean.getResult());
                    } else {
                        sb.append(analysisAnswerBean.getResult() + "@");
                    }
                    // In mode 1, each row's result is overwritten with the "@"-joined text built
                    // so far. Three rows whose result is R become "R@", "R@R@" and "R@R@R".
                    analysisAnswerBean.setResult(sb.toString());
                    analysisAnswerBean.setAnswer(currentData.getAnswer());
                    analysisAnswerBean.isSelect = false;
                }
            }
        }
        // Multi-selected display follows whether the question was already operated, which is true
        // when initData calls this.
        adapter.setMultiSelected(currentData.isOperating());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page stops being visible, a running video is paused. videoView is checked first
        // because the player field is not used before the view exists.
        if (!isVisibleToUser) {
            if (videoView != null && player.isPlaying()) {
                player.pause();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoPaly(String videoPaly) {
        if (ActionKeys.SCREEN_PLAY_ACTIVITY_NAME.equals(videoPaly)) {
            // Removing the sticky copy stops a later subscriber from getting this event again.
            EventBus.getDefault().removeStickyEvent(videoPaly);//删除粘性事件
            if (!isDayMode) {
                return;
            }
            // Playback starts again only in day mode, when isViewDestroyed is set, a video view
            // exists, the player is idle and the activity is not finishing.
            if (isViewDestroyed && videoView != null && !player.isPlaying() && !getActivity().isFinishing()) {
                startPlayback();
            }
        }
    }

}

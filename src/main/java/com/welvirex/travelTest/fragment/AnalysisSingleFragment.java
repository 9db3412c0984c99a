/*
 * Shows one analysed exam question: it reads the question bean and its counters from the fragment
 * arguments, fills a non-scrolling RecyclerView with one answer bean per option, and renders the
 * stem and explanation HTML on a worker thread. The answerType argument decides the starting
 * state. Types 1 and 2 hide the analysis and attach click listeners, while 0 and 4 let the
 * question's flag drive the no-answer icon. onViewClicked and revealAnswers switch the answer rows
 * into their revealed state and open the analysis section. Two Html.ImageGetter inner classes
 * return placeholder drawables at once and swap in downloaded bitmaps when their AsyncTasks
 * finish. onResume resets the video cover and, for play types 2 and 3, builds and binds the video
 * view.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baijiahulian.common.cache.sp.SharePreferenceUtil;
import com.baijiayun.videoplayer.ui.widget.BJYVideoView;
import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.cause.base.VideoBaseFragment;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.activity.ScreenPlayActivity;
import com.welvirex.travelTest.data.bean.AnalysisAnswerBean;
import com.welvirex.travelTest.data.bean.AnalysisBean;
import com.welvirex.travelTest.utils.ScreenUtils;
import com.welvirex.travelTest.utils.ThreadUtils;
import com.welvirex.travelTest.weight.CustomLinearLayoutManager;
import com.welvirex.travelTest.weight.HtmlTagHandler;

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

/**
 * 单道题
 */
public class AnalysisSingleFragment extends VideoBaseFragment {

    /**
     * Created in initViews; onDestroyView deletes its "isPlaying" key, so initViews must have run
     * before the view is destroyed.
     */
    private SharePreferenceUtil preferenceUtil;


    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_analysis_single;
    }

    /**
     * Holds only the most recent task started by LocalImageGetter; each new image replaces the
     * reference, and onDestroyView cancels whatever task it holds at that moment.
     */
    private AsyncTask<Object, Void, Bitmap> localImageTask;
    private AsyncTask<Object, Void, Bitmap> networkImageTask;

    /**
     * Read from the "type" argument, -1 when absent. Values 0 and 4 let the question flag show the
     * no-answer image, and 1 and 2 attach answer click listeners. It is copied into every answer
     * bean whose option is not already operating.
     */
    private int answerType;

    Unbinder unbinder;
    @BindView(R.id.mSubject_Text)
    TextView mSubjectText;
    @BindView(R.id.mAnswer_Recycler)
    RecyclerView mAnswerRecycler;
    @BindView(R.id.banner_back)
    ImageView bannerBack;
    @BindView(R.id.mSignle_Topic_Nummber_Text)
    TextView mTopicNummberText;
    @BindView(R.id.mTopic_Text)
    TextView mTopicText;
    /**
     * Clicking it runs onViewClicked through ButterKnife; for multi-choice questions with
     * answerType 1 it is relabelled as the submit button.
     */
    @BindView(R.id.mOpen_answer_layout)
    LinearLayout mOpenAnswerLayout;
    @BindView(R.id.mLook_source_text)
    TextView mLookSourceText;
    @BindView(R.id.mExamination_point_text)
    TextView mExaminationPointText;
    @BindView(R.id.mAnalysis_layout)
    LinearLayout mAnalysisLayout;
    @BindView(R.id.mSource_text)
    TextView mSourceText;
    @BindView(R.id.mNo_Answer_Img)
    ImageView mNoAnswerImg;

    @BindView(R.id.source_line)
    LinearLayout sourceLine;
    @BindView(R.id.kaodian_line)
    LinearLayout kaodianLine;
    @BindView(R.id.tvlaiyuan)
    TextView tvlaiyuan;
    @BindView(R.id.tvkaodian)
    TextView tvkaodian;
    @BindView(R.id.tvjiexi)
    TextView tvjiexi;
    @BindView(R.id.tvminshi)
    TextView tvminshi;
    /**
     * Display width in pixels, read in initData and handed to the AnalysisAnswerAdapter
     * constructor.
     */
    private int screenWidth;
    AnalysisAnswerAdapter answerAdapter;
    @BindView(R.id.rl)
    RelativeLayout relativeLayout;
    @BindView(R.id.line)
    LinearLayout line;
    /**
     * The cover image, play icon and price text form the video cover; setupVideo hides them and
     * onResume shows them again.
     */
    @BindView(R.id.holder_ima)
    ImageView placeholdeIma;
    @BindView(R.id.palyer_icon)
    ImageView playerIcon;
    @BindView(R.id.video_price_text)
    TextView videoPriceText;
    @BindView(R.id.loo_answer_ima)
    ImageView lookAnswerIma;

    @BindView(R.id.look_answer)
    TextView lookAnswer;
    /**
     * Deserialized from the "dataBean" argument; initData dereferences it before any null check,
     * so the argument must be present.
     */
    AnalysisBean.DataBean dataBean;
    /**
     * These three containers are looked up by id in initViews rather than bound; initData shows or
     * hides them depending on whether the question has intro text or a video.
     */
    private LinearLayout textAnalysisLine;
    private LinearLayout videoLine;
    private RelativeLayout videoRelative;

    /**
     * Shown as "position/total", for example 3/20; both read -1 when the argument is missing.
     */
    private int position, total;

    @BindView(R.id.tv_correct)
    TextView tvCorrect;
    @BindView(R.id.tv_error)
    TextView tvError;
    private StringBuffer answerBuffer, textBuffer;
    /**
     * Container the video view is added to; its width sets the player's 16:9 height.
     */
    @BindView(R.id.line_player)
    LinearLayout line_player;

    /**
     * The question number is stored under the key "postion" and isAnswer under "type"; initData
     * reads the same keys, so renaming one side loses the value and leaves the -1 default.
     */
    public static AnalysisSingleFragment newInstance(AnalysisBean.DataBean dataBean, int nummber, int total, int isAnswer) {
        AnalysisSingleFragment fragment = new AnalysisSingleFragment();
        Bundle args = new Bundle();
        args.putInt("postion", nummber);
        args.putInt("total", total);
        args.putInt("type", isAnswer);
        args.putSerializable("dataBean", dataBean);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Runs after the base class has inflated the layout, since rootView must already hold it for
     * the lookups below.
     */
    @Override
    public void initViews() {
        super.initViews();
        preferenceUtil = new SharePreferenceUtil(getContext());
        textAnalysisLine = (LinearLayout) rootView.findViewById(R.id.text_anasyc_line);
        videoLine = (LinearLayout) rootView.findViewById(R.id.video_line);
        videoRelative = (RelativeLayout) rootView.findViewById(R.id.video_rela);
    }

    @Override
    public void initData() {
        super.initData();
        screenWidth = getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth();// 获取屏幕像素宽
        Bundle bundle = getArguments();
        dataBean = (AnalysisBean.DataBean) bundle.getSerializable("dataBean");
        // Missing counters fall back to -1, which then shows as "-1/-1" in the number label.
        position = bundle.getInt("postion", -1);
        total = bundle.getInt("total", -1);
        answerType = bundle.getInt("type", -1);



        // 是否答对了
        if (answerType == 0 || answerType == 4) {
            if (dataBean.getFlag() == 0) {
                mNoAnswerImg.setVisibility(View.VISIBLE);
            } else if (dataBean.getFlag() == 1) {
                mNoAnswerImg.setVisibility(View.GONE);
            } else if (dataBean.getFlag() == 2) {
                mNoAnswerImg.setVisibility(View.GONE);
            }

        }

        // Cleared first so a second initData call does not append the options twice. When options
        // is null the method returns here, so no adapter is set and none of the stem, labels or
        // video setup below runs.
        answerList.clear();
        List<AnalysisBean.DataBean.OptionsBean> optionsBeens = dataBean.getOptions();
        if (optionsBeens == null) {
            return;
        }
        for (int i = 0; i < optionsBeens.size(); i++) {
            AnalysisBean.DataBean.OptionsBean options = optionsBeens.get(i);
            // A null result is passed as an empty string. An option that is already operating gets
            // type 0, others get answerType; for example, with answerType 1 an operating option's
            // bean gets 0.
            if (dataBean.getResult() != null) {
                currentAnswer = new AnalysisAnswerBean(options.getId(), options.getContent(), options.getSort(),
                        options.getMask(), dataBean.getResult(), dataBean.getAnswer(), options.isOperating() ? 0 : answerType);
            } else {
                currentAnswer = new AnalysisAnswerBean(options.getId(), options.getContent(), options.getSort(),
                        options.getMask(), "", dataBean.getAnswer(), options.isOperating() ? 0 : answerType);
            }
            if (dataBean != null) {
                // Types 1 and 3 (labelled multiple choice and indefinite below) mark the bean as
                // multi-choice and mirror the option's operating flag into isSelect; other types
                // leave isSelect as the constructor set it.
                if (dataBean.getType() == 1 || dataBean.getType() == 3) {
                    currentAnswer.isMuchChose = true;
                    if (options.isOperating()) {
                        currentAnswer.isSelect = true;
                    } else {
                        currentAnswer.isSelect = false;
                    }
                } else {
                    currentAnswer.isMuchChose = false;
                }
            }
            answerList.add(currentAnswer);
        }
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());
        layoutManager.setScrollEnabled(false);// 禁止 RecyclerView 滑动
        layoutManager.setOrientation(CustomLinearLayoutManager.VERTICAL);
        mAnswerRecycler.setLayoutManager(layoutManager);
        answerAdapter = new AnalysisAnswerAdapter(R.layout.item_answer, answerList, screenWidth);
        if (dataBean != null) {
            // A stored non-empty result starts the adapter in multi-selected mode, the same mode
            // onViewClicked switches to.
            if (!TextUtils.isEmpty(dataBean.getResult())) {
                answerAdapter.setMultiSelected(true);
            }
        }
        answerAdapter.setAnswerState(dataBean.getType());
        mAnswerRecycler.setAdapter(answerAdapter);


        // With answerType 1, multi-choice questions turn the open-answer panel into a submit
        // button without the arrow image, and other question types hide that panel. With
        // answerType 2 the panel stays visible with black text. Other answerType values attach no
        // click listener.
        if (answerType == 1) {
            mAnalysisLayout.setVisibility(View.GONE);
            mNoAnswerImg.setVisibility(View.GONE);
            if (dataBean.getType() == 1 || dataBean.getType() == 3) {
                mOpenAnswerLayout.setVisibility(View.VISIBLE);
                lookAnswer.setText("提交答案");
                lookAnswerIma.setVisibility(View.GONE);
                mOpenAnswerLayout.setBackground(getResources().getDrawable(R.drawable.added_item_kuang_bg));
            } else {
                mOpenAnswerLayout.setVisibility(View.GONE);
            }

            answerAdapter.setOnItemClickListener(new AnalysisSingleAnswerClickListenerOne(this, dataBean));

        } else if (answerType == 2) {
            mOpenAnswerLayout.setVisibility(View.VISIBLE);
            mAnalysisLayout.setVisibility(View.GONE);
            mNoAnswerImg.setVisibility(View.GONE);
            lookAnswer.setTextColor(getResources().getColor(R.color.black));

            answerAdapter.setOnItemClickListener(new AnalysisSingleAnswerClickListenerTwo(this, dataBean));

        }
        mTopicNummberText.setText(position + "/" + total);
        HtmlTagHandler htmlTagHandler = new HtmlTagHandler(getContext());

        // Text size preference, default 0; it selects one of the branches below for the formula
        // size rewrite.
        int type = LwgkApplication.preferences.getInt("textSize", 0);

        // getContent must not be null, since replaceAll on it would throw a NullPointerException.
        contentHtml = dataBean.getContent();

        // 修改svg图片大小
        contentHtml = contentHtml.replaceAll("svg", "img");
        // For formula markup, every "fontSize=" followed by digits takes the TextView's current
        // text size in whole pixels; for example, fontSize=16 with a 42.0px text size becomes
        // fontSize=42.
        if (contentHtml.indexOf("kfformula") != -1) {
            int k = (int) mSubjectText.getTextSize();
            if (type == 3) {
                contentHtml = contentHtml.replaceAll("fontSize=\\d+", "fontSize=" + k);
            } else if (type == 2) {
                contentHtml = contentHtml.replaceAll("fontSize=\\d+", "fontSize=" + k);
            } else {
                contentHtml = contentHtml.replaceAll("fontSize=\\d+", "fontSize=" + k);
            }
        }
        // isDayMode comes from the base class and picks the day or night background and text
        // colours for every label below.
        bannerBack.setBackgroundResource(isDayMode ? R.drawable.video_round_corner : R.drawable.video_round_corner_black);
        mSubjectText.setTextColor(isDayMode ? getResources().getColor(R.color.app_one) : getResources().getColor(R.color.app_three));
        mLookSourceText.setTextColor(isDayMode ? getResources().getColor(R.color.app_one) : getResources().getColor(R.color.app_three));
        mExaminationPointText.setTextColor(isDayMode ? getResources().getColor(R.color.app_one) : getResources().getColor(R.color.white));
        mSourceText.setTextColor(isDayMode ? getResources().getColor(R.color.app_one) : getResources().getColor(R.color.app_three));

        tvminshi.setTextColor(isDayMode ? getResources().getColor(R.color.app_one) : getResources().getColor(R.color.app_three));
        tvjiexi.setTextColor(isDayMode ? getResources().getColor(R.color.app_one) : getResources().getColor(R.color.app_three));
        tvkaodian.setTextColor(isDayMode ? getResources().getColor(R.color.app_one) : getResources().getColor(R.color.app_three));
        tvlaiyuan.setTextColor(isDayMode ? getResources().getColor(R.color.app_one) : getResources().getColor(R.color.app_three));

        // A null intro becomes an empty string, so the same svg and fontSize rewrite runs safely;
        // the intro is sized against mLookSourceText instead of the stem view.
        String introString = dataBean.getIntro() == null ? "" : dataBean.getIntro();
        introString = introString.replaceAll("svg", "img");
        if (introString.indexOf("kfformula") != -1) {
            int k = (int) mLookSourceText.getTextSize();
            if (type == 3) {
                introString = introString.replaceAll("fontSize=\\d+", "fontSize=" + k);
            } else if (type == 2) {
                introString = introString.replaceAll("fontSize=\\d+", "fontSize=" + k);
            } else {
                introString = introString.replaceAll("fontSize=\\d+", "fontSize=" + k);
            }
        }
        introHtml = introString;

        // Both HTML strings are assigned before this hand-off to the worker thread, which receives
        // the fragment, the tag handler and the bean.
        ThreadUtils.execute(new AnalysisSingleSpannedRunnable(AnalysisSingleFragment.this, htmlTagHandler, dataBean));

        mExaminationPointText.setText(dataBean.getKeys());

        // Maps the type code to its label; codes outside 0 to 9 keep the layout's text.
        int questionType = dataBean.getType();
        if (questionType == 0) {
            mTopicText.setText("(单选题)");
        } else if (questionType == 1) {
            mTopicText.setText("(多选题)");
        } else if (questionType == 2) {
            mTopicText.setText("(判断题)");
        } else if (questionType == 3) {
            mTopicText.setText("(不定项题)");
        } else if (questionType == 4) {
            mTopicText.setText("(主观题)");
        } else if (questionType == 5) {
            mTopicText.setText("(材料分析题)");
        } else if (questionType == 6) {
            mTopicText.setText("(作文题)");
        } else if (questionType == 7) {
            mTopicText.setText("(辨析题)");
        } else if (questionType == 8) {
            mTopicText.setText("(简答题)");
        } else if (questionType == 9) {
            mTopicText.setText("(案例分析题)");
        }

        // A question already opened earlier is revealed again. Single-choice and true/false
        // questions go through onViewClicked, multi-choice and indefinite ones through
        // revealAnswers, and other types stay as they are.
        if (dataBean.getType() == 0 || dataBean.getType() == 2) {
            if (dataBean.isOperating()) {
                onViewClicked();
            }
        } else if (dataBean.getType() == 1 || dataBean.getType() == 3) {
            if (dataBean.isOperating()) {
                revealAnswers();
            }
        }
        // Only the objective types 0 to 3 show the correct rate and the most common wrong option.
        if (questionType == 0 || questionType == 1 || questionType == 2 || questionType == 3) {
            relativeLayout.setVisibility(View.VISIBLE);
            tvCorrect.setTextColor(isDayMode ? getResources().getColor(R.color.app_one) : getResources().getColor(R.color.app_three));
            tvCorrect.setText("正确率: " + dataBean.getCorrectProbability());
            tvError.setTextColor(isDayMode ? getResources().getColor(R.color.app_one) : getResources().getColor(R.color.app_three));
            tvError.setText("易错项: " + dataBean.getError());
        }
        if (dataBean != null) {
            // An empty or null intro hides both the text-analysis header and its body.
            if (TextUtils.isEmpty(dataBean.getIntro())) {
                textAnalysisLine.setVisibility(View.GONE);
                mLookSourceText.setVisibility(View.GONE);
            } else {
                textAnalysisLine.setVisibility(View.VISIBLE);
                mLookSourceText.setVisibility(View.VISIBLE);
            }
            if (dataBean.getVideo() == null) {
                videoLine.setVisibility(View.GONE);
                videoRelative.setVisibility(View.GONE);
            } else {
                videoLine.setVisibility(View.VISIBLE);
                videoRelative.setVisibility(View.VISIBLE);
                // A non-zero price shows the purchase offer when buy is 0, for example price 9.9
                // gives "仅需9.9元即可观看视频解析", and otherwise the expiry date; a zero price shows free
                // viewing.
                if (dataBean.getVideo().getPrice() != 0.0 && dataBean.getVideo().getPrice() != 0.0 && dataBean.getVideo().getPrice() != 0.0) {
                    if (dataBean.getVideo().getBuy() == 0) {
                        videoPriceText.setText("仅需" + dataBean.getVideo().getPrice() + "元即可观看视频解析");
                    } else {
                        videoPriceText.setText("有效期至" + dataBean.getVideo().getDeadLine());
                    }
                } else {
                    videoPriceText.setText("免费观看");
                }

            }
            // The play listener is attached whenever the bean exists, even when the video section
            // is hidden.
            playerIcon.setOnClickListener(new AnalysisSingleVideoClickListener(this));
        }
    }

    /**
     * Stays true until the answers are revealed; onStop sets it back to true.
     */
    boolean isStopped = true;
    String contentHtml = "";
    String introHtml = "";


    /**
     * Also called directly from initData for reopened questions. It marks the question as
     * operating, swaps the open-answer panel for the analysis, and sets every bean to type 0. For
     * answerType 1 or 2 the buffer grows across the loop, so each bean's result becomes all
     * results so far joined by "@": results X, Y, Z become "X@", "X@Y@", "X@Y@Z".
     */
    @OnClick(R.id.mOpen_answer_layout)
    public void onViewClicked() {
        dataBean.setOperating(true);
        mOpenAnswerLayout.setVisibility(View.GONE);
        mAnalysisLayout.setVisibility(View.VISIBLE);
        StringBuffer answerBuffer = new StringBuffer();
        isStopped = false;
        if (answerList != null && answerList.size() > 0) {
            for (int i = 0; i < answerList.size(); i++) {
                AnalysisAnswerBean answerBean = answerList.get(i);
                answerBean.setType(0);
                if (answerType == 1 || answerType == 2) {

                    if (answerList.size() - 1 == i) {
                        answerBuffer.append(answerBean.getResult());
                    } else {
                        answerBuffer.append(answerBean.getResult() + "@");
                    }
                    answerBean.setResult(answerBuffer.toString());
                    answerBean.setAnswer(dataBean.getAnswer());
                    answerBean.isSelect = false;
                }
            }
        }

        // Rows pick up the changed beans only through notifyDataSetChanged, since the adapter
        // holds the same bean objects.
        answerAdapter.setMultiSelected(true);
        answerAdapter.notifyDataSetChanged();
    }

    /**
     * Same reveal as onViewClicked, but it does not set the operating flag, rebuilds results only
     * for answerType 1, and enables multi-selected mode only when the question is already
     * operating. From initData it is only reached in that case.
     */
    public void revealAnswers() {
        mOpenAnswerLayout.setVisibility(View.GONE);
        mAnalysisLayout.setVisibility(View.VISIBLE);
        StringBuffer answerBuffer = new StringBuffer();
        isStopped = false;
        if (answerList != null && answerList.size() > 0) {
            for (int i = 0; i < answerList.size(); i++) {
                AnalysisAnswerBean answerBean = answerList.get(i);
                answerBean.setType(0);
                if (answerType == 1) {

                    if (answerList.size() - 1 == i) {
                        answerBuffer.append(answerBean.getResult());
                    } else {
                        answerBuffer.append(answerBean.getResult() + "@");
                    }
                    answerBean.setResult(answerBuffer.toString());
                    answerBean.setAnswer(dataBean.getAnswer());
                    answerBean.isSelect = false;
                }
            }
        }
        answerAdapter.setMultiSelected(dataBean.isOperating() ? true : false);
        answerAdapter.notifyDataSetChanged();
    }

    /**
     * vid must parse as a long because setupVideo passes Long.valueOf(vid) to the player; both
     * values are also handed to ScreenPlayActivity.
     */
    String token;
    String vid = "0";

    /**
     * Each resume shows the cover views again; for play types 2 and 3 setupVideo hides them at
     * once and loads the video.
     */
    @Override
    public void onResume() {
        super.onResume();
        placeholdeIma.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
        playerIcon.setVisibility(View.VISIBLE);
        videoPriceText.setVisibility(View.VISIBLE);
        if (LwgkApplication.playType == 2 || LwgkApplication.playType == 3) {
            setupVideo();
        }
    }


    /**
     * The view is built only while videoView is null, and initPlayer runs before the view binds to
     * player. The online video is loaded from vid and token on every call, including when the view
     * already exists.
     */
    final void setupVideo() {
        placeholdeIma.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        playerIcon.setVisibility(View.GONE);
        videoPriceText.setVisibility(View.GONE);
        if (videoView == null) {
            initPlayer();

            videoView = new BJYVideoView(getContext());
            // Height is 9/16 of the container width with integer division, so 1080 gives 607. If
            // the container has not been laid out yet, its width is 0 until the layout listener
            // below sizes the view again.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(line_player.getWidth(), line_player.getWidth() * 9 / 16);
            videoView.setLayoutParams(layoutParams);
            line_player.addView(videoView);
            // Resizing is posted rather than done inside the callback, because changing layout
            // params during a layout pass would request another layout mid-pass. It runs only when
            // the container has a real width that differs from the view's, for example width 1080
            // gives height 607.
            line_player.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                if (videoView != null && v.getWidth() > 0 && videoView.getLayoutParams().width != v.getWidth()) {
                    v.post(() -> {
                        if (videoView != null) {
                            videoView.setLayoutParams(new LinearLayout.LayoutParams(v.getWidth(), v.getWidth() * 9 / 16));
                        }
                    });
                }
            });

            //将播放器与videoView绑定
            videoView.initPlayer(player);
            // On status -80007 it returns to portrait when landscape and otherwise finishes the
            // activity. On status -80006 it pauses playback and opens ScreenPlayActivity with vid
            // and token.
            videoView.setComponentEventListener((status, bundle) -> {
                switch (status) {
                    case -80007:
                        if (isLandscape) {
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        } else {
                            getActivity().finish();
                        }
                        break;
                    case -80006:
                        if (videoView != null) {
                            player.pause();
                        }
                        Intent intent = new Intent(getActivity(), ScreenPlayActivity.class);
                        intent.putExtra("vid", vid);
                        intent.putExtra("token", token);
                        startActivity(intent);
                        break;
                }
            });
        }
        player.setupOnlineVideoWithId(Long.valueOf(vid), token);
    }

    /**
     * Posts the video id as form field "id" to the base URL plus "intro/buy/info";
     * AnalysisSinglePayCallback receives the reply along with the price and id.
     */
    void requestBuyInfo(final int videoId, final double price) {
        String url = ApiUrls.baseUrl + "intro/buy/info";
        FormBody body = new FormBody.Builder()
                .add("id", "" + videoId)
                .build();
        HttpClient.getInstance().post(url, new AnalysisSinglePayCallback(this, price, videoId), body);
    }

    /**
     * Html calls getDrawable once per image tag. Each call returns a LevelListDrawable whose level
     * 0 is a placeholder, and a background task later adds the downloaded bitmap as level 1.
     */
    class LocalImageGetter implements Html.ImageGetter {
        private TextView textView;
        private String lastUrl;

        public LocalImageGetter(TextView textView) {
            this.textView = textView;
        }

        @Override
        public Drawable getDrawable(String source) {
            // getResources below needs the fragment attached, so a detached fragment gets no
            // drawable and the image is left out.
            if (!isAdded()) {
                return null;
            }
            LevelListDrawable d = new LevelListDrawable();
            Drawable empty = null;
            // Sources containing "formulas" get the small placeholder, all others the full-size
            // one.
            if (!(source.indexOf("formulas") != -1)) {
                empty = getResources().getDrawable(R.drawable.answer_no_net_img);
            } else {
                empty = getResources().getDrawable(R.drawable.answer_no_net_img_small);
            }

            // Bounds are set to the placeholder's intrinsic size so the text reserves room for it
            // before the download ends.
            d.addLevel(0, 0, empty);
            d.setBounds(0, 0, empty.getIntrinsicWidth(), empty.getIntrinsicHeight());

            // Each image starts its own task on a fresh cached thread pool, passing the URL as
            // params[0] and the placeholder drawable as params[1].
            localImageTask = new ScaledImageTask()
                    .executeOnExecutor(Executors.newCachedThreadPool(), source, d);
            lastUrl = source;
            return d;
        }

        class ScaledImageTask extends AsyncTask<Object, Void, Bitmap> {
            private LevelListDrawable drawable;

            Bitmap bitmap = null;
            InputStream inputStream = null;
            ByteArrayOutputStream outputStream = null;
            ByteArrayInputStream byteInputStream = null;

            @Override
            protected Bitmap doInBackground(Object... params) {
                return loadImage(params);
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                Bitmap bitmap = result;
                showBitmap(bitmap);
            }

            /**
             * A URL containing "png" anywhere is re-encoded as PNG and any other as JPEG. After
             * decoding, the bitmap is encoded at quality 100; while the integer KB count exceeds
             * 100 it is encoded again at 100, 98, 96 and so on, stopping after the quality 0 pass.
             * For example, 102,400 bytes is exactly 100 KB and skips the loop.
             */
            protected Bitmap loadImage(Object... params) {
                Rect bounds = null;
                String source = (String) params[0];
                drawable = (LevelListDrawable) params[1];
                boolean isJPEG = true;
                if (source != null && source.contains("png"))
                    isJPEG = false;

                try {
                    inputStream = new URL(source).openStream();

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    bounds = new Rect();

                    // The cancellation checks before each decode let cancel(true) from
                    // onDestroyView end the task without decoding.
                    if (isCancelled()) {
                        inputStream.close();
                        return null;
                    }
                    // A stream that cannot be decoded gives null, which skips the block and
                    // returns null, so the placeholder stays.
                    bitmap = BitmapFactory.decodeStream(inputStream, bounds, options);
                    inputStream.close();
                    if (bitmap != null) {
                        outputStream = new ByteArrayOutputStream();
                        if (isJPEG) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        } else {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        }
                        int quality = 100;
                        while (outputStream.toByteArray().length / 1024 > 100) {
                            outputStream.reset();    //清空baos
                            if (isJPEG) {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);//这里压缩options，把压缩后的数据存放到baos中
                            } else {
                                bitmap.compress(Bitmap.CompressFormat.PNG, quality, outputStream);
                            }
                            quality -= 2;
                            if (quality < 0) {
                                break;
                            }
                        }
                        byteInputStream = new ByteArrayInputStream(outputStream.toByteArray());    //将压缩后的图片转换成输入流
                        if (isCancelled()) {
                            outputStream.close();
                            byteInputStream.close();
                            return null;
                        }
                        // The returned bitmap is decoded from the recompressed bytes, so it
                        // carries any JPEG quality loss from the loop.
                        bitmap = BitmapFactory.decodeStream(byteInputStream, bounds, options);
                        outputStream.close();
                        byteInputStream.close();
                        return bitmap;
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            /**
             * Runs on the main thread. It adds the bitmap as level 1, sizes the container and
             * switches to that level. Setting the same text again makes the TextView measure its
             * image spans anew, so the new bounds take effect.
             */
            protected void showBitmap(Bitmap bitmap) {
                if (bitmap != null) {
                    BitmapDrawable b = new BitmapDrawable(bitmap);
                    drawable.addLevel(1, 1, b);
                    drawable = scaleDrawable(getContext(), drawable, bitmap.getWidth(), bitmap.getHeight());
                    drawable.setLevel(1);
                    textView.setEnabled(false);
                    textView.invalidate();
                    CharSequence text = textView.getText();
                    textView.setText(text);
                    textView.setEnabled(true);
                }
            }

            /**
             * Bounds are capped at the screen width minus 35dp with the aspect ratio kept; on a
             * 1080px screen at density 3 the cap is 975, so a 1200x600 image gets 975x487.
             * Narrower images keep their pixel size.
             */
            public LevelListDrawable scaleDrawable(Context context, LevelListDrawable drawable, int w, int h) {
                int width = ScreenUtils.getScreenWidth(getContext());
                int height = width * h / w;
                int normalWidth = width - dpToPx(getContext(), 35);
                if (w > normalWidth) {
                    drawable.setBounds(0, 0, w * normalWidth / w, h * normalWidth / w);
                } else {
                    drawable.setBounds(0, 0, w, h);
                }
                return drawable;
            }
        }
    }


    /**
     * Built with BitmapDrawable's no-argument constructor, so the superclass has no bitmap to
     * draw. What appears is the bitmap given to setBitmap, drawn at x 0 and 4dp above the top,
     * which is 12px at density 3.
     */
    private class OffsetBitmapDrawable extends BitmapDrawable {

        private Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            if (bitmap != null) {
                int offsetY = dpToPx(getContext(), 4);
                canvas.drawBitmap(bitmap, 0, -offsetY, getPaint());
            }
        }

        public void setBitmap(Bitmap b) {
            bitmap = b;
        }
    }

    /**
     * Works like LocalImageGetter, but its task shrinks the bitmap in the background and shows it
     * through OffsetBitmapDrawable.
     */
    class NetworkImageGetter implements Html.ImageGetter {
        private TextView textView;
        private String lastUrl;

        public NetworkImageGetter(TextView textView) {
            this.textView = textView;
        }

        @Override
        public Drawable getDrawable(String source) {
            if (!isAdded()) {
                return null;
            }
            LevelListDrawable d = new LevelListDrawable();
            Drawable empty = null;
            if (!(source.indexOf("formulas") != -1)) {
                empty = getResources().getDrawable(R.drawable.answer_no_net_img);
            } else {
                empty = getResources().getDrawable(R.drawable.answer_no_net_img_small);
            }
            d.addLevel(0, 0, empty);
            d.setBounds(0, 0, empty.getIntrinsicWidth(), empty.getIntrinsicHeight());

            // Each image gets its own task on a new cached thread pool; only the latest task stays
            // in networkImageTask.
            networkImageTask = new NetworkImageTask()
                    .executeOnExecutor(Executors.newCachedThreadPool(), source, d);
            lastUrl = source;
            return d;
        }


        class NetworkImageTask extends AsyncTask<Object, Void, Bitmap> {
            private LevelListDrawable levelDrawable;

            @Override
            protected Bitmap doInBackground(Object... params) {
                return loadImage(params);
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                Bitmap bitmap = result;
                showBitmap(bitmap);
            }

            protected Bitmap loadImage(Object... params) {
                String source = (String) params[0];
                levelDrawable = (LevelListDrawable) params[1];
                Bitmap bitmap = null;
                Rect bounds = null;

                boolean isJPEG = true;
                // Unlike the local loader, source is not null-checked here; a URL containing "png"
                // anywhere selects PNG re-encoding.
                if (source.contains("png"))
                    isJPEG = false;
                try {
                    InputStream inputStream = new URL(source).openStream();

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    bounds = new Rect();

                    if (isCancelled()) {
                        inputStream.close();
                        return null;
                    }

                    bitmap = BitmapFactory.decodeStream(inputStream, bounds, options);
                    inputStream.close();
                    if (bitmap != null) {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        if (isJPEG) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        } else {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        }
                        int quality = 100;
                        // Same size loop as the local loader: re-encode while the integer KB count
                        // exceeds 100, lowering quality by 2 each pass until after quality 0.
                        while (baos.toByteArray().length / 1024 > 100) {
                            baos.reset();    //清空baos
                            if (isJPEG) {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);//这里压缩options，把压缩后的数据存放到baos中
                            } else {
                                bitmap.compress(Bitmap.CompressFormat.PNG, quality, baos);
                            }
                            quality -= 2;
                            if (quality < 0) {
                                break;
                            }
                        }
                        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());    //将压缩后的图片转换成输入流
                        if (isCancelled()) {
                            baos.close();
                            isBm.close();
                            return null;
                        }
                        bitmap = BitmapFactory.decodeStream(isBm, bounds, options);
                        baos.close();
                        isBm.close();

                        // Bitmaps wider than the screen width minus 58dp are scaled down with
                        // filtering. At 1080px and density 3 the limit is 906, so a 1200x600 image
                        // is scaled by 0.755 to about 906x453.
                        int dip = dpToPx(getContext(), 58);
                        int screenWidth = ScreenUtils.getScreenWidth(getContext());
                        if (bitmap == null) {
                            return null;
                        }
                        if (bitmap.getWidth() > screenWidth - dip) {
                            float n = ((float) screenWidth - dip) / bitmap.getWidth();
                            Matrix matrix = new Matrix();
                            matrix.postScale(n, n);
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        }
                        return bitmap;
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            /**
             * The level list's bounds are set by scaleDrawable after the offset drawable is added,
             * and the same text reset as the local loader triggers the new measurement.
             */
            protected void showBitmap(Bitmap bitmap) {
                if (bitmap != null) {
                    OffsetBitmapDrawable offsetDrawable = new OffsetBitmapDrawable();
                    offsetDrawable.setBounds(-dpToPx(getContext(), 6), 0, bitmap.getWidth(), bitmap.getHeight());
                    offsetDrawable.setBitmap(bitmap);

                    levelDrawable.addLevel(1, 1, offsetDrawable);
                    levelDrawable = scaleDrawable(getContext(), levelDrawable, bitmap.getWidth(), bitmap.getHeight());
                    levelDrawable.setLevel(1);
                    textView.setEnabled(false);
                    textView.invalidate();
                    CharSequence text = textView.getText();
                    textView.setText(text);
                    textView.setEnabled(true);
                }
            }

            /**
             * The cap is the screen width minus 58dp, the same limit loadImage already applied, so
             * a shrunk bitmap normally keeps its own size here. A wider one gets the cap width
             * with proportional height.
             */
            public LevelListDrawable scaleDrawable(Context context, LevelListDrawable drawable, int w, int h) {

                int width = ScreenUtils.getScreenWidth(getContext()) - dpToPx(getContext(), 58);
                if (w > width) {
                    drawable.setBounds(0, 0, width * w / w, h * width / w);
                } else {
                    drawable.setBounds(0, 0, w, h);
                }
                return drawable;
            }
        }
    }

    /**
     * Uses the application context's density and ignores the context argument; it rounds half up,
     * so 35dp at density 3 gives 105.5 and then 105.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = LwgkApplication.appContext.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Scratch reference reused by the initData loop; each option replaces it before being added to
     * answerList.
     */
    private AnalysisAnswerBean currentAnswer;
    /**
     * Handed to the AnalysisAnswerAdapter constructor; onViewClicked and revealAnswers edit its
     * beans and then call notifyDataSetChanged.
     */
    List<AnalysisAnswerBean> answerList = new ArrayList<>();

    @Override
    public void onStop() {
        super.onStop();
        isStopped = true;
    }

    /**
     * cancel(true) interrupts the latest download of each kind, makes its isCancelled checks
     * return early and stops onPostExecute from running, so no bitmap reaches a destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        preferenceUtil.delete("isPlaying");
        isPlaying = false;
        //释放线程
        if (networkImageTask != null)
            networkImageTask.cancel(true);
        if (localImageTask != null)
            localImageTask.cancel(true);
        answerAdapter = null;
        mAnswerRecycler = null;

    }


    /**
     * isPlaying is cleared in onDestroyView together with the "isPlaying" preference key.
     */
    private boolean isInitialized = false, isLoaded = false, isPlaying = false;


}

/*
 * Shows a mock-exam or past-paper report: it reads the report id and mode flags from the launching
 * intent, wires the views, three list adapters and two charts, then on each resume posts a report
 * request to an endpoint chosen from those flags and hands the reply to ReportResponseCallback.
 * The flags qrCode, isFromDry, makeUp and isSlmk, together with the inherited sortMode,
 * downloadMode and networkMode and the scanned typeCode, decide both which sections are visible
 * and which URL and body are sent. The charts are styled once in initLineChart and initBarChart
 * and refilled later through updateLineChart and updateBarChart. For sharing, the share button
 * reveals the share-only views and posts SharePictureRunnable. saveScreenshot renders a
 * NestedScrollView into a PNG at shareImagePath and opens ShareBottomDialog, and each platform
 * callback sends that same file through the share library.
 */
package com.welvirex.travelTest.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.welvirex.R;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.adapter.GodAdapter;
import com.welvirex.travelTest.adapter.RxaminationAnswerAdapter;
import com.welvirex.travelTest.adapter.SimulationReprotOneAdapter;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.been.SimulationReprotBeen;
import com.welvirex.travelTest.shenlun.activity.exam.ExamCorrectInfoActivity;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.Dialogs;
import com.welvirex.utils.RequestBodies;
import com.welvirex.utils.ShareBottomDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * 模拟考试报告
 * 根据isFromDry属性判断是真题还是模考
 */
public class SimulationReprotActivity extends BaseActivity implements View.OnClickListener, ShareBottomDialog.ShareActionListener {

    /**
     * Full path of the share PNG, built in onClick and read by every platform callback; it stays
     * empty until the share button has been pressed once.
     */
    String shareImagePath = "";
    Handler handler = new Handler();
    NestedScrollView scrollView = null;
    ShareBottomDialog shareDialog = null;
    List<String> barLabels = new ArrayList<>();
    List<Float> barValues = new ArrayList<>();
    List<String> lineLabels = new ArrayList<>();
    List<Float> lineValues = new ArrayList<>();

    /*
    xingce_botom====行测底部的布局
    sl_botom=====省联底部布局
    * */
    private TextView slBottom;
    private LinearLayout xingceBottom;
    private RelativeLayout headLayout;
    private ConstraintLayout clRoot;
    private RelativeLayout rootLayout;
    private LinearLayout linearLayout;


    /**
     * These lists are passed by reference to GodAdapter, RxaminationAnswerAdapter and
     * SimulationReprotOneAdapter in initData, so any code that refills them must keep the same
     * list objects for the adapters to see the data.
     */
    List<SimulationReprotBeen.DataBean.TasksBean> tasks = new ArrayList<>();
    boolean loading = false;
    List<SimulationReprotBeen.DataBean.ExamCatoryBean> examCategories = new ArrayList<>();
    List<SimulationReprotBeen.DataBean.ItemsBean> examItems = new ArrayList<>();
    List<SimulationReprotBeen.DataBean.CatorysBean> categories = new ArrayList<>();

    /**
     * reportId is required: initData finishes the activity when the intent carries no "id", so
     * later code can send it without a null check.
     */
    String reportId, jobPosition = "";
    boolean isFromDry;
    private String examId;
    private boolean isSlmk =false;
    private boolean qrCode;
    private int correctId;
    private boolean makeUp;
    private String title;
    private AppPreferences presenter = new AppPreferences(this);
    private UMShareListener shareListener = new ReportShareListener(this);
    /**
     * Set outside the methods shown here; the sl_botom click handler does nothing while this is
     * still null.
     */
    SimulationReprotBeen.DataBean.SummerBean summer;

    private LinearLayout noNetLayout;


    private View refreshNoData;
    private RecyclerView answerRecycler;
    private RecyclerView examinationRecycler;
    private RecyclerView godRecycle;
    GodAdapter godAdapter;
    RxaminationAnswerAdapter answerAdapter;
    SimulationReprotOneAdapter examAdapter;
    View handShareLine;
    RoundedImageView shareFriendIcon;
    TextView shareFriendName, simulationTitle, simulationSecond;
    LinearLayout simulationResult;
    TextView shareTimeText;
    View shareButton;

    private View seeDetails;
    TextView examinationName, examinationNumber, examinationSum, correctText, errorText, unansweredText;
    /*  答案解析，整张图片区分的几个布局
    *answerCardLine =====答案卡相关的布局
    * collageLine =====是拼图卡相关布局
    * */
    LinearLayout answerCardLine, collageLine,collageRecyLine;
    /*
    * friendLine ==分享好友相关布局
    * */
    LinearLayout friendLine;

    /*===我做过的套卷相关的布局===*/
    TextView firstDebit, secondDebit, threeDebit, fourDebit;
    View fullStackLine;
    private LinearLayout fullStack;


    /* ==工作岗位===*/
    TextView positionIntroduce, positionOne, positionTwo, positionThree, positionFour, scoreText;
    View workPosition;

    View scoreLine;



    private BarChart positionBarChart;
    private LineChart positionLineChart;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    View positionLayout;

    @Override
    public int getLayoutId() {
        // qrCode is read here rather than in initData because the status bar colour depends on it;
        // initData and initQrCodeView read the same field later, so they rely on this method
        // having run first.
        qrCode = getIntent().getBooleanExtra("qrcode",false);
        if (qrCode){
            StatusBarUtil.setStatusBarColorCompat(this,getResources().getColor(R.color.white));
        }else {
            StatusBarUtil.setStatusBarColorCompat(this, getResources().getColor(R.color.added_color));
        }
        return R.layout.activity_simulation_reprot;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Finishing and returning early leaves every view field null, so nothing after this point
        // may run for a missing intent or a missing report id.
        if (intent == null) {
            finish();
            return;
        }
        reportId = intent.getStringExtra("id");
        if (reportId == null) {
            finish();
            return;
        }
        // Boolean extras default to false, so a caller that omits them gets the plain mock-report
        // layout and endpoints; jobPosition, examId and title stay null when their extras are
        // missing.
        isFromDry = intent.getBooleanExtra("isFromDryRela", false);
        jobPosition = intent.getStringExtra("zhiwei");
         isSlmk = intent.getBooleanExtra("isslMK",false);
        examId = intent.getStringExtra("examid");
        correctId = intent.getIntExtra("correctId",-1);
        title = intent.getStringExtra("title");
        shareButton = findViewById(R.id.simulation_share);
        headLayout = (RelativeLayout) findViewById(R.id.rl_head);
        if (qrCode){
            headLayout.setBackgroundColor(getResources().getColor(R.color.white));
            shareButton.setVisibility(View.GONE);
        }
        rootLayout = (RelativeLayout) findViewById(R.id.rl);
        clRoot = (ConstraintLayout) findViewById(R.id.cl);
        examinationName = findViewById(R.id.tv_examination_name);
        examinationNumber = findViewById(R.id.tv_examination_number);
        examinationSum = findViewById(R.id.tv_examination_sum);
        correctText = findViewById(R.id.tv_correct);
        errorText = findViewById(R.id.tv_error);
        unansweredText = findViewById(R.id.tv_unanswered);

        //省联分享底部布局
        slBottom = findViewById(R.id.sl_botom);
        //行测底部布局
        xingceBottom = findViewById(R.id.xingce_botom);
        //分享好友的布局
        friendLine = findViewById(R.id.friend_line);
        //拼图区域的布局左右排列的
        collageRecyLine = findViewById(R.id.collage_recy_line);
        // Exactly one of the two bottom bars is shown: the shenlun correction link when isSlmk is
        // true, and the xingce block otherwise.
        if (isSlmk){
            slBottom.setVisibility(View.VISIBLE);
            xingceBottom.setVisibility(View.GONE);
        }else {
            slBottom.setVisibility(View.GONE);
            xingceBottom.setVisibility(View.VISIBLE);
        }
        //刷新和回退的两个按钮的布局
        TextView tv = findViewById(R.id.fresh_text);
        TextView sallDown = findViewById(R.id.title_small);
        noNetLayout = findViewById(R.id.mNo_net_layout);
        // Each listener gets a reference to this activity; the retry button leads back into the
        // same reload path that onResume uses.
        noNetLayout.findViewById(R.id.mReload_btn).setOnClickListener(new ReportRefreshClickListener(this));
        refreshNoData = findViewById(R.id.refresh_nodata);
        findViewById(R.id.fresh_back).setOnClickListener(new BackClickListener(this));

        //手绘分享的布局
        handShareLine = findViewById(R.id.simulation_hand_share_line);
        shareFriendIcon = findViewById(R.id.simulation_share_fireds_icon);
        shareFriendName = findViewById(R.id.simulation_share_firends_name);
        simulationTitle = findViewById(R.id.simulation_title);
        simulationSecond = findViewById(R.id.simulation_second);
        simulationResult = findViewById(R.id.simulation_result);
        shareTimeText = findViewById(R.id.simulation_share_time_getzuanshi);
        seeDetails = findViewById(R.id.simulation_see_details);
        answerCardLine = findViewById(R.id.answer_card_line);
        collageLine = findViewById(R.id.collage_line);
        firstDebit = findViewById(R.id.simulation_first_debit);
        secondDebit = findViewById(R.id.simulation_second_debit);
        threeDebit = findViewById(R.id.simulation_three_debit);
        fourDebit = findViewById(R.id.simulation_four_debit);
        fullStackLine = findViewById(R.id.simulation_full_stack_line);
        fullStack = findViewById(R.id.simulation_full_stack);
        positionLayout = findViewById(R.id.simulation_position);
        positionIntroduce = findViewById(R.id.simulation_position_introduce);
        positionOne = findViewById(R.id.simulation_position_one);
        positionTwo = findViewById(R.id.simulation_position_two);
        positionThree = findViewById(R.id.simulation_position_three);
        positionFour = findViewById(R.id.simulation_position_four);
        scoreText = findViewById(R.id.simulation_score);
        workPosition = findViewById(R.id.work_position);
        positionBarChart = findViewById(R.id.simulation_position_columnar_chart);
        scoreLine = findViewById(R.id.simulation_score_line);
        positionLineChart = findViewById(R.id.simulation_position_curve_chart);
        makeUp = getIntent().getBooleanExtra("make_up",false);
        // Heading text comes from isFromDry and makeUp, for example dry with makeUp false gives
        // "真题套卷模考报告". The sortMode check reads the value inherited from the base class before
        // onResume may overwrite it from typeCode.
        if (isFromDry) {
            tv.setText(makeUp?"模考报告":"真题套卷模考报告");
            if (sortMode != AppConfig.CATEGORY_XINGCE) {
                sallDown.setText("行测成绩");
            }
            fullStack.setVisibility(View.GONE);
        } else {
            tv.setText("模考报告");
            sallDown.setText("模考成绩");
        }
        // makeUp hides the full-stack section even for a non-dry report, so it overrides the
        // visibility left by the branch above.
        if (makeUp){
            fullStack.setVisibility(View.GONE);
        }
        //我做过的套卷的的题一个是答案list，另一个是结构list
        answerRecycler = findViewById(R.id.simulation_answer_recycler);
        // Each custom layout manager takes the activity twice, once as Context and once as an
        // owner reference; the answer list also turns off nested scrolling so the outer
        // NestedScrollView does all the scrolling.
        NonScrollLayoutManager linearLayoutManager = new NonScrollLayoutManager(this, this);
        //答案解析
        answerRecycler.setLayoutManager(linearLayoutManager);
        answerRecycler.setNestedScrollingEnabled(false);
        answerRecycler.setHasFixedSize(true);
        answerRecycler.setFocusable(false);
        // examCategories and examItems are both handed to the answer adapter, which pairs them;
        // filling only one of the two lists leaves the answer cards incomplete.
        answerAdapter = new RxaminationAnswerAdapter(R.layout.rxamination_answer_items, examCategories, this, examItems);
        //答案解析
        answerRecycler.setAdapter(answerAdapter);
        answerAdapter.setListener(new AnswerItemClickListener(this));
        //题目板块答案板块展示
        examinationRecycler = findViewById(R.id.simulation_examination_recycler);
        ExamLayoutManager examLayoutManager = new ExamLayoutManager(this, this);
        examinationRecycler.setLayoutManager(examLayoutManager);
        //题目板块答案板块展示
        examAdapter = new SimulationReprotOneAdapter(this, categories, isSlmk);
        //题目板块答案板块展示
        examinationRecycler.setAdapter(examAdapter);
        //分享底部云台板块展示
        godRecycle = findViewById(R.id.simulation_god_recycle);
        godText = findViewById(R.id.simulation_god);
        GodLayoutManager godLayoutManager = new GodLayoutManager(this, this);
        //分享底部云台板块展示
        godRecycle.setLayoutManager(godLayoutManager);
        godAdapter = new GodAdapter(R.layout.item_simulation_layout, tasks);
        //分享底部云台板块展示
        godRecycle.setAdapter(godAdapter);
        shareBottom = findViewById(R.id.simulation_share_bootem);
        errorProblem = findViewById(R.id.simulation_error_problem);
        errorMiddleImage = findViewById(R.id.simulation_error_middle_image);
        allProblems = findViewById(R.id.simulation_all_problems);
        // These three calls must follow the findViewById block above, because initQrCodeView and
        // both chart initialisers dereference views that are assigned there.
        initQrCodeView();//二位码进来的页面相关初始化
        initLineChart();//折线图初始化
        initBarChart();//柱状图初始化
        shareButton.setOnClickListener(this);
        seeDetails.setOnClickListener(this);
        errorProblem.setOnClickListener(this);
        allProblems.setOnClickListener(this);
        slBottom.setOnClickListener(this);
    }

    /**
     * For a scanned sheet the page swaps the RelativeLayout root for the ConstraintLayout root and
     * hides the job-position and score-trend blocks, which leaves only the answer sections.
     */
    private void initQrCodeView() {
        if (qrCode){
            rootLayout.setVisibility(View.GONE);
            clRoot.setVisibility(View.VISIBLE);
            // typeCode is assigned only on this path; otherwise it keeps the int default 0, which
            // onResume treats as "no scanned type". A scanned intent without the extra gives -1.
            typeCode = getIntent().getIntExtra("typeCode",-1);
            linearLayout = (LinearLayout)findViewById(R.id.linearLayout);
            linearLayout.setVisibility(View.GONE);
            workPosition.setVisibility(View.GONE);
            scoreLine.setVisibility(View.GONE);
        }
    }
    @Override
    public void initTheme() {


    }

    @Override
    public void initView() {

    }

    @Override
    public boolean usesEventBus() {
        return false;
    }
    public void onLayerClick(int index,String layerId) {
        System.out.println("点击的是第" + index+"\n"+"层id为"+layerId);
    }

    @Override
    public void clearResources() {

    }

    /**
     * Routes the five click targets registered at the end of initData; any other id falls through
     * to the empty default.
     */
    @Override
    public void onClick(View v) {
        Intent intent ;
        switch (v.getId()) {
            case R.id.simulation_share:
                //向手机申请读取内存卡的权限
                if (!requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ToastUtil.showShortToast("请设置读取内存卡的权限");
                    return;
                }
                String path = "";
                // When external storage is not mounted, path stays empty and shareImagePath
                // becomes the bare relative name "shuatibaogao.png". mkdirs is called twice, and
                // the second call runs only if the directory still does not exist.
                if (Environment.getExternalStorageState()
                        .equals(Environment.MEDIA_MOUNTED)) {
                    path = "/sdcard/examapp_video_downloaded/image/";
                    File d = new File("/sdcard/examapp_video_downloaded/image/");
                    d.mkdirs();
                    if (!d.exists()) {
                        d.mkdirs();
                    }
                }
                shareImagePath = path + "shuatibaogao.png";
                File file = new File(shareImagePath);
                // Deleting the old image means the file-exists check in each share callback fails
                // until a new screenshot has been written, so a stale report is never shared.
                if (file.exists()) {file.delete();
                }

                //手绘区域可见
                handShareLine.setVisibility(View.VISIBLE);
                //分享底部显示
                shareBottom.setVisibility(View.VISIBLE);
                shareButton.setVisibility(View.INVISIBLE);
                // Posting to the main-thread handler defers the runnable until after this click
                // returns, so the visibility changes made just above have been applied before it
                // runs; onDestroy removes it if the screen closes first.
                handler.post(new SharePictureRunnable(this));


                break;
            case R.id.simulation_see_details:
                navigateTo(EnergyDrillingMallActivity.class);
                break;
            case R.id.simulation_error_problem:
                intent = new Intent(this, AnalysisActivity.class);
                intent.putExtra("id",reportId);
                // type 0 opens the analysis screen for wrong answers and type 4 (used below) opens
                // it for all questions; typeCode is sent in both cases, and it is 0 for a report
                // that was not scanned.
                intent.putExtra("type",0);
                intent.putExtra("typeCode",typeCode);
                // a scanned sheet's analyses open its own card (CardAnalysisActivity) from the answer card
                if (qrCode) intent.putExtra("saoma", String.valueOf(typeCode));
                startActivity(intent);
                break;
            case R.id.simulation_all_problems:
                intent = new Intent(this, AnalysisActivity.class);
                intent.putExtra("id",reportId);
                intent.putExtra("type",4);
                intent.putExtra("typeCode",typeCode);
                if (qrCode) intent.putExtra("saoma", String.valueOf(typeCode));
                startActivity(intent);
                break;
            case R.id.sl_botom:
                // summer.getCorrectId() is parsed with Integer.parseInt, so it must hold a decimal
                // integer string or the click throws NumberFormatException.
                if (summer!=null) {
                    intent = new Intent(this, ExamCorrectInfoActivity.class);
                    intent.putExtra("isslmk", true);
                    intent.putExtra("title", summer.getTitle());
                    intent.putExtra("correctId", Integer.parseInt(summer.getCorrectId()));
                    startActivity(intent);
                }
                break;
            default:
                break;
        }

    }
    /**
     * Defaults to 0 unless initQrCodeView reads it from a scanned intent; onResume uses it to
     * force sortMode before choosing the URL.
     */
    int typeCode;

    @Override
    protected void onResume() {
        super.onResume();
        // With no network, the reload layout is shown and no request is sent; the next resume, or
        // the retry button, tries again.
        if (!isNetworkAvailable()) {
            ToastUtil.showLongToast(R.string.net_error);
            noNetLayout.setVisibility(View.VISIBLE);
            return;
        }
        noNetLayout.setVisibility(View.GONE);
        // While loading is true, resuming again does not send a second request.
        if (loading) {
            return;
        }
        String url="";
        showLoading();
        // typeCode 12 or 13 forces the xingce branch and 11 forces STATE_IDLE, which falls through
        // to the final else below; any other value, including 0 and -1, keeps the inherited
        // sortMode.
        if (typeCode==12||typeCode==13) {
            sortMode = AppConfig.CATEGORY_XINGCE;
        }else if(typeCode == 11){
            sortMode = AppConfig.STATE_IDLE;
        }
        // The default body holds just the report id; only the STATE_PAUSED branch replaces it with
        // a form that also carries subjectType.
        RequestBody body = RequestBodies.idStringBody(reportId);
        if (sortMode == AppConfig.CATEGORY_XINGCE) {
            if (isFromDry) {
                // If downloadMode is neither CATEGORY_NONE nor CATEGORY_SHENLUN, no branch here
                // assigns a URL and url stays empty.
                if (downloadMode == AppConfig.CATEGORY_NONE) {
                    // Example: a scanned typeCode 13 with isFromDry true, downloadMode
                    // CATEGORY_NONE and makeUp false passes the 12/13 check above, is greater than
                    // 0 and is not 12, so it requests dryShenlunReportUrl. A typeCode of 0 or -1
                    // takes the else branch and requests dryReportUrl.
                    if (typeCode>0) {
                        if (typeCode == 12) url = ApiUrls.dryReportUrl;
                        else url = ApiUrls.dryShenlunReportUrl;
                    }else {
                        url = ApiUrls.dryReportUrl;
                    }
                } else if (downloadMode == AppConfig.CATEGORY_SHENLUN) {
                    url = ApiUrls.dryShenlunReportUrl;
                }
            } else {
                if (downloadMode == AppConfig.CATEGORY_NONE) {
                    url = ApiUrls.mockReportUrl;
                } else if (downloadMode == AppConfig.CATEGORY_SHENLUN) {
                    url = ApiUrls.mockShenlunReportUrl;
                }
            }
            // makeUp is checked last so it overrides both the dry and the mock choice above,
            // always with the dry endpoints.
            if (makeUp){
                if (downloadMode == AppConfig.CATEGORY_NONE) {
                    url = ApiUrls.dryReportUrl;
                } else if (downloadMode == AppConfig.CATEGORY_SHENLUN) {
                    url = ApiUrls.dryShenlunReportUrl;
                }
            }
        } else if (sortMode == AppConfig.STATE_PAUSED) {
            // This branch posts a FormBody with subjectType (from networkMode) and id, instead of
            // the id-only body used by the other branches.
            url = isFromDry ? ApiUrls.drySubjectReportUrl : ApiUrls.mockSubjectReportUrl;
            body = new FormBody.Builder()
                    .add("subjectType", String.valueOf(networkMode))
                    .add("id", reportId)
                    .build();
        } else {
            // The remaining modes build the URL from a base plus a path; only the non-dry mock
            // path switches to slBaseUrl when isSlmk is true, and makeUp again overrides to
            // exercise/coverDetail.
            if (isFromDry) {
                url = ApiUrls.baseUrl+"exercise/coverDetail";
            } else {
                url = (isSlmk?ApiUrls.slBaseUrl:ApiUrls.baseUrl)+"mocks/detail";
            }
            if (makeUp){
                url = ApiUrls.baseUrl+"exercise/coverDetail";
            }
        }

        // The request is asynchronous; the views and charts are filled later by
        // ReportResponseCallback, which holds a reference to this activity.
        HttpClient.getInstance().post(url, new ReportResponseCallback(this), body);
    }



    /**
     * Sets only styling and axis limits here; the data is attached later by updateBarChart. Touch
     * and drag are off, so the chart is a static picture that is captured cleanly in the share
     * screenshot.
     */
    private void initBarChart() {
        //柱状图初始化
        positionBarChart.setBackgroundColor(Color.WHITE);
        //背景
        positionBarChart.setDrawGridBackground(false);
        positionBarChart.setDrawBarShadow(false);
        positionBarChart.setHighlightFullBarEnabled(false);
        //是否显示边界
        positionBarChart.setDrawBorders(false);
        //是否可以拖动
        positionBarChart.setDragEnabled(false);
        //设置是否可以触摸
        positionBarChart.setTouchEnabled(false);
        //设置动画效果
        positionBarChart.animateY(1000, Easing.Linear);
        // The animations are started before any data has been set.
        positionBarChart.animateX(1000, Easing.Linear);
        XAxis xAxis = positionBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置从y轴出发
        xAxis.setAxisMinimum(0f);
        //设置两条线间的间隔个数
        xAxis.setGranularity(1f);
        //Y轴
        YAxis leftAxis = positionBarChart.getAxisLeft();
        YAxis rightAxis = positionBarChart.getAxisRight();
        //设置从x轴出发
        leftAxis.setAxisMinimum(0f);
        rightAxis.setAxisMinimum(0f);
        //数据显示位置，这里是底部显示
        Legend l = positionBarChart.getLegend();
        //设置显示类型
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11f);
        //显示位置
        l.setEnabled(false);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        //设置描述
        Description description = new Description();
        description.setText("");

        positionBarChart.setDescription(description);
        xAxis.setDrawGridLines(false);
        rightAxis.setDrawGridLines(false);
        leftAxis.enableGridDashedLine(5f, 5f, 0f);
        leftAxis.setGridColor(Color.parseColor("#CCCCCC"));
        leftAxis.setDrawGridLines(true);
        // The right axis is hidden, so the left axis alone carries the dashed grey grid and the
        // percent labels set in updateBarChart.
        rightAxis.setEnabled(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawZeroLine(false);
        xAxis.setAxisLineWidth(0f);
        xAxis.setAxisLineColor(Color.parseColor("#FFFFFF"));

    }

    /**
     * 更新柱状图数据
     */
    void updateBarChart(List<String> labels, List<Float> valuesData) {
        //第一个标签大于0时在前面补一个0
        if (labels.size() > 0 && Float.parseFloat(labels.get(0)) > 0) {
            // This changes the caller's lists in place. Example: labels ["60.00","70.00"] with
            // values [12, 30] become ["0.00","60.00","70.00"] and [0, 12, 30], so three bars sit
            // at x 0, 1 and 2. The first label must parse as a float or Float.parseFloat throws.
            labels.add(0, "0.00");
            valuesData.add(0, 0f);
        }
        // Each value becomes a BarEntry whose x is its list index, so labels and valuesData must
        // have the same length for the label formatter to line up with the bars.
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < valuesData.size(); i++) {
            if (i < 2) {
                values.add(new BarEntry(i, valuesData.get(i)));

            } else {
                values.add(new BarEntry(i, valuesData.get(i)));
            }
        }
        //数据集个数，加载数据集
        if (positionBarChart.getData() != null &&
                positionBarChart.getData().getDataSetCount() > 0) {
            ((BarDataSet) positionBarChart.getData()
                    .getDataSetByIndex(0)).setValues(values);

            // On a refresh only the entries are swapped; the label formatter, label count and axis
            // maximum set on the first call stay as they were.
            positionBarChart.getData().notifyDataChanged();
            positionBarChart.notifyDataSetChanged();
            //重新加载数据
        } else {
            // First call: the data set is built with a start-to-end gradient, values drawn above
            // the bars, and a left axis fixed to 0–100, so the values are expected to be
            // percentages.
            BarDataSet barDataSet = new BarDataSet(values, "");
            //是否不显示柱状图
            barDataSet.setVisible(true);
            //设置段间距
            barDataSet.setBarBorderWidth(1f);
            //设置柱状图的宽度
            barDataSet.setFormSize(15f);
            //激活数据下面的数字
            barDataSet.setDrawValues(true);
            //激活后数字大小
            barDataSet.setValueTextSize(10f);
            barDataSet.setValueTextColor(getResources().getColor(R.color.black));
            int startColor = ContextCompat.getColor(this, R.color.start_color);
            int endColor = ContextCompat.getColor(this, R.color.end_color);
            List<GradientColor> gradientColors = new ArrayList<>();
            gradientColors.add(new GradientColor(startColor, endColor));
            barDataSet.setGradientColors(gradientColors);
            //数据格式转换
            barDataSet.setValueFormatter(new EntryPercentFormatter(this));
            //x设置
            XAxis xAxis = positionBarChart.getXAxis();
            xAxis.setValueFormatter(new LabelListFormatter(this, labels));

            // The label count equals the number of labels without forcing, so the chart may show
            // fewer labels if they do not fit.
            xAxis.setLabelCount(labels.size(), false);
            //y设置
            YAxis yAxis = positionBarChart.getAxisLeft();
            yAxis.setAxisMaximum(100.0f);
            yAxis.setValueFormatter(new PercentAxisFormatter(this));

            List<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet);
            //数据集封装
            BarData data = new BarData(dataSets);
            //设置数据字体大小
            data.setValueTextSize(10f);
            //设置barWidth
            data.setBarWidth(0.2f);
            // A bar width of 0.2 in x units leaves wide gaps, because neighbouring bars are spaced
            // 1 apart.
            positionBarChart.setData(data);
        }
    }

    /**
     * 折线图初始化
     */
    private void initLineChart() {
        //设置背景，是否有边框
        positionLineChart.setDrawGridBackground(false);
        // Mirrors initBarChart: static, non-touchable, with a white background and a dashed
        // left-axis grid; the data arrives later through updateLineChart.
        positionLineChart.setDrawBorders(false);
        positionLineChart.setBackgroundColor(Color.WHITE);
        positionLineChart.setDragEnabled(false);
        //设置是否可以触摸
        positionLineChart.setTouchEnabled(false);
        //图延迟
        positionLineChart.animateX(800);
        positionLineChart.animateY(800);
        XAxis xAxis = positionLineChart.getXAxis();
        YAxis leftAxis = positionLineChart.getAxisLeft();
        YAxis rightAxis = positionLineChart.getAxisRight();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //强制从Y轴出发
        xAxis.setAxisMinimum(0f);
        //设置线的间隔个数
        xAxis.setGranularity(1f);
        leftAxis.setAxisMinimum(0f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setEnabled(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawZeroLine(false);
        xAxis.setAxisLineWidth(0f);
        xAxis.setAxisLineColor(Color.parseColor("#FFFFFF"));
        //数据显示位置，这里是底部显示
        Legend mLegend = positionLineChart.getLegend();
        //设置显示类型
        mLegend.setForm(Legend.LegendForm.EMPTY);
        mLegend.setTextSize(12f);
        mLegend.setTextColor(Color.YELLOW);
        //显示位置
        mLegend.setEnabled(false);
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //设置描述
        Description description = new Description();
        description.setText("");
        positionLineChart.setDescription(description);
        mLegend.setDrawInside(false);
        xAxis.setDrawGridLines(false);
        rightAxis.setDrawGridLines(false);
        leftAxis.enableGridDashedLine(5f, 5f, 0f);
        leftAxis.setGridColor(Color.parseColor("#CCCCCC"));
        leftAxis.setDrawGridLines(true);
        positionLineChart.setDrawGridBackground(false);
    }

    /*
    *
    * 模考成绩曲线的折线图数据
    * */
    final void updateLineChart(List<String> labels, List<Float> valuesData) {
        //折线图数据
        List<Float> roundedValues = new ArrayList<>();
        for (int i = 0; i < valuesData.size(); i++) {
            // Each score is rounded to a whole number with DecimalFormat's default half-even
            // rounding. For example, 72.5 becomes 72 and 73.5 becomes 74, so the plotted points
            // and their labels show integers.
            roundedValues.add(Float.parseFloat(new DecimalFormat("0").format(valuesData.get(i))));
        }
        valuesData = roundedValues;
        //Y轴数据加载
        ArrayList<Entry> yVals = new ArrayList<>();
        for (int i = 0; i < valuesData.size(); i++) {
            // Points start at x = 1, not 0, so index i is plotted at i + 1. With the axis maximum
            // of 11, the eleventh value (index 10) lands on the right edge and any later value
            // falls outside the visible range.
            yVals.add(new Entry(i + 1, valuesData.get(i)));
        }
        //X轴数据加载
        XAxis xAxis = positionLineChart.getXAxis();
        xAxis.setAxisMaximum(11f);
        xAxis.setValueFormatter(new CountAxisFormatter(this));
        //强制X屏幕显示所有数据
        /**
         * 第一个是x间隔数目
         * 第二个是是否强制
         */
        xAxis.setAvoidFirstLastClipping(true);
        // Eleven labels across a 0–11 axis, with clipping avoidance at both ends, keep the first
        // and last labels inside the chart bounds.
        xAxis.setLabelCount(11, false);
        YAxis yAxis = positionLineChart.getAxisLeft();
        yAxis.setValueFormatter(new IntegerAxisFormatter(this));
        // On a refresh only the entries are swapped; colours and formatters are set once, on the
        // first call.
        if (positionLineChart.getData() != null &&
                positionLineChart.getData().getDataSetCount() > 0) {
            ((LineDataSet) positionLineChart.getData().getDataSetByIndex(0)).setValues(yVals);
            positionLineChart.getData().notifyDataChanged();
            positionLineChart.notifyDataSetChanged();
        } else {
            //Y值设置
            LineDataSet set = new LineDataSet(yVals, null);
            set.setCircleColor(Color.parseColor("#12D0FF"));
            set.setColor(Color.parseColor("#F44969"));
            set.setLineWidth(3f);
            set.setCircleRadius(3f);
            set.setDrawCircleHole(false);
            set.setValueTextSize(10f);
            set.setValueTextColor(getResources().getColor(R.color.black));
            //设置格式
            set.setValueFormatter(new ReportEntryFormatter(this));
            // Two formatters are set in a row; the data set keeps the one assigned last.
            set.setValueFormatter(new ReportEntryIntFormatter(this));
            set.setMode(LineDataSet.Mode.LINEAR);
            LineData mData = new LineData(set);
            mData.setValueTextColor(Color.BLACK);
            mData.setValueTextSize(9f);

            positionLineChart.setData(mData);

        }
    }

    /**
     * 保存截图
     */
    public void saveScreenshot(NestedScrollView scrollView, String path) {
        // Works out the full content height by summing the heights of the scroll view's children,
        // so the bitmap covers content that is scrolled off-screen. Each child is also painted
        // white, because RGB_565 has no alpha and transparent areas would otherwise come out
        // black.
        int h = 0;
        Bitmap bitmap;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundColor(
                    Color.parseColor("#ffffff"));
        }
        // The bitmap is the scroll view's current width by the summed child height; both must be
        // above zero, or Bitmap.createBitmap throws.
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        // Drawing the scroll view itself, rather than the screen, captures the views made visible
        // for sharing in onClick.
        scrollView.draw(canvas);
        if (null != bitmap) {
            FileOutputStream out = null;
            try {
                // PNG is lossless, so the quality argument of 100 does not change the output. The
                // dialog opens only after the file has been written and closed, which lets the
                // platform callbacks find the file.
                out = new FileOutputStream(path);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                shareDialog = new ShareBottomDialog(this);
                shareDialog.show();
                shareDialog.setOnShareListener(this);
            } catch (Exception e) {
                e.printStackTrace();
                // On a write failure the toast is shown and the method returns before the dismiss
                // listener below is attached.
                ToastUtil.showShortToast("分享图片保存失败");
                return;
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        // Reached only when the write succeeded, so this attaches to the dialog just shown.
        if (shareDialog != null) {
            shareDialog.getDialog().setOnDismissListener(new DialogDismissListener(this));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share library is given the result of the activities it launched, so it can report
        // the outcome of a share to shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWeixinSelected() {
        // Each platform callback follows the same steps: check that the target app is installed,
        // check that the screenshot file exists, wrap it in a UMImage that also serves as its own
        // thumbnail, and share with quality compression through shareListener.
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            File file = new File(shareImagePath);
            if (file.exists()) {
                UMImage picture = new UMImage(this, file);
                picture.setThumb(picture);
                picture.compressStyle = UMImage.CompressStyle.QUALITY;
                new ShareAction(SimulationReprotActivity.this)
                        .withMedia(picture)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener)
                        .share();
            } else {
                // The file can be missing when the share button was never pressed, or when
                // saveScreenshot failed after onClick deleted the previous image.
                ToastUtil
                        .showShortToast("您的网速不给力，示例学习app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装微信再进行分享");
        }
    }

    @Override
    public void onMomentsSelected() {
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN_CIRCLE)) {
            File file = new File(shareImagePath);
            if (file.exists()) {
                UMImage picture = new UMImage(this, file);
                picture.setThumb(picture);
                picture.compressStyle = UMImage.CompressStyle.QUALITY;
                new ShareAction(SimulationReprotActivity.this)
                        .withMedia(picture)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .share();
            } else {
                ToastUtil
                        .showShortToast("您的网速不给力，示例学习app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装微信再进行分享");
        }
    }

    @Override
    public void onQzoneSelected() {
        // This Qzone entry checks whether the QQ app is installed but shares to the QZONE
        // platform.
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
            File file = new File(shareImagePath);
            if (file.exists()) {
                UMImage picture = new UMImage(this, file);
                picture.setThumb(picture);
                picture.compressStyle = UMImage.CompressStyle.QUALITY;
                new ShareAction(SimulationReprotActivity.this)
                        .withMedia(picture)
                        .setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(shareListener)
                        .share();
            } else {
                ToastUtil
                        .showShortToast("您的网速不给力，示例学习app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装QQ再进行分享");
        }
    }

    @Override
    public void onQqSelected() {
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
            File file = new File(shareImagePath);
            if (file.exists()) {
                UMImage picture = new UMImage(this, file);
                picture.setThumb(picture);
                picture.compressStyle = UMImage.CompressStyle.QUALITY;
                new ShareAction(SimulationReprotActivity.this)
                        .withMedia(picture)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(shareListener)
                        .share();
            } else {
                ToastUtil
                        .showShortToast("您的网速不给力，示例学习app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装QQ再进行分享");
        }
    }

    @Override
    public void onWeiboSelected() {
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.SINA)) {
            File file = new File(shareImagePath);
            if (file.exists()) {
                UMImage picture = new UMImage(this, file);
                picture.setThumb(picture);
                picture.compressStyle = UMImage.CompressStyle.QUALITY;
                new ShareAction(SimulationReprotActivity.this)
                        .withMedia(picture)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(shareListener)
                        .share();
            } else {
                ToastUtil
                        .showShortToast("您的网速不给力，示例学习app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装微博再进行分享");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending runnable and message on this handler, including a
        // SharePictureRunnable posted by the share button but not yet run.
        handler.removeCallbacksAndMessages(null);

    }

    /**
     * 判断是不是一个数字
     */
    private boolean isNumeric(String str) {
        if (str == null || "".equals(str)) {
            return false;
        }
        // The pattern accepts an optional sign followed by any mix of digits and dots; for example
        // "87.5" and "-3" match, while "abc" does not.
        Pattern p = Pattern.compile("^[-\\+]?[.\\d]*$");
        return p.matcher(str).matches();
    }

    /**
     * 将数字格式化成只有两位小数的小数
     *
     * @param num 如果不是数字则返回0.0 否则返回保留两位小数的数
     */
    String formatScore(String num) {
        // Example: "87.456" gives "87.46" through pattern "0.00" with half-even rounding, "90"
        // gives "90.00", and null, an empty string or "abc" keeps the default "0.0".
        String result = "0.0";
        if (isNumeric(num)) {
            double d = Double.parseDouble(num);
            DecimalFormat df = new DecimalFormat("0.00");
            result = df.format(d);
        }
        return result;
    }


    TextView godText;

    @Override
    public void onBackPressed() {
        // Only a dry report without makeUp asks for confirmation before leaving;
        // ReportBackDialogListener handles the dialog's button. Every other case finishes at once.
        if (isFromDry) {
            if (makeUp){
                finish();
            }else {
                Dialogs.showInfoDialog(this, "", "退出后，本次真题模考报告，请在刷题记录中查看", "朕知道了~", new ReportBackDialogListener(this)).show();
            }
        } else {
            finish();
        }
    }
    /**
     * Share-only footer, made visible together with the hand-drawn share area when the share
     * button is pressed.
     */
    View shareBottom;//分享底部的布局
    View errorProblem;//错题查看
    View errorMiddleImage;//错题查看前面正中间的图片
    private View allProblems;//全部查看
}

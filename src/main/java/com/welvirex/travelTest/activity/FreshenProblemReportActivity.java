/*
 * Loads and shows the answer report for one finished exercise record, then lets the user open the
 * analysis screens or share a screenshot of the report. initView reads the record id from the
 * "MID" extra, picks an endpoint and form body from idiomType and the mode fields, and passes the
 * reply to FreshenProblemReportCallback. The items and categories lists are handed to the two
 * recycler adapters in initData. For sharing, the share click rearranges views for the report
 * type, clears the old PNG at imagePath and posts a runnable. saveScrollViewAsImage writes a
 * ScrollView to that path and opens ShareBottomDialog, whose platform callbacks read the file back
 * for the UMeng ShareAction.
 */
package com.welvirex.travelTest.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.adapter.FrshemProbleOneAdapter;
import com.welvirex.travelTest.adapter.FrshemProblemAnswer;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.been.FreshenAnswerBeen;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.ShareBottomDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * 随机自测 答题报告界面
 */

public class FreshenProblemReportActivity extends BaseActivity
       implements View.OnClickListener,ShareBottomDialog.ShareActionListener{

    TextView reportTextCorrect;
    TextView errorProblem;
    private TextView allProblems;
    View refreshNoData;
    TextView freshText;
    LinearLayout friendLine;
    TextView shareTextName;
    RoundedImageView shareFriendsIcon;
    TextView shareFriendsName;

    TextView shareAnswer;
    ImageView problemSee;
    LinearLayout answerRight;
    LinearLayout shareHand;
    LinearLayout shareBottom;
    LinearLayout shareHandBottom;
    TextView shareRanking;
    ImageView shareUpDown;
    TextView shareUpRanking;
    TextView shareTimeGetZuanshi;
    TextView shareAllTimeGetZuanshi;
    TextView noUp;
    ImageView errorMiddleImage;
    ScrollView scrollView;

    private RecyclerView problemRecycler;                  //选择题目序号的recyclerview
    FrshemProblemAnswer answerAdapter;                  //选择题目adapter

    private RecyclerView examinationRecycler;                  //解析的recyclerview
    FrshemProbleOneAdapter examinationAdapter;                        //解析的adapter
    List<FreshenAnswerBeen.DataBean.ItemsBean> items = new ArrayList<>();         //用于存放接口返回来的json类
    List<FreshenAnswerBeen.DataBean.CatorysBean> categories = new ArrayList<>();  //用于存放接口返回来的json类的item解析类
    FreshenAnswerBeen freshenAnswer;

    private LinearLayout noNetLayout;                   //空网络提示

    ShareBottomDialog sharePopup;                          //分享弹出框

    private boolean hasResumed = false;               //首次onResume时不重新加载数据

    private Handler handler = new Handler();
    ImageView shareButton;                          //分享按钮

    /**
     * Assigned only in the share-button branch of onClick; every platform callback below builds
     * its File from this path.
     */
    String imagePath;                               //截图保存的路径
    /**
     * Compared as a string in onClick; a value other than "1", "2" or "3" changes no views, but
     * the permission check, file deletion and screenshot post still run.
     */
    String shareType = "1";                         //那种答题情况进来的 1 随机自测 2 专项自测 3 挑战分
    String challengeTag = "";                       //不为空时标题显示为打榜挑战赛

    int idiomType;                                  //那种题库过来
    /**
     * -1 means no detail id is known, and the problem_see click then starts nothing.
     */
    int selectedId=-1;                           //查看详情时传递的id
    /**
     * Record id from the "MID" extra; sent as the "id" form field and forwarded as "id" to
     * AnalysisActivity.
     */
    String mid;
    private RequestBody requestBody;

    /**
     * The same listener instance is passed to every ShareAction built by the platform callbacks.
     */
    private UMShareListener shareListener = new FreshenProblemReportShareListener(this);
    @Override
    public int getLayoutId() {
        // The status bar tint is applied as a side effect of supplying the layout id.
        StatusBarUtil.setStatusBarColorCompat(this, Color.parseColor("#FCDF00"));
        return R.layout.activity_freshen_problem_report;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume after the first one runs initView again, so the report is fetched anew, for
        // example on return from AnalysisActivity.
        if (hasResumed) {
            initView();
        }
        hasResumed = true;
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        // These lookups must run before initView, which uses refreshNoData and noNetLayout.
        findViewById(R.id.fresh_back).setOnClickListener(new FreshenProblemReportCloseClickListener(this));
        reportTextCorrect = (TextView) findViewById(R.id.report_text_correct);
        errorProblem = (TextView) findViewById(R.id.error_problem);
        allProblems = (TextView) findViewById(R.id.all_problems);
        shareButton = (ImageView) findViewById(R.id.problem_share);
        refreshNoData = findViewById(R.id.refresh_nodata);
        freshText = (TextView) findViewById(R.id.fresh_text);
        friendLine = (LinearLayout) findViewById(R.id.friend_line);
        shareHand = (LinearLayout) findViewById(R.id.share_hand);
        // Kept hidden in the normal report and shown only by the share branch of onClick.
        shareHand.setVisibility(View.GONE);
        shareTextName = (TextView) findViewById(R.id.share_text_name);
        shareFriendsIcon = (RoundedImageView) findViewById(R.id.share_fireds_icon);
        shareFriendsName = (TextView) findViewById(R.id.share_firends_name);
        shareBottom = (LinearLayout) findViewById(R.id.share_bootem);
        shareAnswer = (TextView) findViewById(R.id.share_answer);
        problemSee = (ImageView) findViewById(R.id.problem_see);
        answerRight = (LinearLayout) findViewById(R.id.answer_right);
        shareHandBottom = (LinearLayout) findViewById(R.id.share_hand_bootm);
        shareRanking = (TextView) findViewById(R.id.share_ranking);
        shareUpDown = (ImageView) findViewById(R.id.share_up_down);
        shareUpRanking = (TextView) findViewById(R.id.share_up_ranking);
        shareTimeGetZuanshi = (TextView) findViewById(R.id.share_time_getzuanshi);
        shareAllTimeGetZuanshi = (TextView) findViewById(R.id.share_all_time_getzuanshi);
        noUp = (TextView) findViewById(R.id.no_up);
        errorMiddleImage = (ImageView) findViewById(R.id.error_middle_image);

        errorProblem.setOnClickListener(this);
        allProblems.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        problemSee.setOnClickListener(this);

        problemRecycler = (RecyclerView) findViewById(R.id.problem_recycle);
        // The two adapters receive the items and categories lists created with the fields, so they
        // show whatever those list objects hold.
        FreshenProblemReportLayoutManager problemLayoutManager = new FreshenProblemReportLayoutManager(this,this, 5);
        //设置布局管理器
        answerAdapter = new FrshemProblemAnswer(items,this);
        //创建适配器，并且设置
        problemRecycler.setAdapter(answerAdapter);
        //设置适配器
        problemRecycler.setLayoutManager(problemLayoutManager);
        examinationRecycler = (RecyclerView) findViewById(R.id.examination_recycler);
        ExaminationLayoutManager examinationLayoutManager = new ExaminationLayoutManager(this,this);
        examinationRecycler.setLayoutManager(examinationLayoutManager);
        examinationAdapter = new FrshemProbleOneAdapter(this,categories);
        examinationRecycler.setAdapter(examinationAdapter);
        // Taps on an item's answer_text view are routed to FreshenProblemReportItemClickListener.
        answerAdapter.registerItemListener(R.id.answer_text,new FreshenProblemReportItemClickListener(this));
        noNetLayout = (LinearLayout) findViewById(R.id.mNo_net_layout);
        // The reload button of the offline layout is handled by
        // FreshenProblemReportRetryClickListener.
        noNetLayout.findViewById(R.id.mReload_btn).setOnClickListener(new FreshenProblemReportRetryClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        problemRecycler = null;
        answerAdapter = null;
        examinationRecycler = null;
        examinationAdapter = null;
        // Drops every pending post on this handler, including a screenshot runnable from the share
        // click that has not run yet.
        handler.removeCallbacksAndMessages(null);
    }

    //初始化用于存放图片解析文字等的集合
    @Override
    public void initView() {
        Intent intent = getIntent();
        // The empty view is hidden before each load and shown again only through updateEmptyView.
        refreshNoData.setVisibility(View.GONE);
        if (intent!=null){
            mid = intent.getStringExtra("MID");
        }
        // When offline, the offline layout is shown and no request is sent, so the lists keep
        // their previous contents.
        if (!isNetworkAvailable()){
            noNetLayout.setVisibility(View.VISIBLE);
            ToastUtil.showLongToast(R.string.net_error);
            return;
        }
        noNetLayout.setVisibility(View.GONE);
        idiomType = intent.getIntExtra("idiom", 0);
        showLoading();
        // Endpoint trace: when idiomType equals STATE_FINISHED this default is used with only
        // "id". Otherwise XINGCE with download mode NONE uses the xingce URL. XINGCE with SHENLUN
        // uses the shenlun URL. XINGCE with any other download mode keeps this default.
        // EXAM_TEACHER uses the challenge URL and adds "subjectType" from networkMode.
        String challenge = ApiUrls.baseUrl + "exercise/records/detail";
        FormBody body = new FormBody.Builder().add("id", mid).build();
        if (idiomType != AppConfig.STATE_FINISHED) {
            if( sortMode == AppConfig.CATEGORY_XINGCE){
                if (downloadMode == AppConfig.CATEGORY_NONE){
                    challenge = ApiUrls.xingceRecordUrl;
                } else if (downloadMode == AppConfig.CATEGORY_SHENLUN){
                    challenge = ApiUrls.shenlunRecordUrl;
                }
            } else if (sortMode == AppConfig.EXAM_TEACHER){
                challenge = ApiUrls.challengeRecordUrl;
                body = new FormBody.Builder().add("id", mid).add("subjectType",String.valueOf(networkMode)).build();
            }
        }
        // The callback is built with this activity, so it can update the views and shared lists
        // when the reply arrives.
        HttpClient.getInstance().request(challenge, new FreshenProblemReportCallback(this), body);
    }

    public void logClick(int position,String id) {
        // Writes the tapped position and id to standard output only.
        System.out.println("点击的是第"+position+"\n层id为"+id);
    }

    @Override
    public void clearResources() {

    }
    @Override
    public void onClick(View v) {
        // The two AnalysisActivity branches differ only in the "type" extra, 0 for error_problem
        // and 4 for all_problems. Both add "idiom" only for STATE_FINISHED records.
        switch (v.getId()) {
            case R.id.error_problem:            //错题详解
                Intent intent = new Intent(this,AnalysisActivity.class);
                intent.putExtra("id",mid);
                intent.putExtra("type",0);
                if (idiomType == AppConfig.STATE_FINISHED) {
                    intent.putExtra("idiom",AppConfig.STATE_FINISHED);
                }
                startActivity(intent);
                break;
            case R.id.all_problems:         //全部题目
                Intent allProblemsIntent = new Intent(this,AnalysisActivity.class);
                allProblemsIntent.putExtra("id",mid);
                allProblemsIntent.putExtra("type",4);
                if (idiomType == AppConfig.STATE_FINISHED) {
                    allProblemsIntent.putExtra("idiom",AppConfig.STATE_FINISHED);
                }
                startActivity(allProblemsIntent);
                break;
            case R.id.problem_share:            //分享按钮
                // The three share layouts differ in the title text and in which of answerRight and
                // shareHandBottom is visible. Type "2" also chooses its title from whether
                // challengeTag is empty.
                if (TextUtils.equals(shareType, "1")) {
                    shareTextName.setText("随机自测");
                    shareButton.setVisibility(View.INVISIBLE);
                    shareBottom.setVisibility(View.VISIBLE);
                    shareHandBottom.setVisibility(View.GONE);
                    problemSee.setVisibility(View.GONE);
                    answerRight.setVisibility(View.VISIBLE);
                    shareAnswer.setVisibility(View.VISIBLE);
                    shareHand.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(shareType, "2")) {
                    if (TextUtils.isEmpty(challengeTag)) {
                        shareTextName.setText("专项练习");
                    } else {
                        shareTextName.setText("打榜挑战赛");
                    }
                    shareButton.setVisibility(View.INVISIBLE);
                    shareBottom.setVisibility(View.VISIBLE);
                    shareHandBottom.setVisibility(View.GONE);
                    problemSee.setVisibility(View.GONE);
                    answerRight.setVisibility(View.VISIBLE);
                    shareAnswer.setVisibility(View.VISIBLE);
                    shareHand.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(shareType, "3")) {
                    shareTextName.setText("打榜挑战赛");
                    // GONE removes the button's space from the layout, whereas the other two
                    // branches use INVISIBLE, which keeps it.
                    shareButton.setVisibility(View.GONE);
                    problemSee.setVisibility(View.GONE);
                    shareBottom.setVisibility(View.VISIBLE);
                    answerRight.setVisibility(View.GONE);
                    shareHandBottom.setVisibility(View.VISIBLE);
                    shareAnswer.setVisibility(View.VISIBLE);
                    shareHand.setVisibility(View.VISIBLE);
                }
                // Without storage write permission the method stops here and no image is written.
                // The views changed above are put back as the share dialog's dismissal does.
                if (!(requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    ToastUtil.showShortToast("请设置读取内存卡的权限");
                    new FreshenProblemReportDismissListener(this).onDismiss(null);
                    return;
                }
                // If external storage is not mounted, filePath stays empty and imagePath becomes
                // the bare name "shuatibaogao.png".
                String filePath = "";
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    filePath = "/sdcard/lwgk_video_downloaded/image/";
                    File path = new File(filePath);
                    path.mkdirs();
                    boolean exists = path.exists();
                    if (!exists) {
                        path.mkdirs();
                    }
                }
                imagePath = filePath + "shuatibaogao.png";
                File file = new File(imagePath);
                // Removing the previous PNG means the exists() checks in the platform callbacks
                // pass only after a new screenshot has been written.
                if (file.exists()) {
                    file.delete();
                }

                // Posting to the main-thread handler runs the runnable only after this click
                // handler returns, so it comes after the visibility changes above.
                handler.post(new FreshenProblemReportScreenshotRunnable(this));
                break;
            case R.id.problem_see:           //查看解析
                Intent analysisIntent = new Intent();
                analysisIntent.setClass(this, ChallengeDetailsActivity.class);
                analysisIntent.putExtra("type", 1);
                if (selectedId != -1) {
                    analysisIntent.putExtra("id", selectedId);
                    startActivity(analysisIntent);
                }
                break;
        }
    }
    //分享报告图给微信好友
    @Override
    public void onWeixinSelected() {
        UMImage image;
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            File file = new File(imagePath);
            if (file.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                image = new UMImage(this, bitmap);//bitmap文件
                image.setThumb(image);

                new ShareAction(this)
                        .withMedia(image)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener)
                        .share();
            } else {
                // Reached when the screenshot file has not been written yet or was not written at
                // all.
                ToastUtil.showShortToast("您的网速不给力，示例学堂app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装微信再进行分享");
        }
    }
    //分享报告到微信朋友圈
    @Override
    public void onMomentsSelected() {
        UMImage image;
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN_CIRCLE)) {
            File file = new File(imagePath);
            if (file.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                image = new UMImage(this, bitmap);//bitmap文件
                image.setThumb(image);

                new ShareAction(this)
                        .withMedia(image)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .share();
            } else {
                ToastUtil.showShortToast("您的网速不给力，示例学堂app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装微信再进行分享");
        }
    }

    @Override
    public void onQzoneSelected() {
        UMImage image;
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
            File file = new File(imagePath);
            if (file.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                image = new UMImage(this, bitmap);//bitmap文件
                image.setThumb(image);

                new ShareAction(this)
                        .withMedia(image)
                        .setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(shareListener)
                        .share();
            } else {
                ToastUtil.showShortToast("您的网速不给力，示例学堂app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装QQ再进行分享");
        }
    }

    @Override
    public void onQqSelected() {
        UMImage image;
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
            File file = new File(imagePath);
            if (file.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                image = new UMImage(this, bitmap);//bitmap文件
                image.setThumb(image);

                new ShareAction(this)
                        .withMedia(image)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(shareListener)
                        .share();
            } else {
                ToastUtil.showShortToast("您的网速不给力，示例学堂app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装QQ再进行分享");
        }
    }

    @Override
    public void onWeiboSelected() {
        UMImage image;
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.SINA)) {
            File file = new File(imagePath);
            if (file.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                image = new UMImage(this, bitmap);//bitmap文件
                image.setThumb(image);

                new ShareAction(this)
                        .withMedia(image)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(shareListener)
                        .share();
            } else {
                ToastUtil.showShortToast("您的网速不给力，示例学堂app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装微博再进行分享");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results from the platform app back to the share SDK, which reports them through
        // shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    //设置“无数据”页面是否显示
    void updateEmptyView(List list) {
        // An empty list shows the no-data view and any other size hides it.
        if (list.size() == 0) {
            refreshNoData.setVisibility(View.VISIBLE);
        } else {
            refreshNoData.setVisibility(View.GONE);
        }
    }

    ///保存ScrollView
    public void saveScrollViewAsImage(ScrollView scrollView, String filePath) {

        // h is the sum of the children's heights, which is the full scrollable content and not
        // just the visible window.
        int h = 0;
        Bitmap bitmap;

        // Get the height of ScrollView
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            // RGB_565 has no alpha channel, so each child gets a white background first. That
            // background stays set on the live views after the capture.
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // Create the bitmap with the height
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        // Save the image
        if (bitmap != null) {
            try {
                OutputStream out = new FileOutputStream(filePath);
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                // The dialog is created and shown only when the file was written without an
                // exception. After an exception, sharePopup keeps any earlier dialog.
                sharePopup = new ShareBottomDialog(this);
                sharePopup.show();
                sharePopup.setOnShareListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (sharePopup != null) {
            // Dismissing the dialog runs the same listener that the permission-denied path in
            // onClick calls directly.
            sharePopup.getDialog().setOnDismissListener(new FreshenProblemReportDismissListener(this));
        }
    }

    @Override
    public void initTheme() {

    }
}

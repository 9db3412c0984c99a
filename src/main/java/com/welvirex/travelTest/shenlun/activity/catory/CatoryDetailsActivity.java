/*
 * Shows the materials of one essay question as swipeable tabs and routes the user to answering,
 * viewing the answer, viewing a correction result, or downloading the paper. initViews reads the
 * launching intent and fills the page from one of three sources: a section request when opened
 * from a notification, material data already in the intent when opened from the video list, or a
 * detail request by material id otherwise. The setup fills shared fields such as title, qId,
 * materialId, materials and fromVideoList. onViewClicked later reads them to build the intents for
 * the next pages. A paper download goes through the OkDownload singleton, and DownloadTaskListener
 * reports back through the shared dialog, an EventBus string and a record of the finished file.
 * The area and text-size popups dim the window while they are open.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baijiahulian.common.cache.sp.SharePreferenceUtil;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.been.AnasycVideoListShenlunInfo;
import com.welvirex.travelTest.been.DownLoadModel;
import com.welvirex.travelTest.shenlun.adapter.TabFragmentAdapter;
import com.welvirex.travelTest.shenlun.adapter.TextSizeAdapter;
import com.welvirex.travelTest.shenlun.api.ApiUrls;
import com.welvirex.travelTest.shenlun.base.BaseActivity;
import com.welvirex.travelTest.shenlun.bean.CatoryCorrectInfo;
import com.welvirex.travelTest.shenlun.bean.FragmentBean;
import com.welvirex.travelTest.shenlun.bean.SingleExamBean;
import com.welvirex.travelTest.shenlun.fragment.CatoryMaterialFragment;
import com.welvirex.travelTest.shenlun.utils.NetworkUtils;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.ui.activity.LoginActivity;
import com.welvirex.utils.Dialogs;
import com.welvirex.utils.FileUtils;
import com.welvirex.widget.MyButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 申论素材页面
 */
public class CatoryDetailsActivity extends BaseActivity {
    @BindView(R.id.base_view)
    TextView baseView;
    @BindView(R.id.btn_answer)
    MyButton btnAnswer;
    @BindView(R.id.btn_answer_result)
    MyButton btnAnswerResult;
    @BindView(R.id.btn_look_answer)
    MyButton btnLookAnswer;
    /**
     * Question title, read by the answer, result and download actions; on the video-list path it
     * is set only when the intent carries the full video data, and the answer button treats null
     * as still loading.
     */
    String title;
    private LinearLayout titleBar;
    /**
     * One tab per material, in the same order as materials, so tab i shows material i.
     */
    List<FragmentBean> fragments;
    private String userToken;

    @BindView(R.id.iv_area)
    ImageView ivArea;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.right_line)
    LinearLayout rightLine;
    @BindView(R.id.tv_area)
    TextView tvArea;
    /**
     * Set by downloadPaper and read in DownloadTaskListener.onFinish to build the saved file path,
     * so onFinish depends on downloadPaper having run first.
     */
    private String downloadDir;
    /**
     * One dialog shared by the download flows; each flow builds it only while it is null, so the
     * first dialog created is the one reused by later calls.
     */
    Dialog dialog;

    private ListPopupWindow areaPopup;
    /**
     * Labels for the area popup; index i must match areaIds[i] and questions[i], because
     * onAreaSelected uses one position for all three.
     */
    String[] areaNames;
    private TextSizeAdapter areaAdapter;
    int[] areaIds;
    @BindView(R.id.tv_text_size)
    TextView tvTextSize;
    private View textSizeView;
    private AnasycVideoListShenlunInfo videoInfo;

    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager vpMaterial;
    TabFragmentAdapter materialAdapter;
    /**
     * Question id forwarded as the "id" extra to the answer and result pages; on the video-list
     * path it is filled from the video data.
     */
    int qId;

    List<SingleExamBean.Question> questions;

    /**
     * Starts from the "id" extra (-1 when missing), is replaced by the first material's id when
     * full video data is present, and is sent both as the detail request id and as the "correctId"
     * extra.
     */
    private int materialId;
    /**
     * Read from the "correctneedId" extra with -1 as default, and passed on only as the "id" of
     * the non-video correction-result page.
     */
    private int correctNeedId;
    /**
     * Assigned only on the non-notification path, so a page opened from a notification always
     * keeps false here.
     */
    private boolean fromVideoList;
    private List<AnasycVideoListShenlunInfo.DataBean.MaterialsBean> materials;
    String areaTitle;
    int answerState;
    OkDownload downloadManager;
    PopupWindow textSizePopup;
    /**
     * Stores the chosen text-size index under "position", which showTextSizePopup reads to mark
     * the current choice.
     */
    SharePreferenceUtil prefs;
    /**
     * 试卷下载Url
     */
    String downloadUrl;

    /**
     * Reads the intent once and picks the button set and the data source. Button choice:
     * "isfromcorrectinfo" shows only the result button, otherwise the answer and look-answer
     * buttons. Data source: a notification loads a section by "qId", the video-list flag builds
     * tabs directly from serialized data, and any other launch calls requestDetail.
     */
    @Override
    public void initViews() {
        prefs = new SharePreferenceUtil(this);
        titleBar = findViewById(R.id.ll_title);
        userSession = new AppPreferences(this);
        userToken = userSession.getToken();
        downloadManager = OkDownload.getInstance();
        // This folder is set on the shared OkDownload instance; downloadPaper points the same
        // instance at another folder before it starts a paper download.
        downloadManager.setFolder(Environment.getExternalStorageDirectory().getAbsolutePath() + "/lwsl/download/");
        downloadManager.getThreadPool().setCorePoolSize(3);
        Intent intent = getIntent();
        //是否来自推送通知
        boolean isFromNotification = intent.getBooleanExtra("fromNotification", false);
        // Both ids fall back to -1 when the extra is absent, and that value is then sent as is in
        // later requests and intents.
        correctNeedId = getIntent().getIntExtra("correctneedId", -1);
        materialId = getIntent().getIntExtra("id", -1);

        // Correction-result launches hide both answering buttons, so only btn_answer_result can be
        // clicked; the other launches hide it instead.
        if (getIntent().getBooleanExtra("isfromcorrectinfo", false)) {
            btnAnswerResult.setVisibility(View.VISIBLE);
            btnAnswer.setVisibility(View.GONE);
            btnLookAnswer.setVisibility(View.GONE);
            btnAnswerResult.setButtonText("批改\r\n结果");
            btnAnswerResult.setTextSize(12);
        } else {
            btnAnswerResult.setVisibility(View.GONE);
            btnLookAnswer.setVisibility(View.VISIBLE);
            btnLookAnswer.setButtonText("答案");
            btnLookAnswer.setTextSize(15);
            btnAnswer.setVisibility(View.VISIBLE);
            btnAnswer.setButtonText("答题");
            btnAnswer.setTextSize(15);

        }
        if (isFromNotification) {
            // This branch adds no page-change listener and leaves fromVideoList false, so the
            // click handlers follow their non-video paths.
            loadAreaDetail(getIntent().getIntExtra("qId", -1));//加载分区详情
        } else {
            fromVideoList = getIntent().getBooleanExtra("isFromVideoList", false);
            if (fromVideoList) {
                Bundle bundle = getIntent().getExtras();
                videoInfo = (AnasycVideoListShenlunInfo) bundle.getSerializable("allData");
                // Without "allData" the materials come from "ziliaoData" and the title text from
                // "name", so qId and title keep their defaults on this path.
                if (videoInfo == null) {
                    materials = (List<AnasycVideoListShenlunInfo.DataBean.MaterialsBean>) bundle.getSerializable("ziliaoData");
                    String name = getIntent().getStringExtra("name");
                    baseView.setText(name);

                } else {
                    materials = videoInfo.getData().getMaterials();
                    baseView.setText(videoInfo.getData().getTitle());
                    qId = videoInfo.getData().getQId();
                    title = videoInfo.getData().getTitle();
                    // get(0) needs at least one material; an empty list throws here before any tab
                    // is built.
                    materialId = videoInfo.getData().getMaterials().get(0).getId();
                }
                rightLine.setVisibility(View.GONE);
                fragments = new ArrayList<>();
                // The adapter is rebuilt and set after each fragment is added, so once the loop
                // ends the pager holds one tab per material, labelled "资料1", "资料2", and so on.
                for (int i = 0; i < materials.size(); i++) {
                    CatoryMaterialFragment materialFragment = new CatoryMaterialFragment();
                    Bundle args = new Bundle();
                    args.putString("text_url", materials.get(i).getUrl());
                    materialFragment.setArguments(args);
                    FragmentBean bean = new FragmentBean("资料" + (i + 1), materialFragment);
                    fragments.add(bean);
                    // Each fragment carries only its material URL in the "text_url" argument.
                    getSupportFragmentManager().beginTransaction().attach(materialFragment).commitAllowingStateLoss();
                    materialAdapter = new TabFragmentAdapter(fragments, getSupportFragmentManager());

                    vpMaterial.setAdapter(materialAdapter);
                    tabLayout.setupWithViewPager(vpMaterial);
                }
            } else {
                requestDetail();
            }
            // Registered for both the video-list and detail-request paths, after the adapter may
            // already have been set.
            vpMaterial.addOnPageChangeListener(new MaterialPageChangeListener(this));
        }
    }

    /**
     * Sends the material id to the detail endpoint only when a network is available; the request
     * is tagged with this activity so onDestroy can cancel it, and ExamDetailsCallback receives
     * the response.
     */
    private void requestDetail() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            OkGo.<BaseResponse<SingleExamBean>>post(ApiUrls.CATEGORY_GET_URL).tag(this)
                    .params("id", materialId)
                    .execute(new ExamDetailsCallback(this));
        } else {
            showToastById(R.string.net_error);
        }
    }

    /**
     * One handler for every bound click; each case reads the fields filled during setup, so a
     * click before the data arrives sees default values such as a null title or a qId of 0.
     */
    @OnClick({R.id.rl_back, R.id.rl_download, R.id.tv_text_size, R.id.ll_area, R.id.btn_answer, R.id.btn_look_answer, R.id.btn_answer_result})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_download:
                downloadPaper();
                break;
            case R.id.tv_text_size:
                showTextSizePopup();
                break;
            case R.id.ll_area:
                showAreaPopup();
                break;
            case R.id.btn_answer:
                if (NetworkUtils.isNetworkAvailable(this)) {
                    // Logged-out users are sent to login and nothing else happens; they must tap
                    // again after logging in.
                    if (TextUtils.isEmpty(userSession.getToken())) {
                        startActivity(new Intent(this, LoginActivity.class));
                    } else {
                        Intent intent = new Intent(this, CatoryAnswerActivity.class);
                        // Both branches pass the same id, title and correctId. The video-list
                        // branch also forwards the whole video data as "allData" so the answer
                        // page can use it.
                        if (fromVideoList) {
                            intent.putExtra("id", qId);
                            intent.putExtra("isFromVideoList", true);
                            intent.putExtra("title", title);
                            intent.putExtra("correctId", materialId);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("allData", videoInfo);
                            intent.putExtras(bundle);
                        } else {
                            intent.putExtra("id", qId);
                            intent.putExtra("title", title);
                            intent.putExtra("correctId", materialId);
                        }
                        startActivity(intent);
                    }
                } else {
                    showToastById(R.string.no_network);
                }

                break;
            case R.id.btn_look_answer:
                // A null title means the details have not been filled yet, so the user is asked to
                // wait rather than opening a result page with no title.
                if (title == null) {
                    Toast.makeText(LwgkApplication.appContext, "加载中请稍后", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(this, CatoryResultActivity.class);
                    if (fromVideoList) {
                        intent.putExtra("isFromVideoList", true);
                        intent.putExtra("id", videoInfo.getMyid());
                        intent.putExtra("title", videoInfo.getData().getTitle());
                    } else {
                        intent.putExtra("title", title);
                        intent.putExtra("id", qId);
                    }
                    startActivity(intent);
                }
                break;
            case R.id.btn_answer_result:
                //来自视频列表
                if (fromVideoList) {
                    // On the video-list path the correction item passes through unchanged from
                    // this activity's own intent, together with "name" and the materials list.
                    CatoryCorrectInfo.CatoryCorrectItem item = (CatoryCorrectInfo.CatoryCorrectItem) getIntent().getSerializableExtra("data");
                    Intent intent = new Intent(this, CatoryCorrectInfoActivity.class);
                    intent.putExtra("data", item);
                    intent.putExtra("title", getIntent().getStringExtra("name"));
                    intent.putExtra("isFromVideoList", true);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ziliaoData", (Serializable) materials);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                //批改结果
                else {
                    // The non-video path needs a network and identifies the result by
                    // correctNeedId, with materialId sent as correctId.
                    if (NetworkUtils.isNetworkAvailable(this)) {
                        Intent intent = new Intent(CatoryDetailsActivity.this, CatoryCorrectInfoActivity.class);
                        intent.putExtra("correctId", materialId);
                        intent.putExtra("title", title);
                        intent.putExtra("id", correctNeedId);
                        startActivity(intent);
                    } else {
                        showToastById(R.string.no_network);
                    }
                }

                break;

        }
    }


    /**
     * Flow: it requires a login and a download URL. If paperInDownloads does not report the title,
     * it queues a new download. Otherwise it shows the already-downloaded dialog with a link to
     * the downloads screen.
     */
    private void downloadPaper() {
        // Only an empty-string token routes to login; TextUtils.equals returns false for a null
        // token, so a null token goes on to the download steps.
        if (TextUtils.equals(new AppPreferences(LwgkApplication.appContext).getToken(), "")) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            // With no URL the paper cannot be fetched, so the user only gets the info dialog and
            // the method returns before touching storage.
            if (downloadUrl == null || downloadUrl.isEmpty()) {
                if (dialog == null && !isDestroyed()) {
                    dialog = Dialogs.showInfoDialog(this, "", "此试卷暂不支持下载哦~",
                            "朕知道了", new DismissStatusListener(this));

                }
                if (dialog != null && !isDestroyed()) {
                    dialog.show();
                }
                return;
            }

            // Downloaded papers go to a fixed folder on external storage, separate from the folder
            // set in initViews.
            downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lwgk_examination_downloaded/";
            File file = new File(downloadDir);
            if (!file.mkdirs()) {
                file.mkdirs();
            }
            // title + "" always yields a non-null String; when title is null it becomes the text
            // "null", and that text is also used as the stored name.
            if (!paperInDownloads(title + "")) {

                //设置下载路径
                OkDownload.getInstance().setFolder(downloadDir);
                OkDownload.getInstance().getThreadPool().setCorePoolSize(3);

                // Restores every saved task into OkDownload before the new request is built, so
                // tasks from earlier sessions are known to the singleton again.
                OkDownload.restore(DownloadManager.getInstance().getAll());

                GetRequest<File> request = OkGo.get(downloadUrl);
                Progress progress = DownloadManager.getInstance().get(downloadUrl);
                // A saved record for the same URL is restored, given a listener, and removed, so
                // the fresh request below starts from a new record instead of adding a second one
                // for that URL.
                if (progress != null) {
                    OkDownload.restore(progress).register(new DownloadTaskListener("tag")).remove();
                }

                //添加任务
                DownLoadModel downLoadModel = new DownLoadModel();
                // The name is stored through extra1 on the task record, so the downloads screen
                // can show it later.
                downLoadModel.name = title + "";
                downLoadModel.isExmal = 1;
                // save() persists the task record before start() runs it, and the listener is
                // attached before start so onStart is not missed.
                OkDownload.request(downloadUrl, request).extra1(downLoadModel).save().register(new DownloadTaskListener("tag")).start();

            } else {

                // This dialog's second button leads to the downloads screen through
                // DownloadStatusListener.
                if (dialog == null && !isDestroyed()) {
                    dialog = Dialogs.showTwoButtonDialog(this, "已下载，请在我的-我的下载-\n试卷下载中查看",
                            "朕知道了", "去查看",
                            new DownloadStatusListener(this));
                }
                if (dialog != null && !isDestroyed()) {
                    dialog.show();
                }
            }
        }
    }

    /**
     * Receives OkDownload callbacks for one paper task and uses the enclosing activity's dialog,
     * title and downloadDir.
     */
    class DownloadTaskListener extends DownloadListener {
        /** The page this listener reports to, for helpers that only hold the listener. */
        final CatoryDetailsActivity activity = CatoryDetailsActivity.this;

        public DownloadTaskListener(String tag) {
            super(tag);
        }

        @Override
        public void onStart(Progress progress) {
            // The "downloading" dialog is created only if no dialog exists yet; when the shared
            // dialog already exists, that existing dialog is shown again instead.
            if (dialog == null && !isDestroyed()) {
                dialog = Dialogs.showTwoButtonDialog(CatoryDetailsActivity.this, "正在下载，请在我的-我的下载-\n试卷下载中查看",
                        "朕知道了", "去查看", new DetailsDownloadStatusListener(DownloadTaskListener.this));
            }
            if (dialog != null && !isDestroyed()) {
                dialog.show();
            }
            // The same string event is posted again in onFinish, so a subscriber receives it twice
            // for each completed download.
            EventBus.getDefault().post("xiazaiOK");
        }

        @Override
        public void onProgress(Progress progress) {

        }

        @Override
        public void onError(Progress progress) {
            // Failure only shows a toast; the saved task record is left as it is, so a later tap
            // starts from the record cleanup in downloadPaper.
            ToastUtil.showShortToast("试卷下载出现异常啦，请您稍后再试～");
        }

        @Override
        public void onRemove(Progress progress) {

        }

        @Override
        public void onFinish(File file, Progress progress) {
            // The finish time is formatted as "yyyy-MM-dd HH:mm:ss", for example 2 seconds past
            // 9:05 pm becomes "... 21:05:02" after the date part.
            Date date = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String time = sdf.format(date);
            String downLoadUrl = progress.url;
            // totalSize is a long cast to int: a 3,000,000-byte paper records 3000000, but sizes
            // of 2^31 bytes or more wrap to a negative or wrong number.
            recordPaperDownload(title, FileUtils.getFilePath(downloadDir, downLoadUrl),
                    (int) progress.totalSize, time, downLoadUrl);
            EventBus.getDefault().post("xiazaiOK");

        }
    }

    /**
     * Opening again while the popup is showing does nothing. Otherwise a new popup is built each
     * time, but it reuses the adapter created from areaNames on first use, so later changes to
     * areaNames do not reach the list.
     */
    public void showAreaPopup() {
        if (areaPopup != null && areaPopup.isShowing()) return;
        areaPopup = new ListPopupWindow(this);
        if (areaAdapter == null) {
            areaAdapter = new TextSizeAdapter(this, areaNames);
        }
        areaPopup.setAdapter(areaAdapter);
        areaPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        areaPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        areaPopup.setAnchorView(titleBar);
        areaPopup.setModal(true);
        // Selection is handled by onAreaSelected, and dismissal by resetAreaArrow, which undoes
        // the dimming and arrow change made here.
        areaPopup.setOnItemClickListener(this::onAreaSelected);
        setWindowAlpha(0.5f);
        areaPopup.setOnDismissListener(this::resetAreaArrow);
        areaPopup.show();
        ivArea.setImageResource(R.drawable.up);
    }


    /**
     * Takes one list position and uses it for areaIds, questions and areaNames together. It loads
     * that section, stores its title in areaTitle, marks the row selected, updates the label, and
     * closes the popup, which then runs resetAreaArrow.
     */
    private void onAreaSelected(AdapterView parent, View view, int position, long id) {
        loadAreaDetail(areaIds[position]);
        areaTitle = questions.get(position).getTitle();
        Log.e("eeeeeee-------2", areaTitle);
        areaAdapter.setSelectedIndex(position);
        tvArea.setText(areaNames[position]);
        areaPopup.dismiss();
    }

    /**
     * Restores full window opacity and points the arrow down, undoing what showAreaPopup set
     * before showing.
     */
    private void resetAreaArrow() {
        setWindowAlpha(1.0f);
        ivArea.setImageResource(R.drawable.down);
    }


    /**
     * Posts the section id to the question endpoint, with CurrentSectionCallback receiving the
     * response; it uses the same tag as requestDetail and has no network check of its own.
     */
    private void loadAreaDetail(int areaId) {
        OkGo.<BaseResponse<SingleExamBean.Current>>post(ApiUrls.QUESTION_GET_URL).tag(this)
                .params("id", areaId)
                .execute(new CurrentSectionCallback(this));
    }


    /**
     * Shows the five-step text-size picker below the title bar and marks the step saved under
     * "position" in prefs.
     */
    public void showTextSizePopup() {
        // The five values line up with picker steps 0 to 4, and the same array goes to every
        // step's listener.
        final int[] textSize = new int[]{100, 110, 120, 130, 140};
        // Default index 2 marks the middle step when nothing has been saved yet.
        final int textSizePx = prefs.getIntValue("position", 2);
        if (textSizePopup != null && textSizePopup.isShowing()) {

            return;

        }
        // The popup and its inflated view are kept after the first call, so the saved choice is
        // applied again to the same views each time.
        if (textSizePopup == null) {
            textSizePopup = new PopupWindow(this);
        }
        // Dims the window to 0.7 directly rather than through setWindowAlpha; the listener set
        // below is attached for the dismiss.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.7f;
        window.setAttributes(lp);
        // The picker views are looked up only on the first inflate; the shape and label fields
        // stay null until this block runs.
        if (textSizeView == null) {
            textSizeView = View.inflate(this, R.layout.change_text_item, null);
            shapeSuperSmall = (ImageView) textSizeView.findViewById(R.id.shape_super_smal);
            shapeSmall = (ImageView) textSizeView.findViewById(R.id.shape_smal);
            shapeSmallMiddle = (ImageView) textSizeView.findViewById(R.id.shape_smal_midle);
            shapeSmallLarge = (ImageView) textSizeView.findViewById(R.id.shape_smal_large);
            shapeSuperLarge = (ImageView) textSizeView.findViewById(R.id.shape_super_larg);
            superSmallText = (TextView) textSizeView.findViewById(R.id.super_smal_text);
            smallText = (TextView) textSizeView.findViewById(R.id.smal_text);
            middleText = (TextView) textSizeView.findViewById(R.id.midle_text);
            largeText = (TextView) textSizeView.findViewById(R.id.large_text);
            superLargeText = (TextView) textSizeView.findViewById(R.id.super_large_text);
            superSmallTextUp = (TextView) textSizeView.findViewById(R.id.super_smal_text_up);
            smallTextUp = (TextView) textSizeView.findViewById(R.id.smal_text_up);
            middleTextUp = (TextView) textSizeView.findViewById(R.id.midle_text_up);
            largeTextUp = (TextView) textSizeView.findViewById(R.id.large_text_up);
            superLargeTextUp = (TextView) textSizeView.findViewById(R.id.super_large_text_up);
            upLine = (LinearLayout) textSizeView.findViewById(R.id.up_line);


        }

        textSizePopup.setContentView(textSizeView);
        textSizePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        textSizePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        textSizePopup.setFocusable(true);
        textSizePopup.setBackgroundDrawable(null);

        textSizePopup.showAsDropDown(titleBar);

        // Listeners are set again on every show; each one gets this activity and the same size
        // table.
        textSizePopup.setOnDismissListener(new PopupDismissListener(this));

        shapeSuperSmall.setOnClickListener(new TextSizeSelectListener0(this, textSize));
        shapeSmall.setOnClickListener(new TextSizeSelectListener1(this, textSize));
        shapeSmallMiddle.setOnClickListener(new TextSizeSelectListener2(this, textSize));
        shapeSmallLarge.setOnClickListener(new TextSizeSelectListener3(this, textSize));
        shapeSuperLarge.setOnClickListener(new TextSizeSelectListener4(this, textSize));
        // Exactly one step is marked: its shape is selected, its lower label hidden and its upper
        // label shown. For example, saved index 3 selects shapeSmallLarge, hides largeText and
        // shows largeTextUp. Any index outside 0 to 4 leaves every view in its previous state.
        if (textSizePx == 0) {
            shapeSuperSmall.setSelected(true);
            superSmallText.setVisibility(View.INVISIBLE);
            shapeSmall.setSelected(false);
            smallText.setVisibility(View.VISIBLE);
            shapeSmallMiddle.setSelected(false);
            middleText.setVisibility(View.VISIBLE);
            shapeSmallLarge.setSelected(false);
            largeText.setVisibility(View.VISIBLE);
            shapeSuperLarge.setSelected(false);
            superLargeText.setVisibility(View.VISIBLE);


            superSmallTextUp.setVisibility(View.VISIBLE);

            smallTextUp.setVisibility(View.INVISIBLE);
            middleTextUp.setVisibility(View.INVISIBLE);
            largeTextUp.setVisibility(View.INVISIBLE);
            superLargeTextUp.setVisibility(View.INVISIBLE);
        } else if (textSizePx == 1) {
            shapeSuperSmall.setSelected(false);
            superSmallText.setVisibility(View.VISIBLE);
            shapeSmall.setSelected(true);
            smallText.setVisibility(View.INVISIBLE);
            shapeSmallMiddle.setSelected(false);
            middleText.setVisibility(View.VISIBLE);
            shapeSmallLarge.setSelected(false);
            largeText.setVisibility(View.VISIBLE);
            shapeSuperLarge.setSelected(false);
            superLargeText.setVisibility(View.VISIBLE);

            superSmallTextUp.setVisibility(View.INVISIBLE);

            smallTextUp.setVisibility(View.VISIBLE);
            middleTextUp.setVisibility(View.INVISIBLE);
            largeTextUp.setVisibility(View.INVISIBLE);
            superLargeTextUp.setVisibility(View.INVISIBLE);
        } else if (textSizePx == 2) {
            shapeSuperSmall.setSelected(false);
            superSmallText.setVisibility(View.VISIBLE);
            shapeSmall.setSelected(false);
            smallText.setVisibility(View.VISIBLE);
            shapeSmallMiddle.setSelected(true);
            middleText.setVisibility(View.INVISIBLE);
            shapeSmallLarge.setSelected(false);
            largeText.setVisibility(View.VISIBLE);
            shapeSuperLarge.setSelected(false);
            superLargeText.setVisibility(View.VISIBLE);


            superSmallTextUp.setVisibility(View.INVISIBLE);

            smallTextUp.setVisibility(View.INVISIBLE);
            middleTextUp.setVisibility(View.VISIBLE);
            largeTextUp.setVisibility(View.INVISIBLE);
            superLargeTextUp.setVisibility(View.INVISIBLE);
        } else if (textSizePx == 3) {
            shapeSuperSmall.setSelected(false);
            superSmallText.setVisibility(View.VISIBLE);
            shapeSmall.setSelected(false);
            smallText.setVisibility(View.VISIBLE);
            shapeSmallMiddle.setSelected(false);
            middleText.setVisibility(View.VISIBLE);
            shapeSmallLarge.setSelected(true);
            largeText.setVisibility(View.INVISIBLE);
            shapeSuperLarge.setSelected(false);
            superLargeText.setVisibility(View.VISIBLE);

            superSmallTextUp.setVisibility(View.INVISIBLE);

            smallTextUp.setVisibility(View.INVISIBLE);
            middleTextUp.setVisibility(View.INVISIBLE);
            largeTextUp.setVisibility(View.VISIBLE);
            superLargeTextUp.setVisibility(View.INVISIBLE);
        } else if (textSizePx == 4) {
            shapeSuperSmall.setSelected(false);
            superSmallText.setVisibility(View.VISIBLE);
            shapeSmall.setSelected(false);
            smallText.setVisibility(View.VISIBLE);
            shapeSmallMiddle.setSelected(false);
            middleText.setVisibility(View.VISIBLE);
            shapeSmallLarge.setSelected(false);
            largeText.setVisibility(View.VISIBLE);
            shapeSuperLarge.setSelected(true);
            superLargeText.setVisibility(View.INVISIBLE);

            superSmallTextUp.setVisibility(View.INVISIBLE);

            smallTextUp.setVisibility(View.INVISIBLE);
            middleTextUp.setVisibility(View.INVISIBLE);
            largeTextUp.setVisibility(View.INVISIBLE);
            superLargeTextUp.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Changes the whole activity window's alpha; the area popup uses 0.5 while open and 1.0 on
     * dismiss.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = alpha;
        getWindow().setAttributes(attributes);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every OkGo request tagged with this activity, so the detail and section
        // callbacks do not run after the page is gone.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_details;
    }

    /**
     * Picker views, assigned only when showTextSizePopup first inflates its layout.
     */
    private ImageView shapeSmall;
    private ImageView shapeSmallMiddle;
    private ImageView shapeSmallLarge;
    private ImageView shapeSuperLarge;

    private TextView superSmallText;
    private TextView smallText;
    private TextView middleText;
    private TextView largeText;
    private TextView superLargeText;

    private ImageView shapeSuperSmall;
    private TextView superSmallTextUp;
    private TextView smallTextUp;
    private TextView middleTextUp;
    private TextView largeTextUp;
    private TextView superLargeTextUp;
    private LinearLayout upLine;

    /**
     * Login session, created in initViews and read for the token check when the answer button is
     * tapped.
     */
    private AppPreferences userSession;
}

/*
 * Shows one corrected paper's material page: it loads the paper by the id passed in the intent,
 * lets the user download the paper file, and opens the correction result page. initViews reads the
 * id and name, sets up OkDownload and posts the load request, whose callback receives this
 * activity. A download click checks login, the download URL and a per-user SQLite table of
 * downloaded papers, then starts an OkDownload task. That task's DownloadProgressListener shows a
 * dialog on start and writes a row to the same table on finish. Each dialog goes through the
 * shared downloadDialog field, and onDestroy cancels requests tagged with this activity.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.common.database.UserExaminationDbHelper;
import com.welvirex.constants.ActionKeys;
import com.welvirex.constants.AppConfig;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.been.DownLoadModel;
import com.welvirex.travelTest.shenlun.adapter.TabFragmentAdapter;
import com.welvirex.travelTest.shenlun.api.ApiUrls;
import com.welvirex.travelTest.shenlun.base.BaseActivity;
import com.welvirex.travelTest.shenlun.bean.FragmentBean;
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
import com.lzy.okgo.request.PostRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CatoryCorrectMaterialActivity extends BaseActivity {

    @BindView(R.id.base_view)
    TextView baseView;
    String[] tabTitles ;
    TabFragmentAdapter tabAdapter;
    List<FragmentBean> fragmentList;
    /**
     * Sent as the "correctId" extra to the result page; no method in this class assigns it.
     */
    int correctId;
    private OkDownload downloadManager;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private UserExaminationDbHelper dbHelper;
    private String token;
    private AppPreferences userSession;
    /**
     * Set to -1 when the intent carries no "id" extra; it is sent both to the load request and to
     * the result page.
     */
    private int paperId;
    String paperName;
    /**
     * Set by downloadPaper before any task starts; onFinish builds the saved file path from it.
     */
    private String downloadDir;
    /**
     * Only a non-null, non-empty value lets downloadPaper start a task; no method in this class
     * assigns it.
     */
    String downloadUrl;


    @Override
    public int getLayoutId() {
        return R.layout.activity_catory_correct_material;
    }

    @Override
    public void initViews() {
        userSession = new AppPreferences(this);
        token = userSession.getToken();
        paperId = getIntent().getIntExtra("id", -1);
        paperName = getIntent().getStringExtra("name");
        baseView.setText(paperName);
        MyButton btnSubmitMaterial = findViewById(R.id.btn_answer_result);
        btnSubmitMaterial.setButtonText("批改\n结果");
        btnSubmitMaterial.setTextSize(12);
        // Sets a default folder and allows up to three downloads at once; downloadPaper later
        // points the folder at downloadDir before starting a task.
        downloadManager = OkDownload.getInstance();
        downloadManager.setFolder(Environment.getExternalStorageDirectory().getAbsolutePath() + "/lwsl/download/");
        downloadManager.getThreadPool().setCorePoolSize(3);


        tintStatusBar();


    }

    /**
     * Posts the paper id with the user's token, tagged with this activity so onDestroy can cancel
     * it. With no network nothing is sent and no message is shown.
     */
    private void tintStatusBar() {
        if (NetworkUtils.isNetworkConnected(CatoryCorrectMaterialActivity.this)) {
            PostRequest request = OkGo.post(ApiUrls.CATEGORY_CORRECT_GET_URL)
                    .tag(this)
                    .headers("token",userSession.getToken())
                    .params("id",paperId);
            request.execute(new MaterialLoadCallback(this));
        }
    }



    /**
     * Reacts to the download task's lifecycle on this page; onProgress and onRemove do nothing.
     */
    class DownloadProgressListener extends DownloadListener {
        /** The page this listener reports to, for helpers that only hold the listener. */
        final CatoryCorrectMaterialActivity activity = CatoryCorrectMaterialActivity.this;

        public DownloadProgressListener(String tag) {
            super(tag);
        }

        @Override
        public void onStart(Progress progiress) {
            // The dialog is only built while the page is alive, since a Dialog needs a live
            // window; the second check repeats this before show.
            if (!isDestroyed()) {
                if (downloadDialog != null) {
                    downloadDialog.dismiss();
                }
                downloadDialog = Dialogs.showTwoButtonDialog(CatoryCorrectMaterialActivity.this, "正在下载，请在我的-我的下载-\n试卷下载中查看试卷", "朕知道了", "去查看", new MaterialDownloadInnerHandler(this));
            }
            if (downloadDialog != null && !isDestroyed()) {
                downloadDialog.show();
            }
            // Posted on start and again in onFinish, so subscribers receive "xiazaiOK" twice for
            // one successful download.
            EventBus.getDefault().post("xiazaiOK");
        }

        @Override
        public void onProgress(Progress progress) {

        }

        @Override
        public void onError(Progress progress) {
            ToastUtil.showShortToast("试卷下载出现异常啦，请您稍后再试～");
        }

        @Override
        public void onRemove(Progress progress) {

        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Stamps the finish time as local "yyyy-MM-dd HH:mm:ss" text and stores the row under
            // the paper name; the path is rebuilt from downloadDir and the URL rather than taken
            // from the file argument.
            Date date = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String time = sdf.format(date);
            String url = progress.url;
            saveDownloadRecord(paperName, FileUtils.buildFilePath(downloadDir, url), (int) progress.totalSize, time, url);
            EventBus.getDefault().post("xiazaiOK");

        }
    }

    /**
     * Back closes the page and download runs downloadPaper. The result button opens
     * CatoryCorrectInfoActivity with correctId, title and id, then finishes this page so back does
     * not return here; offline it only shows the no-network toast.
     */
    @OnClick({R.id.rl_download,R.id.rl_back,R.id.btn_answer_result})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_download:
                downloadPaper();
                break;
            case R.id.btn_answer_result:
                if(NetworkUtils.isNetworkConnected(this)){
                    Intent intent = new Intent(this, CatoryCorrectInfoActivity.class);
                    intent.putExtra("correctId",correctId);
                    intent.putExtra("title",paperName);
                    intent.putExtra("id",paperId);
                    startActivity(intent);
                finish();
                }else{
                    showToastById(R.string.no_network);
                }

                break;
        }
    }

    /**
     * Shared by every dialog branch in this screen. Each branch dismisses the previous dialog and
     * builds its own, so every call shows the dialog for its own case.
     */
    Dialog downloadDialog;

    /**
     * Picks one of four outcomes: no login opens LoginActivity, no URL shows an info dialog, an
     * already recorded paper shows the downloaded dialog, and otherwise a new download task
     * starts.
     */
    private void downloadPaper() {
        if (TextUtils.equals(new AppPreferences(LwgkApplication.instance).getToken(), "")) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        if (downloadUrl == null || downloadUrl.isEmpty()) {
            if (!isDestroyed()) {
                if (downloadDialog != null) {
                    downloadDialog.dismiss();
                }
                downloadDialog = Dialogs.showInfoDialog(this, "", "此试卷暂不支持下载哦~", "朕知道了",
                        new MaterialDismissHandler(this));
            }
            if (downloadDialog != null && !isDestroyed()) {
                downloadDialog.show();
            }
            return;
        }
        // The folder is set here so that onFinish, which runs later, builds the saved path from
        // the same directory the task writes into.
        downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() +
                "/lwgk_examination_downloaded/";
        File file = new File(downloadDir);
        if (!file.mkdirs()) {
            file.mkdirs();
        }
        // The duplicate check is by paper name only, so two papers with the same name count as one
        // download.
        boolean isExit = isPaperDownloaded("" + paperName);
        if (!isExit) {
            OkDownload.getInstance().setFolder(downloadDir);
            OkDownload.getInstance().getThreadPool().setCorePoolSize(3);
            // Restores every stored task into OkDownload before looking up this URL's own record.
            OkDownload.restore(DownloadManager.getInstance().getAll());
            GetRequest<File> request = OkGo.<File>get(downloadUrl);
            Progress progress = DownloadManager.getInstance().get(downloadUrl);
            // A stored record for this URL is restored and removed, so the request below creates a
            // new task under the same tag instead of reusing the old one.
            if (progress != null) {
                OkDownload.restore(progress)
                        .register(new DownloadProgressListener("tag"))
                        .remove();
            }
            // extra1 stores the paper name and isExmal 1 with the saved task record.
            DownLoadModel downLoadModel = new DownLoadModel();
            downLoadModel.name = paperName + "";
            downLoadModel.isExmal = 1;
            // The URL is the task tag; save() writes the record before start() queues the task.
            OkDownload.request(downloadUrl, request)
                    .extra1(downLoadModel)
                    .save()
                    .register(new DownloadProgressListener("tag"))
                    .start();
        } else {
            if (!isDestroyed()) {
                if (downloadDialog != null) {
                    downloadDialog.dismiss();
                }
                downloadDialog = Dialogs.showTwoButtonDialog(this, "已下载，请在我的-我的下载-\n试卷下载中查看试卷", "朕知道了", "去查看", new MaterialDownloadClickHandler(this));
            }
            if (downloadDialog != null && !isDestroyed()) {
                downloadDialog.show();
            }
        }

    }

    /**
     * Looks for a row with this name in the table named downexaminationfile plus the current user
     * id, so each user has a separate table; for user id 7 the query reads downexaminationfile7.
     * Cursor and database are closed on both paths before returning.
     */
    private boolean isPaperDownloaded(String paperName) {
        dbHelper = new UserExaminationDbHelper(this);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select name from downexaminationfile" +
                new AppPreferences(LwgkApplication.instance).getUserId() + " where name =?", new String[]{paperName});
        if (cursor.moveToNext()) {
            cursor.close();
            db.close();
            return true;
        } else {
            cursor.close();
            db.close();
            return false;
        }
    }

    /**
     * Inserts one row into the same per-user table that isPaperDownloaded reads, then posts
     * FILE_DOWNLOAD_ACTION; it always returns true, and onFinish ignores the result.
     */
    private boolean saveDownloadRecord(String paperName, String path, int size, String time, String url) {
        dbHelper = new UserExaminationDbHelper(this);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // type stays 0 unless a branch matches: prefValueOne equal to CATEGORY_XINGCE gives 2 or 4
        // by prefValueTwo, STATE_PAUSED gives 3 or 5 by prefValueThree, and any other value except
        // STATE_IDLE gives 1. For example CATEGORY_XINGCE with prefValueTwo equal to
        // CATEGORY_SHENLUN stores 4, while a prefValueTwo matching neither constant stores 0.
        int type = 0;
        if (prefValueOne == AppConfig.CATEGORY_XINGCE) {
            if (prefValueTwo == AppConfig.CATEGORY_NONE) {
                type = 2;
            } else if (prefValueTwo == AppConfig.CATEGORY_SHENLUN) {
                type = 4;
            }
        } else if (prefValueOne == AppConfig.STATE_PAUSED) {
            if (prefValueThree == AppConfig.STATE_DEFAULT) {
                type = 3;
            } else if (prefValueThree == AppConfig.STATE_SECONDARY) {
                type = 5;

            }
        } else if (prefValueOne != AppConfig.STATE_IDLE) {
            type = 1;
        }
        // Size is stored as text through String.valueOf; every value is a bound argument, and only
        // the user id is joined into the table name.
        db.execSQL("insert into downexaminationfile" +
                        new AppPreferences(LwgkApplication.instance).getUserId() + "(name,size,path,time,url,type) " +
                        "values(?,?,?,?,?,?)"
                , new Object[]{paperName, String.valueOf(size), path, time, url, type});
        db.close();
        EventBus.getDefault().post(ActionKeys.FILE_DOWNLOAD_ACTION);
        return true;
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the load request tagged with this activity; the download request carries no such
        // tag, so it is not cancelled here.
        OkGo.getInstance().cancelTag(this);
    }
}

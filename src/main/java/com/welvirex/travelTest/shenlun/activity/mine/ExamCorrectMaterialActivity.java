/*
 * Shows one exam's correction material and lets the user open the correction result or download
 * the paper. The exam id and name come from the launching intent, and the id is posted with the
 * user token to fetch the material. A download first looks for the exam name in a per-user SQLite
 * table. If no row is found, it queues an OkDownload task whose DownloadTaskListener shows a
 * dialog on start and, on finish, inserts that row and posts EventBus events. Network requests are
 * tagged with the activity so onDestroy can cancel them.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.DantiCorrectMaterial;
import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.common.database.UserExaminationDbHelper;
import com.welvirex.constants.AppConfig;
import com.welvirex.constants.ActionKeys;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.been.DownLoadModel;
import com.welvirex.travelTest.shenlun.adapter.TabFragmentAdapter;
import com.welvirex.travelTest.shenlun.api.ApiUrls;
import com.welvirex.travelTest.shenlun.base.BaseActivity;
import com.welvirex.travelTest.shenlun.bean.FragmentBean;
import com.welvirex.travelTest.shenlun.utils.NetworkUtils;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.Dialogs;
import com.welvirex.utils.FileUtils;
import com.welvirex.widget.MyButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ExamCorrectMaterialActivity extends BaseActivity {
    /**
     * Sent as the correctId extra when the result page is opened; no method in this class assigns
     * it, so it keeps its default 0 unless set from elsewhere in the package.
     */
    int correctId;

    private String userToken;

    @BindView(R.id.base_view)
    TextView baseView;

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    List<FragmentBean> fragmentBeans;
    TabFragmentAdapter tabAdapter;
    private OkDownload downloadManager;
    /**
     * startDownload treats null as "this paper cannot be downloaded" and shows the unsupported
     * dialog instead of queueing anything.
     */
    String downloadUrl;
    /**
     * Set by startDownload and read again in onFinish to build the stored file path, so onFinish
     * relies on startDownload having run first.
     */
    private String downloadDir;
    String examName;

    /**
     * Created lazily by isDownloaded or saveDownloadRecord, whichever runs first.
     */
    private UserExaminationDbHelper dbHelper;
    private AppPreferences userPrefs;

    private int examId;

    @Override
    public void initListeners() {
        userPrefs = new AppPreferences(this);
        userToken = userPrefs.getToken();

        // -1 when the caller passed no id; the value is posted to the server unchanged.
        examId = getIntent().getIntExtra("id", -1);
        examName = getIntent().getStringExtra("name");

        // Reads a bound view, so view binding must already have run when this method is called.
        baseView.setText(examName);

        MyButton answerButton = findViewById(R.id.btn_answer_result);
        answerButton.setButtonText("批改\r\n结果");
        answerButton.setTextSize(12);

        // startDownload later points the shared OkDownload folder at downloadDir before queueing;
        // the pool allows up to 3 downloads at once.
        downloadManager = OkDownload.getInstance();
        downloadManager.setFolder(Environment.getExternalStorageDirectory().getAbsolutePath() + "/lwsl/download/");
        downloadManager.getThreadPool().setCorePoolSize(3);
        loadCorrectData();
    }

    /**
     * When offline it only shows a toast and does not retry. Otherwise the id goes as a form
     * parameter with the token header, and ExamMaterialCallback handles the response.
     */
    private void loadCorrectData(){
        if(!NetworkUtils.isNetworkAvailable(this)){
            showToastById(R.string.net_error);
            return;
        }
        OkGo.<BaseResponse<DantiCorrectMaterial>>post(ApiUrls.EXAM_CORRECT_GET_URL)
                .tag(this)
                .headers("token",userPrefs.getToken())
                .params("id",examId)
                .execute(new ExamMaterialCallback(this));
    }


    /**
     * Handles the three clicks wired by the view binding. The result button needs network; it
     * passes correctId, examName and examId on and finishes this page, so pressing back skips it.
     */
    @OnClick({R.id.rl_back, R.id.rl_download, R.id.btn_answer_result})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_answer_result:
                // 批改结果
                if (NetworkUtils.isNetworkAvailable(this)) {
                    Intent correctInfoIntent = new Intent(ExamCorrectMaterialActivity.this, ExamCorrectInfoActivity.class);
                    correctInfoIntent.putExtra("correctId", correctId);
                    correctInfoIntent.putExtra("title", examName);
                    correctInfoIntent.putExtra("id", examId);
                    startActivity(correctInfoIntent);
                    finish();
                } else {
                    showToastById(R.string.no_network);

                }
                break;
            case R.id.rl_download:
                startDownload();
                break;
        }
    }

    /**
     * The table name is downexaminationfile followed by the current user id, so each user has a
     * separate download list. Any row whose name matches counts as downloaded. Cursor and database
     * are closed on both return paths.
     */
    private boolean isDownloaded(String tittle) {
        if (dbHelper == null) {
            dbHelper = new UserExaminationDbHelper(this);
        }
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery("select name from downexaminationfile" + new AppPreferences(LwgkApplication.appContext).getUserId() + " where name =?", new String[]{tittle});
        if (cursor.moveToNext()) {
            cursor.close();
            database.close();
            return true;
        }
        cursor.close();
        database.close();
        return false;
    }

    /**
     * Writes one row to the same per-user table that isDownloaded reads, storing the size as text,
     * then posts FILE_DOWNLOAD_ACTION on EventBus. It always returns true.
     */
    private boolean saveDownloadRecord(String tittle, String tfile, int filesize, String time, String tapkUrl) {
        if (dbHelper == null) {
            dbHelper = new UserExaminationDbHelper(this);
        }
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        // type comes from prefValueOne and then prefValueTwo or prefValueThree, compared with
        // AppConfig constants. For example, CATEGORY_XINGCE with CATEGORY_SHENLUN gives 4, and
        // STATE_PAUSED with STATE_SECONDARY gives 5. A prefValueOne that matches none of the three
        // checks gives 1, and a matched prefValueOne without a matching second value leaves 0.
        int type = 0 ;
        if (prefValueOne == AppConfig.CATEGORY_XINGCE){
            if (prefValueTwo == AppConfig.CATEGORY_NONE){
                type = 2;
            }else if (prefValueTwo == AppConfig.CATEGORY_SHENLUN){
                type = 4;
            }
        }else if (prefValueOne == AppConfig.STATE_PAUSED){
            if (prefValueThree == AppConfig.STATE_DEFAULT){
                type = 3;
            }else if (prefValueThree == AppConfig.STATE_SECONDARY){
                type = 5;
            }
        }else if (prefValueOne == AppConfig.STATE_IDLE){
            type = 0 ;
        }else {
            type = 1 ;
        }
        database.execSQL("insert into downexaminationfile" + new AppPreferences(LwgkApplication.appContext).getUserId()
                + "(name,size,path,time,url,type) values(?,?,?,?,?,?)",
                new Object[]{tittle, String.valueOf(filesize), tfile, time, tapkUrl, type});
        database.close();
        org.greenrobot.eventbus.EventBus.getDefault().post(ActionKeys.FILE_DOWNLOAD_ACTION);
        return true;
    }

    /**
     * Each dialog is built once and then shown again on later taps; the isDestroyed checks keep a
     * finishing activity from creating or showing one.
     */
    Dialog unsupportedDialog;
    private Dialog downloadingDialog;
    private Dialog downloadedDialog;

    /**
     * The exam name is the key shared with isDownloaded and saveDownloadRecord. A name already in
     * the table only shows the downloaded dialog, and a missing downloadUrl only shows the
     * unsupported dialog.
     */
    private void startDownload(){

        if(downloadUrl != null){
            downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lwgk_examination_downloaded/";
            File file = new File(downloadDir);
            // mkdirs returns false when the folder already exists as well as on failure, so a
            // false result does not stop the download.
            if (!file.mkdirs()) {
                file.mkdirs();
            }
            // Prefixing with "" turns a null examName into the text "null", so the lookup never
            // receives a null argument.
            if (!isDownloaded("" + examName)) {
                OkDownload.getInstance().setFolder(downloadDir);
                OkDownload.getInstance().getThreadPool().setCorePoolSize(3);
                // Reloads every task stored in OkGo's download database into OkDownload before
                // this one is added.
                OkDownload.restore(com.lzy.okgo.db.DownloadManager.getInstance().getAll());
                GetRequest<File> request = OkGo.get(downloadUrl);

                Progress progress = com.lzy.okgo.db.DownloadManager.getInstance().get(downloadUrl);
                // A stored record for the same URL is restored and removed, so the request queued
                // below replaces it instead of colliding with it.
                if (progress != null) {
                    OkDownload.restore(progress).register(new ExamCorrectMaterialActivity.DownloadTaskListener("tag")).remove();
                }
                // This model is attached as extra1 and persisted with the task by save().
                DownLoadModel downLoadModel = new DownLoadModel();
                downLoadModel.name = "" + examName;
                downLoadModel.isExmal = 1;
                OkDownload.request(downloadUrl, request).extra1(downLoadModel).save().register(new ExamCorrectMaterialActivity.DownloadTaskListener("tag")).start();
            } else {
                // This dialog field is separate from the one DownloadTaskListener uses, so it
                // always shows the downloaded message.
                if(downloadedDialog == null && !isDestroyed()) {
                    downloadedDialog = Dialogs.showTwoButtonDialog(ExamCorrectMaterialActivity.this, "已下载，请在我的-我的下载-\n试卷下载中查看试卷", "朕知道了", "去查看", new ExamMaterialDownloadListener(ExamCorrectMaterialActivity.this));
                }
                if(downloadedDialog != null && !isDestroyed()){
                    downloadedDialog.show();
                }
            }

        }else {
            if(unsupportedDialog == null && !isDestroyed()) {
                unsupportedDialog = Dialogs.showInfoDialog(this, "", "此试卷暂不支持下载哦~", "朕知道了", new ExamMaterialDismissListener(this));
            }
            if(unsupportedDialog != null && !isDestroyed()){
                unsupportedDialog.show();
            }

        }
    }
    /**
     * Listens to one OkDownload task. Because it is an inner class, it reads examName, downloadDir
     * and the dialog fields of the enclosing activity.
     */
    class DownloadTaskListener extends com.lzy.okserver.download.DownloadListener {
        /** The page this listener reports to, for helpers that only hold the listener. */
        final ExamCorrectMaterialActivity activity = ExamCorrectMaterialActivity.this;

        public DownloadTaskListener(String tag) {
            super("tag");
        }

        @Override
        public void onStart(Progress progress) {
            // Built on the first start only; later starts in the same activity show the same
            // dialog again.
            if(downloadingDialog == null && !isDestroyed()) {
                downloadingDialog = Dialogs.showTwoButtonDialog(ExamCorrectMaterialActivity.this, "正在下载，请在我的-我的下载-\n试卷下载中查看试卷", "朕知道了", "去查看", new ExamMaterialDownloadHolderListener(this));
            }
            if(downloadingDialog != null && !isDestroyed()){
                downloadingDialog.show();
            }
            // The same event string is posted again from onFinish, so subscribers receive it both
            // at start and at completion.
            org.greenrobot.eventbus.EventBus.getDefault().post("xiazaiOK");

        }

        @Override
        public void onProgress(Progress progress) {
        }

        @Override
        public void onError(Progress progress) {
            // Errors only show a toast and write no database row, so a later tap can queue the
            // paper again.
            ToastUtil.showShortToast("试卷下载出现异常啦，请您稍后再试～");
        }

        @Override
        public void onFinish(File file, Progress progress) {
            Date date = new Date();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String time = format.format(date);
            String url = progress.url;
            // totalSize is a long narrowed to int, so sizes above 2,147,483,647 bytes wrap when
            // stored.
            saveDownloadRecord(examName, FileUtils.getFilePath(downloadDir, url), (int) progress.totalSize, time, url);
            org.greenrobot.eventbus.EventBus.getDefault().post("xiazaiOK");
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_correct_material;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any OkGo request tagged with this activity, such as a loadCorrectData post still
        // in flight.
        OkGo.getInstance().cancelTag(this);
    }
}

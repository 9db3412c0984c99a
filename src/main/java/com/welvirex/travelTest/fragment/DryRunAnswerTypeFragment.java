/*
 * Shows a mock-exam answer page in a WebView and lets the user download the matching paper.
 * newInstance packs the page URL, the download URL, the paper name and an entry flag into
 * arguments, and initView reads them back. initView also sets the WebView cache mode from the
 * current connectivity and starts the slide-in animation. A click on the download image either
 * opens login, shows a dialog, or queues an OkDownload task. That task's listener, on finish,
 * writes a row to a per-user SQLite table and posts EventBus events. The dialog field is shared
 * between the click handler and the listener's onStart.
 */
package com.welvirex.travelTest.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.common.database.UserExaminationDbHelper;
import com.welvirex.constants.ActionKeys;
import com.welvirex.constants.AppConfig;
import com.welvirex.constants.PrefKeys;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.base.BaseFragment;
import com.welvirex.travelTest.been.DownLoadModel;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.ui.activity.LoginActivity;
import com.welvirex.utils.Dialogs;
import com.welvirex.utils.FileUtils;
import com.welvirex.utils.PreferenceUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DryRunAnswerTypeFragment extends BaseFragment {
    @BindView(R.id.mAnswerType_webView)
    WebView mAnswerTypeWebView;
    @BindView(R.id.mDryRun_type_img)
    ImageView mDryRunTypeImg;
    @BindView(R.id.mDryRun_download_img)
    ImageView mDryRunDownloadImg;
    Animation inAnimation;
    private String downloadUrl;
    private String downloadDir;
    private String examName;
    /**
     * Holds the last dialog built. The not-supported branch and the listener's onStart build a new
     * dialog only when this is null; otherwise they show whatever dialog it already holds.
     */
    Dialog dialog;

    private boolean isLightTheme;

    private UserExaminationDbHelper dbHelper;
    /**
     * When true, the download click skips the login check. It is set from the arguments in
     * initView.
     */
    private boolean isFromDryRela=false;


    /**
     * Arguments are stored under the keys url, download, name and isFromDryRela, and initView
     * reads the same keys, so renaming one side breaks the other. The tag becomes examName, which
     * keys both the already-downloaded lookup and the saved download record.
     */
    public static DryRunAnswerTypeFragment newInstance(String answerUrl, String downloadUrl, String tag, boolean isFromDryRela) {
        DryRunAnswerTypeFragment dryRunAnswerTypeFragment = new DryRunAnswerTypeFragment();
        Bundle args = new Bundle();
        args.putString("url", answerUrl);
        args.putString("download", downloadUrl);
        args.putString("name", tag);
        args.putBoolean("isFromDryRela",isFromDryRela);
        dryRunAnswerTypeFragment.setArguments(args);
        return dryRunAnswerTypeFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dry_run_answer_type;
    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        String url = bundle.getString("url");
        isFromDryRela=bundle.getBoolean("isFromDryRela");
        WebSettings endWebSettings = mAnswerTypeWebView.getSettings();
        // The light theme counts as on when the preference is unset. In the dark theme the page
        // URL gets a query asking for text color 999999 on background 20282F.
        isLightTheme = (boolean) PreferenceUtils.get(PrefKeys.KEY_WHITE_DAY, true);
        if (!isLightTheme) {
            url = url + "?textColor=999999&bgColor=20282F";
        }
        endWebSettings.setJavaScriptEnabled(true);
        endWebSettings.setAllowFileAccess(true);
        endWebSettings.setBuiltInZoomControls(true);    //设置是否支持缩放
        endWebSettings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        endWebSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        endWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        endWebSettings.setAppCacheEnabled(true);
        endWebSettings.setDatabaseEnabled(true);
        endWebSettings.setDomStorageEnabled(true);
        endWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //硬件加速
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mAnswerTypeWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } else {
            mAnswerTypeWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        //判断有无网络，设置缓存模式
        ConnectivityManager cm = (ConnectivityManager)
                getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo can return null when no network is active, and the check below
        // treats that as offline. Offline, LOAD_CACHE_ONLY makes no network request, so a page
        // that was never cached cannot load.
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            //根据cache-control获取数据
            endWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            //没网 从本地获取 离线加载
            endWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        }
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mAnswerTypeWebView.setWebViewClient(new WebViewClient());
        mAnswerTypeWebView.loadUrl(url);


        // downloadUrl may be null or empty here; the click handler checks it before any use.
        downloadUrl = bundle.getString("download");
        examName = bundle.getString("name");

        // inAnimation must be assigned before clearResources runs, because that method
        // dereferences it without a null check.
        inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slde_in_right);
        inAnimation.setAnimationListener(new DryRunAnswerTypeAnimationListener(this));
        mDryRunTypeImg.startAnimation(inAnimation);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void clearResources() {
        // the page is released as the pager moves on: its slide-in stops replaying on the unbound image
        inAnimation.setAnimationListener(null);
    }

    @OnClick(R.id.mDryRun_download_img)
    public void onViewClicked() {
        // Proceeds when the fragment was opened with isFromDryRela, or when the stored token
        // differs from the empty string; otherwise it starts LoginActivity. Only URLs starting
        // with http are downloaded. A null or empty URL goes to the not-supported dialog.
        if (isFromDryRela||!TextUtils.equals(new AppPreferences(LwgkApplication.appContext).getToken(),"")) {
            if (downloadUrl != null && !downloadUrl.isEmpty() && downloadUrl.startsWith("http")) {
                // The folder under the external storage root is passed to OkDownload and later to
                // FileUtils.getFilePath when the record is saved, so these uses must agree on the
                // same path.
                downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lwgk_examination_downloaded/";
                File file = new File(downloadDir);
                if (!file.mkdirs()) {
                    file.mkdirs();
                }
                // examName is prefixed with "", so a null name becomes the text "null", both in
                // this lookup and in the saved record.
                if (!isDownloaded("" + examName)) {
                    showLoading();
                    OkDownload.getInstance().setFolder(downloadDir);
                    // The core pool size of 3 lets OkDownload's pool run up to three download
                    // tasks at once.
                    OkDownload.getInstance().getThreadPool().setCorePoolSize(3);
                    // Restores every task saved in OkDownload's database before this request is
                    // set up.
                    OkDownload.restore(DownloadManager.getInstance().getAll());
                    GetRequest<File> request = OkGo.get(downloadUrl);
                    Progress savedProgress = DownloadManager.getInstance().get(downloadUrl);
                    // If a task for this URL was saved earlier, it is restored and then removed,
                    // so the request below is registered afresh under the same URL tag.
                    if (savedProgress != null) {
                        OkDownload.restore(savedProgress).register(new DownloadProgressListener("tag")).remove();
                    }
                    DownLoadModel model = new DownLoadModel();
                    model.name = "" + examName;
                    model.isExmal = 1;
                    // The task is tagged by downloadUrl and carries a DownLoadModel with the exam
                    // name and isExmal 1 as extra1. It is saved to the download database and then
                    // started with a new listener.
                    OkDownload.request(downloadUrl, request).extra1(model).save().register(new DownloadProgressListener("tag")).start();
                } else {
                    dismissLoading();
                    // The already-downloaded dialog is built here each time, so a dialog cached by
                    // another branch or by onStart is not shown in its place.
                    if (!getActivity().isDestroyed()) {
                        dialog = Dialogs.showTwoButtonDialog(getContext(), "试卷已下载，请在我的-我的下载-\n试卷下载中查看试卷", "朕知道了", "去查看", new DryRunAnswerTypeDownloadDialogListener(this));
                    }
                    if (dialog != null && !getActivity().isDestroyed()) {
                        dialog.show();
                    }
                }
            } else {
                if (dialog == null && !getActivity().isDestroyed()) {
                    dialog = Dialogs.showInfoDialog(getContext(), "", "此试卷暂不支持下载哦~", "朕知道了", new DryRunAnswerTypeDismissDialogListener(this));
                }
                if (dialog != null && !getActivity().isDestroyed()) {
                    dialog.show();
                }
            }
        }else {
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
        }

    }
    /**
     * Queries the current user's table, whose name is downexaminationfile followed by the user id,
     * for a row with exactly this name; any match counts as downloaded. For example, user id 7
     * queries downexaminationfile7. The cursor and the database are closed on both paths.
     */
    private boolean isDownloaded(String name) {
        dbHelper = new UserExaminationDbHelper(getContext());
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select name from downexaminationfile" + new AppPreferences(LwgkApplication.appContext).getUserId() + " where name =? ", new String[]{name});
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
     * Inserts one row into the same per-user table that isDownloaded reads, so the next click on
     * this paper shows the already-downloaded dialog. The size is stored as text. The method
     * returns true whenever execSQL does not throw. After closing the database it posts
     * ActionKeys.FILE_DOWNLOAD_ACTION on EventBus.
     */
    private boolean saveDownloadRecord(String name, String path, int size, String time, String url) {
        dbHelper = new UserExaminationDbHelper(LwgkApplication.appContext);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // type stays 0 unless a branch matches. For example, sortMode CATEGORY_XINGCE with
        // downloadMode CATEGORY_SHENLUN gives 4, and sortMode STATE_PAUSED with networkMode
        // STATE_SECONDARY gives 5. Any sortMode other than those two and STATE_IDLE gives 1, while
        // STATE_IDLE keeps 0.
        int type=0;
        if(sortMode== AppConfig.CATEGORY_XINGCE){
            if(downloadMode==AppConfig.CATEGORY_NONE){
                type=2;
            }else if(downloadMode==AppConfig.CATEGORY_SHENLUN){
             type=4;
            }

        }else if(sortMode==AppConfig.STATE_PAUSED){
            if(networkMode==AppConfig.STATE_DEFAULT){
                type=3;
            }else if(networkMode==AppConfig.STATE_SECONDARY){
                type=5;
            }
        }else if(sortMode!=AppConfig.STATE_IDLE){
            type=1;
        }

        db.execSQL("insert into downexaminationfile" + new AppPreferences(LwgkApplication.appContext).getUserId() + "(name,size,path,time,url,type) values(?,?,?,?,?,?)",
                new Object[]{name, String.valueOf(size), path, time, url, type});
        db.close();
        EventBus.getDefault().post(ActionKeys.FILE_DOWNLOAD_ACTION);
        return true;
    }

    /**
     * Each callback first dismisses the loading indicator shown by the click handler. The listener
     * reads and writes the fragment's dialog, downloadDir and examName fields.
     */
    class DownloadProgressListener extends DownloadListener {
        final DryRunAnswerTypeFragment fragment = DryRunAnswerTypeFragment.this;

        public DownloadProgressListener(String tag) {
            super(tag);
        }

        @Override
        public void onStart(Progress progress) {
            dismissLoading();
            // Callbacks may arrive after the fragment has detached, so the activity is checked for
            // null before a dialog is built. Showing the dialog also requires viewDestroyed to be
            // false.
            if (dialog == null && getActivity() != null && !getActivity().isDestroyed()) {
                dialog = Dialogs.showTwoButtonDialog(getContext(), "试卷正在下载，请在我的-我的下载-\n试卷下载中查看试卷", "朕知道了", "去查看", new DryRunAnswerTypeNavDialogListener(this));
            }
            if (dialog != null&&!viewDestroyed) {
                dialog.show();
            }
            // xiazaiOK is posted both here and in onFinish, so a subscriber receives it twice for
            // one completed download.
            EventBus.getDefault().post("xiazaiOK");
        }

        @Override
        public void onProgress(Progress progress) {
            dismissLoading();
        }

        @Override
        public void onError(Progress progress) {
            dismissLoading();
            // An error only shows a toast and writes no record, so isDownloaded stays false and a
            // later click tries the download again.
            ToastUtil.showShortToast("试卷下载出现异常啦，请您稍后再试～");
        }

        @Override
        public void onFinish(File file, Progress progress) {
            dismissLoading();

            //全部结束
            Date date = new Date();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String url = progress.url;
            // The path is rebuilt from downloadDir and the task URL instead of being taken from
            // the file argument. totalSize is a long cast to int, so a size above
            // Integer.MAX_VALUE bytes wraps to a negative number.
            saveDownloadRecord("" + examName, FileUtils.getFilePath(downloadDir, url), (int) progress.totalSize, format.format(date), url);
            EventBus.getDefault().post("xiazaiOK");
        }

        @Override
        public void onRemove(Progress progress) {
            dismissLoading();
        }

    }

}

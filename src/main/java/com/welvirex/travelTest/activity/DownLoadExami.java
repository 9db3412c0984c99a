/*
 * Shows the current user's downloaded exam papers in one list and their unfinished downloads in a
 * second list. refreshList reads the per-user downexaminationfile table, filtered by a type chosen
 * from the mode fields. Before reading, it moves any rows from the shared downexaminationfile0
 * table into the user's table. It drops records whose file is gone from disk and sums the sizes of
 * the rest, then calls loadDownloadingTasks, which fills the second list from restored OkDownload
 * tasks and updates the empty views and size labels. refreshList runs on every onResume and on
 * matching String events from EventBus, which is registered in onStart and unregistered in onStop.
 */
package com.welvirex.travelTest.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.bean.DownloadFileBean;
import com.welvirex.common.database.ExaminationFileDbHelper;
import com.welvirex.common.database.UserExaminationDbHelper;
import com.welvirex.constants.ActionKeys;
import com.welvirex.constants.AppConfig;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.adapter.DownLoadIngMaterialAdapter;
import com.welvirex.travelTest.adapter.DownLoadMaterialAdapter;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.been.DownLoadModel;
import com.welvirex.travelTest.been.MaterialLoadingBeen;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.utils.ToastUtils;
import com.welvirex.utils.UserUtils;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Both adapters are built on the downloadedFiles and loadingFiles field lists, so every reload
 * clears and refills those same lists in place and then notifies the adapters; replacing a list
 * object would leave its adapter showing the old one.
 */
public class DownLoadExami extends BaseActivity {

    private RecyclerView recyclerView;
    private RecyclerView loadingRecyclerView;
    private View loadingNoDataView;
    private View downIngView;
    private View downOkView;
    private View loadOkNoDataView;
    private TextView allSizeText;
    /**
     * Backing list of materialAdapter; holds only records whose file still exists on disk after
     * the latest refreshList.
     */
    List<DownloadFileBean> downloadedFiles = new ArrayList<>();
    DownLoadMaterialAdapter materialAdapter;
    UserExaminationDbHelper dbHelper;
    TextView editView;
    boolean editMode = false;
    private TextView titleText;
    TextView allView;
    TextView deleteView;
    LinearLayout bottomLayout;
    private TextView positionSizeText;
    List<Boolean> checkedStates = new ArrayList<>();//存储选中状态的列表
    /**
     * Raw list that mixes DownloadFileBean and MaterialLoadingBeen entries; after each refresh it
     * holds every item of downloadedFiles followed by every item of loadingFiles.
     */
    List selectedItems = new ArrayList<>();
    List<MaterialLoadingBeen> loadingFiles = new ArrayList<>();//正在下载的文件
    DownLoadIngMaterialAdapter loadingAdapter;
    /**
     * Byte total of the files found on disk during the latest refreshList; reset to 0 at its start
     * and shown, formatted, in positionSizeText.
     */
    private long totalSize;

    /**
     * Sets the status bar to white as a side effect, then returns the layout this screen shares
     * with DownLoadMaterial.
     */
    @Override
    public int getLayoutId() {
        //修改状态栏颜色
        StatusBarUtil.setStatusBarColorCompat(this, Color.parseColor("#FFFFFF"));
        return R.layout.activity_down_load_material;
    }


    @Override
    public void initTheme() {

    }

    @Override
    public void initView() {

    }

    /**
     * The isRegistered check matters because EventBus throws if the same subscriber is registered
     * twice, and onStart can run many times over the activity's life.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // 注册事件监听
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 注销事件监听
        EventBus.getDefault().unregister(this);

    }

    /**
     * Declares no thread mode, so it runs on the thread that posted the event; every String event
     * reaches both this method and listenerDownload. For "xiazaiOK" it calls onResume directly,
     * which reruns refreshList.
     */
    @Subscribe
    public void onEvent(String result) {
        if ("xiazaiOK".equals(result)) {
            onResume();
        }
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    /**
     * Reloads on every return to the screen, so files deleted or downloads finished while it was
     * hidden show up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 重新加载数据
        refreshList();
    }

    /**
     * refreshList and loadDownloadingTasks dereference materialAdapter, loadingAdapter and the
     * label views, so they must be assigned here before the first reload. Each listener object
     * receives this activity. The bottom bar starts hidden.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        titleText = (TextView) findViewById(R.id.fresh_text);
        titleText.setText("试卷下载");
        selectedItems.clear();
        downIngView = findViewById(R.id.cuore_down_ing);
        downOkView = findViewById(R.id.down_ok);
        loadingNoDataView = findViewById(R.id.loading_nodata_view);
        loadOkNoDataView = findViewById(R.id.loadok_nodata_view);
        editView = (TextView) findViewById(R.id.eidttex);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
        allView = (TextView) findViewById(R.id.all_view);
        deleteView = (TextView) findViewById(R.id.delete_view);
        findViewById(R.id.fresh_back).setOnClickListener(new ExamiBackClickListener(this));
        allSizeText = (TextView) findViewById(R.id.all_size);
        positionSizeText = (TextView) findViewById(R.id.position_size);
        recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        materialAdapter = new DownLoadMaterialAdapter(R.layout.down_load_material, downloadedFiles, this);
        recyclerView.setAdapter(materialAdapter);
        //正在下载的列表
        loadingRecyclerView = (RecyclerView) findViewById(R.id.recycleview_loading);
        ExamiLoadingLayoutManager loadingLayoutManager = new ExamiLoadingLayoutManager(this, this);
        loadingRecyclerView.setLayoutManager(loadingLayoutManager);
        loadingAdapter = new DownLoadIngMaterialAdapter(loadingFiles, this);
        loadingRecyclerView.setAdapter(loadingAdapter);
        materialAdapter.setOnItemClickListener(new ExamiItemClickListener(this));
        editView.setOnClickListener(new ExamiEditClickListener(this));
        //全选
        allView.setOnClickListener(new ExamiSelectAllClickListener(this));
        //删除事件
        deleteView.setOnClickListener(new ExamiDeleteClickListener(this));
        materialAdapter.setOnItemChildClickListener(new ExamiItemChildClickListener(this));
        loadingAdapter.setOnItemChildClickListener(new ExamiMaterialToggleListener(this));
        loadingAdapter.buildTag(new ExamiEditExitListener(this));
        bottomLayout.setVisibility(View.GONE);
    }

    /**
     * Runs on the main thread, as it touches adapters and views; it returns early once the
     * activity is finishing, so a late event does not reload a closing screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void listenerDownload(String file) {
        if (file.equals(ActionKeys.FILE_DOWNLOAD_ACTION)) {
            if (isFinishing()) {
                return;
            }
            refreshList();
        }
    }

     /**
      * The user id from AppPreferences picks the table name, for example user 7 reads
      * downexaminationfile7.
      */
     final void refreshList() {
        downloadedFiles.clear();
        totalSize = 0;
        materialAdapter.notifyDataSetChanged();
        // dbHelper is replaced on every call, and isFileRecorded also replaces it.
        dbHelper = new UserExaminationDbHelper(this);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String sql;
        // Picks the type filter by comparing the mode fields with AppConfig constants; for
        // example, sortMode equal to CATEGORY_XINGCE with downloadMode equal to CATEGORY_NONE
        // gives type 2. The final branch gives type 1 and also takes rows whose type is null.
        if (sortMode == AppConfig.CATEGORY_XINGCE) {
            if (downloadMode == AppConfig.CATEGORY_NONE) {
                sql = "select * from downexaminationfile" + new AppPreferences(LwgkApplication.context).getUserId() + " where type = 2  order by time desc";
            } else {
                sql = "select * from downexaminationfile" + new AppPreferences(LwgkApplication.context).getUserId() + " where type = 4  order by time desc";
            }
        } else if (sortMode == AppConfig.STATE_PAUSED) {
            if (networkMode == AppConfig.STATE_DEFAULT) {
                sql = "select * from downexaminationfile" + new AppPreferences(LwgkApplication.context).getUserId() + " where type = 3  order by time desc";
            } else {
                sql = "select * from downexaminationfile" + new AppPreferences(LwgkApplication.context).getUserId() + " where type = 5  order by time desc";
            }
        } else if (sortMode == AppConfig.STATE_IDLE) {
            sql = "select * from downexaminationfile" + new AppPreferences(LwgkApplication.context).getUserId() + " where type = 0  order by time desc";
        } else {
            sql = "select * from downexaminationfile" + new AppPreferences(LwgkApplication.context).getUserId() + " where type = 1 or type is null order by time desc";
        }
        Cursor cursor = db.rawQuery(sql, null);
        // Copying runs only when the user id is not 0, because table 0 is the source of the copy.
        if (new AppPreferences(LwgkApplication.context).getUserId() != 0) {//把downexaminationfile0中的数据导入当前用户的表
            ExaminationFileDbHelper exadbHelper = new ExaminationFileDbHelper(this);
            SQLiteDatabase fdb = exadbHelper.getReadableDatabase();
            Cursor fcursor = fdb.rawQuery("select * from downexaminationfile0 order by time desc", null);
            if (fcursor != null) {
                while (fcursor.moveToNext()) {
                    String name = fcursor.getString(fcursor.getColumnIndex("name"));
                    String size = fcursor.getString(fcursor.getColumnIndex("size"));
                    String time = fcursor.getString(fcursor.getColumnIndex("time"));
                    String path = fcursor.getString(fcursor.getColumnIndex("path"));
                    String url = fcursor.getString(fcursor.getColumnIndex("url"));
                    String type = fcursor.getString(fcursor.getColumnIndex("type"));
                    // Rows are matched by name only, so a name already in the user's table is not
                    // copied again even if its path or type differs.
                    if (!isFileRecorded(name)) {
                        // type is joined into the SQL text rather than bound; when the column is
                        // null, string joining yields the literal null, which SQLite stores as
                        // NULL.
                        db.execSQL("insert into downexaminationfile"+new AppPreferences(LwgkApplication.context).getUserId()+"(name,size,path,time,url,type) values(?,?,?,?,?," + type + ")", new Object[]{name, size, path, time, url});
                    }
                }
                // Empties the shared table after the copy so that the next refresh does not copy
                // the same rows again; this step runs only when fcursor is not null.
                fdb.execSQL("delete from downexaminationfile0");
                fdb.close();
                fcursor.close();
            }
        }
        // Builds a bean for each row. A row whose path no longer exists on disk is deleted from
        // the user's table by path instead of being shown, so the table stays in step with
        // storage.
        while (cursor.moveToNext()) {
            DownloadFileBean file = new DownloadFileBean();
            String name = cursor.getString(cursor.getColumnIndex("name"));
            file.setName(name);
            String size = cursor.getString(cursor.getColumnIndex("size"));
            file.setSize(size);
            String time = cursor.getString(cursor.getColumnIndex("time"));
            file.setTime(time);
            String path = cursor.getString(cursor.getColumnIndex("path"));
            file.setPath(path);
            String url = cursor.getString(cursor.getColumnIndex("url"));
            file.setUrl(url);
            //判断文件是否还存在
            File diskFile = new File(path);
            if (diskFile.exists()) {
                downloadedFiles.add(file);
                // Uses the actual length on disk, not the size column, for the total.
                totalSize += diskFile.length();
            } else {
                UserExaminationDbHelper downloadFileDbHelper = new UserExaminationDbHelper(this);
                SQLiteDatabase writableDatabase = downloadFileDbHelper.getWritableDatabase();
                writableDatabase.execSQL("delete from downexaminationfile"+new AppPreferences(LwgkApplication.context).getUserId()+" where path=?", new Object[]{path});
                writableDatabase.close();
            }
        }
        cursor.close();
        db.close();
        // Cleared here and refilled at the end of loadDownloadingTasks.
        selectedItems.clear();
        loadDownloadingTasks();
    }

    @Override
    public void clearResources() {

    }

    /**
     * Rebuilds loadingFiles, then refreshes both adapters, both empty views and the two size
     * labels. It ends by refilling selectedItems, which is why it must run after downloadedFiles
     * is complete.
     */
    private void loadDownloadingTasks() {

        //显示在正在下载的列表
        loadingFiles.clear();
        loadingAdapter.notifyDataSetChanged();
        //获取下载任务集合
        List<com.lzy.okserver.download.DownloadTask> info = OkDownload.restore(com.lzy.okgo.db.DownloadManager.getInstance().getDownloading());
        for (int i = 0; i < info.size(); i++) {
            Progress progress = info.get(i).progress;
            DownLoadModel downModel = (DownLoadModel) progress.extra1;
            // Keeps only tasks whose extra1 is a DownLoadModel owned by the current user (mAlias
            // equal to the user id) with isExmal equal to 1; tasks without a model, or belonging
            // to other users, are skipped.
            if (downModel != null && downModel.mAlias == new AppPreferences(LwgkApplication.context).getUserId() && downModel.isExmal == 1) {
                MaterialLoadingBeen oneModel = new MaterialLoadingBeen();
                oneModel.setTitle(downModel.name);
                String url = progress.url;
                int length = url.length();
                // The type is the URL from its last dot to the end, for example ".../paper.pdf"
                // gives ".pdf".
                String type = url.substring(url.lastIndexOf("."), length);
                oneModel.setType(type);
                // progress.totalSize is a long and is cast to int here.
                oneModel.setTotleSize((int) progress.totalSize);
                oneModel.setRestore(info.get(i));
                //获取下载状态
                int downState = LwgkApplication.sharedPreferences.getInt(oneModel.getTitle(),0);
                oneModel.setDownState(downState);
                loadingFiles.add(oneModel);
            }
        }
        materialAdapter.notifyDataSetChanged();
        toggleEmptyView(downloadedFiles, loadOkNoDataView);
        loadingAdapter.notifyDataSetChanged();
        toggleEmptyView(loadingFiles, loadingNoDataView);
        //设置下载大小
        String availableSize = JsonStorageUtils.getAvailableStorage(this);
        String formatSize = JsonStorageUtils.formatSize(totalSize);
        // Replaces the Chinese megabyte or gigabyte unit word in the storage text with MB or GB;
        // only the first matching branch applies.
        if (availableSize.contains("兆字节")) {
            availableSize = availableSize.replace("兆字节", "MB");
        } else if (availableSize.contains("吉字节")) {
            availableSize = availableSize.replace("吉字节", "GB");
        }
        allSizeText.setText(availableSize);
        positionSizeText.setText(formatSize);
        //全选文件状态标记
        selectedItems.addAll(downloadedFiles);
        selectedItems.addAll(loadingFiles);
    }


    /**
     * Returns with no message when requestPermission reports false.
     */
    void openFile(DownloadFileBean fileBean) {

        if (!requestPermission("android.permission.WRITE_EXTERNAL_STORAGE")) return;

        Intent intent;
        // The extension is taken from the URL, not from the local path, and matched
        // case-sensitively, so only all-lowercase or all-uppercase forms match; ".Pdf" falls to
        // the default toast.
        switch (fileBean.getUrl().substring(fileBean.getUrl().lastIndexOf("."), fileBean.getUrl().length())) {
            case ".doc":
            case ".docx":
            case ".DOC":
            case ".DOCX":
                intent = UserUtils.getWordFileIntent(this, fileBean.getPath());
                break;
            case ".xls":
            case ".xlsx":
            case ".XLS":
            case ".XLSX":
                intent = UserUtils.getExcelFileIntent(this, fileBean.getPath());
                break;
            case ".pdf":
            case ".PDF":
                intent = UserUtils.getPdfFileIntent(this, fileBean.getPath());
                break;
            case ".ppt":
            case ".pptx":
            case ".PPT":
            case ".PPTX":
                intent = UserUtils.getPptFileIntent(this, fileBean.getPath());
                break;
            case ".txt":
            case ".TXT":
                intent = UserUtils.getTextFileIntent(this, fileBean.getPath());
                break;
            case ".jpg":
            case ".png":
            case ".PNG":
            case ".JPG":
            case ".jpeg":
            case ".JPEG":
                intent = UserUtils.getImageFileIntent(this, fileBean.getPath());
                break;
            case ".zip":
            case ".ZIP":
                intent = UserUtils.getZipFileIntent(this, fileBean.getPath());
                break;
            case ".rar":
            case ".RAR":
                intent = UserUtils.getRarFileIntent(this, fileBean.getPath());
                break;
            default:
                ToastUtils.showToastMessage(this, "该文件不存在");
                return;
        }
        try {
            // Grants the receiving app read and write access to the URI. If no app can handle the
            // intent, startActivity throws ActivityNotFoundException, which is caught below.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // 没有可打开此文件的应用时提示安装WPS
            ToastUtils.showToastMessage(this, "请在手机上安装WPS后再打开此文件");
        }
    }


    /**
     * Hides emptyView when the list has at least one item and shows it when the list is empty.
     */
    private void toggleEmptyView(List files, View emptyView) {
        if (files.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 判断文件是否已经记录在数据库中
     *
     * @param fileName 文件名
     * @return 是否已记录
     */
    private boolean isFileRecorded(String fileName) {
        // Opens its own connection and closes it and the cursor on both branches; returns true as
        // soon as one row with that exact name exists in the current user's table.
        dbHelper = new UserExaminationDbHelper(this);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select name from downexaminationfile" + new AppPreferences(LwgkApplication.context).getUserId() + " where name =?", new String[]{fileName});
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

    private void handleList(List list) {

    }

}

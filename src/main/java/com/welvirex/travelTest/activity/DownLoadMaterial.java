/*
 * Shows the current user's downloaded materials from the per-user downloadfile table, next to a
 * second list of unfinished downloads. refreshList rebuilds downloadedFiles, deletes records whose
 * file no longer exists on disk, then posts a LoadMaterialTask through ThreadUtils. onResume also
 * posts work through ThreadUtils, a MaterialReloadRunnable; both posted objects receive this
 * activity. EventBus is registered in onStart and unregistered in onStop, and a "xiazaiOK" string
 * event reruns onResume. openFile picks a viewer intent from the URL's extension.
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
import com.welvirex.common.database.DownloadFileDbHelper;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.adapter.DownLoadIngMaterialAdapter;
import com.welvirex.travelTest.adapter.DownLoadMaterialAdapter;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.been.MaterialLoadingBeen;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.travelTest.utils.ThreadUtils;
import com.welvirex.utils.ToastUtils;
import com.welvirex.utils.UserUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DownLoadMaterial extends BaseActivity {

    private RecyclerView recyclerView;
    private RecyclerView loadingRecyclerView;
    View loadingNoDataView;
    View loadOkNoDataView;
    TextView allSizeText;

    TextView positionSizeText;
    /**
     * Backing list of materialAdapter; refreshList clears and refills it in place, so the adapter
     * keeps the same list object.
     */
    List<DownloadFileBean> downloadedFiles = new ArrayList<>();
    DownLoadMaterialAdapter materialAdapter;
    DownloadFileDbHelper dbHelper;
    TextView editView;//编辑事件
    boolean editMode = false;//是否是编辑模式
    List<Boolean> checkedStates = new ArrayList<>();//存储选中状态的列表
    private TextView titleText;
    TextView allView;//全选按钮
    TextView deleteView;//删除事件
    LinearLayout bottomLayout;

    List<MaterialLoadingBeen> loadingFiles = new ArrayList<>();//正在下载的文件
    DownLoadIngMaterialAdapter loadingAdapter;
    /**
     * Raw list cleared in initData and at the end of each refreshList.
     */
    List selectedItems = new ArrayList<>();

    private View downIngView;
    private View downOkView;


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
     * Registers even though usesEventBus returns false; registration here is paired with the
     * unregister in onStop. The isRegistered check avoids the exception EventBus throws on a
     * second registration.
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

    @Subscribe
    public void onEvent(String result) {
        if ("xiazaiOK".equals(result)) {
            onResume();
        }
    }


    @Override
    public boolean usesEventBus() {
        return false;
    }

    /**
     * Does not reload directly; the reload is handed to ThreadUtils as a runnable that holds this
     * activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ThreadUtils.post(new MaterialReloadRunnable(this));
    }

    /**
     * Assigns the views, both adapters and dbHelper before any reload can use them. Each listener
     * object receives this activity.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        titleText = (TextView) findViewById(R.id.fresh_text);
        titleText.setText("资料下载");
        selectedItems.clear();
        downIngView = findViewById(R.id.cuore_down_ing);
        downOkView = findViewById(R.id.down_ok);

        loadingNoDataView = findViewById(R.id.loading_nodata_view);
        loadOkNoDataView = findViewById(R.id.loadok_nodata_view);
        editView = (TextView) findViewById(R.id.eidttex);
        allSizeText = (TextView) findViewById(R.id.all_size);
        positionSizeText = (TextView) findViewById(R.id.position_size);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
        allView = (TextView) findViewById(R.id.all_view);
        deleteView = (TextView) findViewById(R.id.delete_view);
        findViewById(R.id.fresh_back).setOnClickListener(new FinishClickListener(this));
        //已下载的列表
        recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        materialAdapter = new DownLoadMaterialAdapter(R.layout.down_load_material, downloadedFiles, this);
        recyclerView.setAdapter(materialAdapter);
        //正在下载的列表
        loadingRecyclerView = (RecyclerView) findViewById(R.id.recycleview_loading);
        MaterialLoadingLayoutManager loadingLayoutManager = new MaterialLoadingLayoutManager(this, this);
        loadingRecyclerView.setLayoutManager(loadingLayoutManager);
        loadingAdapter = new DownLoadIngMaterialAdapter(loadingFiles, this);
        loadingRecyclerView.setAdapter(loadingAdapter);
        dbHelper = new DownloadFileDbHelper(this);
        materialAdapter.setOnItemClickListener(new MaterialItemClickListener(this));
        //修改事件
        editView.setOnClickListener(new EditToggleClickListener(this));
        //全选
        allView.setOnClickListener(new SelectAllClickListener(this));
        //删除事件
        deleteView.setOnClickListener(new DeleteClickListener(this));
        materialAdapter.setOnItemChildClickListener(new ItemChildClickListener(this));
        loadingAdapter.setOnItemChildClickListener(new MaterialPressListener(this));
        loadingAdapter.buildTag(new MaterialEditExitListener(this));
    }


    /**
     * Posts the task instead of running it inline.
     */
    private void loadMaterialList() {
        ThreadUtils.post(new LoadMaterialTask(this));
    }


    @Override
    public void clearResources() {

    }

     /**
      * Unlike the exam screen, it applies no type filter, keeps no size total and copies no rows
      * from another table; it reads every row of downloadfile plus the user id, newest first.
      */
     final void refreshList() {
        downloadedFiles.clear();
        String sql;
        sql = "select * from downloadfile" + new AppPreferences(LwgkApplication.context).getUserId() + " order by time desc";
        dbHelper = new DownloadFileDbHelper(this);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        // A row whose path no longer exists on disk is deleted from the table by path through a
        // separate writable connection and is not added to the list.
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
            } else {
                DownloadFileDbHelper downloadFileDbHelper = new DownloadFileDbHelper(this);
                SQLiteDatabase writableDatabase = downloadFileDbHelper.getWritableDatabase();
                writableDatabase.execSQL("delete from downloadfile" + new AppPreferences(LwgkApplication.context).getUserId() + " where path=?", new Object[]{path});
                writableDatabase.close();
            }
        }
        cursor.close();
        db.close();
        // Cleared before loadMaterialList posts its task.
        selectedItems.clear();
        loadMaterialList();
    }


    /**
     * Needs the storage permission first and returns with no message when requestPermission
     * reports false. The extension is taken from the URL and matched case-sensitively, so mixed
     * case such as ".Docx" gets the default toast. ActivityNotFoundException from startActivity
     * shows a toast instead of crashing.
     */
    void openFile(DownloadFileBean fileBean) {

        if (!requestPermission("android.permission.WRITE_EXTERNAL_STORAGE")) return;

        Intent intent;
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
    void toggleEmptyView(List files, View emptyView) {
        if (files.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void handleList(List list) {

    }

}

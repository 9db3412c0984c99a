/*
 * Lists stored downloads and lets the user open or resume them, or select them for deletion. On
 * setup it reads every saved download record newest first, restores each one as a download task,
 * wraps each task in a DownloadProgress and shows them in a RecyclerView, or shows the empty view
 * if there are none. Tapping an item acts on the task according to its status, or toggles its
 * selection in edit mode. The item listener, the select-all toggle and the delete button all share
 * editMode, allSelected and selectedCount, which must stay in step with the select flags on the
 * adapter's items.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.adapter.MyDownloadAdapter;
import com.welvirex.travelTest.shenlun.base.BaseActivity;
import com.welvirex.travelTest.shenlun.bean.DownloadProgress;
import com.welvirex.travelTest.shenlun.utils.DialogUtils;
import com.welvirex.travelTest.shenlun.utils.PDFReader;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：下载
 */
public class DownloadActivity extends BaseActivity {

    /**
     * Values passed to the adapter's setEditMode. editState flips between them, and editMode
     * mirrors it as a boolean.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_EDITING = 1;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.ll_cache_no_data)
    LinearLayout llCacheNoData;
    @BindView(R.id.ll_cache_bottom)
    LinearLayout llCacheBottom;
    @BindView(R.id.tv_cache_all)
    TextView tvCacheAll;
    @BindView(R.id.tv_cache_delete)
    TextView tvCacheDel;
    @BindView(R.id.rv_cache)
    RecyclerView rvCache;

    MyDownloadAdapter adapter = null;
    List<Progress> downloadList;
    List<com.lzy.okserver.download.DownloadTask> downloadTasks;

    boolean editMode = false;
    boolean allSelected = false;
    /**
     * The single list handed to the adapter. Selection flags live on these objects, so select-all
     * and the delete count read and write them through adapter.getData().
     */
    List<DownloadProgress> progressList = new ArrayList<DownloadProgress>();
    private int editState = STATE_IDLE;

    /**
     * Number of items currently flagged as selected. The item listener keeps it by increments and
     * decrements, and toggleSelectAll resets it wholesale; it is never recounted from the list.
     */
    int selectedCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_shenlun;
    }

    @Override
    public void initListeners() {

        adapter = new MyDownloadAdapter(this);

        rvCache.setLayoutManager(new LinearLayoutManager(this));
        rvCache.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvCache.setAdapter(adapter);

        // With every filter null, the query returns all saved download records, ordered by the
        // date column with the newest first.
        downloadList = com.lzy.okgo.db.DownloadManager.getInstance().query(null, null, null, null, null, "date DESC", null);
        // Turns the stored records into live download tasks, so that their status and their start
        // and restart calls can be used on click.
        downloadTasks = OkDownload.restore(downloadList);
        for (com.lzy.okserver.download.DownloadTask downloadTask : downloadTasks) {
            DownloadProgress progress = new DownloadProgress();
            progress.setDownloadTask(downloadTask);
            progressList.add(progress);

            // Each pass gives the adapter the same growing list, so after the loop it holds every
            // restored task.
            adapter.setData(progressList, false);
        }

        // Chooses once between the list and the empty placeholder, based on how many tasks were
        // restored.
        if (progressList.size() > 0) {
            rvCache.setVisibility(View.VISIBLE);
            llCacheNoData.setVisibility(View.GONE);
        } else {
            rvCache.setVisibility(View.GONE);
            llCacheNoData.setVisibility(View.VISIBLE);
        }

        adapter.setOnItemClickListener((position, data) -> {
            DownloadProgress progress = data.get(position);

            // In edit mode a tap only changes selection. With 3 items, tapping two unselected ones
            // gives a count of 2. Tapping the third makes the count 3, which equals data.size(),
            // so allSelected turns on and the button reads 取消全选. Tapping any selected item then
            // drops the count to 2 and clears allSelected.
            if (editMode) {
                if (!progress.isSelect()) {
                    selectedCount++;
                    progress.setSelect(true);

                    if (selectedCount == data.size()) {
                        allSelected = true;
                        tvCacheAll.setText("取消全选");
                    }
                } else {
                    progress.setSelect(false);
                    selectedCount--;
                    allSelected = false;
                    tvCacheAll.setText("全选");
                }
                // Refreshes the delete label and its enabled state after each toggle.
                updateDeleteButton(selectedCount);

                adapter.notifyDataSetChanged();
            } else { // 非编辑模式
                com.lzy.okserver.download.DownloadTask downloadTask = progress.getDownloadTask();
                // Status 5 opens the file, 1 and 2 only show a notice, and 0, 3 and 4 start or restart
                // the task. Other values are ignored.
                switch (downloadTask.progress.status) {
                    case 5:
                        openDownloadedFile(downloadTask.progress);
                        break;
                    case 1: // 等待下载
                        showToast("文件正在下载队列中等待被下载，请等待一下");
                        break;
                    case 2: // 下载中
                        showToast("文件正在下载中，请等一下");
                        break;
                    case 0:
                    case 3:
                        downloadTask.start();
                        break;
                    case 4:
                        downloadTask.restart();
                        break;
                    default:
                        break;
                }

            }

        });
    }

    /**
     * Shows the selection count in the delete label, so 2 gives "删除(2)", and disables the button
     * at 0. The text colour is set to the same value in both cases.
     */
    void updateDeleteButton(int selectedCount) {

        if (selectedCount != 0) {
            tvCacheDel.setEnabled(true);
            tvCacheDel.setText("删除(" + selectedCount + ")");
        } else {
            tvCacheDel.setEnabled(false);
            tvCacheDel.setText("删除");
        }

        tvCacheDel.setTextColor(ContextCompat.getColor(this, R.color.login_bt));
    }

    @OnClick({R.id.rl_back, R.id.tv_edit, R.id.tv_cache_all, R.id.tv_cache_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;

            case R.id.tv_edit:
                toggleEditMode();
                break;
            case R.id.tv_cache_all:
                toggleSelectAll();

                break;
            case R.id.tv_cache_delete:
                showDeleteConfirm();
                break;
        }
    }

    /**
     * Does nothing while no downloads are listed. Otherwise each call flips between idle and
     * editing and tells the adapter the new state.
     */
    private void toggleEditMode() {
        if (progressList.size() == 0) {
            return;
        }
        editState = editState == STATE_IDLE ? STATE_EDITING : STATE_IDLE;
        if (editState == STATE_EDITING) {
            tvEdit.setText("取消");
            llCacheBottom.setVisibility(View.VISIBLE);
            editMode = true;
            // Leaving edit mode keeps the items' select flags and selectedCount, so on re-entry
            // allSelected is rebuilt from the surviving count.
            allSelected = adapter.getData().size() == selectedCount;
        } else {
            tvEdit.setText("编辑");
            llCacheBottom.setVisibility(View.GONE);
            editMode = false;
            allSelected = false;
        }
        adapter.setEditMode(editState);
    }

    /**
     * Flips between selecting and clearing every item in one pass, sets selectedCount to the full
     * size or to 0 to match, then redraws the list and the delete button.
     */
    private void toggleSelectAll() {
        if (progressList.size() == 0) {
            return;
        }

        if (!allSelected) {
            for (int i = 0, num = adapter.getData().size(); i < num; i++) {
                DownloadProgress progress = adapter.getData().get(i);
                progress.setSelect(true);
            }
            selectedCount = adapter.getData().size();
            tvCacheDel.setEnabled(true);
            tvCacheAll.setText("取消全选");
            allSelected = true;
        } else {
            for (int i = 0, num = adapter.getData().size(); i < num; i++) {
                DownloadProgress progress = adapter.getData().get(i);
                progress.setSelect(false);
            }
            selectedCount = 0;
            tvCacheDel.setEnabled(false);
            tvCacheAll.setText("全选");
            allSelected = false;
        }
        adapter.notifyDataSetChanged();

        updateDeleteButton(selectedCount);
    }

    private void showDeleteConfirm() {
        // With nothing selected only a hint is shown. Otherwise the dialog text uses the singular
        // wording for one item and embeds the count for more, so 3 gives "…是否删除这3个文档？".
        if (selectedCount == 0) {
            showToastById(R.string.please_select_del_file);
            tvCacheDel.setEnabled(false);
        } else {

            DialogUtils.showDialog(this, "提示", selectedCount == 1 ? "删除后不可恢复，是否删除该文档？" : "删除后不可恢复，是否删除这" + selectedCount + "个文档？",
                    "关闭", "确定", false, new DownloadDeleteListener(this));
        }
    }

    /**
     * Opens a finished download by the suffix of its URL, taken from the last "." to the end
     * including the dot, so ".../file.pdf" gives ".pdf". Only ".pdf" and ".PDF" produce an intent;
     * any other suffix, such as ".Pdf", ends with the unsupported-type toast.
     */
    private void openDownloadedFile(Progress progress) {

        // 截取文件后缀名
        String lastType = progress.url.substring(progress.url.lastIndexOf("."), progress.url.length());
        Intent intent = null;
        if (".pdf".equals(lastType) || ".PDF".equals(lastType)) {
            intent = PDFReader.getPdfFileIntent(this, progress.filePath);
        }
        if (intent == null) {
            showToast("暂不支持打开此类型的文件");
            return;
        }
        // If no installed app can handle the intent, startActivity throws
        // ActivityNotFoundException and the user is asked to install a reader instead.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast("请在手机上安装WPS后再打开此文件");
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adapter is dereferenced here, so this relies on initListeners having run before the
        // screen is destroyed.
        adapter.removeTaskListeners();
    }
}

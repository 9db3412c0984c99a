/*
 * Rebuilds the list of unfinished material downloads and refreshes the DownLoadMaterial screen. It
 * restores the library's pending download tasks and wraps each task that passes the filter in a
 * MaterialLoadingBeen holding its title, file extension, total size, saved state and the task
 * itself. It then redraws both adapters, toggles the empty views, adds both lists to selectedItems
 * and shows the storage sizes.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.LwgkApplication;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.been.DownLoadModel;
import com.welvirex.travelTest.been.MaterialLoadingBeen;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.OkDownload;

import java.util.List;

class LoadMaterialTask implements Runnable {
    final DownLoadMaterial material;

    LoadMaterialTask(DownLoadMaterial downLoadMaterial) {
        this.material = downLoadMaterial;
    }

    @Override
    public void run() {
        // Clearing first stops rows from piling up when the task runs again.
        this.material.loadingFiles.clear();
        this.material.loadingAdapter.notifyDataSetChanged();
        List<DownloadTask> fileDownloadModels = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        // Only unfinished material downloads of the current user are listed
        for (int i = 0; i < fileDownloadModels.size(); i++) {
            Progress progress = fileDownloadModels.get(i).progress;
            DownLoadModel downloadFileBean = (DownLoadModel) progress.extra1;
            // extra1 carries the DownLoadModel stored with the task. Tasks without one are
            // skipped, and isExmal must be 0.
            if (downloadFileBean != null && downloadFileBean.mAlias == new AppPreferences(LwgkApplication.context).getAlias() && downloadFileBean.isExmal == 0) {
                MaterialLoadingBeen materialLoadingBeen = new MaterialLoadingBeen();
                materialLoadingBeen.setTitle(downloadFileBean.name);
                String url = progress.url;
                // The type is the text from the last dot onward. For example, a url ending in
                // notes.pdf gives .pdf.
                materialLoadingBeen.setType(url.substring(url.lastIndexOf("."), url.length()));
                // The library's long total size is narrowed to int here.
                materialLoadingBeen.setTotleSize((int) progress.totalSize);
                // The state is read by title with 0 as the default. DeleteDialogListener writes 0
                // to this same key.
                materialLoadingBeen.setDownState(LwgkApplication.preferences.getInt(materialLoadingBeen.getTitle(), 0));
                materialLoadingBeen.setRestore(fileDownloadModels.get(i));
                this.material.loadingFiles.add(materialLoadingBeen);
            }
        }
        this.material.materialAdapter.notifyDataSetChanged();
        this.material.toggleEmptyView(this.material.downloadedFiles, this.material.loadOkNoDataView);
        this.material.loadingAdapter.notifyDataSetChanged();
        this.material.toggleEmptyView(this.material.loadingFiles, this.material.loadingNoDataView);
        // EditToggleClickListener uses the size of selectedItems to decide whether edit mode may
        // open.
        this.material.selectedItems.addAll(this.material.downloadedFiles);
        this.material.selectedItems.addAll(this.material.loadingFiles);
        String availableStorage = JsonStorageUtils.getAvailableStorage(this.material);
        String videoCacheSize = JsonStorageUtils.getVideoCacheSize();
        this.material.allSizeText.setText(availableStorage);
        this.material.positionSizeText.setText(videoCacheSize);
    }
}

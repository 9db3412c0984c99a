/*
 * Toggles the pressed state of the downloaded file whose child view was clicked. It then
 * recomputes the select-all and delete labels from the pressed flags of both lists.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.bean.DownloadFileBean;
import com.welvirex.travelTest.been.MaterialLoadingBeen;

import java.util.ArrayList;
import java.util.List;

class ExamiItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final DownLoadExami activity;

    ExamiItemChildClickListener(DownLoadExami exami) {
        activity = exami;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        DownloadFileBean downBean = activity.downloadedFiles.get(position);
        if (downBean.isPressed()) {
            downBean.setPressed(false);
        } else {
            downBean.setPressed(true);
        }
        activity.loadingAdapter.notifyDataSetChanged();
        activity.materialAdapter.notifyItemChanged(position);
        // checkedStates is cleared and rebuilt on each click, downloaded files first and then
        // loading files, so stale flags from an earlier click do not linger.
        activity.checkedStates.clear();
        for (DownloadFileBean bean : activity.downloadedFiles) {
            activity.checkedStates.add(bean.isPressed());
        }
        for (MaterialLoadingBeen been : activity.loadingFiles) {
            activity.checkedStates.add(been.isPressed());
        }
        // A single unpressed entry keeps the label at 全选 (select all). With both lists empty the
        // list holds no false, so 全部取消 (deselect all) is shown.
        if (activity.checkedStates.contains(false)) {
            activity.allView.setText("全选");
        } else {
            activity.allView.setText("全部取消");
        }

        List<String> items = new ArrayList<>();

        for (DownloadFileBean bean : activity.downloadedFiles) {
            if (bean.isPressed()) {
                items.add("0");
            }
        }
        for (MaterialLoadingBeen been : activity.loadingFiles) {
            if (been.isPressed()) {
                items.add("0");
            }

        }
        // For example, 2 pressed downloaded files and 1 pressed loading entry give 删除(3).
        if (items.size() == 0) {
            activity.deleteView.setText("删除");
        } else {
            activity.deleteView.setText("删除(" + items.size() + ")");
        }
    }
}

/*
 * Toggles the pressed state of the still-loading material at the clicked position and redraws both
 * adapters. It then recomputes the select-all label and the delete button's count from the pressed
 * flags of both lists.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.bean.DownloadFileBean;
import com.welvirex.travelTest.adapter.DownLoadIngMaterialAdapter;
import com.welvirex.travelTest.been.MaterialLoadingBeen;

import java.util.ArrayList;
import java.util.List;

class ExamiMaterialToggleListener implements DownLoadIngMaterialAdapter.OnItemChildClickListener {
    final DownLoadExami activity;

    ExamiMaterialToggleListener(DownLoadExami exami) {
        activity = exami;
    }

    @Override
    public void onItemChildClick(int position) {
        // position indexes loadingFiles, not the combined list.
        MaterialLoadingBeen downBean = activity.loadingFiles.get(position);
        if (downBean.isPressed()) {
            downBean.setPressed(false);
        } else {
            downBean.setPressed(true);
        }
        activity.loadingAdapter.notifyDataSetChanged();

        activity.materialAdapter.notifyDataSetChanged();

        // Rebuilt on each toggle, downloaded files first and then loading entries; any false means
        // something is unselected.
        activity.checkedStates.clear();
        for (DownloadFileBean bean : activity.downloadedFiles) {
            activity.checkedStates.add(bean.isPressed());
        }
        for (MaterialLoadingBeen been : activity.loadingFiles) {
            activity.checkedStates.add(been.isPressed());
        }
        // If every entry is pressed, for example 2 of 2, the label becomes 全部取消 (deselect all);
        // otherwise it is 全选.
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
        // One pressed entry gives 删除(1).
        if (items.size() == 0) {
            activity.deleteView.setText("删除");
        } else {
            activity.deleteView.setText("删除(" + items.size() + ")");
        }
    }
}

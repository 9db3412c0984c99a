/*
 * When the loading-material adapter reports that all its entries are done, reloads the activity's
 * lists and takes it out of edit mode, hiding the bottom bar and resetting the edit label.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import com.welvirex.travelTest.adapter.DownLoadIngMaterialAdapter;

class ExamiEditExitListener implements DownLoadIngMaterialAdapter.OnAllDoneListener {
    final DownLoadExami activity;

    ExamiEditExitListener(DownLoadExami exami) {
        activity = exami;
    }

    @Override
    public void onAllDone() {
        activity.refreshList();

        activity.editView.setText("编辑");
        activity.editMode = false;
        activity.bottomLayout.setVisibility(View.GONE);

    }
}

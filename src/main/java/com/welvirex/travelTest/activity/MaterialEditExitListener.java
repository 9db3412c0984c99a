package com.welvirex.travelTest.activity;

import android.view.View;

import com.welvirex.travelTest.adapter.DownLoadIngMaterialAdapter;
import com.welvirex.travelTest.utils.ThreadUtils;

class MaterialEditExitListener implements DownLoadIngMaterialAdapter.OnAllDoneListener {
    final DownLoadMaterial activity;

    MaterialEditExitListener(DownLoadMaterial material) {
        activity = material;
    }

    @Override
    public void onAllDone() {
        // The reload is posted to the main thread instead of running inline (this may run while a
        // row is bound). The flag, bottom bar and label below are reset here either way.
        ThreadUtils.post(new MaterialEditExitReloadRunnable(this));
        activity.editMode = false;
        activity.bottomLayout.setVisibility(View.GONE);
        activity.editView.setText("编辑");

    }

}

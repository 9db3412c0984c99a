/*
 * Writes 0 to the application preferences under the material's title. Two materials with the same
 * title share one stored entry.
 */
package com.welvirex.travelTest.adapter;

import com.welvirex.LwgkApplication;
import com.welvirex.travelTest.been.MaterialLoadingBeen;

class MaterialTitleResetRunnable implements Runnable {
    final MaterialLoadingBeen been;
    final DownLoadIngMaterialAdapter.ViewHolder holder;

    MaterialTitleResetRunnable(DownLoadIngMaterialAdapter.ViewHolder viewHolder, MaterialLoadingBeen materialLoadingBeen) {
        this.holder = viewHolder;
        this.been = materialLoadingBeen;
    }

    @Override
    public void run() {
        //保存状态
        LwgkApplication.editor.putInt(been.getTitle(), 0);
        LwgkApplication.editor.apply();
    }
}

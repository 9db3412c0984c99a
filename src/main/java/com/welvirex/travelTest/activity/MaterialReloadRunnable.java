/*
 * Reloads the DownLoadMaterial activity's lists by calling its refreshList whenever this task is
 * run.
 */
package com.welvirex.travelTest.activity;

class MaterialReloadRunnable implements Runnable {
    final DownLoadMaterial activity;

    MaterialReloadRunnable(DownLoadMaterial material) {
        activity = material;
    }

    @Override
    public void run() {
        activity.refreshList();
    }
}

/*
 * Posted by MaterialEditExitListener; when run, it reloads the DownLoadMaterial activity's lists
 * through the listener's activity reference.
 */
package com.welvirex.travelTest.activity;

class MaterialEditExitReloadRunnable implements Runnable {
    final MaterialEditExitListener owner;

    MaterialEditExitReloadRunnable(MaterialEditExitListener listener) {
        owner = listener;
    }

    @Override
    public void run() {
        owner.activity.refreshList();
    }
}

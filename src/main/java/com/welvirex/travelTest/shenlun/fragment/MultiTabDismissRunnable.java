/*
 * Posted by MultiTabClickListener to dismiss MultiFragment's popup and clear popupShowing,
 * reaching the fragment through that listener's field.
 */
package com.welvirex.travelTest.shenlun.fragment;

/**
 * 文件描述：综合Tab弹框点击 - 退出动画
 */
class MultiTabDismissRunnable implements Runnable {
    final MultiTabClickListener listener;

    MultiTabDismissRunnable(MultiTabClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.popupWindow.dismiss();
        listener.fragment.popupShowing = false;
    }
}

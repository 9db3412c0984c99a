package com.welvirex.travelTest.activity;

class OptionPopupDismissRunnable2 implements Runnable{

    final RelaTestOptionClickListener2 owner;

    OptionPopupDismissRunnable2(RelaTestOptionClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.filterPopup.dismiss();
        owner.activity.popupShowing = false;
    }
}

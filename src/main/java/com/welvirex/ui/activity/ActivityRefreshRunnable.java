/*
 * Runnable that, when run, asks the activity held by the given AddAddressHandler to load its city
 * data.
 */
package com.welvirex.ui.activity;

class ActivityRefreshRunnable implements Runnable {
    final AddAddressHandler handler;

    ActivityRefreshRunnable(AddAddressHandler addAddressHandler) {
        this.handler = addAddressHandler;
    }

    @Override
    public void run() {
        this.handler.activity.loadCityData();
    }
}

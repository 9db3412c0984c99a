/*
 * Click handler that closes its MyCollectionActivity by calling finish, whatever view was clicked.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class MyCollectionBackClickListener implements View.OnClickListener {

    final MyCollectionActivity activity;

    MyCollectionBackClickListener(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

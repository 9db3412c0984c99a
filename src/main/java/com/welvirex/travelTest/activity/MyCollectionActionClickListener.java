/*
 * Click handler that holds its MyCollectionActivity and, on every click, calls loadFavourites on
 * it, whatever view was clicked.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class MyCollectionActionClickListener implements View.OnClickListener {

    final MyCollectionActivity activity;

    MyCollectionActionClickListener(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The reload button requests the favourites again.
        activity.loadFavourites();
    }
}

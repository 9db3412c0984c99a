/*
 * Opens the details screen for a tapped row of the high-score list.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class OtherDetailsItemClickListener implements AdapterView.OnItemClickListener {
    final HighScoreDataActivity activity;
    OtherDetailsItemClickListener(HighScoreDataActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, OtherDetailsActivity.class);
        // entityType is copied from this screen's own "type" extra, 0 when absent. entityId comes
        // from dataList at the tapped position, so list positions must match dataList indexes.
        intent.putExtra("entityType", activity.getIntent().getIntExtra("type", 0));
        intent.putExtra("entityId", activity.dataList.get(position).getId());
        activity.startActivity(intent);
    }
}

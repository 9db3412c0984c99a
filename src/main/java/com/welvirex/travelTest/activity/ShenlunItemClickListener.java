/*
 * Opens CatoryDetailsActivity for the tapped ShenlunActivity list item, passing its id as "id" and
 * its title as "name".
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.travelTest.shenlun.activity.catory.CatoryDetailsActivity;

class ShenlunItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final ShenlunActivity activity;

    ShenlunItemClickListener(ShenlunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(activity, CatoryDetailsActivity.class);
        // position indexes activity.items, which must match what the adapter shows, or the wrong
        // item opens.
        intent.putExtra("id", activity.items.get(position).getId());
        intent.putExtra("name", activity.items.get(position).getTitle());
        activity.startActivity(intent);
    }
}

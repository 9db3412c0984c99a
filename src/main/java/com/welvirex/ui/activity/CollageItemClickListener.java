/*
 * Handles taps on a group-buy tier: it marks the tapped tier as the only selected one and copies
 * its id and money into the activity fields that the buy-now path reads later. It then refreshes
 * the adapter, the price label and the popup title.
 */
package com.welvirex.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.bean.MyCollageBean;

class CollageItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final FacetoFaceActivity activity;

    CollageItemClickListener(FacetoFaceActivity activity) { this.activity = activity; }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the tier that is already selected does nothing.
        if (activity.selectedIndex == position) {
            return;
        }
        activity.selectedIndex = position;
        MyCollageBean bean = activity.collageList.get(position);
        // Exactly one flag ends up true; for example, tapping position 1 of three tiers gives
        // false, true, false.
        for (int i = 0; i < activity.collageList.size(); i++) {
            if (i != position) {
                activity.collageList.get(i).setFlag(false);
            } else {
                activity.collageList.get(i).setFlag(true);
            }
        }
        activity.selectedId = activity.collageList.get(position).getId();
        activity.selectedMoney = activity.collageList.get(position).getMoney();
        activity.mCollagePriceView.setText("￥" + activity.collageList.get(position).getMoney());
        activity.collageAdapter.notifyDataSetChanged();
        activity.popupTitle.setText(activity.collageList.get(position).getNumber() + "人团/" + activity.collageList.get(position).getMoney());
    }
}

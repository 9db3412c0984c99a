/*
 * Handles a tap on one group-size tier in the collage popup. It marks that tier as the only
 * selected one, stores its id and price on the detail screen, and refreshes the price text, the
 * list and the popup title.
 */
package com.welvirex.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.bean.MyCollageBean;

class LiveDetailsCollageTierClickListener implements BaseQuickAdapter.OnItemClickListener {
        final LiveDetailsActivity activity;
        LiveDetailsCollageTierClickListener(LiveDetailsActivity detailsActivity){
            activity=detailsActivity;
        }

        @Override
        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            MyCollageBean bean = activity.collageList.get(position);
            // Tapping the tier that is already selected returns early, so nothing is rewritten or
            // redrawn.
            if (activity.selectedCollageIndex == position) {
                return;
            }
            activity.selectedCollageIndex = position;
            for (int i = 0; i < activity.collageList.size(); i++) {
                if (i != position) {
                    activity.collageList.get(i).setFlag(false);
                } else {
                    activity.collageList.get(i).setFlag(true);
                }
            }
            // collageMoney set here is what the buy-now reply later passes to PayActivity as
            // price. For example, a tier of 3 people at 99 gives the title "3人团/99".
            activity.collageId = activity.collageList.get(position).getId();
            activity.collageMoney = activity.collageList.get(position).getMoney();
            activity.mCollage_price_view.setText("￥" + activity.collageList.get(position).getMoney());
            activity.collageAdapter.notifyDataSetChanged();
            activity.popupTitle.setText(activity.collageList.get(position).getNumber() + "人团" + "/" + activity.collageList.get(position).getMoney());
        }
    }

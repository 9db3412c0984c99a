/*
 * Reacts to page changes on AnalysisActivity's pager. When a page is selected, it keeps the
 * fragment at the previously stored position in primaryItem, then writes the new position back to
 * the activity. It sets the collection icon from that entry's fav value and closes the more popup
 * if it is showing. It reads and writes the activity's fields directly, so dataList needs an entry
 * for every page index the pager can select.
 */
package com.welvirex.travelTest.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.welvirex.R;
import com.welvirex.travelTest.data.bean.AnalysisBean;

class AnalysisPageChangeListener implements ViewPager.OnPageChangeListener {

    private Fragment primaryItem;
    final AnalysisActivity activity;

    AnalysisPageChangeListener(AnalysisActivity analysisActivity) {
        activity = analysisActivity;
    }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (activity.position != position) {
                if (activity.fragments != null) {
                    // A stored position of -1 takes the first fragment. An index at or past the
                    // list size leaves primaryItem unchanged.
                    if (activity.position == -1) primaryItem = activity.fragments.get(0);
                    else if (activity.position < activity.fragments.size())
                        primaryItem = activity.fragments.get(activity.position);
                }
            }
            activity.position = position;
            AnalysisBean.DataBean dataBean = activity.dataList.get(position);
            int fav = dataBean.getFav();
            // fav 0 shows the uncollected icon and 1 the collected one. Any other value leaves the
            // icon as it was.
            if (fav == 0) {
                activity.mAnalysisCollection.setImageResource(R.drawable.random_collection_icon);
            } else if (fav == 1) {
                activity.mAnalysisCollection.setImageResource(R.drawable.collection_icon);
            }
            // 隐藏popWindow
            if (activity.morePopup != null) {
                if (activity.morePopup.isShowing()) {
                    activity.morePopup.dismiss();
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state){
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    break;
                default:
                    break;
            }
        }
    }

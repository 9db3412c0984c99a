/*
 * Adjusts LiveDetailsActivity's bottom controls each time the pager settles on a page. Page 0
 * shows the add, buy or no-sale controls according to courseStatus, hides the download button and
 * calls loadCollageInfo. Page 1 hides those bars and sets the download button from isDownloadable.
 * Pages 2 and 3 hide the bars and the download button and remove the pager's padding, and the
 * floating action button is shown only on page 2. Flags it reads, such as isPendingReload and
 * isDownloadable, are also written by AddCourseCallback.
 */
package com.welvirex.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.welvirex.R;

class LiveDetailsPageChangeListener implements ViewPager.OnPageChangeListener {

    final LiveDetailsActivity activity;

    LiveDetailsPageChangeListener(LiveDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // Stored before any branch, so collageFlag follows the current page even for indexes not
        // handled below.
        activity.collageFlag = position;
        if (position == 0) {
            activity.floatingActionButton.setVisibility(View.GONE);
            if (activity.courseStatus == 1) {
                activity.addView.setVisibility(View.VISIBLE);
                // After a successful add, isPendingReload keeps the add view hidden and
                // unclickable. Otherwise a new AddCourseClickListener is attached on each visit to
                // page 0.
                if (activity.isPendingReload) {
                    activity.addView.setVisibility(View.GONE);
                    activity.addView.setClickable(false);
                } else {
                    activity.addView.setOnClickListener(new AddCourseClickListener(this));
                }
            } else if (activity.courseStatus == 2) {
                // A null noSaleDay shows no control; an empty string shows the no-sale view; any
                // other value goes on to the bought check.
                if (activity.noSaleDay != null) {
                    if (activity.noSaleDay.equals("")) {
                        activity.no_sell_course.setVisibility(View.VISIBLE);
                    } else {
                        if (!activity.isBought) { //未购买
                            // A sold-out course shows mCollage_buy_layout and hides buy_layout;
                            // otherwise buy_layout is shown. Either way the price text and
                            // BuyClickListener are set, e.g. "¥ 99" for price 99.
                            if (activity.isSellOut) {
                                activity.mCollage_buy_layout.setVisibility(View.VISIBLE);
                                activity.buy_layout.setVisibility(View.GONE);
                            } else {
                                activity.buy_layout.setVisibility(View.VISIBLE);
                            }
                            activity.priceView.setText("¥ " + activity.price);
                            activity.buyView.setOnClickListener(new BuyClickListener(this));
                        } else {
                            // Already bought: only the pager's padding is removed.
                            activity.mContentVp.setPadding(0, 0, 0, 0);
                        }
                    }
                }
            } else if (activity.courseStatus == 3) {
                activity.mContentVp.setPadding(0, 0, 0, 0);
            }
            // On page 0 the download button is hidden whatever courseStatus is, and
            // loadCollageInfo runs again on every visit.
            activity.tv_live_detail_download.setVisibility(View.GONE);
            activity.loadCollageInfo();
        } else if (position == 1) {
            activity.floatingActionButton.setVisibility(View.GONE);
            activity.no_sell_course.setVisibility(View.GONE);
            activity.buy_layout.setVisibility(View.GONE);
            activity.mCollage_buy_layout.setVisibility(View.GONE);
            activity.addView.setVisibility(View.GONE);
            // isDownloadable sets the download button: 0 hides it and removes padding, 1 shows it
            // clickable with login_bt_new, 2 shows it unclickable with hui. Any other value leaves
            // it as it was.
            if (activity.isDownloadable == 0) {
                activity.tv_live_detail_download.setVisibility(View.GONE);
                activity.mContentVp.setPadding(0, 0, 0, 0);
            } else if (activity.isDownloadable == 1) {
                activity.tv_live_detail_download.setVisibility(View.VISIBLE);
                activity.tv_live_detail_download.setClickable(true);
                activity.tv_live_detail_download.setBackgroundColor(activity.getResources().getColor(R.color.login_bt_new));
            } else if (activity.isDownloadable == 2) {
                activity.tv_live_detail_download.setVisibility(View.VISIBLE);
                activity.tv_live_detail_download.setClickable(false);
                activity.tv_live_detail_download.setBackgroundColor(activity.getResources().getColor(R.color.hui));
            }
        } else if (position == 2) {
            // The floating action button is made visible on this page only.
            activity.floatingActionButton.setVisibility(View.VISIBLE);
            activity.addView.setVisibility(View.GONE);
            activity.no_sell_course.setVisibility(View.GONE);
            activity.buy_layout.setVisibility(View.GONE);
            activity.mCollage_buy_layout.setVisibility(View.GONE);
            activity.tv_live_detail_download.setVisibility(View.GONE);
            activity.mContentVp.setPadding(0, 0, 0, 0);
        } else if (position == 3) {
            activity.mContentVp.setPadding(0, 0, 0, 0);
            activity.floatingActionButton.setVisibility(View.GONE);
            activity.no_sell_course.setVisibility(View.GONE);
            activity.buy_layout.setVisibility(View.GONE);
            activity.mCollage_buy_layout.setVisibility(View.GONE);
            activity.addView.setVisibility(View.GONE);
            activity.tv_live_detail_download.setVisibility(View.GONE);
        }
    }
}

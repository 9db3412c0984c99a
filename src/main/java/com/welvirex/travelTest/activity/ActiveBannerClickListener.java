/*
 * Opens the detail screen for a tapped banner on ActiveActivity. It logs an "activityBanner"
 * analytics event, then reads the banner at the tapped position from the activity's banners list.
 * A gotype of 2 starts FacetoFaceActivity with the course number and image URL. Any other gotype
 * starts LiveDetailsActivity with only the course number.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.view.View;

import com.welvirex.bean.ActiveBean;
import com.welvirex.ui.activity.FacetoFaceActivity;
import com.welvirex.ui.activity.LiveDetailsActivity;
import com.umeng.analytics.MobclickAgent;
import com.zhouwei.mzbanner.MZBannerView;

class ActiveBannerClickListener implements MZBannerView.BannerPageClickListener {
    final ActiveActivity activity;

    ActiveBannerClickListener(ActiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageClick(View view, int position) {
        MobclickAgent.onEvent(activity, "activityBanner");
        // position indexes banners directly, so the list must match the pages the banner shows.
        ActiveBean.DataBean.BannerBean bannerBean = activity.banners.get(position);
        int courseno = bannerBean.getCourseno();
        // Both target screens read the course number from the same "id" extra, so only
        // FacetoFaceActivity gets the extra "url".
        if (bannerBean.getGotype() == 2) {
            Intent intent = new Intent(activity, FacetoFaceActivity.class);
            intent.putExtra("id", courseno);
            intent.putExtra("url", bannerBean.getImgurl());
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LiveDetailsActivity.class);
            intent.putExtra("id", courseno);
            activity.startActivity(intent);
        }
    }
}

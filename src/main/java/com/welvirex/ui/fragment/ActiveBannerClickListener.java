/*
 * Opens a course screen when a banner page in ActiveFragment's carousel is tapped. It logs an
 * analytics event, looks up the tapped banner in the fragment's bannerList and chooses the
 * destination activity from the banner's gotype.
 */
package com.welvirex.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.welvirex.bean.ActiveBean;
import com.welvirex.ui.activity.FacetoFaceActivity;
import com.welvirex.ui.activity.LiveDetailsActivity;
import com.umeng.analytics.MobclickAgent;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * 轮播图监听事件
 */
class ActiveBannerClickListener implements MZBannerView.BannerPageClickListener {
    final ActiveFragment fragment;

    ActiveBannerClickListener(ActiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageClick(View view, int position) {
        MobclickAgent.onEvent(fragment.context, "activityBanner");
        // position indexes bannerList directly, so the carousel must show the same list in the
        // same order.
        ActiveBean.DataBean.BannerBean bannerBean = fragment.bannerList.get(position);
        int sign = bannerBean.getCourseno();
        int type = bannerBean.getGotype();
        // Gotype 2 opens FacetoFaceActivity with the course number and the banner image URL. Any
        // other gotype opens LiveDetailsActivity with the id alone; e.g. courseno 15 with gotype 1
        // opens LiveDetailsActivity with id 15.
        if (type == 2) {
            Intent intent = new Intent(fragment.context, FacetoFaceActivity.class);
            intent.putExtra("id", sign);
            intent.putExtra("url", bannerBean.getImgurl());
            fragment.startActivity(intent);
        } else {
            Intent intent = new Intent(fragment.context, LiveDetailsActivity.class);
            intent.putExtra("id", sign);
            fragment.startActivity(intent);
        }
    }
}

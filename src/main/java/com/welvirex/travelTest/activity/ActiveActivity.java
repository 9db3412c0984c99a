/*
 * Shows a banner carousel above a load-more list of activities, with pull-to-refresh. onCreate
 * inflates the layout and wires the banner, list, adapter and refresh listeners. It then requests
 * the first page through loadAllActivities. Each listener and network callback is a separate class
 * that gets this activity, so these classes share its fields, such as the activities list given to
 * ActiveAdapter. The banner plays only between onResume and onPause.
 */
package com.welvirex.travelTest.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;

import com.welvirex.R;
import com.welvirex.adapter.ActiveAdapter;
import com.welvirex.base.BaseActivity;
import com.welvirex.bean.ActiveBean;
import com.welvirex.common.glide.GlideImageLoader;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.utils.RequestBodies;
import com.welvirex.view.NoNestLoadMoreListView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ActiveActivity extends BaseActivity {
    MZBannerView bannerView;
    NoNestLoadMoreListView listView;
    SwipeRefreshLayout refreshLayout;
    List<ActiveBean.DataBean.BannerBean> banners=new ArrayList<>();
    /**
     * Passed to ActiveAdapter in initViews; rows shown by the list come from this list.
     */
    List<ActiveBean.DataBean.ActivityListBean> activities=new ArrayList<>();
    ActiveAdapter adapter;
    com.google.gson.Gson gson2;
    /**
     * Starts at 1 and is what onCreate sends for the first load.
     */
    int page=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColorCompat(this, getResources().getColor(R.color.white));
        setContentView(R.layout.fragment_active);

        gson2 = new com.google.gson.Gson();

        // initViews must run first, because initListClickListener and initRefresh use listView and
        // refreshLayout, which are assigned only there.
        initViews();
        initListClickListener();
        initRefresh();

        // Issued after the adapter exists, so the reply handled by ActiveDataCallback has a list
        // to fill.
        loadAllActivities(page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with pause in onPause, so the carousel advances only while the activity is in the
        // foreground.
        bannerView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        bannerView.pause();
    }

    private void initRefresh() {
        refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        refreshLayout.setColorSchemeResources(R.color.colorAccent,
                R.color.colorPrimary,
                R.color.colorPrimaryDark);
        // Pull-to-refresh is handled by ActiveRefreshListener, which gets this activity so it can
        // reach its fields and loaders.
        refreshLayout.setOnRefreshListener(new ActiveRefreshListener(this));
    }

    private void initListClickListener() {
        listView.setOnItemClickListener(new ActiveItemClickListener(this));
    }

    /**
     * Posts an id-based query built from first to getActivity; ActiveJumpCallback handles the
     * reply.
     */
    void loadActivities(int first) {
        String url= AppConfig.BASE_URL+"app/activity/getActivity";
        HttpClient.getInstance().post(url,new ActiveJumpCallback(this),RequestBodies.idQueryBody(first));
    }

    private void initViews() {
        findViewById(R.id.fragment_cheats_tv1).setFocusable(true);
        refreshLayout= findViewById(R.id.swip);
        bannerView= findViewById(R.id.banner);
        bannerView.setBannerPageClickListener(new ActiveBannerClickListener(this));
        listView= findViewById(R.id.fragment_active_mlv);
        listView.setOnLoadMoreListener(new ActiveActivityLoadMoreListener(this));
        listView.setFocusable(false);
        adapter = new ActiveAdapter(this, activities);
        listView.setAdapter(adapter);
    }

    /**
     * 加载所有活动列表
     */
    final void loadAllActivities(int pageSize) {
        // The argument goes into RequestBodies.pageSizeBody; onCreate passes page, so the first
        // call sends 1, and ActiveDataCallback handles the reply.
        String url= AppConfig.BASE_URL+"app/activity/selectAllActivity";
        HttpClient.getInstance().post(url,new ActiveDataCallback(this),RequestBodies.pageSizeBody(pageSize));
    }

    /**
     * createView inflates banner_item and keeps its image view, which onBind then fills from the
     * banner's image URL with fit-XY scaling. This works only because createView runs before
     * onBind on the same holder.
     */
    class BannerViewHolder implements MZViewHolder<ActiveBean.DataBean.BannerBean>{
        private RoundedImageView bannerImage;
        @Override
        public View createView(Context context) {
            View view= LayoutInflater.from(context).inflate(R.layout.banner_item,null);
            bannerImage= view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, ActiveBean.DataBean.BannerBean data) {
            GlideImageLoader.loadFitXy(context,data.getImgurl(),bannerImage);
        }
    }
}

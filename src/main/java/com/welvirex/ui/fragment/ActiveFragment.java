/*
 * Shows a banner carousel above a paged list of activities, with pull-to-refresh. onViewCreated
 * wires everything up: initViews finds the views and builds the adapter over activityList,
 * loadAllActivities posts the page number to the selectAllActivity endpoint, and then the refresh
 * and item-click listeners are attached. The listener and callback classes in this package are
 * given the fragment itself, so they can reach its package-private fields such as page, bannerList
 * and activityList. The banner's auto-play follows the lifecycle: it starts in onResume and pauses
 * in onPause.
 */
package com.welvirex.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;

import com.welvirex.R;
import com.welvirex.adapter.ActiveAdapter;
import com.welvirex.base.BaseFragment;
import com.welvirex.bean.ActiveBean;
import com.welvirex.common.glide.GlideImageLoader;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.utils.RequestBodies;
import com.welvirex.view.NoNestLoadMoreListView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 最新活动
 */
public class ActiveFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_active;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // statusBarPlaceholder is inherited and may be null, hence the check before painting it
        // white.
        if(statusBarPlaceholder!=null)
            statusBarPlaceholder.setBackgroundColor(getResources().getColor(R.color.white));
        // initViews must run first, because the two setup calls after the load use swipeRefresh
        // and listView, which stay null until initViews assigns them.
        initViews(view);
        loadAllActivities(page);
        addStatusBarPlaceholder();
        initListView();
    }

    private void addStatusBarPlaceholder() {
        swipeRefresh .setProgressBackgroundColorSchemeResource(android.R.color.white);//设置下拉进度的背景颜色，默认就是白色的
        swipeRefresh  .setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);//设置下拉进度的主题颜色
        // Pull-to-refresh is handled by ActiveRefreshListener, which is given this fragment.
        swipeRefresh .setOnRefreshListener(new ActiveRefreshListener(this));
    }

    NoNestLoadMoreListView listView;
    private void initListView() {
        listView.setOnItemClickListener(new ActiveItemClickListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // bannerView is assigned in onViewCreated, which runs before onResume and onPause, so it
        // is set by the time either of them uses it.
        bannerView.pause();
    }
    Context context;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }
    /**
     * Posts the page through idQueryBody to the getActivity endpoint and hands the reply to
     * ActiveResponseCallback.
     */
    void loadActivity(int page) {
        String url = AppConfig.BASE_URL + "app/activity/getActivity";
        HttpClient.getInstance().post(url, new ActiveResponseCallback(this), RequestBodies.idQueryBody(page));
    }
    @Override
    public void onResume() {
        super.onResume();
        bannerView.start();


    }
    List<ActiveBean.DataBean.BannerBean> bannerList=new ArrayList<>();
    List<ActiveBean.DataBean.ActivityListBean> activityList=new ArrayList<>();





    ActiveAdapter activityAdapter;



    /**
     * Page counter, starting at 1; the first load in onViewCreated passes it unchanged.
     */
    int page = 1;

    MZBannerView bannerView;

    SwipeRefreshLayout swipeRefresh;


    private void initViews(View contentView) {
        View fragment_cheats_tv = contentView.findViewById(R.id.fragment_cheats_tv1);
        fragment_cheats_tv.setFocusable(true);
        swipeRefresh = (SwipeRefreshLayout) contentView.findViewById(R.id.swip);
        bannerView = (MZBannerView) contentView.findViewById(R.id.banner);
        bannerView.setBannerPageClickListener(new ActiveBannerClickListener(this));
        listView = (NoNestLoadMoreListView) contentView.findViewById(R.id.fragment_active_mlv);
        listView.setOnLoadMoreListener(new ActiveLoadMoreListener(this));
        listView.setFocusable(false);

        // The adapter wraps activityList itself, so entries added to that list appear after a
        // notify. context was set by onAttach, which runs before onViewCreated.
        activityAdapter = new ActiveAdapter(context, activityList);
        listView.setAdapter(activityAdapter);
    }


    /**
     * Builds a paged body with pageSizeBody and hands the reply to ActiveListCallback together
     * with this fragment.
     */
    final void loadAllActivities( int page) {
        String url = AppConfig.BASE_URL + "app/activity/selectAllActivity";
        RequestBody body = RequestBodies.pageSizeBody(page);
        HttpClient.getInstance().post(url, new ActiveListCallback(this), body);
    }


    class BannerViewHolder implements MZViewHolder<ActiveBean.DataBean.BannerBean> {
        private RoundedImageView imageView;

        @Override
        public View createView(Context context) {
            // Because it is inflated with a null parent, the layout_ attributes on banner_item's
            // root are not applied against any container.
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            imageView = (RoundedImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, ActiveBean.DataBean.BannerBean data) {
            // Relies on createView having run first on this holder, since imageView is only set
            // there.
            GlideImageLoader.loadFitXy(context,data.getImgurl(),imageView);
        }
    }


}

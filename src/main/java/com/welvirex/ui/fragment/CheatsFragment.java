/*
 * Builds the exam-prep page: a two-column grid of micro courses plus three lists for materials,
 * notices and news, all filled from one request to app/index/all. onViewCreated finds the views,
 * hooks up the "more" icons, creates the four adapters over the field lists, calls loadData, and
 * then attaches the refresh, reload and item listeners. The displayed data arrives through
 * EventBus as a MiJiBean.DataBean delivered to onEvent, which refills the lists in place and
 * notifies each adapter. The fragment subscribes in onCreate and unsubscribes in onDestroy, so it
 * receives events only between those two calls.
 */
package com.welvirex.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.adapter.CheatsGridNewAdapter;
import com.welvirex.adapter.MaterialAdapter;
import com.welvirex.base.BaseFragment;
import com.welvirex.bean.MiJiBean;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.ui.activity.HighScoreDataActivity;
import com.welvirex.ui.activity.VideoActivity;
import com.welvirex.utils.NetworkUtils;
import com.welvirex.utils.RequestBodies;
import com.welvirex.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 备考秘籍fragment
 */

public class CheatsFragment extends BaseFragment implements View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cheats;
    }

    private RecyclerView gridView;
    private MyListView materialListView;
    private MyListView noticeListView;
    private MyListView newsListView;


    private ImageView videoMoreIcon;
    private ImageView materialMoreIcon;
    private ImageView noticeMoreIcon;
    private ImageView newsMoreIcon;
    @Override
    public void onResume() {
        super.onResume();
        // Writes a static field on the application class, so code elsewhere that reads pageState
        // sees 0 each time this page resumes.
        LwgkApplication.pageState=0;
    }
    Context context;
    SmartRefreshLayout refreshLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContext() is non-null here because onCreate runs after the fragment is attached; the
        // adapters built later use this value.
        context = getContext();
        // The isRegistered check avoids a second register call, which EventBus rejects with an
        // exception for a subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters. initViews assigns every view field. initAdapters must come before
        // initListeners, because the grid listener is set on microCourseAdapter.
        // addStatusBarPlaceholder needs refreshLayout and reloadButton.
        initViews(view);
        initClickListeners();
        initAdapters();
        loadData();
        addStatusBarPlaceholder();
        initListeners();

    }

    LinearLayout noNetLayout;

    View reloadButton;

    private void addStatusBarPlaceholder() {
        // Only pull-to-refresh is used; the sections are not paged, so load-more is switched off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new CheatsRefreshListener(this));
        reloadButton.setOnClickListener(new CheatsClickListener(this));
    }

    private void initListeners() {
        // The grid is a RecyclerView, so its clicks go through the adapter, while the three list
        // views take item listeners directly.
        microCourseAdapter.setOnItemClickListener(new CheatsClassItemClickListener(this));
        materialListView.setOnItemClickListener(new CheatsMaterialItemClickListener(this));
        noticeListView.setOnItemClickListener(new CheatsNoticeItemClickListener(this));
        newsListView.setOnItemClickListener(new CheatsNewsItemClickListener(this));

    }

    private void initClickListeners() {
        // All four icons share onClick, which tells them apart by view id.
        videoMoreIcon.setOnClickListener(this);
        materialMoreIcon.setOnClickListener(this);
        noticeMoreIcon.setOnClickListener(this);
        newsMoreIcon.setOnClickListener(this);

    }

    /**
     * The adapters hold these exact list objects, so updates must clear and refill them rather
     * than assign new lists. Notices and news reuse the materials item type.
     */
    List<MiJiBean.DataBean.MaterialsBean> materials = new ArrayList<>();
    List<MiJiBean.DataBean.MicroCourseBean> microCourses = new ArrayList<>();
    List<MiJiBean.DataBean.MaterialsBean> notices = new ArrayList<>();
    List<MiJiBean.DataBean.MaterialsBean> news = new ArrayList<>();
    CheatsGridNewAdapter microCourseAdapter;

    private void initAdapters() {

        materialAdapter = new MaterialAdapter(context, materials);
        noticeAdapter = new MaterialAdapter(context, notices);
        newsAdapter = new MaterialAdapter(context, news);
        // Grid cells use item_miji_micro, while the three lists share MaterialAdapter.
        microCourseAdapter = new CheatsGridNewAdapter(R.layout.item_miji_micro, microCourses, context);
        gridView.setAdapter(microCourseAdapter);
        materialListView.setAdapter(materialAdapter);
        noticeListView.setAdapter(noticeAdapter);
        newsListView.setAdapter(newsAdapter);
    }



    private void initViews(View contentView) {
        gridView  = (RecyclerView ) contentView.findViewById(R.id.fragment_cheats_gv);
        materialListView  = (MyListView) contentView.findViewById(R.id.fragment_cheats_lv1);
        noticeListView = (MyListView) contentView.findViewById(R.id.fragment_cheats_lv2);
        newsListView = (MyListView) contentView.findViewById(R.id.fragment_cheats_lv3);
        contentView.findViewById(R.id.fragment_cheats_iv1).setOnClickListener(new CheatsSearchClickListener(this));
        videoMoreIcon = (ImageView) contentView.findViewById(R.id.fragment_cheats_iv3);
        materialMoreIcon = (ImageView) contentView.findViewById(R.id.fragment_cheats_iv5);
        noticeMoreIcon = (ImageView) contentView.findViewById(R.id.fragment_cheats_iv7);
        newsMoreIcon = (ImageView) contentView.findViewById(R.id.fragment_cheats_iv9);
        refreshLayout = (SmartRefreshLayout) contentView.findViewById(R.id.refreshLayout);
        noNetLayout = (LinearLayout) contentView.findViewById(R.id.mNo_net_layout);
        reloadButton =  contentView.findViewById(R.id.mReload_btn);

         // Two vertical columns of varying height for the micro-course grid.
         StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        gridView.setLayoutManager(staggeredGridLayoutManager);

    }

    final void loadData() {
        // With no network the request is skipped: the no-network panel is shown and any running
        // refresh or load-more indicator is stopped, so a pull does not spin forever.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            noNetLayout.setVisibility(View.GONE);
            String url = AppConfig.BASE_URL + "app/index/all";
            // Sends the default page body and passes the reply to CheatsDataCallback along with
            // this fragment.
            HttpClient.getInstance().post(url, new CheatsDataCallback(this), RequestBodies.defaultPageBody());
        } else {
            noNetLayout.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            ToastUtil.showLongToast(R.string.net_error);
        }

    }

    @Override
    public void onClick(View view) {
        // Without a network the tap is ignored and no message is shown, unlike loadData, which
        // shows a toast.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            Intent intent = new Intent();

            // Three icons open HighScoreDataActivity with a title, the endpoint path to load and a
            // type number; the video icon opens VideoActivity with no extras.
            switch (view.getId()) {
                case R.id.fragment_cheats_iv7:
                    MobclickAgent.onEvent(context, "newMessageMore");
                    intent.setClass(context, HighScoreDataActivity.class);
                    intent.putExtra("title", "最新公告");
                    intent.putExtra("url", "app/notice/more");
                    intent.putExtra("type", 3);
                    break;
                case R.id.fragment_cheats_iv9:
                    MobclickAgent.onEvent(context, "aboutAnnouncementMore");
                    intent.setClass(context, HighScoreDataActivity.class);
                    intent.putExtra("title", "相关资讯");
                    intent.putExtra("url", "app/news/more");
                    intent.putExtra("type", 4);
                    break;
                case R.id.fragment_cheats_iv5:
                    // 备考干货
                    intent.setClass(context, HighScoreDataActivity.class);
                    intent.putExtra("title", "备考干货");
                    intent.putExtra("url", "app/materials/more");
                    intent.putExtra("type", 2);
                    break;
                case R.id.fragment_cheats_iv3:
                    MobclickAgent.onEvent(context, "everyLessonMore");
                    intent.setClass(context, VideoActivity.class);
                    //每日微课
                    break;
            }
            // Each of the four icons registered in initClickListeners matches a case above, so the
            // intent has a target class by the time it reaches this call.
            startActivity(intent);
        }
    }

    MaterialAdapter materialAdapter;
    MaterialAdapter noticeAdapter;
    MaterialAdapter newsAdapter;
    MiJiBean.DataBean data;

    /**
     * The refresh runs only when the micro course list exists, is non-empty and its first item is non-null.
     * Otherwise the shown data stays unchanged.
     */
    @Subscribe
    public void onEvent(MiJiBean.DataBean data) {
        // With no thread mode on @Subscribe, this runs on the posting thread, so events must be
        // posted from the main thread for the adapter notifications below to be valid.
        List<MiJiBean.DataBean.MicroCourseBean> microCourse = data.getMicroCourse();

        if (microCourse != null && !microCourse.isEmpty() && microCourse.get(0) != null) {
            // Clearing all four lists first means a refresh shows only the new data and keeps none
            // of the old entries.
            materials.clear();
            microCourses.clear();
            notices.clear();
            news.clear();
            // These locals shadow the fields of the same names, which is why the fields are
            // reached through this. when they are refilled.
            List<MiJiBean.DataBean.MaterialsBean> materials = data.getMaterials();
            List<MiJiBean.DataBean.MicroCourseBean> microCourseList = data.getMicroCourse();
            List<MiJiBean.DataBean.MaterialsBean> news = data.getNews();
            List<MiJiBean.DataBean.MaterialsBean> notices = data.getNotices();

            this.materials.addAll(materials);
            microCourses.addAll(microCourseList);
            this.news.addAll(news);
            this.notices.addAll(notices);
            // Each adapter is notified after its list changes so that its view redraws.
            this.microCourseAdapter.notifyDataSetChanged();
            this.materialAdapter.notifyDataSetChanged();
            this.noticeAdapter.notifyDataSetChanged();
            this.newsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the guarded register in onCreate; unregistering here stops events from reaching
        // a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

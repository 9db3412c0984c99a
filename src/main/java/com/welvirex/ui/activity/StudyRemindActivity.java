package com.welvirex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.adapter.StudyRemindAdapter;
import com.welvirex.base.BaseActivity;
import com.welvirex.bean.StudyRemindModel;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.utils.RequestBodies;
import com.welvirex.view.LoadMoreListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 学习提醒: the user's study plans, paged, with pull to refresh and load more. A row opens the
 * plan editor, its switch turns the plan on or off, a long press deletes it; the title bar's
 * right button adds a plan.
 */
public class StudyRemindActivity extends BaseActivity {

    SwipeRefreshLayout swipeRefresh;
    LoadMoreListView listView;
    List<StudyRemindModel.DataBean.PlanListBean> planList = new ArrayList<>();
    StudyRemindAdapter adapter;
    Handler delayHandler = new StudyRemindHandler(this);
    int currentPage = 1;
    /**
     * Holds the long-pressed position until the delete reply arrives (see StudyRemindHandler).
     */
    int totalPages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColorCompat(this, getResources().getColor(R.color.white));
        setContentView(R.layout.activity_study_remind);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        TextView baseView = (TextView) findViewById(R.id.base_view);
        baseView.setText("学习提醒");
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        listView = (LoadMoreListView) findViewById(R.id.listview);
        adapter = new StudyRemindAdapter(planList, this);
        adapter.setOnSwitchChangedListener(new StudyRemindCheckListener(this));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new StudyRemindItemClickListener(this));
        listView.setOnItemLongClickListener(new StudyRemindLongClickListener(this));
        listView.setOnLoadMoreListener(new StudyRemindLoadMoreListener(this));
        swipeRefresh.setOnRefreshListener(new StudyRemindRefreshListener(this));
        loadPlans(currentPage);
    }

    /**
     * Page 1 replaces the list and later pages are appended (StudyRemindLoadCallback, handler
     * message 1).
     */
    void loadPlans(int page) {
        String url = AppConfig.BASE_URL + "app/plan/myPlans";
        RequestBody body = RequestBodies.pageSizeQueryBody(page);
        HttpClient.getInstance().post(url, new StudyRemindLoadCallback(this, page), body);
    }

    /**
     * Switches one plan's reminder on (1) or off (0).
     */
    void setPlanOpen(int planId, int open) {
        String url = AppConfig.BASE_URL + "app/plan/openPlan";
        RequestBody body = RequestBodies.idFlagBody(planId, open);
        HttpClient.getInstance().post(url, new StudyRemindAddCallback(this), body);
    }

    void deletePlan(int planId) {
        String url = AppConfig.BASE_URL + "app/plan/deletePlan";
        RequestBody body = RequestBodies.idParamBody(planId);
        HttpClient.getInstance().post(url, new StudyRemindDeleteCallback(this), body);
    }

    /**
     * NewPlanActivity posts "修改了信息" after a plan was saved: the list reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String message) {
        if ("修改了信息".equals(message)) {
            currentPage = 1;
            loadPlans(currentPage);
        }
    }

    public void onRight(View view) {
        startActivity(new Intent(this, NewPlanActivity.class));
    }

    public void onBack(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        delayHandler.removeCallbacksAndMessages(null);
    }
}

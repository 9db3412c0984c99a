/*
 * Shows a paged list of exercise records in a pull-to-refresh layout, switching between a list
 * view, a no-data view and a no-network layout. getLayoutId supplies the layout, and initData
 * finds the views, creates the adapter over problemList and installs the refresh and load-more
 * listeners. Every onResume starts an immediate refresh. requestRecords posts a page request to an
 * endpoint chosen from the inherited sortMode, downloadMode and networkMode values, and results go
 * to FreshenProblemLoadCallback.
 */
package com.welvirex.travelTest.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.adapter.FreshenProblemAdapter;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.been.FreshenProblemBeen;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.utils.RequestBodies;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class FreshenProblemActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private LinearLayout haveDataLayout;
    private View noDataView;
    private ImageView backButton;
    //RecycleView没有多数据&无网络的提示文字
    LinearLayout noNetLayout;
    TextView footerText;
    //下拉刷新控件
    SmartRefreshLayout refreshLayout;
    //历史记录数据源
    FreshenProblemAdapter adapter;
    /**
     * The same list instance is given to the adapter, so changes to it show after the adapter is
     * notified.
     */
    List<FreshenProblemBeen.DataBean.ListBean> problemList = new ArrayList<>();
    //加载第几页
    int pageIndex = 1;
    //RecycleView加载条目数
    private int pageSize = 10;

    /**
     * Rebuilt on every request, since the teacher branch replaces it with a different form.
     */
    private RequestBody requestBody;
    FreshenProblemBeen problemBean;

    /**
     * @return 布局id
     */
    @Override
    public int getLayoutId() {
        //修改状态颜色
        StatusBarUtil.setStatusBarColorCompat(this, Color.parseColor("#FFFFFF"));
        return R.layout.activity_freshen_problem; //加载布局文件
    }

    /**
     * 绑定控件、注册事件
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        backButton = (ImageView) findViewById(R.id.fresh_back);
        recyclerView = (RecyclerView) findViewById(R.id.fresh_recycler);
        footerText = (TextView) findViewById(R.id.refresh_foot);
        // Hidden until something makes it visible again.
        footerText.setVisibility(View.GONE);
        haveDataLayout = (LinearLayout) findViewById(R.id.refresh_have_data);
        noDataView = findViewById(R.id.refresh_nodata);
        noNetLayout = (LinearLayout) findViewById(R.id.mNo_net_layout);
        //RecycleView设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //RecycleView设置适配器
        adapter = new FreshenProblemAdapter(problemList, this);
        //设置子条目点击事件
        adapter.registerItemListener(R.id.problem_items, new FreshenProblemItemClickListener(this));
        recyclerView.setAdapter(adapter);
        //返回上一页
        backButton.setOnClickListener(new FreshenProblemCloseListener(this));
        //监听：上下拉事件
        initRefreshLayout();
        // The no-data button and the reload button in the no-network layout each get their own
        // listener holding this activity.
        findViewById(R.id.no_diamond_button).setOnClickListener(
                new FreshenProblemHomeClickListener(this));
        findViewById(R.id.mReload_btn).setOnClickListener(new FreshenProblemTabClickListener(this));
    }

    /**
     * 刷新列表数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh with zero delay fires the refresh listener right away, so the list reloads
        // each time the screen comes back; refreshLayout must already be set by initRefreshLayout.
        refreshLayout.autoRefresh(0);
    }

    //**************************** 处理网络请求 ****************************//
    /**
     * 做题记录
     */
    void requestRecords(final int index) {
        // The general records endpoint and the shared paging body are the defaults that the
        // branches below may replace.
        String url = ApiUrls.baseUrl + "exercise/records/list";
        requestBody = RequestBodies.pagingBody(index, pageSize);

        // For CATEGORY_XINGCE, downloadMode CATEGORY_NONE selects problemRecordUrl and
        // CATEGORY_SHENLUN selects unitRecordUrl; any other downloadMode keeps the default.
        if (sortMode == AppConfig.CATEGORY_XINGCE) {
            if (downloadMode == AppConfig.CATEGORY_NONE) {
                url = ApiUrls.problemRecordUrl;
            } else if (downloadMode == AppConfig.CATEGORY_SHENLUN) {
                url = ApiUrls.unitRecordUrl;
            }
        } else if (sortMode == AppConfig.STATE_PAUSED) {
            url = ApiUrls.teacherRecordUrl;
            // Only the teacher endpoint sends a form with subjectType; for example, page 2 sends
            // pageIndex "2", pageSize "10" and networkMode as subjectType.
            requestBody = new FormBody.Builder()
                    .add("pageIndex", "" + index)
                    .add("pageSize", "" + pageSize)
                    .add("subjectType", String.valueOf(networkMode))
                    .build();
        } else {
            url = ApiUrls.baseUrl + "exercise/records/list";
        }
        // The callback receives the requested page index, so it can tell a first page from a later
        // one.
        HttpClient.getInstance().post(url, new FreshenProblemLoadCallback(this, index), requestBody);
    }

    /**
     * 处理没有做题记录的界面
     *
     * @param questionList 历史记录条目集合
     */
    void updateEmptyState(List<FreshenProblemBeen.DataBean.ListBean> questionList) {
        // An empty list hides the data layout and shows the no-data view; a null list would throw
        // here.
        if (questionList.size() == 0) {
            haveDataLayout.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        } else {
            haveDataLayout.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        }
    }

    //**************************** 列表刷新、加载 ***************************//
    /**
     * 初始化刷新SmartrefreshLayout
     */
    private void initRefreshLayout() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // Load-more is enabled alongside pull-to-refresh, with a separate listener for each.
        refreshLayout.setEnableLoadMore(true);
        //下拉刷新
        refreshLayout.setOnRefreshListener(new FreshenProblemRefreshListener(this));
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new FreshenProblemLoadMoreListener(this));
    }

    //**************************** 生命周期方法 ****************************//
    @Override
    protected void onDestroy() {
        // Releases the references to the list view and the adapter after the base class cleanup.
        super.onDestroy();
        //清除引用
        recyclerView = null;
        adapter = null;
    }

    //**************************** 基类方法 ********************************//
    @Override
    public void initView() {

    }

    @Override
    public void initTheme() {

    }

    @Override
    public void clearResources() {

    }

    @Override
    public boolean usesEventBus() {
        return false;
    }
}

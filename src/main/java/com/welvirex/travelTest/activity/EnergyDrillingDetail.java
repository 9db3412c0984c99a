/*
 * Shows a paged list of records fetched from the account/logs endpoint in a RecyclerView, with
 * pull-to-refresh and load-more from a SmartRefreshLayout. initData finds the views and builds the
 * adapter over the shared dataList. initView then requests page 1 or shows the no-network layout,
 * so initData must run before it. Each request sends a page number and a size of 10, and a
 * callback object receives the activity and the page number. onResume reloads page 1 on every
 * return after the first.
 */
package com.welvirex.travelTest.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.adapter.EnergyDrillingDetailAdapter;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.been.EnergyDrillingDetailBeen;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.RequestBodies;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

//能量钻记录
public class EnergyDrillingDetail extends BaseActivity {

	//渲染
	private RecyclerView recyclerView;
	/**
	 * Built over dataList, so the adapter and the activity share one list instance.
	 */
	EnergyDrillingDetailAdapter adapter;

	//加载更多
 	View footView;
	//下拉刷新
	SmartRefreshLayout refreshLayout;
	//空白页
	private View noDataView;

	//返回的数据
	EnergyDrillingDetailBeen bean ;
	//增加分页数据源
	List<EnergyDrillingDetailBeen.DataBean.ListBean> dataList =new ArrayList<>();

	private ImageView noDiamondImage;
	private TextView noDiamondText;
	//分页请求
	private RequestBody requestBody;
	/**
	 * Current page, starting at 1, and reset to 1 on each later resume. loadData reads its own
	 * parameter, which shadows this field.
	 */
	int pageNum=1;
	/**
	 * Every request asks for 10 items per page.
	 */
	private int pageSize=10;

	//网络失败提示
	LinearLayout noNetLayout;

	@Override
	public int getLayoutId() {
		// Besides returning the layout id, this sets the status bar colour to white as a side
		// effect.
		StatusBarUtil.setStatusBarColorCompat(this, Color.parseColor("#FFFFFF"));
		return R.layout.activity_energy_drilling_detail;
	}

	@Override
	public void initData(Bundle savedInstanceState) {

		//返回
		findViewById(R.id.fresh_back).setOnClickListener(new EnergyDrillingFinishListener(this));

		//渲染
		recyclerView = (RecyclerView) findViewById(R.id.recycleview);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));

		//加载更多
		footView = LayoutInflater.from(this).inflate(R.layout.adapter_foot_view, null);
		// The footer starts hidden, and showEmptyState hides it again whenever the list is empty.
		footView.setVisibility(View.GONE);

		//暂无数据
		noDataView =findViewById(R.id.refresh_nodata);
		noDiamondImage=(ImageView)findViewById(R.id.no_diamond_image);
		// The no-data image and prompt text are set once here and only shown or hidden afterwards.
		noDiamondImage.setBackgroundResource(R.mipmap.obtain_diamond);
		noDiamondText=(TextView)findViewById(R.id.no_diamond_text);
		noDiamondText.setText("目前没有记录，快去完成任务获取大量能量钻吧！");


		adapter =new EnergyDrillingDetailAdapter(R.layout.energy_drilling_detail_item, dataList);
		recyclerView.setAdapter(adapter);

		//获取钻石按钮
		findViewById(R.id.no_diamond_button).setOnClickListener(new ObtainDiamondClickListener(this));

		//刷新
		initRefresh();

		//网络错误
		noNetLayout =(LinearLayout)findViewById(R.id.mNo_net_layout);
		// The reload button in the no-network layout has its own listener, separate from
		// pull-to-refresh.
		findViewById(R.id.mReload_btn).setOnClickListener(new EnergyDrillingClickListener(this));
	}

	//首次显示时不重复加载
	private boolean hasResumed = false;
	@Override
	protected void onResume() {
		super.onResume();
		// The first onResume follows initView, which has already requested page 1, so only later
		// resumes reset pageNum and reload.
		if (hasResumed) {
			pageNum = 1;
			loadData(1);
		}
		hasResumed = true;
	}

	@Override
	public void initView() {
		// Reads noNetLayout, which is assigned in initData, so initData must already have run.
		// With no network, nothing is requested and the no-network layout with a toast is shown
		// instead.
		if(isNetworkAvailable()){
			showLoading();
			loadData(1);
			noNetLayout.setVisibility(View.GONE);
		}else{
			noNetLayout.setVisibility(View.VISIBLE);
			ToastUtil.showLongToast(R.string.net_error);
		}
	}

	@Override
	public void initTheme() {

	}

	@Override
	public boolean usesEventBus() {
		return false;
	}

	@Override
	public void clearResources() {

	}

	//暂无数据，showEmptyView
	void showEmptyState(List<EnergyDrillingDetailBeen.DataBean.ListBean> data) {
		// A null list throws a NullPointerException here, so an empty result must come in as an
		// empty list to show the no-data view.
		if (data.size() == 0) {
			//集合没有数据时显示暂无数据提示
			noDataView.setVisibility(View.VISIBLE);
			footView.setVisibility(View.GONE);
		}else {
			noDataView.setVisibility(View.GONE);
		}
	}

	//加载数据
	void loadData(int pageNum) {
		String url = ApiUrls.baseUrl + "account/logs";
		// A new request body is built on every call and overwrites requestBody. For example,
		// loadData(2) sends page 2 with size 10.
		requestBody = RequestBodies.pagingBody(pageNum,pageSize);
		// The callback receives the requested page number, because the pageNum parameter may
		// differ from the field of the same name.
		HttpClient.getInstance().post(url, new EnergyDrillingCallback(this,pageNum) ,requestBody);
	}

	//下拉刷新
	private void initRefresh() {
		// 通过ID索引控件
		refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
		// Load-more is switched on here. Refresh and load-more each get their own listener object
		// that holds this activity.
		refreshLayout.setEnableLoadMore(true);
		//设置监听器
		//刷新 监听
		refreshLayout.setOnRefreshListener(new EnergyDrillingRefreshListener(this));
		//加载更多 监听
		refreshLayout.setOnLoadMoreListener(new EnergyDrillingLoadMoreListener(this));
	}
}

/*
 * Shows a paged list of exam entries fetched from the index/exam endpoint, with pull-to-refresh,
 * load-more, no-network and no-data layouts, and a mask tip. initView finds the views and attaches
 * the refresh, load-more, scroll and retry listeners, and onStart starts an automatic refresh.
 * requestData posts the current pageIndex when the network is available. showData turns the
 * response held in info into list rows: page 1 replaces them and later pages append. A preference
 * flag limits the mask tip to the first visit.
 */
package com.welvirex.travelTest.fragment;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.baijiahulian.common.cache.sp.SharePreferenceUtil;
import com.welvirex.R;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.adapter.DryRelaTestListAdapter;
import com.welvirex.travelTest.base.BaseFragment;
import com.welvirex.travelTest.been.DryRelaTestInfo;
import com.welvirex.travelTest.shenlun.utils.NetworkUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class DryRelaTestFragment extends BaseFragment {


    Context context;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    private RelativeLayout noDataLayout;//没有数据的时候

    LinearLayout noNetLayout;//没有网络的时候
    /**
     * Response of the last request. showData reads it, so it must be set before showData runs.
     */
    DryRelaTestInfo info;

    DryRelaTestListAdapter adapter;
    RelativeLayout maskLayout;
    /**
     * Page sent with each request. 1 means a refresh that replaces the rows; any higher value
     * appends.
     */
    int pageIndex=1;
    SharePreferenceUtil prefs;
    /**
     * True until the view is first destroyed, because onDestroyView stores false under the same
     * key.
     */
    private boolean isFirst;//是否第一次进入这个页面
    List<DryRelaTestInfo.DataBean.ListBean> items=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.dry_rela_test;
    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        prefs = new SharePreferenceUtil(getContext());
        recyclerView=(RecyclerView)rootView.findViewById(R.id.recycle_view);
        refreshLayout=(SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);

        TextView tvNoCache = (TextView) rootView.findViewById(R.id.tv_no_cache);

        TextView mReloadBtn = (TextView) rootView.findViewById(R.id.mReload_btn);
        noNetLayout =(LinearLayout) rootView.findViewById(R.id.no_net_layout);
        noDataLayout =(RelativeLayout) rootView.findViewById(R.id.no_data_layout);
        maskLayout =(RelativeLayout) rootView.findViewById(R.id.mengban_rela);
        tvNoCache.setText("暂无数据哦~");
        //点击了蒙版
        maskLayout.setOnClickListener(new DryRelaTipDismissListener(this));

        isFirst=prefs.getBooleanValue("dry_rela_test_isFirst",true);
        mReloadBtn.setClickable(true);
        mReloadBtn.setOnClickListener(new DryRelaRetryListener(this));
        lazyLoad();
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void lazyLoad() {
        //触发刷新操作时,刷新请求数据，相当于下拉刷新
        refreshLayout.setOnRefreshListener(new DryRelaRefreshListener(this));
        //实现加载更多
        refreshLayout.setOnLoadMoreListener(new DryRelaLoadMoreListener(this));
        //滑动监听，设置蒙版隐藏
        recyclerView.addOnScrollListener(new DryRelaScrollListener(this));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts the refresh animation and fires the refresh listener set in lazyLoad on every
        // start of the fragment.
        refreshLayout.autoRefresh();
    }

    /**
     * 请求数据
     */
    final void requestData() {
        // Read again on each request, so the false written in onDestroyView is seen once the view
        // is rebuilt.
        isFirst=prefs.getBooleanValue("dry_rela_test_isFirst",true);
        String url= ApiUrls.baseUrl +"index/exam";
        // pageIndex is sent as text, for example "2" for the second page.
        FormBody formBody=new FormBody.Builder()
                .add("pageIndex",pageIndex+"")
                .add("isReferrer","1")
                .build();
        if(NetworkUtils.isNetworkAvailable(context)){
            noNetLayout.setVisibility(View.GONE);
            HttpClient.getInstance().postForm(url,new DryRelaDataCallback(this), formBody);
        }else{
            // Without a network no request is made; only the no-network layout with its retry
            // button stays visible.
            maskLayout.setVisibility(View.GONE);
            noNetLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 展示数据
     */
    final  void showData(){
        // A response without data changes nothing, not even the adapter.
        if(info.getData()!=null){
            DryRelaTestInfo.DataBean dataBean=info.getData();
            //第一页代表的是刷新
            if(pageIndex==1){
                if(dataBean.getList()!=null && dataBean.getList().size()>0){//有数据的情况
                    refreshLayout.setEnableLoadMore(true);
                    noDataLayout.setVisibility(View.GONE);
                    items.clear();
                    items.addAll(dataBean.getList());
                    if(isFirst){
                        maskLayout.setVisibility(View.VISIBLE);
                    }else{
                        maskLayout.setVisibility(View.GONE);
                    }
                }else{ //没有数据的时候
                    // An empty first page turns load-more off, so paging stops until a later
                    // refresh returns rows. The mask stays hidden in both branches.
                    refreshLayout.setEnableLoadMore(false);
                    noDataLayout.setVisibility(View.VISIBLE);
                    items.clear();
                    if(isFirst){
                        maskLayout.setVisibility(View.GONE);
                    }else{
                        maskLayout.setVisibility(View.GONE);
                    }
                }
            }else{
                //上拉加载
                maskLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                // An empty later page leaves the current rows as they are.
                if(dataBean.getList()!=null && dataBean.getList().size()>0){//有数据的情况
                    items.addAll(dataBean.getList());
                }
            }
            //设置数据显示
            if(adapter==null){
                // The adapter and layout manager are created for the first response shown; later
                // responses only notify.
                adapter=new DryRelaTestListAdapter(context,items);
                LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(adapter);
            }else{
                adapter.notifyDataSetChanged();
            }
            // The item listener is set again after every response.
            adapter.setClickListener(new DryRelaItemTapListener(this));
        }
    }

    @Override
    public void clearResources() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        //之后不再是第一次进入该fragment
        prefs.putBoolean("dry_rela_test_isFirst",false);
        // Dropping the adapter means the first showData after the view is rebuilt creates and
        // attaches a fresh adapter and layout manager.
        if(adapter!=null){
            adapter=null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // requestData and showData use context, which stays null from detach until the next
        // attach.
        context=null;
    }
}

/*
 * Shows the user's orders as a paged list with refresh, load-more and a reload button, and drops
 * an order when its number is posted as an EventBus String. initView wires the recycler and the
 * helper listener classes, which call back through the static accessors, and then loads the first
 * page. loadOrders posts the page request with a CurriculumResponseCallback that holds the page
 * number. usesEventBus returns true, which opts this fragment in to event delivery.
 */
package com.welvirex.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.welvirex.R;
import com.welvirex.bean.MyOrderAdapter;
import com.welvirex.bean.OrderModel;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.base.BaseFragment;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.utils.RequestBodies;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class CurriculumFragment extends BaseFragment {

    @BindView(R.id.mCurriculumRecycler)
    RecyclerView mCurriculumRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.no_data)
    Button mNoData;
    Unbinder unbinder4;

    @BindView(R.id.mNo_net_layout)
    LinearLayout mNoNetLayout;
    @BindView(R.id.mReload_btn)
    TextView mReloadBtn;
    MyOrderAdapter adapter;
    /**
     * The adapter shows this list; onEvent removes entries from it in place.
     */
    List<OrderModel.DataBean.OrderBean> orders = new ArrayList<>();
    /**
     * Starts at 1, and initView loads that page first.
     */
    int page = 1;
    protected com.google.gson.Gson gson = new com.google.gson.Gson();

    // Accessors used by the listener and callback classes to reach private methods
    static void loadOrdersOf(CurriculumFragment fragment, int pageNo) {
        fragment.loadOrders(pageNo);
    }

    static void updateEmptyViewOf(CurriculumFragment fragment, List list) {
        fragment.updateEmptyView(list);
    }

    @Override
    public int getLayoutId() {
        // getLayoutId also sets the status bar color to white each time it is called.
        StatusBarUtil.setStatusBarColorCompat(getActivity(), getResources().getColor(R.color.white));
        return R.layout.fragment_curriculum;
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        adapter = new MyOrderAdapter(R.layout.order_layout_item, orders);
        // lazyLoad only attaches the refresh and load-more listeners and loads nothing. It needs
        // mRefresh already bound.
        lazyLoad();
        mCurriculumRecycler.setLayoutManager(manager);
        mCurriculumRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new CurriculumItemClickListener(this));
        mReloadBtn.setOnClickListener(new CurriculumRetryListener(this));
        loadOrders(page);
    }

    @Override
    public void initData() {

    }

    public void lazyLoad() {
        mRefresh.setOnRefreshListener(new CurriculumRefreshListener(this));
        mRefresh.setOnLoadMoreListener(new CurriculumLoadMoreListener(this));
    }

    @Override
    public void clearResources() {

    }

    @Subscribe
    public void onEvent(String orderNumber){
        for(int i = 0;i < orders.size();i++){
            if(orders.get(i).getOrderNumber().equals(orderNumber)){
                orders.remove(i);
                updateEmptyView(orders);
                adapter.notifyDataSetChanged();
            }
        }
    }

    void loadOrders(int pageNo) {
        String url = AppConfig.BASE_URL + "app/order/getMyOrders";
        RequestBody body = RequestBodies.pageSizeBody(pageNo);
        // The callback is built with pageNo, so it has the requested page when the reply arrives.
        HttpClient.getInstance().post(url, new CurriculumResponseCallback(this, pageNo), body);
    }

    void updateEmptyView(List lives) {
        // mNoData is shown only when the given list is empty, and is hidden otherwise.
        if (lives.size() != 0) {
            mNoData.setVisibility(View.GONE);
        } else {
            mNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }
}

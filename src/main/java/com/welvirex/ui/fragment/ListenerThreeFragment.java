/*
 * Shows a paged, pull-to-refresh list of courses from the selectCollageCourse endpoint, filtered
 * by three strings that setFilter replaces. initViews must run before any request, because it
 * creates the items list, the adapter that shares it, and the header row. initData posts the
 * current pageNum with this fragment as the callback. onSuccess replaces the list on page 1 and
 * appends otherwise, while onError shows the no-network layout. During a load-more,
 * pull-to-refresh is turned off, and the loadingMore and loadMoreFailed flags decide whether the
 * next pull-up moves to a new page or repeats the one that failed.
 */
package com.welvirex.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.R;
import com.welvirex.adapter.MyListenerAdapter;
import com.welvirex.bean.ListenerBean;
import com.welvirex.cause.base.BaseFragment;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.ui.activity.FacetoFaceActivity;
import com.welvirex.ui.activity.LiveDetailsActivity;
import com.welvirex.utils.RequestBodies;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ListenerThreeFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.no_diamond_image)
    ImageView noDiamondImage;
    @BindView(R.id.no_diamond_text)
    TextView noDiamondText;
    @BindView(R.id.nodata_view)
    LinearLayout nodataView;
    @BindView(R.id.mReload_btn)
    TextView mReloadBtn;
    @BindView(R.id.mNo_net_layout)
    LinearLayout mNoNetLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Starts at 1, so the first response already replaces the list. onLoadMore adds one (1 → 2 →
     * 3) unless it retries a page that failed, and onRefresh or setFilter reset it to 1.
     */
    private int pageNum = 1;
    /**
     * loadingMore stays true from onLoadMore until a reply arrives. loadMoreFailed is set only
     * when a request started by load-more fails, and is cleared only by a 200 reply. As a result,
     * a failed refresh does not hold back the next pull-up, but a failed page is requested again.
     */
    private boolean loadingMore, loadMoreFailed;
    private int categoryId, sortOrder;
    private int filterOne = 0;
    /**
     * These three are sent in this order by initData, and setFilter is the only place that changes
     * them.
     */
    private String filterTwo = "";
    private String filterThree = "";
    private String filterFour = "";
    /**
     * The adapter holds this same list, so onSuccess must change it in place; a new list here
     * would never reach the screen.
     */
    List items;
    MyListenerAdapter adapter;
    int itemCount;
    private View headerView;
    /**
     * The part of the header row that is shown only while the list is empty.
     */
    private RelativeLayout headerLayout;

    /**
     * The tag goes into the arguments Bundle, which survives recreation of the fragment.
     */
    public static ListenerThreeFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        ListenerThreeFragment fragment = new ListenerThreeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_listener_three;
    }

    @Override
    public void initViews() {
        super.initViews();
        items = new ArrayList<>();
        // Has no parent until the adapter adds it as the header row.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.lsson_hand_layout, null);
        headerLayout = headerView.findViewById(R.id.relative);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyListenerAdapter(R.layout.item_listener_list_new, items);
        adapter.addHeaderView(headerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> openItemDetail(adapter, view, position));

    }

    /**
     * Picks the detail screen from the tapped item: type 2 goes to FacetoFaceActivity and every
     * other type goes to LiveDetailsActivity. A gb with an empty price sends flag false, a gb with
     * a price sends flag true, and a null gb sends no flag. Type 2 also gets name and url except
     * when the price is empty. So type 3 with price "5" gets id, type and flag true.
     */
    private void openItemDetail(BaseQuickAdapter adapter, View view, int position) {
        ListenerBean.DataBean dataBean = (ListenerBean.DataBean) adapter.getItem(position);
        int id = dataBean.getId();
        int type = dataBean.getType();
        if (dataBean.getGb() != null) {
            if (TextUtils.isEmpty(dataBean.getGb().getPrice())) {
                if (type == 2) {
                    Intent intent = new Intent(getContext(), FacetoFaceActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("type", type);
                    intent.putExtra("flag", false);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), LiveDetailsActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("type", type);
                    intent.putExtra("flag", false);
                    startActivity(intent);
                }

            } else {
                if (type == 2) {
                    Intent intent = new Intent(getContext(), FacetoFaceActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("name", dataBean.getName());
                    intent.putExtra("url", dataBean.getShareurl());
                    intent.putExtra("type", type);
                    intent.putExtra("flag", true);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), LiveDetailsActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("type", type);
                    intent.putExtra("flag", true);
                    startActivity(intent);
                }
            }
        } else {
            if (type == 2) {
                Intent intent = new Intent(getContext(), FacetoFaceActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("name", dataBean.getName());
                intent.putExtra("url", dataBean.getShareurl());
                intent.putExtra("type", type);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), LiveDetailsActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                startActivity(intent);
            }
        }


    }

    @Override
    public void initData() {
        super.initData();
        // Sends 3 as the last argument, with filterTwo, filterThree and filterFour in the three
        // filter positions.
        HttpClient.getInstance().request(AppConfig.BASE_URL + "app/course/selectCollageCourse", this,
                RequestBodies.courseFilterBody(pageNum, categoryId, filterTwo, filterThree, filterFour, 3));
    }

    @Override
    public void onSuccess(String object) {
        super.onSuccess(object);
        // Also stops when unbinder is null, because the bound views used below are only set while
        // a binding exists.
        if (isViewDestroyed || unbinder == null) {
            return;
        }
        ListenerBean photographyBean = JsonStorageUtils.fromJson(object, ListenerBean.class);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // onLoadMore turned pull-to-refresh off; turning it back on here and in onError ends that
        // lock whatever the result.
        mRefreshLayout.setEnableRefresh(true);
        // Cleared before the result code is checked, so a non-200 reply ends the load-more without
        // marking it as failed.
        loadingMore = false;
        if ("200".equals(photographyBean.getResultCode())) {
            // Only a 200 reply lets the next pull-up move on to a new page.
            loadMoreFailed = false;
            // Page 1 replaces the list; any higher page is appended to it.
            if (pageNum == 1) {
                items.clear();
            }
            // An empty page turns off further pull-up loading until a non-empty reply turns it
            // back on.
            mRefreshLayout.setEnableLoadMore(photographyBean.getData().size() > 0);
            items.addAll(photographyBean.getData());
            itemCount = items.size();
            if (itemCount == 0) {
                // Nothing found: show the hint header and load suggested courses
                headerLayout.setVisibility(View.VISIBLE);
                loadLikeCourses();
            } else {
                // Rows are present, so the header and any leftover no-data or no-network view are
                // hidden.
                headerLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                nodataView.setVisibility(View.GONE);
                mNoNetLayout.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The suggested-course reply goes to its own ListenerThreeResponseCallback, never to
     * onSuccess, so it cannot be mixed into the paged list.
     */
    private void loadLikeCourses() {
        String path = AppConfig.BASE_URL + "app/course/getLikeCourse";
        HttpClient.getInstance().request(path, new ListenerThreeResponseCallback(this), RequestBodies.emptyBody());
    }

    @Override
    public void onError(String error, int requestCode) {
        super.onError(error, requestCode);
        if (isViewDestroyed) {
            return;
        }
        mNoNetLayout.setVisibility(View.VISIBLE);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Only a failure during load-more holds the page number back; a failed refresh or filter
        // change leaves loadMoreFailed as it was.
        if (loadingMore) {
            loadMoreFailed = true;
        }
        loadingMore = false;
        mRefreshLayout.setEnableRefresh(true);
    }


    @OnClick({R.id.mReload_btn})
    void OnClick(View view) {
        // Repeats the last request with the current pageNum and filters.
        if (view.getId() == R.id.mReload_btn) {
            initData();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Trace: page 2 fails, so loadMoreFailed is true and pageNum stays 2. The next pull-up
        // asks for page 2 again, and once that returns 200 the following pull-up moves to 3.
        if (!loadMoreFailed) {
            pageNum++;
        }
        loadingMore = true;
        // Refresh stays off until onSuccess or onError, so a pull-down cannot reset pageNum to 1
        // while a later page is still pending.
        mRefreshLayout.setEnableRefresh(false);
        initData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        initData();
    }

    /**
     * Replaces all three filters and restarts at page 1, so the first reply for the new filters
     * replaces the whole list.
     */
    public void setFilter(String two, String three, String four) {
        filterTwo = two;
        filterThree = three;
        filterFour = four;
        pageNum = 1;
        initData();
    }


}

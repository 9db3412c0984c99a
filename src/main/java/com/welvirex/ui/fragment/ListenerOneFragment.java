/*
 * Shows a paged, pull-to-refresh list of courses from the selectAllCourse endpoint, filtered by
 * three strings that setFilter replaces. initViews must run first: it builds the items list, the
 * adapter that reads that same list, and a header row. initData sends a request for the current
 * pageNum with this fragment as the callback. onSuccess replaces the list on page 1 and appends on
 * later pages, while onError shows the no-network layout. Pull-down, pull-up, setFilter and the
 * reload button change pageNum or the filters and then call initData again, and tapping a row
 * opens a detail screen chosen by the item's type and price.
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

public class ListenerOneFragment extends BaseFragment implements OnRefreshLoadMoreListener {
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
     * Starts at page 1, as in the other two tabs. onRefresh and setFilter set it back to 1, and
     * onLoadMore adds one (1 → 2 → 3).
     */
    private int pageNum = 1;
    /**
     * Set by onError and cleared by onSuccess; while it is true, onLoadMore asks for the same page
     * again instead of moving on. It is set by any failed request, so after a failed refresh the
     * next pull-up asks for page 1 again.
     */
    private boolean pageFailed;
    private int categoryId, sortOrder;
    private String filterOne = "";
    private String filterTwo = "";
    private String filterThree = "";
    /**
     * Shared with the adapter built in initViews. onSuccess clears and fills this same list in
     * place and then notifies, so assigning a new list here would leave the adapter showing the
     * old one.
     */
    List items;
    MyListenerAdapter adapter;
    /**
     * Size of the whole list after the last 200 reply; zero means nothing is loaded at all, not
     * merely that the last page was empty.
     */
    int itemCount;
    private View headerView;
    /**
     * The part of the header row that is shown only while the list is empty.
     */
    private RelativeLayout headerLayout;

    /**
     * Keeps the tag in the arguments Bundle, which Android restores when it recreates the
     * fragment.
     */
    public static ListenerOneFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        ListenerOneFragment fragment = new ListenerOneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_listener_one;
    }

    @Override
    public void initViews() {
        super.initViews();
        items = new ArrayList<>();
        // Inflated without a parent, because the adapter attaches it as its header row below.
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
     * Sends a tapped row to a detail screen: type 2 opens FacetoFaceActivity and any other type
     * opens LiveDetailsActivity. If gb has an empty price, flag is false; if gb has a price, flag
     * is true; if gb is null, no flag is sent. Type 2 also gets name and url unless the price is
     * empty. For example, type 2 with price "9.9" gets id, name, url, type and flag true, while
     * type 1 with no gb gets only id and type.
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
        // Sends pageNum, categoryId and the three filters, with 1 as the last argument. The reply
        // comes back to onSuccess or onError because this fragment is passed as the callback.
        HttpClient.getInstance().request(AppConfig.BASE_URL + "app/course/selectAllCourse", this,
                RequestBodies.courseFilterBody(pageNum, categoryId, filterOne, filterTwo, filterThree, 1));
    }

    @Override
    public void onSuccess(String object) {
        super.onSuccess(object);
        // Cleared before the destroyed-view check, so the paging state stays right even when the
        // reply arrives after the view is gone.
        pageFailed = false;
        // After unbind the bound views are null, so nothing below may run once the view has been
        // destroyed.
        if (isViewDestroyed) {
            return;
        }
        ListenerBean photographyBean = JsonStorageUtils.fromJson(object, ListenerBean.class);
        // Both indicators stop before the result code is checked. A non-200 reply still ends the
        // spinner but leaves the list unchanged.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if ("200".equals(photographyBean.getResultCode())) {
            // Page 1 comes from the first load, a refresh, a filter change or a retry after a
            // failed refresh, and it replaces the list; higher pages are appended.
            if (pageNum == 1) {
                items.clear();
            }
            // An empty page turns load-more off. For example, if page 3 returns 0 items, no more
            // pull-up requests are made until a later non-empty reply turns it back on.
            mRefreshLayout.setEnableLoadMore(photographyBean.getData().size() > 0);
            items.addAll(photographyBean.getData());
            itemCount = items.size();
            if (itemCount == 0) {
                // Nothing found: show the hint header and load suggested courses
                headerLayout.setVisibility(View.VISIBLE);
                loadLikeCourses();
            } else {
                // A non-empty list hides the header and any no-data or no-network view left over
                // from an earlier reply.
                headerLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                nodataView.setVisibility(View.GONE);
                mNoNetLayout.setVisibility(View.GONE);
            }
            // The adapter reads items directly, so the new contents appear only after this
            // notification.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Asks for suggested courses with an empty body. The reply goes to a separate
     * ListenerOneResponseCallback that holds this fragment, not to onSuccess, so it is never
     * treated as a page of the main list.
     */
    private void loadLikeCourses() {
        String path = AppConfig.BASE_URL + "app/course/getLikeCourse";
        HttpClient.getInstance().request(path, new ListenerOneResponseCallback(this), RequestBodies.emptyBody());
    }

    @Override
    public void onError(String error, int requestCode) {
        super.onError(error, requestCode);
        // Recorded before the destroyed-view check, so the next pull-up retries this page.
        pageFailed = true;
        if (isViewDestroyed) {
            return;
        }
        // The list is left as it was; only the no-network layout is made visible.
        mNoNetLayout.setVisibility(View.VISIBLE);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }


    @OnClick({R.id.mReload_btn})
    void OnClick(View view) {
        // Retries with the current pageNum and filters, so a failed page is requested again rather
        // than skipped.
        if (view.getId() == R.id.mReload_btn) {
            initData();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // After a failure the page number is kept. If page 2 fails, pageNum stays 2 and the next
        // pull-up asks for page 2 again.
        if (!pageFailed) {
            pageNum++;
        }
        initData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        initData();
    }

    /**
     * Replaces all three filters and reloads from page 1; the old rows are cleared only when the
     * first reply for the new filters arrives.
     */
    public void setFilter(String one, String two, String three) {
        filterOne = one;
        filterTwo = two;
        filterThree = three;
        pageNum = 1;
        initData();
    }


}

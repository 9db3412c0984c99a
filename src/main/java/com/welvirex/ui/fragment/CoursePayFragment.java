/*
 * Lists the user's paid courses with refresh, load-more, a reload button and item clicks, which
 * are handled by helper classes that reach back through the static accessors. onCreateView finds
 * the views, builds the adapter over courses, attaches the listeners and loads the current page.
 * When offline, loadCourses shows the no-network layout and ends both indicators without a
 * request. When online, it sets page to pageNo and posts to the paid-course endpoint with a
 * CoursePayResponseCallback.
 */
package com.welvirex.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welvirex.R;
import com.welvirex.adapter.CourseListAdapter;
import com.welvirex.bean.CoursePayModel;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.utils.NetworkUtils;
import com.welvirex.utils.RequestBodies;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 付费课程界面
 */
public class CoursePayFragment extends Fragment {
    private static final String ARG_CONTENT = "content";
    ListView listView;
    CourseListAdapter adapter;
    List<CoursePayModel.DataBean.FreeListBean> courses = new ArrayList<>();
    /**
     * Created on the looper of the thread that builds the fragment; onDestroyView clears anything
     * it still has queued.
     */
    Handler handler = new CoursePayHandler(this, Looper.myLooper());
    int page = 1;
    /**
     * Sent with the page number in each request body.
     */
    int type = 0;
    SmartRefreshLayout refreshLayout;
    private View noDataView;
    private LinearLayout noNetLayout;

    // Accessors used by the listener and callback classes to reach private methods
    static void loadCoursesOf(CoursePayFragment fragment, int pageNo) {
        fragment.loadCourses(pageNo);
    }

    static void updateEmptyViewOf(CoursePayFragment fragment, List list) {
        fragment.updateEmptyView(list);
    }

    public static CoursePayFragment newInstance(String content) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        CoursePayFragment coursePayFragment = new CoursePayFragment();
        coursePayFragment.setArguments(bundle);
        return coursePayFragment;
    }

    /**
     * This uses refreshLayout, so it must run after onCreateView has found that view, as it does
     * there.
     */
    public void initRefresh() {
        refreshLayout.setOnRefreshListener(new CoursePayRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new CoursePayLoadMoreListener(this));
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_course, null);
        noNetLayout = view.findViewById(R.id.mNo_net_layout);
        noNetLayout.findViewById(R.id.mReload_btn).setOnClickListener(new CoursePayRetryListener(this));
        noDataView = view.findViewById(R.id.refresh_nodata);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        listView = view.findViewById(R.id.listviews);
        adapter = new CourseListAdapter(getActivity(), courses, 0);
        listView.setAdapter(adapter);
        initRefresh();
        adapter.setOnItemClickListener(new CoursePayItemClickListener(this));
        loadCourses(page);
        return view;
    }


    void loadCourses(int pageNo) {
        // The offline return leaves page unchanged, so a failed load-more to page 2 keeps page at
        // 1.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            noNetLayout.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        noNetLayout.setVisibility(View.GONE);
        // Set only when the request is sent, so page always names the last page actually asked
        // for.
        page = pageNo;
        String url = AppConfig.BASE_URL + "app/course/myPaymentCourses";
        HttpClient.getInstance().post(url, new CoursePayResponseCallback(this), RequestBodies.pageSizeOnlyBody(pageNo, type));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing null removes every pending callback and message from this handler.
        handler.removeCallbacksAndMessages(null);
    }

    void updateEmptyView(List lives){
        // Depends on noDataView from onCreateView; the no-data view appears only when the list is
        // empty.
        if(lives.size() != 0){
            noDataView.setVisibility(View.GONE);
        }else{
            noDataView.setVisibility(View.VISIBLE);
        }
    }
}

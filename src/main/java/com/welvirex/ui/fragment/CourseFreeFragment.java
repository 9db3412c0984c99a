/*
 * Lists the user's free courses with pull-to-refresh, load-more, a reload button and item clicks,
 * each handled by a helper class that calls back through the static accessors. onCreateView finds
 * the views, builds the adapter over courses, and loads the current page. loadCourses does nothing
 * but show the no-network layout and stop both indicators when the device is offline. Otherwise it
 * stores pageNo as page and posts to the free-course endpoint with a CourseFreeCallback.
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
 * 免费课程
 */
public class CourseFreeFragment extends Fragment {
    private static final String ARG_CONTENT = "content";
    ListView listView;
    CourseListAdapter adapter;
    List<CoursePayModel.DataBean.FreeListBean> courses = new ArrayList<>();
    /**
     * Uses the looper of the constructing thread; its pending messages are dropped in
     * onDestroyView.
     */
    Handler handler = new CourseFreeHandler(this, Looper.myLooper());
    int page = 1;
    /**
     * Goes into every request body next to the page number.
     */
    int type = 1;
    SmartRefreshLayout refreshLayout;
    private View noDataView;
    private LinearLayout noNetLayout;

    // Accessors used by the listener and callback classes to reach private methods
    static void loadCoursesOf(CourseFreeFragment fragment, int pageNo) {
        fragment.loadCourses(pageNo);
    }

    static void updateEmptyViewOf(CourseFreeFragment fragment, List list) {
        fragment.updateEmptyView(list);
    }

    public static CourseFreeFragment newInstance(String content) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        CourseFreeFragment courseFreeFragment = new CourseFreeFragment();
        courseFreeFragment.setArguments(bundle);
        return courseFreeFragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_course, null);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        listView = view.findViewById(R.id.listviews);
        adapter = new CourseListAdapter(getActivity(), courses, 1);
        listView.setAdapter(adapter);
        noNetLayout = view.findViewById(R.id.mNo_net_layout);
        noNetLayout.findViewById(R.id.mReload_btn).setOnClickListener(new CourseFreeRetryListener(this));
        noDataView = view.findViewById(R.id.refresh_nodata);
        adapter.setOnItemClickListener(new CourseFreeItemListener(this));
        // This must come after refreshLayout is found above, because initRefresh uses it directly.
        initRefresh();
        loadCourses(page);
        return view;
    }

    public void initRefresh() {
        refreshLayout.setOnRefreshListener(new CourseFreeRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new CourseFreeLoadMoreListener(this));
    }

    void loadCourses(int pageNo) {
        // The offline path returns before page is touched, so a failed load-more to page 4 leaves
        // page at 3.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            noNetLayout.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        noNetLayout.setVisibility(View.GONE);
        // page changes only when a request actually goes out.
        page = pageNo;
        String url = AppConfig.BASE_URL + "app/course/myFreeCourses";
        HttpClient.getInstance().post(url, new CourseFreeCallback(this), RequestBodies.pageSizeOnlyBody(pageNo, type));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token clears all of the handler's queued callbacks and messages.
        handler.removeCallbacksAndMessages(null);
    }

    void updateEmptyView(List lives){
        // Relies on noDataView from onCreateView; the no-data view is visible only for an empty
        // list.
        if(lives.size() != 0){
            noDataView.setVisibility(View.GONE);
        }else{
            noDataView.setVisibility(View.VISIBLE);
        }
    }
}

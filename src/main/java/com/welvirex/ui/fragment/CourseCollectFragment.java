/*
 * Shows the user's favorite courses as a paged list with pull-to-refresh, load-more and a reload
 * button. onCreateView wires the list and passes this fragment to helper listener and callback
 * classes, which reach back through the static accessors, and then loads the current page.
 * loadCourses checks the network first. With no network it shows the no-network layout and ends
 * both indicators without sending anything. Otherwise it records pageNo as the current page and
 * posts to the favorite-course endpoint with a CourseCollectCallback.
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
 * 收藏的课程列表
 */
public class CourseCollectFragment extends Fragment {
    private static final String ARG_CONTENT = "content";
    ListView listView;
    CourseListAdapter adapter;
    List<CoursePayModel.DataBean.FreeListBean> courses = new ArrayList<>();
    /**
     * Bound to the looper of the thread that constructs the fragment; onDestroyView removes its
     * queued work so none runs after the view is gone.
     */
    Handler handler = new CourseCollectHandler(this, Looper.myLooper());
    int page = 1;
    /**
     * Sent with the page number in every request body.
     */
    int type = 2;
    SmartRefreshLayout refreshLayout;
    private View noDataView;
    private LinearLayout noNetLayout;

    // Accessors used by the listener and callback classes to reach private methods
    static void loadCoursesOf(CourseCollectFragment fragment, int pageNo) {
        fragment.loadCourses(pageNo);
    }

    static void updateEmptyViewOf(CourseCollectFragment fragment, List list) {
        fragment.updateEmptyView(list);
    }

    public static CourseCollectFragment newInstance(String content) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        CourseCollectFragment courseFreeFragment = new CourseCollectFragment();
        courseFreeFragment.setArguments(bundle);
        return courseFreeFragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_course, null);

        noNetLayout = view.findViewById(R.id.mNo_net_layout);
        noNetLayout.findViewById(R.id.mReload_btn).setOnClickListener(new CourseCollectRetryListener(this));
        noDataView = view.findViewById(R.id.refresh_nodata);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        listView = view.findViewById(R.id.listviews);
        adapter = new CourseListAdapter(getActivity(), courses, 2);
        listView.setAdapter(adapter);
        initRefresh();
        adapter.setOnItemClickListener(new CourseCollectItemListener(this));
        loadCourses(page);
        return view;
    }

    public void initRefresh() {
        refreshLayout.setOnRefreshListener(new CourseCollectRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new CourseCollectLoadMoreListener(this));
    }

    void loadCourses(int pageNo) {
        // Nothing is sent and page stays unchanged when there is no network. For example, an
        // offline load-more to page 3 leaves page at 2.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            noNetLayout.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        noNetLayout.setVisibility(View.GONE);
        // The current page is recorded only once a request is actually sent.
        page = pageNo;
        String url = AppConfig.BASE_URL + "app/course/myFavCourse";
        HttpClient.getInstance().post(url, new CourseCollectCallback(this), RequestBodies.pageSizeOnlyBody(pageNo, type));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
    }

    void updateEmptyView(List lives){
        // This needs noDataView from onCreateView; the no-data view shows only when the list is
        // empty.
        if(lives.size() != 0){
            noDataView.setVisibility(View.GONE);
        }else{
            noDataView.setVisibility(View.VISIBLE);
        }
    }
}

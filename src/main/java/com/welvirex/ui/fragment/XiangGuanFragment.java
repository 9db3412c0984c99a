/*
 * Shows courses related to a category. onCreateView builds the list, the adapter and the
 * no-network and no-data views, then calls loadData, which posts the category id and hands the
 * reply to XiangGuanResponseCallback. When offline, the no-network layout with its reload button
 * is shown instead of sending a request, and updateEmptyState toggles the no-data view by list
 * size. The handler is bound to the constructing thread's looper and its queue is cleared when the
 * views go away.
 */
package com.welvirex.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welvirex.R;
import com.welvirex.adapter.ListenerAdapter;
import com.welvirex.bean.ListenerBean;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.NetworkUtils;
import com.welvirex.utils.RequestBodies;
import com.welvirex.widget.NestedScrollingListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class XiangGuanFragment extends Fragment {
    private static final String CONTENT_KEY = "content";
    private static final String CATEGORY_KEY = "categoryID";
    /**
     * This same list is handed to the adapter in onCreateView.
     */
    List<ListenerBean.DataBean> dataList = new ArrayList<>();
    ListenerAdapter adapter;
    /**
     * Bound to the looper of the thread that constructs the fragment; onDestroyView clears its
     * queue.
     */
    Handler handler = new XiangGuanHandler(this, Looper.myLooper());
    /**
     * Static, so all instances share it and each newInstance call overwrites it for every
     * instance. Each instance keeps its own category in the arguments.
     */
    private static int category;
    private NestedScrollingListView listView;
    private LinearLayout noNetLayout;
    private View noDataView;


    public XiangGuanFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public static XiangGuanFragment newInstance(String content, int categoryID) {
        Bundle args = new Bundle();
        // The category is written both to the shared static field and to this instance's Bundle;
        // loadData prefers the Bundle copy.
        category = categoryID;
        args.putString(CONTENT_KEY, content);
        args.putInt(CATEGORY_KEY, categoryID);
        XiangGuanFragment fragment = new XiangGuanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters on the layout's root are not applied.
        View view = inflater.inflate(R.layout.fragment_xiangguan, null);
        listView = view.findViewById(R.id.listview);
        noNetLayout=view.findViewById(R.id.mNo_net_layout);
        // The reload button reruns the same network check and request.
        noNetLayout.findViewById(R.id.mReload_btn).setOnClickListener(v -> loadData());
        noDataView = view.findViewById(R.id.simulation_refresh_nodata);
        // Keeps this fragment object, with dataList and handler, across configuration changes;
        // views are still rebuilt here each time.
        setRetainInstance(true);
        adapter = new ListenerAdapter(getActivity(), dataList);
        listView.setAdapter(adapter);
        adapter.setListener(new XiangGuanItemClickListener(this));
            // Loads on every view creation, including when a retained instance rebuilds its views.
            loadData();
        return view;
    }

    final void loadData() {
        // Offline, no request is sent and the no-network layout stays until a reload passes this
        // check.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            noNetLayout.setVisibility(View.VISIBLE);
            ToastUtil.showShortToast("请检查您的网络是否连接");
            return;
        }
        noNetLayout.setVisibility(View.GONE);
        String url = AppConfig.BASE_URL + "app/course/getLikeCourse";
        Bundle args = getArguments();
        // Example: newInstance("x", 7) stores 7 in the Bundle, so 7 is sent even after a later
        // newInstance sets the static field to 9; the static value is used only when the Bundle or
        // key is absent.
        int categoryId = args != null ? args.getInt(CATEGORY_KEY, category) : category;
        RequestBody body = RequestBodies.idBody(categoryId);
        HttpClient.getInstance().post(url, new XiangGuanResponseCallback(this), body);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending messages are dropped so none run against views that were just destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Accepts a raw List and reads only its size: zero shows the no-data view, any other count
     * hides it.
     */
    final void updateEmptyState(List datalist) {
        if (datalist.size() == 0) {
            noDataView.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.GONE);
        }
    }


}

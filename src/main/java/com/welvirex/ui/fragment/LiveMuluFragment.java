/*
 * Shows a course's table of contents in a list, filled from CourseInfo events posted on EventBus.
 * onEvent copies the chapters into nodes and then calls onResume, which picks the adapter: with
 * exactly one chapter its sections are listed directly, otherwise the chapters themselves. The
 * subscription is made in onCreateView and removed only in onDestroy, and the fragment is retained
 * across configuration changes, so nodes survive a view rebuild.
 */
package com.welvirex.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.adapter.CourseNodesAdapter;
import com.welvirex.adapter.NodesInfoAdapter;
import com.welvirex.bean.CourseInfo;
import com.welvirex.bean.CourseNodes;
import com.welvirex.view.MyListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 目录
 */
public class LiveMuluFragment extends Fragment {
    private static final String CONTENT_KEY = "content";

    public static LiveMuluFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString(CONTENT_KEY, content);
        LiveMuluFragment fragment = new LiveMuluFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Kept from onAttach and handed to the adapters that onResume builds.
     */
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    MyListView listView;
    NodesInfoAdapter sectionAdapter;
    CourseNodesAdapter courseAdapter;
    TextView hintView;

    private LinearLayout noNetLayout;
    private View noDataView;
    /**
     * Messages and callbacks queued on it are removed in onDestroyView so none run against a
     * torn-down view.
     */
    final Handler handler = new LiveMuluHandler(this);
    /**
     * Shared by onEvent and onResume; emptied and refilled in place.
     */
    List<CourseNodes> nodes = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_live_mulu, null);
        // The isRegistered guard avoids a duplicate registration when the retained instance gets a
        // new view, since EventBus throws on registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setRetainInstance(true);

        listView = inflate.findViewById(R.id.rl_content);
        noNetLayout = inflate.findViewById(R.id.mNo_net_layout);
        noNetLayout.findViewById(R.id.mReload_btn).setOnClickListener(new LiveMuluRefreshListener(this));
        noDataView = inflate.findViewById(R.id.simulation_refresh_nodata);
        return inflate;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Subscribe
    public void onEvent(CourseInfo courseInfo) {
        // Replaces the chapters in place, then calls onResume directly so the adapter choice and
        // the empty view are redone for the new data.
        nodes.clear();
        nodes.addAll(courseInfo.getNodes());
        courseAdapter.notifyDataSetChanged();
        onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 判断是否只有一节课 如果是 显示第一课时
        if (nodes.size() == 1) {
            sectionAdapter = new NodesInfoAdapter(context, nodes.get(0).getNodes());
            listView.setAdapter(sectionAdapter);
        } else {
            courseAdapter = new CourseNodesAdapter(context, nodes);
            listView.setAdapter(courseAdapter);
        }

        if (nodes.size() == 0) {
            noDataView.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.GONE);
        }
    }
}

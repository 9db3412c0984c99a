/*
 * Shows the news entries of the user's favorites in a paged list with pull-to-refresh, and opens a
 * detail screen when an entry is tapped. loadFavorites sends a page number, then either replaces
 * or extends items and redraws the list through CollectFourAdapter, which reads items directly. A
 * tap on an entry whose fid is 4 picks one of three detail endpoints by entityId. requestList
 * turns the response data into JSON and posts it to handler, and handler's case 0 calls
 * openDetails on the handler's looper thread. The shared field page decides whether a response
 * replaces or appends, and the field entityId carries the tapped id from the click to openDetails.
 */
package com.welvirex.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welvirex.R;
import com.welvirex.bean.MyCollectModel;
import com.welvirex.bean.NewDetailBean;
import com.welvirex.common.glide.GlideImageLoader;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.GsonCallback;
import com.welvirex.network.HttpClient;
import com.welvirex.ui.activity.OtherDetailsActivity;
import com.welvirex.utils.LogUtils;
import com.welvirex.utils.RequestBodies;
import com.welvirex.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class CollectFourFragment extends Fragment {
    /**
     * Page last requested. onResume and pull-to-refresh reset it to 1, and load-more increments
     * it. loadFavorites reads this field when a response arrives to decide whether to clear items.
     */
    int page = 1;
    private static final String ARG_CONTENT = "content";

    private View noDataView;

    ListView listView;
    SmartRefreshLayout refreshLayout;
    LinearLayout noNetLayout;
    CollectFourAdapter adapter;
    /**
     * Backing list of the adapter. Each change to it is followed by notifyDataSetChanged so the
     * ListView redraws.
     */
    List<MyCollectModel.DataBean.NewsBean> items = new ArrayList<>();

    String bean;
    /**
     * Id of the last tapped entry. onItemClick writes it and openDetails reads it later, so it
     * goes out with whichever detail response arrives.
     */
    int entityId;

    /**
     * Runs on handler's looper with msg.obj holding the detail data as JSON from requestList.
     * Starts OtherDetailsActivity with entity type 4, that JSON and the tapped id.
     */
    void openDetails(Message msg) {
        String bean = (String) msg.obj;
        Intent intent = new Intent(getActivity(), OtherDetailsActivity.class);
        intent.putExtra("entityType", 4);
        intent.putExtra("entityId", entityId);
        intent.putExtra("bean", bean);
        startActivity(intent);
    }

    /**
     * Puts content in the arguments bundle, which the fragment manager keeps when it recreates the
     * fragment.
     */
    public static CollectFourFragment newInstance(String content) {

        Bundle args = new Bundle();
        args.putString(ARG_CONTENT, content);
        CollectFourFragment fragment = new CollectFourFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_layout_shou_cang, null);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        noNetLayout = view.findViewById(R.id.mNo_net_layout);
        noDataView = view.findViewById(R.id.no_data);
        listView = view.findViewById(R.id.listviews);
        // Retries the current page after a failure has shown noNetLayout. A later success hides it
        // again.
        view.findViewById(R.id.mReload_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFavorites(page);
            }
        });
        adapter = new CollectFourAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only entries with fid 4 open a detail. For example, entityId 8 posts to gfzl
                // with type 2, and entityId 12 fails none of the first test's clauses (12 > 11 and
                // not 17) and posts to miji.
                entityId = items.get(position).getEntityId();
                int fid = items.get(position).getFid();
                if (fid == 4) {
                    // Ids 7, 8, 9 and 11 go to the gfzl endpoint and 17 to the teacher endpoint.
                    // Every other id, 10 included, passes this first test and goes to miji.
                    if (entityId < 7 || (entityId > 11 && entityId != 17) || entityId == 10 || entityId == 15 || entityId == 16) {
                        requestList("app/interface/id/miji", entityId, 1);
                    } else if (entityId == 7 || entityId == 8 || entityId == 9 || entityId == 11) {
                        requestList("app/interface/id/gfzl", entityId, 2);
                    } else if (entityId == 17) {
                        requestList("app/teacher/conception/query", entityId, 4);
                    }
                }
            }
        });
        // Returning true consumes the long press, so no item click follows it.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return true;
            }
        });
        initRefresh();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so the response replaces the list instead of
        // appending to it.
        page = 1;
        loadFavorites(page);
    }

    /**
     * Pull-down resets to page 1 so the response replaces the list, and pull-up asks for the next
     * page so the response is appended. finishRefresh and finishLoadMore close the indicators
     * after a fixed 2000 ms delay, not when the response arrives.
     */
    public void initRefresh() {
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                loadFavorites(page);
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page = page + 1;
                loadFavorites(page);
                refreshlayout.finishLoadMore(2000);
            }
        });
    }

    /**
     * Posts entityId to the given path under BASE_URL. The data part of the response goes to
     * handler as JSON in a what-0 message, so openDetails runs on the handler's thread. A failure
     * is ignored here, so the tap then opens nothing.
     */
    final void requestList(String url, int entityId, int type) {
        url = AppConfig.BASE_URL + url;
        HttpClient.getInstance().post(url, new GsonCallback<NewDetailBean>() {
            @Override
            public void onSuccess(Response response, NewDetailBean newDetailBean) {
                String bean = new Gson().toJson(newDetailBean.getData());
                if (!bean.equals("")) {
                    Message msg = handler.obtainMessage(0, bean);
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }
        }, RequestBodies.idQueryBody(entityId));
    }

    /**
     * 获取我的收藏
     */
    void loadFavorites(int pageIndex) {
        String url = AppConfig.BASE_URL + "app/favorite/myFavorites";
        HttpClient.getInstance().post(url, new GsonCallback<MyCollectModel>() {
            @Override
            public void onSuccess(Response response, MyCollectModel myCollectModel) {
                noNetLayout.setVisibility(View.GONE);
                // Checks the field page at response time. A value of 1 means a fresh load, so
                // earlier entries are dropped before the new ones are added; any other value
                // appends.
                if (page == 1) {
                    items.clear();
                }
                List<MyCollectModel.DataBean.NewsBean> news = myCollectModel.getData().getNews();
                items.addAll(news);
                updateEmptyView(items);
                adapter.notifyDataSetChanged();
                // Stamps every entry, old and new, with the view-type constant after the adapter
                // has been notified.
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setId(MyCollectModel.VIEW_TYPE_4);
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtil.showShort("操作失败，请稍后重试！");
                noNetLayout.setVisibility(View.VISIBLE);
                LogUtils.e("http", "获取收藏列表异常了 :" + e);
            }
        }, RequestBodies.pageSizeBody(pageIndex));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops detail messages still queued when the view goes, so openDetails does not start an
        // activity from them.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Built with the looper of the thread that creates the fragment, so handleMessage runs on that
     * thread. What 0 is the only case it acts on.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    openDetails(msg);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shows the no-data view when dataSource is empty and hides it otherwise. It runs after each
     * successful load, so an empty first page shows it.
     */
    void updateEmptyView(List dataSource) {
        if (dataSource.size() == 0) {
            noDataView.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.GONE);
        }
    }

    class CollectFourAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * When the list recycles a row, the method reuses convertView and its tagged holder, so
         * findViewById runs only once per inflated row. Views and likes are concatenated with an
         * empty string so setText receives text rather than an int resource id.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CollectFourViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.item_miji_gfzl_more, null);
                holder = new CollectFourViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (CollectFourViewHolder) convertView.getTag();
            }
            holder.title.setText(items.get(position).getName());
            holder.description.setText(items.get(position).getDescc());

            holder.commentCount.setText(items.get(position).getViews() + "");
            holder.likeCount.setText(items.get(position).getLikes() + "");

            GlideImageLoader.loadRounded5WithPlaceholder(getActivity(),items.get(position).getPic(),R.drawable.glfz_placeholder,holder.cover);

            return convertView;
        }

        /**
         * Caches the child views of one item_miji_gfzl_more row, found once when the row is
         * inflated.
         */
        class CollectFourViewHolder {
            ImageView cover;
            ImageView downloadIcon;
            TextView title;
            TextView description;
            TextView commentCount;
            TextView likeCount;

            public CollectFourViewHolder(View v) {
                cover = v.findViewById(R.id.item_miji_gfzl_more_iv);
                downloadIcon = v.findViewById(R.id.iv_class_detail_download);
                title = v.findViewById(R.id.item_miji_gfzl_more_tv1);
                description = v.findViewById(R.id.item_miji_gfzl_more_tv2);
                commentCount = v.findViewById(R.id.tv_class_detail_comment_number);
                likeCount = v.findViewById(R.id.item_miji_gfzl_more_tv4);
            }
        }
    }
}

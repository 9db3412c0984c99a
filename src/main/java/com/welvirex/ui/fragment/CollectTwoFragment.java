/*
 * Shows the user's favorited materials in a ListView whose adapter reads the shared items list by
 * position. onResume sets page to 1 and calls loadFavorites, which posts a page-size body to the
 * favorites endpoint with a CollectTwoDataCallback holding this fragment. Refresh, load-more,
 * click and long-click listeners also receive the fragment and act on its fields from outside.
 * openDetails launches OtherDetailsActivity from a Message plus the entityId field, so that field
 * must be set before it runs. handler is tied to the looper of the thread that creates the
 * fragment, and its queue is emptied in onDestroyView.
 */
package com.welvirex.ui.fragment;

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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.bean.MyCollectModel;
import com.welvirex.common.glide.GlideUtils;
import com.welvirex.network.HttpClient;
import com.welvirex.ui.activity.OtherDetailsActivity;
import com.welvirex.utils.RequestBodies;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import static com.welvirex.constants.AppConfig.BASE_URL;

/**
 * Lists favorited materials in a ListView. Data is requested from page 1 on every resume
 * and with the current page on the reload button. Refresh, load-more, click and network callbacks are separate classes
 * that receive this fragment.
 */
public class CollectTwoFragment extends Fragment{
    /**
     * Bundle key under which newInstance stores the content string.
     */
    private static final String ARG_CONTENT = "content";
    private View noDataView;
    ListView listView;

    FavoriteListAdapter adapter;
    /**
     * Only data source for the adapter; getCount and getView read it directly, so after any change
     * notifyDataSetChanged must be called on adapter before the ListView shows it.
     */
    List<MyCollectModel.DataBean.MaterialsBean> items = new ArrayList<>();
    SmartRefreshLayout refreshLayout;
    LinearLayout noNetLayout;
    String contentText;
    /**
     * Looper.myLooper() is evaluated at field initialisation, so the handler runs on the looper of
     * whichever thread constructs the fragment.
     */
    Handler handler = new CollectTwoHandler(this,Looper.myLooper());
    /**
     * Read by openDetails for the detail screen; requestUrl takes its own parameter of the same
     * name and does not use this field.
     */
    int entityId;

    /**
     * Adapter over items in which the row position is also the item id, so ids shift whenever
     * items are inserted or removed.
     */
    class FavoriteListAdapter extends BaseAdapter {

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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when ListView offers no recycled view; a recycled view
            // carries its ItemViewHolder in its tag, so the findViewById lookups run once per row
            // view, not once per bind.
            ItemViewHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.item_miji_gfzl_more, null);
                holder = new ItemViewHolder(convertView);
                convertView.setTag(holder);
            } else holder = (ItemViewHolder) convertView.getTag();
            holder.nameText.setText(items.get(position).getName());
            holder.descText.setText(items.get(position).getDescc());
            holder.viewsText.setText(items.get(position).getViews());
            holder.likesText.setText(items.get(position).getLikes());
            GlideUtils.loadImage(getActivity(),items.get(position).getPic(), R.drawable.mrwk_placeholder,holder.thumbnail);
            return convertView;
        }

        /**
         * Caches a row's child views so getView can fill them without searching the view tree
         * again.
         */
        class ItemViewHolder {

            ImageView thumbnail, downloadButton;
            TextView nameText, descText, viewsText, likesText;

            public ItemViewHolder(View view) {
                thumbnail = (ImageView) view.findViewById(R.id.item_miji_gfzl_more_iv);
                downloadButton = (ImageView) view.findViewById(R.id.iv_class_detail_download);
                nameText = (TextView) view.findViewById(R.id.item_miji_gfzl_more_tv1);
                descText = (TextView) view.findViewById(R.id.item_miji_gfzl_more_tv2);
                viewsText = (TextView) view.findViewById(R.id.tv_class_detail_comment_number);
                likesText = (TextView) view.findViewById(R.id.item_miji_gfzl_more_tv4);
            }
        }
    }

    /**
     * Stores content in the arguments Bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static CollectTwoFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString(ARG_CONTENT, content);
        CollectTwoFragment fragment = new CollectTwoFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root layout params in the layout file are not
        // resolved against container.
        View result = inflater.inflate(R.layout.fragment_collect_layout_shou_cang, null);
        refreshLayout = (SmartRefreshLayout)result.findViewById(R.id.refreshLayout);
        noNetLayout = (LinearLayout)result.findViewById(R.id.mNo_net_layout) ;
        noDataView = result.findViewById(R.id.no_data);
        listView = (ListView) result.findViewById(R.id.listviews);
        // Retries with the current page, not page 1, so after a load-more the reload button
        // repeats that same page.
        result.findViewById(R.id.mReload_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadFavorites(page);
            }
        });

        adapter = new FavoriteListAdapter();
        listView.setAdapter(adapter);
        // Both listeners are given this fragment and work on its state from their own classes.
        listView.setOnItemClickListener(new CollectTwoItemClickListener(this));
        listView.setOnItemLongClickListener(new CollectTwoItemLongClickListener(this));
        // Must run after refreshLayout has been looked up above, since initRefresh registers
        // listeners on it.
        initRefresh();//刷新组件
        return result;
    }

    /**
     * Page for the next request; onResume resets it to 1, and the reload button passes it
     * unchanged to loadFavorites.
     */
    int page = 1;

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume from page 1, so coming back from a detail screen replaces
        // the list instead of appending the current page again.
        page = 1;
        loadFavorites(page);//页面初始化加载数据
    }
    public void initRefresh(){
        refreshLayout.setOnRefreshListener(new CollectTwoRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new CollectTwoLoadMoreListener(this));
    }
    /**
     * Prefixes BASE_URL onto the relative url and sends only entityId in the body; entityType goes
     * to the callback, not into the request.
     */
    final void requestUrl(final String url, int entityId, final int entityType) {
        final String requestUrl = BASE_URL + url;
        HttpClient.getInstance().request(requestUrl, new CollectTwoDetailCallback(this,entityType),  RequestBodies.idQueryBody(entityId));
    }
    /**
     * Sends the given page in a page-size body to the fixed favorites path; the reply is handled
     * by CollectTwoDataCallback, which holds this fragment.
     */
    void loadFavorites(int page) {//请求资料
        final String url = BASE_URL + "app/favorite/myFavorites";
        HttpClient.getInstance().request(url,new CollectTwoDataCallback(this), RequestBodies.pageSizeBody(page));
    }

    /**
     * msg.obj must be a String, otherwise the cast throws ClassCastException. entityType is always
     * 2 here, and entityId comes from the field rather than the message.
     */
    void openDetails(Message msg) {//资料打开
        String bean = (String) msg.obj;
        Intent intent = new Intent(getActivity(), OtherDetailsActivity.class);
        intent.putExtra("entityType", 2);
        intent.putExtra("entityId", entityId);
        intent.putExtra("bean", bean);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token removes every pending callback and message on this handler, so none of them
        // runs after the view is gone.
        handler.removeCallbacksAndMessages(null);
    }
    /**
     * Shows the no-data view only for an empty list and hides it otherwise; a null list throws
     * NullPointerException.
     */
    void updateEmptyView(List list){
        if(list.size() != 0){
            noDataView.setVisibility(View.GONE);
        }else {
            noDataView.setVisibility(View.VISIBLE);
        }
    }
}

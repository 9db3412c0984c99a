/*
 * Shows the micro-course entries of the user's favorites in a paged list with pull-to-refresh, and
 * opens a course detail screen that starts at the saved playback position. loadFavorites replaces
 * or extends items, and CollectOneAdapter draws each entry with its counters, teacher and favorite
 * state. A tap on an entry whose id is 1 packs token, name, entity id and vid into a
 * CollectOneFragmentNewBeen and sends its JSON straight to handler. openDetails then parses it
 * back, looks up the locally stored watch time for that vid and starts ClassDetailsActivity. The
 * shared field page decides whether a response replaces or appends.
 */
package com.welvirex.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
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
import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.bean.MyCollectModel;
import com.welvirex.bean.VideoWatchModel;
import com.welvirex.common.database.DatabaseHelper;
import com.welvirex.common.glide.GlideImageLoader;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.GsonCallback;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.been.CollectOneFragmentNewBeen;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.ui.activity.ClassDetailsActivity;
import com.welvirex.utils.LogUtils;
import com.welvirex.utils.RequestBodies;
import com.welvirex.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class CollectOneFragment extends Fragment {
    /**
     * Page last requested. onResume and pull-to-refresh reset it to 1, load-more increments it,
     * and loadFavorites reads it when a response arrives.
     */
    int page = 1;
    /**
     * Filled from the database on each openDetails call and searched for the tapped video's saved
     * playback duration.
     */
    private List<VideoWatchModel> watchedVideos;
    private static final String ARG_CONTENT = "content";
    /**
     * Value sent as vtime. It is reset to 0 before each search, so a video with no stored record
     * gets 0.
     */
    private Long playDuration = 0L;
    /**
     * Created anew from the fragment's context on each openDetails call.
     */
    private DatabaseHelper<VideoWatchModel> videoDbHelper;
    private ImageView imageView;

    private View noDataView;
    ListView listView;
    SmartRefreshLayout refreshLayout;
    LinearLayout noNetLayout;
    CollectOneAdapter adapter;
    /**
     * Backing list of CollectOneAdapter. The click listener switches on the id that loadFavorites
     * stamps on every entry.
     */
    List<MyCollectModel.DataBean.MicroCourseBean> items = new ArrayList<>();

    /**
     * 获取我的收藏
     */
    void loadFavorites(int pageIndex) {
        // Posts the page number to the favorites endpoint. A null model leaves everything
        // unchanged. Otherwise page 1 at response time clears items first, so a refresh replaces
        // the list and a load-more appends. For example, page 2 after 10 entries leaves those 10
        // followed by the new ones.
        String url = AppConfig.BASE_URL + "app/favorite/myFavorites";
        HttpClient.getInstance().post(url, new GsonCallback<MyCollectModel>() {
            @Override
            public void onSuccess(Response response, MyCollectModel myCollectModel) {
                noNetLayout.setVisibility(View.GONE);
                if (myCollectModel != null) {
                    if (page == 1) {
                        items.clear();
                    }
                    List<MyCollectModel.DataBean.MicroCourseBean> microCourseBeen = myCollectModel.getData().getMicroCourse();
                    items.addAll(microCourseBeen);
                    updateEmptyView(items);
                    adapter.notifyDataSetChanged();
                    // Stamps each entry, old and new, with VIEW_TYPE_1, which onItemClick switches
                    // on. The loop ends within this same callback, before any tap can read the
                    // ids.
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).setId(MyCollectModel.VIEW_TYPE_1);
                    }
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

    /**
     * Runs on handler's thread with msg.obj holding the JSON built in onItemClick. Sets the global
     * detailEntryType to 2, then sends vid, token, name and course id as extras.
     */
    void openDetails(Message msg) {
        String bean = (String) msg.obj;
        Intent intent = new Intent(getActivity(), ClassDetailsActivity.class);
        LwgkApplication.detailEntryType = 2;
        CollectOneFragmentNewBeen opBeen = JsonStorageUtils.fromJson(bean, CollectOneFragmentNewBeen.class);
        intent.putExtra("vId", opBeen.getData().getVid());
        intent.putExtra("vtk", opBeen.getData().getToken());
        intent.putExtra("vname", opBeen.getData().getName());
        intent.putExtra("courseId", opBeen.getData().getId());
        intent.putExtra("type","1");
        videoDbHelper = new DatabaseHelper<>(getContext());
        watchedVideos = videoDbHelper.queryAll(VideoWatchModel.class);
        // Scans all stored watch records, and the last record whose video id equals the vid wins.
        // The empty check stops a record with no video id from matching a null vid, because
        // TextUtils.equals treats two nulls as equal.
        Iterator<VideoWatchModel> iterator = watchedVideos.iterator();
        playDuration = 0L;
        while (iterator.hasNext()) {
            VideoWatchModel watchedVideo = iterator.next();
            if (!TextUtils.isEmpty(watchedVideo.getVideoId()) && TextUtils.equals(watchedVideo.getVideoId(), opBeen.getData().getVid())) {
                playDuration = watchedVideo.getPlayvideoduration();
            }
            // Drops records without a name from watchedVideos through the iterator, which allows
            // removal during this loop without a ConcurrentModificationException.
            if (TextUtils.isEmpty(watchedVideo.getName())) {
                iterator.remove();
            }
        }
        intent.putExtra("vtime", playDuration);
        startActivity(intent);
    }

    public static CollectOneFragment newInstance(String content) {

        Bundle args = new Bundle();
        args.putString(ARG_CONTENT, content);
        CollectOneFragment fragment = new CollectOneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_layout, null);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        noNetLayout = (LinearLayout) view.findViewById(R.id.mNo_net_layout);
        noDataView = view.findViewById(R.id.no_data);
        listView = (ListView) view.findViewById(R.id.listviews);
        // Retries the current page after a failure has shown noNetLayout.
        view.findViewById(R.id.mReload_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFavorites(page);
            }
        });
        adapter = new CollectOneAdapter();
        listView.setAdapter(adapter);
        initRefresh();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only id 1 opens a detail. Its data comes from the list entry itself, with no
                // network request.
                int itemId = items.get(position).getId();
                CollectOneFragmentNewBeen collectOneFragmentNewBeen = new CollectOneFragmentNewBeen();
                CollectOneFragmentNewBeen.DataBean dataBean = new CollectOneFragmentNewBeen.DataBean();
                switch (itemId) {
                    case 1:
                        dataBean.setToken(items.get(position).getToken());
                        dataBean.setName(items.get(position).getName());
                        dataBean.setId(items.get(position).getEntityId());
                        dataBean.setVid(items.get(position).getVid());
                        collectOneFragmentNewBeen.setData(dataBean);
                        // A new Message has what 0, the case handler passes to openDetails.
                        // Sending it instead of calling openDetails directly starts the activity
                        // on a later pass of the looper.
                        Message message = new Message();
                        message.obj = JsonStorageUtils.toJsonObject(collectOneFragmentNewBeen);
                        handler.sendMessage(message);
                        break;
                    default:
                        break;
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
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so the response replaces the list.
        page = 1;
        loadFavorites(page);
    }

    /**
     * Pull-down resets to page 1 so the list is replaced, and pull-up asks for the next page so it
     * is appended. The indicators close after a fixed 2000 ms delay, not when the response
     * arrives.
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
     * Posts entityId to the path under BASE_URL and sends the response data as JSON in a what-0
     * message, the form openDetails parses. A failure only shows a toast.
     */
    final void requestList(String url, int entityId, int type) {
        url = AppConfig.BASE_URL + url;
        HttpClient.getInstance().post(url, new GsonCallback<CollectOneFragmentNewBeen>() {
            @Override
            public void onSuccess(Response response, CollectOneFragmentNewBeen collectOneFragmentNewBeen) {
                String bean = new Gson().toJson(collectOneFragmentNewBeen.getData());
                if (!bean.equals("")) {
                    Message msg = handler.obtainMessage(0, bean);
                    handler.sendMessage(msg);
                } else {
                    ToastUtil.showShort("数据获取错误！");
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtil.showShort("操作失败，请稍后重试！");
            }
        }, RequestBodies.idQueryBody(entityId));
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
     * successful load.
     */
    void updateEmptyView(List dataSource) {
        if (dataSource.size() == 0) {
            noDataView.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.GONE);
        }
    }

    class CollectOneAdapter extends BaseAdapter {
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
         * Reuses the recycled row's holder, so views are looked up only on inflation. The favorite
         * icon drawable is chosen from iffavorite, and the like icon's selected state follows
         * iflike. The cover is loaded rounded with a placeholder, and the teacher picture as a
         * circle.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CollectOneViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.item_video_collection, null);
                holder = new CollectOneViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (CollectOneViewHolder) convertView.getTag();
            }
            holder.teacherName.setText(items.get(position).getTeachName());
            holder.likeCount.setText(items.get(position).getViews());
            holder.commentCount.setText(items.get(position).getFavorites());
            holder.collectCount.setText(String.valueOf(items.get(position).getComCount()));
            holder.videoTag.setText(items.get(position).getComm());
            holder.videoTitle.setText(items.get(position).getName());
            if (items.get(position).isIffavorite()) {
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.select_shouchang);
                holder.commentIcon.setImageDrawable(drawable);
            } else {
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.shouchang);
                holder.commentIcon.setImageDrawable(drawable);
            }
            holder.awesomeIcon.setSelected(items.get(position).getIflike());
            holder.awesomeCount.setText(items.get(position).getLikes());
            GlideImageLoader.loadRounded5WithPlaceholder(getContext(),items.get(position).getPic(),R.drawable.mrwk_placeholder,holder.playerCover);
            GlideImageLoader.loadCircle(getContext(),items.get(position).getTeachPic(),holder.teacherAvatar);

            return convertView;
        }

        /**
         * Caches the child views of one item_video_collection row, found once when the row is
         * inflated.
         */
        class CollectOneViewHolder {

            ImageView placeholderView;
            ImageView playerCover;
            ImageView commentIcon;
            ImageView awesomeIcon;
            RoundedImageView teacherAvatar;
            TextView teacherName;
            TextView videoTitle;
            TextView commentCount;
            TextView awesomeCount;
            TextView videoTag;
            TextView likeCount;
            TextView collectCount;

            public CollectOneViewHolder(View v) {
                commentIcon = v.findViewById(R.id.iv_class_detail_comment);
                teacherAvatar = v.findViewById(R.id.iv_teacher_avatar);
                teacherName = v.findViewById(R.id.tv_teacher_name);
                awesomeCount = v.findViewById(R.id.tv_class_detail_awesome_number);
                likeCount = v.findViewById(R.id.tv_class_detail_like_number);
                commentCount = v.findViewById(R.id.tv_class_detail_comment_number);
                collectCount = v.findViewById(R.id.item_miji_gfzl_more_tv4);
                videoTag = v.findViewById(R.id.textView);
                videoTitle = v.findViewById(R.id.video_title);
                playerCover = v.findViewById(R.id.player_list_video);
                awesomeIcon = v.findViewById(R.id.iv_class_detail_awesome);
            }
        }
    }
}

/*
 * Shows a paged list of comments for the id passed in as "content", and lets the user post a new
 * comment through a dialog. onCreateView reads the id, wires the list, the refresh layout and the
 * reload button to helper listener classes, which call back through the static accessors, and then
 * loads the first page. loadComments posts the page request with a CommentListCallback that holds
 * the page number. Comments also arrive as EventBus events and are added to the same list the
 * adapter shows. The fragment registers on attach and unregisters in onDestroy.
 */
package com.welvirex.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.adapter.CommentAdapter;
import com.welvirex.bean.LiveCommentBean;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.session.AppPreferences;
import com.welvirex.utils.RequestBodies;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 评论列表页
 */
public class CommentFragment extends Fragment {
    private static final String ARG_CONTENT = "content";
    /**
     * Set from the arguments in onCreateView and parsed as an int in loadComments, so a
     * non-numeric value throws NumberFormatException there.
     */
    String targetId;
    private RecyclerView chatList;

    CommentAdapter adapter;

    Dialog commentDialog;
    /**
     * The adapter shows this list and onEvent appends to it; this class itself never clears it.
     */
    List<LiveCommentBean.DataBean> comments = new ArrayList<>();
    int pageSize = 5;
    int page = 1;
    SmartRefreshLayout refreshLayout;
    /**
     * Static, so it holds the value from the most recent newInstance; each instance reads its own
     * from the arguments. Only 1 shows the comment button.
     */
    static int type = 0;
    Context context;
    ImageView commentButton;

    protected AppPreferences presenter;
    private View noDataView;

    LinearLayout noNetLayout;

    // Accessors used by the listener and callback classes to reach private methods
    static void loadCommentsOf(CommentFragment fragment, int pageNo) {
        fragment.loadComments(pageNo);
    }

    static void updateEmptyViewOf(CommentFragment fragment, List list) {
        fragment.updateEmptyView(list);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The field holds the activity, not the parameter; the adapter, layout manager and dialog
        // use it.
        this.context = getActivity();
        // The check stops a second attach from registering again, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Here context is the method parameter, which shadows the field.
        presenter = new AppPreferences(context);
    }

    public static CommentFragment newInstance(String content, int containerId) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putInt("type", containerId);
        CommentFragment commentFragment = new CommentFragment();
        commentFragment.setArguments(bundle);
        type = containerId;
        return commentFragment;
    }

    @Subscribe
    public void onEvent(List<LiveCommentBean.DataBean> newComments) {
        comments.addAll(newComments);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment, null);
        targetId = getArguments().getString(ARG_CONTENT);
        // A retained instance keeps its comments list when the activity is re-created.
        setRetainInstance(true);
        chatList = view.findViewById(R.id.chat_listview);

        // The static type is only the fallback when the arguments lack a "type" key; newInstance
        // always sets that key.
        if(getArguments().getInt("type", type) == 1) {
            commentButton = view.findViewById(R.id.pinglun);
            commentButton.setVisibility(View.VISIBLE);
            commentButton.setOnClickListener(new CommentRetryClickListener(this));
        }
        noNetLayout = view.findViewById(R.id.mNo_net_layout);
        noNetLayout.findViewById(R.id.mReload_btn).setOnClickListener(new CommentLoadClickListener(this));
        noDataView = view.findViewById(R.id.simulation_refresh_nodata);
        adapter = new CommentAdapter(context, comments);

        chatList.setLayoutManager(new LinearLayoutManager(context));
        chatList.setAdapter(adapter);
        initRefreshLayout(view);
        loadComments(page);
        return view;
    }

    public void showCommentDialog() {
        // Each call builds a new Dialog and replaces the previous reference.
        commentDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View commentView = LayoutInflater.from(context).inflate(R.layout.dialog_pinglun_layout, null);
        final EditText editText = commentView.findViewById(R.id.edittext);
        TextView button = commentView.findViewById(R.id.tijiao);
        RatingBar ratingBar = commentView.findViewById(R.id.start_raing);
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this, ratingBar));
        button.setFocusable(true);
        button.setOnClickListener(new CommentSubmitListener(this, editText));
        commentDialog.setCanceledOnTouchOutside(true);
        commentDialog.setCancelable(true);
        commentDialog.setContentView(commentView);
        commentDialog.getWindow().setGravity(Gravity.CENTER);
        commentDialog.show();
    }

    public void initRefreshLayout(View contentView) {
        refreshLayout = contentView.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new CommentRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new CommentLoadMoreListener(this));
    }

    public void addComment(int belongSourceId, String content, int number, int types) {
        String url = AppConfig.BASE_URL + "app/comments/addComments";
        // The body carries content, number and types together with the source id.
        RequestBody body = RequestBodies.starCommentBody(belongSourceId, content, number, types);
        HttpClient.getInstance().post(url, new CommentPostCallback(this), body);
    }

    void loadComments(int pageNo) {
        String url = AppConfig.BASE_URL + "app/comments/selectAllComments";
        // The page size is fixed at 5 in the request, and the target id must parse as an int.
        RequestBody body = RequestBodies.typeUuidPageBody(pageNo, 5, Integer.parseInt(targetId));
        // The callback is built with pageNo, so it has the requested page when the reply arrives.
        HttpClient.getInstance().post(url, new CommentListCallback(this, pageNo), body);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(getActivity() != null) {
            // This assumes the host activity has a view with this id; findViewById returns null
            // otherwise, and the next line would throw.
            LinearLayout buyLayout = getActivity().findViewById(R.id.mCollage_buy_layout);
            buyLayout.setVisibility(View.GONE);
        }
    }

    public void refresh() {
        // Before its view is made (tab not shown yet) there is no id or list; onCreateView loads page 1 then.
        if (getView() == null) {
            return;
        }
        page = 1;
        loadComments(page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check matches the guarded register in onAttach, so an unregister without a
        // registration is avoided.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    void updateEmptyView(List lives) {
        // This needs noDataView from onCreateView; the no-data view shows only for an empty list.
        if (lives.size() != 0) {
            noDataView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.VISIBLE);
        }
    }
}

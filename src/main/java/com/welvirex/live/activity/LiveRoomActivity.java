/*
 * Builds the room screen in onCreate. It reads courseId from the intent, binds the tab views and
 * gives each tab's click listener the activity. It then triggers the detail tab once, asks for the
 * course details and enters the live room. Each network request gets a static callback that holds
 * the activity; the callbacks parse the reply with Gson and act only on resultCode "200" with
 * non-null data, otherwise leaving the screen as it is. The comment and related-course lists,
 * their adapters and the page counter are package-visible fields that the callbacks and tab
 * listeners read and change directly.
 */
package com.welvirex.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvirex.R;
import com.welvirex.adapter.CommentAdapter;
import com.welvirex.adapter.RelatedCourseAdapter;
import com.welvirex.bean.CourseInfoBean;
import com.welvirex.bean.ListenerBean;
import com.welvirex.bean.LiveCommentBean;
import com.welvirex.constants.AppConfig;
import com.welvirex.live.LiveSDKWithUI;
import com.welvirex.network.HttpClient;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.utils.RequestBodies;

import java.util.ArrayList;
import java.util.List;

/**
 * The live room of a course, from the extras "code" (join code), "name", "avatar" and "courseId":
 * the room itself is the SDK's screen (a failure to enter is shown as a toast); below it the
 * course's details, comments and related courses, one tab each.
 */
public class LiveRoomActivity extends Activity {
    // The room's detail / comment / related tabs (DetailTabListener, CommentTabListener,
    // RelatedTabListener) share these views, lists and the page counter.
    int courseId;
    /**
     * 1-based page of comments that loadComments sends; onCommentEntryClick resets it to 1.
     */
    int page = 1;
    TextView detailTabText;
    TextView commentTabText;
    TextView relatedTabText;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    View commentEntryView;
    View detailLayout;
    View detailHeaderView;
    View detailBodyView;
    View detailFooterView;
    View extraView;
    /**
     * Filled by CommentsCallback, which appends each loaded page rather than replacing the list.
     */
    List<LiveCommentBean.DataBean> commentList = new ArrayList<>();
    CommentAdapter commentAdapter;
    List<ListenerBean.DataBean> relatedCourseList = new ArrayList<>();
    RelatedCourseAdapter relatedCourseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra yields 0, which is then sent as the id in the detail, comment and
        // related-course requests and passed to the room wrapper.
        courseId = intent.getIntExtra("courseId", 0);
        setContentView(R.layout.activity_live_room);
        detailTabText = findViewById(R.id.live_room_detail_tab);
        commentTabText = findViewById(R.id.live_room_comment_tab);
        relatedTabText = findViewById(R.id.live_room_related_tab);
        refreshLayout = findViewById(R.id.live_room_refresh);
        recyclerView = findViewById(R.id.live_room_list);
        // A RecyclerView draws nothing without a layout manager, so it is set here before any
        // adapter is attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        commentEntryView = findViewById(R.id.live_room_comment_entry);
        detailLayout = findViewById(R.id.live_room_detail);
        detailHeaderView = findViewById(R.id.live_room_detail_header);
        detailBodyView = findViewById(R.id.live_room_detail_body);
        detailFooterView = findViewById(R.id.live_room_detail_footer);
        extraView = findViewById(R.id.live_room_extra);
        // Each tab listener receives the activity so it can reach these shared fields and loaders.
        detailTabText.setOnClickListener(new DetailTabListener(this));
        commentTabText.setOnClickListener(new CommentTabListener(this));
        relatedTabText.setOnClickListener(new RelatedTabListener(this));
        // performClick runs the detail tab's listener synchronously, so the screen is in that
        // tab's state before any reply arrives.
        detailTabText.performClick();
        loadDetails();
        // The wrapper stores courseId as the last entered course and then calls the SDK; a missing
        // string extra reaches the SDK as null.
        LiveSDKWithUI.enterRoom(this, courseId, intent.getStringExtra("code"),
                intent.getStringExtra("name"), intent.getStringExtra("avatar"), new RoomErrorListener(this));
    }

    //课程详情
    void loadDetails() {
        String url = AppConfig.BASE_URL + "app/course/getCourseV1";
        // The reply is handled by DetailsCallback, which fills the three detail views.
        HttpClient.getInstance().post(url, new DetailsCallback(this), RequestBodies.idBody(courseId));
    }

    //课程评论（类型 5：课程），按页加载
    void loadComments() {
        String url = AppConfig.BASE_URL + "app/comments/selectAllComments";
        // page is read at call time, so callers set it before calling; CommentsCallback appends
        // the reply to commentList.
        HttpClient.getInstance().post(url, new CommentsCallback(this), RequestBodies.typeUuidPageBody(page, 5, courseId));
    }

    //相关课程
    void loadRelatedCourses() {
        String url = AppConfig.BASE_URL + "app/course/getLikeCourse";
        // Replies go to RelatedCoursesCallback, which appends them to relatedCourseList.
        HttpClient.getInstance().post(url, new RelatedCoursesCallback(this), RequestBodies.idBody(courseId));
    }

    //评论入口：从第一页重新加载评论
    void onCommentEntryClick() {
        // Resetting page and clearing the list first keeps the reloaded first page from being
        // appended after the old comments.
        page = 1;
        commentList.clear();
        loadComments();
    }

    /**
     * Static nested class that reaches the activity only through the stored reference.
     */
    static class DetailsCallback implements ResponseCallback {
        final LiveRoomActivity activity;

        DetailsCallback(LiveRoomActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(String response) {
            CourseInfoBean bean = new Gson().fromJson(response, CourseInfoBean.class);
            // Any other result code or null data is dropped without a message. The three detail
            // views are cast to TextView, so the layout must declare them as TextViews.
            if (bean != null && "200".equals(bean.getResultCode()) && bean.getData() != null) {
                ((TextView) activity.detailHeaderView).setText(bean.getData().getName());
                ((TextView) activity.detailBodyView).setText(bean.getData().getRemark());
                ((TextView) activity.detailFooterView).setText(bean.getData().getClassHour());
            }
        }

        @Override
        public void onError(String message, int code) {
            // The client's error message is shown as it stands, in a short toast.
            Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    static class CommentsCallback implements ResponseCallback {
        final LiveRoomActivity activity;

        CommentsCallback(LiveRoomActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(String response) {
            // Both the refresh and load-more indicators are stopped before parsing, whichever
            // gesture started the request, so an unusable reply still ends them.
            activity.refreshLayout.finishRefresh();
            activity.refreshLayout.finishLoadMore();
            LiveCommentBean bean = new Gson().fromJson(response, LiveCommentBean.class);
            if (bean != null && "200".equals(bean.getResultCode()) && bean.getData() != null) {
                // The page is appended, and the adapter is notified only when one exists; the
                // items stay in commentList even while no adapter is set.
                activity.commentList.addAll(bean.getData());
                if (activity.commentAdapter != null) {
                    activity.commentAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onError(String message, int code) {
            // Indicators are stopped here too, so a failed request does not leave a spinner
            // running.
            activity.refreshLayout.finishRefresh();
            activity.refreshLayout.finishLoadMore();
            Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    static class RelatedCoursesCallback implements ResponseCallback {
        final LiveRoomActivity activity;

        RelatedCoursesCallback(LiveRoomActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(String response) {
            // Same indicator handling as CommentsCallback, since related courses share the refresh
            // layout.
            activity.refreshLayout.finishRefresh();
            activity.refreshLayout.finishLoadMore();
            ListenerBean bean = new Gson().fromJson(response, ListenerBean.class);
            if (bean != null && "200".equals(bean.getResultCode()) && bean.getData() != null) {
                // New items go after any already in relatedCourseList.
                activity.relatedCourseList.addAll(bean.getData());
                if (activity.relatedCourseAdapter != null) {
                    activity.relatedCourseAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onError(String message, int code) {
            activity.refreshLayout.finishRefresh();
            activity.refreshLayout.finishLoadMore();
            Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles only the SDK's enter-room error, as a short toast; it holds a plain Activity because
     * it needs none of the shared fields.
     */
    static class RoomErrorListener implements com.baijiayun.live.ui.LiveSDKWithUI.LiveSDKEnterRoomListener {
        final Activity activity;

        RoomErrorListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onError(String message) {
            Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}

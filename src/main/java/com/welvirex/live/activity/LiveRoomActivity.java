package com.welvirex.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvirex.adapter.CommentAdapter1;
import com.welvirex.adapter.RelatedCourseAdapter;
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
 * Opens the live room of a course from the extras "code" (join code), "name", "avatar" and
 * "courseId", and closes again: the room itself is the SDK's screen. A failure is shown as a toast.
 */
public class LiveRoomActivity extends Activity {
    // The room's detail / comment / related tabs (DetailTabListener, CommentTabListener,
    // RelatedTabListener) share these views, lists and the page counter.
    int courseId;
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
    List<LiveCommentBean.DataBean> commentList = new ArrayList<>();
    CommentAdapter1 commentAdapter;
    List<ListenerBean.DataBean> relatedCourseList = new ArrayList<>();
    RelatedCourseAdapter relatedCourseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        courseId = intent.getIntExtra("courseId", 0);
        LiveSDKWithUI.enterRoom(this, courseId, intent.getStringExtra("code"),
                intent.getStringExtra("name"), intent.getStringExtra("avatar"), new RoomErrorListener(this));
        finish();
    }

    //课程评论，每页5条
    void loadComments() {
        String url = AppConfig.BASE_URL + "app/comments/selectAllComments";
        HttpClient.getInstance().post(url, new CommentsCallback(this), RequestBodies.typeUuidPageBody(page, 5, courseId));
    }

    //相关课程
    void loadRelatedCourses() {
        String url = AppConfig.BASE_URL + "app/course/getLikeCourse";
        HttpClient.getInstance().post(url, new RelatedCoursesCallback(this), RequestBodies.idBody(courseId));
    }

    //评论入口：从第一页重新加载评论
    void onCommentEntryClick() {
        page = 1;
        commentList.clear();
        loadComments();
    }

    static class CommentsCallback implements ResponseCallback {
        final LiveRoomActivity activity;

        CommentsCallback(LiveRoomActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(String response) {
            activity.refreshLayout.finishRefresh();
            activity.refreshLayout.finishLoadMore();
            LiveCommentBean bean = new Gson().fromJson(response, LiveCommentBean.class);
            if (bean != null && "200".equals(bean.getResultCode()) && bean.getData() != null) {
                activity.commentList.addAll(bean.getData());
                if (activity.commentAdapter != null) {
                    activity.commentAdapter.notifyDataSetChanged();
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

    static class RelatedCoursesCallback implements ResponseCallback {
        final LiveRoomActivity activity;

        RelatedCoursesCallback(LiveRoomActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(String response) {
            activity.refreshLayout.finishRefresh();
            activity.refreshLayout.finishLoadMore();
            ListenerBean bean = new Gson().fromJson(response, ListenerBean.class);
            if (bean != null && "200".equals(bean.getResultCode()) && bean.getData() != null) {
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

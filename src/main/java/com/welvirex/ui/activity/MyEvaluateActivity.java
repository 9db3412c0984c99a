/*
 * Shows the signed-in user's own course reviews in a list that is fetched from the server one page
 * at a time. onCreate binds the views, attaches the adapter and the refresh and load-more
 * listeners, then requests page one. The request callback is given this activity and the page
 * number. The adapter reads the shared comments list on every bind. Each row shows the avatar,
 * text, teacher and course names, date and a masked phone number. A star rating appears for one
 * comment type, and a highlighted reply appears when one exists. Queued handler work is dropped in
 * onDestroy.
 */
package com.welvirex.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvirex.R;
import com.welvirex.base.BaseActivity;
import com.welvirex.bean.MyEvaluateModel;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.session.AppPreferences;
import com.welvirex.utils.RequestBodies;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyEvaluateActivity extends BaseActivity {

    /**
     * Renders rows straight from the comments field through the outer class, so the list it shows
     * is that field itself.
     */
    EvaluateAdapter adapter;
    /**
     * The one list object the adapter reads on every getCount, getItem and getView call.
     */
    List<MyEvaluateModel.DataBean.MyCommentsBean> comments = new ArrayList<>();

    ListView listView;
    SmartRefreshLayout refreshLayout;
    LinearLayout noNetLayout;
    private RelativeLayout noDataView;
    /**
     * Built during field initialization with this activity; its getPhone value is masked and shown
     * on every row.
     */
    private AppPreferences userInfo = new AppPreferences(this);
    /**
     * Tied to the looper of the thread that creates the activity; all of its pending messages are
     * cleared in onDestroy.
     */
    Handler handler = new MyEvaluateHandler(this, Looper.myLooper());
    /**
     * Page number sent with the first load; starts at 1.
     */
    int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_evaluate);

        TextView baseView = findViewById(R.id.base_view);
        baseView.setText("我的评价");

        listView = findViewById(R.id.listviews);
        adapter = new EvaluateAdapter();

        noDataView = findViewById(R.id.no_data_view);// 空页面
        TextView tv = findViewById(R.id.tv_no_cache);
        // The placeholder stays hidden until updateEmptyView sees an empty list, so it does not
        // appear before the first response.
        noDataView.setVisibility(View.GONE);
        tv.setText("暂无评价");
        noNetLayout = findViewById(R.id.mNo_net_layout);
        // The reload button inside the no-network layout gets a listener that holds this activity.
        findViewById(R.id.mReload_btn).setOnClickListener(new EvaluateClickListener(this));
        listView.setAdapter(adapter);
        initRefreshLayout();
        loadComments(pageIndex);
    }

    public void onBack(View view) {
        finish();
    }

    class EvaluateAdapter extends BaseAdapter {

        /**
         * Holds the holder of the row being bound; it is reassigned on every getView call, so it
         * is only meaningful within that call.
         */
        EvaluateViewHolder holder;

        @Override
        public int getCount() {
            return comments.size();
        }

        @Override
        public Object getItem(int i) {
            return comments.get(i);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // New rows are inflated and their child views looked up once; recycled rows reuse the
            // holder stored in their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(MyEvaluateActivity.this).inflate(R.layout.my_evalate_layout_adapter_item, null);
                holder = new EvaluateViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (EvaluateViewHolder) convertView.getTag();
            }

            MyEvaluateModel.DataBean.MyCommentsBean comment = comments.get(i);

            // Glide loads the avatar asynchronously; a new request on the same target view
            // replaces the earlier one when the row is recycled.
            Glide.with(MyEvaluateActivity.this).load(comment.getUserPic()).into(holder.avatar);
            holder.contentView.setText(comment.getContent());
            holder.teacherName.setText(comment.getTeacherName());
            holder.courseName.setText(comment.getName());
            // The phone comes from local preferences, not from the comment, so every row shows the
            // same number.
            String userPhone = userInfo.getPhone();
            // Example: "12345678901" keeps "123", adds "****", then appends the characters from
            // index 7, giving "123****8901".
            if (!userPhone.isEmpty()) {
                // mask the middle digits of the phone number
                userPhone = userPhone.substring(0, 3) + "****" + userPhone.substring(7, userPhone.length());
                holder.replyCount.setText(userPhone);
            }
            holder.dateView.setText(comment.getCreatetime());

            String replycontent = comment.getReplycontent();

            // Only comments of type 5 show stars. The star field is a string parsed as an integer,
            // so "4" gives four stars. Other types hide the bar.
            if (comment.getType() == 5) {
                holder.ratingBar.setVisibility(View.VISIBLE);
                holder.ratingBar.setRating(Integer.parseInt(comment.getStar()));
            } else {
                holder.ratingBar.setVisibility(View.GONE);
            }

            // A null or empty reply hides the reply block. Otherwise the reply author is shown in
            // orange, followed by a colon and the reply text, rendered from the HTML font tag.
            if (replycontent == null || replycontent.equals("")) {
                holder.orgLayout.setVisibility(View.GONE);
            } else {
                holder.orgLayout.setVisibility(View.VISIBLE);
                String text = "<font color=\"#Ff9900\">" + comment.getReplyuser() + ":" + "</font>" + comment.getReplycontent();
                holder.replyContent.setText(Html.fromHtml(text));
            }
            return convertView;
        }

        class EvaluateViewHolder {
            RoundedImageView avatar;
            TextView teacherName;
            TextView courseName;
            /**
             * Receives the masked phone number in getView.
             */
            private final TextView replyCount;
            RatingBar ratingBar;
            TextView dateView;
            TextView contentView;
            TextView replyContent;
            RelativeLayout orgLayout;

            public EvaluateViewHolder(View view) {
                avatar = view.findViewById(R.id.image);
                teacherName = view.findViewById(R.id.t_name);
                courseName = view.findViewById(R.id.course_name);
                replyCount = view.findViewById(R.id.huifu_num);
                ratingBar = view.findViewById(R.id.start_raing);
                dateView = view.findViewById(R.id.data_view);
                contentView = view.findViewById(R.id.content);
                replyContent = view.findViewById(R.id.huifu_content);
                orgLayout = view.findViewById(R.id.jigou_layout);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending callback and message on the handler so that nothing queued runs
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The refresh and load-more listeners both hold this activity; what they request is decided
     * inside them.
     */
    public void initRefreshLayout() {
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new MyEvaluateRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new MyEvaluateLoadMoreListener(this));
    }

    /**
     * The parameter shadows the pageIndex field. The body is built from the argument, and the
     * callback receives the same number, so the field is not changed here.
     */
    void loadComments(int pageIndex) {
        String url = AppConfig.BASE_URL + "app/comments/getMyComments";
        HttpClient.getInstance().post(url, new MyEvaluateCallback(this, pageIndex), RequestBodies.pageSizeBody(pageIndex));
    }

    /**
     * Shows the empty placeholder only when the given list has no items; a null list throws.
     */
    final void updateEmptyView(List data) {
        if (data.size() != 0) {
            noDataView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.VISIBLE);
        }
    }

}

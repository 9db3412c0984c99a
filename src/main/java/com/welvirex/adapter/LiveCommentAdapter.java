/*
 * ListView adapter for comments. Each row shows the comment text, time, nickname, star rating and
 * avatar, plus a reply block when the comment names a reply user. Rows are recycled through a
 * CommentViewHolder kept in the view tag, and the shared holder field is reassigned on each
 * getView call. The avatar view receives two loads per bind: first the avatar URL stored in
 * AppPreferences, then the comment's own picture through GlideImageLoader.loadCircle.
 */
package com.welvirex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.bean.LiveCommentBean;
import com.welvirex.common.glide.GlideImageLoader;
import com.welvirex.session.AppPreferences;

import java.util.List;

public class LiveCommentAdapter extends BaseAdapter {
    Context context;
    CommentViewHolder holder;
    private List<LiveCommentBean.DataBean> comments;
    private AppPreferences userInfo;


    public LiveCommentAdapter(Context context, List<LiveCommentBean.DataBean> comments) {
        this.context = context;
        this.comments = comments;
        this.userInfo = new AppPreferences(context);
    }

    @Override
    public int getCount() {
        // The comments list must be non-null; there is no null guard here, unlike the other list
        // adapters.
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no view to recycle, so the layout is inflated and its
        // children are looked up once. Otherwise the holder saved in the tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.comment_adapter_item, null);
            holder = new CommentViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }
        // This value is the same for every row because it comes from the app preferences rather
        // than from the comment.
        String vipName = userInfo.getAvatarUrl();
        com.bumptech.glide.Glide.with(context)
                .load(vipName)
                .into(holder.avatarView);
        LiveCommentBean.DataBean dataBean = comments.get(position);
        holder.contentView.setText(dataBean.getContent());
        holder.timeView.setText(dataBean.getCreatetime());
        holder.nicknameView.setText(dataBean.getNickName());
        holder.ratingBar.setRating(dataBean.getStar());
        // The block is hidden explicitly for comments without a reply user. Otherwise a recycled
        // row would keep an earlier comment's reply visible.
        if (dataBean.getReplyUser() != null) {
            holder.replyLayout.setVisibility(View.VISIBLE);
            // replyView gets a label plus the commenter's nickname, while orgView gets the reply
            // user and reply content joined by a colon, for example "Org: thanks".
            String formInfo = dataBean.getReplyUser() + ": " + dataBean.getComReply();
            holder.replyView.setText("机构回复：" + dataBean.getNickName());
            holder.orgView.setText(formInfo);
        } else {
            holder.replyLayout.setVisibility(View.GONE);
        }
        GlideImageLoader.loadCircle(context, dataBean.getUserPic(), holder.avatarView);
        return convertView;
    }

    /**
     * Caches the child views of one comment row so that findViewById runs only when a row is
     * inflated.
     */
    class CommentViewHolder {
        TextView contentView, timeView, nicknameView, orgView, replyView;
        ImageView avatarView;
        RatingBar ratingBar;
        LinearLayout replyLayout;

        public CommentViewHolder(View view) {
            contentView = (TextView) view.findViewById(R.id.content);
            timeView = (TextView) view.findViewById(R.id.data);
            nicknameView = (TextView) view.findViewById(R.id.username);
            avatarView = (ImageView) view.findViewById(R.id.icon);
            ratingBar = (RatingBar) view.findViewById(R.id.start_raing);
            orgView = (TextView) view.findViewById(R.id.tv_jigou);
            replyView = (TextView) view.findViewById(R.id.answer_back);
            replyLayout = (LinearLayout) view.findViewById(R.id.item_pinglun_layout);
        }
    }
}

/*
 * Shows comments with star ratings and an optional organisation reply. Each holder looks up its
 * views once. bindItem then takes the DataBean at the position, fills the content, time, nickname
 * and rating, and shows the reply block only when a reply user is present. The commenter's picture
 * is loaded into a circle as the final step. An AppPreferences instance is built in the
 * constructor to read the stored avatar address.
 */
package com.welvirex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvirex.R;
import com.welvirex.bean.LiveCommentBean;
import com.welvirex.common.glide.GlideImageLoader;
import com.welvirex.session.AppPreferences;

import java.util.List;

/**
 * 微课或者视频评论区和答疑回复
 */
public class CommentAdapter extends RecyclerView.Adapter {
    Context                           context;
    private AppPreferences            prefs;
    /**
     * The list is kept by reference. getItemCount and bindItem both read it directly, so the
     * caller must notify the adapter after changing it.
     */
    private List<LiveCommentBean.DataBean> data;

    class CommentViewHolder extends RecyclerView.ViewHolder {
        TextView    contentText;
        ImageView   avatarView;
        TextView    timeText;
        TextView    nameText;
        RatingBar   ratingBar;
        LinearLayout replyLayout;
        TextView orgText;
        TextView replyText;

        public CommentViewHolder(View view) {
            super(view);
            contentText = (TextView) view.findViewById(R.id.content);
            timeText = (TextView) view.findViewById(R.id.data);
            nameText = view.findViewById(R.id.username);
            avatarView = (ImageView) view.findViewById(R.id.icon);
            ratingBar = view.findViewById(R.id.start_raing);
            orgText = (TextView) view.findViewById(R.id.tv_jigou);
            replyText  = view.findViewById(R.id.answer_back);
            replyLayout = view.findViewById(R.id.item_pinglun_layout);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((CommentViewHolder) holder, position);
    }

    public CommentAdapter(Context context,List<LiveCommentBean.DataBean> data) {
        this.context = context;
        this.data = data;
        this.prefs = new AppPreferences(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateItemView(parent, viewType);
    }


    @NonNull
    public CommentViewHolder inflateItemView(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
            .inflate(R.layout.comment_adapter_item, parent, false);
        return new CommentViewHolder(itemView);
    }

    public void bindItem(@NonNull CommentViewHolder item, int position) {
        Glide.with(context).load(prefs.getUrl()).into(item.avatarView);
        // The position comes from RecyclerView and stays below getItemCount, which is the size of
        // this list.
        LiveCommentBean.DataBean record = data.get(position);
        item.contentText.setText(record.getContent());
        item.timeText.setText(record.getCreatetime());
        item.nameText.setText(record.getNickName());
        item.ratingBar.setRating(record.getStar());
        // With replyUser "A" and comReply "ok", orgText shows "A: ok" and replyText shows
        // "机构回复：ok". If comReply is null, Java concatenation prints it as the text "null".
        if(record.getReplyUser() != null){
            item.replyLayout.setVisibility(View.VISIBLE);
            String name = record.getReplyUser();
            String jigou = record.getComReply();
            String str = name + ": " + jigou;
            item.replyText.setText("机构回复：" + jigou);
            item.orgText.setText(str);
        }else{
            // The reply block must be hidden explicitly because the holder may come from a row
            // that showed a reply.
            item.replyLayout.setVisibility(View.GONE);
        }
        // This circular load uses the comment's own user picture for the avatar view.
        GlideImageLoader.loadCircle(context, record.getUserPic(), item.avatarView);
    }
    @Override
    public int getItemCount() {
        return data.size();
    }
}

/*
 * Shows comments in list rows, each with a nickname, time, content and a circular avatar. A reply
 * block is added when the comment has a reply user. getView reuses rows through a ViewHolder kept
 * in the view tag, and it sets the reply layout's visibility on every bind. A null list gives an
 * empty list view.
 */
package com.welvirex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.bean.PingLunBean;
import com.welvirex.common.glide.GlideImageLoader;

import java.util.List;

public class PingLunAdapter extends BaseAdapter {

    Context context;
    List<PingLunBean.DataBean> items;

    public PingLunAdapter(Context context, List<PingLunBean.DataBean> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is never called with a position in that
        // case.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Kept local, so no holder state carries over between getView calls.
        ViewHolder holder;

        if (view == null) {
            view = View.inflate(context, R.layout.item_pinglun, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.nickNameView.setText(items.get(i).getNickName());
        //时间
        holder.timeView.setText(items.get(i).getCreatetime());

        holder.contentView.setText(items.get(i).getContent());

        GlideImageLoader.loadCircle(context, items.get(i).getUserPic(), holder.avatarView);

        //针对机构回复的评论进行数据加载
        if (items.get(i).getReplyUser() != null) {
            holder.replyLayout.setVisibility(View.VISIBLE);
            String replyUser = items.get(i).getReplyUser();
            String replyContent = items.get(i).getComReply();
            String allReplyContent = replyUser + ":" + replyContent;

            // The hint line pairs the fixed prefix with the commenter's own nickname, not with the
            // reply user.
            holder.replyHintView.setText("机构回复：" + items.get(i).getNickName());
            holder.replyContentView.setText(allReplyContent);
        } else {
            // Setting GONE matters for recycled rows that last showed a reply.
            holder.replyLayout.setVisibility(View.GONE);
        }

        return view;
    }

    class ViewHolder {
        ImageView avatarView;
        TextView nickNameView, timeView, contentView, replyContentView, replyHintView;
        LinearLayout replyLayout;

        public ViewHolder(View view) {
            avatarView = (ImageView) view.findViewById(R.id.item_pinglun_iv);
            nickNameView = (TextView) view.findViewById(R.id.item_pinglun_tv1);
            timeView = (TextView) view.findViewById(R.id.item_pinglun_tv2);
            contentView = (TextView) view.findViewById(R.id.item_pinglun_tv3);
            replyContentView = (TextView) view.findViewById(R.id.item_pinglun_tv4);
            replyHintView = (TextView) view.findViewById(R.id.answer_back);
            replyLayout = (LinearLayout) view.findViewById(R.id.item_pinglun_layout);
        }
    }
}

/*
 * Binds comment entries to rows showing avatar, nickname, time and content, plus an optional reply
 * block. Rows come from item_pinglun and are filled by position from the list given to the
 * constructor, which is kept by reference.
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
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.bean.PingLunBean;
import com.welvirex.common.glide.GlideImageLoader;

import java.util.List;

public class EvaluationAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<PingLunBean.DataBean> dataList;

    public EvaluationAdapter(Context context, List<PingLunBean.DataBean>dataList) {
        this.context = context;
        this.dataList = dataList;
    }
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       return createEvaluationViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindEvaluationViewHolder((EvaluationViewHolder) holder,position);
    }
    @NonNull
    public EvaluationViewHolder createEvaluationViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView attach the row while it keeps the parent's layout
        // params.
        View view= LayoutInflater.from(context).inflate(R.layout.item_pinglun,parent,false);
        EvaluationViewHolder evaluationViewHolder=new EvaluationViewHolder(view);

        return evaluationViewHolder;

    }
    public void bindEvaluationViewHolder(@NonNull EvaluationViewHolder holder, int position) {
          holder.nickView.setText(dataList.get(position).getNickName());
          holder.timeView.setText(dataList.get(position).getCreatetime());
          holder.contentView.setText(dataList.get(position).getContent());
        // The avatar is loaded as a circle through GlideImageLoader.
        GlideImageLoader.loadCircle(context,dataList.get(position).getUserPic(),holder.avatarView);
        // The reply block shows only when a reply user exists; hiding it otherwise keeps a
        // recycled row from showing an earlier comment's reply.
        if(dataList.get(position).getReplyUser()!=null){
            holder.replyLayout.setVisibility(LinearLayout.VISIBLE);
            // Content reads replyUser:comReply, while the title is the institution-reply prefix
            // followed by the commenter's own nickname, not the reply user's.
            String replyContent =dataList.get(position).getReplyUser()+":"+dataList.get(position).getComReply();
            holder.replyTitleView.setText("机构回复："+dataList.get(position).getNickName());
            holder.replyContentView.setText(replyContent);
        }else{
            holder.replyLayout.setVisibility(LinearLayout.GONE);
        }
    }

    /**
     * The count comes straight from dataList, so the list must not be null.
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class EvaluationViewHolder extends RecyclerView.ViewHolder{
        ImageView avatarView;
        TextView nickView;
        TextView timeView;
        TextView contentView;
        LinearLayout replyLayout;
        TextView replyTitleView;
        TextView replyContentView;

            /**
             * Field names differ from layout ids: tv4 holds the reply content and answer_back the
             * reply title.
             */
            public EvaluationViewHolder(View itemView) {
            super(itemView);
            avatarView=itemView.findViewById(R.id.item_pinglun_iv);
            nickView=itemView.findViewById(R.id.item_pinglun_tv1);
            timeView=itemView.findViewById(R.id.item_pinglun_tv2);
            contentView=itemView.findViewById(R.id.item_pinglun_tv3);
            replyContentView=itemView.findViewById(R.id.item_pinglun_tv4);
            replyTitleView=itemView.findViewById(R.id.answer_back);
            replyLayout=itemView.findViewById(R.id.item_pinglun_layout);
        }
    }
}

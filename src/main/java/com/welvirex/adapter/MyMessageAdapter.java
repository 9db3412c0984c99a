/*
 * Lists the user's messages, with each row showing the sender name, icon, date and text. getView
 * reuses rows through a ViewHolder kept in the view tag. Each bind creates a
 * MyMessageClickListener that holds that row's message, so a click opens the screen for the
 * message's type. The activity is typed as MyMessageActivity because the listener starts
 * activities from it and may finish it.
 */
package com.welvirex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvirex.R;
import com.welvirex.bean.MyMsgBean;
import com.welvirex.ui.activity.MyMessageActivity;

import java.util.List;

public class MyMessageAdapter extends BaseAdapter {

    /**
     * Package-visible so MyMessageClickListener can start activities from it and finish it.
     */
    MyMessageActivity activity;
    private List<MyMsgBean.DataBean> messages;
    ViewHolder holder;

    public MyMessageAdapter(MyMessageActivity activity, List<MyMsgBean.DataBean> messages) {
        this.activity = activity;
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int i) {
        return messages.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        if (view==null){
            view = LayoutInflater.from(activity).inflate(R.layout.my_msg_layout_item,null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }

        MyMsgBean.DataBean message = messages.get(i);
        holder.nameView.setText(message.getName());
        // Glide.with(activity) ties the image request to the activity's lifecycle.
        Glide.with(activity).load(message.getIcon()).into(holder.iconView);
        holder.dateView.setText(message.getCreatedate());
        holder.contentView.setText(message.getMsg());

        // The listener goes on messageLayout rather than the whole row, and it is replaced on
        // every bind so a recycled row opens the message it is showing now.
        holder.messageLayout.setOnClickListener(new MyMessageClickListener(this,message));

        return view;
    }

    class ViewHolder{
        TextView nameView,dateView,contentView;
        ImageView iconView;
        LinearLayout messageLayout;

        public ViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.name_view);
            dateView = (TextView) view.findViewById(R.id.data_view);
            iconView = (ImageView) view.findViewById(R.id.image);
            contentView = (TextView) view.findViewById(R.id.content);
            messageLayout = (LinearLayout)view.findViewById(R.id.ll_msg_item);
        }
    }
}

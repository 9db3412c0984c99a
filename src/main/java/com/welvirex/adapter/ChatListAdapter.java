/*
 * Feeds a list of chat entries into a list widget, one row per entry, and recycles rows through a
 * ViewHolder kept in each row's tag. The adapter keeps the caller's list object rather than a
 * copy, so updateData refills that shared list in place and then redraws. For each row it masks
 * part of the sender name, sets the message text and loads an avatar with Glide. The avatar comes
 * from the session for the signed-in user and from the entry otherwise.
 */
package com.welvirex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvirex.R;
import com.welvirex.bean.ChatBean;
import com.welvirex.session.AppPreferences;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ChatListAdapter extends BaseAdapter {

    private Context context;
    AppPreferences userSession;

    List<ChatBean> chatList;
    ViewHolder holder;
    /**
     * Read only when a row is first inflated, so changing it after rows exist leaves recycled rows
     * in their old layout.
     */
    private boolean liveMode = false;

    public ChatListAdapter(Context context, List<ChatBean> chatList) {
        this.context = context;
        userSession = new AppPreferences(context);
        this.chatList = chatList;
    }

    public void setLiveMode(boolean liveMode){
        this.liveMode = liveMode;
    }



    private class ViewHolder {
        TextView usernameView;
        TextView contentView;
        RoundedImageView avatarView;

        ViewHolder(View view) {
            usernameView = (TextView) view.findViewById(R.id.username);
            contentView = (TextView) view.findViewById(R.id.content);
            avatarView = (RoundedImageView) view.findViewById(R.id.chaticon);
        }
    }

    /**
     * The argument must be a different object from the adapter's own list: clear runs first, so
     * passing that same list would leave it empty.
     */
    public void updateData(List<ChatBean> list) {
        chatList.clear();
        chatList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return chatList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {

        if (view == null) {
            if(!liveMode){
                view = LayoutInflater.from(context).inflate(R.layout.living_chat_layout_item, null);
            }else{
                view = LayoutInflater.from(context).inflate(R.layout.layout_live_listview_item_l, null);
            }

            // One holder field is shared by all calls and only points at the row being bound right
            // now.
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ChatBean bean = chatList.get(position);

        // 用户名第4到第7位以*号隐藏
        StringBuffer tempUsername = new StringBuffer();
        String username = bean.getName();
        // Characters at indexes 3 to 6 become '*' once a name is longer than six characters:
        // "abcdefgh" becomes "abc****h" and "abcdefg" becomes "abc****". Shorter names are shown
        // whole, and a null name gives empty text.
        if (!TextUtils.isEmpty(username) && username.length() > 6){
            for (int i = 0; i < username.length(); i++) {
                char tempChar = username.charAt(i);
                if (i >= 3 && i <= 6) {
                    tempUsername.append('*');
                } else {
                    tempUsername.append(tempChar);
                }
            }
        } else if (username != null) {
            tempUsername.append(username);
        }
        holder.usernameView.setText(tempUsername);
        holder.contentView.setText(bean.getConten());
        // Compares against the raw name, not the masked one, so the user's own messages show the
        // session avatar instead of the URL stored in the entry.
        if (userSession.getUserName().equals(username)) {
            Glide.with(context)
                    .load(userSession.getAvatarUrl())
                    .into(holder.avatarView);
        } else {
            Glide.with(context)
                    .load(bean.getUrl())
                    .into(holder.avatarView);
        }

        return view;
    }
}

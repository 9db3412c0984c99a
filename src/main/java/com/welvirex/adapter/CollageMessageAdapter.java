/*
 * Feeds group-buy team records to an XMarqueeView: onCreateView inflates one row layout, and
 * onBindView fills that row from the team at the given position. Each bind reads the avatar,
 * nickname, time, status and role of one team. Status "1" always shows "拼团成功"; otherwise role 1
 * shows "开团" and any other role shows "参团". Role 1 also shows the extra image in every case. The
 * Context passed in is cast to Activity on each bind, so it must be an Activity.
 */
package com.welvirex.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.bean.CollageBean;
import com.welvirex.common.glide.GlideImageLoader;
import com.stx.xmarqueeview.XMarqueeView;

import java.util.List;

/**
 * description : 拼团成功消息
 */
public class CollageMessageAdapter extends com.stx.xmarqueeview.XMarqueeViewAdapter<CollageBean.DataBean.TeamsBean> {

    /**
     * Stored as given; used for the avatar loader and for the destroyed check in onBindView.
     */
    private Context context;

    public CollageMessageAdapter(List<CollageBean.DataBean.TeamsBean> data, Context context) {
        super(data);
        this.context = context;
    }

    @Override
    public View onCreateView(XMarqueeView marqueeView) {
        // Inflates with a null root, so the row's layout parameters are not taken from a parent.
        return LayoutInflater.from(marqueeView.getContext()).inflate(R.layout.item_collage_message, null);
    }

    @Override
    public void onBindView(View parent, View itemView, int position) {
        ImageView mHeardImg = (ImageView) itemView.findViewById(R.id.mHeard);
        ImageView mPortryImg = (ImageView) itemView.findViewById(R.id.mCollage_prople);
        TextView mUser_name = (TextView) itemView.findViewById(R.id.mUserName);
        TextView mDate_time = (TextView) itemView.findViewById(R.id.time);
        TextView mOpen_Collage = (TextView) itemView.findViewById(R.id.mOpen_Collage);
        // A position at or past mDatas.size() hides the row instead of binding it.
        if (position >= mDatas.size()) {
            itemView.setVisibility(View.INVISIBLE);
        } else {
            CollageBean.DataBean.TeamsBean teamsBean = mDatas.get(position);
            // Skips only the avatar load once the hosting Activity is destroyed; the text and
            // visibility below are still bound.
            if (!((Activity)context).isDestroyed()) {
                GlideImageLoader.loadCircle(context,teamsBean.getIcon(), mHeardImg);
            }
            mUser_name.setText(teamsBean.getNickName());
            // Appending "" converts whatever type getTime returns into a String for setText.
            mDate_time.setText(teamsBean.getTime()+"");
            // TextUtils.equals compares contents and treats two nulls as equal, so a null status
            // counts as not "1".
            boolean type = TextUtils.equals(teamsBean.getStatus(), "1");
            if (type) {
                mOpen_Collage.setText("拼团成功");
                // Role 1 shows the extra image in both branches and any other role hides it.
                // Example: status "0" with role 1 gives "开团" with the image visible.
                if (teamsBean.getRole() != 1) {
                    mPortryImg.setVisibility(View.GONE);
                } else {
                    mPortryImg.setVisibility(View.VISIBLE);
                }
            } else {
                if (teamsBean.getRole() != 1) {
                    mOpen_Collage.setText("参团");
                    mPortryImg.setVisibility(View.GONE);
                } else {
                    mOpen_Collage.setText("开团");
                    mPortryImg.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}

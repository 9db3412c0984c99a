/*
 * Shows the members of a group-buy. For each joined user it sets the nickname, loads a round
 * avatar or a bundled default picture, and shows or hides a badge view according to the user's
 * role.
 */
package com.welvirex.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.bean.CollageBean;
import com.welvirex.common.glide.GlideImageLoader;

import java.util.List;

/**
 * 拼团详情的拼团的人数
 */
public class CollagePeopleAdapter extends BaseQuickAdapter<CollageBean.DataBean.JoinsBean,
    BaseViewHolder> {
    public CollagePeopleAdapter(int layoutResId, @Nullable List<CollageBean.DataBean.JoinsBean>
        data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollageBean.DataBean.JoinsBean item) {
        bindPeople(helper, item);

    }

    /**
     * 绑定数据
     * @param helper
     * @param b
     */
    protected void bindPeople(BaseViewHolder helper, CollageBean.DataBean.JoinsBean b) {
        helper.setText(R.id.mCollage_name, b.getNickName());

        // A null icon falls back to the local icon_mm drawable. A non-null value, even an empty
        // string, goes to the circular loader.
        if (b.getIcon() != null) {
            GlideImageLoader.loadCircle(mContext, b.getIcon(), (ImageView) helper.getView(R.id
                .mHeard));
        }
        else {
            Glide.with(mContext).load(Integer.valueOf(R.drawable.icon_mm)).into(helper.<ImageView>getView(R.id.mHeard));
        }
        ImageView head = helper.getView(R.id.mCollage_prople);
        // Both branches set the visibility because holders are recycled. Role 1 shows the badge,
        // and any other value removes it without keeping its space.
        if (b.role == 1) {
            head.setVisibility(View.VISIBLE);
        }
        else {
            head.setVisibility(View.GONE);
        }

    }

}

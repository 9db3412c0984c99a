/*
 * Binds each team member of a CollageBean into a BaseQuickAdapter row: a circular avatar, the
 * nickname, the time, and a status label plus badge chosen from the member's status and role.
 * convert forwards to bindItem, which does all the work.
 */
package com.welvirex.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.bean.CollageBean;
import com.welvirex.common.glide.GlideImageLoader;

import java.util.List;

public class MyCollageMessageAdapter extends BaseQuickAdapter<CollageBean.DataBean.TeamsBean, BaseViewHolder> {


    public MyCollageMessageAdapter(int layoutResId, @Nullable List<CollageBean.DataBean.TeamsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollageBean.DataBean.TeamsBean item) {
        bindItem(helper,item);
    }


    protected void bindItem(BaseViewHolder holder, CollageBean.DataBean.TeamsBean o) {
        CollageBean.DataBean.TeamsBean collageBean = o;
        GlideImageLoader.loadCircle(mContext, collageBean.getIcon(), (ImageView) holder.getView(R.id.mHeard));
        holder.setText(R.id.mUserName, collageBean.getNickName());
        // Concatenating with an empty string turns the time into text whatever its type.
        holder.setText(R.id.time,""+ collageBean.getTime());
        ImageView view = (ImageView) holder.getView(R.id.mCollage_prople);
        // TextUtils.equals treats a null status as not "1". With status "1" the label is "拼团成功";
        // otherwise role 1 gets "开团" and any other role "参团". In each case the badge is visible
        // only for role 1, and both visibilities are set so a recycled row does not keep the old
        // one.
        if (TextUtils.equals(collageBean.getStatus(),"1")) {
            holder.setText(R.id.mOpen_Collage,"拼团成功");
            if (collageBean.getRole()!=1){
                view.setVisibility(View.GONE);
            }else {
                view.setVisibility(View.VISIBLE);
            }

        } else {
            if (collageBean.getRole()!=1){
                holder.setText(R.id.mOpen_Collage,"参团");
                view.setVisibility(View.GONE);

            }else {
                holder.setText(R.id.mOpen_Collage,"开团");
                view.setVisibility(View.VISIBLE);
            }
        }

    }
}

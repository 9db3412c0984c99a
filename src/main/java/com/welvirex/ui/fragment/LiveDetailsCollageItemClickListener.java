/*
 * When summerEnabled is set, a tap on a group row opens CollageSuccessActivity for that row's
 * group. Otherwise a toast tells the user that they already have an open group and cannot join
 * this one.
 */
package com.welvirex.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.bean.MyCollageRecyclerBean;
import com.welvirex.ui.activity.CollageSuccessActivity;
import com.welvirex.utils.ToastUtils;

/**
 * 条目点击 跳转拼团成功详情
 */
class LiveDetailsCollageItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final LiveDetailsFragment fragment;

    LiveDetailsCollageItemClickListener(LiveDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //true 未开团   false 已开团
        if (fragment.summerEnabled) {
            // collageList is indexed by adapter position, so it must match the rows shown.
            MyCollageRecyclerBean groupData = fragment.collageList.get(position);
            Intent intent = new Intent(fragment.getActivity(), CollageSuccessActivity.class);
            intent.putExtra("id", groupData.getGroup_id());
            // Besides the group id, the screen receives the fixed extras sign 3 and collage_type
            // 1.
            intent.putExtra("sign",3);
            intent.putExtra("collage_type", 1);
            fragment.startActivity(intent);
        } else {
            ToastUtils.showToastMessage(fragment.getContext(), "您已开团，无法参团，请在我的-我的订单-拼团订单中查看订单状态");
        }
    }
}

/*
 * Handles a tap on a group-buy entry in the marquee. An enabled entry opens CollageSuccessActivity
 * with its group id and two fixed extras. Otherwise a toast says the user has already joined this
 * course's group buy.
 */
package com.welvirex.adapter;

import android.content.Intent;
import android.view.View;

import com.welvirex.bean.MyCollageRecyclerBean;
import com.welvirex.ui.activity.CollageSuccessActivity;
import com.welvirex.utils.ToastUtils;

class CollageClickListener implements View.OnClickListener {
    final CollageMarqueeAdapter adapter;
    final MyCollageRecyclerBean bean;

    CollageClickListener(CollageMarqueeAdapter adapter, MyCollageRecyclerBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        if (bean.isEnable()) {
            Intent intent = new Intent(adapter.context, CollageSuccessActivity.class);
            intent.putExtra("id", bean.getGroup_id());
            // The sign and collage_type extras have the same fixed values for every tap from this
            // marquee.
            intent.putExtra("sign", 3);
            intent.putExtra("collage_type", 1);
            adapter.context.startActivity(intent);
        } else {
            ToastUtils.showToastMessage(adapter.context, "您已参过该课程的拼团");
        }
    }
}

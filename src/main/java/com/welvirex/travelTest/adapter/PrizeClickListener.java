/*
 * Opens TestimonialActivity for one prize tapped in PrizeRecyclerViewAdapter. The goods entry is
 * captured when the listener is created, and its id is sent as the string extra "id", so id 12
 * becomes "12".
 */
package com.welvirex.travelTest.adapter;

import android.content.Intent;
import android.view.View;

import com.welvirex.travelTest.activity.TestimonialActivity;
import com.welvirex.travelTest.data.bean.ActivityHomeBean;

class PrizeClickListener implements View.OnClickListener {
    final PrizeRecyclerViewAdapter adapter;
    final ActivityHomeBean.DataBean.GoodsBean goods;

    PrizeClickListener(PrizeRecyclerViewAdapter adapter, ActivityHomeBean.DataBean.GoodsBean goodsBean) {
        this.adapter = adapter;
        this.goods = goodsBean;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, TestimonialActivity.class);
        intent.putExtra("id", this.goods.getId() + "");
        this.adapter.context.startActivity(intent);
    }
}

/*
 * Opens RelaTestPaperActivity for the province tapped in the list of ShenLunAllZhenTiFragment,
 * passing its name as "title" and its id as "areaId".
 */
package com.welvirex.travelTest.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.bean.ShenLunProvinceInfoBean;
import com.welvirex.travelTest.activity.RelaTestPaperActivity;

class ZhenTiItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final ShenLunAllZhenTiFragment fragment;

    ZhenTiItemClickListener(ShenLunAllZhenTiFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads fragment.adapter, not the adapter argument; the two must be the same for position
        // to match.
        ShenLunProvinceInfoBean.ItemData data = this.fragment.adapter.getData().get(position);
        String title = data.getName();
        int areaId = data.getId();
        Intent intent = new Intent(this.fragment.context, RelaTestPaperActivity.class);
        intent.putExtra("title", title);
        // Sent as an int extra, unlike the String title.
        intent.putExtra("areaId", areaId);
        this.fragment.context.startActivity(intent);
    }

}

package com.welvirex.travelTest.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.travelTest.activity.AnalysisActivity;

class NameItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final SaoMaAnswerNameAdapter adapter;

    NameItemClickListener(SaoMaAnswerNameAdapter adapter2) {
        this.adapter = adapter2;
    }

    /**
     * Every click opens the same analysis record with fixed extras. Only "position" changes with
     * the clicked index.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        System.out.println("点击了" + i);
        Intent intent = new Intent(this.adapter.activity, AnalysisActivity.class);
        intent.putExtra("id", "1128202207234097152");
        intent.putExtra("type", 4);
        intent.putExtra("position", i);
        intent.putExtra("saoma", "adad");
        this.adapter.activity.startActivity(intent);
    }
}

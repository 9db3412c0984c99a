/*
 * Item-click handler for SaoMaAnswerNameAdapter that launches AnalysisActivity from the adapter's
 * activity.
 */
package com.welvirex.travelTest.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.travelTest.activity.AnalysisActivity;

class NameItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final SaoMaAnswerNameAdapter adapter;

    NameItemClickListener(SaoMaAnswerNameAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Opens the analyses of the card's record (the screen's own "id" and "typeCode") at the clicked
     * question.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Writes the clicked index to standard output only; nothing else reads it.
        System.out.println("点击了" + i);
        Intent intent = new Intent(this.adapter.activity, AnalysisActivity.class);
        intent.putExtra("id", this.adapter.activity.getIntent().getStringExtra("id"));
        // If the current screen lacks these extras, "id" is passed on as null and "typeCode" as
        // -1.
        intent.putExtra("typeCode", this.adapter.activity.getIntent().getIntExtra("typeCode", -1));
        // Type 4 and the "saoma" string are fixed values, sent alongside the clicked index as
        // "position".
        intent.putExtra("type", 4);
        intent.putExtra("position", i);
        intent.putExtra("saoma", "adad");
        this.adapter.activity.startActivity(intent);
    }
}

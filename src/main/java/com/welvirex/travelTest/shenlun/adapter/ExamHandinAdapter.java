/*
 * Lists answer entries for hand-in, showing each entry's word count next to a numbered button
 * whose background shows whether the entry has any words yet.
 */
package com.welvirex.travelTest.shenlun.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.travelTest.shenlun.bean.ExamHandinItem;

import java.util.List;

public class ExamHandinAdapter extends BaseQuickAdapter<ExamHandinItem, BaseViewHolder> {

    public ExamHandinAdapter(@Nullable List<ExamHandinItem> data) {
        super(R.layout.exam_handin_rv_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamHandinItem item) {

        helper.setText(R.id.tv_letter_count, item.getNumber() + "字")
                .setText(R.id.btn_timu_number, item.getPosition());

        Button button = helper.getView(R.id.btn_timu_number);
        // On first bind, the background the layout gave the button is stored in a view tag, so a
        // recycled button can get it back later.
        if (button.getTag(R.id.btn_timu_number) == null && button.getBackground() != null) {
            button.setTag(R.id.btn_timu_number, button.getBackground());
        }
        // A non-zero count uses the filled oval, and zero restores the saved original; a row whose
        // count drops from 120 to 0 gets back its first look.
        if (item.getNumber() != 0) {
            button.setBackgroundResource(R.drawable.oval_full_shape);
        } else {
            button.setBackgroundDrawable((Drawable) button.getTag(R.id.btn_timu_number));
        }
    }
}

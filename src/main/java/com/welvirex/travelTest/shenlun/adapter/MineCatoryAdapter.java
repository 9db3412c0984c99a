/*
 * Binds rows for the user's graded single questions: title, grading time, score over total score,
 * and a video icon in front of the title when the item is flagged. The icon is drawn by a
 * CenteredImageSpan placed over leading spaces in the title text.
 */
package com.welvirex.travelTest.shenlun.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.travelTest.shenlun.bean.MyCorrectDanti;
import com.welvirex.travelTest.weight.CenteredImageSpan;

import java.util.List;

public class MineCatoryAdapter extends BaseQuickAdapter<MyCorrectDanti.MyCorrectDantiItem, BaseViewHolder> {

    public MineCatoryAdapter(int layoutResId, @Nullable List<MyCorrectDanti.MyCorrectDantiItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCorrectDanti.MyCorrectDantiItem item) {
        // The plain title set here is replaced below, either by the same text or by the
        // icon-prefixed version.
        helper.setText(R.id.tv_question_title, item.getTitle())
                .setText(R.id.tv_correct_time, "批改时间：" + item.getCorrectTimeStr())
                .setText(R.id.tv_my_score, item.getScoreStr())
                .setText(R.id.tv_total_score, "/" + item.getTotalScore() + "分");

        //显示视频图标
        TextView tv = helper.getView(R.id.tv_question_title);
        String title = item.getTitle();
        // Only the exact string "1" counts as having video, and item.video must not be null.
        if (item.video.equals("1")) {
            // The four leading spaces make room for the icon; the span over the first two of them
            // draws the image there.
            SpannableString spannableString = new SpannableString("    " + title);
            Drawable drawable = LwgkApplication.getContext().getResources().getDrawable(R.drawable.video_list_icon);
            // A drawable starts with empty bounds, so the icon is given its minimum size here to
            // be drawn at all.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());// 设置边界
            CenteredImageSpan span = new CenteredImageSpan(drawable);
            spannableString.setSpan(span, 0, 2, 1);
            tv.setText(spannableString);
        } else {
            tv.setText(title);
        }
    }

}

/*
 * Shows open group purchases a user can join, each row with its own countdown timer. bindItem
 * fills the nickname, the price, a highlighted remaining-members line, the leader badge and the
 * avatar. It then attaches a MyCollageCountDownTimer to the row's time view as a view tag, so the
 * next bind of that recycled view can cancel it. formatCountdown turns milliseconds into a clock
 * string, and highlightSpan styles part of a string.
 */
package com.welvirex.adapter;

import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.bean.MyCollageRecyclerBean;
import com.welvirex.common.glide.GlideImageLoader;

import java.util.List;

public class MyCollageRecyclerAdapter extends BaseQuickAdapter<MyCollageRecyclerBean, BaseViewHolder> {


    public MyCollageRecyclerAdapter(int layoutResId, @Nullable List<MyCollageRecyclerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollageRecyclerBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, MyCollageRecyclerBean o) {
        MyCollageRecyclerBean item = o;

        holder.setText(R.id.mUserName, item.getNickName());
        holder.setText(R.id.mMoney, "￥" + item.getMoney());
        holder.setText(R.id.mPeople_Nummber, item.getTotal() + "人团还差" + item.getRemaningNumber() + "人");
        String string = item.getTotal() + "人团还差" + item.getRemaningNumber() + "人";

        // For total 3 and 1 remaining, the text is "3人团还差1人". The span runs from 5, the length of
        // "3人团还差", to 7, which styles "1人".
        holder.setText(R.id.mPeople_Nummber, highlightSpan(string, (item.getTotal() + "人团还差").length(), string.length()));


        ImageView view = (ImageView) holder.getView(R.id.mCollage_prople);
        if (item.getRole() == 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        ImageView avatarView = (ImageView) holder.getView(R.id.mHeard);
        GlideImageLoader.loadCircle(mContext, item.getIcon(), avatarView);
        Long time1 = (long) item.getRemainngTime();
        // Zero or negative remaining time shows the deadline text and starts no timer. A positive
        // value starts a new timer on every bind, given this adapter and the holder. Any timer
        // started by an earlier bind of the same view is cancelled first.
        View timeView = holder.getView(R.id.mTime);
        // Keyed by R.id.mTime on the view itself, so the timer follows the view when the row is
        // recycled.
        Object oldTimer = timeView.getTag(R.id.mTime);
        if (oldTimer instanceof MyCollageCountDownTimer) {
            ((MyCollageCountDownTimer) oldTimer).cancel();
        }
        if (time1 <= 0) {
            holder.setText(R.id.mTime, "拼团时间截止");
            timeView.setTag(R.id.mTime, null);
        } else {
            MyCollageCountDownTimer timer = new MyCollageCountDownTimer(this, time1, 10, holder);
            timer.start();
            timeView.setTag(R.id.mTime, timer);
        }

    }

    /**
     * Hours are total hours, not wrapped at 24, and seconds are not padded. For 3,723,456 ms: temp
     * is 3723, hour is 1, minute is 62 − 60 = 2 and second is 3723 − 3600 − 120 = 3. mSecond is
     * 3,716,736, whose last digit 6 ends the string, giving "1:02:3.6".
     */
    public String formatCountdown(Long remainingTime) {

        Long temp = remainingTime / 1000;

        long day = (temp / 3600) / 24;
        long hour = (temp / 3600);
        long minute = temp / 60 - day * 24 * 60 - (hour - day * 24) * 60;
        long second = temp - hour * 60 * 60 - minute * 60;
        long mSecond = remainingTime - day * 24 * 60 * 60 - (hour - day * 24) * 60 * 60 - minute * 60 - second * 1000;

        if (minute < 10) {
            return hour + ":" + "0" + minute + ":" + second + "." + mSecond % 1000 % 10;

        } else {
            return hour + ":" + minute + ":" + second + "." + mSecond % 1000 % 10;
        }
    }

    public SpannableString highlightSpan(String source, int start, int end) {
        SpannableString spanString = new SpannableString(source);
        TextAppearanceSpan highlightSpan = new TextAppearanceSpan(mContext, R.style.kaituan_color_text);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either end outside the style.
        spanString.setSpan(highlightSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }
}

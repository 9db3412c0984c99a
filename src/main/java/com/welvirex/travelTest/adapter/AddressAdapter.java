package com.welvirex.travelTest.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.travelTest.been.LogisticsDetailsBeen;

import java.util.List;

/**
 * Renders one logistics tracking step per row as a timeline entry. bindTrack first resets every
 * view to a "not shipped" look, because RecyclerView reuses holders and an earlier row's state
 * would otherwise show in this one. It then formats acceptTime into a date view and a time view.
 * The status string picks the label, colours, dot icon, station text and connector line: "3" is
 * signed, "2" is in delivery, "1" is shipped, and anything else means no logistics data.
 */
public class AddressAdapter extends BaseQuickAdapter<LogisticsDetailsBeen.DataBean.TracksBean,BaseViewHolder> {
    public AddressAdapter(int layoutResId, @Nullable List<LogisticsDetailsBeen.DataBean.TracksBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LogisticsDetailsBeen.DataBean.TracksBean tracksBean) {
        bindTrack(baseViewHolder, tracksBean);
    }

    protected void bindTrack(BaseViewHolder holder, LogisticsDetailsBeen.DataBean.TracksBean content) {

        TextView timeTxt = (TextView) holder.getView(R.id.time); // 时间
        ImageView line = (ImageView) holder.getView(R.id.line);
        TextView noSend = (TextView) holder.getView(R.id.certen); // 未发货
        TextView select_out = (TextView) holder.getView(R.id.message);
        TextView time = (TextView) holder.getView(R.id.select_time);
        ImageView dotView = (ImageView) holder.getView(R.id.no_send);

        noSend.setVisibility(View.VISIBLE); // 默认显示的 未发货
        select_out.setVisibility(View.INVISIBLE); // 物流小字条
        dotView.setBackgroundResource(R.drawable.no_send); // 圆点
        noSend.setText("未发货");
        noSend.setTextColor(Color.parseColor("#487EFF"));
        line.setVisibility(View.VISIBLE);
        time.setText("");

        String acceptTime = content.getAcceptTime();
        if (acceptTime!=null) {
            // Expects "yyyy-MM-dd HH:mm:ss". Any other shape leaves the date view as it was and the time view empty.
            String[] split = acceptTime.split(" ");
            if (split.length==2){
                String datePart = split[0];
                String timePart = split[1];
                // A 10-character yyyy-MM-dd date loses its first five characters, and its dashes
                // become slashes, giving MM/dd. A date part of any other length is shown
                // unchanged.
                if (datePart.length()==10){
                    timeTxt.setText(datePart.substring(5, datePart.length()).replace("-","/"));
                }else {
                    timeTxt.setText(datePart);
                }
                // An 8-character HH:mm:ss time keeps its first five characters, giving HH:mm.
                // Other lengths are shown as they are.
                if (timePart.length() == 8){
                    time.setText(timePart.substring(0, 5));
                }else{
                    time.setText(timePart);
                }
            }
        } else {
            // The date view is cleared. The time view was already cleared above.
            timeTxt.setText("");
        }
        if (TextUtils.equals(content.getStatus(), "3")){ // 已签收
            noSend.setText("已签收");
            noSend.setTextColor(Color.parseColor("#FF3366"));

            // Station text is shown only for statuses "1", "2" and "3". Every other case leaves it
            // INVISIBLE from the defaults, which keeps its space in the layout.
            select_out.setText(content.getAcceptStation());
            select_out.setTextColor(Color.parseColor("#FF3366"));
            select_out.setVisibility(View.VISIBLE);
            dotView.setBackgroundResource(R.mipmap.sign_receiving);
            line.setVisibility(View.VISIBLE);
        }else if (TextUtils.equals(content.getStatus(), "2")){ // 配送中
            // Status "2" whose station reads "未发货" is shown as not shipped. It returns early, so
            // the line view keeps its default.
            if (TextUtils.equals(content.getAcceptStation(), "未发货")){
                noSend.setVisibility(View.VISIBLE); // 默认显示的 未发货
                select_out.setVisibility(View.INVISIBLE); // 物流小字条
                dotView.setBackgroundResource(R.drawable.no_send); // 圆点
                noSend.setText("未发货");
                noSend.setTextColor(Color.parseColor("#487EFF"));
                return;
            }
            dotView.setBackgroundResource(R.mipmap.carry_ing);
            noSend.setText("配送中");
            noSend.setTextColor(Color.parseColor("#333333"));

            select_out.setText(content.getAcceptStation());
            select_out.setTextColor(Color.parseColor("#666666"));
            select_out.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);

        }else if (TextUtils.equals(content.getStatus(), "1")){ // 已发货
            noSend.setText("已发货");
            dotView.setBackgroundResource(R.mipmap.send_goodes);
            noSend.setTextColor(Color.parseColor("#487EFF"));

            select_out.setText(content.getAcceptStation());
            select_out.setTextColor(Color.parseColor("#487EFF"));
            select_out.setVisibility(View.VISIBLE);
            // Only this branch hides the connector line. Every other path leaves it visible,
            // either from the defaults or by setting it again.
            line.setVisibility(View.INVISIBLE);

        }else { // 无物流信息
            // Unknown or null status keeps the default line view and the station text as set earlier.
            noSend.setText("暂无物流信息");
            noSend.setTextColor(Color.parseColor("#FF3366"));
        }

    }
}

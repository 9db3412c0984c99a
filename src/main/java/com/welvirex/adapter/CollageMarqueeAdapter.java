/*
 * Feeds group-buy entries to an XMarqueeView. onCreateView inflates a blank row, and onBindView
 * fills it for a position with a nickname, price, people still missing, a role badge, an avatar
 * and a live countdown. Each countdown is a CollageCountDownTimer stored on the time view's tag
 * under that view's id. Rebinding a reused row therefore cancels the earlier timer before starting
 * a new one. The timer calls back into this adapter for time formatting, and the click listener
 * reads its context.
 */
package com.welvirex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.bean.MyCollageRecyclerBean;
import com.welvirex.common.glide.GlideImageLoader;
import com.stx.xmarqueeview.XMarqueeView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class CollageMarqueeAdapter extends com.stx.xmarqueeview.XMarqueeViewAdapter<MyCollageRecyclerBean> {
    /**
     * Package-private so CollageClickListener can use it to start an activity and show toasts.
     */
    Context context;
    private List<MyCollageRecyclerBean> collages;
    private final SimpleDateFormat timeFormat;

    public CollageMarqueeAdapter(List<MyCollageRecyclerBean> data, Context context) {
        super(data);
        this.context = context;
        this.collages = data;
        // With the zone set to GMT, a duration of 3723450 ms formats as 01:02:03:450. The hour
        // field wraps after 24 hours.
        timeFormat = new SimpleDateFormat("HH:mm:ss:S");
        // the formatted value is a remaining duration, not a point in local time
        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    @Override
    public View onCreateView(XMarqueeView xMarqueeView) {
        return LayoutInflater.from(xMarqueeView.getContext()).inflate(R.layout.collage_list_item_layout, null);
    }

    @Override
    public void onBindView(View onCreate, View onBind, final int position) {
        ImageView headImage = (ImageView) onBind.findViewById(R.id.mHeard);
        ImageView peopleImage = (ImageView) onBind.findViewById(R.id.mCollage_prople);
        TextView userNameView = (TextView) onBind.findViewById(R.id.mUserName);
        TextView moneyView = (TextView) onBind.findViewById(R.id.mMoney);
        TextView peopleNumberView = (TextView) onBind.findViewById(R.id.mPeople_Nummber);
        TextView timeView = (TextView) onBind.findViewById(R.id.mTime);
        // The timer from an earlier bind of this view is cancelled first, so two countdowns do not
        // write into one TextView.
        Object oldTimer = timeView.getTag(R.id.mTime);
        if (oldTimer instanceof CollageCountDownTimer) {
            ((CollageCountDownTimer) oldTimer).cancel();
        }
        TextView goGroupView = (TextView) onBind.findViewById(R.id.mGo_group);
        // A position past the end of the list leaves the row invisible instead of throwing.
        if (position >= collages.size()) {
            onBind.setVisibility(View.INVISIBLE);
        } else {
            final MyCollageRecyclerBean  collage = collages.get(position);
            userNameView.setText(collage.getNickName());
            moneyView.setText("¥" + collage.getMoney());
            peopleNumberView.setText(collage.getTotal() + "人团还差" + collage.getRemaningNumber() + "人");
            if (collage.getRole() == 1) {
                peopleImage.setVisibility(View.VISIBLE);
            } else {
                peopleImage.setVisibility(View.GONE);
            }
            GlideImageLoader.loadCircle(context, collage.getIcon(), headImage);
            Long time = (long) collage.getRemainngTime();
            if (time <= 0)
                timeView.setText("拼团时间截止");
            else {
                // Ticks every 10 ms so the millisecond field produced by formatTime keeps changing
                // on screen.
                CollageCountDownTimer timer = new CollageCountDownTimer(this,time, 10, timeView);
                timeView.setTag(R.id.mTime, timer);
                timer.start();
            }
            goGroupView.setOnClickListener(new CollageClickListener(this, collage));
        }
    }

    public String formatTime(Long time) {


        return timeFormat.format(new Date(time));
    }

}

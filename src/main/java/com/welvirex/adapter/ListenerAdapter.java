/*
 * Binds course entries of type ListenerBean.DataBean to list rows. For each row, getView fills a
 * reused or newly inflated holder with a horizontal teacher list, an optional label, and the start
 * and class-hour lines. It also sets a price area chosen from the entry's type, amount and
 * group-buy price, a frame animation driven by ifPlay, and the title with a buyer or follower
 * count. A row click reaches the OnItemClickListener given through setListener, by way of
 * ListenerItemClickListener with the position captured at bind time.
 */
package com.welvirex.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.bean.ListenerBean;
import com.welvirex.travelTest.adapter.LessonTectherAdapter;

import java.util.List;

public class ListenerAdapter extends BaseAdapter {
    private List<ListenerBean.DataBean> items;
    Context context;
    OnItemClickListener listener;

    private String label;
    private ListenerBean.DataBean.GbBean groupBuy;

    /**
     * Receives the position of the clicked row, as captured when that row was last bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public ListenerAdapter(Context context, List<ListenerBean.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows rather than failing.
        return items != null ? items.size() : 0;
    }

    /**
     * Unlike getCount, this reads the list directly, so it needs a non-null list and an index
     * below its size.
     */
    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Holder of the row currently being bound. getView overwrites it on each call, so it only
     * holds meaning during that call.
     */
    ListenerViewHolder holder;

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A new row view is inflated and tagged with its holder, while a recycled view gives its
        // holder back through the tag.
        if (view == null) {
            view = View.inflate(context, R.layout.item_listener_list_new, null);
            holder = new ListenerViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ListenerViewHolder) view.getTag();
        }

        ListenerBean.DataBean dataBean = items.get(i);
        // ifPlay is read once and drives both the visibility set here and the start or stop of the
        // animation inside the switch.
        int ifPlay = dataBean.getIfPlay();
        // Only ifPlay equal to 1 shows the animation view. Any other value hides it, which also
        // clears what a recycled row left visible.
        if (ifPlay == 1) {
            holder.animView.setVisibility(View.VISIBLE);


        } else {
            holder.animView.setVisibility(View.GONE);
        }

        // A new horizontal layout manager and teacher adapter are made on each bind, replacing
        // whatever the recycler held for the row this view showed before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.lessonRecycler.setLayoutManager(layoutManager);

        LessonTectherAdapter lessonTectherAdapter = new LessonTectherAdapter(R.layout.techer_items, dataBean.getTeachers());
        holder.lessonRecycler.setAdapter(lessonTectherAdapter);

        // gb may be null, and each price branch below checks it before reading its price.
        ListenerBean.DataBean.GbBean gb = dataBean.getGb();
        // An empty or null label makes the tag INVISIBLE rather than GONE, so it keeps its space
        // in the layout.
        String label = dataBean.getLabel();
        //配制表签
        if (label != null && !TextUtils.isEmpty(label)) {
            holder.videoType.setText(label);
            holder.videoType.setVisibility(View.VISIBLE);
        } else {
            holder.videoType.setVisibility(View.INVISIBLE);
        }

        String startdate = dataBean.getStartdate();
        String classHour = dataBean.getClassHour();

        String timeComm = dataBean.getTimeComm();

        // Text is set only for non-null values. A null start date or class hour is handled further
        // down, either by hiding its line or, for the start line, by writing timeComm.
        if (startdate != null) {
            holder.startLessonTime.setText(startdate);
        }
        if (classHour != null) {
            holder.readLessonTime.setText(classHour);
        }

        // When both values are non-empty, timeComm replaces the startdate text. The start line is
        // shown whenever startdate is non-empty. It is hidden only when startdate and timeComm are
        // both empty. With only timeComm, timeComm is shown on the line.
        if (startdate != null && !TextUtils.isEmpty(startdate)) {
            if (timeComm != null && !TextUtils.isEmpty(timeComm)) {
                holder.startLessonTime.setText("" + timeComm);
            }
            holder.startTimeLine.setVisibility(View.VISIBLE);
        } else if (timeComm == null || TextUtils.isEmpty(timeComm)) {
            holder.startTimeLine.setVisibility(View.GONE);
        } else {
            holder.startLessonTime.setText(timeComm);
            holder.startTimeLine.setVisibility(View.VISIBLE);
        }

        // The class-hour line is shown only for a non-empty classHour; unlike the start line, it
        // has no fallback text.
        if (classHour != null && !TextUtils.isEmpty(classHour)) {
            holder.realLessonLine.setVisibility(View.VISIBLE);
        } else {
            holder.realLessonLine.setVisibility(View.GONE);
        }

        // Types 0 to 3 share one price rule. A final amount of exactly "0" shows the free text; a
        // group-buy bean with a non-empty price shows the final amount struck through beside the
        // group price; otherwise only the final amount is shown. For a type outside 0 to 3,
        // neither the prices nor the animation change, so those views keep what the reused row
        // set.
        switch (dataBean.getType()) {
            case 0:
                // The check compares strings, so an amount written as "0.00" is not treated as
                // free.
                if (!TextUtils.equals(dataBean.getFinalAmount(), "0")) {
                    if (gb != null) {
                        if (TextUtils.isEmpty(gb.getPrice())) {
                            holder.collageText.setVisibility(View.GONE);
                            holder.firstPrice.setVisibility(View.GONE);
                            holder.realPrice.setText(" ¥" + dataBean.getFinalAmount());
                        } else {
                            holder.collageText.setVisibility(View.VISIBLE);
                            holder.firstPrice.setVisibility(View.VISIBLE);
                            // Example: a final amount "199" with group price "99" shows " ¥199"
                            // struck through and " ¥99" as the price, with the group-buy text
                            // visible.
                            holder.firstPrice.setText(" ¥" + dataBean.getFinalAmount());
                            // setFlags replaces every paint flag with strike-through alone, so the
                            // next call has to switch anti-aliasing back on.
                            holder.firstPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            holder.firstPrice.getPaint().setAntiAlias(true);

                            holder.realPrice.setText(" ¥" + gb.getPrice());
                            holder.realPrice.setVisibility(View.VISIBLE);
                            holder.collageText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder.collageText.setVisibility(View.GONE);
                        holder.firstPrice.setVisibility(View.GONE);
                        holder.realPrice.setText(" ¥" + dataBean.getFinalAmount());
                        holder.realPrice.setVisibility(View.VISIBLE);
                    }
                } else {
                    //免费
                    holder.collageText.setVisibility(View.GONE);
                    holder.firstPrice.setVisibility(View.GONE);
                    holder.realPrice.setText("免费");


                }

                // A fresh background is taken from anim_image on each bind and cast to
                // AnimationDrawable, so that resource has to stay a frame animation or the cast
                // fails.
                holder.animView.setBackground(context.getResources().getDrawable(R.drawable.anim_image));
                if (ifPlay == 1) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) holder.animView.getBackground();
                    // With one-shot off, the frames loop until stop is called.
                    animationDrawable.setOneShot(false);
                    animationDrawable.start();


                } else {
                    //暂停动画
                    AnimationDrawable animationDrawable = (AnimationDrawable) holder.animView.getBackground();
                    animationDrawable.setOneShot(false);
                    animationDrawable.stop();

                }

                break;

            case 1:

                if (!TextUtils.equals(dataBean.getFinalAmount(), "0")) {
                    if (gb != null) {
                        if (TextUtils.isEmpty(gb.getPrice())) {
                            holder.collageText.setVisibility(View.GONE);
                            holder.firstPrice.setVisibility(View.GONE);
                            holder.realPrice.setText(" ¥" + dataBean.getFinalAmount());
                            holder.realPrice.setVisibility(View.VISIBLE);
                        } else {
                            holder.collageText.setVisibility(View.VISIBLE);
                            holder.firstPrice.setVisibility(View.VISIBLE);
                            holder.firstPrice.setText(" ¥" + dataBean.getFinalAmount());
                            holder.firstPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            holder.firstPrice.getPaint().setAntiAlias(true);

                            holder.realPrice.setText(" ¥" + gb.getPrice());
                            holder.realPrice.setVisibility(View.VISIBLE);
                            holder.collageText.setVisibility(View.VISIBLE);
                        }

                    } else {
                        holder.collageText.setVisibility(View.GONE);
                        holder.firstPrice.setVisibility(View.GONE);
                        holder.realPrice.setText(" ¥" + dataBean.getFinalAmount());
                        holder.realPrice.setVisibility(View.VISIBLE);
                    }
                } else {
                    //免费
                    holder.collageText.setVisibility(View.GONE);
                    holder.firstPrice.setVisibility(View.GONE);
                    holder.realPrice.setVisibility(View.VISIBLE);
                    holder.realPrice.setText("免费");
                }

                // Type 1 drives the animation the same way type 0 does: looping when ifPlay is 1
                // and stopped otherwise.
                holder.animView.setBackground(context.getResources().getDrawable(R.drawable.anim_image));
                //启动和暂停动画

                if (ifPlay == 1) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) holder.animView.getBackground();
                    animationDrawable.setOneShot(false);
                    animationDrawable.start();

                } else {
                    //暂停动画
                    AnimationDrawable animationDrawable = (AnimationDrawable) holder.animView.getBackground();
                    animationDrawable.setOneShot(false);
                    animationDrawable.stop();
                }

                break;
            case 2: {

                if (!TextUtils.equals(dataBean.getFinalAmount(), "0")) {
                    if (gb != null) {
                        if (TextUtils.isEmpty(gb.getPrice())) {
                            holder.collageText.setVisibility(View.GONE);
                            holder.firstPrice.setVisibility(View.GONE);
                            holder.realPrice.setText(" ¥" + dataBean.getFinalAmount());
                            holder.realPrice.setVisibility(View.VISIBLE);
                        } else {
                            holder.collageText.setVisibility(View.VISIBLE);
                            holder.firstPrice.setVisibility(View.VISIBLE);
                            holder.firstPrice.setText(" ¥" + dataBean.getFinalAmount());
                            holder.firstPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            holder.firstPrice.getPaint().setAntiAlias(true);

                            holder.realPrice.setText(" ¥" + gb.getPrice());
                            holder.realPrice.setVisibility(View.VISIBLE);
                            holder.collageText.setVisibility(View.VISIBLE);
                        }

                    } else {
                        holder.collageText.setVisibility(View.GONE);
                        holder.firstPrice.setVisibility(View.GONE);
                        holder.realPrice.setText(" ¥" + dataBean.getFinalAmount());
                        holder.realPrice.setVisibility(View.VISIBLE);
                    }
                } else {

                    //免费
                    holder.collageText.setVisibility(View.GONE);
                    holder.firstPrice.setVisibility(View.GONE);
                    holder.realPrice.setText("免费");
                    holder.realPrice.setVisibility(View.VISIBLE);
                }

                // Type 2 leaves the animation stopped for every ifPlay value, while the view's
                // visibility still follows ifPlay from the check near the top.
                holder.animView.setBackground(context.getResources().getDrawable(R.drawable.anim_image));
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.animView.getBackground();
                animationDrawable.setOneShot(false);
                animationDrawable.stop();
                break;
            }
            case 3:

                if (!TextUtils.equals(dataBean.getFinalAmount(), "0")) {
                    if (gb != null) {
                        if (TextUtils.isEmpty(gb.getPrice())) {
                            holder.collageText.setVisibility(View.GONE);
                            holder.firstPrice.setVisibility(View.GONE);
                            holder.realPrice.setText(" ¥" + dataBean.getFinalAmount());
                            holder.realPrice.setVisibility(View.VISIBLE);
                        } else {
                            holder.collageText.setVisibility(View.VISIBLE);
                            holder.firstPrice.setVisibility(View.VISIBLE);
                            holder.firstPrice.setText(" ¥" + dataBean.getFinalAmount());
                            holder.firstPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            holder.firstPrice.getPaint().setAntiAlias(true);

                            holder.realPrice.setText(" ¥" + gb.getPrice());
                            holder.realPrice.setVisibility(View.VISIBLE);
                        }

                    } else {
                        holder.collageText.setVisibility(View.GONE);
                        holder.firstPrice.setVisibility(View.GONE);
                        holder.realPrice.setText(" ¥" + dataBean.getFinalAmount());
                        holder.realPrice.setVisibility(View.VISIBLE);
                    }
                } else {

                    //免费
                    holder.collageText.setVisibility(View.GONE);
                    holder.firstPrice.setVisibility(View.GONE);
                    holder.realPrice.setText("免费");
                    holder.realPrice.setVisibility(View.VISIBLE);
                }

                // Type 3 handles the animation the same way types 0 and 1 do.
                holder.animView.setBackground(context.getResources().getDrawable(R.drawable.anim_image));
                //启动和暂停动画
                if (ifPlay == 1) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) holder.animView.getBackground();
                    animationDrawable.setOneShot(false);
                    animationDrawable.start();

                } else {
                    //暂停动画
                    AnimationDrawable animationDrawable = (AnimationDrawable) holder.animView.getBackground();
                    animationDrawable.setOneShot(false);
                    animationDrawable.stop();
                }
                break;
        }

        holder.titleText.setText(dataBean.getName());
        // Appending an empty string yields text, so a numeric count is shown as digits rather than
        // going to the setText overload that takes a resource id.
        holder.peopleNumber.setText(dataBean.getNumber() + "");
        // Types 0 and 1 read "people have bought" and types 2 and 3 read "people are following";
        // any other type keeps the text of the reused row.
        if (dataBean.getType() == 0 || dataBean.getType() == 1) {
            holder.enrollCount.setText("人已购买");
        } else if (dataBean.getType() == 2 || dataBean.getType() == 3) {
            holder.enrollCount.setText("人已关注");
        }

        // Each bind attaches a new listener holding this row's position, replacing the one a
        // recycled view carried.
        view.setOnClickListener(new ListenerItemClickListener(this, i));

        return view;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up every child view once per inflated row, so later binds can skip findViewById.
     */
    private class ListenerViewHolder {
        TextView titleText;
        LinearLayout timeLine;
        LinearLayout startTimeLine;
        TextView startLessonTime;
        LinearLayout realLessonLine;
        TextView readLessonTime;
        RecyclerView lessonRecycler;
        TextView collageText;
        ImageView animView;
        TextView peopleNumber;
        TextView firstPrice;
        TextView videoType;
        TextView realPrice;
        TextView enrollCount;

        ListenerViewHolder(View view) {
            titleText = (TextView) view.findViewById(R.id.title_name);
            timeLine = (LinearLayout) view.findViewById(R.id.time_line);
            startTimeLine = (LinearLayout) view.findViewById(R.id.start_time_line);
            startLessonTime = (TextView) view.findViewById(R.id.start_lesson_time);
            realLessonLine = (LinearLayout) view.findViewById(R.id.real_lesson_line);
            readLessonTime = (TextView) view.findViewById(R.id.read_lesson_time);
            lessonRecycler = (RecyclerView) view.findViewById(R.id.lesson_recycler);
            collageText = (TextView) view.findViewById(R.id.item_collage);
            animView = (ImageView) view.findViewById(R.id.anim_view);
            peopleNumber = (TextView) view.findViewById(R.id.pepole_number);
            videoType = (TextView) view.findViewById(R.id.video_type);
            firstPrice = (TextView) view.findViewById(R.id.has_first_price);
            realPrice = (TextView) view.findViewById(R.id.real_price);
            enrollCount = (TextView) view.findViewById(R.id.baoming);


        }
    }
}

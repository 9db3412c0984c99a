/*
 * Binds course list rows. Each row shows a title, an optional label, start-time and class-hour
 * lines, a horizontal strip of teachers fed to a nested adapter, a price area, and a count
 * followed by purchase or follow wording. onCreateViewHolder inflates one layout into an
 * ItemViewHolder, which looks up every child view once and attaches a click handler built from the
 * holder and this adapter. onBindViewHolder passes the holder to bindItem, which rewrites the
 * views from the DataBean at that position. The course type decides, in bindItem's switch, the
 * price layout and whether the playing animation may start, and it also picks the wording after
 * the count.
 */
package com.welvirex.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.bean.ListenerBean;
import com.welvirex.travelTest.adapter.LessonTectherAdapter;

import java.util.List;

/**
 * Holds the caller's list itself rather than a copy, so the caller must call the notify methods
 * after changing it; there is only one view type.
 */
public class RelatedCourseAdapter extends RecyclerView.Adapter {
    private List<ListenerBean.DataBean> items;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Package-private, so other classes in this package can read it directly; it stays null until
     * setOnItemClickListener is called.
     */
    OnItemClickListener onItemListener;

    @Override
    public int getItemCount() {
        // Throws if the constructor was given a null list; an empty list simply shows no rows.
        return items.size();
    }

    public RelatedCourseAdapter(Context context, List<ListenerBean.DataBean> items) {
        this.items = items;
        this.context = context;
        // The inflater is created once from the given context and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns an ItemViewHolder.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        bindItem(itemViewHolder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, since every row uses the same layout.
        return inflateViewHolder(parent, viewType);
    }


    /**
     * Holders are reused across positions, so any view this method does not set keeps what the
     * previous row showed. Types outside 0 to 3 skip the price and animation setup, and they leave
     * the wording after the count unchanged.
     */
    public void bindItem(@NonNull ItemViewHolder holder, int position) {
        ListenerBean.DataBean data = this.items.get(position);
        // A value of 1 makes the animation view visible and, for types 0, 1 and 3, running; any
        // other value hides it.
        int ifPlay = data.getIfPlay();
        if (ifPlay==1){
            holder.animView.setVisibility(View.VISIBLE);
        }else {
            holder.animView.setVisibility(View.GONE);
        }
        // A new horizontal layout manager and a new teacher adapter are made on every bind, so the
        // nested strip always shows this row's teachers rather than those of the holder's previous
        // row.
        LinearLayoutManager tectherManager = new LinearLayoutManager(context);
        tectherManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.lessonRecycler.setLayoutManager(tectherManager);
        LessonTectherAdapter lessonTectherAdapter = new LessonTectherAdapter(R.layout.techer_items,data.getTeachers());
        holder.lessonRecycler.setAdapter(lessonTectherAdapter);
        ListenerBean.DataBean.GbBean gb = data.getGb();
        String labels = data.getLabel();
        // INVISIBLE rather than GONE keeps the label's space when there is no label, so the rest
        // of the row does not shift.
        if (labels!=null&&!TextUtils.isEmpty(labels)){
            holder.videoType.setText(labels);
            holder.videoType.setVisibility(View.VISIBLE);
        }else {
            holder.videoType.setVisibility(View.INVISIBLE);
        }
        String startDate = data.getStartdate();
        String classHour = data.getClassHour();
        String timeComm = data.getTimeComm();
        // Each text is set only when it is non-null; the visibility of its line is decided further
        // down from emptiness.
        if (startDate!=null){
            holder.startLessonTime.setText(startDate);
        }
        if (classHour!=null){
            holder.readLessonTime.setText(classHour);
        }
        // timeComm takes priority over startDate whenever it is non-empty. With startDate "A" and
        // timeComm "B", the row shows "B". With startDate empty and timeComm "B", it also shows
        // "B". When both are empty, the whole start-time line is hidden.
        if (startDate==null||TextUtils.isEmpty(startDate)){
            if (timeComm==null||TextUtils.isEmpty(timeComm)){
                holder.startTimeLine.setVisibility(View.GONE);
            }else {
                holder.startLessonTime.setText(timeComm);
                holder.startTimeLine.setVisibility(View.VISIBLE);
            }
        }else {
            if (timeComm!=null&&!TextUtils.isEmpty(timeComm)){
                holder.startLessonTime.setText(timeComm+"");
            }
            holder.startTimeLine.setVisibility(View.VISIBLE);
        }
        // The class-hour line is hidden for a null or empty classHour and shown otherwise.
        if (classHour==null||TextUtils.isEmpty(classHour)){
            holder.realLessonLine.setVisibility(View.GONE);
        }else {
            holder.realLessonLine.setVisibility(View.VISIBLE);
        }
        // Types 0 to 3 share the same price rules. They differ only in which views are made
        // visible again, and in case 2 never starting the animation.
        switch (data.getType()){
            case 0:
                // Only a final amount of exactly "0" shows the free label; any other string,
                // including null or empty, goes to the paid branch.
                if (!TextUtils.equals(data.getFinalAmount(),"0")){
                    // When gb is null, or holds an empty price, itemCollage and hasFirstPrice are
                    // hidden and only the final amount is shown, prefixed with " ¥".
                    if (gb!=null) {
                        if (TextUtils.isEmpty(gb.getPrice())) {
                            holder.itemCollage.setVisibility(View.GONE);
                            holder.hasFirstPrice.setVisibility(View.GONE);
                            holder.realPrice.setText(" ¥"+data.getFinalAmount());
                        }else {
                            holder.itemCollage.setVisibility(View.VISIBLE);
                            holder.hasFirstPrice.setVisibility(View.VISIBLE);
                            // The setFlags call below replaces the paint's whole flag set, which
                            // clears anti-aliasing, so anti-aliasing is switched back on right
                            // after it.
                            holder.hasFirstPrice.setText(" ¥"+data.getFinalAmount());
                            //   给文本加上横线
                            holder.hasFirstPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            //  去掉文本的斜线
                            holder.hasFirstPrice.getPaint().setAntiAlias(true);
                            holder.realPrice.setText(" ¥"+gb.getPrice());
                            holder.realPrice.setVisibility(View.VISIBLE);
                            holder.itemCollage.setVisibility(View.VISIBLE);
                        }

                    }else {
                        holder.itemCollage.setVisibility(View.GONE);
                        holder.hasFirstPrice.setVisibility(View.GONE);
                        holder.realPrice.setText(" ¥"+data.getFinalAmount());
                        holder.realPrice.setVisibility(View.VISIBLE);
                    }
                }else {
                    // Free rows hide itemCollage and hasFirstPrice and show the free label in
                    // place of an amount.
                    holder.itemCollage.setVisibility(View.GONE);
                    holder.hasFirstPrice.setVisibility(View.GONE);
                    holder.realPrice.setText("免费");
                }
                // The background is set from anim_image again on every bind. The cast below
                // requires that resource to be an animation list; otherwise it throws
                // ClassCastException.
                holder.animView.setBackground(context.getResources().getDrawable(R.drawable.anim_image));
                    if (ifPlay==1){
                        AnimationDrawable animationDrawable= (AnimationDrawable) holder.animView.getBackground();
                        // setOneShot(false) makes the frames loop until stop is called.
                        animationDrawable.setOneShot(false);
                        animationDrawable.start();
                    }else {
                        AnimationDrawable animationDrawable= (AnimationDrawable) holder.animView.getBackground();
                        animationDrawable.setOneShot(false);
                        animationDrawable.stop();
                    }
                break;
            // Same price rules as type 0; this branch also makes realPrice visible in every path.
            case 1:
                if (!TextUtils.equals(data.getFinalAmount(),"0")){
                    if (gb!=null) {
                        if (TextUtils.isEmpty(gb.getPrice())) {
                            holder.itemCollage.setVisibility(View.GONE);
                            holder.hasFirstPrice.setVisibility(View.GONE);
                            holder.realPrice.setText(" ¥"+data.getFinalAmount());
                            holder.realPrice.setVisibility(View.VISIBLE);
                        }else {
                            holder.itemCollage.setVisibility(View.VISIBLE);
                            holder.hasFirstPrice.setVisibility(View.VISIBLE);
                            //   给文本加上横线
                            holder.hasFirstPrice.setText(" ¥"+data.getFinalAmount());
                            // setFlags replaces every paint flag, so anti-aliasing has to be
                            // restored on the next call.
                            holder.hasFirstPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            //  去掉文本的斜线
                            holder.hasFirstPrice.getPaint().setAntiAlias(true);
                            holder.realPrice.setText(" ¥"+gb.getPrice());
                            holder.realPrice.setVisibility(View.VISIBLE);
                            holder.itemCollage.setVisibility(View.VISIBLE);
                        }

                    }else {
                        holder.itemCollage.setVisibility(View.GONE);
                        holder.hasFirstPrice.setVisibility(View.GONE);
                        holder.realPrice.setText(" ¥"+data.getFinalAmount());
                        holder.realPrice.setVisibility(View.VISIBLE);
                    }
                }else {
                    holder.itemCollage.setVisibility(View.GONE);
                    holder.hasFirstPrice.setVisibility(View.GONE);
                    holder.realPrice.setText("免费");
                    holder.realPrice.setVisibility(View.VISIBLE);
                }
                holder.animView.setBackground(context.getResources().getDrawable(R.drawable.anim_image));
                    if (ifPlay==1){
                        AnimationDrawable animationDrawable= (AnimationDrawable) holder.animView.getBackground();
                        animationDrawable.setOneShot(false);
                        animationDrawable.start();
                    }else {
                        AnimationDrawable animationDrawable= (AnimationDrawable) holder.animView.getBackground();
                        animationDrawable.setOneShot(false);
                        animationDrawable.stop();
                    }

                break;
            // Same price rules as types 0 and 1, but the animation is never started here.
            case 2:
                if (!TextUtils.equals(data.getFinalAmount(),"0")){
                    if (gb!=null) {
                        if (TextUtils.isEmpty(gb.getPrice())) {
                            holder.itemCollage.setVisibility(View.GONE);
                            holder.hasFirstPrice.setVisibility(View.GONE);
                            holder.realPrice.setText(" ¥"+data.getFinalAmount());
                            holder.realPrice.setVisibility(View.VISIBLE);
                        }else {
                            holder.itemCollage.setVisibility(View.VISIBLE);
                            holder.hasFirstPrice.setVisibility(View.VISIBLE);
                            //   给文本加上横线
                            holder.hasFirstPrice.setText(" ¥"+data.getFinalAmount());
                            holder.hasFirstPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            //  去掉文本的斜线
                            holder.hasFirstPrice.getPaint().setAntiAlias(true);
                            holder.realPrice.setText(" ¥"+gb.getPrice());
                            holder.realPrice.setVisibility(View.VISIBLE);
                            holder.itemCollage.setVisibility(View.VISIBLE);
                        }

                    }else {
                        holder.itemCollage.setVisibility(View.GONE);
                        holder.hasFirstPrice.setVisibility(View.GONE);
                        holder.realPrice.setText(" ¥"+data.getFinalAmount());
                        holder.realPrice.setVisibility(View.VISIBLE);
                    }
                }else {
                    holder.itemCollage.setVisibility(View.GONE);
                    holder.hasFirstPrice.setVisibility(View.GONE);
                    holder.realPrice.setText("免费");
                    holder.realPrice.setVisibility(View.VISIBLE);
                }
                holder.animView.setBackground(context.getResources().getDrawable(R.drawable.anim_image));
                // Case 2 stops the animation whatever ifPlay is, so with ifPlay 1 the view is
                // visible but shows a still frame.
                AnimationDrawable animationDrawable3= (AnimationDrawable) holder.animView.getBackground();
                animationDrawable3.setOneShot(false);
                animationDrawable3.stop();
                break;
            // Same price rules again; the collage view is made visible once, at the start of the
            // discounted branch.
            case 3:
                if (!TextUtils.equals(data.getFinalAmount(),"0")){
                    if (gb!=null) {
                        if (TextUtils.isEmpty(gb.getPrice())) {
                            holder.itemCollage.setVisibility(View.GONE);
                            holder.hasFirstPrice.setVisibility(View.GONE);
                            holder.realPrice.setText(" ¥"+data.getFinalAmount());
                            holder.realPrice.setVisibility(View.VISIBLE);
                        }else {
                            holder.itemCollage.setVisibility(View.VISIBLE);
                            holder.hasFirstPrice.setVisibility(View.VISIBLE);
                            //   给文本加上横线
                            holder.hasFirstPrice.setText(" ¥"+data.getFinalAmount());
                            // As in the other cases, anti-aliasing must be restored after setFlags
                            // overwrites the paint flags.
                            holder.hasFirstPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            //  去掉文本的斜线
                            holder.hasFirstPrice.getPaint().setAntiAlias(true);
                            holder.realPrice.setText(" ¥"+gb.getPrice());
                            holder.realPrice.setVisibility(View.VISIBLE);
                        }

                    }else {
                        holder.itemCollage.setVisibility(View.GONE);
                        holder.hasFirstPrice.setVisibility(View.GONE);
                        holder.realPrice.setText(" ¥"+data.getFinalAmount());
                        holder.realPrice.setVisibility(View.VISIBLE);
                    }
                }else {
                    holder.itemCollage.setVisibility(View.GONE);
                    holder.hasFirstPrice.setVisibility(View.GONE);
                    holder.realPrice.setText("免费");
                    holder.realPrice.setVisibility(View.VISIBLE);
                }
                holder.animView.setBackground(context.getResources().getDrawable(R.drawable.anim_image));
                    if (ifPlay==1){
                        AnimationDrawable animationDrawable= (AnimationDrawable) holder.animView.getBackground();
                        animationDrawable.setOneShot(false);
                        animationDrawable.start();
                    }else {
                        AnimationDrawable animationDrawable= (AnimationDrawable) holder.animView.getBackground();
                        animationDrawable.setOneShot(false);
                        animationDrawable.stop();
                    }
                break;
        }

        // Title, count and wording are set after the switch for every type.
        holder.titleName.setText(data.getName());
        // Appending an empty string turns the count into a String; an int passed straight to
        // setText would be read as a string resource id.
        holder.peopleNumber.setText(data.getNumber()+"");
        // Types 0 and 1 use the purchased wording and types 2 and 3 the followed wording; any
        // other type keeps the holder's previous text.
        if (data.getType()==0||data.getType()==1){
            holder.enrollText.setText("人已购买");
        }else if (data.getType()==2||data.getType()==3){
            holder.enrollText.setText("人已关注");
        }
    }


    @NonNull
    public ItemViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; parent is still passed
        // so the layout's own layout params are applied.
        View view = inflater.inflate(R.layout.item_listener_list_new, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Looks up each child view once per holder, so binding only sets values and never searches the
     * view tree.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder{
        private TextView titleName,startLessonTime,readLessonTime,peopleNumber,videoType,itemCollage,hasFirstPrice,realPrice,enrollText;
        private LinearLayout startTimeLine,timeLine,realLessonLine;
        private ImageView animView;
        private RecyclerView lessonRecycler;
        public ItemViewHolder(View itemView) {
            super(itemView);
            titleName = itemView.findViewById(R.id.title_name);
            timeLine = itemView.findViewById(R.id.time_line);
            videoType = itemView.findViewById(R.id.video_type);
            startTimeLine = itemView.findViewById(R.id.start_time_line);
            startLessonTime = itemView.findViewById(R.id.start_lesson_time);
            animView = itemView.findViewById(R.id.anim_view);
            realLessonLine = itemView.findViewById(R.id.real_lesson_line);
            readLessonTime = itemView.findViewById(R.id.read_lesson_time);
            peopleNumber = itemView.findViewById(R.id.pepole_number);
            lessonRecycler = itemView.findViewById(R.id.lesson_recycler);
            itemCollage = itemView.findViewById(R.id.item_collage);
            hasFirstPrice = itemView.findViewById(R.id.has_first_price);
            realPrice = itemView.findViewById(R.id.real_price);
            enrollText = itemView.findViewById(R.id.baoming);
            // The click handler receives this holder and the outer adapter instance. It is
            // attached once per holder and stays attached when the holder is rebound to other
            // positions.
            itemView.setOnClickListener(new RelatedCourseClickListener(this,RelatedCourseAdapter.this));
        }
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemListener = listener;
    }
    public interface OnItemClickListener{
        void onItem(View v, int position);
    }
}

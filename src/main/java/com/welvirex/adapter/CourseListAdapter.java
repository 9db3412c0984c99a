/*
 * Binds a list of course records to the rows of a BaseAdapter list, reusing each row's views
 * through a ViewHolder stored in the row tag. getView fills in the title, the start-time or
 * timeComm line, class hours, the buyer or follower count, the label and a frame animation. It
 * also builds a horizontal teacher list for each row, with its own layout manager and adapter.
 * listMode changes only the learn-now text, and only when it is 2. Row clicks go through
 * CourseItemClickListener, which calls the OnItemClickListener set by setOnItemClickListener.
 */
package com.welvirex.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.bean.CoursePayModel;
import com.welvirex.travelTest.adapter.LessonTectherLearnAdapter;

import java.util.List;

public class CourseListAdapter extends BaseAdapter{
    Context context;
    private List<CoursePayModel.DataBean.FreeListBean> courses;
    /**
     * Compared only against 2 in getView; other values leave learnNowView with whatever the layout
     * or a previous bind put there.
     */
    private int listMode;//用来区分加载的是哪个列表
    /**
     * A shared field that is reassigned on every getView call, so it only holds the holder of the
     * row currently being bound.
     */
    private ViewHolder holder;

    public CourseListAdapter(Context context, List<CoursePayModel.DataBean.FreeListBean> courses, int mode) {
        this.courses = courses;
        this.context = context;
        listMode = mode;

    }

    @Override
    public int getCount() {
        // The list is used directly and must not be null; the adapter keeps the caller's
        // reference, so changes to it appear after notifyDataSetChanged.
        return courses.size();
    }

    @Override
    public Object getItem(int i) {
        return courses.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids stay stable only while the list order does not
        // change.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        CoursePayModel.DataBean.FreeListBean freeListBean = courses.get(i);
        // A recycled row carries its ViewHolder in its tag, so findViewById runs once per inflated
        // row.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.my_course_adapter_item_new,null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // An ifPlay of 1 shows the animation view, and further down it starts the animation for
        // every type except 2.
        int ifPlay = freeListBean.getIfPlay();
        if (ifPlay == 1) {
            holder.animView.setVisibility(View.VISIBLE);
        } else {
            holder.animView.setVisibility(View.GONE);
        }
        //讲师动态加载
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            // Returning false keeps this manager from ever scrolling the teacher strip vertically.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // LinearLayout.HORIZONTAL and LinearLayoutManager.HORIZONTAL are both 0, so this sets a
        // horizontal layout.
        manager.setOrientation(LinearLayout.HORIZONTAL);

        // A new layout manager and teacher adapter are created on every bind, recycled rows
        // included, so the strip always shows the current item's teachers.
        holder.lessonRecycler.setLayoutManager(manager);
        LessonTectherLearnAdapter tectherReadAdapter = new LessonTectherLearnAdapter(R.layout.techer_items, freeListBean.getTeachers());
        holder.lessonRecycler.setAdapter(tectherReadAdapter);

        //标题
        holder.titleView.setText(freeListBean.getName());
        //开课时间
        String startTime = freeListBean.getStartdate();
        // A null start date leaves startTimeView with old text from a recycled row until the
        // timeComm check below overwrites the text or hides the line.
        if (startTime != null) {
            holder.startTimeView.setText(startTime);
        }

        //课时
        String realPeopleNumber =freeListBean.getClassHour();
        // Same null guard for class hours; whether the line is visible is decided by the empty
        // check further down.
        if (realPeopleNumber!=null){
            holder.readLessonView.setText(realPeopleNumber);
        }
        String timepep = freeListBean.getTimeComm();

        // With no start date the line is hidden when timeComm is also empty. Otherwise timeComm is
        // shown on the line. With a start date, a non-empty timeComm replaces the date
        // text and the line is shown.
        if (startTime == null || TextUtils.isEmpty(startTime)) {
            //如果没有开课时间就隐藏拼团时间
            if (timepep == null || TextUtils.isEmpty(timepep)) {
                holder.startTimeLine.setVisibility(View.GONE);
            } else {
                holder.startTimeView.setText(timepep);
                holder.startTimeLine.setVisibility(View.VISIBLE);
            }
        } else {
            if (timepep != null && !TextUtils.isEmpty(timepep)) {
                holder.startTimeView.setText(timepep);
            }
            holder.startTimeLine.setVisibility(View.VISIBLE);
        }
        // Visibility is set in both branches on every bind, so a row recycled from an item with
        // class hours is hidden when this item has none.
        if (realPeopleNumber == null || TextUtils.isEmpty(realPeopleNumber)) {
            holder.realLessonLine.setVisibility(View.GONE);
        } else {
            holder.realLessonLine.setVisibility(View.VISIBLE);
        }

        int ctype = freeListBean.getType();
        // Concatenating with "" turns the number into text; if getNumber returns an int, passing
        // it alone to setText would look it up as a string resource id.
        holder.peopleNumberView.setText(""+freeListBean.getNumber());
        //课程类型不同显示的已关注，已购买
        if (ctype ==0||ctype == 1) {
            // Types 0 and 1 use the bought suffix and types 2 and 3 the followed suffix; any other
            // type leaves signUpView's earlier text in place.
            holder.signUpView.setText("人已购买");
        }else if (ctype == 2||ctype == 3){
            holder.signUpView.setText("人已关注");
        }
        //标签
        String video_type = freeListBean.getLabel();
        // A missing label uses INVISIBLE rather than GONE, so the tag's space stays reserved.
        if (video_type != null && !TextUtils.isEmpty(video_type)) {
            holder.videoTypeView.setVisibility(View.VISIBLE);
            holder.videoTypeView.setText(video_type);
        } else {
            holder.videoTypeView.setVisibility(View.INVISIBLE);
        }

        

        // Every branch sets the same anim_image background and casts it to AnimationDrawable, so
        // anim_image must be an animation-list drawable. Types 0, 1 and any type above 2 start the
        // animation when ifPlay is 1 and stop it otherwise; type 2 always stops it.
        if (ctype == 0) {
            holder.animView.setBackground(context.getResources().getDrawable(R.drawable.anim_image));
            if (ifPlay == 1) {
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.animView.getBackground();
                animationDrawable.setOneShot(false);
                animationDrawable.start();
            }else {
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.animView.getBackground();
                animationDrawable.setOneShot(false);
                animationDrawable.stop();
            }
        }else if (ctype == 1) {
            holder.animView.setBackground(context.getResources().getDrawable(R.drawable.anim_image));
            if (ifPlay == 1) {
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.animView.getBackground();
                animationDrawable.setOneShot(false);
                animationDrawable.start();
            }else {
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.animView.getBackground();
                animationDrawable.setOneShot(false);
                animationDrawable.stop();
            }
        }else if (ctype == 2) {
            holder.animView.setBackground(context.getResources().getDrawable(R.drawable.anim_image));
            AnimationDrawable animationDrawable = (AnimationDrawable) holder.animView.getBackground();
            animationDrawable.setOneShot(false);
            animationDrawable.stop();
        }else {
            holder.animView.setBackground(context.getResources().getDrawable(R.drawable.anim_image));
            if (ifPlay == 1) {
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.animView.getBackground();
                animationDrawable.setOneShot(false);
                animationDrawable.start();
            }else {
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.animView.getBackground();
                animationDrawable.setOneShot(false);
                animationDrawable.stop();
            }
        }
        // Only list mode 2 touches learnNowView. An isBuy of 1 or 0 gives the same two-line text;
        // any other isBuy value leaves the text unchanged.
        if (listMode == 2) {
            if (freeListBean.getIsBuy() ==1) {
                holder.learnNowView.setText("立即\n" + "学习");
            } else if (freeListBean.getIsBuy() ==0) {
                holder.learnNowView.setText("立即\n" + "学习");
            }
        }

            // 点击每个条目的的事件
            view.setOnClickListener(new CourseItemClickListener(this, i));
            // The click listener set just above is replaced on every bind, so a recycled row
            // always reports the position it is showing now.
            return view;
        }

        /**
         * Looks up the row's views once per inflated row, so getView only reads fields.
         */
        private class ViewHolder {
            TextView titleView,
                    startTimeView,
                    readLessonView,
                    peopleNumberView,
                    signUpView,
                    videoTypeView,
                    firstPriceView,
                    learnNowView;
            RecyclerView lessonRecycler;
            ImageView animView;
            LinearLayout timeLine, startTimeLine,realLessonLine;

            ViewHolder(View convertView) {
                titleView = (TextView) convertView.findViewById(R.id.title_name);
                timeLine =(LinearLayout) convertView.findViewById(R.id.time_line);
                startTimeLine = (LinearLayout) convertView.findViewById(R.id.start_time_line);
                startTimeView = (TextView) convertView.findViewById(R.id.start_lesson_time);
                learnNowView =(TextView) convertView.findViewById(R.id.learnNow);
                realLessonLine = (LinearLayout) convertView.findViewById(R.id.real_lesson_line);
                readLessonView = (TextView) convertView.findViewById(R.id.read_lesson_time);
                lessonRecycler = (RecyclerView) convertView.findViewById(R.id.lesson_recycler);
                animView = (ImageView) convertView.findViewById(R.id.anim_view);
                peopleNumberView = (TextView) convertView.findViewById(R.id.pepole_number);
                videoTypeView = (TextView) convertView.findViewById(R.id.video_type);
                firstPriceView = (TextView) convertView.findViewById(R.id.has_first_price);
                signUpView = (TextView) convertView.findViewById(R.id.baoming);
            }
        }

         //点击事件
        OnItemClickListener itemClickListener;

        /**
         * Callback for row clicks; it receives the position captured in getView.
         */
        public interface OnItemClickListener {
            void onItemClick(int position);
        }

        /**
         * Replaces any earlier listener; passing null makes row clicks do nothing, because
         * CourseItemClickListener checks for null.
         */
        public void setOnItemClickListener(OnItemClickListener clickListener) {
            itemClickListener = clickListener;
        }

}

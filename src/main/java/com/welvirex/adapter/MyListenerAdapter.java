/*
 * Binds one listing row for each ListenerBean.DataBean in a BaseQuickAdapter list. convert hands
 * the row to bindItem, which sets the play animation, a horizontal nested list of teachers, an
 * optional label, the price block, the start-time and class-hour lines, and finally the title and
 * a count with a suffix. The price block is chosen by getType() (0 to 3), then by whether
 * getFinalAmount() is exactly "0", then by whether getGb() is null or has an empty price.
 * Visibility is usually set in both directions because row views are recycled, so a state set for
 * one item stays until the next bind overwrites it.
 */
package com.welvirex.adapter;

import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.bean.ListenerBean;
import com.welvirex.travelTest.adapter.LessonTectherAdapter;

import java.util.List;

/**
 * Holds no state of its own. The layout resource and the item list go straight to
 * BaseQuickAdapter, which inflates each row and calls convert with that position's item.
 */
public class MyListenerAdapter extends BaseQuickAdapter<ListenerBean.DataBean,BaseViewHolder> {

    /**
     * layoutResId must name a layout that contains every view id bindItem looks up, such as
     * anim_view, lesson_recycler, video_type, the price and time views, title_name, pepole_number
     * and baoming.
     */
    public MyListenerAdapter(int layoutResId, @Nullable List<ListenerBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Only forwards to bindItem. Because bindItem is protected, a subclass can reuse or override
     * the binding without touching convert.
     */
    @Override
    protected void convert(BaseViewHolder helper, ListenerBean.DataBean item) {
        bindItem(helper,item);
    }
    
    /**
     * Writes every view of one row from item. Order matters where a later call overwrites an
     * earlier one; for example, start_lesson_time first receives startdate and may then be
     * replaced by timeComm.
     */
    protected void bindItem(BaseViewHolder helper,ListenerBean.DataBean item){
        // Only the value 1 counts as playing. Any other value hides anim_view just below, and for
        // types 0, 1 and 3 it also stops the animation further down.
        int is_play = item.getIfPlay();
        if (is_play == 1){
            // A visible indicator is shown only for the playing item; every other item gets GONE,
            // so a recycled row does not keep a stale indicator.
            helper.getView(R.id.anim_view).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.anim_view).setVisibility(View.GONE);
        }
        // The nested list of teachers scrolls horizontally. A new LinearLayoutManager and adapter
        // are built on every bind, so a recycled row never keeps the previous item's teachers.
        RecyclerView lesson_recycler = helper.getView(R.id.lesson_recycler);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        lesson_recycler.setLayoutManager(manager);
        // Each row gets its own LessonTectherAdapter over item.getTeachers(), and each teacher
        // uses the R.layout.techer_items layout.
        lesson_recycler.setAdapter(new LessonTectherAdapter(R.layout.techer_items,item.getTeachers()));
        // gb may be null. A null gb and a gb with an empty price are separate branches below, but
        // both end up showing the plain finalAmount.
        ListenerBean.DataBean.GbBean gb = item.getGb();
        String label = item.getLabel();
        // An empty label leaves video_type INVISIBLE rather than GONE, so it keeps its space and
        // the row does not shift between labelled and unlabelled items. A label "Hot" is shown; a
        // null or "" label hides the view.
        if (label != null && !TextUtils.isEmpty(label)) {
            // The text is written before the view is made visible, so a reused row never flashes
            // the previous label.
            helper.setText(R.id.video_type,label);
            helper.getView(R.id.video_type).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.video_type).setVisibility(View.INVISIBLE);
        }
        // The four types share the same price and time logic. They differ in which views are
        // forced visible and in the animation, because type 2 never starts it. A type outside 0 to
        // 3 matches no case, so the price, time and animation views keep what the recycled row
        // last showed.
        switch (item.getType()){
            case 0: {
                // Only the exact string "0" means free. Values such as "0.00", "" or null are not
                // equal to "0" and take the paid path, where the amount is printed unchanged after
                // the currency sign.
                if (!TextUtils.equals(item.getFinalAmount(),"0")){
                    if (gb != null){
                        // TextUtils.isEmpty is true for both null and "", so a gb without a price
                        // gets the same plain-price display as a null gb.
                        if (TextUtils.isEmpty(gb.getPrice())){
                            // This path shows no second price. item_collage and the struck-through
                            // has_first_price are both hidden, so a recycled row that last showed
                            // a discount drops it.
                            helper.getView(R.id.item_collage).setVisibility(View.GONE);
                            ((TextView)helper.getView(R.id.has_first_price)).setVisibility(View.GONE);
                            // The start time is written from startdate first and is replaced by
                            // timeComm whenever timeComm is non-blank. start_time_line is hidden
                            // only when both are blank. The null checks must come before the +""
                            // conversion, because null+"" yields the four-letter string "null",
                            // which is not blank.
                            helper.setText(R.id.start_lesson_time,item.getStartdate());
                            // The class hour is written even when it is blank; real_lesson_line
                            // below decides whether that line is seen at all.
                            helper.setText(R.id.read_lesson_time,item.getClassHour());
                            //开课时间
                            if (item.getStartdate() != null && !TextUtils.isEmpty((item.getStartdate()+"").trim())) {
                                if (item.getTimeComm() != null && !TextUtils.isEmpty((item.getTimeComm()+"").trim())){
                                    helper.setText(R.id.start_lesson_time,item.getTimeComm());
                                }
                                // startdate is non-blank here, so the line shows whichever of the
                                // two texts was written last.
                                helper.getView(R.id.start_time_line).setVisibility(View.VISIBLE);
                            } else {
                                // startdate is blank, so the line depends on timeComm alone. If
                                // timeComm is also blank, the line is hidden even though
                                // start_lesson_time still holds the blank startdate.
                                if (item.getTimeComm() == null || TextUtils.isEmpty((item.getTimeComm()+"").trim())){
                                    helper.getView(R.id.start_time_line).setVisibility(View.GONE);
                                } else {
                                    helper.setText(R.id.start_lesson_time,item.getTimeComm());
                                    helper.getView(R.id.start_time_line).setVisibility(View.VISIBLE);
                                }
                            }
                            // Uses the same blank test as the start time: null, "" or text of only
                            // spaces hides the class-hour line, while any other text shows it.
                            if (item.getClassHour()!=null&&!TextUtils.isEmpty((item.getClassHour()+"").trim())) {
                                helper.getView(R.id.real_lesson_line).setVisibility(View.VISIBLE);
                            } else {
                                helper.getView(R.id.real_lesson_line).setVisibility(View.GONE);
                            }

                            TextView real_price = helper.getView(R.id.real_price);
                            real_price.setText(" \u00A5"+item.getFinalAmount());
                        }else {
                            helper.getView(R.id.item_collage).setVisibility(View.VISIBLE);
                            helper.setText(R.id.start_lesson_time,item.getStartdate());
                            helper.setText(R.id.read_lesson_time,item.getClassHour());
                            //开课时间
                            if (item.getStartdate() != null && !TextUtils.isEmpty((item.getStartdate()+"").trim())) {
                                // Worked case: startdate "A" with timeComm "B" ends showing "B";
                                // startdate "A" with timeComm "  " keeps "A", because the trimmed
                                // timeComm is empty.
                                if (item.getTimeComm() != null && !TextUtils.isEmpty((item.getTimeComm()+"").trim())){
                                    helper.setText(R.id.start_lesson_time,item.getTimeComm());
                                }
                                helper.getView(R.id.start_time_line).setVisibility(View.VISIBLE);
                            } else {
                                if (item.getTimeComm() == null || TextUtils.isEmpty((item.getTimeComm()+"").trim())){
                                    helper.getView(R.id.start_time_line).setVisibility(View.GONE);
                                } else {
                                    helper.setText(R.id.start_lesson_time,item.getTimeComm());
                                    helper.getView(R.id.start_time_line).setVisibility(View.VISIBLE);
                                }
                            }
                            // The class-hour line follows its own text only and is independent of
                            // the start-time result above.
                            if (item.getClassHour()!=null&&!TextUtils.isEmpty((item.getClassHour()+"").trim())) {
                                helper.getView(R.id.real_lesson_line).setVisibility(View.VISIBLE);
                            } else {
                                helper.getView(R.id.real_lesson_line).setVisibility(View.GONE);
                            }

                            // has_first_price holds the crossed-out amount. It is made visible
                            // here because the non-discount branches hide it.
                            TextView has_first_price = helper.getView(R.id.has_first_price);
                            has_first_price.setVisibility(View.VISIBLE);
                            has_first_price.setText(" \u00A5" + item.getFinalAmount());
                            //横线穿过textview中间，代表价格被删除
                            has_first_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            // setFlags above replaces the whole paint flag set, which also clears
                            // anti-aliasing, so anti-aliasing is switched back on afterwards.
                            // Calling this before setFlags would have no lasting effect.
                            has_first_price.getPaint().setAntiAlias(true);
                            // This is the same real_price view that the other branches fill with
                            // finalAmount; here it holds gb's price instead.
                            TextView first_price = helper.getView(R.id.real_price);
                            first_price.setText(" \u00A5" + gb.getPrice());
                            first_price.setVisibility(View.VISIBLE);
                            // item_collage was already shown at the start of this branch, so this
                            // call leaves it unchanged.
                            helper.getView(R.id.item_collage).setVisibility(View.VISIBLE);
                        }
                    }else {
                        // No gb object at all. The display matches a gb with an empty price,
                        // except that real_price is also forced visible at the end of this path.
                        helper.getView(R.id.item_collage).setVisibility(View.GONE);
                        ((TextView)helper.getView(R.id.has_first_price)).setVisibility(View.GONE);
                        // The time and class-hour handling is the same as in the branches above,
                        // so the choice of price branch never changes how the dates look.
                        helper.setText(R.id.start_lesson_time,item.getStartdate());
                        helper.setText(R.id.read_lesson_time,item.getClassHour());
                        //开课时间
                        if (item.getStartdate() != null && !TextUtils.isEmpty((item.getStartdate()+"").trim())) {
                            if (item.getTimeComm() != null && !TextUtils.isEmpty((item.getTimeComm()+"").trim())){
                                helper.setText(R.id.start_lesson_time,item.getTimeComm());
                            }
                            helper.getView(R.id.start_time_line).setVisibility(View.VISIBLE);
                        } else {
                            if (item.getTimeComm() == null || TextUtils.isEmpty((item.getTimeComm()+"").trim())){
                                helper.getView(R.id.start_time_line).setVisibility(View.GONE);
                            } else {
                                helper.setText(R.id.start_lesson_time,item.getTimeComm());
                                helper.getView(R.id.start_time_line).setVisibility(View.VISIBLE);
                            }
                        }
                        if (item.getClassHour()!=null&&!TextUtils.isEmpty((item.getClassHour()+"").trim())) {
                            helper.getView(R.id.real_lesson_line).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.real_lesson_line).setVisibility(View.GONE);
                        }

                        TextView real_price = helper.getView(R.id.real_price);
                        real_price.setText(" \u00A5"+item.getFinalAmount());
                        // Forcing visibility here makes the plain amount appear even if the row's
                        // real_price was left hidden by an earlier bind.
                        real_price.setVisibility(View.VISIBLE);
                    }
                }else {
                    // finalAmount is exactly "0". gb is not read on this path, so any gb price is
                    // ignored and the row shows 免费 (free) instead of an amount.
                    helper.getView(R.id.item_collage).setVisibility(View.GONE);
                    ((TextView)helper.getView(R.id.has_first_price)).setVisibility(View.GONE);
                    helper.setText(R.id.start_lesson_time,item.getStartdate());
                    helper.setText(R.id.read_lesson_time,item.getClassHour());

                    //开课时间
                    if (item.getStartdate() != null && !TextUtils.isEmpty((item.getStartdate()+"").trim())){
                        if (item.getTimeComm() != null && !TextUtils.isEmpty((item.getTimeComm()+"").trim())){
                            helper.setText(R.id.start_lesson_time,item.getTimeComm());
                        }
                        // Even a free item shows its start line when startdate has text.
                        helper.getView(R.id.start_time_line).setVisibility(View.VISIBLE);
                    }else {
                        if (item.getTimeComm() == null || TextUtils.isEmpty((item.getTimeComm()+"").trim())){
                            helper.getView(R.id.start_time_line).setVisibility(View.GONE);
                        } else {
                            helper.setText(R.id.start_lesson_time,item.getTimeComm());
                            helper.getView(R.id.start_time_line).setVisibility(View.VISIBLE);
                        }
                    }
                    if (item.getClassHour()!=null&&!TextUtils.isEmpty((item.getClassHour()+"").trim())){
                        helper.getView(R.id.real_lesson_line).setVisibility(View.VISIBLE);
                    }else {
                        helper.getView(R.id.real_lesson_line).setVisibility(View.GONE);
                    }

                    TextView real_price = helper.getView(R.id.real_price);
                    // The fixed text replaces any amount left from a previous item.
                    // has_first_price was hidden above, so no struck-through original appears
                    // beside it.
                    real_price.setText("免费");
                }

                // Every type loads R.drawable.anim_image and sets it as anim_view's background on
                // each bind, so the start or stop below acts on the drawable just set.
                View anim_view = helper.getView(R.id.anim_view);
                // The cast below requires anim_image to inflate to an AnimationDrawable (an
                // animation-list); any other drawable type would throw a ClassCastException at the
                // cast.
                anim_view.setBackground(mContext.getResources().getDrawable(R.drawable.anim_image));

                // When is_play is 1, anim_view was made visible above and the frames start.
                // Otherwise the view is GONE and the animation is stopped.
                if (is_play == 1){
                    AnimationDrawable drawable= (AnimationDrawable)anim_view.getBackground();
                    // setOneShot(false) makes the frames loop until stop is called, instead of
                    // halting on the last frame.
                    drawable.setOneShot(false);
                    //播放
                    drawable.start();
                }else {
                    AnimationDrawable drawable= (AnimationDrawable)anim_view.getBackground();
                    // The looping flag is set on this path too, so the drawable's configuration is
                    // the same whichever way it ends.
                    drawable.setOneShot(false);
                    //停止
                    drawable.stop();
                }
                break;
            }
            // Type 1 shows the same price and time data as type 0. Unlike type 0, every path here
            // that shows a plain amount or 免费 also sets real_price visible.
            case 1: {
                // Same free test as type 0: only the exact string "0" skips the prices.
                if (!TextUtils.equals(item.getFinalAmount(),"0")){

                    if (gb != null){
                        // A null or empty gb price falls back to the plain finalAmount with no
                        // struck-through original.
                        if (TextUtils.isEmpty(gb.getPrice())){
                            helper.getView(R.id.item_collage).setVisibility(View.GONE);
                            ((TextView)helper.getView(R.id.has_first_price)).setVisibility(View.GONE);

                            helper.setText(R.id.start_lesson_time,item.getStartdate());
                            helper.setText(R.id.read_lesson_time,item.getClassHour());
                            //开课时间
                            if (item.getStartdate() != null && !TextUtils.isEmpty((item.getStartdate()+"").trim())) {
                                if (item.getTimeComm() != null && !TextUtils.isEmpty((item.getTimeComm()+"").trim())){
                                    helper.setText(R.id.start_lesson_time,item.getTimeComm());
                                }
                                helper.getView(R.id.start_time_line).setVisibility(View.VISIBLE);
                            } else {
                                if (item.getTimeComm() == null || TextUtils.isEmpty((item.getTimeComm()+"").trim())){
                                    helper.getView(R.id.start_time_line).setVisibility(View.GONE);
                                } else {
                                    helper.setText(R.id.start_lesson_time,item.getTimeComm());
                                    helper.getView(R.id.start_time_line).setVisibility(View.VISIBLE);
                                }
                            }
                            if (item.getClassHour()!=null&&!TextUtils.isEmpty((item.getClassHour()+"").trim())) {
                                helper.getView(R.id.real_lesson_line).setVisibility(View.VISIBLE);
                            } else {
                                helper.getView(R.id.real_lesson_line).setVisibility(View.GONE);
                            }

                            TextView real_price = helper.getView(R.id.real_price);
                            real_price.setText(" \u00A5"+item.getFinalAmount());
                            // real_price is forced visible, which is one of the places where type
                            // 1 differs from type 0.
                            real_price.setVisibility(View.VISIBLE);
                        }else {
                            // Discounted display, as in type 0: finalAmount is crossed out and
                            // gb's price is shown in real_price.
                            helper.getView(R.id.item_collage).setVisibility(View.VISIBLE);
                            helper.setText(R.id.start_lesson_time,item.getStartdate());
                            helper.setText(R.id.read_lesson_time,item.getClassHour());
                            //开课时间
                            if (item.getStartdate() != null && !TextUtils.isEmpty((item.getStartdate()+"").trim())) {
                                if (item.getTimeComm() != null && !TextUtils.isEmpty((item.getTimeComm()+"").trim())){
                                    helper.setText(R.id.start_lesson_time,item.getTimeComm());
                                }
                                helper.getView(R.id.start_time_line).setVisibility(View.VISIBLE);
                            } else {
                                if (item.getTimeComm() == null || TextUtils.isEmpty((item.getTimeComm()+"").trim())){
                                    helper.getView(R.id.start_time_line).setVisibility(View.GONE);
                                } else {
                                    helper.setText(R.id.start_lesson_time,item.getTimeComm());
                                    helper.getView(R.id.start_time_line).setVisibility(View.VISIBLE);
                                }
                            }
                            if (item.getClassHour()!=null&&!TextUtils.isEmpty((item.getClassHour()+"").trim())) {
                                helper.getView(R.id.real_lesson_line).setVisibility(View.VISIBLE);
                            } else {
                                helper.getView(R.id.real_lesson_line).setVisibility(View.GONE);
                            }

                            TextView has_first_price = helper.getView(R.id.has_first_price);
                            has_first_price.setVisibility(View.VISIBLE);
                            has_first_price.setText(" \u00A5" + item.getFinalAmount());
                            //横线穿过textview中间，代表价格被删除
                            has_first_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            // Anti-aliasing is turned back on because setFlags above cleared every
                            // other paint flag.
                            has_first_price.getPaint().setAntiAlias(true);

                            TextView first_price = helper.getView(R.id.real_price);
                            first_price.setText(" \u00A5" + gb.getPrice());
                            first_price.setVisibility(View.VISIBLE);
                            helper.getView(R.id.item_collage).setVisibility(View.VISIBLE);
                        }
                    }else {
                        // A null gb gives the plain amount, the same outcome as an empty gb price.
                        helper.getView(R.id.item_collage).setVisibility(View.GONE);
                        ((TextView)helper.getView(R.id.has_first_price)).setVisibility(View.GONE);

                        helper.setText(R.id.start_lesson_time,item.getStartdate());
                        helper.setText(R.id.read_lesson_time,item.getClassHour());
                        //开课时间
                        if (item.getStartdate() != null && !TextUtils.isEmpty((item.getStartdate()+"").trim())) {
                            if (item.getTimeComm() != null && !TextUtils.isEmpty((item.getTimeComm()+"").trim())){
                                helper.setText(R.id.start_lesson_time,item.getTimeComm());
                            }
                            helper.getView(R.id.start_time_line).setVisibility(View.VISIBLE);
                        } else {
                            if (item.getTimeComm() == null || TextUtils.isEmpty((item.getTimeComm()+"").trim())){
                                helper.getView(R.id.start_time_line).setVisibility(View.GONE);
                            } else {
                                helper.setText(R.id.start_lesson_time,item.getTimeComm());
                                helper.getView(R.id.start_time_line).setVisibility(View.VISIBLE);
                            }
                        }
                        if (item.getClassHour()!=null&&!TextUtils.isEmpty((item.getClassHour()+"").trim())) {
                            helper.getView(R.id.real_lesson_line).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.real_lesson_line).setVisibility(View.GONE);
                        }

                        TextView real_price = helper.getView(R.id.real_price);
                        real_price.setText(" \u00A5"+item.getFinalAmount());
                        // The plain amount is made visible in every non-discount path of this
                        // type.
                        real_price.setVisibility(View.VISIBLE);
                    }
                }else {
                    // Free item: gb is ignored and both discount views are hidden.
                    helper.getView(R.id.item_collage).setVisibility(View.GONE);
                    ((TextView)helper.getView(R.id.has_first_price)).setVisibility(View.GONE);

                    helper.setText(R.id.start_lesson_time,item.getStartdate());
                    helper.setText(R.id.read_lesson_time,item.getClassHour());
                    //开课时间
                    if (item.getStartdate() != null && !TextUtils.isEmpty((item.getStartdate()+"").trim())) {
                        if (item.getTimeComm() != null && !TextUtils.isEmpty((item.getTimeComm()+"").trim())){
                            helper.setText(R.id.start_lesson_time,item.getTimeComm());
                        }
                        helper.getView(R.id.start_time_line).setVisibility(View.VISIBLE);
                    } else {
                        if (item.getTimeComm() == null || TextUtils.isEmpty((item.getTimeComm()+"").trim())){
                            helper.getView(R.id.start_time_line).setVisibility(View.GONE);
                        } else {
                            helper.setText(R.id.start_lesson_time,item.getTimeComm());
                            helper.getView(R.id.start_time_line).setVisibility(View.VISIBLE);
                        }
                    }
                    if (item.getClassHour()!=null&&!TextUtils.isEmpty((item.getClassHour()+"").trim())) {
                        helper.getView(R.id.real_lesson_line).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.real_lesson_line).setVisibility(View.GONE);
                    }

                    TextView real_price = helper.getView(R.id.real_price);
                    // 免费 replaces any price text from a previous item, and the next line makes
                    // sure it is seen.
                    real_price.setText("免费");
                    real_price.setVisibility(View.VISIBLE);
                }

                // The animation is handled as in type 0: it loops from start when is_play is 1 and
                // is stopped otherwise.
                View anim_view = helper.getView(R.id.anim_view);
                anim_view.setBackground(mContext.getResources().getDrawable(R.drawable.anim_image));
                if (is_play == 1){
                    AnimationDrawable drawable= (AnimationDrawable)anim_view.getBackground();
                    drawable.setOneShot(false);
                    //播放
                    drawable.start();
                }else {
                    AnimationDrawable drawable= (AnimationDrawable)anim_view.getBackground();
                    drawable.setOneShot(false);
                    //停止
                    drawable.stop();
                }
                break;
            }
            // Type 2 uses the same price and time logic as type 1, but its animation is always
            // stopped, even when is_play is 1 and anim_view was made visible above.
            case 2: {
                // Same free test: only the exact string "0" counts as free.
                if (!TextUtils.equals(item.getFinalAmount(),"0")){
                    if (gb != null){
                        // An empty gb price again means no discount display for this type.
                        if (TextUtils.isEmpty(gb.getPrice())){
                            helper.getView(R.id.item_collage).setVisibility(View.GONE);
                            ((TextView)helper.getView(R.id.has_first_price)).setVisibility(View.GONE);
                            helper.setText(R.id.start_lesson_time,item.getStartdate());
                            helper.setText(R.id.read_lesson_time,item.getClassHour());
                            //开课时间
                            if (item.getStartdate() != null && !TextUtils.isEmpty((item.getStartdate()+"").trim())) {
                                if (item.getTimeComm() != null && !TextUtils.isEmpty((item.getTimeComm()+"").trim())){
                                    helper.setText(R.id.start_lesson_time,item.getTimeComm());
                                }
                                helper.getView(R.id.start_time_line).setVisibility(View.VISIBLE);
                            } else {
                                if (item.getTimeComm() == null || TextUtils.isEmpty((item.getTimeComm()+"").trim())){
                                    helper.getView(R.id.start_time_line).setVisibility(View.GONE);
                                } else {
                                    helper.setText(R.id.start_lesson_time,item.getTimeComm());
                                    helper.getView(R.id.start_time_line).setVisibility(View.VISIBLE);
                                }
                            }
                            if (item.getClassHour()!=null&&!TextUtils.isEmpty((item.getClassHour()+"").trim())) {
                                helper.getView(R.id.real_lesson_line).setVisibility(View.VISIBLE);
                            } else {
                                helper.getView(R.id.real_lesson_line).setVisibility(View.GONE);
                            }

                            TextView real_price = helper.getView(R.id.real_price);
                            real_price.setText(" \u00A5"+item.getFinalAmount());
                            real_price.setVisibility(View.VISIBLE);
                        }else {
                            // Discounted path for type 2, showing the same two prices as types 0
                            // and 1.
                            helper.getView(R.id.item_collage).setVisibility(View.VISIBLE);
                            helper.setText(R.id.start_lesson_time,item.getStartdate());
                            helper.setText(R.id.read_lesson_time,item.getClassHour());
                            //开课时间
                            if (item.getStartdate() != null && !TextUtils.isEmpty((item.getStartdate()+"").trim())) {
                                if (item.getTimeComm() != null && !TextUtils.isEmpty((item.getTimeComm()+"").trim())){
                                    helper.setText(R.id.start_lesson_time,item.getTimeComm());
                                }
                                helper.getView(R.id.start_time_line).setVisibility(View.VISIBLE);
                            } else {
                                if (item.getTimeComm() == null || TextUtils.isEmpty((item.getTimeComm()+"").trim())){
                                    helper.getView(R.id.start_time_line).setVisibility(View.GONE);
                                } else {
                                    helper.setText(R.id.start_lesson_time,item.getTimeComm());
                                    helper.getView(R.id.start_time_line).setVisibility(View.VISIBLE);
                                }
                            }
                            if (item.getClassHour()!=null&&!TextUtils.isEmpty((item.getClassHour()+"").trim())) {
                                helper.getView(R.id.real_lesson_line).setVisibility(View.VISIBLE);
                            } else {
                                helper.getView(R.id.real_lesson_line).setVisibility(View.GONE);
                            }

                            TextView has_first_price = helper.getView(R.id.has_first_price);
                            has_first_price.setVisibility(View.VISIBLE);
                            has_first_price.setText(" \u00A5" + item.getFinalAmount());
                            //横线穿过textview中间，代表价格被删除
                            has_first_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            // Restores the anti-aliasing that setFlags cleared, keeping the
                            // struck-through amount smooth.
                            has_first_price.getPaint().setAntiAlias(true);

                            TextView first_price = helper.getView(R.id.real_price);
                            first_price.setText(" \u00A5" + gb.getPrice());
                            first_price.setVisibility(View.VISIBLE);
                            helper.getView(R.id.item_collage).setVisibility(View.VISIBLE);
                        }

                    }else {
                        // A null gb shows finalAmount as the only price.
                        helper.getView(R.id.item_collage).setVisibility(View.GONE);
                        ((TextView)helper.getView(R.id.has_first_price)).setVisibility(View.GONE);
                        helper.setText(R.id.start_lesson_time,item.getStartdate());
                        helper.setText(R.id.read_lesson_time,item.getClassHour());
                        //开课时间
                        if (item.getStartdate() != null && !TextUtils.isEmpty((item.getStartdate()+"").trim())) {
                            if (item.getTimeComm() != null && !TextUtils.isEmpty((item.getTimeComm()+"").trim())){
                                helper.setText(R.id.start_lesson_time,item.getTimeComm());
                            }
                            helper.getView(R.id.start_time_line).setVisibility(View.VISIBLE);
                        } else {
                            if (item.getTimeComm() == null || TextUtils.isEmpty((item.getTimeComm()+"").trim())){
                                helper.getView(R.id.start_time_line).setVisibility(View.GONE);
                            } else {
                                helper.setText(R.id.start_lesson_time,item.getTimeComm());
                                helper.getView(R.id.start_time_line).setVisibility(View.VISIBLE);
                            }
                        }
                        if (item.getClassHour()!=null&&!TextUtils.isEmpty((item.getClassHour()+"").trim())) {
                            helper.getView(R.id.real_lesson_line).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.real_lesson_line).setVisibility(View.GONE);
                        }

                        TextView real_price = helper.getView(R.id.real_price);
                        real_price.setText(" \u00A5"+item.getFinalAmount());
                        real_price.setVisibility(View.VISIBLE);
                    }
                }else {
                    // Free item of type 2: no gb lookup, and the discount views are hidden.
                    helper.getView(R.id.item_collage).setVisibility(View.GONE);

                    //开课时间
                    ((TextView)helper.getView(R.id.has_first_price)).setVisibility(View.GONE);
                    helper.setText(R.id.start_lesson_time,item.getStartdate());
                    helper.setText(R.id.read_lesson_time,item.getClassHour());
                    if (item.getStartdate() != null && !TextUtils.isEmpty((item.getStartdate()+"").trim())) {
                        if (item.getTimeComm() != null && !TextUtils.isEmpty((item.getTimeComm()+"").trim())){
                            helper.setText(R.id.start_lesson_time,item.getTimeComm());
                        }
                        helper.getView(R.id.start_time_line).setVisibility(View.VISIBLE);
                    } else {
                        if (item.getTimeComm() == null || TextUtils.isEmpty((item.getTimeComm()+"").trim())){
                            helper.getView(R.id.start_time_line).setVisibility(View.GONE);
                        } else {
                            helper.setText(R.id.start_lesson_time,item.getTimeComm());
                            helper.getView(R.id.start_time_line).setVisibility(View.VISIBLE);
                        }
                    }
                    if (item.getClassHour()!=null&&!TextUtils.isEmpty((item.getClassHour()+"").trim())){
                        helper.getView(R.id.real_lesson_line).setVisibility(View.VISIBLE);
                    }else {
                        helper.getView(R.id.real_lesson_line).setVisibility(View.GONE);
                    }

                    TextView real_price = helper.getView(R.id.real_price);
                    // Fixed free text; real_price is then made visible.
                    real_price.setText("免费");
                    real_price.setVisibility(View.VISIBLE);
                }

                View anim_view = helper.getView(R.id.anim_view);
                anim_view.setBackground(mContext.getResources().getDrawable(R.drawable.anim_image));
                // No is_play check here, so a type 2 row never animates; the drawable is stopped
                // straight after being set.
                AnimationDrawable drawable= (AnimationDrawable)anim_view.getBackground();
                drawable.setOneShot(false);
                //停止
                drawable.stop();
                break;
            }
            // Type 3 follows type 1's price and time logic and, like types 0 and 1, starts or
            // stops the animation according to is_play.
            case 3: {
                if (!TextUtils.equals(item.getFinalAmount(),"0")){
                    if (gb != null){
                        // Empty or null gb price: plain amount only, with item_collage and the
                        // struck-through price hidden.
                        if (TextUtils.isEmpty(gb.getPrice())){
                            helper.getView(R.id.item_collage).setVisibility(View.GONE);
                            ((TextView)helper.getView(R.id.has_first_price)).setVisibility(View.GONE);
                            helper.setText(R.id.start_lesson_time,item.getStartdate());
                            helper.setText(R.id.read_lesson_time,item.getClassHour());
                            //开课时间
                            if (item.getStartdate() != null && !TextUtils.isEmpty((item.getStartdate()+"").trim())) {
                                if (item.getTimeComm() != null && !TextUtils.isEmpty((item.getTimeComm()+"").trim())){
                                    helper.setText(R.id.start_lesson_time,item.getTimeComm());
                                }
                                helper.getView(R.id.start_time_line).setVisibility(View.VISIBLE);
                            } else {
                                if (item.getTimeComm() == null || TextUtils.isEmpty((item.getTimeComm()+"").trim())){
                                    helper.getView(R.id.start_time_line).setVisibility(View.GONE);
                                } else {
                                    helper.setText(R.id.start_lesson_time,item.getTimeComm());
                                    helper.getView(R.id.start_time_line).setVisibility(View.VISIBLE);
                                }
                            }
                            if (item.getClassHour()!=null&&!TextUtils.isEmpty((item.getClassHour()+"").trim())) {
                                helper.getView(R.id.real_lesson_line).setVisibility(View.VISIBLE);
                            } else {
                                helper.getView(R.id.real_lesson_line).setVisibility(View.GONE);
                            }

                            TextView real_price = helper.getView(R.id.real_price);
                            real_price.setText(" \u00A5"+item.getFinalAmount());
                            real_price.setVisibility(View.VISIBLE);
                        }else {
                            // item_collage is shown once, at the start of the discounted branch;
                            // unlike types 0 to 2, it is not set again after the prices.
                            helper.getView(R.id.item_collage).setVisibility(View.VISIBLE);
                            helper.setText(R.id.start_lesson_time,item.getStartdate());
                            helper.setText(R.id.read_lesson_time,item.getClassHour());
                            //开课时间
                            if (item.getStartdate() != null && !TextUtils.isEmpty((item.getStartdate()+"").trim())) {
                                if (item.getTimeComm() != null && !TextUtils.isEmpty((item.getTimeComm()+"").trim())){
                                    helper.setText(R.id.start_lesson_time,item.getTimeComm());
                                }
                                helper.getView(R.id.start_time_line).setVisibility(View.VISIBLE);
                            } else {
                                if (item.getTimeComm() == null || TextUtils.isEmpty((item.getTimeComm()+"").trim())){
                                    helper.getView(R.id.start_time_line).setVisibility(View.GONE);
                                } else {
                                    helper.setText(R.id.start_lesson_time,item.getTimeComm());
                                    helper.getView(R.id.start_time_line).setVisibility(View.VISIBLE);
                                }
                            }
                            if (item.getClassHour()!=null&&!TextUtils.isEmpty((item.getClassHour()+"").trim())) {
                                helper.getView(R.id.real_lesson_line).setVisibility(View.VISIBLE);
                            } else {
                                helper.getView(R.id.real_lesson_line).setVisibility(View.GONE);
                            }

                            TextView has_first_price = helper.getView(R.id.has_first_price);
                            has_first_price.setVisibility(View.VISIBLE);
                            has_first_price.setText(" \u00A5" + item.getFinalAmount());
                            //横线穿过textview中间，代表价格被删除
                            has_first_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            // Same order as in the other types: set the strike-through flag first,
                            // then anti-aliasing, because setFlags overwrites it.
                            has_first_price.getPaint().setAntiAlias(true);

                            // gb's price replaces finalAmount as the shown price, while the
                            // original amount stays visible but crossed out.
                            TextView first_price = helper.getView(R.id.real_price);
                            first_price.setText(" \u00A5" + gb.getPrice());
                            first_price.setVisibility(View.VISIBLE);
                        }
                    }else {
                        // A null gb gives the plain-amount display, with real_price forced
                        // visible.
                        helper.getView(R.id.item_collage).setVisibility(View.GONE);
                        ((TextView)helper.getView(R.id.has_first_price)).setVisibility(View.GONE);

                        helper.setText(R.id.start_lesson_time,item.getStartdate());
                        helper.setText(R.id.read_lesson_time,item.getClassHour());
                        //开课时间
                        if (item.getStartdate() != null && !TextUtils.isEmpty((item.getStartdate()+"").trim())) {
                            if (item.getTimeComm() != null && !TextUtils.isEmpty((item.getTimeComm()+"").trim())){
                                helper.setText(R.id.start_lesson_time,item.getTimeComm());
                            }
                            helper.getView(R.id.start_time_line).setVisibility(View.VISIBLE);
                        } else {
                            if (item.getTimeComm() == null || TextUtils.isEmpty((item.getTimeComm()+"").trim())){
                                helper.getView(R.id.start_time_line).setVisibility(View.GONE);
                            } else {
                                helper.setText(R.id.start_lesson_time,item.getTimeComm());
                                helper.getView(R.id.start_time_line).setVisibility(View.VISIBLE);
                            }
                        }
                        if (item.getClassHour()!=null&&!TextUtils.isEmpty((item.getClassHour()+"").trim())) {
                            helper.getView(R.id.real_lesson_line).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.real_lesson_line).setVisibility(View.GONE);
                        }

                        TextView real_price = helper.getView(R.id.real_price);
                        real_price.setText(" \u00A5"+item.getFinalAmount());
                        real_price.setVisibility(View.VISIBLE);
                    }
                }else {
                    // Free item of type 3: gb is ignored and both discount views are hidden before
                    // the times are written.
                    helper.getView(R.id.item_collage).setVisibility(View.GONE);

                    //开课时间
                    ((TextView)helper.getView(R.id.has_first_price)).setVisibility(View.GONE);
                    helper.setText(R.id.start_lesson_time,item.getStartdate());
                    helper.setText(R.id.read_lesson_time,item.getClassHour());
                    if (item.getStartdate() != null && !TextUtils.isEmpty((item.getStartdate()+"").trim())) {
                        if (item.getTimeComm() != null && !TextUtils.isEmpty((item.getTimeComm()+"").trim())){
                            helper.setText(R.id.start_lesson_time,item.getTimeComm());
                        }
                        helper.getView(R.id.start_time_line).setVisibility(View.VISIBLE);
                    } else {
                        if (item.getTimeComm() == null || TextUtils.isEmpty((item.getTimeComm()+"").trim())){
                            helper.getView(R.id.start_time_line).setVisibility(View.GONE);
                        } else {
                            helper.setText(R.id.start_lesson_time,item.getTimeComm());
                            helper.getView(R.id.start_time_line).setVisibility(View.VISIBLE);
                        }
                    }
                    if (item.getClassHour()!=null&&!TextUtils.isEmpty((item.getClassHour()+"").trim())){
                        helper.getView(R.id.real_lesson_line).setVisibility(View.VISIBLE);
                    }else {
                        helper.getView(R.id.real_lesson_line).setVisibility(View.GONE);
                    }

                    TextView real_price = helper.getView(R.id.real_price);
                    // Shows 免费 in place of an amount, and the next line forces real_price visible.
                    real_price.setText("免费");
                    real_price.setVisibility(View.VISIBLE);
                }

                // Type 3 reloads the same animation drawable as the other types.
                View anim_view = helper.getView(R.id.anim_view);
                anim_view.setBackground(mContext.getResources().getDrawable(R.drawable.anim_image));
                // Like types 0 and 1, the frames loop only for the playing item.
                if (is_play == 1){
                    AnimationDrawable drawable= (AnimationDrawable)anim_view.getBackground();
                    drawable.setOneShot(false);
                    //播放
                    drawable.start();
                }else {
                    AnimationDrawable drawable= (AnimationDrawable)anim_view.getBackground();
                    drawable.setOneShot(false);
                    //停止
                    drawable.stop();
                }
                break;
            }
        }


        // The title and count are set after the switch for every item, so they do not depend on
        // which price branch was taken.
        helper.setText(R.id.title_name,item.getName());
        // The +"" turns the count into text before it is written into pepole_number.
        helper.setText(R.id.pepole_number,item.getNumber()+"");
        // Sets the suffix after the count: 人已购买 (people have bought) for types 0 and 1, and 人已关注
        // (people follow) for types 2 and 3. Any other type leaves the text that baoming last
        // held.
        if (item.getType() == 0||item.getType()==1){
            helper.setText(R.id.baoming,"人已购买");
        }else if (item.getType() == 2||item.getType() == 3){
            helper.setText(R.id.baoming,"人已关注");
        }
    }

}

/*
 * Turns one push-message payload into a screen change. `run` branches on `data.getGoType()`, and
 * for types 1 and 4 on a sub-type too, then starts the matching activity through `holder.context`
 * with extras taken from the same payload. The exam-related types (13, 15, 16, 17, 20, 21) first
 * read `holder.receiver.state`, and for some of them its `category`, and return without navigating
 * when those values rule it out. Types 7, 8 and 9 do nothing, and any goType not listed opens
 * `MyNewMessageActivity`. The runnable keeps no state beyond its two final fields.
 */
package com.welvirex.service;

import android.content.Intent;
import android.text.TextUtils;

import com.welvirex.LwgkApplication;
import com.welvirex.cause.activity.ExaminationActivity;
import com.welvirex.constants.AppConfig;
import com.welvirex.travelTest.activity.ChallengeCompetitionActivity;
import com.welvirex.travelTest.activity.LogisticsDetailsActivity;
import com.welvirex.travelTest.activity.MyNewMessageActivity;
import com.welvirex.travelTest.activity.OrderNewDetailsActivity;
import com.welvirex.travelTest.activity.TestimonialActivity;
import com.welvirex.travelTest.been.MassgeGoBeen;
import com.welvirex.travelTest.utils.ActivityStack;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.ui.activity.ActiveDetailsActivity;
import com.welvirex.ui.activity.ClassDetailsActivity;
import com.welvirex.ui.activity.CollageSuccessActivity;
import com.welvirex.ui.activity.FacetoFaceActivity;
import com.welvirex.ui.activity.LiveDetailsActivity;
import com.welvirex.ui.activity.MyEvaluateActivity;
import com.welvirex.ui.activity.MyWealActivity;
import com.welvirex.ui.activity.OtherDetailsActivity;

/**
 * Each Intent built below carries `FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_NEW_TASK`. `NEW_TASK`
 * lets `startActivity` work from a context that is not an Activity. `CLEAR_TOP` closes the
 * activities that sit above an existing instance of the target in its task.
 */
class GoTypeRunnable implements Runnable {

    /**
     * Supplies the `context` used for every `startActivity` call, and the `receiver` whose `state`
     * and `category` gate the exam branches.
     */
    final PushIntentTask holder;
    /**
     * Payload of the push; `getGoType()` selects the branch, and the other getters fill the
     * extras.
     */
    final MassgeGoBeen.DataBean data;

    GoTypeRunnable(PushIntentTask holder, MassgeGoBeen.DataBean data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void run() {
        if (data.getGoType() == 1) {//课程详情
            // Course details: a ctype of 2 opens the face-to-face screen, and any other ctype
            // opens the live details screen. Both get the same `id`, `type` and `flag=false`
            // extras.
            if (data.getCtype() == 2) {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(holder.context, FacetoFaceActivity.class);
                intent.putExtra("id", data.getCourseNo());
                intent.putExtra("type", data.getCtype());
                intent.putExtra("flag", false);
                holder.context.startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(holder.context, LiveDetailsActivity.class);
                intent.putExtra("id", data.getCourseNo());
                intent.putExtra("type", data.getCtype());
                intent.putExtra("flag", false);
                holder.context.startActivity(intent);
            }
        } else if (data.getGoType() == 2) {//订单详情
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(holder.context, OrderNewDetailsActivity.class);
            // Prefixing with the empty string turns the order number into its text form, e.g.
            // 10023 becomes "10023", so the receiver must read `orderNumber` as a String.
            intent.putExtra("orderNumber", "" + data.getOrderNumber());
            holder.context.startActivity(intent);
        } else if (data.getGoType() == 3) {//福利详情
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            // Welfare screen opens with no extras.
            intent.setClass(holder.context, MyWealActivity.class);
            holder.context.startActivity(intent);
        } else if (data.getGoType() == 4) {
            // Only entityType values 1 to 4 navigate; any other value, e.g. 5, leaves this goType
            // without starting anything.
            if (data.getEntityType() == 1) {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(holder.context, ClassDetailsActivity.class);
                intent.putExtra("courseId", data.getEntityId());


                // Besides the extra, the course id and a course type of 1 are written to static
                // fields on `LwgkApplication`. Code that reads those globals after this point sees
                // this course.
                LwgkApplication.courseId = data.getEntityId();


                LwgkApplication.courseType = 1;
                holder.context.startActivity(intent);
            } else if (data.getEntityType() == 2) {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(holder.context, OtherDetailsActivity.class);
                // EntityTypes 2, 3 and 4 all open `OtherDetailsActivity`. They differ only in the
                // `entityType` extra, which repeats the branch value.
                intent.putExtra("entityType", 2);
                intent.putExtra("entityId", data.getEntityId());
                holder.context.startActivity(intent);
            } else if (data.getEntityType() == 3) {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(holder.context, OtherDetailsActivity.class);
                intent.putExtra("entityType", 3);
                intent.putExtra("entityId", data.getEntityId());
                holder.context.startActivity(intent);
            } else if (data.getEntityType() == 4) {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(holder.context, OtherDetailsActivity.class);
                intent.putExtra("entityType", 4);
                intent.putExtra("entityId", data.getEntityId());
                holder.context.startActivity(intent);
            }
        } else if (data.getGoType() == 5) {//活动详情
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(holder.context, ActiveDetailsActivity.class);
            // The description goes under the key "descc" exactly as written, so the receiving
            // screen must use that same key.
            intent.putExtra("url", data.getUrl());
            intent.putExtra("descc", "" + data.getDesc());
            intent.putExtra("title", data.getName());
            holder.context.startActivity(intent);
        } else if (data.getGoType() == 6) {//跳转课程的评价
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(holder.context, MyEvaluateActivity.class);
            holder.context.startActivity(intent);
        }
        // 忽略跳转类型7、8、9
        else if (data.getGoType() == 7 || data.getGoType() == 8 || data.getGoType() == 9) {
        }

        // 跳转评价页
        else if (data.getGoType() == 10) {
            Intent mIntent = new Intent();
            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            mIntent.setClass(holder.context, TestimonialActivity.class);
            // The evaluation screen gets the entity id as text under `id`.
            mIntent.putExtra("id", "" + data.getEntityId());
            holder.context.startActivity(mIntent);

        }

        //挑战赛首页入口
        else if (data.getGoType() == 11) {
            Intent mIntent = new Intent();
            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            mIntent.setClass(holder.context, ChallengeCompetitionActivity.class);
            holder.context.startActivity(mIntent);

        }
        // 查看物流，跳转物流详情
        else if (data.getGoType() == 12) {
            // The entity id is compared as text: an id of -1 becomes "-1", shows a toast and
            // returns without opening anything. An id of 57 is passed on as "57" in `mData`.
            String mLogistics = "" + data.getEntityId();
            if (TextUtils.equals(mLogistics, "-1")) {
                ToastUtil.showShortToast("暂无该物流信息");
                return;
            }
            Intent mIntent = new Intent();
            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            mIntent.setClass(holder.context, LogisticsDetailsActivity.class);
            mIntent.putExtra("mData", mLogistics);
            holder.context.startActivity(mIntent);


        }

        /**
         * 推送，跳转考试页面（当前在DryRun页面时不跳转）
         *
         */

        else if (data.getGoType() == 13) {

            // Type 13 only proceeds when the receiver state is neither `STATE_IDLE` nor
            // `STATE_PAUSED`. Type 15 uses this same pair, while types 16 to 21 check
            // `STATE_STOPPED` instead.
            if ((holder.receiver.state == AppConfig.STATE_IDLE) || (holder.receiver.state == AppConfig.STATE_PAUSED)) {
                return;
            }
            // The name of the top activity decides whether the exam screen may open over it.
            String topActivity = ActivityStack.getTopActivityName(holder.context);

            // When the top activity name cannot be found (null), the exam opens anyway. Both
            // launch paths build the same Intent: `type` 1, id and title as text, and `mcType` as
            // `position`.
            if (topActivity == null) {
                Intent mIntent = new Intent();
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                mIntent.setClass(holder.context, ExaminationActivity.class);
                mIntent.putExtra("type", 1);
                mIntent.putExtra("id", "" + data.getEntityId());
                mIntent.putExtra("title", "" + data.getTitle());
                mIntent.putExtra("position", data.getMcType());
                holder.context.startActivity(mIntent);
            } else {
                // This is a substring match on the name, so any package prefix is allowed. Both
                // names are needed, because "DryRunAnswerActivity" does not contain
                // "DryRunActivity".
                if (topActivity.contains("DryRunActivity") || topActivity.contains("DryRunAnswerActivity")) {
                    return;
                } else {
                    Intent mIntent = new Intent();
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    mIntent.setClass(holder.context, ExaminationActivity.class);
                    mIntent.putExtra("type", 1);
                    mIntent.putExtra("id", "" + data.getEntityId());
                    mIntent.putExtra("title", "" + data.getTitle());
                    mIntent.putExtra("position", data.getMcType());
                    holder.context.startActivity(mIntent);
                }
            }
        }


        /**
         * 推送，跳转拼团成功界面
         *
         */

        else if (data.getGoType() == 14) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(holder.context, CollageSuccessActivity.class);
            // Here the id is put as returned by `getEntityId`, not as text as in the exam
            // branches. The receiving screen must read it with the matching getter type.
            intent.putExtra("id", data.getEntityId());
            intent.putExtra("sign", 3);
            intent.putExtra("collage_type", 1);
            holder.context.startActivity(intent);
        }


        /**
         * 推送，跳转考试页面
         *
         */

        else if (data.getGoType() == 15) {
            // Type 15 uses the same `IDLE`/`PAUSED` guard as type 13 but skips the top-activity
            // check. It adds `isFromPast=true` and passes the title unconverted.
            if ((holder.receiver.state == AppConfig.STATE_IDLE) || (holder.receiver.state == AppConfig.STATE_PAUSED)) {
                return;
            }

            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(holder.context, ExaminationActivity.class);
            intent.putExtra("id", "" + data.getEntityId());
            intent.putExtra("type", 1);
            intent.putExtra("position", data.getMcType());
            intent.putExtra("isFromPast", true);
            intent.putExtra("title", data.getTitle());
            holder.context.startActivity(intent);
        }


        /**
         * 推送，跳转考试页面
         *
         */

        else if (data.getGoType() == 16) {
            // Types 16, 17, 20 and 21 share this gate: they return when the state is
            // `STATE_STOPPED` or `STATE_PAUSED`, or when the category is `CATEGORY_NONE`.
            // Otherwise they open the exam screen with only `id` (as text) and `position`, and no
            // `type` extra.
            if ((holder.receiver.state == AppConfig.STATE_STOPPED) || (holder.receiver.state == AppConfig.STATE_PAUSED)) {
                return;
            }

            if (holder.receiver.category == AppConfig.CATEGORY_NONE) {
                return;
            }


            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(holder.context, ExaminationActivity.class);
            intent.putExtra("id", "" + data.getEntityId());
            intent.putExtra("position", data.getMcType());
            holder.context.startActivity(intent);
        }

        /**
         * 推送，跳转考试页面
         *
         */

        else if (data.getGoType() == 17) {
            // Same state and category gate, and the same Intent, as type 16.
            if ((holder.receiver.state == AppConfig.STATE_STOPPED) || (holder.receiver.state == AppConfig.STATE_PAUSED)) {
                return;
            }
            if (holder.receiver.category == AppConfig.CATEGORY_NONE) {
                return;
            }

            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(holder.context, ExaminationActivity.class);
            intent.putExtra("id", "" + data.getEntityId());
            intent.putExtra("position", data.getMcType());
            holder.context.startActivity(intent);
        }


        /**
         * 推送，跳转考试页面
         *
         */

        else if (data.getGoType() == 20) {

            // Same state and category gate, and the same Intent, as type 16.
            if ((holder.receiver.state == AppConfig.STATE_STOPPED) || (holder.receiver.state == AppConfig.STATE_PAUSED)) {
                return;
            }
            if (holder.receiver.category == AppConfig.CATEGORY_NONE) {
                return;
            }

            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(holder.context, ExaminationActivity.class);
            intent.putExtra("id", "" + data.getEntityId());
            intent.putExtra("position", data.getMcType());
            holder.context.startActivity(intent);
        }


        /**
         * 推送，跳转考试页面
         *
         */

        else if (data.getGoType() == 21) {

            // Same state and category gate, and the same Intent, as type 16.
            if ((holder.receiver.state == AppConfig.STATE_STOPPED) || (holder.receiver.state == AppConfig.STATE_PAUSED)) {
                return;
            }
            if (holder.receiver.category == AppConfig.CATEGORY_NONE) {
                return;
            }

            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(holder.context, ExaminationActivity.class);
            intent.putExtra("id", "" + data.getEntityId());
            intent.putExtra("position", data.getMcType());
            holder.context.startActivity(intent);
        } else {
            // Reached for any goType not matched above, e.g. 0, 18, 19 or 22; it opens the message
            // list with no extras.
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(holder.context, MyNewMessageActivity.class);
            holder.context.startActivity(intent);
        }
    }
}

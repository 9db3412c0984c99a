/*
 * Handles the reply to a message-jump request for HomeActivity. It dismisses loading, parses the
 * body into MassgeGoBeen and, when the result code is "200", branches on the data's goType to
 * start the matching screen with the extras that screen is given. The pairs 13/16 and 15/17 are
 * filtered by HomeActivity.sortMode, so each mode acts on only one of each pair. Exam screens are
 * checked against the top activity name before opening. A null bean or null data shows the JSON
 * error toast; other result codes show the server message.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.cause.activity.ExaminationActivity;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.activity.ChallengeCompetitionActivity;
import com.welvirex.travelTest.activity.LogisticsDetailsActivity;
import com.welvirex.travelTest.activity.OrderNewDetailsActivity;
import com.welvirex.travelTest.activity.TestimonialActivity;
import com.welvirex.travelTest.been.MassgeGoBeen;
import com.welvirex.travelTest.utils.ActivityStack;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

class HomeJumpCallback implements ResponseCallback {

    final HomeActivity activity;

    HomeJumpCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        // Loading is dismissed before anything else, so every path below, including the early
        // returns, leaves the indicator hidden.
        activity.dismissLoading();
        MassgeGoBeen massgeGoBeen = JsonStorageUtils.fromJson(response, MassgeGoBeen.class);
        // A null bean from JsonStorageUtils.fromJson is treated as a parse error.
        if (massgeGoBeen == null) {
            ToastUtil.showLongToast(R.string.json_error);
        } else {
            // TextUtils.equals accepts a null result code, which then goes to the else branch and
            // toasts the message.
            if (TextUtils.equals(massgeGoBeen.getResultCode(), "200")) {
                MassgeGoBeen.DataBean dataBean = massgeGoBeen.getData();
                if (dataBean == null) {
                    ToastUtil.showLongToast(R.string.json_error);
                } else if (dataBean.getGoType() == 1) { //跳转直播
                    // goType 1 picks the screen by ctype: 2 opens FacetoFaceActivity, any other
                    // value opens LiveDetailsActivity. Both get the same id, type and flag=false
                    // extras.
                    if (dataBean.getCtype() == 2) { //面授
                        Intent intent = new Intent(activity, FacetoFaceActivity.class);
                        intent.putExtra("id", dataBean.getCourseId());
                        intent.putExtra("type", dataBean.getCtype());
                        intent.putExtra("flag", false);
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, LiveDetailsActivity.class);
                        intent.putExtra("id", dataBean.getCourseId());
                        intent.putExtra("type", dataBean.getCtype());
                        intent.putExtra("flag", false);
                        activity.startActivity(intent);
                    }
                } else if (dataBean.getGoType() == 2) { //订单详情
                    Intent intent = new Intent(activity, OrderNewDetailsActivity.class);
                    // Appending "" turns the order number into the String that
                    // OrderNewDetailsActivity receives under orderNumber.
                    intent.putExtra("orderNumber", dataBean.getOrderNumber() + "");
                    activity.startActivity(intent);
                } else if (dataBean.getGoType() == 3) { //我的福利
                    // goType 3 here and goType 6 below open their screens with no extras.
                    Intent intent = new Intent(activity, MyWealActivity.class);
                    activity.startActivity(intent);
                } else if (dataBean.getGoType() == 4) { //商品
                    // goType 4 routes by entityType: 1 opens ClassDetailsActivity, 2 to 4 open
                    // OtherDetailsActivity with that entityType, and any other value opens
                    // nothing.
                    if (dataBean.getEntityType() == 1) {
                        Intent intent = new Intent(activity, ClassDetailsActivity.class);
                        intent.putExtra("courseId", dataBean.getEntityId());
                        // Also writes the course id and type 1 into static LwgkApplication fields,
                        // which stay set after this callback returns.
                        LwgkApplication.courseId = dataBean.getEntityId();
                        LwgkApplication.courseType = 1;
                        activity.startActivity(intent);
                    } else if (dataBean.getEntityType() == 2) {
                        Intent intent = new Intent(activity, OtherDetailsActivity.class);
                        intent.putExtra("entityType", 2);
                        intent.putExtra("entityId", dataBean.getEntityId());
                        activity.startActivity(intent);
                    } else if (dataBean.getEntityType() == 3) {
                        Intent intent = new Intent(activity, OtherDetailsActivity.class);
                        intent.putExtra("entityType", 3);
                        intent.putExtra("entityId", dataBean.getEntityId());
                        activity.startActivity(intent);
                    } else if (dataBean.getEntityType() == 4) {
                        Intent intent = new Intent(activity, OtherDetailsActivity.class);
                        intent.putExtra("entityType", 4);
                        intent.putExtra("entityId", dataBean.getEntityId());
                        activity.startActivity(intent);
                    }
                } else if (dataBean.getGoType() == 5) { //活动详情
                    Intent intent = new Intent(activity, ActiveDetailsActivity.class);
                    intent.putExtra("url", dataBean.getUrl());
                    // If getDesc returns a null reference, the concatenation makes this extra the
                    // text "null", not null.
                    intent.putExtra("descc", dataBean.getDesc() + "");
                    intent.putExtra("title", dataBean.getName());
                    activity.startActivity(intent);
                } else if (dataBean.getGoType() == 6) { //我的评论
                    Intent intent = new Intent(activity, MyEvaluateActivity.class);
                    activity.startActivity(intent);
                } else if (dataBean.getGoType() == 7 || dataBean.getGoType() == 8 || dataBean.getGoType() == 9) {
                    //无跳转
                } else if (dataBean.getGoType() == 10) { //到证书页面
                    Intent intent = new Intent(activity, TestimonialActivity.class);
                    // goType 10 passes the entity id to TestimonialActivity as a String.
                    intent.putExtra("id", dataBean.getEntityId() + "");
                    activity.startActivity(intent);
                } else if (dataBean.getGoType() == 11) { //当前挑战赛页面
                    Intent intent = new Intent(activity, ChallengeCompetitionActivity.class);
                    activity.startActivity(intent);
                } else if (dataBean.getGoType() == 12) { //物流
                    // For goType 12 the entity id becomes text so it can be compared with "-1";
                    // that value only shows a short toast and returns without opening anything.
                    String mData = dataBean.getEntityId() + "";
                    if (TextUtils.equals(mData, "-1")) { //无物流信息
                        ToastUtil.showShortToast("暂无该物流信息");
                        return;
                    }
                    Intent intent = new Intent(activity, LogisticsDetailsActivity.class);
                    // Other ids are passed on as text under mData.
                    intent.putExtra("mData", mData);
                    activity.startActivity(intent);

                } else if (dataBean.getGoType() == 13 || dataBean.getGoType() == 16) { //模考大赛
                    // Mode filter for goTypes 13 and 16: when sortMode equals
                    // AppConfig.CATEGORY_XINGCE only 16 goes on; when it equals
                    // AppConfig.STATE_PAUSED both go on; in any other mode only 13 goes on.
                    if (activity.sortMode == AppConfig.CATEGORY_XINGCE) {
                        if (dataBean.getGoType() == 13) {
                            // A bare return leaves the screen as is; loading was already dismissed
                            // at the top.
                            return;
                        }
                    } else if (activity.sortMode == AppConfig.STATE_PAUSED) {
                    } else {

                        if (dataBean.getGoType() == 16) {
                            return;
                        }
                    }

                    String id = "";
                    // An entity id of 0 becomes an empty string rather than "0" before the numeric
                    // check; for example 0 gives "" and 57 gives "57".
                    if (dataBean.getEntityId() == 0) {
                        id = "";
                    } else {
                        id = dataBean.getEntityId() + "";
                    }
                    // When HomeActivity.isNumeric returns false, and also for the id "-1" below,
                    // the same toast is shown and nothing is opened.
                    boolean numeric = activity.isNumeric(id);
                    if (!numeric) {
                        ToastUtil.showShortToast("暂无该模考大赛");
                        return;
                    }
                    if (TextUtils.equals(id, "-1")) { //无模考大赛
                        ToastUtil.showShortToast("暂无该模考大赛");
                        return;
                    }

                    String examTitle = "";
                    // The title follows the same sortMode split: CATEGORY_XINGCE and STATE_IDLE
                    // each get a fixed title, STATE_PAUSED leaves it empty, and any other mode
                    // gets the third title.
                    if (activity.sortMode == AppConfig.CATEGORY_XINGCE) {
                        examTitle = "事业单位模考";
                    } else if (activity.sortMode == AppConfig.STATE_PAUSED) {
                        //标题留空
                    } else {
                        if (activity.sortMode == AppConfig.STATE_IDLE) {
                            examTitle = "行测模考";
                        } else {
                            examTitle = "申论模考";
                        }
                    }
                    //获取当前activity
                    String topActivityName = ActivityStack.getTopActivityName(activity);
                    // With a known top activity name, the exam screen opens only if that name
                    // contains neither DryRunActivity nor DryRunAnswerActivity. With a null name
                    // it opens unconditionally.
                    if (topActivityName != null) {
                        //已在模考页面时不再打开
                        if (!topActivityName.contains("DryRunActivity") && !topActivityName.contains("DryRunAnswerActivity")) {
                            // Extras are type 1, the computed title, the entity id as a String and
                            // mcType as position; the null-name branch below sends the same set.
                            Intent intent = new Intent(activity, ExaminationActivity.class);//模考大赛
                            intent.putExtra("type", 1);
                            intent.putExtra("title", examTitle);
                            intent.putExtra("id", dataBean.getEntityId() + "");
                            intent.putExtra("position", dataBean.getMcType());
                            activity.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(activity, ExaminationActivity.class);//模考大赛
                        intent.putExtra("type", 1);
                        intent.putExtra("title", examTitle);
                        intent.putExtra("id", dataBean.getEntityId() + "");
                        intent.putExtra("position", dataBean.getMcType());
                        activity.startActivity(intent);
                    }
                } else if (dataBean.getGoType() == 14) {
                    // goType 14 opens CollageSuccessActivity with the entity id as returned, not
                    // turned into a String, plus sign 3 and collage_type 1.
                    Intent intent = new Intent();
                    intent.setClass(activity, CollageSuccessActivity.class);
                    intent.putExtra("id", dataBean.getEntityId());
                    intent.putExtra("sign", 3);
                    intent.putExtra("collage_type", 1);
                    activity.startActivity(intent);
                } else if (dataBean.getGoType() == 15 || dataBean.getGoType() == 17) {
                    // Unlike the 13/16 branch there is no STATE_PAUSED case here: only
                    // CATEGORY_XINGCE and STATE_IDLE get their own titles, and every other mode
                    // gets the third.
                    String examTitle = "";
                    if (activity.sortMode == AppConfig.CATEGORY_XINGCE) {
                        examTitle = "事业单位模考";
                    } else {
                        if (activity.sortMode == AppConfig.STATE_IDLE) {
                            examTitle = "行测模考";
                        } else {
                            examTitle = "申论模考";
                        }
                    }

                    // When sortMode equals CATEGORY_XINGCE only goType 17 goes on; in any other
                    // mode only 15 goes on.
                    if (activity.sortMode == AppConfig.CATEGORY_XINGCE) {
                        if (dataBean.getGoType() == 15) {
                            return;
                        }
                    } else {
                        if (dataBean.getGoType() == 17) {
                            return;
                        }
                    }
                    //获取当前activity
                    String topActivityName = ActivityStack.getTopActivityName(activity);
                    // A null top activity name opens nothing in this branch. A name containing
                    // DryRunActivity only gets an EventBus string event that asks the open screen
                    // to reload: DryRunRefresh when mcType is 0, DryRunRefresh-sl otherwise.
                    if (topActivityName != null) {
                        if (topActivityName.contains("DryRunActivity")) {
                            //已在模考页面时只通知刷新
                            if (dataBean.getMcType() == 0) {
                                // The event string must match exactly what the receiving screen
                                // listens for, since EventBus delivers it as a plain String.
                                EventBus.getDefault().post("DryRunRefresh");
                            } else {
                                EventBus.getDefault().post("DryRunRefresh-sl");
                            }
                        } else {
                            Intent intent = new Intent();
                            // With CLEAR_TOP, activities above an existing ExaminationActivity in
                            // the task are cleared instead of another copy being stacked on them;
                            // isFromPast is false here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.setClass(activity, ExaminationActivity.class);//模考大赛
                            intent.putExtra("id", dataBean.getEntityId() + "");
                            intent.putExtra("type", 1);
                            intent.putExtra("position", dataBean.getMcType());
                            intent.putExtra("isFromPast", false);
                            intent.putExtra("title", examTitle);
                            activity.startActivity(intent);
                        }
                    }
                } else if (dataBean.getGoType() == 16) {
                    //已在上面处理
                } else if (dataBean.getGoType() == 20) {
                    // goTypes 20 and 21 open ExaminationActivity directly, with no top-activity
                    // check and the server-supplied title. They differ only in isFromPast, which
                    // is true for 20 and false for 21.
                    Intent intent = new Intent();
                    intent.setClass(activity, ExaminationActivity.class);//模考大赛
                    // Prefixing "" sends the entity id as a String, as the other exam branches do.
                    intent.putExtra("id", "" + dataBean.getEntityId());
                    intent.putExtra("type", 1);
                    intent.putExtra("position", dataBean.getMcType());
                    intent.putExtra("isFromPast", true);
                    intent.putExtra("title", dataBean.getTitle());
                    activity.startActivity(intent);
                } else if (dataBean.getGoType() == 21) {
                    Intent intent = new Intent();
                    intent.setClass(activity, ExaminationActivity.class);//模考大赛
                    intent.putExtra("id", "" + dataBean.getEntityId());
                    intent.putExtra("type", 1);
                    intent.putExtra("position", dataBean.getMcType());
                    intent.putExtra("isFromPast", false);
                    intent.putExtra("title", dataBean.getTitle());
                    activity.startActivity(intent);
                }

            } else {
                // Any result code other than "200" shows the server's message as a short toast.
                ToastUtil.showShortToast(massgeGoBeen.getMessage());
            }
        }
    }

    @Override
    public void onError(String msg, int errorCode) {
        // A request error only dismisses loading; no toast is shown.
        activity.dismissLoading();
    }
}

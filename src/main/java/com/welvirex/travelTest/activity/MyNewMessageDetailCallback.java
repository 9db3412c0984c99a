/*
 * Turns a message's detail response into navigation for MyNewMessageActivity. After loading is
 * dismissed and MassgeGoBeen is parsed, it checks for result code "200" and non-null data. It then
 * branches on data.getGoType() to pick a screen and fills that screen's intent extras from fields
 * such as courseId, entityId, mcType and title. The exam-related go types also read the activity's
 * sortMode to decide whether to act and which title to pass. They ask ActivityStack for the top
 * activity so that a dry run already in front is not covered by a new screen.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.cause.activity.ExaminationActivity;
import com.welvirex.common.Constants;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.been.MassgeGoBeen;
import com.welvirex.travelTest.utils.ActivityStack;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.ui.activity.ActiveDetailsActivity;
import com.welvirex.ui.activity.ClassDetailsActivity;
import com.welvirex.ui.activity.CollageSuccessActivity;
import com.welvirex.ui.activity.FacetoFaceActivity;
import com.welvirex.ui.activity.LiveDetailsActivity;
import com.welvirex.ui.activity.MyEvaluateActivity;
import com.welvirex.ui.activity.MyWealActivity;
import com.welvirex.ui.activity.OtherDetailsActivity;

import org.greenrobot.eventbus.EventBus;

/**
     * 获取详情
     */
    class MyNewMessageDetailCallback implements ResponseCallback {

        final MyNewMessageActivity activity;

        MyNewMessageDetailCallback(MyNewMessageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(String value) {
            // Dismissed before parsing, so each early return below still ends the loading state.
            activity.dismissLoading();
            MassgeGoBeen massgeGoBeen = JsonStorageUtils.fromJson(value, MassgeGoBeen.class);

            if (massgeGoBeen == null) {
                ToastUtil.showLongToast(R.string.json_error);
                return;
            }

            // TextUtils.equals is null-safe, so a missing result code falls through to the message
            // toast at the end.
            if (TextUtils.equals(massgeGoBeen.getResultCode(), "200")) {

                MassgeGoBeen.DataBean data = massgeGoBeen.getData();

                if (data == null) {
                    ToastUtil.showLongToast(R.string.json_error);
                    return;
                }

                // For go type 1 the course type decides the screen: ctype 2 opens
                // FacetoFaceActivity and any other ctype opens LiveDetailsActivity. Both get the
                // same id, type and flag=false extras.
                if (data.getGoType() == 1) {
                    // 进入直播详情页
                    if (data.getCtype() == 2) {
                        Intent intent = new Intent(activity, FacetoFaceActivity.class);
                        intent.putExtra("id", data.getCourseId());
                        intent.putExtra("type", data.getCtype());
                        intent.putExtra("flag", false);
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, LiveDetailsActivity.class);
                        intent.putExtra("id", data.getCourseId());
                        intent.putExtra("type", data.getCtype());
                        intent.putExtra("flag", false);
                        activity.startActivity(intent);
                    }
                } else if (data.getGoType() == 2) {
                    // 进入订单详情
                    Intent intent = new Intent(activity, OrderNewDetailsActivity.class);
                    // Appending "" turns the order number into a String extra, whatever its
                    // declared type.
                    intent.putExtra("orderNumber", data.getOrderNumber() + "");
                    activity.startActivity(intent);

                } else if (data.getGoType() == 3) {
                    Intent intent = new Intent(activity, MyWealActivity.class);
                    activity.startActivity(intent);
                } else if (data.getGoType() == 4) {

                    if (data.getEntityType() == 1) {
                        // 课程
                        Intent intent = new Intent(activity, ClassDetailsActivity.class);
                        intent.putExtra("courseId", data.getEntityId());
                        // The course id and a course type of 1 are also stored in static
                        // LwgkApplication fields before the screen starts, so code that reads
                        // those fields sees this course.
                        LwgkApplication.currentCourseId = data.getEntityId();
                        LwgkApplication.currentCourseType = 1;
                        activity.startActivity(intent);

                    } else if (data.getEntityType() == 2) {
                        // Entity types 2, 3 and 4 all open OtherDetailsActivity and pass the same
                        // number as the entityType extra; any other entity type starts nothing.
                        Intent intent = new Intent(activity, OtherDetailsActivity.class);
                        intent.putExtra("entityType", 2);
                        intent.putExtra("entityId", data.getEntityId());
                        activity.startActivity(intent);
                    } else if (data.getEntityType() == 3) {
                        Intent intent = new Intent(activity, OtherDetailsActivity.class);
                        intent.putExtra("entityType", 3);
                        intent.putExtra("entityId", data.getEntityId());
                        activity.startActivity(intent);
                    } else if (data.getEntityType() == 4) {
                        Intent intent = new Intent(activity, OtherDetailsActivity.class);
                        intent.putExtra("entityType", 4);
                        intent.putExtra("entityId", data.getEntityId());
                        activity.startActivity(intent);
                    }
                } else if (data.getGoType() == 5) {
                    // 跳转到营销活动详情页
                    Intent intent = new Intent(activity, ActiveDetailsActivity.class);
                    intent.putExtra("url", data.getUrl());
                    intent.putExtra("descc", data.getDesc() + "");
                    intent.putExtra("title", data.getName());
                    activity.startActivity(intent);
                } else if (data.getGoType() == 6) {
                    // 跳转到评价页面
                    Intent intent = new Intent(activity, MyEvaluateActivity.class);
                    activity.startActivity(intent);
                } else if (data.getGoType() == 7) {



                } else if (data.getGoType() == 8) {



                } else if (data.getGoType() == 9) {




                } else if (data.getGoType() == 10) {
                    // 跳转到证言页面
                    Intent intent = new Intent(activity, TestimonialActivity.class);
                    // The entity id is passed here as a String, unlike the int entityId extra used
                    // for go type 4.
                    intent.putExtra("id", "" + data.getEntityId());
                    activity.startActivity(intent);

                } else if (data.getGoType() == 11) {
                    // 跳转到挑战界面
                    Intent intent = new Intent(activity, ChallengeCompetitionActivity.class);
                    activity.startActivity(intent);

                } else if (data.getGoType() == 12) {
                    // 跳转到物流详情

                    String id = "" + data.getEntityId();
                    // An entity id of -1 becomes the string "-1", which is treated as no logistics
                    // record: a toast is shown and nothing is opened.
                    if (TextUtils.equals(id, "-1")) {
                        ToastUtil.showShortToast("暂无该物流信息");
                        return;
                    }

                    Intent intent = new Intent(activity, LogisticsDetailsActivity.class);
                    intent.putExtra("mData", id);
                    activity.startActivity(intent);
                } else if (data.getGoType() == 13 || data.getGoType() == 16) {

                    // 跳转到模考大赛页面
                    if (activity.sortMode == Constants.CATEGORY_INSTITUTION) {

                        // Go types 13 and 16 are filtered by sortMode. In the institution category
                        // 13 stops here and 16 goes on. In the untitled category both go on. In
                        // any other category 16 stops at the check below and 13 goes on.
                        if (data.getGoType() == 13) {
                            // 不做处理
                            return;
                        }

                    } else {
                        if (activity.sortMode == Constants.CATEGORY_UNTITLED) {

                        } else {
                            if (data.getGoType() == 16) {
                                return;
                            }
                        }
                    }

                    String url = "";

                    // An entity id of 0 yields an empty string rather than "0", so isNumeric is
                    // given "" instead of a digit string.
                    if (data.getEntityId() == 0) {
                        url = "";
                    } else {
                        url += data.getEntityId();
                    }

                    if (!activity.isNumeric(url)) {
                        ToastUtil.showShortToast("暂无该模考大赛");
                        return;
                    }

                    // Example: an entity id of -1 builds url "-1"; if that passes isNumeric, this
                    // check still rejects it with the same toast.
                    if (TextUtils.equals(url, "-1")) {
                        ToastUtil.showShortToast("暂无该模考大赛");
                        return;
                    }

                    String title = "";

                    // Title by category: institution gives the first title, untitled leaves it
                    // empty, aptitude gives the second, and every other category gives the third.
                    if (activity.sortMode == Constants.CATEGORY_INSTITUTION) {
                        title = "事业单位模考";
                    } else if (activity.sortMode != Constants.CATEGORY_UNTITLED) {
                        if (activity.sortMode == Constants.CATEGORY_APTITUDE) {
                            title = "行测模考";
                        } else {
                            title = "申论模考";
                        }
                    }

                    // The top activity's class name decides whether the exam screen opens; when no
                    // name is available the screen is opened directly.
                    String topActivityName = ActivityStack.getTopActivityName(activity);

                    // The else branch matches by substring, so a top activity named, for example,
                    // NewDryRunActivity or PastDryRunActivity also contains "DryRunActivity" and
                    // suppresses the launch.
                    if (topActivityName == null) {


                        Intent intent = new Intent(activity, ExaminationActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("title", title);
                        intent.putExtra("id", "" + data.getEntityId());
                        intent.putExtra("position", data.getMcType());
                        activity.startActivity(intent);

                    } else {
                        // 判断栈顶Activity
                        if (topActivityName.contains("DryRunActivity")
                                || topActivityName.contains("DryRunAnswerActivity")) {
                            // 不做处理
                        } else {

                            Intent intent = new Intent(activity, ExaminationActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("title", title);
                            intent.putExtra("id", "" + data.getEntityId());
                            intent.putExtra("position", data.getMcType());
                            activity.startActivity(intent);
                        }
                    }
                } else if (data.getGoType() == 14) {
                    //拼团成功
                    Intent intent = new Intent();
                    intent.setClass(activity, CollageSuccessActivity.class);
                    intent.putExtra("id", data.getEntityId());
                    intent.putExtra("sign", 3);
                    intent.putExtra("collage_type", 1);//拼团类型
                    activity.startActivity(intent);

                } else if (data.getGoType() == 15 || data.getGoType() == 17) {
                    // 跳转到模考大赛页面
                    if (activity.sortMode == Constants.CATEGORY_INSTITUTION) {

                        // Go types 15 and 17 split on only two cases. In the institution category
                        // 15 stops and 17 goes on; in every other category, untitled included, 17
                        // stops and 15 goes on.
                        if (data.getGoType() == 15) {
                            // 不做处理
                            return;
                        }

                    } else {
                        if (data.getGoType() == 17) {
                            return;
                        }
                    }

                    String title = "";

                    // Unlike the 13/16 path, the untitled category gets no special case here and
                    // falls through to the last title.
                    if (activity.sortMode == Constants.CATEGORY_INSTITUTION) {
                        title = "事业单位模考";
                    } else {
                        if (activity.sortMode == Constants.CATEGORY_APTITUDE) {
                            title = "行测模考";
                        } else {
                            title = "申论模考";
                        }
                    }

                    String topActivityName = ActivityStack.getTopActivityName(activity);

                    // For these go types the exam screen is reached only when the top activity
                    // name is known; a null name leads to no action.
                    if (topActivityName != null) {


                        // 判断栈顶Activity
                        if (topActivityName.contains("DryRunActivity")) {

                            // When a dry run is already on top, no new screen starts. Instead an
                            // EventBus string event is posted for that screen's subscribers:
                            // "DryRunRefresh" for mcType 0 and "DryRunRefresh-sl" for any other
                            // mcType.
                            if (data.getMcType() == 0) {
                                EventBus.getDefault().post("DryRunRefresh");
                            } else {
                                EventBus.getDefault().post("DryRunRefresh-sl");
                            }

                        } else {

                            Intent intent =new Intent();
                            // CLEAR_TOP makes Android finish any activities above an existing
                            // ExaminationActivity in the task before delivering this launch,
                            // rather than stacking another copy on top.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.setClass(activity,ExaminationActivity.class);
                            intent.putExtra("id", "" + data.getEntityId());
                            intent.putExtra("type", 1);
                            intent.putExtra("position", data.getMcType());
                            intent.putExtra("isFromPast", false);
                            intent.putExtra("title", title);
                            activity.startActivity(intent);
                        }

                    }

                } else if (data.getGoType() == 20) {

                    // Go types 20 and 21 open ExaminationActivity the same way and differ only in
                    // isFromPast (true for 20, false for 21). They take the title from the data
                    // instead of from sortMode and skip the top-activity check.
                    Intent intent = new Intent();
                    intent.setClass(activity, ExaminationActivity.class);
                    intent.putExtra("id", "" + data.getEntityId());
                    intent.putExtra("type", 1);
                    intent.putExtra("position", data.getMcType());
                    intent.putExtra("isFromPast", true);
                    intent.putExtra("title", data.getTitle());
                    activity.startActivity(intent);

                } else if (data.getGoType() == 21) {

                    Intent intent = new Intent();
                    intent.setClass(activity, ExaminationActivity.class);
                    intent.putExtra("id", "" + data.getEntityId());
                    intent.putExtra("type", 1);
                    intent.putExtra("position", data.getMcType());
                    intent.putExtra("isFromPast", false);
                    intent.putExtra("title", data.getTitle());
                    activity.startActivity(intent);

                }


            } else {
                // A non-200 code shows the server's message and starts nothing.
                ToastUtil.showShortToast(massgeGoBeen.getMessage());
            }
        }

        @Override
        public void onError(String value, int code) {
            // A network error only ends loading and shows no toast, so the tapped message does
            // nothing visible.
            activity.dismissLoading();
        }
    }

/*
 * Handles the reply to the banner "go" request. It parses the MassgeGoBeen and opens a screen
 * chosen by data.goType, and for some types by a second field. Values are tested in order from 1
 * to 14. Types 7, 8 and 9, and any value with no branch, open nothing and show no message. A JSON
 * or null-data problem shows a json_error toast, a non-"200" result shows the server message, and
 * a network error closes the loading indicator and shows that message.
 */
package com.welvirex.travelTest.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.activity.ChallengeCompetitionActivity;
import com.welvirex.travelTest.activity.LogisticsDetailsActivity;
import com.welvirex.travelTest.activity.NewDryRunActivity;
import com.welvirex.travelTest.activity.OrderNewDetailsActivity;
import com.welvirex.travelTest.activity.TestimonialActivity;
import com.welvirex.travelTest.been.MassgeGoBeen;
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

class GoTypeResponseCallback implements ResponseCallback {

    final ShenlunFragment fragment;

    GoTypeResponseCallback(ShenlunFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        // The loading indicator is closed before parsing, so it is closed on every success path,
        // including the ones that end in a JSON error.
        this.fragment.dismissLoading();
        this.fragment.dismissLoading();
        MassgeGoBeen been = JsonStorageUtils.fromJson(response, MassgeGoBeen.class);
        if (been == null) {
            ToastUtil.showLongToast(R.string.json_error);
            return;
        }
        // TextUtils.equals accepts a null result code and returns false, so a missing code goes to
        // the server-message toast.
        if (TextUtils.equals(been.getResultCode(), "200")) {
            MassgeGoBeen.DataBean data = been.getData();
            if (data == null) {
                ToastUtil.showLongToast(R.string.json_error);
                return;
            } else {
                // goType 1 opens a course page: ctype 2 opens FacetoFaceActivity and any other
                // ctype opens LiveDetailsActivity, each with the same id, type and flag=false
                // extras.
                if (data.getGoType() == 1) {
                    if (data.getCtype() == 2) {
                        Intent intent = new Intent(this.fragment.getActivity(), FacetoFaceActivity.class);
                        intent.putExtra("id", data.getCourseId());
                        intent.putExtra("type", data.getCtype());
                        intent.putExtra("flag", false);
                        this.fragment.getContext().startActivity(intent);
                    } else {
                        Intent intent = new Intent(this.fragment.getActivity(), LiveDetailsActivity.class);
                        intent.putExtra("id", data.getCourseId());
                        intent.putExtra("type", data.getCtype());
                        intent.putExtra("flag", false);
                        this.fragment.getContext().startActivity(intent);
                    }
                } else {
                    if (data.getGoType() == 2) {
                        Intent intent = new Intent(this.fragment.getActivity(), OrderNewDetailsActivity.class);
                        // The order number is concatenated with an empty string, so it is always
                        // sent as a String extra.
                        intent.putExtra("orderNumber", data.getOrderNumber() + "");
                        this.fragment.getContext().startActivity(intent);
                    } else {
                        if (data.getGoType() == 3) {
                            Intent intent = new Intent(this.fragment.getActivity(), MyWealActivity.class);
                            this.fragment.getContext().startActivity(intent);
                        } else {
                            // goType 4 branches on entityType. Type 1 opens ClassDetailsActivity,
                            // types 2 to 4 open OtherDetailsActivity with that entityType, and any
                            // other entityType opens nothing.
                            if(data.getGoType() == 4) {
                                if (data.getEntityType() == 1) {
                                    Intent intent = new Intent(this.fragment.getActivity(), ClassDetailsActivity.class);
                                    intent.putExtra("courseId", data.getEntityId());
                                    // The course id and a course type of 1 are stored in
                                    // LwgkApplication's static fields before the page starts, so
                                    // that state is shared beyond this intent.
                                    LwgkApplication.currentCourseId = data.getEntityId();
                                    LwgkApplication.currentCourseType = 1;
                                    this.fragment.getContext().startActivity(intent);
                                } else if (data.getEntityType() == 2) {
                                    Intent intent = new Intent(this.fragment.getActivity(), OtherDetailsActivity.class);
                                    intent.putExtra("entityType", 2);
                                    intent.putExtra("entityId", data.getEntityId());
                                    this.fragment.getContext().startActivity(intent);
                                } else if (data.getEntityType() == 3) {
                                    Intent intent = new Intent(this.fragment.getActivity(), OtherDetailsActivity.class);
                                    intent.putExtra("entityType", 3);
                                    intent.putExtra("entityId", data.getEntityId());
                                    this.fragment.getContext().startActivity(intent);
                                } else if (data.getEntityType() == 4) {
                                    Intent intent = new Intent(this.fragment.getActivity(), OtherDetailsActivity.class);
                                    intent.putExtra("entityType", 4);
                                    intent.putExtra("entityId", data.getEntityId());
                                    this.fragment.getContext().startActivity(intent);
                                }
                            } else if (data.getGoType() == 5) {
                                // goType 5 builds its intent from fragment.context and starts it
                                // through the fragment, not through getContext() as the other
                                // branches do.
                                Intent intent = new Intent(this.fragment.context, ActiveDetailsActivity.class);
                                intent.putExtra("url", data.getUrl());
                                // The description is concatenated with an empty string, so a null
                                // value is sent as the text "null" and not as a missing extra.
                                intent.putExtra("descc", data.getDesc() + "");
                                intent.putExtra("title", data.getName());
                                this.fragment.startActivity(intent);
                            } else {
                                if (data.getGoType() == 6) {
                                    Intent intent = new Intent(this.fragment.getActivity(), MyEvaluateActivity.class);
                                    this.fragment.getContext().startActivity(intent);
                                } else {
                                    if (data.getGoType() == 7 || data.getGoType() == 8 || data.getGoType() == 9) {
                                        // 这几种类型不做跳转
                                    } else {
                                        if (data.getGoType() == 10) {
                                            Intent intent = new Intent(this.fragment.getActivity(), TestimonialActivity.class);
                                            // The entity id is sent as a String here, while the
                                            // goType 4 branches send it unconverted.
                                            intent.putExtra("id", data.getEntityId() + "");
                                            this.fragment.getContext().startActivity(intent);
                                        } else {
                                            //闯关
                                            if (data.getGoType() == 11) {
                                                Intent intent = new Intent(this.fragment.getActivity(), ChallengeCompetitionActivity.class);
                                                this.fragment.getContext().startActivity(intent);
                                            } else {
                                                //物流查询
                                                if (data.getGoType() == 12) {
                                                    // Example: an entityId of -1 becomes the string
                                                    // "-1". That shows a toast and returns without
                                                    // opening the logistics page.
                                                    String id = data.getEntityId() + "";

                                                    if (TextUtils.equals(id, "-1")) {
                                                        ToastUtil.showShortToast("\u6682\u65e0\u8be5\u7269\u6d41\u4fe1\u606f");
                                                        return;
                                                    }
                                                    Intent intent = new Intent(this.fragment.getActivity(), LogisticsDetailsActivity.class);
                                                    intent.putExtra("mData", id);
                                                    this.fragment.getContext().startActivity(intent);
                                                } else {
                                                    //模考大赛
                                                    if (data.getGoType() == 13) {
                                                        // goType 13: an entityId of 0 becomes id "" with
                                                        // type -1, and any other id keeps type 1. The page
                                                        // opens only when the fragment's isNumeric check
                                                        // accepts id and id is not "-1".
                                                        String id = "";
                                                        int position = 1;
                                                        if (data.getEntityId() == 0) {
                                                            id = "";
                                                            position = -1;
                                                        } else {
                                                            id = data.getEntityId() + "";
                                                        }

                                                        if (!this.fragment.isNumeric(id)) {
                                                            ToastUtil.showShortToast("\u6682\u65e0\u8be5\u6a21\u8003\u5927\u8d5b");
                                                            return;
                                                        }
                                                        if (TextUtils.equals(id, "-1")) {
                                                            ToastUtil.showShortToast("\u6682\u65e0\u8be5\u6a21\u8003\u5927\u8d5b");
                                                            return;
                                                        }

                                                        Intent intent = new Intent(this.fragment.getActivity(), NewDryRunActivity.class);
                                                        intent.putExtra("id", id);
                                                        // The "type" extra carries the local position value
                                                        // (1 or -1), and the "position" extra carries
                                                        // mcType.
                                                        intent.putExtra("type", position);
                                                        intent.putExtra("position", data.getMcType());
                                                        this.fragment.getContext().startActivity(intent);
                                                    } else {
                                                        //拼团
                                                        if (data.getGoType() == 14) {
                                                            // goType 14 opens CollageSuccessActivity with fixed
                                                            // sign 3 and collage_type 1. It uses setClass on an
                                                            // empty intent and starts it through the fragment.
                                                            Intent intent = new Intent();
                                                            intent.setClass(this.fragment.getActivity(), CollageSuccessActivity.class);
                                                            intent.putExtra("id", data.getEntityId());
                                                            intent.putExtra("sign", 3);
                                                            intent.putExtra("collage_type", 1);
                                                            this.fragment.startActivity(intent);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // A parsed reply whose result code is not "200" shows its message and opens nothing.
            ToastUtil.showShortToast(been.getMessage());
        }
    }

    @Override
    public void onError(String message, int code) {
        this.fragment.dismissLoading();
        ToastUtil.showShortToast(message);
    }

}

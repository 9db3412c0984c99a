/*
 * Resolves a server-described destination: the reply carries a goType, and onSuccess opens the
 * matching screen with the extras that screen is given. When the reply cannot be used, it shows a
 * toast instead. Both callbacks first close the fragment's loading indicator. goType 7, 8 or 9, or
 * any value with no branch, ends without navigation.
 */
package com.welvirex.theacher.fragment;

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
    final ComprehensiveFragment fragment;

    @Override
    public void onSuccess(String json) {
        // Done before parsing, so every early return below still leaves the indicator closed.
        fragment.dismissLoading();
        MassgeGoBeen mgBean = JsonStorageUtils.fromJson(json, MassgeGoBeen.class);
        // A null parse result, and a "200" reply with no data, both show json_error and stop.
        if (mgBean == null) {
            ToastUtil.showLongToast(R.string.json_error);
            return;
        }
        if (TextUtils.equals(mgBean.getResultCode(), "200")) {
            MassgeGoBeen.DataBean data = mgBean.getData();
            if (data == null) {
                ToastUtil.showLongToast(R.string.json_error);
                return;
            }
            // goType 1 opens a course screen: ctype 2 goes to FacetoFaceActivity and any other
            // ctype to LiveDetailsActivity. Both get the course id, the ctype and flag false.
            if (data.getGoType() == 1) {
                if (data.getCtype() == 2) {

                    Intent intent = new Intent(fragment.getActivity(), FacetoFaceActivity.class);
                    intent.putExtra("id", data.getCourseId());
                    intent.putExtra("type", data.getCtype());
                    intent.putExtra("flag", false);

                    fragment.getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(fragment.getActivity(), LiveDetailsActivity.class);
                    intent.putExtra("id", data.getCourseId());
                    intent.putExtra("type", data.getCtype());
                    intent.putExtra("flag", false);
                    fragment.getContext().startActivity(intent);
                }
            } else if (data.getGoType() == 2) {
                Intent intent = new Intent(fragment.getActivity(), OrderNewDetailsActivity.class);
                // Concatenating with "" stores the order number as a String extra.
                intent.putExtra("orderNumber", data.getOrderNumber() + "");
                fragment.getContext().startActivity(intent);
            }

            else if (data.getGoType() == 3) {
                // goType 3 opens MyWealActivity with no extras.
                Intent intent = new Intent(fragment.getActivity(), MyWealActivity.class);
                fragment.getContext().startActivity(intent);
            }

            //课程
            else if (data.getGoType() == 4) {
                // goType 4 picks the detail screen by entityType: 1 opens ClassDetailsActivity,
                // and 2 to 4 open OtherDetailsActivity with that same entityType. Any other value
                // opens nothing and shows no toast.
                if (data.getEntityType() == 1) {
                    Intent intent = new Intent(fragment.getActivity(), ClassDetailsActivity.class);
                    intent.putExtra("courseId", data.getEntityId());
                    //课程详情
                    LwgkApplication.courseId=data.getEntityId();
                    LwgkApplication.courseType=1;
                    fragment.getContext().startActivity(intent);
                } else if (data.getEntityType() == 2) {
                    Intent intent = new Intent(fragment.getActivity(), OtherDetailsActivity.class);
                    intent.putExtra("entityType", 2);
                    intent.putExtra("entityId", data.getEntityId());
                    fragment.getContext().startActivity(intent);
                } else if (data.getEntityType() == 3) {
                    Intent intent = new Intent(fragment.getActivity(), OtherDetailsActivity.class);
                    intent.putExtra("entityType", 3);
                    intent.putExtra("entityId", data.getEntityId());
                    fragment.getContext().startActivity(intent);
                } else if (data.getEntityType() == 4) {
                    Intent intent = new Intent(fragment.getActivity(), OtherDetailsActivity.class);
                    intent.putExtra("entityType", 4);
                    intent.putExtra("entityId", data.getEntityId());
                    fragment.getContext().startActivity(intent);
                }
            }
            //活动
            else if (data.getGoType() == 5) {
                // goType 5 passes the reply's url, desc and name under the keys url, descc and
                // title. It starts through the fragment rather than its Context, as goType 14 also
                // does.
                Intent intent = new Intent(fragment.getContext(), ActiveDetailsActivity.class);
                intent.putExtra("url", data.getUrl());
                intent.putExtra("descc", data.getDesc());
                intent.putExtra("title", data.getName());
                fragment. startActivity(intent);
            }
            //评论
            else if (data.getGoType() == 6) {
                // goType 6 opens MyEvaluateActivity with no extras.
                Intent intent = new Intent(fragment.getActivity(), MyEvaluateActivity.class);
                fragment.getContext().startActivity(intent);
            }
            else if (data.getGoType() == 7 || data.getGoType() == 8 || data.getGoType() == 9) {
                return;
            } else if (data.getGoType() == 10) {
                // goType 10 sends the entity id as a String under the key id.
                Intent intent = new Intent(fragment.getActivity(), TestimonialActivity.class);
                intent.putExtra("id", data.getEntityId() + "");
                fragment.getContext().startActivity(intent);
            } else if (data.getGoType() == 11) {
                Intent intent = new Intent(fragment.getActivity(), ChallengeCompetitionActivity.class);
                fragment.getContext().startActivity(intent);
            } else if (data.getGoType() == 12) {
                // goType 12 sends the entity id as a String. An id of -1 shows a short toast and
                // opens nothing.
                String id = data.getEntityId() + "";
                if (TextUtils.equals(id, "-1")) {
                    ToastUtil.showShortToast("暂无该物流信息");
                    return;
                }
                Intent intent = new Intent(fragment.getActivity(), LogisticsDetailsActivity.class);
                intent.putExtra("mData", data.getEntityId() + "");
                fragment.getContext().startActivity(intent);
            } else if (data.getGoType() == 13) {

                // goType 13 builds the id and the type extra together. entityId 25 gives id "25"
                // and type 1; entityId 0 gives id "" and type -1, and "" passes isNumeric because
                // its pattern allows zero digits. entityId -1 gives "-1", which fails isNumeric on
                // the minus sign, so only a toast appears.
                String id = "";
                int position = 1;

                if (data.getEntityId() == 0) {
                    position = -1;
                } else {
                    id = data.getEntityId() + "";
                }
                if (!fragment.isNumeric(id)) {
                    ToastUtil.showShortToast("暂无该模考大赛");

                    return;
                }

                if (TextUtils.equals(id, "-1")) {

                    ToastUtil.showShortToast("暂无该模考大赛");
                    return;
                }
                Intent intent = new Intent(fragment.getActivity(), NewDryRunActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", position);
                // mcType goes under the key position, apart from the local position value, which
                // is sent under the key type.
                intent.putExtra("position", data.getMcType());
                fragment.getContext().startActivity(intent);
            } else if (data.getGoType() == 14) {
                // goType 14 opens CollageSuccessActivity with the entity id, a fixed sign of 3 and
                // a collage_type of 1.
                Intent intent = new Intent();
                intent.setClass(fragment.getActivity(), CollageSuccessActivity.class);
                intent.putExtra("id", data.getEntityId());
                intent.putExtra("sign",3);
                intent.putExtra("collage_type",1);
                fragment.startActivity(intent);

            }
        } else {
            // A reply with a code other than "200" shows the server's own message as a short
            // toast.
            ToastUtil.showShortToast(mgBean.getMessage());
        }

    }

    @Override
    public void onError(String message, int stateCode) {
        // On a transport error the indicator is closed and the error message shown as a short
        // toast; nothing is opened.
        fragment.dismissLoading();
        ToastUtil.showShortToast(message);


    }

    GoTypeResponseCallback(ComprehensiveFragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * Handles the server reply for a tapped message and opens the screen named by the reply's goType,
 * passing ids to the target activity as intent extras. The reply is parsed into MassgeGoBeen. A
 * missing body or data shows a JSON error toast, and a resultCode other than "200" shows the
 * server's message instead. Some branches check ids or set shared values in LwgkApplication before
 * starting the activity.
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

/**
 * 点击消息后根据跳转类型打开对应页面
 */

class JobNavigationCallback implements ResponseCallback {
    final JobFragment fragment;

    JobNavigationCallback(JobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        // The loading indicator is closed first so it goes away on every outcome, including parse
        // failures and early returns.
        fragment.dismissLoading();
        MassgeGoBeen bean = JsonStorageUtils.fromJson(response, MassgeGoBeen.class);
        if (bean == null) {
            ToastUtil.showLongToast(R.string.json_error);
            return;
        }
        //根据resultCode进行判断
        if (TextUtils.equals(bean.getResultCode(), "200")) {
            MassgeGoBeen.DataBean data = bean.getData();
            if (data == null) {
                ToastUtil.showLongToast(R.string.json_error);
                return;
            }
            // goType 1 is a course: ctype 2 opens the face-to-face screen and any other ctype
            // opens the live-course details. Both get the course id, its ctype and flag false.
            if (data.getGoType() == 1) {
                Intent intent;
                if (data.getCtype() == 2) {
                    intent = new Intent(fragment.getActivity(), FacetoFaceActivity.class);
                    intent.putExtra("id", data.getCourseId());
                    intent.putExtra("type", data.getCtype());
                    intent.putExtra("flag", false);
                    fragment.getContext().startActivity(intent);
                } else {
                    intent = new Intent(fragment.getActivity(), LiveDetailsActivity.class);
                    intent.putExtra("id", data.getCourseId());
                    intent.putExtra("type", data.getCtype());
                    intent.putExtra("flag", false);
                    fragment.getContext().startActivity(intent);
                }

            } else if (data.getGoType() == 2) {
                Intent intent = new Intent(fragment.getActivity(), OrderNewDetailsActivity.class);
                // Concatenating with "" passes the order number as a String extra, so the
                // receiving activity has to read it as a String.
                intent.putExtra("orderNumber", "" + data.getOrderNumber());
                fragment.getContext().startActivity(intent);

            } else if (data.getGoType() == 3) {
                Intent intent = new Intent(fragment.getActivity(), MyWealActivity.class);
                fragment.getContext().startActivity(intent);
            } else if (data.getGoType() == 4) {
                // goType 4 branches on entityType. Type 1 opens class details and also stores the
                // id and course type 1 in LwgkApplication statics. Types 2 to 4 open
                // OtherDetailsActivity with that same entityType, and any other value opens
                // nothing.
                if (data.getEntityType() == 1) {
                    Intent intent = new Intent(fragment.getActivity(), ClassDetailsActivity.class);
                    intent.putExtra("courseId", data.getEntityId());
                    LwgkApplication.courseId = data.getEntityId();
                    LwgkApplication.courseType = 1;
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

            } else if (data.getGoType() == 5) {
                // This branch starts the activity from the fragment itself rather than its
                // context, and passes the link, description and name under "url", "descc" and
                // "title".
                Intent intent = new Intent(fragment.getContext(), ActiveDetailsActivity.class);
                intent.putExtra("url", data.getUrl());
                intent.putExtra("descc", data.getDesc());
                intent.putExtra("title", data.getName());
                fragment.startActivity(intent);
            } else if (data.getGoType() == 6) {
                Intent intent = new Intent(fragment.getActivity(), MyEvaluateActivity.class);
                fragment.getContext().startActivity(intent);
            } else if (data.getGoType() == 7) {

            } else if (data.getGoType() == 8) {

            } else if (data.getGoType() == 9) {

            } else if (data.getGoType() == 10) {
                Intent intent = new Intent(fragment.getActivity(), TestimonialActivity.class);
                // The entity id goes out as a String here, unlike the raw id in the goType 4
                // branch.
                intent.putExtra("id", "" + data.getEntityId());
                fragment.getContext().startActivity(intent);
            } else if (data.getGoType() == 11) {
                Intent intent = new Intent(fragment.getActivity(), ChallengeCompetitionActivity.class);
                fragment.getContext().startActivity(intent);
            } else if (data.getGoType() == 12) {
                // Example: entityId -1 becomes "-1", which shows the "no logistics information"
                // toast and opens nothing; any other id is passed as the String "mData".
                String id = "" + data.getEntityId();
                if (TextUtils.equals(id, "-1")) {
                    ToastUtil.showShortToast("暂无该物流信息");
                    return;
                }
                Intent intent = new Intent(fragment.getActivity(), LogisticsDetailsActivity.class);
                intent.putExtra("mData", id);
                fragment.getContext().startActivity(intent);
            } else if (data.getGoType() == 13) {
                // goType 13 is a mock exam: entityId 57 gives id "57" with type 1, while entityId
                // 0 gives an empty id with type -1. The id must pass fragment.isNumeric and must
                // not equal "-1" before NewDryRunActivity opens with the exam's mcType under
                // "position".
                int type = 1;
                String id;
                if (data.getEntityId() == 0) {
                    type = -1;
                    id = "";
                } else {
                    id = "" + data.getEntityId();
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
                intent.putExtra("type", type);
                intent.putExtra("position", data.getMcType());
                fragment.getContext().startActivity(intent);
            } else if (data.getGoType() == 14) {
                //跳转拼课
                Intent intent = new Intent();
                intent.setClass(fragment.getActivity(), CollageSuccessActivity.class);
                // Unlike goType 10, the id is passed as its raw value here, together with the
                // fixed values sign 3 and collage_type 1.
                intent.putExtra("id", data.getEntityId());
                intent.putExtra("sign", 3);
                intent.putExtra("collage_type", 1);
                fragment.startActivity(intent);
            }
        } else {
            // Any resultCode other than "200" ends here, with the server's message shown as a
            // short toast.
            ToastUtil.showShortToast(bean.getMessage());
        }
    }


    @Override
    public void onError(String message, int code) {
        // Errors also close the loading indicator and show the error text; the numeric code is not
        // used.
        fragment.dismissLoading();
        ToastUtil.showShortToast(message);
    }
}

/*
 * Handles the server reply to a request made by CauseFragment by parsing it into MassgeGoBeen and
 * opening the screen that the reply's go type selects. The loading indicator is dismissed first on
 * both the success and error paths. A reply that fails to parse, or has no data body, shows a JSON
 * error toast. A result code other than "200" shows the server's own message. Go types 1 to 6 and
 * 10 to 14 each build an Intent with their own extras, while types 7 to 9 and any other value open
 * nothing.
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
 * Keeps the owning fragment so each callback can use its loading state, its context and its helper
 * methods.
 */
class CauseFragmentCallback implements ResponseCallback {
    final CauseFragment fragment;

    CauseFragmentCallback(CauseFragment causeFragment) {
        this.fragment = causeFragment;
    }

    @Override
    public void onSuccess(String response) {
        // Dismissing before parsing means the indicator is hidden even when the reply is rejected
        // below.
        this.fragment.dismissLoading();
        MassgeGoBeen massgeGoBeen = JsonStorageUtils.fromJson(response, MassgeGoBeen.class);
        if (massgeGoBeen == null) {
            ToastUtil.showLongToast(R.string.json_error);
        } else if (TextUtils.equals(massgeGoBeen.getResultCode(), "200")) {
            MassgeGoBeen.DataBean data = massgeGoBeen.getData();
            if (data == null) {
                ToastUtil.showLongToast(R.string.json_error);
                return;
            }
            Intent intent;
            // For go type 1, a ctype of 2 opens the face-to-face screen and every other ctype
            // opens live details. Both pass the ctype through and set flag to false.
            if (data.getGoType() == 1) {
                if (data.getCtype() == 2) {
                    intent = new Intent(this.fragment.getActivity(), FacetoFaceActivity.class);
                    intent.putExtra("id", data.getCourseId());
                    intent.putExtra("type", data.getCtype());
                    intent.putExtra("flag", false);
                    this.fragment.getContext().startActivity(intent);
                } else {
                    intent = new Intent(this.fragment.getActivity(), LiveDetailsActivity.class);
                    intent.putExtra("id", data.getCourseId());
                    intent.putExtra("type", data.getCtype());
                    intent.putExtra("flag", false);
                    this.fragment.getContext().startActivity(intent);
                }
            } else if (data.getGoType() == 2) {
                intent = new Intent(this.fragment.getActivity(), OrderNewDetailsActivity.class);
                // Concatenating with "" hands the order number to the activity as a String extra.
                intent.putExtra("orderNumber", data.getOrderNumber() + "");
                this.fragment.getContext().startActivity(intent);
            } else if (data.getGoType() == 3) {
                intent = new Intent(this.fragment.getActivity(), MyWealActivity.class);
                this.fragment.getContext().startActivity(intent);
            } else if (data.getGoType() == 4) {
                // Entity type 1 opens class details, and types 2 to 4 open OtherDetailsActivity
                // with the type passed through. Any other entity type starts nothing.
                if (data.getEntityType() == 1) {
                    intent = new Intent(this.fragment.getActivity(), ClassDetailsActivity.class);
                    intent.putExtra("courseId", data.getEntityId());
                    // Before launching, the course id and a course type of 1 are written to static
                    // LwgkApplication fields, so any code that reads them sees this course.
                    LwgkApplication.courseId = data.getEntityId();
                    LwgkApplication.courseType = 1;
                    this.fragment.getContext().startActivity(intent);
                } else if (data.getEntityType() == 2) {
                    intent = new Intent(this.fragment.getActivity(), OtherDetailsActivity.class);
                    intent.putExtra("entityType", 2);
                    intent.putExtra("entityId", data.getEntityId());
                    this.fragment.getContext().startActivity(intent);
                } else if (data.getEntityType() == 3) {
                    intent = new Intent(this.fragment.getActivity(), OtherDetailsActivity.class);
                    intent.putExtra("entityType", 3);
                    intent.putExtra("entityId", data.getEntityId());
                    this.fragment.getContext().startActivity(intent);
                } else if (data.getEntityType() == 4) {
                    intent = new Intent(this.fragment.getActivity(), OtherDetailsActivity.class);
                    intent.putExtra("entityType", 4);
                    intent.putExtra("entityId", data.getEntityId());
                    this.fragment.getContext().startActivity(intent);
                }
            } else if (data.getGoType() == 5) {
                // Unlike the other branches, this one builds the Intent from the fragment's
                // context and starts it through the fragment itself. The description goes under
                // the key "descc" and the name under "title".
                intent = new Intent(this.fragment.getContext(), ActiveDetailsActivity.class);
                intent.putExtra("url", data.getUrl());
                intent.putExtra("descc", data.getDesc());
                intent.putExtra("title", data.getName());
                this.fragment.startActivity(intent);
            } else if (data.getGoType() == 6) {
                intent = new Intent(this.fragment.getActivity(), MyEvaluateActivity.class);
                this.fragment.getContext().startActivity(intent);
            } else if (data.getGoType() == 7 || data.getGoType() == 8 || data.getGoType() == 9) {
                // go types 7 to 9 open nothing
            } else {
                if (data.getGoType() == 10) {
                    intent = new Intent(this.fragment.getActivity(), TestimonialActivity.class);
                    intent.putExtra("id", data.getEntityId() + "");
                    this.fragment.getContext().startActivity(intent);
                } else if (data.getGoType() == 11) {
                    intent = new Intent(this.fragment.getActivity(), ChallengeCompetitionActivity.class);
                    this.fragment.getContext().startActivity(intent);
                } else if (data.getGoType() == 12) {
                    // The entity id is turned into a string so it can be compared with "-1". For
                    // example, an id of -1 becomes "-1", which shows the no-logistics toast and
                    // returns without opening anything.
                    String entityId = data.getEntityId() + "";
                    if (TextUtils.equals(entityId, "-1")) {
                        ToastUtil.showShortToast("暂无该物流信息");
                        return;
                    }
                    intent = new Intent(this.fragment.getActivity(), LogisticsDetailsActivity.class);
                    intent.putExtra("mData", entityId);
                    this.fragment.getContext().startActivity(intent);
                } else if (data.getGoType() == 13) {
                    // An entity id of 0 becomes an empty id string with a type of -1. Any other id
                    // becomes its decimal text with a type of 1, so an id of 57 gives "57" and
                    // type 1. The id only reaches NewDryRunActivity if fragment.isNumeric accepts
                    // it and it is not "-1".
                    int i = 1;
                    String valueOf;
                    if (data.getEntityId() == 0) {
                        i = -1;
                        valueOf = "";
                    } else {
                        valueOf = data.getEntityId() + "";
                    }
                    if (!this.fragment.isNumeric(valueOf)) {
                        ToastUtil.showShortToast("暂无该模考大赛");
                        return;
                    }
                    if (TextUtils.equals(valueOf, "-1")) {
                        ToastUtil.showShortToast("暂无该模考大赛");
                        return;
                    }
                    intent = new Intent(this.fragment.getActivity(), NewDryRunActivity.class);
                    intent.putExtra("id", valueOf);
                    intent.putExtra("type", i);
                    // The mcType value goes out under the key "position".
                    intent.putExtra("position", data.getMcType());
                    this.fragment.getContext().startActivity(intent);
                } else if (data.getGoType() == 14) {
                    // Go type 14 passes the entity id without converting it, together with the
                    // fixed values sign 3 and collage_type 1.
                    intent = new Intent();
                    intent.setClass(this.fragment.getActivity(), CollageSuccessActivity.class);
                    intent.putExtra("id", data.getEntityId());
                    intent.putExtra("sign", 3);
                    intent.putExtra("collage_type", 1);
                    this.fragment.startActivity(intent);
                }
            }
        } else {
            ToastUtil.showShortToast(massgeGoBeen.getMessage());
        }
    }

    @Override
    public void onError(String message, int code) {
        // Errors dismiss the loading indicator in the same way as success, then show the message
        // as a short toast.
        this.fragment.dismissLoading();
        ToastUtil.showShortToast(message);
    }
}

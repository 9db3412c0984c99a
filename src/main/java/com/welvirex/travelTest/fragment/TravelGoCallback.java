/*
 * Reacts to the server's reply for a tapped message or banner. It always closes the loading
 * indicator, then parses the JSON into MassgeGoBeen and, on result code "200", opens the screen
 * that data.goType selects, with the extras that screen needs. A null bean or null data shows
 * json_error, and any other result code shows the server's message. Some goTypes also look at
 * ctype or entityType, or check entityId, before they choose or refuse a screen.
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

class TravelGoCallback implements ResponseCallback {
    final TravelDataFragment fragment;

    TravelGoCallback(TravelDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        // Closing the loading indicator first means it is closed on every path, including parse
        // failures and early returns.
        fragment.dismissLoading();

        MassgeGoBeen mMassgeGoBeen = JsonStorageUtils.fromJson(result, MassgeGoBeen.class);
        // A null parse result stops here after a json_error toast.
        if (mMassgeGoBeen == null) {
            ToastUtil.showLongToast(R.string.json_error);
            return;
        }

        String resultCode = mMassgeGoBeen.getResultCode();
        // TextUtils.equals accepts null, so a missing resultCode goes to the server-message branch
        // instead of throwing.
        if (TextUtils.equals(resultCode, "200")) {
            MassgeGoBeen.DataBean mData = mMassgeGoBeen.getData();
            if (mData == null) {
                ToastUtil.showLongToast(R.string.json_error);
                return;
            }

            // Each branch handles one goType, and a goType that matches no branch opens nothing
            // and shows nothing.
            if (mData.getGoType() == 1) {
                // 去直播详情
                if (mData.getCtype() == 2) {
                    // Course type 2 opens the face-to-face screen, and every other ctype opens
                    // live details. Both get id, type and flag false.
                    Intent dryRunQuestionIntent = new Intent(fragment.getActivity(), FacetoFaceActivity.class);
                    dryRunQuestionIntent.putExtra("id", mData.getCourseId());
                    dryRunQuestionIntent.putExtra("type", mData.getCtype());
                    dryRunQuestionIntent.putExtra("flag", false);
                    fragment.getContext().startActivity(dryRunQuestionIntent);
                } else {
                    Intent dryRunQuestionIntent = new Intent(fragment.getActivity(), LiveDetailsActivity.class);
                    dryRunQuestionIntent.putExtra("id", mData.getCourseId());
                    dryRunQuestionIntent.putExtra("type", mData.getCtype());
                    dryRunQuestionIntent.putExtra("flag", false);
                    fragment.getContext().startActivity(dryRunQuestionIntent);
                }

            } else if (mData.getGoType() == 2) {
                Intent dryRunQuestionIntent = new Intent(fragment.getActivity(), OrderNewDetailsActivity.class);
                // The order number is turned into a String before it is added as an extra.
                dryRunQuestionIntent.putExtra("orderNumber", "" + mData.getOrderNumber());
                fragment.getContext().startActivity(dryRunQuestionIntent);

            } else if (mData.getGoType() == 3) {
                Intent myWealIntent = new Intent(fragment.getActivity(), MyWealActivity.class);
                fragment.getContext().startActivity(myWealIntent);
            } else if (mData.getGoType() == 4) {
                // Entity type 1 opens class details. Types 2, 3 and 4 open OtherDetailsActivity
                // with an entityType extra equal to that type. Other entity types open nothing.
                if (mData.getEntityType() == 1) {
                    Intent intent = new Intent(fragment.getActivity(), ClassDetailsActivity.class);
                    intent.putExtra("courseId", mData.getEntityId());
                    // Before the screen starts, the course id and entry type 1 are also stored in
                    // LwgkApplication's static fields.
                    LwgkApplication.courseId = mData.getEntityId();
                    LwgkApplication.courseEntryType = 1;
                    fragment.getContext().startActivity(intent);
                } else if (mData.getEntityType() == 2) {
                    Intent intent = new Intent(fragment.getActivity(), OtherDetailsActivity.class);
                    intent.putExtra("entityType", 2);
                    intent.putExtra("entityId", mData.getEntityId());
                    fragment.getContext().startActivity(intent);
                } else if (mData.getEntityType() == 3) {
                    Intent intent = new Intent(fragment.getActivity(), OtherDetailsActivity.class);
                    intent.putExtra("entityType", 3);
                    intent.putExtra("entityId", mData.getEntityId());
                    fragment.getContext().startActivity(intent);
                } else if (mData.getEntityType() == 4) {
                    Intent intent = new Intent(fragment.getActivity(), OtherDetailsActivity.class);
                    intent.putExtra("entityType", 4);
                    intent.putExtra("entityId", mData.getEntityId());
                    fragment.getContext().startActivity(intent);
                }
            } else if (mData.getGoType() == 5) {
                // This branch builds the intent from getContext and starts it through the
                // fragment. It passes url, descc and title.
                Intent intent_web = new Intent(fragment.getContext(), ActiveDetailsActivity.class);
                intent_web.putExtra("url", mData.getUrl());
                intent_web.putExtra("descc", mData.getDesc());
                intent_web.putExtra("title", mData.getName());
                fragment.startActivity(intent_web);
            } else if (mData.getGoType() == 6) {
                Intent myWealIntent = new Intent(fragment.getActivity(), MyEvaluateActivity.class);
                fragment.getContext().startActivity(myWealIntent);
            } else if (mData.getGoType() == 7) {

            } else if (mData.getGoType() == 8) {

            } else if (mData.getGoType() == 9) {
            } else if (mData.getGoType() == 10) {
                Intent testimonial = new Intent(fragment.getActivity(), TestimonialActivity.class);
                // The entity id is passed as a String under "id".
                testimonial.putExtra("id", "" + mData.getEntityId());
                fragment.getContext().startActivity(testimonial);
            } else if (mData.getGoType() == 11) {
                Intent testimonial = new Intent(fragment.getActivity(), ChallengeCompetitionActivity.class);
                fragment.getContext().startActivity(testimonial);
            } else if (mData.getGoType() == 12) {
                // An entityId of -1 becomes "-1", which means there is no logistics record. This
                // shows a toast and opens nothing.
                String orderNo = "" + mData.getEntityId();
                if (TextUtils.equals(orderNo, "-1")) {
                    ToastUtil.showShortToast("暂无该物流信息");
                    return;
                }

                Intent intent = new Intent(fragment.getActivity(), LogisticsDetailsActivity.class);
                intent.putExtra("mData", orderNo);
                fragment.getContext().startActivity(intent);
            } else if (mData.getGoType() == 13) {
                // An entityId of 0 becomes id "" with type -1, and any other id keeps type 1. For
                // example, 57 gives id "57" and type 1.
                String id = "" + mData.getEntityId();
                int type = 1;
                if (mData.getEntityId() == 0) {
                    id = "";
                    type = -1;
                }

                // The id must pass the fragment's isNumeric check and must not be "-1". Otherwise
                // a "no such mock contest" toast is shown.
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
                // mcType is passed under the extra name "position".
                intent.putExtra("position", mData.getMcType());
                fragment.getContext().startActivity(intent);
            } else if (mData.getGoType() == 14) {
                // Opens CollageSuccessActivity with entityId as "id", sign 3 and collage_type 1,
                // started through the fragment.
                Intent intent = new Intent();
                intent.setClass(fragment.getActivity(), CollageSuccessActivity.class);
                intent.putExtra("id", mData.getEntityId());
                intent.putExtra("sign", 3);
                intent.putExtra("collage_type", 1);
                fragment.startActivity(intent);
            }
        } else {
            // Any result code other than "200" shows the server's message as a short toast.
            ToastUtil.showShortToast(mMassgeGoBeen.getMessage());
        }
    }

    @Override
    public void onError(String message, int errorCode) {
        // On a request error, the loading indicator is closed and the error message is shown.
        fragment.dismissLoading();
        ToastUtil.showShortToast(message);
    }
}

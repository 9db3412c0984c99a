/*
 * Turns a jump response from the server into navigation: it parses a MassgeGoBeen and, on result
 * code 200, picks a screen from goType and, for some types, ctype or entityType, then starts it
 * with the extras that screen reads. Every response first dismisses the loading indicator; parse
 * failures, missing data and non-200 codes end in a toast instead.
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

class KnowledgeJumpCallback implements ResponseCallback {
    final KnowledgeFragment fragment;

    KnowledgeJumpCallback(KnowledgeFragment knowledgeFragment) {
        this.fragment = knowledgeFragment;
    }

    @Override
    public void onSuccess(String data) {
        // Dismissed before parsing so the indicator closes on every branch, including the early
        // returns below.
        this.fragment.dismissLoading();
        MassgeGoBeen goBeen = JsonStorageUtils.fromJson(data, MassgeGoBeen.class);
        // A null parse result is treated as a JSON error and only shows a toast.
        if (goBeen == null) {
            ToastUtil.showLongToast(R.string.json_error);
        } else if (TextUtils.equals(goBeen.getResultCode(), "200")) {
            MassgeGoBeen.DataBean dataBean = goBeen.getData();
            // A 200 response without a data object is also treated as malformed JSON, and nothing
            // is opened.
            if (dataBean == null) {
                ToastUtil.showLongToast(R.string.json_error);
                return;
            }
            String mData;
            Intent intent;
            // goType 1 opens a course page: ctype 2 goes to FacetoFaceActivity, any other ctype to
            // LiveDetailsActivity, both with the course id, the ctype and flag false.
            if (dataBean.getGoType() == 1) {
                if (dataBean.getCtype() == 2) {
                    intent = new Intent(this.fragment.getActivity(), FacetoFaceActivity.class);
                    intent.putExtra("id", dataBean.getCourseId());
                    intent.putExtra("type", dataBean.getCtype());
                    intent.putExtra("flag", false);
                    this.fragment.getContext().startActivity(intent);
                } else {
                    intent = new Intent(this.fragment.getActivity(), LiveDetailsActivity.class);
                    intent.putExtra("id", dataBean.getCourseId());
                    intent.putExtra("type", dataBean.getCtype());
                    intent.putExtra("flag", false);
                    this.fragment.getContext().startActivity(intent);
                }
            } else if (dataBean.getGoType() == 2) {
                intent = new Intent(this.fragment.getActivity(), OrderNewDetailsActivity.class);
                // Prefixing "" makes the extra a String whatever type getOrderNumber returns.
                intent.putExtra("orderNumber", "" + dataBean.getOrderNumber());
                this.fragment.getContext().startActivity(intent);
            } else if (dataBean.getGoType() == 3) {
                intent = new Intent(this.fragment.getActivity(), MyWealActivity.class);
                this.fragment.getContext().startActivity(intent);
            } else if (dataBean.getGoType() == 4) {
                // goType 4 branches on entityType: 1 opens ClassDetailsActivity, 2 to 4 open
                // OtherDetailsActivity with that entity type, and any other value opens nothing.
                if (dataBean.getEntityType() == 1) {
                    intent = new Intent(this.fragment.getActivity(), ClassDetailsActivity.class);
                    intent.putExtra("courseId", dataBean.getEntityId());
                    // Records the course id and a source type of 1 in application-wide static
                    // fields before the screen starts.
                    LwgkApplication.currentCourseId = dataBean.getEntityId();
                    LwgkApplication.courseSourceType = 1;
                    this.fragment.getContext().startActivity(intent);
                } else if (dataBean.getEntityType() == 2) {
                    intent = new Intent(this.fragment.getActivity(), OtherDetailsActivity.class);
                    intent.putExtra("entityType", 2);
                    intent.putExtra("entityId", dataBean.getEntityId());
                    this.fragment.getContext().startActivity(intent);
                } else if (dataBean.getEntityType() == 3) {
                    intent = new Intent(this.fragment.getActivity(), OtherDetailsActivity.class);
                    intent.putExtra("entityType", 3);
                    intent.putExtra("entityId", dataBean.getEntityId());
                    this.fragment.getContext().startActivity(intent);
                } else if (dataBean.getEntityType() == 4) {
                    intent = new Intent(this.fragment.getActivity(), OtherDetailsActivity.class);
                    intent.putExtra("entityType", 4);
                    intent.putExtra("entityId", dataBean.getEntityId());
                    this.fragment.getContext().startActivity(intent);
                }
            } else if (dataBean.getGoType() == 5) {
                // goType 5 opens ActiveDetailsActivity with the url, the description under the key
                // "descc" and the name under "title".
                intent = new Intent(this.fragment.getContext(), ActiveDetailsActivity.class);
                intent.putExtra("url", dataBean.getUrl());
                intent.putExtra("descc", dataBean.getDesc());
                intent.putExtra("title", dataBean.getName());
                this.fragment.startActivity(intent);
            } else if (dataBean.getGoType() == 6) {
                intent = new Intent(this.fragment.getActivity(), MyEvaluateActivity.class);
                this.fragment.getContext().startActivity(intent);
            } else if (dataBean.getGoType() == 7) {
                // go types 7 to 9 open nothing here
            } else {
                if (dataBean.getGoType() == 8) {
                } else if (dataBean.getGoType() == 9) {
                } else {
                    // Types 10 to 14 are checked here; a goType outside 1 to 14 matches no branch,
                    // so the response opens nothing and shows no toast.
                    if (dataBean.getGoType() == 10) {
                        intent = new Intent(this.fragment.getActivity(), TestimonialActivity.class);
                        intent.putExtra("id", "" + dataBean.getEntityId());
                        this.fragment.getContext().startActivity(intent);
                    } else if (dataBean.getGoType() == 11) {
                        intent = new Intent(this.fragment.getActivity(), ChallengeCompetitionActivity.class);
                        this.fragment.getContext().startActivity(intent);
                    } else if (dataBean.getGoType() == 12) {
                        // goType 12 turns the entity id into text and treats "-1" as no logistics
                        // record, showing a short toast instead of opening
                        // LogisticsDetailsActivity.
                        mData = "" + dataBean.getEntityId();
                        if (TextUtils.equals(mData, "-1")) {
                            ToastUtil.showShortToast("暂无该物流信息");
                            return;
                        }
                        intent = new Intent(this.fragment.getActivity(), LogisticsDetailsActivity.class);
                        intent.putExtra("mData", mData);
                        this.fragment.getContext().startActivity(intent);
                    } else if (dataBean.getGoType() == 13) {
                        // goType 13: an entity id of 0 sets type -1 and empty text, any other id
                        // gives its text and type 1; for example, 57 gives "57" and type 1.
                        int type = 1;
                        if (dataBean.getEntityId() == 0) {
                            type = -1;
                            mData = "";
                        } else {
                            mData = "" + dataBean.getEntityId();
                        }
                        // Only text that fragment.isNumeric accepts can open NewDryRunActivity;
                        // "-1" is refused with the same toast as rejected text.
                        if (this.fragment.isNumeric(mData)) {
                            if (TextUtils.equals(mData, "-1")) {
                                ToastUtil.showShortToast("暂无该模考大赛");
                                return;
                            }
                            intent = new Intent(this.fragment.getActivity(), NewDryRunActivity.class);
                            intent.putExtra("id", mData);
                            intent.putExtra("type", type);
                            intent.putExtra("position", dataBean.getMcType());
                            this.fragment.getContext().startActivity(intent);
                        } else {
                            ToastUtil.showShortToast("暂无该模考大赛");
                        }
                    } else if (dataBean.getGoType() == 14) {
                        // goType 14 opens CollageSuccessActivity with the entity id, sign 3 and
                        // collage_type 1.
                        intent = new Intent();
                        intent.setClass(this.fragment.getActivity(), CollageSuccessActivity.class);
                        intent.putExtra("id", dataBean.getEntityId());
                        intent.putExtra("sign", 3);
                        intent.putExtra("collage_type", 1);
                        this.fragment.startActivity(intent);
                    }
                }
            }
        } else {
            // A parsed response whose result code is not 200 shows the server's message as a short
            // toast.
            ToastUtil.showShortToast(goBeen.getMessage());
        }
    }

    @Override
    public void onError(String error, int code) {
        // Network or server failures also close the loading indicator, then show the error text as
        // a short toast.
        this.fragment.dismissLoading();
        ToastUtil.showShortToast(error);
    }
}

/*
 * Decides where a link clicked in the detail web view leads, based on the server's answer for that
 * url. A 200 reply opens the native screen matching its goType, code 10000002 hands the url to an
 * outside viewer, and any other code loads the url in the same web view and records it in
 * urlHistory. The activity is reached through the DetailWebViewClient and its callback, and its
 * loading indicator is hidden before any reply is handled.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.net.Uri;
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

class MessageRouteCallback implements ResponseCallback {

    final DetailWebViewClient wrapper;
    final String url;


    MessageRouteCallback(DetailWebViewClient detailWebViewClient, String url) {
        wrapper = detailWebViewClient;
        this.url = url;

    }

    @Override
    public void onSuccess(String response) {
        // hideLoading runs first on both the success and the error path, so the indicator clears
        // even when parsing fails and the method returns early.
        wrapper.callback.activity.hideLoading();
        MassgeGoBeen massgeGoBeen = JsonStorageUtils.fromJson(response, MassgeGoBeen.class);
        if (massgeGoBeen == null) {
            ToastUtil.showLongToast(R.string.json_error);
            return;
        }

        // A 200 reply whose goType matches none of the branches below, including 7, 8 and 9, opens
        // nothing and leaves the web view on its current page.
        if (TextUtils.equals(massgeGoBeen.getResultCode(), "200")) {
            MassgeGoBeen.DataBean data = massgeGoBeen.getData();
            if (data == null) {
                ToastUtil.showLongToast(R.string.json_error);
                return;
            }
            if (data.getGoType() == 1) {
                // Course type 2 opens FacetoFaceActivity and every other type opens
                // LiveDetailsActivity. Both receive the same id, type and flag=false extras.
                if (data.getCtype() == 2) {
                    Intent intent = new Intent(wrapper.callback.activity, FacetoFaceActivity.class);
                    intent.putExtra("id", data.getCourseId());
                    intent.putExtra("type", data.getCtype());
                    intent.putExtra("flag", false);
                    wrapper.callback.activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(wrapper.callback.activity, LiveDetailsActivity.class);
                    intent.putExtra("id", data.getCourseId());
                    intent.putExtra("type", data.getCtype());
                    intent.putExtra("flag", false);
                    wrapper.callback.activity.startActivity(intent);
                }

            } else if (data.getGoType() == 2) {
                // 类型 2 订单内容(传入订单号)
                Intent intent = new Intent(wrapper.callback.activity, OrderNewDetailsActivity.class);
                // The "" prefix makes the extra a String whatever the getter returns; a null would
                // be sent as the text "null".
                intent.putExtra("orderNumber", "" + data.getOrderNumber());
                wrapper.callback.activity.startActivity(intent);
            } else if (data.getGoType() == 3) {
                // 类型 3 我的福利
                Intent intent = new Intent(wrapper.callback.activity, MyWealActivity.class);
                wrapper.callback.activity.startActivity(intent);

            } else if (data.getGoType() == 4) {
                // 类型 4 课程详情(传入课程id跟类型)
                if (data.getEntityType() == 1) {
                    // Entity type 1 also stores the course id and entity type 1 in
                    // LwgkApplication's static fields, which the other types do not. Types 2 to 4
                    // all open OtherDetailsActivity and differ only in the entityType extra. Any
                    // other entity type opens nothing.
                    Intent intent = new Intent(wrapper.callback.activity, ClassDetailsActivity.class);
                    intent.putExtra("courseId", data.getEntityId());
                    LwgkApplication.detailCourseId = data.getEntityId();
                    LwgkApplication.detailEntityType = 1;
                    wrapper.callback.activity.startActivity(intent);
                } else if (data.getEntityType() == 2) {

                    Intent intent = new Intent(wrapper.callback.activity, OtherDetailsActivity.class);
                    intent.putExtra("entityType", 2);
                    intent.putExtra("entityId", data.getEntityId());
                    wrapper.callback.activity.startActivity(intent);

                } else if (data.getEntityType() == 3) {

                    Intent intent = new Intent(wrapper.callback.activity, OtherDetailsActivity.class);
                    intent.putExtra("entityType", 3);
                    intent.putExtra("entityId", data.getEntityId());
                    wrapper.callback.activity.startActivity(intent);

                } else if (data.getEntityType() == 4) {

                    Intent intent = new Intent(wrapper.callback.activity, OtherDetailsActivity.class);
                    intent.putExtra("entityType", 4);
                    intent.putExtra("entityId", data.getEntityId());
                    wrapper.callback.activity.startActivity(intent);

                }
            } else if (data.getGoType() == 5) {
                //页面 5 活动详情（url,desc,名称）

                Intent intent = new Intent(wrapper.callback.activity, ActiveDetailsActivity.class);
                intent.putExtra("url", data.getUrl());
                // The description travels under the key "descc", and the "" prefix turns a null
                // description into the text "null".
                intent.putExtra("descc", "" + data.getDesc());
                intent.putExtra("title", data.getName());
                wrapper.callback.activity.startActivity(intent);
            } else if (data.getGoType() == 6) {

                //页面 6 我的评价
                Intent intent = new Intent(wrapper.callback.activity, MyEvaluateActivity.class);
                wrapper.callback.activity.startActivity(intent);
            } else if (data.getGoType() == 7) {
                // 类型 7、8、9 不跳转
            } else if (data.getGoType() == 8) {

            } else if (data.getGoType() == 9) {

            } else if (data.getGoType() == 10) {
                Intent intent = new Intent(wrapper.callback.activity, TestimonialActivity.class);
                // entity_id
                intent.putExtra("id", "" + data.getEntityId());
                wrapper.callback.activity.startActivity(intent);
            } else if (data.getGoType() == 11) {
                Intent intent = new Intent(wrapper.callback.activity, ChallengeCompetitionActivity.class);
                wrapper.callback.activity.startActivity(intent);
            } else if (data.getGoType() == 12) {
                // 页面12 entity_id
                String id = data.getEntityId() + "";
                // The id is compared as text, so an entity id of -1 becomes "-1" and stops with a
                // toast before LogisticsDetailsActivity opens.
                if (TextUtils.equals(id, "-1")) {
                    ToastUtil.showShortToast("暂无该物流信息");
                    return;
                }
                Intent intent = new Intent(wrapper.callback.activity, LogisticsDetailsActivity.class);
                intent.putExtra("mData", id);
                wrapper.callback.activity.startActivity(intent);
            } else if (data.getGoType() == 13) {
                // 无 entity_id 时 type 为 -1
                int sign;
                String id;
                // An entity id of 0 means none was given, so id becomes the empty string and the
                // type extra becomes -1. Otherwise the id text and type 1 are sent. In both cases
                // isNumeric must accept id, and "-1" is still rejected, before NewDryRunActivity
                // opens.
                if (data.getEntityId() == 0) {
                    id = "";
                    sign = -1;
                } else {
                    id = data.getEntityId() + "";
                    sign = 1;
                }
                if (!wrapper.callback.activity.isNumeric(id)) {
                    ToastUtil.showShortToast("暂无该模考大赛");
                    return;
                }
                if (TextUtils.equals(id, "-1")) {
                    ToastUtil.showShortToast("暂无该模考大赛");
                    return;
                }

                Intent questionIntent = new Intent(wrapper.callback.activity, NewDryRunActivity.class);
                questionIntent.putExtra("id", id);
                questionIntent.putExtra("type", sign);
                wrapper.callback.activity.startActivity(questionIntent);
            } else if (data.getGoType() == 14) {
                Intent intent = new Intent();
                intent.setClass(wrapper.callback.activity, CollageSuccessActivity.class);
                // CollageSuccessActivity receives the entity id unconverted, together with sign 3
                // and collage_type 1. PayResultHandler opens the same screen with sign 1.
                intent.putExtra("id", data.getEntityId());
                intent.putExtra("sign", 3);
                intent.putExtra("collage_type", 1);
                wrapper.callback.activity.startActivity(intent);
            }
        } else if (TextUtils.equals(massgeGoBeen.getResultCode(), "10000002")) {
            Intent intent = new Intent();
            // This string is the value of Intent.ACTION_VIEW, so the system chooses an app to show
            // the url outside this web view.
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            wrapper.callback.activity.startActivity(intent);
        } else {
            // The url is pushed onto urlHistory before loading, so the history already holds the
            // page the web view is about to show.
            wrapper.callback.activity.urlHistory.add(url);
            wrapper.callback.activity.webView.loadUrl(url);
        }
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        wrapper.callback.activity.hideLoading();

        // A failed request still loads the url in the web view, but unlike the fallback in
        // onSuccess it is not added to urlHistory.
        wrapper.callback.activity.webView.loadUrl(url);
    }
}

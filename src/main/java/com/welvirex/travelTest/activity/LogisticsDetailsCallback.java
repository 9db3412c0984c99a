/*
 * Fills the logistics detail screen from the server reply: the image, title, address, receiver,
 * phone, order number and time, carrier, tracking number, and the track list shown by the adapter.
 * Both result paths first stop the pull-to-refresh and close the loading dialog. A missing body,
 * info or tracks list shows a JSON error and returns early. A non-200 code shows the server
 * message. The empty view is updated after the non-returning success paths and on error.
 */
package com.welvirex.travelTest.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.welvirex.R;
import com.welvirex.common.glide.RoundedCornerTransformation;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.been.LogisticsDetailsBeen;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.DensityUtils;

import java.util.List;

class LogisticsDetailsCallback implements ResponseCallback {
    final LogisticsDetailsActivity activity;

    LogisticsDetailsCallback(LogisticsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        //下拉刷新时去掉加载Dialog
        activity.refreshLayout.finishRefresh();
        activity.dismissLoading();
        LogisticsDetailsBeen logisticsDetailsBeen = JsonStorageUtils.fromJson(response, LogisticsDetailsBeen.class);
        // Early returns here and below skip updateEmptyView, so the list and empty view keep their
        // previous state.
        if (logisticsDetailsBeen == null) {
            ToastUtil.showLongToast(R.string.json_error);
            return;
        }

        if (TextUtils.equals(logisticsDetailsBeen.getResultCode(), "200")) {
            LogisticsDetailsBeen.DataBean dataBean = logisticsDetailsBeen.getData();
            if (dataBean == null) {
                ToastUtil.showLongToast(R.string.json_error);
                return;
            }

            LogisticsDetailsBeen.DataBean.InfoBean infoBean = dataBean.getInfo();
            if (infoBean == null) {
                ToastUtil.showLongToast(R.string.json_error);
                return;
            }
            //图片
            if (activity.context instanceof Activity && ((Activity) activity.context).isDestroyed()) {

            } else {
                // This runs only when the context is not a destroyed Activity, because Glide
                // refuses loads for destroyed activities. The image is drawn as a bitmap with 10
                // dp rounded corners, and the placeholder is used both while loading and on
                // failure. A null pic becomes the text "null" as the URL.
                Glide.with(activity.context)
                        .load(infoBean.getPic() + "")
                        .asBitmap()
                        .transform(new BitmapTransformation[]{new RoundedCornerTransformation(activity, DensityUtils.dp2px(activity, 10.0F))})
                        .placeholder(R.drawable.glfz_placeholder)
                        .error(R.drawable.glfz_placeholder)
                        .into(activity.iconImage);
            }

            //标题
            activity.titleView.setText("" + infoBean.getTitle());
            //地址
            activity.addressView.setText("" + infoBean.getAddress());
            //收货人
            activity.nameView.setText("" + infoBean.getUserName());
            //收件人电话
            activity.phoneView.setText("" + infoBean.getPhone());
            //订单编号
            activity.orderNumberView.setText("" + infoBean.getOrderNumber());
            //下单时间
            activity.orderTimeView.setText("" + infoBean.getTime());
            //物流公司
            if (infoBean.getCompany() == null) {
                // Only a null company shows the not-shipped label; an empty string is shown as it
                // is.
                activity.companyView.setText("未发货");
            } else {
                activity.companyView.setText("" + infoBean.getCompany());
            }
            //物流单号
            if (infoBean.getTrackNo() == null) {
                // The tracking number follows the same rule: null shows the not-shipped label.
                activity.carrierView.setText("未发货");
            } else {
                activity.carrierView.setText("" + infoBean.getTrackNo());
            }
            //accept_time acceptStation status
            List<LogisticsDetailsBeen.DataBean.TracksBean> tracks = dataBean.getTracks();
            // A null tracks list returns before the clear, so the previous tracks stay on screen.
            if (tracks == null) {
                ToastUtil.showLongToast(R.string.json_error);
                return;
            }
            // The list is cleared before it is filled, so a refresh replaces the tracks instead of
            // adding to them.
            activity.tracks.clear();
            if (tracks.size() == 0) {
                // When there are no tracks, one placeholder track is built: its station is the
                // not-shipped label, its time is the order time with each '.' changed to '-', and
                // its status is "2".
                LogisticsDetailsBeen.DataBean.TracksBean bean = new LogisticsDetailsBeen.DataBean.TracksBean();
                bean.setAcceptStation("未发货");
                bean.setAcceptTime(("" + infoBean.getTime()).replace(".", "-"));
                bean.setStatus("2");
                activity.tracks.add(bean);
            } else {
                activity.tracks.addAll(tracks);
            }

            // The adapter is notified once, after the list has been rebuilt.
            activity.adapter.notifyDataSetChanged();

        } else {
            ToastUtil.showShortToast(logisticsDetailsBeen.getMessage());
        }
        // This runs after both the 200 path and the non-200 path, but not after the early returns.
        activity.updateEmptyView(activity.tracks);

    }

    @Override
    public void onError(String response, int errorCode) {
        // No toast is shown on error. The indicators stop, and the empty view reflects whatever
        // tracks are already held.
        activity.dismissLoading();
        activity.refreshLayout.finishRefresh();
        activity.updateEmptyView(activity.tracks);
    }
}

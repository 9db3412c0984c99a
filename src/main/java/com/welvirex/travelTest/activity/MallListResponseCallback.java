/*
 * Applies one page of mall goods to EnergyDrillingMallActivity. The page value, captured when the
 * request was made, decides which refresh animation ends and whether goodsList is replaced or
 * appended to. The adapter is created if missing and given the whole goodsList, and then
 * onGoodsLoaded is called with that same list.
 */
package com.welvirex.travelTest.activity;

import android.text.TextUtils;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.adapter.EnergyDrillingMallActivityAdapter;
import com.welvirex.travelTest.been.MallBodyBeen;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.ToastUtil;

import java.util.List;

class MallListResponseCallback implements ResponseCallback {
    final EnergyDrillingMallActivity activity;
    final int page;

    MallListResponseCallback(EnergyDrillingMallActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onSuccess(String result) {
        activity.dismissLoading();
        // The animation is stopped before parsing, so it ends even when the reply is malformed or
        // carries an error code.
        if (page == 1) {
            activity.refreshLayout.finishRefresh();
        } else {
            activity.refreshLayout.finishLoadMore();
        }
        MallBodyBeen bean = JsonStorageUtils.fromJson(result, MallBodyBeen.class);
        if (bean == null) {
            ToastUtil.showLongToast(R.string.json_error);
            return;
        }
        if (TextUtils.equals(bean.getResultCode(), "200")) {
            if (bean.getData() == null) {
                return;
            }
            List<MallBodyBeen.DataBean.ListBean> beanList = bean.getData().getList();
            if (beanList == null) {
                ToastUtil.showLongToast(R.string.json_error);
                return;
            }
            int size = 0;
            // Page 1 clears the list first, so a refresh replaces it. For example, 10 items on
            // page 3 are added after the items already held.
            if (page == 1) {
                activity.goodsList.clear();
            } else {
                size = beanList.size();
            }

            activity.goodsList.addAll(beanList);
            // If the activity has no adapter yet, one is built here so that updateGoods has a
            // target.
            if (activity.adapter == null) {
                activity.adapter = new EnergyDrillingMallActivityAdapter(activity);
            }

            activity.adapter.updateGoods(activity.goodsList, page);

            activity.onGoodsLoaded(activity.goodsList);

        } else {
            ToastUtil.showShortToast(bean.getMessage());
        }
    }

    @Override
    public void onError(String msg, int code) {
        ToastUtil.showShortToast(msg);
        activity.dismissLoading();
        // Both animations are ended on error, whatever page the request was for.
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.finishLoadMore();

        // The exact "请先登录" message closes the mall screen.
        if (TextUtils.equals("请先登录", msg)) {
            activity.finish();
        }
    }
}

/*
 * Applies favorites results to the materials tab on the given looper. Code 1 merges a page of
 * materials into items and refreshes the adapter and the empty view. Code 2 opens the detail
 * screen. Whether rows are cleared or appended depends on fragment.page, which the listeners set
 * before each request.
 */
package com.welvirex.ui.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.welvirex.bean.MyCollectModel;
import com.welvirex.utils.ToastUtils;

import java.util.List;

class CollectTwoHandler extends Handler {

   final CollectTwoFragment fragment;

   CollectTwoHandler(CollectTwoFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
        }

     @Override
public     void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        case 1:
            MyCollectModel.DataBean                dataBean = (MyCollectModel.DataBean) msg.obj;
            List<MyCollectModel.DataBean.MaterialsBean>        resultBean = dataBean.getMaterials();
            // Page 1 means a fresh load, so the old rows are dropped before the new ones are
            // added.
            if (fragment.page == 1) {
                fragment.items.clear();
                fragment.adapter.notifyDataSetChanged();
            }
            // With no materials list, only page 1 needs the empty view updated, because only then
            // were the rows cleared.
            if (resultBean == null) {
                if (fragment.page == 1) {
                fragment.updateEmptyView(fragment.items);
                }
                return;
            }
            // A later page with zero rows signals the end of the data with a toast.
            if (fragment.page != 1 && resultBean.size() == 0) {
            ToastUtils.showToastMessage(fragment.getActivity(), "没有更多数据了");
            }
            fragment.items.addAll(resultBean);
            fragment.adapter.notifyDataSetChanged();
            fragment.updateEmptyView(fragment.items);
        break;
        case 2:
            fragment.openDetails(msg);
            break;
default:break;
        }
        }
        }

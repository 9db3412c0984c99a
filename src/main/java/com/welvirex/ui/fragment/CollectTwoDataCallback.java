/*
 * Parses the favorites-list reply into MyCollectModel and passes its data to CollectTwoHandler as
 * a what-1 message, where the materials list is merged into the rows. Both the refresh and
 * load-more indicators are finished first, on success and on error alike.
 */
package com.welvirex.ui.fragment;

import android.os.Message;

import com.google.gson.Gson;
import com.welvirex.R;
import com.welvirex.bean.MyCollectModel;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.utils.ToastUtils;

class CollectTwoDataCallback implements ResponseCallback {

    final CollectTwoFragment fragment;

    CollectTwoDataCallback(CollectTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();

        // A null body is ignored here, and an empty one is skipped inside the try, so neither
        // sends a message or a toast.
        if(response != null){
            try {
                if(!response.equals("")){
                    Gson gson = new Gson();
                    MyCollectModel collectModel = gson.fromJson(response, MyCollectModel.class);
                    MyCollectModel.DataBean resultBean = collectModel.getData();
                    // Any resultCode other than "200" is dropped without feedback.
                    if (collectModel.getResultCode().equals("200")) {
                        Message msg = Message.obtain();
                        msg.what = 1;
                        msg.obj = resultBean;
                        fragment.handler.sendMessage(msg);
                    }
                }
            } catch (Exception e) {
                // Parse failures and a null model or resultCode throw into this catch and show the
                // JSON error toast.
                ToastUtils.showToastResId(fragment.getActivity(), R.string.json_error);
            }
        }
    }

    @Override
    public void onError(String message, int errorCode) {
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();
        ToastUtils.showToastMessage(fragment.getActivity(), message);
    }
}

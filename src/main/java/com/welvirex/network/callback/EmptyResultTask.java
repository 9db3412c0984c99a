/*
 * Runs on the main thread when Gson parsed a POST response to null: it toasts the no-result text,
 * then reports it with code 0.
 */
package com.welvirex.network.callback;

import com.welvirex.utils.ToastUtils;

class EmptyResultTask implements Runnable {
    final PostCallback owner;

    EmptyResultTask(PostCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtils.showToastMessage(owner.requester.context, "暂无返回结果");
        owner.callback.onError("暂无返回结果", 0);
    }
}

/*
 * Main-thread handler for a parsed POST response that has no result code: it toasts the no-result
 * text and reports it with code 0.
 */
package com.welvirex.network.callback;

import com.welvirex.utils.ToastUtils;

class NoResultTask implements Runnable {
    final PostCallback owner;

    NoResultTask(PostCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtils.showToastMessage(owner.requester.context, "暂无返回结果");
        owner.callback.onError("暂无返回结果", 0);
    }
}

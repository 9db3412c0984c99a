/*
 * Reports a POST whose result code was 500, passing the parsed model's message as the error text
 * with code 0.
 */
package com.welvirex.network.callback;

import com.welvirex.bean.BaseTModel;

class ResultErrorTask implements Runnable {
    final PostCallback owner;
    final BaseTModel model;

    ResultErrorTask(PostCallback owner, BaseTModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void run() {
        owner.callback.onError(model.getMessage(), 0);
    }
}

/*
 * Main-thread report for a POST body that Gson could not parse as JSON; it shows no toast and uses
 * code 0.
 */
package com.welvirex.network.callback;

class ParseErrorTask implements Runnable {
    final PostCallback owner;

    ParseErrorTask(PostCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.callback.onError("暂无返回结果，请稍后重试", 0);
    }
}

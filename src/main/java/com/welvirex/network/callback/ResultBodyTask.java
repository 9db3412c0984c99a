/*
 * Passes the full POST body text to onSuccess on the main thread for result codes other than 105
 * and 500.
 */
package com.welvirex.network.callback;

class ResultBodyTask implements Runnable {
    final PostCallback owner;
    final String body;

    ResultBodyTask(PostCallback owner, String body) {
        this.owner = owner;
        this.body = body;
    }

    @Override
    public void run() {
        owner.callback.onSuccess(body);
    }
}

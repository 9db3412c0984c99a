/*
 * Delivers a GET's body text, unchanged and unparsed, to the caller's onSuccess on the main
 * thread.
 */
package com.welvirex.network.callback;

class GetSuccessTask implements Runnable {
    final GetCallback owner;
    final String data;

    GetSuccessTask(GetCallback owner, String data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
        owner.callback.onSuccess(data);
    }
}

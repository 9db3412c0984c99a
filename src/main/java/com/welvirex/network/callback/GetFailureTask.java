/*
 * Delivers a failed GET to the caller on the main thread, passing the IOException's message with
 * code 0.
 */
package com.welvirex.network.callback;

import java.io.IOException;

class GetFailureTask implements Runnable {
    final GetCallback owner;
    final IOException exception;

    GetFailureTask(GetCallback owner, IOException exception) {
        this.owner = owner;
        this.exception = exception;
    }

    @Override
    public void run() {
        owner.callback.onError(exception.getMessage(), 0);
    }
}

/*
 * Result receiver; the shown requesters invoke it on the main thread.
 */
package com.welvirex.network.callback;

public interface ResponseCallback {
    void  onSuccess(String responseMsg);

    void   onError(String responseMsg, int code);
}

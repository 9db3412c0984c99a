// Stand-in for the MSA OAID SDK's entry (com.bun.miitmdid.core.MdidSdkHelper): no device id service here; the
// listener hears "not supported" with no supplier, and the call answers INIT_ERROR_DEVICE_NOSUPPORT.
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, null);
        }
        return ErrorCode.INIT_ERROR_DEVICE_NOSUPPORT;
    }
}

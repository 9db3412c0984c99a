// Stand-in for the MSA OAID SDK (com.bun.miitmdid.core.MdidSdk): no device id service here; InitSdk answers that
// the device is not supported and gives the listener no id.
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdk {
    public int InitSdk(Context context, IIdentifierListener listener) {
        return MdidSdkHelper.InitSdk(context, true, listener);
    }
}

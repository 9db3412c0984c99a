/*
 * Gets device identifiers through the mdid SDK and passes the OAID to a caller-supplied callback.
 * logResult starts the SDK through MdidSdkHelper.InitSdk with this object as the listener, then
 * logs a message for each known error code it returns. The SDK later calls OnSupport with an
 * IdSupplier, which reads the identifiers, shuts the supplier down and hands the OAID on.
 */
package com.welvirex.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.bun.miitmdid.core.ErrorCode;
import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdk;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;

/**
 * 获取设备的标识
 */
@Deprecated
public class OaidHelper implements IIdentifierListener {

    private OaidCallback callback;

    public OaidHelper(OaidCallback callback){
        this.callback = callback;
    }


    public void logResult(Context context) {
        long t1 = System.currentTimeMillis();
        int result = initHelper(context);
        long t2 = System.currentTimeMillis();

        // Codes not listed here reach only the final debug log.
        if (result == ErrorCode.INIT_ERROR_RESULT_DELAY) {
            //获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程
            Log.e("SAMPLE_EXAM", "获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程");
        } else if (result == ErrorCode.INIT_ERROR_MANUFACTURER_NOSUPPORT) {
            //不支持的设备厂商
            Log.e("SAMPLE_EXAM", "不支持的设备厂商");
        } else if (result == ErrorCode.INIT_ERROR_DEVICE_NOSUPPORT) {
            //不支持的设备
            Log.e("SAMPLE_EXAM", "不支持的设备");
        } else if (result == ErrorCode.INIT_ERROR_LOAD_CONFIGFILE) {
            //加载配置文件出错
            Log.e("SAMPLE_EXAM", "加载配置文件出错");
        } else if (result == ErrorCode.INIT_HELPER_CALL_ERROR) {
            //反射调用出错
            Log.e("SAMPLE_EXAM", "反射调用出错");
        }
        Log.d(getClass().getSimpleName(), "return value: " + String.valueOf(result));
    }

    private int initHelper(Context context) {
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    /**
     * Starts the SDK through an MdidSdk instance instead of the helper; logResult goes through
     * initHelper.
     */
    private int initSdk(Context context) {
        MdidSdk mdidSdk = new MdidSdk();
        return mdidSdk.InitSdk(context, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier idSupplier) {

        // With a null supplier the callback is never invoked.
        if (idSupplier == null){
            return;
        }
        String oaid = idSupplier.getOAID();
        String vaid = idSupplier.getVAID();
        String aaid = idSupplier.getAAID();
        String udid = idSupplier.getUDID();
        // Every identifier is read before shutDown releases the supplier; only the OAID leaves
        // this method.
        idSupplier.shutDown();
        if (callback != null){
            callback.onOaidReceived(oaid);
        }

    }

    public interface OaidCallback {
        void onOaidReceived(@NonNull String oaid);
    }

}

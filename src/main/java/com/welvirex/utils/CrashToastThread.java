/*
 * A thread that shows the crash toast with the handler's context; it prepares a Looper, which
 * Toast needs on its thread, then blocks in Looper.loop().
 */
package com.welvirex.utils;

import android.os.Looper;
import android.widget.Toast;

class CrashToastThread extends  Thread{

    final CrashHandler crashHandler;

    CrashToastThread(CrashHandler crashHandler){
        this.crashHandler = crashHandler;
    }

    @Override
    public void run() {
        Looper.prepare();
        Toast.makeText(crashHandler.context, "手机内存不足,即将退出", Toast.LENGTH_LONG)
                .show();
        Looper.loop();
    }
}

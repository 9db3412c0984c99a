package com.welvirex.travelTest.shenlun.constant;

import android.os.Environment;

/**
 * 存储路径
 */

public class StoragePaths {
    // 根目录
    public static final String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lwsl/";
}

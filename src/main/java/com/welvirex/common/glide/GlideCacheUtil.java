/*
 * Hands memory-cache clearing to a MemoryClearTask posted on the main looper, so any thread may
 * call it.
 */
package com.welvirex.common.glide;

import android.os.Handler;
import android.os.Looper;

/**
 * Glide缓存清理工具
 */
public class GlideCacheUtil {

	/**
	 * 清除图片内存缓存；Glide要求在主线程清理，所以交给主线程执行
	 */
	public void clearImageMemoryCache() {
		new Handler(Looper.getMainLooper()).post(new MemoryClearTask(this));
	}
}

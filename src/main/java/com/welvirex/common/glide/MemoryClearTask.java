/*
 * Runnable that clears Glide's memory cache and bitmap pool through the application instance.
 * Glide requires clearMemory to run on the main thread.
 */
package com.welvirex.common.glide;

import com.bumptech.glide.Glide;
import com.welvirex.LwgkApplication;

/**
 * 内存清理任务
 */
class MemoryClearTask implements Runnable {
	final GlideCacheUtil host;

	MemoryClearTask(GlideCacheUtil host) {
		this.host = host;
	}

	@Override
	public void run() {
		Glide.get(LwgkApplication.getInstance()).clearMemory();
	}
}

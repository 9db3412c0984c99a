package com.welvirex.common.glide;

import android.content.Context;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.a.f;
import com.bumptech.glide.load.engine.b.h;
import com.bumptech.glide.load.engine.b.j;
import com.bumptech.glide.load.engine.b.l;
import com.bumptech.glide.m;
import com.bumptech.glide.n;
import com.welvirex.constants.AppConfig;
import com.welvirex.utils.FileUtils;

/**
 * Glide的默认配置类
 */
public class GlideConfiguration implements com.bumptech.glide.d.a_2 {
	/**
	 * 100 * 1024 * 1024 = 104,857,600 bytes. Both disk cache branches below use this limit.
	 */
	private static final int MAX_DISK_CACHE_SIZE = 100 * 1024 * 1024;

	@Override
	public void a(Context context, n builder) {
		// Both branches use the folder name "image_catch" and the same limit. Only the class
		// chosen depends on external storage.
		if (FileUtils.isExternalStorageAvailable()) {
			// 设置硬盘缓存的路径和缓存大小:100M
			builder.a(new h(context, "image_catch", MAX_DISK_CACHE_SIZE));
		} else {
			// 设置硬盘缓存的路径和缓存大小:100M
			builder.a(new j(context, "image_catch", MAX_DISK_CACHE_SIZE));
		}

		// 设置内存缓存的大小
		builder.a(new l(AppConfig.MEMORY_CACHE_SIZE_KB));

		// 设置Bitmap池的大小
		builder.a(new f(AppConfig.MEMORY_CACHE_SIZE_KB));

		// 指定图片的显示类型
		builder.a(DecodeFormat.PREFER_ARGB_8888);
	}

	@Override
	public void a(Context context, m registry) {
	}
}

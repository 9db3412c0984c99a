/*
 * Glide module whose applyOptions sets the disk cache, memory cache, bitmap pool and decode format
 * while Glide is being built. The disk cache sits in the external cache directory when FileUtils
 * reports external storage as available, otherwise in the internal cache directory. Both are named
 * image_catch and capped at 100 MB. The memory cache and the bitmap pool share one AppConfig size.
 */
package com.welvirex.common.glide;

import android.content.Context;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.welvirex.constants.AppConfig;
import com.welvirex.utils.FileUtils;

/**
 * Glide的默认配置类
 */
public class GlideConfiguration implements com.bumptech.glide.module.GlideModule {
	/**
	 * 100 MB in bytes, used by both disk cache choices.
	 */
	private static final int MAX_DISK_CACHE_SIZE = 100 * 1024 * 1024;

	@Override
	public void applyOptions(Context context, GlideBuilder builder) {
		if (FileUtils.isExternalStorageAvailable()) {
			// 设置硬盘缓存的路径和缓存大小:100M
			builder.setDiskCache(new ExternalCacheDiskCacheFactory(context, "image_catch", MAX_DISK_CACHE_SIZE));
		} else {
			// 设置硬盘缓存的路径和缓存大小:100M
			builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "image_catch", MAX_DISK_CACHE_SIZE));
		}

		// 设置内存缓存的大小
		builder.setMemoryCache(new LruResourceCache(AppConfig.MEMORY_CACHE_SIZE_KB));

		// 设置Bitmap池的大小
		builder.setBitmapPool(new LruBitmapPool(AppConfig.MEMORY_CACHE_SIZE_KB));

		// 指定图片的显示类型
		builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
	}

	/**
	 * No custom components are registered, so Glide's default loaders stay in use.
	 */
	@Override
	public void registerComponents(Context context, Glide registry) {
	}
}

/*
 * Static helpers that report device and app facts: the build model and SDK, the app version from
 * the package manager, storage sizes via StatFs, and memory figures from /proc/meminfo,
 * ActivityManager and the runtime. Storage methods return raw byte counts, computed as block size
 * times block count, and external storage gives -1 when no card is mounted. Most memory methods
 * pass their byte count through formatSize to get short text such as 1.6K. App-level lookups go
 * through LwgkApplication.getContext(), so the application context must exist before they are
 * called.
 */
package com.welvirex.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;

import com.welvirex.LwgkApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;

public class DeviceInfo {

	/**
	 * 当前SD卡是否挂载
	 */
	public static boolean isSdCardMounted() {
		// Only the exact MEDIA_MOUNTED state counts; read-only and every other state return false.
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/** 当前系统的SDK版本 */
	public static String getSdkVersion() {
		return Build.VERSION.SDK;
	}

	/** 当前设备型号 */
	public static String getDeviceName() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		// The match is case-sensitive. Maker "acme" with model "Z5" gives "Acme Z5", and model
		// "acme Z5" is used alone, also giving "Acme Z5".
		if (model.startsWith(manufacturer)) {
			return capitalize(model);
		} else {
			return capitalize(manufacturer) + " " + model;
		}
	}


	public static String getVersionName() {
		// Any exception, not just a missing package, falls back to "Unknown".
		try {
			return LwgkApplication.getContext().getPackageManager()
					.getPackageInfo(LwgkApplication.getContext().getPackageName(), 0).versionName;
		} catch (Exception e) {
		}
		return "Unknown";
	}

	public static int getVersionCode() {
		// Defaults to 1, which is returned when the package lookup fails.
		int versionCode = 1;
		try {
			versionCode = LwgkApplication.getContext().getPackageManager()
					.getPackageInfo(LwgkApplication.getContext().getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	private static String capitalize(String s) {
		// Null or empty input returns "". Otherwise only the first char is upper-cased and the
		// rest is kept as is.
		if (s == null || s.length() == 0) {
			return "";
		}
		char first = s.charAt(0);
		if (Character.isUpperCase(first)) {
			return s;
		} else {
			return Character.toUpperCase(first) + s.substring(1);
		}
	}

	/** data可用的空间大小 */
	public static long getDataAvailableBytes() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		// Both factors are long, so the product holds volumes far beyond the int range.
		return blockSize * availableBlocks;
	}

	/** data总共的空间大小 */
	public static long getDataTotalBytes() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		return blockSize * totalBlocks;
	}

	/** 外存卡可用的空间大小 */
	public static long getExternalAvailableBytes() {
		if (isSdCardMounted()) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long availableBlocks = stat.getAvailableBlocks();
			return blockSize * availableBlocks;
		}
		// UNAVAILABLE (-1) means no mounted card, so callers must check for it before treating the
		// result as a size.
		return UNAVAILABLE;
	}

	/** 外存卡总共的空间大小 */
	public static long getExternalTotalBytes() {
		if (isSdCardMounted()) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long availableBlocks = stat.getBlockCount();
			return blockSize * availableBlocks;
		}
		return UNAVAILABLE;
	}

	/** 计算指定目录的总空间大小 */
	public static long getPathTotalBytes(String path) {
		// StatFs is built straight from the caller's path string.
		StatFs stat = new StatFs(path);
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		long availableBlocks = stat.getAvailableBlocks();
		return totalBlocks * blockSize;
	}

	/** 计算指定目录的可用空间大小 */
	public static long getPathAvailableBytes(String path) {
		StatFs stat = new StatFs(path);
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		return availableBlocks * blockSize;
	}

	/** 总逻辑内存 */
	public static String getTotalMemory() {
		String memInfoPath = "/proc/meminfo";// 系统内存信息文件
		String firstLine;
		String memTotal = "";

		try {
			FileReader localFileReader = new FileReader(memInfoPath);
			BufferedReader localBufferedReader = new BufferedReader(
					localFileReader, 2048);
			firstLine = localBufferedReader.readLine();// 读取meminfo第一行，系统内存大小

			// Takes the text from "MemTotal:" onward, strips every non-digit and reads the result
			// as kB. "MemTotal:  3903012 kB" gives 3903012, and times 1024 that is 3996684288
			// bytes, formatted as "3.7G".
			memTotal = firstLine.substring(firstLine.indexOf("MemTotal:"));

			localBufferedReader.close();
			String memTotalnum = memTotal.replaceAll("\\D+", "");
			int value = Integer.parseInt(memTotalnum);
			// 单位是KB，乘以1024转换为Byte
			memTotal = formatSize(value * 1024L, false);

			return memTotal;

		} catch (IOException e) {
			e.printStackTrace();
		}
		return "0";
	}

	/**
	 * 获取当前可用内存大小
	 */
	public static String getAvailableMemory() {// 获取android当前可用内存大小
		ActivityManager am = (ActivityManager) LwgkApplication.getContext()
				.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		// availMem is already in bytes, so it goes to formatSize unchanged.
		am.getMemoryInfo(mi);
		// 当前系统的可用内存
		return formatSize(mi.availMem,false);// 将获取的内存大小规格化
	}

	/** 获取单个程序可申请的最大内存 */
	public static String getMaxMemory() {
		// This is the heap ceiling of this process's VM, not memory that is free right now.
		long maxMemory = Runtime.getRuntime().maxMemory();// 获取系统分配给每个应用程序的最大内存，每个应用程序的最大内存不同
		return formatSize(maxMemory, false);
	}

	/** 程序占用内存 */
	public static String getProcessMemory() {
		StringBuffer sb = new StringBuffer();
		ActivityManager am = (ActivityManager) LwgkApplication.getContext()
				.getSystemService(Context.ACTIVITY_SERVICE);
		int[] myMempid = new int[] { android.os.Process.myPid() };
		Debug.MemoryInfo[] memoryInfo = am.getProcessMemoryInfo(myMempid);
		// The private dirty total is reported in kB, so multiplying by 1024 gives bytes, held in
		// an int.
		int memSize = memoryInfo[0].getTotalPrivateDirty() * 1024;
		return formatSize(memSize,false);
	}

	/** 获取程序占用的内存大小 */
	public static long getProcessMemoryBytes() {
		ActivityManager am = (ActivityManager) LwgkApplication.getContext()
				.getSystemService(Context.ACTIVITY_SERVICE);
		int[] myMempid = new int[] { android.os.Process.myPid() };
		Debug.MemoryInfo[] memoryInfo = am.getProcessMemoryInfo(myMempid);
		// Same figure as getProcessMemory, returned as raw bytes instead of text.
		int memSize = memoryInfo[0].getTotalPrivateDirty() * 1024;
		return memSize;
	}



	public static String getPackageName() {
		return LwgkApplication.getContext().getPackageName();
	}

	/**
	 * Shared by every formatSize call: "#0" drops decimals, while "#0.#" keeps at most one.
	 */
	private static DecimalFormat integerFormat = new DecimalFormat("#0");
	private static DecimalFormat decimalFormat = new DecimalFormat("#0.#");
	private static final int UNAVAILABLE = -1;

	/**
	 * 规格化存储单位大小
	 *
	 * @param size
	 *            byte数
	 * @param isInteger
	 *            格式化后是否都为整数形式
	 */
	public static  String formatSize(long size, boolean isInteger) {
		DecimalFormat df = isInteger ? integerFormat : decimalFormat;
		String result;
		// Picks the largest unit the size reaches, in steps of 1024. For example, 1600 gives
		// "1.6K", or "2K" when isInteger is true. Zero and negative sizes skip the B branch, so 0
		// becomes "0K".
		if (size < 1024L && size > 0) {
			result = df.format((double) size) + "B";
		} else if (size < 1048576L) {
			result = df.format(size / 1024.0) + "K";
		} else if (size < 1073741824L) {
			result = df.format(size / 1048576.0) + "M";
		} else {
			result = df.format(size / 1073741824.0) + "G";
		}
		return result;
	}

}

/*
 * Hands out cache directories under one root folder and measures and deletes files in them. The
 * shared instance from getInstance picks the root once, when it is built: a SampleExam folder on
 * external storage when that is mounted, otherwise the app's internal files directory. Each
 * get*Dir method builds its folder under that root and creates it on demand. Size queries walk
 * folders recursively through getDirSize and getFileSize, then either format the total with
 * Android's Formatter or round it to a chosen unit in convertUnit.
 */
package com.welvirex.utils;

import android.content.Context;
import android.os.Environment;
import android.text.format.Formatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 *
 * 文件系统缓存管理器
 *
 */
public class CacheManager {


    /**
     * Built lazily by getInstance; the second null check under the class lock stops two threads
     * from each building one.
     */
    private static CacheManager instance;

    /**
     * Taken from LwgkApplication in the constructor and used by getFormattedSize; init can replace
     * it, but rootDir has already been chosen by then and init does not change it.
     */
    private Context context;

    private String cacheDirName = "cache";
    private String imageDirName = "image";
    private String videoDirName = "video";
    private String compressDirName = "copress";
    private String crashDirName = "exception";
    private String apkDirName = "apk";


    /**
     * Base for every directory getter except getCompressDir, whose folder sits inside the video
     * folder; setRootDir affects only calls made after it.
     */
    private File rootDir;

    /**
     * Unit codes for getSizeInUnit; any other value makes convertUnit return 0.
     */
    public final int UNIT_B = 0; //字节单位
    public final int UNIT_KB = 1; //千字节单位
    public final int UNIT_MB = 2; //兆单位
    public final int UNIT_GB = 3; //GB单位

    /**
     * 设置Context (the constructor starts with the application's)
     *
     * @param context the context
     */
    public void init(Context context) {
        this.context = context;
    }

    /**
     * 确定缓存根目录
     */
    public CacheManager() {
        context = com.welvirex.LwgkApplication.getContext();
        // The storage state is checked only once, so an unmount later in the process does not move
        // the root.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            rootDir = new File(Environment.getExternalStorageDirectory(), "SampleExam");
        } else {
            rootDir = context.getFilesDir();
        }
    }

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }


    /**
     * 获取缓存文件位置
     *
     * @return cache dir
     */
    public File getCacheDir() {
        File f = new File(rootDir, cacheDirName);
        // The result of mkdirs is not checked, so the File is returned even if the folder could
        // not be created.
        if (!f.exists()) {
            f.mkdirs();

        }
        return f;
    }


    /**
     * 获取图片缓存位置
     *
     * @return image dir
     */
    public File getImageDir() {
        File f = new File(rootDir, imageDirName);
        if (!f.exists()) {
            f.mkdirs();

        }
        return f;
    }

    /**
     * 获取文件，如果原本存在则会删除后重新创建
     *
     * @param dir  文件夹
     * @param name 文件名字
     * @return file file
     */
    public File createFile(File dir, String name) {
        File file = new File(dir, name);
        // An existing file is deleted first, so createNewFile always starts an empty file; if
        // creation throws, the trace is printed and the File is still returned.
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 获取crash文件夹
     *
     * @return crash dir
     */
    public File getCrashDir() {
        File file = new File(rootDir, crashDirName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * 获取video文件夹
     *
     * @return video dir
     */
    public File getVideoDir() {
        File file = new File(rootDir, videoDirName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }


    /**
     * 获取总缓存大小
     *
     * @param dir the dir
     *            带单位的的大小
     * @return the formatted size
     * @desc 返回缓存文件夹的带单位的大小
     */
    public String getFormattedSize(File dir) {
        long size;

        // A path that is not a directory, or any exception while summing, gives the fixed text 0M.
        if (dir.isDirectory()) {

            try {
                //先获取下载目录文件夹的大小
                File downloadVideoFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sample_exam_video_downloaded/");
                long downloadVideoSize = 0;
                if (downloadVideoFile.exists() && downloadVideoFile.isDirectory()) {
                    downloadVideoSize = getDirSize(downloadVideoFile);
                }
                size = downloadVideoSize + getDirSize(dir);
                return Formatter.formatFileSize(context, size);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "0M";
    }

    /**
     * 获取已压缩文件夹
     *
     * @return compressed dir
     */
    public File getCompressDir() {

        // Nested inside the video folder, so the getVideoDir call also creates that parent when it
        // is missing.
        File file = new File(getVideoDir(), compressDirName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * apk文件夹
     *
     * @return apk dir
     */
    public File getApkDir() {
        File file = new File(rootDir, apkDirName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Same create-if-missing rule as the getters, for any folder the caller names.
     */
    public File ensureDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public File getRootDir() {
        return rootDir;
    }

    public void setRootDir(File rootDir) {
        this.rootDir = rootDir;
    }

    /**
     * 获取指定单位的大小 如果是文件夹
     * B:字节
     * KB：千字节
     * MB：兆字节
     * GB：G字节
     * @param fileSource
     * @return
     */
    public double getSizeInUnit(String fileSource, int unit) {
        File file = new File(fileSource);
        long resultSize = 0;
        try {
            // A path that does not exist is not a directory, so it goes to getFileSize, where a
            // missing file counts as 0 bytes.
            if (file.isDirectory()) {
                resultSize = getDirSize(file);
            } else {
                resultSize = getFileSize(file);
            }
        } catch (Exception e) {
            // Any exception leaves resultSize at 0, so the method then returns 0 in every unit.
            e.printStackTrace();
        }
        // For example, a 1536-byte file with UNIT_KB gives 1536 / 1024 = 1.5.
        return convertUnit(resultSize, unit);
    }


    //添加获取文件大小的方法(可以返回文件大小)
    private long getFileSize(File f) throws Exception {
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            try {
                // The size is taken from available() on an open stream, and the finally block
                // closes the stream even if that call throws.
                size = fis.available();
            } finally {
                fis.close();
            }

        } else {
            f.createNewFile();
        }
        return size;
    }

    //获取文件夹大小的方法(可以返回文件夹大小)
    public long getDirSize(File f) throws Exception {
        long size = 0;
        // Sums files at any depth: a folder holding a 100-byte file and a subfolder with a 50-byte
        // file gives 150.
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getDirSize(flist[i]);

            } else {
                size = size + getFileSize(flist[i]);
            }
        }
        return size;
    }

    /**
     * 格式化文件大小的单位
     *
     * @param size 单位：b
     */
    private String formatBytes(long size) {
        // Picks the largest unit that keeps the number under 1024 and shows two decimals in the
        // default locale: 1536 gives 1.50KB, 512 gives 512.00B and 0 gives 0B.
        DecimalFormat df = new DecimalFormat("#.00");
        if (size == 0) return "0B";
        if (size < 1024) return df.format((double) size) + "B";
        if (size < 1024 * 1024) return df.format(size / 1024D) + "KB";
        if (size < 1024 * 1024 * 1024) return df.format(size / 1024D / 1024) + "MB";
        return df.format(size / 1024D / 1024 / 1024) + "GB";
    }

    private double convertUnit(long size, int unit) {
        // Locale.US forces a dot as the decimal separator so that Double.valueOf can parse the
        // formatted text back. The format rounds to two decimals: 1,572,864 bytes in UNIT_MB gives
        // 1.5, and 1000 bytes in UNIT_KB gives 0.98.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        double resultSize = 0d;
        switch (unit) {
            case UNIT_B:
                resultSize = Double.valueOf(df.format((double) size));
                break;
            case UNIT_KB:
                resultSize = Double.valueOf(df.format(size / 1024D));
                break;
            case UNIT_MB:
                resultSize = Double.valueOf(df.format(size / 1024D / 1024));
                break;
            case UNIT_GB:
                resultSize = Double.valueOf(df.format(size / 1024D / 1024 / 1024));
                break;
        }
        return resultSize;
    }

    //删除目录下的所有文件
    public void clearDirectory(File dir) {
        if (dir == null) {
            return;
        }
        //删除当前目录下的文件及空的子目录
        File[] children = dir.listFiles();
        // listFiles returns null when the path is not a readable directory.
        if (children == null) {
            return;
        }
        for (File childFile : children) {
            // There is no recursion: File.delete fails on a folder that still has contents, so
            // such folders and everything inside them remain.
            childFile.delete();
        }
    }

    //删除文件
    public void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        //删除
        boolean flag = file.delete();
        // The delete result is only logged; callers get nothing back.
        LogUtils.log("delete",""+flag);
    }
}

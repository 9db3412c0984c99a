/*
 * Static helpers: Gson conversions between JSON and maps, objects and lists; a digit-only string
 * check; dp-to-pixel conversion; free external storage; and the total size of two download
 * folders, formatted as B, KB or MB. The Gson helpers print the stack trace and return null when
 * conversion throws. Folder sizes come from a recursive walk through getDirectorySize, then pass
 * through formatSize.
 */
package com.welvirex.travelTest.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.text.format.Formatter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JsonStorageUtils {
  //map转json
  public static String toJson(Map<?, ?> map) {
    String jsonStr = null;
    try {
      jsonStr = new Gson().toJson(map);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return jsonStr;
  }

  //集合对象转json
  public static String toJsonObject(Object src) {
    String jsonObject = null;
    try {
      jsonObject = new Gson().toJson(src);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return jsonObject;
  }

  //json转对象
  public static <T> T fromJson(String srcJson, Class<T> clazz) {
    Gson gson = new Gson();
    T t = null;
    try {
      t = gson.fromJson(srcJson, clazz);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return t;
  }

  //json转集合
  public static <T> List<T> fromJsonList(String json, Class<T> cls) {

    try {
      List<T> mList = new ArrayList<>();
      JsonParser parser = new JsonParser();
      JsonElement element = parser.parse(json);
      // Each element of the root array is converted on its own; a root that is not an array makes
      // getAsJsonArray throw IllegalStateException, which this catch does not take.
      JsonArray array = element.getAsJsonArray();
      for (JsonElement elem : array) {
        Gson gson = new Gson();
        T customBean = gson.fromJson(elem, cls);
        mList.add(customBean);
      }

      return mList;
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
    }
    return null;
  }

  public static Map<String, Object> fromJsonMap(String json) {
    Gson gson = new Gson();
    // The token keeps the HashMap<String, Object> type arguments that a plain class literal would
    // lose to erasure.
    java.lang.reflect.Type type = new HashMapTypeToken().getType();

    HashMap<String, Object> map = null;
    try {
      map = gson.<HashMap<String, Object>>fromJson(json, type);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return map;
  }

  public static boolean isNumeric(String str) {
    // The star allows zero digits, so the empty string counts as numeric, while signs and decimal
    // points do not.
    Pattern pattern = Pattern.compile("[0-9]*");
    Matcher isNum = pattern.matcher(str);
    if (!isNum.matches()) {
      return false;
    }
    return true;
  }

  public static int dpToPx(Context context, float dpValue) {
    final float scale = context.getResources().getDisplayMetrics().density;
    // Adding 0.5 before the int cast rounds positive results to nearest: 10 dp at density 2.75
    // gives 27.5 + 0.5, cast to 28.
    return (int) (dpValue * scale + 0.5f);
  }

  public static String getAvailableStorage(Activity activity) {
    android.os.StatFs statfs = new android.os.StatFs(android.os.Environment.getExternalStorageDirectory().getPath());
    long blocksize = statfs.getBlockSize();//获取每个区块占的字节数
    long blockSize = statfs.getAvailableBlocks();//获取区块
    // Free bytes are block size times available blocks, formatted by Formatter.formatFileSize with
    // the activity as context.
    long availableSize = blocksize * blockSize;//获取可用空间大小
    return Formatter.formatFileSize(activity, availableSize);
  }



  public static String getVideoCacheSize(){
    java.io.File file = new java.io.File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/lwgk_video_downloaded/");
    if (file.mkdirs()){
    }else {
      file.mkdirs();
    }
    long totalSize = 0L;
    try {
      // If listFiles returns null, the NullPointerException lands in the catch and the method
      // reports the sum so far, here 0B.
      File[] listFiles = file.listFiles();
      for (int i = 0; i < listFiles.length; i++) {
        if (listFiles[i].isDirectory()) {
          //子目录继续调用本方法查询大小
          totalSize = totalSize + getDirectorySize(listFiles[i]);
        } else {
          //大小累加
          totalSize = totalSize + listFiles[i].length();
        }
      }
    }catch (Exception e){
      e.printStackTrace();
    }

    //返回查询的大小
    return formatSize(totalSize);
  }


  public static String getExamCacheSize(){
    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/lwgk_examination_downloaded/");
    if (file.mkdirs()){
    }else {
      file.mkdirs();
    }
    long totalSize = 0L;
    try {
      // Same walk as getVideoCacheSize, over the examination download folder.
      File[] listFiles = file.listFiles();
      for (int i = 0; i < listFiles.length; i++) {
        if (listFiles[i].isDirectory()) {
          //子目录继续调用本方法查询大小
          totalSize = totalSize + getDirectorySize(listFiles[i]);
        } else {
          //大小累加
          totalSize = totalSize + listFiles[i].length();
        }
      }
    }catch (Exception e){
      e.printStackTrace();
    }

    //返回查询的大小
    return formatSize(totalSize);
  }

  public static String formatSize(long totalSize) {

    // Sizes are rounded half-up to two decimals, then printed as a float, so 1536 bytes gives
    // 1.5KB and 5242880 gives 5.0MB; anything under 1024, negatives included, stays in bytes.
    BigDecimal totalSizeBig = new BigDecimal(totalSize);

    if (totalSize >= 1024 * 1024){//M

      BigDecimal div = new BigDecimal(1024 * 1024);

      BigDecimal divide = totalSizeBig.divide(div, 2, BigDecimal.ROUND_HALF_UP);

      return divide.floatValue() + "MB";
    }else if (totalSize >= 1024){//K
      BigDecimal div = new BigDecimal(1024);
      BigDecimal divide = totalSizeBig.divide(div, 2, BigDecimal.ROUND_HALF_UP);

      return divide.floatValue() + "KB";
    }else if (totalSize < 1024){
      return totalSize + "B";
    }

    return "0KB";
  }

  //文件大小的计算方法  （递归实现）
  private static long getDirectorySize(File file) {
    // Recurses into subdirectories; an exception partway through a listing keeps the partial sum
    // for that directory.
    long totalSize = 0L;
    try {
      File[] listFiles = file.listFiles();
      for (int i = 0; i < listFiles.length; i++) {
        if (listFiles[i].isDirectory()) {
          //子目录继续调用本方法查询大小
          totalSize = totalSize + getDirectorySize(listFiles[i]);
        } else {
          //大小累加
          totalSize = totalSize + listFiles[i].length();
        }
      }
    }catch (Exception e){
      e.printStackTrace();
    }

    //返回查询的大小
    return totalSize;
  }
}

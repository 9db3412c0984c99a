/*
 * LRU map whose capacity is counted in the UTF-8 bytes of each value, with keys not counted; for
 * example a value of ab中 weighs 5 bytes (1 + 1 + 3).
 */
package com.welvirex.common.cache;

import android.util.LruCache;

import java.io.UnsupportedEncodingException;

class MemoryLruCache extends LruCache<String, String> {

  MemoryLruCache(int maxSize) {
    super(maxSize);
  }

  /**
   * 条目大小按值的字节数计算
   */
  @Override
  protected int sizeOf(String key, String value) {
    return sizeOfString(key, value);
  }

  /**
   * 计算字符串的字节数量
   */
  protected int sizeOfString(String key, String value) {
    int bytes = 0;
    try {
      bytes = value.getBytes("UTF-8").length;
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
      bytes = value.getBytes().length;
    }

    return bytes;
  }
}

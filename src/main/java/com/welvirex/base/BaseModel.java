package com.welvirex.base;

/**
 * Model基类 继承提示接口
 */

public interface BaseModel {
}

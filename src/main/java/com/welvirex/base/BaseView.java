package com.welvirex.base;

/**
 * View基类 继承提示接口
 */

public interface BaseView {
}

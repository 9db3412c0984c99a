/*
 * Base for custom loggers; log does nothing until a subclass overrides it.
 */
package com.welvirex.utils;

/**
 * 用来定制化Logger
 */

public abstract class BaseLogger {
    public int level;

    public void log(int priority,String tag,String msg){

    }
}

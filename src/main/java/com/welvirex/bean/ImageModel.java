/*
 * Public-field record of a flag string, a Drawable icon and a selected flag.
 */
package com.welvirex.bean;

import android.graphics.drawable.Drawable;

/**
 * 图片Bean
 */
public class ImageModel
{
    public String flag = null;
    public Drawable icon = null;
    public boolean isSelected = false;
}

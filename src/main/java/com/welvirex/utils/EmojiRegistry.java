/*
 * Holds two shared maps from emoji names to integers, both empty here. getEmojiCode looks a name
 * up only for TYPE_PRIMARY. getEmojiMap returns the primary map for TYPE_PRIMARY and the default
 * map for any other type.
 */
package com.welvirex.utils;

import android.support.v4.util.ArrayMap;

/**
 * 表情注册表, defaultEmojiMap为默认表情
 */
public class EmojiRegistry {

    public static final int TYPE_PRIMARY = 1;
    public static ArrayMap<String,Integer> defaultEmojiMap = new ArrayMap<>();
    public static ArrayMap<String,Integer> primaryEmojiMap = new ArrayMap<>();

    public static int getEmojiCode(int type,String code){
        Integer i= null;
        switch (type){
            case TYPE_PRIMARY:{
                i = primaryEmojiMap.get(code);
            }break;
            default:
                //待处理
                LogUtils.log("the emojiMap is null!! Handle Yourself ","aa");
        }
        // A missing name or any type other than TYPE_PRIMARY leaves i null, which becomes -1; for
        // example, getEmojiCode(2, anything) is -1.
        return i==null? -1: i;
    }

    public static ArrayMap<String,Integer> getEmojiMap(int type){
        ArrayMap<String, Integer> emojiMap;
        switch (type){
            case TYPE_PRIMARY:{
                emojiMap = primaryEmojiMap;
            }break;
            default:emojiMap = defaultEmojiMap;
        }
        return emojiMap;
    }



}

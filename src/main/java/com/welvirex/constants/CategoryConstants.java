package com.welvirex.constants;

/**
 * Question category of an analysis page: 公基 (public basics, the 事业单位 track) or 行测.
 */
public class CategoryConstants {

    public static final int PUBLIC_BASIS = 2;
}

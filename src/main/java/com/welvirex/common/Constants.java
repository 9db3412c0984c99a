package com.welvirex.common;

/**
 * Exam track chosen on the select screen (stored under PrefKeys.KEY_HOME_MORE as the row position:
 * 0 公务员-行测, 1 公务员-申论, 2 事业单位, 3 教资).
 */
public class Constants {

    public static final int CATEGORY_APTITUDE = 0;
    public static final int CATEGORY_INSTITUTION = 2;
    public static final int CATEGORY_UNTITLED = 3;
}

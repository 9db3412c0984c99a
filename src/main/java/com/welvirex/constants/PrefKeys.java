/*
 * Preference key names, public and not final. Some are reused as fixed keys, others as prefixes
 * joined to a user id or an index.
 */
package com.welvirex.constants;

/**
 * sp对应K值常量key
 */

public class PrefKeys {

    /**
     * 用户id key
     */
    public static  String KEY_USER_ID = "userId";

    /**
     * 日间/夜间
     */
    public static String KEY_WHITE_DAY = "whiteDay";

    public static String KEY_SELECT_INDEX = "select_index";
    /**
     * Holds the exam type row defined by AppConfig's EXAM_* values; BaseActivity reads it with a
     * default of 1.
     */
    public static String KEY_HOME_MORE = "home_more";
    public static String KEY_CAUSE_MODULE = "cause_module";
    public static String KEY_TEACHER_MODULE = "TEACHER_MODULE";

    public static String KEY_PROBLEM = "problem";

    public static String KEY_NUMBER = "number";

    public static String KEY_TEXT_SIZE = "textSize";

    // 是否是第一--梭验证题目数量
    // These three are per-user: readers append the current UserUtils.getUserId() to them.
    public static  String KEY_MUCH_IS_FIRST ="muchIsFirst";

    //认证题目
    public static  String KEY_SINGLE_PREFIX = "Single";
    /**
     * With a user id of 42, this key becomes "Multiple42" and the single key becomes "Single42".
     */
    public static  String KEY_MULTIPLE_PREFIX = "Multiple";

    public static  String KEY_RANDOM = "Random";
    public static String KEY_TIME = "time";
    public static String KEY_QEAL_TIME = "qeal_time";
    public static String KEY_ANSWER = "answer";
    public static String KEY_SELECT_ITEM = "select_item";
    /**
     * The same string as KEY_ANSWER, so both names address one stored entry.
     */
    public static String KEY_ANSWER_RECORD = "answer";

    // 是否打开过真题界面
    public static String KEY_CAUSE_REAL_FIRST="cause_real_activity_first";
    // 引导页
    public static String KEY_GUIDE = "guide";

    // 主页更多设置
    public static String KEY_TV_MORE = "tv_more";

    //获取屏幕宽、高
    public static String KEY_SCREEN_WIDTH = "w";
    /**
     * Paired with KEY_SCREEN_WIDTH's "w"; both are one-letter keys.
     */
    public static String KEY_SCREEN_HEIGHT = "h";

    //手机设备ID
    public static String KEY_IMEI = "imie";

    //事业编 真题，科目 记录进入时选中的位置
    public static String KEY_CAUSE_QEAL_PAGE = "cause_qeal_page_index";

    public static String KEY_CURRENT_POSITION = "currentPosition";
}

/*
 * String keys that name events, grouped by module: home tabs, login, practice and question sets,
 * downloads, sharing and the teacher section. The fields are public and not final, so any
 * assignment changes the key for every reader. No two fields share a value, so each key picks out
 * one event. Matching must use the string values exactly as written, since several values differ
 * from their field names. For example, "raiders_foure", "home_foure" and "loginApp" do not follow
 * the pattern of their neighbours. The XINGCE data group shares the prefix "traveldata_", the home
 * brush keys share "homefragment_", and the teacher keys share "teacher_".
 */
package com.welvirex.constants;

/**
 * 事件处理Action key
 */

public class EventKeys {
    public static String XINGCE_ZHENTI_DATA = "traveldata_xingce_zhenti";

    public static String RAIDERS_ONE = "raiders_one";
    public static String RAIDERS_TWO = "raiders_two";
    public static String RAIDERS_THREE = "raiders_three";
    /**
     * Its value ends in "foure", unlike the field name.
     */
    public static String RAIDERS_FOUR = "raiders_foure";
    //首页tab
    public static String HOME_ONE = "home_one";
    public static String HOME_TWO = "home_two";
    public static String HOME_THREE = "home_three";
    /**
     * Its value also ends in "foure".
     */
    public static String HOME_FOUR = "home_foure";
    public static String CAUSE_APP = "cause_app";
    public static String XINGCE_APP = "xingce_app";
    public static String SHENLUN_APP = "shenlun_app";
    //  登录注册app
    public static String LOGIN_APP = "loginApp";
    //行测
    public static String XINGCE_RANDOM_DATA = "traveldata_xingce_random";
    /**
     * Its value shares the "traveldata_xingce_" prefix with XINGCE_ZHENTI_DATA.
     */
    public static String XINGCE_MODEL_TEST_DATA = "traveldata_xingce_model_test";
    public static String XINGCE_CHALLENGE_DATA = "traveldata_xingce_challenge";
    public static String XINGCE_ENERGY_DATA = "traveldata_xingce_energy";

    //首页
    public static String HOME_BRUSH_XINGCE = "homefragment_brush_xingce";
    public static String HOME_BRUSH_SHENLUN = "homefragment_brush_shenlun";
    // 申论
    // 刷题
    public static String SHENLUN_BRUSH = "shenlun_brush";
    public static String SHENLUN_BRUSH_TWO = "shenlun_brush_two";
    public static String SHENLUN_BRUSH_THREE = "shenlun_brush_three";
    public static String SHENLUN_BRUSH_FOUR = "shenlun_brush_four";
    public static String SHENLUN_BRUSH_FIVE = "shenlun_brush_five";
    // 批改
    public static String SHENLUN_CORRECTION = "shenlun_correction";
    public static String SHENLUN_CORRECTION_COUNT = "shenlun_correction_count";
    //下载
    public static String SHENLUN_DOWNLOAD = "shenlun_download";
    //真题
    public static String SHENLUN_ZHENTI = "shenlun_zhenti";

//    面授
    public static String FACE_TO_FACE_SHARE = "facetoface_share";

    //事业编
    public static String CAUSE_RANDOM = "cause_random";
    public static String CAUSE_ZHENTI = "cause_zhenti";
    public static String CAUSE_LEGAL="cause_legal";
    public static String CAUSE_HUMANITIES="cause_humanities";
    public static String CAUSE_OFFICIAL="cause_official";
    public static String CAUSE_MANAGEMENT="cause_management";
    public static String CAUSE_ECONOMIC="cause_economic";
    public static String CAUSE_POLITICAL="cause_political";
    //行测随机
    public static String XINGCE_RANDOM="xingce_random";

    //教资
    public static String ALL_REAL_QUESTION = "teacher_all_real_question";
    public static String RANDOM_SELF_TEST = "teacher_random_self_test";
    public static String ERROR_SUMMARY = "teacher_error_summary";
    public static String ENERGY_DRILLING_MALL = "teacher_energy_drilling_mall";
    //教资专项练习（分类第1-6项）
    public static String SPECIAL_EXERCISE_FIRST = "teacher_special_exercise_first";
    public static String SPECIAL_EXERCISE_SECOND = "teacher_special_exercise_second";
    public static String SPECIAL_EXERCISE_THIRD = "teacher_special_exercise_third";
    public static String SPECIAL_EXERCISE_FOURTH = "teacher_special_exercise_fourth";
    public static String SPECIAL_EXERCISE_FIFTH = "teacher_special_exercise_fifth";
    public static String SPECIAL_EXERCISE_SIXTH = "teacher_special_exercise_sixth";


}

/*
 * Public string names for actions and screens. The fields are not final, so any assignment changes
 * them for every reader.
 */
package com.welvirex.constants;

/**
 * Action常量定义
 */

public class ActionKeys {



    public static String SCREEN_PLAY_ACTIVITY_NAME = "ScreenPlayActivity";
    public static String EXAMINATION_FRAGMENT_NAME = "ExaminationFragment";
    public static String EXAMINATION_CLOSE_ACTION = "examination_colse";
    public static String NETWORK_LISTENER_ACTION = "listener_network";
    public static String FILE_DOWNLOAD_ACTION = "FILE_DOWNLOAD";

}

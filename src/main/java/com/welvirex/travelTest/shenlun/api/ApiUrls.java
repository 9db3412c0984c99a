/*
 * Holds every server endpoint these screens call, as string constants on an interface so any class
 * can read them. Two base addresses are chosen from AppConfig.isTestEnv when the interface is
 * first initialised. Every endpoint below them is built by appending a path to one of those bases.
 * Each value passes through AppConfig.host, either directly or through its base.
 */
package com.welvirex.travelTest.shenlun.api;

import com.welvirex.constants.AppConfig;

public interface ApiUrls {

    /**
     * LOGIN_CHECK_URL and LATEST_VERSION_URL are fixed addresses and do not follow isTestEnv.
     * Every constant built from the two bases below does.
     */
    String LOGIN_CHECK_URL = AppConfig.host("http://api.coursehub.example/courseSys/app/user/isLogin");

    String LATEST_VERSION_URL = AppConfig.host("http://api.coursehub.example/courseSys/app/version/latestVer?productId=2&type=0");

    /**
     * These values come from a method call, so they are not compile-time constants. isTestEnv is
     * read when the interface is initialised, so changing it later moves no URL.
     */
    String ARGUMENTATION_BASE_URL = AppConfig.host(AppConfig.isTestEnv ? "https://www.coursehub.example/argumentation_test/" : "https://api.coursehub.example/argumentation/");
    /**
     * The argumentation base ends with a slash and the course base does not. Paths appended to the
     * first therefore have no leading slash, and paths appended to the second start with one.
     * Pairing a path with the wrong base gives a doubled or missing slash.
     */
    String COURSE_BASE_URL = AppConfig.host(AppConfig.isTestEnv ? "https://www.coursehub.example/courseSys_test/app" : "https://api.coursehub.example/courseSys/app");

    /**
     * Paths are appended exactly as written. For example, CATEGORY_INDEX_URL is the argumentation
     * base followed directly by index/catory.
     */
    String CATEGORY_INDEX_URL = ARGUMENTATION_BASE_URL + "index/catory";
    String EXAM_INDEX_URL = ARGUMENTATION_BASE_URL + "index/exam";
    String AREA_EXAM_INDEX_URL = ARGUMENTATION_BASE_URL + "index/areaExam";
    String CATEGORY_GET_URL = ARGUMENTATION_BASE_URL + "catory/get";
    String EXAM_GET_URL = ARGUMENTATION_BASE_URL + "exam/get";
    String QUESTION_FROM_CATEGORY_URL = ARGUMENTATION_BASE_URL + "question/fromCatory";
    String QUESTION_FROM_EXAM_URL = ARGUMENTATION_BASE_URL + "question/fromExam";
    String SAVE_EXAM_MOCK_ANSWERS_URL = ARGUMENTATION_BASE_URL + "correct/exam/saveAnswerMocks";
    String QUESTION_GET_URL = ARGUMENTATION_BASE_URL + "question/get";
    String LOGIN_URL = COURSE_BASE_URL + "/login/login";
    String ADD_FEEDBACK_URL = COURSE_BASE_URL + "/feedback/addFeedback";
    String USER_MINE_URL = COURSE_BASE_URL + "/user/mine";
    String OCR_IMAGE_URL = ARGUMENTATION_BASE_URL + "ocr/image";
    String CHECK_USER_BY_PHONE_URL = COURSE_BASE_URL + "/user/checkUserByPhone";
    /**
     * GET_CHECK_CODE_URL and SEND_CHECK_CODE_URL are built from the same path, so both name one
     * endpoint.
     */
    String GET_CHECK_CODE_URL = COURSE_BASE_URL + "/user/getCheckCode";
    String REGISTER_USER_URL = COURSE_BASE_URL + "/user/registerUser";
    String FIND_PASSWORD_URL = COURSE_BASE_URL + "/user/findPwd";
    String UPLOAD_PROFILE_URL = COURSE_BASE_URL + "/user/upload/profile";
    String SAVE_CATEGORY_ANSWER_URL = ARGUMENTATION_BASE_URL + "correct/catory/saveAnswer";
    String SAVE_EXAM_ANSWER_URL = ARGUMENTATION_BASE_URL + "correct/exam/saveAnswer";
    String CATEGORY_CORRECT_URL = ARGUMENTATION_BASE_URL + "correct/catory/correct";
    String EXAM_CORRECT_URL = ARGUMENTATION_BASE_URL + "correct/exam/correct";
    String EXAM_CORRECT_MOCKS_URL = ARGUMENTATION_BASE_URL + "correct/exam/correctMocks";
    String PRICE_INDEX_URL = ARGUMENTATION_BASE_URL + "price/index";
    String CHECK_CODE_URL = COURSE_BASE_URL + "/user/checkCode";
    String UPDATE_PHONE_URL = COURSE_BASE_URL + "/user/updatePhone";
    String UPDATE_PASSWORD_URL = COURSE_BASE_URL + "/user/updatePassword";
    String SEND_CHECK_CODE_URL = COURSE_BASE_URL + "/user/getCheckCode";
    String ADD_ORDER_URL = ARGUMENTATION_BASE_URL + "order/add";
    /**
     * ALI_PAY_URL and WX_PAY_URL differ only in the last segment under payx.
     */
    String ALI_PAY_URL = ARGUMENTATION_BASE_URL + "payx/ali";
    String WX_PAY_URL = ARGUMENTATION_BASE_URL + "payx/wx";
    String CATEGORY_CORRECT_INFO_URL = ARGUMENTATION_BASE_URL + "correct/catory/correctInfor";
    String EXAM_CORRECT_INFO_URL = ARGUMENTATION_BASE_URL + "correct/exam/correctInfor";
    String QUESTION_ANSWERS_URL = ARGUMENTATION_BASE_URL + "question/answers";
    String EXAM_ANSWER_URL = ARGUMENTATION_BASE_URL + "exam/answer";
    String BASIC_DATA_URL = ARGUMENTATION_BASE_URL + "basicData/all";
    String CONSUME_ARGUMENTATION_URL = ARGUMENTATION_BASE_URL + "consume/argumentation";
    String CATEGORY_CORRECT_HISTORY_URL = ARGUMENTATION_BASE_URL + "correct/catory/history";
    String EXAM_CORRECT_HISTORY_URL = ARGUMENTATION_BASE_URL + "correct/exam/history";
    String GET_MY_MSG_URL = COURSE_BASE_URL + "/userMsg/getMyMsg";
    String DEL_MSG_URL = COURSE_BASE_URL + "/userMsg/delMsg";
    String CATEGORY_CORRECT_GET_URL = ARGUMENTATION_BASE_URL + "correct/catory/get";
    String EXAM_CORRECT_GET_URL = ARGUMENTATION_BASE_URL + "correct/exam/get";
    String WX_ANDROID_LOGIN_URL = COURSE_BASE_URL + "/login/wx/android/login";
    String WX_BIND_URL = COURSE_BASE_URL + "/login/wx/bind";
    String UPDATE_USER_URL = COURSE_BASE_URL + "/user/update";
    String GIFTS_INDEX_URL = COURSE_BASE_URL + "/gifts/index";
    String GIFTS_GOT_URL = COURSE_BASE_URL + "/gifts/got";
    String MOCK_INFO_URL = ARGUMENTATION_BASE_URL + "mocks/mockInfo";
    String APPLYING_NOTICE_URL = COURSE_BASE_URL + "/course/ApplivingNotice";
    String HAS_BUY_URL = COURSE_BASE_URL + "/course/hasBuy";


}

/*
 * Builds the question-bank endpoint strings by concatenation. update() takes the scheme and host
 * from AppConfig.BASE_URL, then sets the service bases, then sets the endpoint fields from those
 * bases. The fields are public and non-final and callers read them directly, so a string copied
 * before update() reruns keeps the old host. The static initializer calls update() once when the
 * class loads. Many fields are aliases holding identical strings, and a field's name is not a sure
 * guide to its service; the base used in its assignment is.
 */
package com.welvirex.network;

import com.welvirex.constants.AppConfig;

/**
 * Addresses of the question-bank API. All of them stand on the host of {@link AppConfig#BASE_URL},
 * so they follow the base-URL setting: {@link AppConfig#updateBaseUrl()} calls {@link #update()},
 * and after changing AppConfig.BASE_URL by hand call {@link #update()} again.
 * <p>
 * One service per exam track: 行测 (xc, also messages, banners, goods, tasks), 申论 (argumentation),
 * 事业单位 公基 and 职测 (sydw/gj, sydw/zc; sortMode CATEGORY_XINGCE with downloadMode NONE or
 * SHENLUN) and 教资 (jz; sortMode STATE_PAUSED). The track services share their paths.
 */
public class ApiUrls {

    /** scheme://host/ of AppConfig.BASE_URL. */
    public static String host;

    /**
     * Base of the xc service; BASE_URL and BASE_URL_API hold the same string.
     */
    public static String baseUrl;
    public static String BASE_URL;
    public static String BASE_URL_API;
    /**
     * Base of the argumentation service, also held by slBaseUrl, indexBaseUrl and STATS_BASE_URL.
     */
    public static String ARGUMENTATION_BASE_URL;
    public static String slBaseUrl;
    public static String indexBaseUrl;
    public static String STATS_BASE_URL;
    /**
     * xingceBaseUrl and typeTwelveBaseUrl hold the sydw/gj base, and typeThirteenBaseUrl holds the
     * sydw/zc base.
     */
    public static String xingceBaseUrl;
    public static String typeTwelveBaseUrl;
    public static String typeThirteenBaseUrl;

    /**
     * Home pages of the sydw/gj and jz services.
     */
    public static String causeHomeUrl;
    public static String travelHomeUrl;

    /**
     * Upper-case groups hold one string per service, gj, zc and jz in that order, except where the
     * assignment in update() says otherwise.
     */
    public static String INTRO_ALL_URL, INTRO_ALL_SHENLUN_URL, INTRO_ALL_SUBJECT_URL;
    public static String INTRO_ERROR_URL, INTRO_ERROR_SHENLUN_URL, INTRO_ERROR_SUBJECT_URL;
    public static String INTRO_SINGLE_URL, INTRO_SINGLE_SHENLUN_URL, INTRO_SINGLE_SUBJECT_URL;
    public static String ERRORS_DETAIL_URL, ERRORS_DETAIL_SHENLUN_URL, ERRORS_DETAIL_SUBJECT_URL;
    public static String FAV_URL, FAV_SHENLUN_URL, FAV_SUBJECT_URL;
    public static String FAV_DETAIL_URL, FAV_DETAIL_SHENLUN_URL, FAV_DETAIL_SUBJECT_URL;
    public static String UNFAV_URL, UNFAV_SHENLUN_URL, UNFAV_SUBJECT_URL;
    public static String COLLECT, SHENLUN_COLLECT, SUBJECT_COLLECT;
    public static String CANCEL_COLLECT, SHENLUN_CANCEL_COLLECT, SUBJECT_CANCEL_COLLECT;
    public static String MARK, SHENLUN_MARK, SUBJECT_MARK;
    public static String CANCEL_MARK, SHENLUN_CANCEL_MARK, SUBJECT_CANCEL_MARK;
    public static String PAPER_DETAIL, SHENLUN_PAPER_DETAIL, SUBJECT_PAPER_DETAIL;
    public static String SUBMIT_PAPER, SHENLUN_SUBMIT_PAPER, SUBJECT_SUBMIT_PAPER;
    public static String REAL_QUESTION_URL, SHENLUN_QUESTION_URL, SUBJECT_QUESTION_URL;
    public static String HISTORY_NONE_URL, HISTORY_SHENLUN_URL, XINGCE_HISTORY_URL, SHENLUN_HISTORY_URL;
    public static String XINGCE_MOCK_BEGIN_URL, SHENLUN_MOCK_BEGIN_URL;
    public static String MOCK_INFO_URL;
    public static String SAVE_ANSWER;

    /**
     * Lower-case groups also map mostly to gj, zc and jz, with retry-, paused-, subject-, teacher-
     * and local-named fields on jz. Some use baseUrl or ARGUMENTATION_BASE_URL instead, including
     * the shenlun mock info, start and enroll fields.
     */
    public static String allRealQuestionUrl, realQuestionListUrl, jiaoziRealQuestionListUrl, zhiceRealQuestionListUrl;
    public static String favUrl, xingceFavUrl, shenlunFavUrl, subjectFavUrl;
    public static String unFavUrl, xingceUnFavUrl, shenlunUnFavUrl, subjectUnFavUrl;
    public static String collectUrl, shenlunCollectUrl, retryCollectUrl;
    public static String cancelCollectUrl, shenlunCancelCollectUrl, retryCancelCollectUrl;
    public static String markUrl, shenlunMarkUrl, retryMarkUrl;
    public static String unmarkUrl, cancelMarkUrl, shenlunUnmarkUrl, shenlunCancelMarkUrl, retryCancelMarkUrl;
    public static String commitAnswerUrl, shenlunCommitAnswerUrl, retryCommitAnswerUrl;
    public static String errorListUrl, shenlunErrorListUrl, pausedErrorListUrl;
    public static String xingceErrorDeleteUrl, shenlunErrorDeleteUrl, subjectErrorDeleteUrl;
    public static String randomCategoryUrl, shenlunRandomCategoryUrl, retryRandomCategoryUrl;
    public static String randomByIdUrl, shenlunRandomByIdUrl, retryRandomByIdUrl;
    public static String randomRuleUrl, shenlunRandomRuleUrl, retryRandomRuleUrl;
    public static String paperSaveUrl, xingceSaveUrl, shenlunSaveUrl, subjectSaveUrl;
    public static String noneCategorySaveUrl, shenlunCategorySaveUrl;
    public static String submitUrl, shenlunSubmitUrl;
    public static String coverSubmitUrl, shenlunCoverSubmitUrl;
    public static String submitExamUrl, shenlunSubmitExamUrl, retrySubmitExamUrl;
    public static String startPaperUrl, shenlunStartPaperUrl;
    public static String mockDetailUrl, shenlunMockDetailUrl;
    public static String mockInfoUrl, xingceMockInfoUrl, shenlunMockInfoUrl, localMockInfoUrl;
    public static String gongjiMockInfoUrl, zhiceMockInfoUrl, jiaoziMockInfoUrl;
    public static String gongjiMockEntriesUrl, zhiceMockEntriesUrl, jiaoziMockEntriesUrl, standardEntriesUrl;
    public static String xingceMockStartUrl, shenlunMockStartUrl, localMockStartUrl, jiaoziMockStartUrl;
    public static String gongjiZhiceMockStartUrl, standardStartUrl;
    public static String xingceMockEnrollUrl, shenlunMockEnrollUrl, localMockEnrollUrl, standardEnrollUrl;
    public static String dryReportUrl, dryShenlunReportUrl, drySubjectReportUrl;
    public static String mockReportUrl, mockShenlunReportUrl, mockSubjectReportUrl;
    public static String problemRecordUrl, unitRecordUrl, teacherRecordUrl;
    public static String challengeRecordUrl, xingceRecordUrl, shenlunRecordUrl;

    static {
        // Runs once, when the class is first used, so the fields are set before any read, from
        // whatever AppConfig.BASE_URL holds at that moment.
        update();
    }

    /**
     * Recomputes every address from AppConfig.BASE_URL (the production course host while that is
     * not set yet).
     */
    public static void update() {
        // A null AppConfig.BASE_URL falls back to the built-in course host; only the scheme and
        // host of either value are used.
        String courseBase = AppConfig.BASE_URL != null ? AppConfig.BASE_URL : "http://api.gk932.com/courseSys/";
        int pathStart = courseBase.indexOf('/', courseBase.indexOf("//") + 2);
        host = pathStart < 0 ? courseBase + "/" : courseBase.substring(0, pathStart + 1);

        // The bases come first because each endpoint below is built from one of them; moving a
        // base after its endpoints would concatenate onto the previous value, or onto "null" on
        // the first call.
        baseUrl = host + "xc/";
        BASE_URL = baseUrl;
        BASE_URL_API = baseUrl;
        ARGUMENTATION_BASE_URL = host + "argumentation/";
        slBaseUrl = ARGUMENTATION_BASE_URL;
        indexBaseUrl = ARGUMENTATION_BASE_URL;
        STATS_BASE_URL = ARGUMENTATION_BASE_URL;
        // Local bases of the sydw/gj, sydw/zc and jz services, kept only through the fields
        // assigned from them.
        String gj = host + "sydw/gj/";
        String zc = host + "sydw/zc/";
        String jz = host + "jz/";
        xingceBaseUrl = gj;
        typeTwelveBaseUrl = gj;
        typeThirteenBaseUrl = zc;

        causeHomeUrl = gj + "index/index";
        travelHomeUrl = jz + "index/index";

        // Each intro group's three strings share one path and differ only in base.
        INTRO_ALL_URL = gj + "exercise/intro/all";
        INTRO_ALL_SHENLUN_URL = zc + "exercise/intro/all";
        INTRO_ALL_SUBJECT_URL = jz + "exercise/intro/all";
        INTRO_ERROR_URL = gj + "exercise/intro/error";
        INTRO_ERROR_SHENLUN_URL = zc + "exercise/intro/error";
        INTRO_ERROR_SUBJECT_URL = jz + "exercise/intro/error";
        INTRO_SINGLE_URL = gj + "exercise/intro/single";
        INTRO_SINGLE_SHENLUN_URL = zc + "exercise/intro/single";
        INTRO_SINGLE_SUBJECT_URL = jz + "exercise/intro/single";
        ERRORS_DETAIL_URL = gj + "exercise/errors/detail";
        ERRORS_DETAIL_SHENLUN_URL = zc + "exercise/errors/detail";
        ERRORS_DETAIL_SUBJECT_URL = jz + "exercise/errors/detail";
        // The FAV_URL group builds the same strings as the COLLECT group, and the UNFAV_URL group
        // the same as the CANCEL_COLLECT group.
        FAV_URL = gj + "fav/fav";
        FAV_SHENLUN_URL = zc + "fav/fav";
        FAV_SUBJECT_URL = jz + "fav/fav";
        FAV_DETAIL_URL = gj + "fav/detail";
        FAV_DETAIL_SHENLUN_URL = zc + "fav/detail";
        FAV_DETAIL_SUBJECT_URL = jz + "fav/detail";
        UNFAV_URL = gj + "fav/unFav";
        UNFAV_SHENLUN_URL = zc + "fav/unFav";
        UNFAV_SUBJECT_URL = jz + "fav/unFav";
        COLLECT = gj + "fav/fav";
        SHENLUN_COLLECT = zc + "fav/fav";
        SUBJECT_COLLECT = jz + "fav/fav";
        CANCEL_COLLECT = gj + "fav/unFav";
        SHENLUN_CANCEL_COLLECT = zc + "fav/unFav";
        SUBJECT_CANCEL_COLLECT = jz + "fav/unFav";
        // The MARK and CANCEL_MARK groups post to exercise/mark and exercise/unmark on each base.
        MARK = gj + "exercise/mark";
        SHENLUN_MARK = zc + "exercise/mark";
        SUBJECT_MARK = jz + "exercise/mark";
        CANCEL_MARK = gj + "exercise/unmark";
        SHENLUN_CANCEL_MARK = zc + "exercise/unmark";
        SUBJECT_CANCEL_MARK = jz + "exercise/unmark";
        PAPER_DETAIL = gj + "index/get";
        SHENLUN_PAPER_DETAIL = zc + "index/get";
        SUBJECT_PAPER_DETAIL = jz + "index/get";
        SUBMIT_PAPER = gj + "exercise/paper/submit";
        SHENLUN_SUBMIT_PAPER = zc + "exercise/paper/submit";
        SUBJECT_SUBMIT_PAPER = jz + "exercise/paper/submit";
        REAL_QUESTION_URL = gj + "index/exam";
        SHENLUN_QUESTION_URL = zc + "index/exam";
        SUBJECT_QUESTION_URL = jz + "index/exam";
        // HISTORY_NONE_URL equals XINGCE_HISTORY_URL, and HISTORY_SHENLUN_URL equals
        // SHENLUN_HISTORY_URL.
        HISTORY_NONE_URL = gj + "mocks/historyV1";
        HISTORY_SHENLUN_URL = zc + "mocks/historyV1";
        XINGCE_HISTORY_URL = gj + "mocks/historyV1";
        SHENLUN_HISTORY_URL = zc + "mocks/historyV1";
        XINGCE_MOCK_BEGIN_URL = gj + "mocks/begin";
        SHENLUN_MOCK_BEGIN_URL = zc + "mocks/begin";
        // MOCK_INFO_URL is the only upper-case endpoint on the xc base; SAVE_ANSWER has only a gj
        // form.
        MOCK_INFO_URL = baseUrl + "mocks/get";
        SAVE_ANSWER = gj + "exercise/single/save";

        // allRealQuestionUrl uses the xc base; the gj and zc list fields use index/rule/exam,
        // while the jz one uses index/exam.
        allRealQuestionUrl = baseUrl + "index/exam";
        realQuestionListUrl = gj + "index/rule/exam";
        zhiceRealQuestionListUrl = zc + "index/rule/exam";
        jiaoziRealQuestionListUrl = jz + "index/exam";
        // favUrl and unFavUrl use the xc base; their prefixed variants use gj, zc and jz.
        favUrl = baseUrl + "fav/my";
        xingceFavUrl = gj + "fav/my";
        shenlunFavUrl = zc + "fav/my";
        subjectFavUrl = jz + "fav/my";
        unFavUrl = baseUrl + "fav/unFav";
        xingceUnFavUrl = gj + "fav/unFav";
        shenlunUnFavUrl = zc + "fav/unFav";
        subjectUnFavUrl = jz + "fav/unFav";
        // The collect, cancel-collect and mark fields repeat the upper-case FAV, UNFAV, MARK and
        // CANCEL_MARK strings under lower-case names.
        collectUrl = gj + "fav/fav";
        shenlunCollectUrl = zc + "fav/fav";
        retryCollectUrl = jz + "fav/fav";
        cancelCollectUrl = gj + "fav/unFav";
        shenlunCancelCollectUrl = zc + "fav/unFav";
        retryCancelCollectUrl = jz + "fav/unFav";
        markUrl = gj + "exercise/mark";
        shenlunMarkUrl = zc + "exercise/mark";
        retryMarkUrl = jz + "exercise/mark";
        // unmarkUrl equals cancelMarkUrl, and shenlunUnmarkUrl equals shenlunCancelMarkUrl.
        unmarkUrl = gj + "exercise/unmark";
        cancelMarkUrl = gj + "exercise/unmark";
        shenlunUnmarkUrl = zc + "exercise/unmark";
        shenlunCancelMarkUrl = zc + "exercise/unmark";
        retryCancelMarkUrl = jz + "exercise/unmark";
        // These three answer fields, and paperSaveUrl through shenlunCategorySaveUrl, each equal
        // SAVE_ANSWER or its zc or jz form.
        commitAnswerUrl = gj + "exercise/single/save";
        shenlunCommitAnswerUrl = zc + "exercise/single/save";
        retryCommitAnswerUrl = jz + "exercise/single/save";
        errorListUrl = gj + "exercise/errors/list";
        shenlunErrorListUrl = zc + "exercise/errors/list";
        pausedErrorListUrl = jz + "exercise/errors/list";
        // Deletion uses exercise/err/del, a different path from the errors/list reads above.
        xingceErrorDeleteUrl = gj + "exercise/err/del";
        shenlunErrorDeleteUrl = zc + "exercise/err/del";
        subjectErrorDeleteUrl = jz + "exercise/err/del";
        // Each of the next three groups has gj, zc and jz forms of one path.
        randomCategoryUrl = gj + "exercise/catory";
        shenlunRandomCategoryUrl = zc + "exercise/catory";
        retryRandomCategoryUrl = jz + "exercise/catory";
        randomByIdUrl = gj + "exercise/doit";
        shenlunRandomByIdUrl = zc + "exercise/doit";
        retryRandomByIdUrl = jz + "exercise/doit";
        randomRuleUrl = gj + "exercise/random";
        shenlunRandomRuleUrl = zc + "exercise/random";
        retryRandomRuleUrl = jz + "exercise/random";
        paperSaveUrl = gj + "exercise/single/save";
        xingceSaveUrl = gj + "exercise/single/save";
        shenlunSaveUrl = zc + "exercise/single/save";
        subjectSaveUrl = jz + "exercise/single/save";
        noneCategorySaveUrl = gj + "exercise/single/save";
        shenlunCategorySaveUrl = zc + "exercise/single/save";
        // submitUrl and submitExamUrl equal SUBMIT_PAPER, while the cover-submit pair uses a
        // separate OverwrapSubmit path, on gj and zc only.
        submitUrl = gj + "exercise/paper/submit";
        shenlunSubmitUrl = zc + "exercise/paper/submit";
        coverSubmitUrl = gj + "exercise/OverwrapSubmit";
        shenlunCoverSubmitUrl = zc + "exercise/OverwrapSubmit";
        submitExamUrl = gj + "exercise/paper/submit";
        shenlunSubmitExamUrl = zc + "exercise/paper/submit";
        retrySubmitExamUrl = jz + "exercise/paper/submit";
        // startPaperUrl reads mocks/detail, distinct from mockDetailUrl's mocks/history/detail.
        startPaperUrl = gj + "mocks/detail";
        shenlunStartPaperUrl = zc + "mocks/detail";
        mockDetailUrl = gj + "mocks/history/detail";
        shenlunMockDetailUrl = zc + "mocks/history/detail";
        // mockInfoUrl and xingceMockInfoUrl equal MOCK_INFO_URL, and localMockInfoUrl equals
        // jiaoziMockInfoUrl.
        mockInfoUrl = baseUrl + "mocks/get";
        xingceMockInfoUrl = baseUrl + "mocks/get";
        // The shenlun mock info, start and enroll fields use the argumentation base, not zc.
        shenlunMockInfoUrl = ARGUMENTATION_BASE_URL + "mocks/get";
        localMockInfoUrl = jz + "mocks/get";
        gongjiMockInfoUrl = gj + "mocks/get";
        zhiceMockInfoUrl = zc + "mocks/get";
        jiaoziMockInfoUrl = jz + "mocks/get";
        // Versioned entry lists exist for gj, zc and jz; standardEntriesUrl uses the unversioned
        // path on xc.
        gongjiMockEntriesUrl = gj + "mocks/entriesV1";
        zhiceMockEntriesUrl = zc + "mocks/entriesV1";
        jiaoziMockEntriesUrl = jz + "mocks/entriesV1";
        standardEntriesUrl = baseUrl + "mocks/entries";
        // xingceMockStartUrl equals standardStartUrl, and localMockStartUrl equals
        // jiaoziMockStartUrl.
        xingceMockStartUrl = baseUrl + "mocks/start";
        shenlunMockStartUrl = ARGUMENTATION_BASE_URL + "mocks/start";
        localMockStartUrl = jz + "mocks/start";
        jiaoziMockStartUrl = jz + "mocks/start";
        gongjiZhiceMockStartUrl = gj + "mocks/start";
        standardStartUrl = baseUrl + "mocks/start";
        // Enroll paths exist for xc, argumentation and jz; the xingce and standard forms are the
        // same string.
        xingceMockEnrollUrl = baseUrl + "mocks/enroll/with/position";
        shenlunMockEnrollUrl = ARGUMENTATION_BASE_URL + "mocks/enroll/with/position";
        localMockEnrollUrl = jz + "mocks/enroll/with/position";
        standardEnrollUrl = baseUrl + "mocks/enroll/with/position";
        // The coverDetail and mocks/report groups each have gj, zc and jz forms.
        dryReportUrl = gj + "exercise/coverDetail";
        dryShenlunReportUrl = zc + "exercise/coverDetail";
        drySubjectReportUrl = jz + "exercise/coverDetail";
        mockReportUrl = gj + "mocks/report";
        mockShenlunReportUrl = zc + "mocks/report";
        mockSubjectReportUrl = jz + "mocks/report";
        // The record lists run gj, zc, jz in order, while the detail fields below start with jz,
        // then gj and zc.
        problemRecordUrl = gj + "exercise/records/list";
        unitRecordUrl = zc + "exercise/records/list";
        teacherRecordUrl = jz + "exercise/records/list";
        challengeRecordUrl = jz + "exercise/records/detail";
        xingceRecordUrl = gj + "exercise/records/detail";
        shenlunRecordUrl = zc + "exercise/records/detail";
    }
}

/*
 * Central settings: the environment switch and base URL, network timeouts and retries, cache sizes
 * and directories, page sizes, response codes, and integer codes for download states, categories
 * and exam tabs. BASE_URL, isTestEnv and extraUrl are mutable statics. CHANNEL_NAME, the directory
 * paths and the memory sizes are computed once, when the class loads.
 */
package com.welvirex.constants;

import com.welvirex.network.ApiUrls;
import com.welvirex.utils.FileUtils;

public class AppConfig {

    public static final String CHANNEL_NAME = FileUtils.getMetaData("UMENG_CHANNEL");

    /**
     * 测试环境or生产环境
     * base_url 地址
     */
    public static String BASE_URL;

    /**
     * 环境变量设置
     * true:测试环境，false:生产环境
     */
    public static boolean isTestEnv;

    /**
     * 全局地址前缀
     */
    public static String extraUrl = "";

    /**
     * 环境切换时base_url替换
     */
    public static void updateBaseUrl() {
        // BASE_URL stays null until this runs, and isTestEnv defaults to false, which picks the
        // second address. ApiUrls.update runs after the assignment, so anything it reads from
        // BASE_URL sees the new value.
        BASE_URL = host(isTestEnv ? "https://www.gk932.com/courseSys_test/" : "http://api.gk932.com/courseSys/");
        ApiUrls.update();
    }

    /**
     * The server setting: when the system property app.server is set (e.g. "http://127.0.0.1:8080"), every
     * address of the API stands on that host instead, with its path kept.
     */
    public static String host(String url) {
        String server = System.getProperty("app.server");
        return server == null || url == null ? url : url.replaceFirst("^(https?|wss?)://[^/]+", server);
    }

    /**
     * 全局超时时间 (ms)
     */
    public static final int CONNECT_TIMEOUT_MS = 2000;


    /**
     * 读取超时时间(ms)
     */
    public static final int READ_TIMEOUT_MS = 2000;

    /**
     * 重试次数
     */
    public static final int RETRY_COUNT = 4;


    /**
     * 最大的重试时间间隔(秒)
     */
    public static final int MAX_RETRY_INTERVAL = 1;

    /**
     * 日志开关
     */
    public static final boolean ENABLE_LOG = true;

    public static final String EMPTY_STRING = "";

    /**
     * 状态成功 200
     */
    public static final String SUCCESS_CODE = "200";

    /**
     * 状态未找到 404
     */
    public static final int NOT_FOUND_CODE = 404;

    /**
     * These codes are Strings compared as text, like SUCCESS_CODE, while NOT_FOUND_CODE is an int.
     */
    public static final String CODE_105 = "105";

    public static final String CODE_117 = "117";

    public static final String CODE_118 = "118";

    public static final String CODE_121 = "121";

    /**
     * 应用的最小外存尺寸（字节）
     * 100MB
     */
    public static final int DISK_CACHE_BYTES = 100 * 1024 * 1024;

    /**
     * SDCARD中保存图片的路径
     */
    public static final String IMAGE_CACHE_DIR = FileUtils.getRootDir() + "/image_catch";

    /**
     * The same name as the last segment of IMAGE_CACHE_DIR.
     */
    public static final String IMAGE_CACHE_NAME = "image_catch";

    /**
     * SDCARD中OKHTTP保存的路径
     */
    public static final String OKHTTP_CACHE_DIR = FileUtils.getRootDir() + "/okhttp_cache";

    /**
     * SDCARD中下载保存的路径
     */
    public static final String DOWNLOAD_DIR = FileUtils.getRootDir() + "/download_path/";
    /**
     * OKHttp缓存最大空间：50MB
     */
    public static final int OKHTTP_CACHE_BYTES = 50 * 1024 * 1024;


    /**
     * 线程池的尺寸
     */
    public static final int THREAD_POOL_SIZE = 8;

    /**
     * 缓存的图片的最大尺寸 (px)，可以根据手机屏幕尺寸来设置
     **/
    public static final int IMAGE_TARGET_WIDTH = 720;
    /**
     * Together with IMAGE_TARGET_WIDTH, this gives a 720 x 1280 pixel target.
     */
    public static final int IMAGE_TARGET_HEIGHT = 1280;


    /**
     * 应用内缓存需要的最小尺寸（字节）
     */
    public static final int IMAGE_MIN_SIZE = 240;


    /**
     * APP名称
     */
    public static final String APP_NAME = "lwgk";

    /**
     * 每次获取的列表个数
     */
    public static final int PAGE_SIZE = 20;

    /**
     * 列表加载数量
     */
    public static final int LIST_PAGE_SIZE = 120;

    /**
     * 沉浸模式
     */
    public static final int PAGE_MODE_TWO = 2;

    /**
     * 用户会话的最小缺省值
     */
    public static final long SESSION_TIMEOUT_MS = 30 * 60 * 1000;

    /**
     * subjectType 参数
     */
    public static final String SUBJECT_TYPE_KEY = "subjectType";

    /** typeCode 参数 */
    public static final String TYPE_CODE_KEY = "typeCode";

    public static final String APP_ID = "YOUR_APP_ID";
    public static final String APP_KEY = "YOUR_APP_KEY";

    /**
     * Glide 缓存图片设置大小为当前应用可用内存的1/8
     */
    public static final int GLIDE_MEMORY_CACHE_SIZE_KB = (int) Runtime.getRuntime().maxMemory() / 1024 / 8;
    /**
     * The cast binds before the divisions, so the byte count is made an int first. With a
     * maxMemory of 268435456 bytes: /1024 gives 262144 and /8 gives 32768 KB. This is the same
     * formula as GLIDE_MEMORY_CACHE_SIZE_KB.
     */
    public static final int MEMORY_CACHE_SIZE_KB = (int) Runtime.getRuntime().maxMemory() / 1024 / 8;

    // 下载
    public static final Integer CATEGORY_XINGCE = 2;
    /**
     * The category codes run 0, 1 and 2. Being Integer boxes, they are compared with equals.
     */
    public static final Integer CATEGORY_NONE = 0;
    public static final Integer CATEGORY_SHENLUN = 1;

    /**
     * The state codes do not rise with progress: stopped is 2, paused 3 and finished 4.
     * CATEGORY_RETRY reuses 3, the paused value.
     */
    public static final Integer STATE_IDLE = 0; // 等待下载
    public static final Integer STATE_ACTIVE = 1; //正在下载
    public static final Integer STATE_FINISHED = 4;// 下载完成
    public static final Integer STATE_PAUSED = 3; // 暂停下载
    public static final Integer STATE_STOPPED = 2;
    public static final Integer CATEGORY_RETRY = 3;

    /** Exam types, as SelectActivity stores their row (PrefKeys.KEY_HOME_MORE): also Home's tab positions. */
    public static final int EXAM_XINGCE = 0;
    /**
     * BaseActivity's homeMode default of 1 lands on this row.
     */
    public static final int EXAM_SHENLUN = 1;
    public static final int EXAM_INSTITUTION = 2;
    public static final int EXAM_TEACHER = 3;
    /** The teacher module's first tab (PrefKeys.KEY_TEACHER_MODULE); its second is STATE_DEFAULT. */
    public static final Integer TEACHER_FIRST_TAB = 2;

    public static final Integer STATE_DEFAULT = 1;
    /**
     * Shares the value 2 with TEACHER_FIRST_TAB.
     */
    public static final Integer STATE_SECONDARY = 2;


}

/*
 * Uploads answer progress in the background. The static start methods pack answers, time and ids
 * into an Intent with one of two actions; onHandleIntent unpacks them on the IntentService worker
 * thread and a post method sends them with OkGo under the stored token header. An "isBK" extra
 * sends an exam save to the backup upload instead. On Android O and later the intent starts a
 * foreground service, and onCreate promotes the service with a notification; the Save*Callback
 * classes receive the results.
 */
package com.welvirex.travelTest.shenlun.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.shenlun.api.ApiUrls;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.lzy.okgo.OkGo;

public class SaveProgressIntentService extends IntentService {
    /**
     * The action strings only need to match between the start methods and onHandleIntent; backup
     * and normal exam saves both use ACTION_SAVE_EXAM.
     */
    private static final String ACTION_SAVE_CATEGORY = "com.jsj.lwsl.service.action.SAVE_CATORY";
    private static final String ACTION_SAVE_EXAM = "com.jsj.lwsl.service.action.SAVE_EXAM";

    private static final String EXTRA_ID = "id";
    private static final String EXTRA_ANSWER = "answer";
    private static final String EXTRA_TIME = "time";
    private static final String EXTRA_ANSWERS = "answers";

    /**
     * Set from each intent before dispatch; IntentService handles intents one at a time, so it
     * reflects the intent currently being handled.
     */
    private boolean isBackup;

    /**
     * The post methods read the token from this store when each request is sent.
     */
    private final AppPreferences tokenStore = new AppPreferences(this);
    private final String token = tokenStore.getToken();

    public SaveProgressIntentService() {
        super("SaveProgressIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // On O and later the start methods call startForegroundService, which requires the service
        // to call startForeground soon after it starts, and a notification channel must exist
        // before a notification can be posted on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "45";
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "App Service", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);

            Notification notification = new NotificationCompat.Builder(this, channelId).build();

            startForeground(1, notification);
        }
    }

    /**
     * Queues a category answer save; id and time travel as int extras, which onHandleIntent reads
     * back with -1 as the default when they are missing.
     */
    public static void startSaveCategory(Context context, int id, String answer, int time) {
        Intent intent = new Intent(context, SaveProgressIntentService.class);
        intent.setAction(ACTION_SAVE_CATEGORY);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_ANSWER, answer);
        intent.putExtra(EXTRA_TIME, time);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Queues a normal exam save; without the "isBK" extra, onHandleIntent reads false and routes
     * to postExam.
     */
    public static void startSaveExam(Context context, String answers, int time, String mocksId) {
        Intent intent = new Intent(context, SaveProgressIntentService.class);
        intent.setAction(ACTION_SAVE_EXAM);
        intent.putExtra(EXTRA_ANSWERS, answers);
        intent.putExtra(EXTRA_TIME, time);
        intent.putExtra("mocksId", mocksId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Same payload as startSaveExam plus "isBK" set to true, which makes onHandleIntent send it to
     * postExamBackup.
     */
    public static void startSaveExamBackup(Context context, String answers, int time, String mocksId) {
        Intent intent = new Intent(context, SaveProgressIntentService.class);
        intent.setAction(ACTION_SAVE_EXAM);
        intent.putExtra(EXTRA_ANSWERS, answers);
        intent.putExtra(EXTRA_TIME, time);
        intent.putExtra("isBK", true);
        intent.putExtra("mocksId", mocksId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or an unknown action does nothing.
        if (intent != null) {
            isBackup = intent.getBooleanExtra("isBK", false);

            final String action = intent.getAction();
            if (ACTION_SAVE_CATEGORY.equals(action)) {
                int id = intent.getIntExtra(EXTRA_ID, -1);
                String answer = intent.getStringExtra(EXTRA_ANSWER);
                int time = intent.getIntExtra(EXTRA_TIME, -1);
                postCategory(id, answer, time);
            } else if (ACTION_SAVE_EXAM.equals(action)) {
                String answers = intent.getStringExtra(EXTRA_ANSWERS);
                String mocksId = intent.getStringExtra("mocksId");
                int time = intent.getIntExtra(EXTRA_TIME, -1);
                if (isBackup) {
                    postExamBackup(answers, time, mocksId);
                } else {
                    postExam(answers, time, mocksId);
                }
            }
        }
    }

    private void postCategory(int id, String answer, int time) {
        // The request runs asynchronously through OkGo and SaveCategoryCallback receives the
        // result; the id is sent twice, as "id" and as "correctId".
        String url = this.isBackup ? ApiUrls.SAVE_EXAM_MOCK_ANSWERS_URL : ApiUrls.SAVE_CATEGORY_ANSWER_URL;
        OkGo.<BaseResponse<Integer>>post(url)
                .tag(this)
                .headers("token", tokenStore.getToken())
                .params("id", id)
                .params(EXTRA_ANSWER, answer)
                .params(EXTRA_TIME, time)
                .params("correctId", id)
                .execute(new SaveCategoryCallback(this));
    }

    private void postExam(String answers, int time, String mocksId) {
        // mocksId is sent both as "mocksId" and as "correctId"; SaveExamCallback reports any code
        // other than 200.
        String url = this.isBackup ? ApiUrls.SAVE_EXAM_MOCK_ANSWERS_URL : ApiUrls.SAVE_EXAM_ANSWER_URL;
        OkGo.<BaseResponse<Integer>>post(url)
                .tag(this)
                .headers("token", tokenStore.getToken())
                .params(EXTRA_ANSWERS, answers)
                .params(EXTRA_TIME, time)
                .params("mocksId", mocksId)
                .params("correctId", mocksId)
                .execute(new SaveExamCallback(this));

    }

    private void postExamBackup(String answers, int time, String mocksId) {
        // Always posts to the mock-answers URL and, unlike postExam, omits "correctId".
        OkGo.<BaseResponse<Integer>>post(ApiUrls.SAVE_EXAM_MOCK_ANSWERS_URL)
                .tag(this)
                .headers("token", tokenStore.getToken())
                .params(EXTRA_ANSWERS, answers)
                .params(EXTRA_TIME, time)
                .params("mocksId", mocksId)
                .execute(new SaveExamBackupCallback(this));
    }
}

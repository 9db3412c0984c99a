/*
 * Common base for activities. onCreate reads three saved preference values, calls the initFirst,
 * layout, initViews, initListeners and loadData hooks in a fixed order, and registers the activity
 * in ActivityStack until onDestroy. It also provides toasts, a reusable loading dialog, a
 * highlight span helper and a double-back-press guard for HomeActivity. It also handles status bar
 * tinting and a per-user SQLite table of downloaded papers, whose type column is derived from the
 * three preference values.
 */
package com.welvirex.travelTest.shenlun.base;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.common.database.UserExaminationDbHelper;
import com.welvirex.constants.ActionKeys;
import com.welvirex.constants.AppConfig;
import com.welvirex.constants.PrefKeys;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.shenlun.utils.KeyboardUtils;
import com.welvirex.travelTest.utils.ActivityStack;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.travelTest.weight.LoadingDialog;
import com.welvirex.ui.activity.HomeActivity;
import com.welvirex.utils.PreferenceUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * activity基类
 */

public abstract class BaseActivity extends AppCompatActivity {

    public final String className = getClass().getSimpleName();

    /**
     * The field is static, so the two-second back-press window is shared by all instances.
     */
    private static long lastBackPressTime;

    private LoadingDialog loadingDialog;

    /**
     * Read once in onCreate, with defaults 1, 0 and 1. recordPaperDownload derives the stored type
     * from these values, so an existing activity does not see later preference changes.
     */
    protected Integer prefValueOne, prefValueTwo, prefValueThree;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler runs only once the queue is idle, which is after this onCreate has finished.
        Looper.myQueue().addIdleHandler(new ActivityIdleHandler(this));
        prefValueOne = (Integer) PreferenceUtils.get(PrefKeys.KEY_HOME_MORE, 1);
        prefValueTwo = (Integer) PreferenceUtils.get(PrefKeys.KEY_CAUSE_MODULE, 0);
        prefValueThree = (Integer) PreferenceUtils.get(PrefKeys.KEY_TEACHER_MODULE, 1);

        // initFirst runs before setContentView, so subclasses can do work that must come before
        // the content view.
        initFirst();
        setContentView(getLayoutId());
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarColorCompat(this,getResources().getColor(R.color.white));

        initViews();
        initListeners();
        loadData();

        ActivityStack.pushActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // resumedActivity is an instance field, so it is either this activity while resumed or
        // null. onBackPressed uses it to act only when a resumed HomeActivity gets the press.
        resumedActivity = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        resumedActivity = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtils.fixInputMethodLeak((Context) this);
        ActivityStack.removeActivity(this);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToastById(int id) {
        Toast.makeText(this, id, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // lastBackPressTime starts at 0, so a first press always shows the toast. For example,
        // after a press at 10000 ms, a press at 11500 ms (1500 ms later) falls through to normal
        // back handling. A press at 12500 ms instead shows the toast again and restarts the
        // window.
        if (resumedActivity instanceof HomeActivity && System.currentTimeMillis() - lastBackPressTime > 2000) {
            String toastStr = getString(R.string.one_time_out);
            showToast(toastStr);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    public abstract int getLayoutId();

    public void initFirst() {
    }

    public void initViews() {
    }
    public void initListeners() {
    }

    public void loadData() {
    }

    /**
     * 高亮显示某个字符
     */
    public SpannableString buildHighlightSpan(String toString, int start, int end) {
        SpannableString spannableString = new SpannableString(toString);
        // start and end index into the text, with end exclusive: for "abcdef" with 1 and 3, only
        // "bc" is styled. Indexes out of range make setSpan throw. Text later inserted at either
        // edge is not styled.
        spannableString.setSpan(
                new TextAppearanceSpan(this, R.style.yellow_color_text),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return spannableString;
    }

    private Activity resumedActivity;
    private View statusBarView;

    void tintStatusBar() {
        if (statusBarView == null) {
            // The framework's status bar background view is found by name in the android package,
            // and the result is cached. If no view is found, the field stays null and the lookup
            // repeats on the next call.
            int resId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(resId);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    public void showLoading() {
        if (loadingDialog == null) {
            // The dialog is created on the first call and reused afterwards, so repeated
            // showLoading calls share one dialog.
            loadingDialog = new LoadingDialog(this, R.style.CustomDialog);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing if showLoading was never called.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /** Whether a paper of this name is in the user's download table (我的下载), as the paper pages check before a download. */
    protected boolean paperInDownloads(String Name) {
        SQLiteDatabase sqLiteDatabase = new UserExaminationDbHelper(this).getReadableDatabase();
        // The table name is built from the current user id, so a paper downloaded under one
        // account is not seen as downloaded under another.
        String sql = "select name from downexaminationfile"
                + new AppPreferences(LwgkApplication.appContext).getUserId() + " where name =?";

        // The name is bound as a parameter, so quotes in it need no escaping.
        Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[]{Name});
        // Only the existence of a first matching row matters; the database is opened and closed on
        // every call.
        if (cursor.moveToNext()) {
            cursor.close();
            sqLiteDatabase.close();
            return true;
        }
        cursor.close();
        sqLiteDatabase.close();
        return false;
    }

    protected boolean recordPaperDownload(String name, String path, int size, String time, String url) {
        SQLiteDatabase sqLiteDatabase = new UserExaminationDbHelper(this).getWritableDatabase();
        int type = 0;
        // type is derived from prefValueOne first, then prefValueTwo or prefValueThree; for
        // example prefValueOne == CATEGORY_XINGCE with prefValueTwo == CATEGORY_SHENLUN stores 4.
        // When prefValueOne matches CATEGORY_XINGCE or STATE_PAUSED but the second value matches
        // neither branch, type stays 0.
        if (prefValueOne == AppConfig.CATEGORY_XINGCE) {
            if (prefValueTwo == AppConfig.CATEGORY_NONE) {
                type = 2;
            } else if (prefValueTwo == AppConfig.CATEGORY_SHENLUN) {
                type = 4;
            }
        } else if (prefValueOne == AppConfig.STATE_PAUSED) {
            if (prefValueThree == AppConfig.STATE_DEFAULT) {
                type = 3;
            } else if (prefValueThree == AppConfig.STATE_SECONDARY) {
                type = 5;
            }
        } else if (prefValueOne == AppConfig.STATE_IDLE) {
            // type is already 0 here. This branch only keeps the STATE_IDLE case from falling into
            // the final else, which would store 1.
            type = 0;
        } else {
            type = 1;
        }
        // Each user has a separate table named "downexaminationfile" followed by the user id, so
        // this must match the table name built in paperInDownloads or the paper will never be found as
        // downloaded.
        sqLiteDatabase.execSQL("insert into downexaminationfile" +
                new AppPreferences(LwgkApplication.appContext).getUserId() + "(name,size,path,time,url,type) values(?,?,?,?,?,?)",
                new Object[]{name, String.valueOf(size), path, time, url, type});

        // At this point size has been stored as its decimal string and type as the number chosen
        // above.
        sqLiteDatabase.close();
        // The event is posted after the row is written and the database closed, so subscribers
        // that query the table see the new paper.
        EventBus.getDefault().post(ActionKeys.FILE_DOWNLOAD_ACTION);
        // The result is always true. A failed insert surfaces as an exception from execSQL rather
        // than as false.
        return true;
    }
}

/*
 * Tracks open activities in one static stack that callers push to as activities start. The helpers
 * here remove or finish entries. The finishing helpers both call Activity.finish and drop entries
 * from the stack, and exitApp finishes everything before ending the process.
 */
package com.welvirex.travelTest.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.welvirex.utils.LogUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Stack;

public class ActivityStack {
    /**
     * Index 0 holds the oldest activity and the top holds the newest, so iteration runs from
     * oldest to newest.
     */
    private static Stack<Activity> activities = new Stack<>();

    public ActivityStack() {
    }

    public static void pushActivity(Activity activity) {
        activities.push(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.removeElement(activity);
    }

    public static Activity topActivity() {
        // Vector.lastElement throws NoSuchElementException on an empty stack, so at least one
        // activity must have been pushed first.
        return activities.lastElement();
    }

    public static void popActivity() {
        // Removes the newest activity and finishes it; on an empty stack, pop throws
        // EmptyStackException.
        activities.pop().finish();
    }

    public static void finishActivity(Activity activity) {
        if (activity != null) {
            LogUtils.log("video", activity.getComponentName() + "       ==========");
            // The activity is removed from the stack even if it is already finishing; in that case
            // only the finish call is skipped.
            activities.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }

        LogUtils.log("video", activities.size() + "       ==========");
    }

    public static void finishActivityByClass(Class<?> cls) {
        Iterator iterator = activities.iterator();

        while (iterator.hasNext()) {
            Activity activity = (Activity) iterator.next();
            // Matches the exact class, not subclasses, and finishes only the oldest match. The
            // break is required because finishActivity removes from the stack, and advancing this
            // iterator afterwards would throw ConcurrentModificationException.
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
                break;
            }
        }

    }

    public static void finishAllActivities() {
        Iterator iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = (Activity) iterator.next();
            if (activity != null) {
                activity.finish();
            }
        }

        // Activities are finished during iteration and removed only afterwards in one clear, so
        // the stack is never changed while it is being iterated.
        activities.clear();
    }

    public static void exitApp(Context context) {
        try {
            // If any step throws, the exception is printed and the remaining steps are skipped,
            // System.exit included.
            finishAllActivities();
            ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                    .killBackgroundProcesses(context.getPackageName());
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getTopActivityName(Context context) {
        String name = null;
        List runningTasks = ((ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
        // ComponentName.toString gives a form like ComponentInfo{package/class}. Null is returned
        // only when the task list itself is null.
        if (runningTasks != null)
            name = ((ActivityManager.RunningTaskInfo) runningTasks.get(0)).topActivity
                    .toString();
        return name;
    }

    public static Stack<Activity> getActivityStack() {
        // Returns the live shared stack, not a copy, so a caller's changes alter what every method
        // here sees.
        return activities;
    }
}

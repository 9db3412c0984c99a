/*
 * Handles the login check made before opening one of MyFragment's pages. A "200" reply marks the
 * session as logged in and starts the activity chosen by the route number given at construction.
 * Any other code shows the server's message instead. Network errors are ignored, so a failed check
 * opens nothing and shows nothing.
 */
package com.welvirex.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.BaseTModel;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.activity.LogisticsActivity;
import com.welvirex.travelTest.activity.MyNewMessageActivity;
import com.welvirex.travelTest.activity.OrderNewActivity;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.ui.activity.CollectActivity;
import com.welvirex.ui.activity.MyActivActivity;
import com.welvirex.ui.activity.MyCourseActivity;
import com.welvirex.ui.activity.MyEvaluateActivity;
import com.welvirex.ui.activity.MyWealActivity;
import com.welvirex.ui.activity.PersonalSettingActivity;
import com.welvirex.ui.activity.SupervisionActivity;
import com.welvirex.ui.activity.WatchRecordActivity;
import com.welvirex.utils.ToastUtils;

class MyFragmentRouteCallback implements ResponseCallback {
    final MyFragment fragment;
    /**
     * Route number fixed when the request was made, with values 2 to 12 mapped to pages below.
     */
    final int finalRoute;

    MyFragmentRouteCallback(MyFragment myFragment, int finalRoute) {
        this.fragment = myFragment;
        this.finalRoute = finalRoute;
    }

    @Override
    public void onSuccess(String json) {
        try {
            if (!TextUtils.isEmpty(json)) {
                BaseTModel baseTModel = fragment.gson.fromJson(json, BaseTModel.class);
                // The reply may arrive after the fragment's view is gone, and starting activities
                // or toasting then is skipped. Parsing still happens first, so malformed JSON is
                // still reported.
                if (fragment.viewDestroyed) {
                    return;
                }
                if ("200".equals(baseTModel.getResultCode())) {
                    // The login flag is set before navigating, so the opened page sees a logged-in
                    // session.
                    new AppPreferences(fragment.context).setLoggedIn(true);
                    Intent intent = new Intent();
                    // One Intent is filled per reply. A route outside 2 to 12 matches no case and
                    // starts nothing, though the session was already marked as logged in.
                    switch (finalRoute) {
                        case 2:
                            intent.setClass(fragment.context, PersonalSettingActivity.class);
                            // Only the settings page receives extra data: the nickname last loaded
                            // into the fragment, which may be null if user info hasn't arrived.
                            intent.putExtra("nickname", fragment.nickname);
                            fragment.startActivity(intent);
                            break;
                        case 3:
                            intent.setClass(fragment.context, OrderNewActivity.class);
                            fragment.startActivity(intent);
                            break;
                        case 4:
                            intent.setClass(fragment.context, MyCourseActivity.class);
                            fragment.startActivity(intent);
                            break;
                        case 5:
                            intent.setClass(fragment.context, MyEvaluateActivity.class);
                            fragment.startActivity(intent);
                            break;
                        case 6:
                            intent.setClass(fragment.context, SupervisionActivity.class);
                            fragment.startActivity(intent);
                            break;
                        case 7:
                            intent.setClass(fragment.context, CollectActivity.class);
                            fragment.startActivity(intent);
                            break;
                        case 8:
                            intent.setClass(fragment.context, MyActivActivity.class);
                            fragment.startActivity(intent);
                            break;
                        case 9:
                            intent.setClass(fragment.context, MyWealActivity.class);
                            fragment.startActivity(intent);
                            break;
                        case 10:
                            intent.setClass(fragment.context, MyNewMessageActivity.class);
                            fragment.startActivity(intent);
                            break;
                        case 11:
                            intent.setClass(fragment.context, WatchRecordActivity.class);
                            fragment.startActivity(intent);
                            break;
                        case 12:
                            intent.setClass(fragment.context, LogisticsActivity.class);
                            fragment.startActivity(intent);
                            break;
                    }
                } else {
                    // The toast shows the server's own message text for the failing code.
                    ToastUtil.showShortToast(baseTModel.getMessage());
                }
            }
        } catch (JsonSyntaxException e) {
            // A parse failure shows the generic JSON error toast instead of navigating.
            ToastUtils.showToastResId(fragment.context, R.string.json_error);
        }
    }

    @Override
    public void onError(String message, int code) {}
}

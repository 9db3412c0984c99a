/*
 * Routes a tap on a child view of a diamond-task row by the row's id, "1" to "7". For ids "1" to
 * "3", a status of "1" makes the tap do nothing; otherwise they open nickname editing, avatar
 * editing, or the home screen. Id "4" opens the share dialog and id "5" starts the invite-content
 * load, after recording the share channel on the activity. Id "6" opens a random test screen
 * chosen by sortMode, and id "7" returns home. Any other id, including null, matches no branch and
 * does nothing.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.R;
import com.welvirex.cause.activity.CauseRandomActivity;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.been.ObtainDiamondBeen;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.ui.activity.ChangeNickNameActivity;
import com.welvirex.ui.activity.HomeActivity;
import com.welvirex.ui.activity.PersonalIconActivity;
import com.welvirex.utils.ShareBottomDialog;

class ObtainDiamondItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    private final ObtainDiamondActivity activity;

    ObtainDiamondItemChildClickListener(ObtainDiamondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes activity.dataList, so that list must stay in the same order as the
        // adapter's rows.
        ObtainDiamondBeen.DataBean item = activity.dataList.get(position);
        // One Intent is built up front and filled in only by the branches that start a screen.
        Intent intent = new Intent();
        //个人昵称
        if (TextUtils.equals(item.getId(), "1")) {
            //判断是否完成
            if (item.getStatus().equals("1")) {
                return;
            }
            intent.setClass(activity, ChangeNickNameActivity.class);
            // The current nickname is passed along so the edit screen can start from it.
            intent.putExtra("nickname", AppPreferences.getNickname(activity));
            activity.startActivity(intent);
        }
        //个人头像
        else if (TextUtils.equals(item.getId(), "2")) {
            //判断是否完成
            if (item.getStatus().equals("1")) {
                return;
            }
            intent.setClass(activity, PersonalIconActivity.class);
            intent.putExtra("url", new AppPreferences(activity).getAvatarUrl());
            activity.startActivity(intent);
        }
        else if (TextUtils.equals(item.getId(), "3")) {
            //判断是否完成
            if (item.getStatus().equals("1")) {
                return;
            }
            // Going home also finishes this screen, so it is not left on the back stack under the
            // home screen.
            intent.setClass(activity, HomeActivity.class);
            intent.putExtra("index", 0);
            activity.startActivity(intent);
            activity.finish();
        }
        else if (TextUtils.equals(item.getId(), "4")) {
            // The channel number is stored on the activity before the dialog opens. The activity
            // is the share listener, so it can read the channel when a share is picked.
            activity.shareChannel = 4;
            activity.shareHelper = new ShareBottomDialog(activity);
            activity.shareHelper.show();
            activity.shareHelper.setOnShareListener(activity);
        }
        else if (TextUtils.equals(item.getId(), "5")) {
            activity.shareChannel = 5;
            // The no-network layout is shown or hidden to match the check, so the page reflects
            // the current connection state.
            if (activity.isNetworkAvailable()) {
                activity.showLoading();
                activity.loadInviteTask();
                activity.noNetLayout.setVisibility(View.GONE);
            } else {
                ToastUtil.showLongToast(R.string.net_error);
                activity.noNetLayout.setVisibility(View.VISIBLE);
            }
        }
        else if (TextUtils.equals(item.getId(), "6")) {
            // sortMode 0 opens CauseRandomActivity; any other value opens RandomSelfTestActivity.
            // Both receive the user id and type 0.
            intent.setClass(activity, activity.sortMode == 0 ? CauseRandomActivity.class : RandomSelfTestActivity.class);
            intent.putExtra("id", new AppPreferences(activity).getUserId());
            intent.putExtra("type", 0);
            activity.startActivity(intent);
        }
        else if (TextUtils.equals(item.getId(), "7")) {
            intent.setClass(activity, HomeActivity.class);
            intent.putExtra("index", 0);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}

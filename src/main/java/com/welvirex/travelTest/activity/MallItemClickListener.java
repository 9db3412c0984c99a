/*
 * Routes the action codes sent by the mall adapter's exchange callback, where position is compared
 * against the fixed values 1 to 6 and any other value does nothing. The stored token is read on
 * every call, and login-gated actions open LoginActivity when it is empty.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.adapter.EnergyDrillingMallActivityAdapter;
import com.welvirex.ui.activity.LoginActivity;

class MallItemClickListener implements EnergyDrillingMallActivityAdapter.OnExchangeListener {
    final EnergyDrillingMallActivity activity;

    MallItemClickListener(EnergyDrillingMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExchange(int position, String id, int type, String stockNum) {
        AppPreferences prefrences = new AppPreferences(activity);
        String token = prefrences.getToken();
        switch (position) {
            case 1:
                if (TextUtils.isEmpty(token)) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                } else {
                    activity.navigateTo(EnergyDrillingDetail.class);
                }

                break;
            case 2:
                if (TextUtils.isEmpty(token)) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                } else {
                    activity.navigateTo(ObtainDiamondActivity.class);
                }

                break;
            case 3:
                // Toggling loadingMore switches later loads between statusType and orderType,
                // which is the flag MallRefreshListener and MallLoadMoreListener read. The list is
                // cleared and page reset to 1 before autoRefresh(0) starts the reload.
                activity.loadingMore = !activity.loadingMore;
                activity.goodsList.clear();
                activity.page = 1;
                activity.refreshLayout.autoRefresh(0);

                break;
            case 4:
                // Opening a product needs no login; id and stockNum go along as extras.
                Intent it = new Intent(activity, EnergyDrillingDetailScript.class);
                it.putExtra("id", id);
                it.putExtra("stockNum", stockNum);
                activity.startActivity(it);
                break;
            case 5:
                if (TextUtils.isEmpty(token)) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                } else {
                    activity.navigateTo(ObtainDiamondActivity.class);
                }

                break;
            case 6:
                // Always opens LoginActivity, whatever the token holds.
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                break;

        }
    }
}

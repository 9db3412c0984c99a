/*
 * Opens the download screen DownLoadExami. It first checks the stored token and sends users with
 * an empty token to LoginActivity.
 */
package com.welvirex.travelTest.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.welvirex.LwgkApplication;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.activity.DownLoadExami;
import com.welvirex.ui.activity.LoginActivity;

class TravelTestOpenDownloadClick implements View.OnClickListener {

    final TravelTestFragment fragment;

    TravelTestOpenDownloadClick(TravelTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        //进入我的下载
        if (TextUtils.equals(new AppPreferences(LwgkApplication.appContext).getToken(), "")) {
            fragment.getContext().startActivity(new Intent(fragment.getContext(), LoginActivity.class));
            return;
        }
        // This intent is built with setClass and started through the fragment, while the login
        // intent is started through the context. Neither path dismisses morePopup.
        Intent intent = new Intent();
        intent.setClass(fragment.getContext(), DownLoadExami.class);
        fragment.startActivity(intent);
    }
}

/*
 * Opens CollageProcessActivity from LiveDetailsFragment's host activity with no extras, so that
 * screen receives nothing about the course shown here.
 */
package com.welvirex.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.welvirex.ui.activity.CollageProcessActivity;

class LiveDetailsCollageProcessListener implements View.OnClickListener {
    final LiveDetailsFragment fragment;

    LiveDetailsCollageProcessListener(LiveDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        //跳转拼团过程
        Intent intent = new Intent(fragment.getActivity(), CollageProcessActivity.class);
        fragment.startActivity(intent);
    }
}

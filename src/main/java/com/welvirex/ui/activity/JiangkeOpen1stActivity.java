package com.welvirex.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.welvirex.base.BaseActivity;

/**
 * The "参与讲解" (take part in the lecture) screen that FacetoFaceActivity's buy button opens when it
 * carries that label. Nothing in the app tells what the screen holds beyond its title, so it shows
 * the title; back closes it.
 */
public class JiangkeOpen1stActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView.setTextSize(18);
        titleView.setPadding(0, 40, 0, 40);
        titleView.setText("参与讲解");
        setContentView(titleView);
    }
}

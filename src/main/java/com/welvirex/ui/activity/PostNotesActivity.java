package com.welvirex.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.welvirex.base.BaseActivity;

/**
 * The "发表笔记" (post a note) screen that FacetoFaceActivity's buy button opens when it carries that
 * label, with the course "id" and "icon" as extras. Nothing in the app tells what the screen holds
 * beyond its title, so it shows the title; back closes it.
 */
public class PostNotesActivity extends BaseActivity {

    int courseId;
    String courseIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseId = getIntent().getIntExtra("id", -1);
        courseIcon = getIntent().getStringExtra("icon");
        TextView titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView.setTextSize(18);
        titleView.setPadding(0, 40, 0, 40);
        titleView.setText("发表笔记");
        setContentView(titleView);
    }
}

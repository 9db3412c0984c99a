/*
 * Menu screen that sets a white status bar and, in initData, attaches a listener object, each
 * given this activity, to each of four views: activity_cheats_layout, my_course, my_martires and
 * my_examination. What a tap does is decided inside those listener classes. It does not use
 * EventBus.
 */
package com.welvirex.travelTest.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.welvirex.R;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.utils.StatusBarUtil;

public class DownloadNewActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        //修改状态栏颜色
        StatusBarUtil.setStatusBarColorCompat(this, Color.parseColor("#FFFFFF"));
        return R.layout.activity_download_new;
    }



    @Override
    public void initTheme() {

    }

    @Override
    public void initView() {

    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        findViewById(R.id.activity_cheats_layout).setOnClickListener(new DownloadNewBackListener(this));
        findViewById(R.id.my_course).setOnClickListener(new OpenCourseClickListener(this));
        findViewById(R.id.my_martires).setOnClickListener(new OpenMaterialClickListener(this));
        findViewById(R.id.my_examination).setOnClickListener(new OpenExamClickListener(this));
    }

    @Override
    public void clearResources() {

    }

}

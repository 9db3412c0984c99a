/*
 * Shows one image full screen in a zoomable PhotoView. The image address arrives as the "url"
 * intent extra, and Glide loads it into the bound view. A click listener that is given this
 * activity is attached to the image. getLayoutId tints the status bar white before it returns the
 * layout.
 */
package com.welvirex.ui.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.welvirex.R;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.utils.StatusBarUtil;

public class ImageBigActivity extends BaseActivity{

    @BindView(R.id.img)
    PhotoView img;

    @Override
    public int getLayoutId() {
        StatusBarUtil.setStatusBarColorCompat(this,getResources().getColor(R.color.white));
        return R.layout.activity_image_big;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // enable() switches on PhotoView's touch zoom handling; without it the image only
        // displays.
        img.enable();
        img.setOnClickListener(new ImageBigCloseListener(this));
        String url = getIntent().getStringExtra("url");
        Glide.with(this).load(url).into(img);

    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public void initTheme() {

    }

    @Override
    public void clearResources() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}

/*
 * Pull-to-refresh header for the SmartRefresh layout. It inflates its own layout into itself and
 * plays an animated GIF in that layout's image view through Glide.
 */
package com.welvirex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.baijiayun.glide.Glide;
import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * 自定义的刷新样式，用gif替代
 */

public class MyHeaderView extends InternalAbstract {

    private Context context;
    private View headerView;
    private ImageView gifImage;

    public MyHeaderView(Context context) {
        // Every constructor ends in the three-argument one, with null attributes and defStyle 0 as
        // defaults.
        this(context, null);
    }

    public MyHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        //加载自定义布局
        headerView = LayoutInflater.from(context).inflate(R.layout.myhand_refresh_head, this);

        gifImage = headerView.findViewById(R.id.refresh_hand_iamge);
        // Loads through the application context LwgkApplication.appContext rather than this view's context,
        // so the request does not follow the hosting activity's lifecycle.
        Glide.with(LwgkApplication.appContext).asGif().load(R.mipmap.refresh_hand).into(gifImage);

    }
}

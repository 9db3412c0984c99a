/*
 * Bottom share panel shown as a DialogFragment. onCreateView inflates the share layout and gives
 * each target icon, the outer layout and the cancel text a listener that holds this fragment.
 * onStart pins the window to the bottom of the screen. show and dismiss keep an isShowing flag,
 * together with the fragment's added and hidden state, so that repeated calls do nothing;
 * onDismiss clears the flag however the dialog closes.
 */
package com.welvirex.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.R;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 显示分享面板
 */

public class ShareDialog extends DialogFragment implements CancelAdapt {

    @Override
    public void setStyle(int style, int theme) {
        // The theme argument is ignored: callers choose only the style, and the theme is always
        // ActionSheetDialogStyle.
        super.setStyle(style, R.style.ActionSheetDialogStyle);
    }


    private String tag;
    private Context context;
    //是否正在显示
    private boolean isShowing;
    //对话框window
    private Window dialogWindow;
    private WindowManager.LayoutParams windowParams;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for inflating in onCreateView, which the fragment lifecycle runs after onAttach.
        this.context = context;
    }

    /**
     * Public and settable through setListener; the click listeners are given this fragment, not
     * this listener.
     */
    public ShareBottomDialog.ShareActionListener listener;

    /**
     * 添加监听事件
     * @param listener
     */
    public void setListener(ShareBottomDialog.ShareActionListener listener) {
        this.listener = listener;
    }

    /**
     * 创建视图
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //布局
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_share_bottom, null);
        // The layout is inflated with a null parent, so the layout_* attributes of its root view
        // are not applied.
        LinearLayout mLayout = rootView.findViewById(R.id.layout);
        ImageView weixin = rootView.findViewById(R.id.weixin);
        ImageView pyq = rootView.findViewById(R.id.pyq);
        ImageView kongjian = rootView.findViewById(R.id.kongjian);
        ImageView qq = rootView.findViewById(R.id.QQ);
        ImageView weibo = rootView.findViewById(R.id.weibo);
        TextView cancel = rootView.findViewById(R.id.cancel);

        mLayout.setOnClickListener(new  ShareDialogDismissListener(this));
        cancel.setOnClickListener(new ShareDialogHideListener(this));

        weixin.setOnClickListener(new ShareDialogWeixinActionListener(this));
        pyq.setOnClickListener(new ShareDialogMomentsActionListener(this));
        weibo.setOnClickListener(new ShareDialogWeiboActionListener(this));
        kongjian.setOnClickListener(new ShareDialogQzoneActionListener(this));
        qq.setOnClickListener(new ShareDialogQqActionListener(this));
        return rootView;
    }

    /**
     * 设置在底部
     */
    @Override
    public void onStart() {
        super.onStart();
        //获取Dialog布局
        dialogWindow = getDialog().getWindow();
        //设置Dialog在底部
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获取布局参数（宽高）
        windowParams = dialogWindow.getAttributes();
        //设置Dialog 距离底部的距离
        windowParams.y = 20;
        //将属性设置进dialog
        dialogWindow.setAttributes(windowParams);

    }

    /**
     * 显示
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // The tag is saved even when the call returns without showing anything.
        this.tag = tag;
        // A fragment commit runs later, so isAdded can still be false right after a first show;
        // the flag makes a second quick call return here.
        if (isShowing) {
            return;
        }
        if (isAdded() || isHidden()) {
            return;
        }
        Fragment fragment = manager.findFragmentByTag(tag);
        // When another fragment already holds this tag, nothing is shown and isShowing stays
        // false.
        if (fragment == null) {
            isShowing = true;
            super.show(manager, tag);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only landscape is handled, and only after onStart has set dialogWindow. Width takes the
        // display's heightPixels and height takes its widthPixels: metrics of 1920 by 1080 give a
        // width of 1080 and a height of 1920.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (dialogWindow == null) {
                return;
            }
            DisplayMetrics dm = new DisplayMetrics();
            dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(dm);
            windowParams.width = dm.heightPixels;
            windowParams.height = dm.widthPixels;
            dialogWindow.setAttributes(windowParams);
        }
    }

    @Override
    public void dismiss() {
        // Only an added, visible fragment is dismissed; otherwise the call does nothing and
        // isShowing is left unchanged.
        if (!((isAdded() && !isHidden()))){
            return;
        }
        isShowing = false;
        //调用父类的dismiss()
        super.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs for every close, including the back key and outside taps.
        isShowing = false;
        super.onDismiss(dialog);
    }

}

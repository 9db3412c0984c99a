/*
 * Builds a bottom-sheet share chooser and offers static helpers that send links or images through
 * Umeng ShareAction. show() inflates the sheet layout and wires each platform icon to a small
 * listener class that calls the matching method on the public listener field. The background
 * layout and the cancel text are wired to cancel the dialog. setOnShareListener has to be called
 * before any icon is tapped, because those listeners call listener directly. dismiss(),
 * swapLayoutSize() and resetLayoutWidth() read the dialog field, so show() must have run first.
 */
package com.welvirex.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Map;

public class ShareBottomDialog {
    private Context context;
    /**
     * Created anew by each show() call and read by the package's cancel and close listeners; null
     * until show() runs.
     */
    Dialog dialog;
    /**
     * Package-visible so the icon listener classes can call it; set through setOnShareListener.
     */
    public ShareActionListener listener;

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * url must be present, because its toString() is called without a check, while title, descc
     * and img are each applied only when non-null. The share text is web.getTitle(), which is the
     * title set here when one was given.
     */
    public static void shareWebLink(Activity activity, Map<String, Object> itemInfo, SHARE_MEDIA platform, UMShareListener listener) {
        UMWeb web = new UMWeb(itemInfo.get("url").toString());
        if (itemInfo.get("title") != null)
            web.setTitle(itemInfo.get("title").toString());//标题
        if (itemInfo.get("descc") != null)
            web.setDescription(itemInfo.get("descc").toString());//描述
        if (itemInfo.get("img") != null)
            web.setThumb(new UMImage(activity, itemInfo.get("img").toString()));  //缩略图

        new ShareAction(activity).withText(web.getTitle())
                .withMedia(web)
                .setPlatform(platform)
                .setCallback(listener).share();
    }

    /**
     * Shares one image built from url, with no text.
     */
    public static void shareImage(Activity activity, String url, SHARE_MEDIA platform, UMShareListener listener) {
        UMImage image = new UMImage(activity, url);
        new ShareAction(activity)
                .withMedia(image)
                .setPlatform(platform)
                .setCallback(listener).share();
    }

    /**
     * Shares an image rather than the web object: the launcher icon, unless img is given. web only
     * carries the text, which is title and url joined with no separator; for example, "Intro" and
     * "u" give "Introu". url must be present, because it is read before the null check.
     */
    public static void shareWebWithDefaultThumb(Activity activity, Map<String, Object> itemInfo, SHARE_MEDIA platform, UMShareListener listener) {
        UMWeb web = new UMWeb(itemInfo.get("url").toString());
        UMImage image = new UMImage(activity, R.mipmap.ic_launcher);
        if (itemInfo.get("title") != null && itemInfo.get("url") != null)
            web.setTitle(itemInfo.get("title").toString() + itemInfo.get("url").toString());//标题
        if (itemInfo.get("img") != null)
            image = new UMImage(activity, itemInfo.get("img").toString());  //缩略图

        new ShareAction(activity).withText(web.getTitle())
                .withMedia(image)
                .setPlatform(platform)
                .setCallback(listener).share();
    }

    /**
     * Same shape as shareWebLink, but built from explicit arguments, with title and description
     * always set.
     */
    public static void shareWebPage(Activity activity, String title, String url, String content, SHARE_MEDIA platform, UMShareListener listener) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setDescription(content);//描述

        new ShareAction(activity).withText(title)
                .withMedia(web)
                .setPlatform(platform)
                .setCallback(listener).share();
    }

    public ShareBottomDialog(Context context) {
        this.context = context;
    }

    /**
     * Cancels only while showing. This needs show() to have run, since dialog is null before that.
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.cancel();
        }
    }

    public void show() {
        // Each call creates a new Dialog and replaces the field, so dismiss() and the listeners
        // act only on the latest one.
        dialog = new Dialog(this.context, R.style.ActionSheetDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(R.layout.layout_share_bottom, null);
        LinearLayout lLayout = (LinearLayout) view.findViewById(R.id.layout);
        //微信图标
        ImageView weixin = (ImageView) view.findViewById(R.id.weixin);
        //朋友圈
        ImageView pengyouquan = (ImageView) view.findViewById(R.id.pyq);
        //空间
        ImageView kongjian = (ImageView) view.findViewById(R.id.kongjian);
        //qq
        ImageView qq = (ImageView) view.findViewById(R.id.QQ);
        //微博
        ImageView weibo = (ImageView) view.findViewById(R.id.weibo);
        //取消
        TextView cancel = (TextView) view.findViewById(R.id.cancel);

        // Taps on the root layout and on the cancel text both cancel the dialog. The five icons
        // only forward to listener and leave the dialog open.
        lLayout.setOnClickListener(new ShareDialogCloseListener(this));
        cancel.setOnClickListener(new ShareDialogCancelListener(this));
        weixin.setOnClickListener(new ShareDialogWeixinListener(this));
        pengyouquan.setOnClickListener(new ShareDialogMomentsListener(this));
        weibo.setOnClickListener(new ShareDialogWeiboListener(this));
        kongjian.setOnClickListener(new ShareDialogQzoneListener(this));
        qq.setOnClickListener(new ShareDialogQqListener(this));

        //布局设置
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With BOTTOM gravity, y is an offset from the bottom edge, so the sheet sits 20 pixels
        // above it.
        lp.y = 20;

        dialogWindow.setAttributes(lp);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);//点击dialog外关闭
        dialog.setCancelable(true);//按返回键可关闭
    }

    //将dialog的宽度设为其高度
    public void swapLayoutSize() {

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = params.height;
        dialog.getWindow().setAttributes(params);

        //获取屏幕像素类
        DisplayMetrics metrics = new DisplayMetrics();
        //将屏幕像素信息赋给metrics
        dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        //将高度像素值设为宽度像素值
        metrics.heightPixels = metrics.widthPixels;
        metrics.widthPixels = metrics.heightPixels;
        //重新读取屏幕像素信息
        dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    //重新设置dialog的宽度
    public void resetLayoutWidth() {

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = params.width;
        dialog.getWindow().setAttributes(params);
    }

    public void setOnShareListener(ShareActionListener listener) {
        this.listener = listener;
    }

    /**
     * One callback per share icon. The dialog performs no share itself and only calls the method
     * matching the tapped icon.
     */
    public interface ShareActionListener {
        void onWeixinSelected();
        void onMomentsSelected();
        void onWeiboSelected();
        void onQzoneSelected();
        void onQqSelected();
    }
}

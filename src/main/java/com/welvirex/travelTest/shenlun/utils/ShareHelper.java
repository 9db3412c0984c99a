/*
 * Offers two static helpers that send a web link or an image to a chosen platform through the
 * UMeng share SDK, plus an instance that shows a bottom sheet of share targets. show builds the
 * dialog and wires one click listener per view. The icon listeners hand the tap to the
 * ShareActionListener, while the cancel text and the outer layout cancel the dialog. The dialog
 * and listener fields are package-visible so those listener classes can reach them.
 */
package com.welvirex.travelTest.shenlun.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Map;

public class ShareHelper {
    Dialog dialog;
    Context context;
    public ShareActionListener listener;


    public static void shareWebPage(
            Activity activity, Map<String, Object> params,
            SHARE_MEDIA share_media, UMShareListener listener) {

        // The "url" entry is required because toString is called on it without a null check;
        // "title", "descc" and "img" are optional.
        UMWeb web = new UMWeb(params.get("url")
                .toString());
        if (params.get("title") != null)
            web.setTitle(params.get("title").toString());
        if (params.get("descc") != null)
            web.setDescription(params.get("descc").toString());
        if (params.get("img") != null) {
            UMImage image = new UMImage(activity, params.get("img")
                    .toString());
            image.compressStyle = UMImage.CompressStyle.SCALE;
            web.setThumb(image); // 缩略图
        }
        // The share text is the page title, so it depends on whether a "title" entry was given.
        new ShareAction(activity).withText(web.getTitle())
                .withMedia(web)
                .setPlatform(share_media)
                .setCallback(listener)
                .share();
    }


    public static void shareWebPageWithDefaultThumb(Activity activity, Map<String, Object> params,
            SHARE_MEDIA share_media, UMShareListener listener) {
        UMWeb web = new UMWeb(params.get("url").toString());
        // Shares an image rather than the web page: the launcher icon by default, or the "img" URL
        // when that entry is present; title and URL only supply the text.
        UMImage image = new UMImage(activity, R.mipmap.ic_launcher);
        // The two strings are joined with no separator, so title "Quiz" and url "/p" give
        // "Quiz/p".
        if (params.get("title") != null && params.get("url") != null)
            web.setTitle(params.get("title").toString() + params.get("url").toString());


        if (params.get("img") != null) {
            image = new UMImage(activity, params.get("img")
                    .toString());

        }
        new ShareAction(activity).withText(web.getTitle())
                .withMedia(image)
                .setPlatform(share_media)
                .setCallback(listener)
                .share();
    }


    public ShareHelper(Context context) {
        this.context = context;
    }

    /**
     * Call only after show, since that is where the dialog is created.
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.cancel();
        }
    }

    public void show() {
        // A new dialog is built on every call and replaces the field, so dismiss and the listener
        // classes act on the latest one.
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View layout = LayoutInflater.from(context)
                .inflate(R.layout.layout_share_bottom, null);
        LinearLayout group = (LinearLayout) layout.findViewById(R.id.layout);
        ImageView weixin = (ImageView) layout.findViewById(R.id.weixin);
        ImageView pyq = (ImageView) layout.findViewById(R.id.pyq);
        ImageView kongjian = (ImageView) layout.findViewById(R.id.kongjian);
        ImageView qq = (ImageView) layout.findViewById(R.id.QQ);
        ImageView weibo = (ImageView) layout.findViewById(R.id.weibo);
        TextView cancel = (TextView) layout.findViewById(R.id.cancel);
        group.setOnClickListener(new ShareLayoutClickListener(this));
        cancel.setOnClickListener(new ShareCancelClickListener(this));
        weixin.setOnClickListener(new WeixinClickListener(this));
        pyq.setOnClickListener(new MomentsClickListener(this));
        weibo.setOnClickListener(new WeiboClickListener(this));
        kongjian.setOnClickListener(new QzoneClickListener(this));
        qq.setOnClickListener(new QqClickListener(this));
        dialog.setContentView(layout);
        Window dialogWindow = dialog.getWindow();
        // Gravity.BOTTOM anchors the sheet to the bottom of the screen, and with that gravity lp.y
        // lifts it 20 pixels above the edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        dialog.show();
        // Tapping outside the sheet or pressing back closes it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    /**
     * Releases what the UMeng share SDK holds for this context.
     */
    public static void releaseShareSdk(Context context) {
        UMShareAPI.get(context)
                .release();
    }

    /**
     * Must be set before any share icon is tapped, because the icon listeners call it without a
     * null check.
     */
    public void setOnShareListener(ShareActionListener listener) {
        this.listener = listener;
    }

    public interface ShareActionListener {
        void onWeixinClick();

        void onWeiboClick();

        void onMomentsClick();

        void onQzoneClick();

        void onQqClick();
    }
}

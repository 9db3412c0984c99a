/*
 * Handles message 1 for PresentationActivity. It snapshots the whole window into shareBitmap,
 * adjusts the layout margin and background, shows the button bar, hides the friends, QR code and
 * text views, and opens a ShareBottomDialog with the activity as its share listener. Other message
 * codes are ignored. challengeZuanLayout and shareUtils are stored on the activity for later use.
 */
package com.welvirex.travelTest.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.welvirex.R;
import com.welvirex.utils.ShareBottomDialog;

import java.io.ByteArrayOutputStream;

class PresentationShareHandler extends Handler {

    final PresentationActivity activity;

    PresentationShareHandler(PresentationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            // The decor view covers the whole window, so the snapshot holds everything drawn at
            // this moment.
            View view = activity.getWindow().getDecorView();
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            Bitmap bitmap = view.getDrawingCache();
            // If no drawing cache could be built, nothing on screen changes and no dialog opens.
            if (bitmap == null) {
                return;
            }
            activity.shareBitmap = Bitmap.createBitmap(bitmap);
            // The layout is looked up only once and then kept on the activity, so later messages
            // reuse it.
            if (activity.challengeZuanLayout == null) {
                activity.challengeZuanLayout = (RelativeLayout) activity.findViewById(R.id.challenge_zuan_layout);
            }
            if (activity.shareBitmap != null) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(activity.challengeZuanLayout.getLayoutParams());
                // setMargins takes pixels, so the top offset of 150 is not scaled by screen
                // density.
                params.setMargins(0, 150, 0, 0);
                activity.challengeZuanLayout.setLayoutParams(params);
                if (activity.isChallenge) {
                    activity.mPresentationBg.setBackground(activity.getResources().getDrawable(R.mipmap.challenge_presentation_bg));
                } else {
                    activity.mPresentationBg.setBackground(activity.getResources().getDrawable(R.mipmap.presentation_bg));
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 has no effect on the output.
                activity.shareBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                baos.toByteArray();
                // These visibility changes happen after the snapshot is taken, so they do not
                // appear in shareBitmap.
                activity.mPresentationBtnLayout.setVisibility(View.VISIBLE);
                activity.mFriendsLayout.setVisibility(View.INVISIBLE);
                activity.mQRCodeImg.setVisibility(View.GONE);
                activity.mLWGKText.setVisibility(View.GONE);

                activity.shareUtils = new ShareBottomDialog(activity);
                activity.shareUtils.show();
                activity.shareUtils.setOnShareListener(activity);
            }
        }
    }
}

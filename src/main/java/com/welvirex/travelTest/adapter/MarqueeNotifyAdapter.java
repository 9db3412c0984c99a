/*
 * Builds each row of a marquee from a MarqueeViewBeen. The row shows a nickname, a message and a
 * round avatar. When the bean has no notify data, both texts are cleared and a placeholder
 * drawable is loaded instead. Glide decodes each image as a bitmap and center-crops it. The target
 * class then rounds the bitmap into a circle.
 */
package com.welvirex.travelTest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.travelTest.been.MarqueeViewBeen;

public class MarqueeNotifyAdapter extends com.gongwen.marqueen.MarqueeFactory<LinearLayout, MarqueeViewBeen> {

    private final LayoutInflater inflater;

    public MarqueeNotifyAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected LinearLayout generateMarqueeItemView(MarqueeViewBeen data) {
        // With no parent passed in, the layout's root params are not applied here, and the marquee
        // view adds the returned row itself.
        LinearLayout notice_view = (LinearLayout) inflater.inflate(R.layout.marquee_item_eclispe, null);
        TextView text = (TextView) notice_view.findViewById(R.id.name);
        ImageView head_icon = (ImageView) notice_view.findViewById(R.id.icon_iamge);
        TextView interduce = (TextView) notice_view.findViewById(R.id.interduce);
        MarqueeViewBeen.XcNotifyBean xcNotify = data.getXcNotify();
        if (xcNotify != null) {
            // Concatenating with "" makes a null nickname or message show as the text "null"
            // rather than throw.
            text.setText("" + xcNotify.getNickName());
            interduce.setText("" + xcNotify.getMsg());
            // head_icon is passed both as the target's view and as the view that setResource
            // fills.
            com.bumptech.glide.Glide.with(mContext)
                    .load(xcNotify.getIcon())
                    .asBitmap()
                    .centerCrop()
                    .into(new MarqueeNotifyImageTarget(this, head_icon, head_icon));
        } else {
            text.setText("");
            interduce.setText("");
            {
                // The placeholder goes through the same bitmap, center-crop and circular path, so
                // an empty item looks like a filled one.
                com.bumptech.glide.Glide.with(mContext)
                        .load(R.drawable.glfz_placeholder)
                        .asBitmap()
                        .centerCrop()
                        .into(new MarqueePlaceholderImageTarget(this, head_icon, head_icon));
            }
        }

        return notice_view;
    }
}

/*
 * Binds a list of ShenlunAnasycSelfInfo entries to rows that each show a title bar plus either
 * text content or a video purchase area. getView fills a recycled row through a ViewHolder and
 * attaches new AnasycTitleClickListener and AnasycVideoClickListener instances tied to that row's
 * position. Those listeners, together with VideoInfoCallback and BuyInfoCallback, read this
 * adapter's items and context fields directly. When the video request returns one of two result
 * codes, requestBuyInfo fetches purchase details and BuyInfoCallback opens the payment screen.
 */
package com.welvirex.travelTest.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baijiahulian.common.cache.sp.SharePreferenceUtil;
import com.baijiayun.videoplayer.ui.widget.BJYVideoView;
import com.welvirex.R;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.been.ShenlunAnasycSelfInfo;
import com.welvirex.travelTest.utils.HtmlColorConverter;
import com.welvirex.travelTest.weight.HtmlTagHandler;
import com.welvirex.utils.LogUtils;
import com.welvirex.widget.HtmlImageGetter;

import java.util.List;

import okhttp3.FormBody;

public class AnasycInfoAdapter extends BaseAdapter {
    Context context;
    /**
     * Shared with the listener and callback classes in this package, which index it by a position
     * captured at bind time. Only the reference is stored, so changes the caller makes to the list
     * show on the next refresh.
     */
    List<ShenlunAnasycSelfInfo> items;
    private boolean isExpandedOne = false;
    private boolean isExpandedThree = false;
    private boolean isExpandedTwo = false;
    private SharePreferenceUtil prefs;

    public AnasycInfoAdapter(Context context, List<ShenlunAnasycSelfInfo> list) {
        this.context = context;
        this.items = list;
        this.prefs = new SharePreferenceUtil(context);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Child views are inflated and looked up only for a new row; a recycled row reuses the
        // ViewHolder kept in its tag.
        if (view == null) {
            view = View.inflate(this.context, R.layout.sl_anasyc_info_item_view, null);
            viewHolder = new ViewHolder();
            viewHolder.titleRela = (RelativeLayout) view.findViewById(R.id.title_rela);
            viewHolder.videoRela = (RelativeLayout) view.findViewById(R.id.video_rela);
            viewHolder.titleText = (TextView) view.findViewById(R.id.title_text);
            viewHolder.contentText = (TextView) view.findViewById(R.id.content_text);
            viewHolder.videoView = (BJYVideoView) view.findViewById(R.id.player_list_video);
            viewHolder.holderImage = (ImageView) view.findViewById(R.id.holder_ima);
            viewHolder.line = (LinearLayout) view.findViewById(R.id.line);
            viewHolder.playIcon = (ImageView) view.findViewById(R.id.palyer_icon);
            viewHolder.priceText = (TextView) view.findViewById(R.id.video_price_text);
            viewHolder.arrowIcon = (ImageView) view.findViewById(R.id.arrow_up_down);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Reset to visible on every bind because the last branch below hides it, and a recycled
        // row would otherwise keep that state.
        viewHolder.titleRela.setVisibility(View.VISIBLE);
        viewHolder.titleText.setText(this.items.get(i).getTitle());
        // Type "0" marks a text entry. getType and getFlag must be non-null, since equals is
        // called on them.
        if (this.items.get(i).getType().equals("0")) {
            viewHolder.videoRela.setVisibility(View.GONE);
            // Only the first row is set as plain text, with characters 5 to 8 in red (end index 9
            // is exclusive), so its content must be at least 9 characters long or setSpan throws
            // IndexOutOfBoundsException. Other text rows go through HtmlColorConverter and then
            // Html.fromHtml with the image getter and tag handler.
            if (i == 0) {
                SpannableString spannableString = new SpannableString(this.items.get(0).getContent());
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), 5, 9, 18);
                viewHolder.contentText.setText(spannableString);
            } else {
                String convertHtmlColors = new HtmlColorConverter().convertHtmlColors(this.items.get(i).getContent());
                LogUtils.log("wenzi==", convertHtmlColors);
                Spanned fromHtml = Html.fromHtml(convertHtmlColors, new HtmlImageGetter(viewHolder.contentText, this.context), new HtmlTagHandler(this.context));
                viewHolder.contentText.setText(fromHtml);
            }
        } else if (this.items.get(i).getVideo() != null) {
            viewHolder.titleRela.setVisibility(View.VISIBLE);
            viewHolder.videoRela.setVisibility(View.VISIBLE);
            // Worked example: a price of 9.9 yields "仅需9.9元即可观看视频解析".
            viewHolder.priceText.setText("仅需" + this.items.get(i).getVideo().getPrice() + "元即可观看视频解析");
        } else {
            viewHolder.titleRela.setVisibility(View.GONE);
            viewHolder.videoRela.setVisibility(View.GONE);
        }
        // Flag "0" picks the shouqi arrow and any other value picks xiala; the title listener
        // switches between these same two drawables when it toggles.
        if (this.items.get(i).getFlag().equals("0")) {
            viewHolder.arrowIcon.setImageResource(R.drawable.shouqi);
        } else {
            viewHolder.arrowIcon.setImageResource(R.drawable.xiala);
        }
        // New listeners are created on each bind, so a recycled row acts for its current position
        // rather than the one it was first built for.
        viewHolder.titleRela.setOnClickListener(new AnasycTitleClickListener(this, i, viewHolder));
        viewHolder.holderImage.setOnClickListener(new AnasycVideoClickListener(this, i, viewHolder));
        return view;
    }

    /**
     * VideoInfoCallback calls this with the video id as i and its price as d. The id is posted as
     * form field "id", and BuyInfoCallback keeps the price and id to build the payment intent.
     */
    void requestBuyInfo(int i, ViewHolder viewHolder, double d) {
        String str = ApiUrls.baseUrl + "intro/buy/info";
        HttpClient.getInstance().post(str, new BuyInfoCallback(this, d, i), new FormBody.Builder().add("id", "" + i).build());
    }

    void playVideo(String vid, String token, ViewHolder viewHolder) {
    }

    /**
     * Caches the row's child views so getView and the click listeners can reach them without
     * repeated findViewById calls.
     */
    class ViewHolder {
        TextView contentText;
        ImageView arrowIcon;
        LinearLayout line;
        ImageView playIcon;
        TextView priceText;
        RelativeLayout spareRela;
        TextView titleText;
        RelativeLayout titleRela;
        RelativeLayout videoRela;
        BJYVideoView videoView;
        ImageView holderImage;

        ViewHolder() {
        }
    }
}

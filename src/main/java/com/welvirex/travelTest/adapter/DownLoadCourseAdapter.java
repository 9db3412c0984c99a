/*
 * Binds downloaded course entries (ExtraInfo) into rows that show an icon, a title, a video count,
 * a total size and a selection marker. The video type decides both the image source and the title.
 * Type ONE uses a fixed local mipmap and a fixed label; type TWO loads the entry's URL with
 * placeholder and error images and shows the course name. The marker's visibility and checked
 * image follow the item's isVisual and isPressed flags, and taps on it go through the adapter's
 * child click listener.
 */
package com.welvirex.travelTest.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.bean.ExtraInfo;
import com.welvirex.common.glide.RoundedCornerTransformation;
import com.welvirex.utils.DensityUtils;

import java.util.List;
import java.util.regex.Pattern;

public class DownLoadCourseAdapter extends BaseQuickAdapter<ExtraInfo, BaseViewHolder> {

    /**
     * The context is passed in separately and is used for Glide loading, the dp-to-pixel
     * conversion and size formatting.
     */
    private Context context;

    public DownLoadCourseAdapter(int layoutResId, @Nullable List<ExtraInfo> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtraInfo item) {
        bindInfo(helper, item);
    }

    protected void bindInfo(BaseViewHolder helper, ExtraInfo extraInfo){
        ImageView imageView = helper.getView(R.id.image);
        TextView titleView = helper.getView(R.id.title);
        // Only ONE and TWO are handled; for any other type, the image and title keep whatever an
        // earlier bind set on this recycled view.
        switch (extraInfo.getVideoType()) {
            case ONE:
                com.bumptech.glide.Glide.with(context).load(Integer.valueOf(R.mipmap.file_weike)).placeholder(R.mipmap.file_weike)
                        .error(R.mipmap.file_weike)
                        .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new RoundedCornerTransformation(context,
                        DensityUtils.dp2px(context, 10f))}).into(imageView);

                titleView.setText("微课");
                break;
            case TWO:
                com.bumptech.glide.Glide.with(context).load(extraInfo.getUrl()).placeholder(R.drawable.glfz_placeholder)
                        .error(R.drawable.glfz_placeholder)
                        .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new RoundedCornerTransformation(context,
                        DensityUtils.dp2px(context, 10f))}).into(imageView);
                titleView.setText(extraInfo.getCourseName());
                break;
        }
        TextView formatView = helper.getView(R.id.format);
        formatView.setText(extraInfo.getNumber()+"个视频");
        TextView sizeTextView = helper.getView(R.id.size);
        // Replace localized unit names with short MB/GB units
        String formatSize = Formatter.formatFileSize(context, extraInfo.getVideoSumSize());
        // Formatter output follows the device locale. The checks run in order, so a size string
        // gets at most one of the two replacements.
        if(( formatSize).contains("兆字节")){
            formatSize = formatSize.replace("兆字节","MB");
        }else if(( formatSize).contains("吉字节")){
            formatSize = formatSize.replace("吉字节","GB");
        }
        sizeTextView.setText(formatSize);
        ImageView select_image = helper.getView(R.id.select_image);
        // Registers the marker as a child click view, so the adapter's item-child-click listener
        // receives taps on it separately from clicks on the whole row.
        helper.addOnClickListener(R.id.select_image);
        if (extraInfo.isVisual()) {
            select_image.setVisibility(View.VISIBLE);
        }else {
            select_image.setVisibility(View.GONE);
        }
        if (extraInfo.isPressed()) {
            select_image.setImageResource(R.drawable.adrees_xuanzhong);
        }else{
            select_image.setImageResource(R.drawable.moren);
        }
    }

    //判断String类型是否为数字
    private boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
        return pattern.matcher(str).matches();
    }

}

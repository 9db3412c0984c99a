/*
 * Binds DownloadFileBean rows for a BaseQuickAdapter list: the name, the size in megabytes, a
 * selection icon, and a file-type icon and format text taken from the path. convert casts each
 * item and hands it to bindFileItem. The select_image view is registered as a child click target,
 * so taps on it reach the item-child-click listener that the list sets on BaseQuickAdapter.
 */
package com.welvirex.travelTest.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.bean.DownloadFileBean;
import com.welvirex.common.glide.RoundedCornerTransformation;
import com.welvirex.utils.DensityUtils;

import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DownLoadMaterialAdapter extends BaseQuickAdapter {

    private Context context;

    /**
     * data may be null, as annotated; context is kept for the Glide loads and the dp conversion.
     */
    public DownLoadMaterialAdapter(int layoutResId, @Nullable List<DownloadFileBean> data, Context context) {
        super(layoutResId, data);

        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindFileItem(helper, (DownloadFileBean) item);
    }

    protected void bindFileItem(BaseViewHolder helper, final DownloadFileBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.image);
        TextView article_title_three = (TextView) helper.getView(R.id.title);
        // A null item returns after only looking up the views, so the image and title keep their
        // earlier content.
        if (item == null) {
            return;
        }
        // A null name shows as the text "null".
        article_title_three.setText(item.getName() + "");

        TextView format = (TextView) helper.getView(R.id.format);
        TextView sizeView = (TextView) helper.getView(R.id.size);

        // A null size becomes "null" here, which fails the digits check and keeps the 1-byte
        // default.
        long sizeBytes = 1;
        // Only a string made wholly of digits is parsed; anything else keeps 1.
        if (isNumeric(item.getSize() + "")) {

            sizeBytes = Long.parseLong(item.getSize());
        }

        // Zero becomes 1 byte; in both cases the size shown is raised to "0.01M" below.
        if (sizeBytes == 0) {
            sizeBytes = 1;
        }

        // sizeBytes is a long, so the first division truncates: 1,500,000 gives 1464, then 1.4297,
        // shown as "1.43M".
        float fileSizem = sizeBytes / 1024 / 1024.0F;

        if (fileSizem < 0.01f) {

            fileSizem = 0.01f;
        }
        DecimalFormat df = new DecimalFormat("0.00");

        String fileSizeString = df.format(fileSizem);

        sizeView.setText(fileSizeString + "M");

        final ImageView selectImage = (ImageView) helper.getView(R.id.select_image);
        // Registers select_image with BaseQuickAdapter so that taps on it are delivered as
        // item-child clicks.
        helper.addOnClickListener(R.id.select_image);
        if (item.isVisual()) {
            selectImage.setVisibility(View.VISIBLE);
        } else {
            selectImage.setVisibility(View.GONE);
        }
        if (item.isPressed()) {
            selectImage.setImageResource(R.drawable.adrees_xuanzhong);
        } else {
            selectImage.setImageResource(R.drawable.moren);
        }
        // The type is taken from the last dot on, including a dot in a directory name, e.g.
        // "/a.b/file" gives "/a.b/file" → "/file". A path without a dot has no type and gets the
        // default (no) icon.
        String path = item.getPath();
        // path must not be null.
        int length = path.length();
        int lastLength = path.lastIndexOf(".");
        String type = lastLength >= 0 ? path.substring(lastLength, length) : "";

        // Only the exact spellings listed match. Any other type, ".Pdf" included, falls to
        // default, whose null load replaces any earlier load on the image view.
        switch (type) {
            case ".doc":
            case ".docx":
            case ".DOC":
            case ".DOCX":
                Glide.with(context)
                        .load(R.mipmap.file_doc)
                        .transform(new RoundedCornerTransformation(context, DensityUtils.dp2px(context, 10)))
                        .into(imageView);
                break;
            case ".ppt":
            case ".PPT":
            case ".pptx":
            case ".PPTX":
                Glide.with(context)
                        .load(R.mipmap.file_ppt)
                        .transform(new RoundedCornerTransformation(context, DensityUtils.dp2px(context, 10)))
                        .into(imageView);
                break;
            case ".xls":
            case ".xlsx":
            case ".XLS":
            case ".XLSX":
                Glide.with(context)
                        .load(R.mipmap.file_wps)
                        .transform(new RoundedCornerTransformation(context, DensityUtils.dp2px(context, 10)))
                        .into(imageView);
                break;
            case ".pdf":
            case ".PDF":
                Glide.with(context)
                        .load(R.mipmap.file_pdf)
                        .transform(new RoundedCornerTransformation(context, DensityUtils.dp2px(context, 10)))
                        .into(imageView);
                break;
            case ".zip":
            case ".ZIP":
                Glide.with(context)
                        .load(R.mipmap.file_zip)
                        .transform(new RoundedCornerTransformation(context, DensityUtils.dp2px(context, 10)))
                        .into(imageView);
                break;
            case ".rar":
            case ".RAR":
                Glide.with(context)
                        .load(R.mipmap.file_rar)
                        .transform(new RoundedCornerTransformation(context, DensityUtils.dp2px(context, 10)))
                        .into(imageView);
                break;
            case ".jpg":
            case ".JPG":
            case ".JPEG":
            case ".jpeg":
                Glide.with(context)
                        .load(R.mipmap.file_jpg)
                        .transform(new RoundedCornerTransformation(context, DensityUtils.dp2px(context, 10)))
                        .into(imageView);
                break;
            case ".png":
            case ".PNG":
                Glide.with(context)
                        .load(R.mipmap.file_png)
                        .transform(new RoundedCornerTransformation(context, DensityUtils.dp2px(context, 10)))
                        .into(imageView);
                break;
            case ".txt":
            case ".TXT":
                Glide.with(context)
                        .load(R.mipmap.file_txt)
                        .transform(new RoundedCornerTransformation(context, DensityUtils.dp2px(context, 10)))
                        .into(imageView);
                break;
            default:
                Glide.with(context)
                        .load((String) null)
                        .into(imageView);
                break;
        }
        // Everything after the last dot, so "a.pdf" shows "pdf"; a path without a dot shows the
        // label with nothing after it.
        format.setText("文件格式：" + (lastLength >= 0 ? path.substring(lastLength + 1, length) : ""));
    }

    /**
     * Matches the whole string, so "-5", " 12" or "1.5" fail. A digit string beyond the range of
     * long still passes, and Long.parseLong then throws NumberFormatException.
     */
    private boolean isNumeric(String str) {
        // at least one digit, so an empty size is not handed to Long.parseLong
        Pattern pattern = Pattern.compile("[0-9]+");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

}

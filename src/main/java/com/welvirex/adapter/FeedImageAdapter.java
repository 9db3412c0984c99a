/*
 * Lays out the image attachments of a feedback form in a grid, decoding each file path entry into
 * a bitmap. An add cell follows the images while fewer than five are present. Clicks on a cell's
 * image and on its delete button are forwarded, with the cell position, to the ImageActionListener
 * given through setListener.
 */
package com.welvirex.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.welvirex.R;
import com.welvirex.ui.activity.FeedBackActivity;

import java.util.List;

// 意见反馈图片的适配器
public class FeedImageAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holder of the cell most recently bound; every getView call reassigns it.
     */
    FeedImageHolder holder;
    private List<String> images;
    FeedBackActivity.ImageActionListener listener;

    public FeedImageAdapter(Context context,List<String> images){
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        // Below five images, one extra cell is added for adding more, so 3 images give 4 cells. At
        // five or more images, the count equals the image count.
        if (images.size() < 5) {
            return images.size() + 1;
        } else {
            return images.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setListener(FeedBackActivity.ImageActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.feed_back_item, null);
            holder = new FeedImageHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FeedImageHolder) convertView.getTag();
        }

        // The position just past the last image is the add cell, which shows the plus icon and
        // hides the delete button.
        if (position == images.size()) {
            // 显示下加号Icon
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.feedimage));
            holder.deleteButton.setVisibility(View.GONE);
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(images.get(position));
            holder.image.setImageBitmap(bitmap);
            holder.deleteButton.setVisibility(View.VISIBLE);
        }

        // Both listeners are replaced on every bind, because a reused view may now stand for a
        // different position.
        holder.image.setOnClickListener(new ImageClickListener(this,position));
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this,position));

        return convertView;
    }

    private class FeedImageHolder {
        ImageView image;
        ImageView deleteButton;
        FeedImageHolder(View view) {
            image = (ImageView) view.findViewById(R.id.image);
            deleteButton = (ImageView) view.findViewById(R.id.btn_delete);
        }
    }

}

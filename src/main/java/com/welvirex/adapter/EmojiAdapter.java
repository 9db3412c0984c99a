/*
 * Supplies the cells of an emoji grid: one image per emoji key in the list, then a single
 * delete-button cell. Each key is resolved to a drawable for the given theme through
 * EmojiRegistry. Every getView call builds a new ImageView, itemSize pixels square, and the
 * recycled view passed in is not reused.
 */
package com.welvirex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.welvirex.R;
import com.welvirex.utils.EmojiRegistry;

import java.util.List;

public class EmojiAdapter extends BaseAdapter {
    private Context context;
    private List<String> emojis;

    private int itemSize;
    private int themeId;

    public EmojiAdapter(Context context, List<String> list, int itemsize, int themeId) {
        this.context = context;
        this.emojis = list;
        this.itemSize = itemsize;
        this.themeId = themeId;
    }

    @Override
    public int getCount() {
        // 多出最后一个 显示删除按钮
        return emojis.size() + 1;
    }

    /**
     * Valid only for positions 0 to emojis.size() - 1, because the trailing delete cell has no
     * entry in the list.
     */
    public String getEmojiAt(int position) {
        return emojis.get(position);
    }

    @Override
    public Object getItem(int i) {
        return getEmojiAt(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {

        ImageView imageView = new ImageView(context);
        // An eighth of the cell size is padding on each side. For example, itemSize 96 gives 12 px
        // per side and leaves 72 px for the image.
        imageView.setPadding(itemSize / 8, itemSize / 8, itemSize / 8, itemSize / 8);
        imageView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
        if (i == getCount() - 1) {
            // 最后一个显示删除按钮
            imageView.setImageResource(R.drawable.compose_emotion_delete);
        } else {
            // 每一个表情图片
            String emojiThemePath = emojis.get(i);
            imageView.setImageResource(EmojiRegistry.getEmojiCode(themeId, emojiThemePath));
        }

        return imageView;
    }

}

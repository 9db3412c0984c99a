/*
 * Backs a grid of picked image paths with one extra add tile. getCount sizes the grid from the
 * shared paths list, and getView draws either a decoded file or the add tile through a reused
 * holder. Taps on a tile or on its delete badge are passed on by position to the listener from
 * setListener, which must be set before any tap because the click handlers call it directly.
 */
package com.welvirex.travelTest.shenlun.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.activity.mine.FeedBackActivity;

import java.util.List;

public class ImagePickerAdapter extends BaseAdapter {
    /**
     * Reassigned on every getView call and only read inside that call.
     */
    ImageHolder holder;
    private List<String> paths;
    private Context context;
    private FeedBackActivity.PhotoActionListener listener;

    public ImagePickerAdapter(Context context,List<String> paths) {
        this.context= context;
        this.paths = paths;
    }


    @Override
    public int getCount() {
        // Below five paths one more cell is added for the add tile: 3 paths give 4 cells with the
        // tile at position 3, while 5 paths give 5 cells and no tile.
        if (paths.size()<5){
            return paths.size()+1;
        }else {
            return paths.size();
        }
    }

    @Override
    public Object getItem(int i) {
        return paths.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void setListener(FeedBackActivity.PhotoActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view==null){
            view= LayoutInflater.from(context).inflate(R.layout.feed_back_item,null);
            holder=new ImageHolder(view);
            view.setTag(holder);
        }else {
            holder=(ImageHolder) view.getTag();
        }
        // The position equal to paths.size() is the add tile, which gets no delete badge.
        if (i==paths.size()){
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.feedimage));
            holder.deleteButton.setVisibility(View.GONE);
        }else {
            Bitmap bitmap=BitmapFactory.decodeFile(paths.get(i));
            holder.image.setImageBitmap(bitmap);
            holder.deleteButton.setVisibility(View.VISIBLE);
        }
        // Listeners are set again on each bind so a recycled view reports its current position;
        // the add tile reports paths.size().
        holder.image.setOnClickListener(v -> onImageClick(i,v));
        holder.deleteButton.setOnClickListener(v -> onDeleteClick(i,v));
        return view;
    }
    private class ImageHolder{
        ImageView image;
        ImageView deleteButton;

        ImageHolder(View view){
            image=view.findViewById(R.id.image);
            deleteButton=view.findViewById(R.id.btn_delete);
        }
    }

    private void onImageClick(int i, View v){
        listener.onItemClick(i);
    }
    private void onDeleteClick(int i, View v){
        listener.onDeleteItem(i);

    }
}

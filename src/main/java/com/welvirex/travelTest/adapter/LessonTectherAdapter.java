/*
 * Binds the teacher entries of a ListenerBean response into rows, loading each avatar with Glide
 * as a center-cropped bitmap and then setting the teacher's name.
 */
package com.welvirex.travelTest.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.bean.ListenerBean;

import java.util.List;

public class LessonTectherAdapter extends BaseQuickAdapter {

    public LessonTectherAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        // Every element of the data list must be this TeachersBean type, or the cast throws
        // ClassCastException.
        bindTeacher(helper, (ListenerBean.DataBean.TeachersBean) o);
    }

    protected void bindTeacher(BaseViewHolder helper, ListenerBean.DataBean.TeachersBean teachers) {
        ImageView imageView = helper.getView(R.id.techer_icon);
        // The decoded bitmap goes to a LessonAvatarTarget built from this adapter and the avatar
        // view rather than straight into the ImageView, so what ends up shown is up to that
        // target.
        com.bumptech.glide.Glide.with(mContext)
                .load(teachers.getIcon())
                .asBitmap()
                .centerCrop()
                .into(new LessonAvatarTarget(this, imageView, imageView));

        helper.setText(R.id.techer_name, teachers.getName());
    }
}

/*
 * Binds rows for the TeachersBean entries nested in a CoursePayModel FreeListBean, loading each
 * avatar with Glide and then setting the teacher's name.
 */
package com.welvirex.travelTest.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.bean.CoursePayModel;

import java.util.List;

public class LessonTectherLearnAdapter extends BaseQuickAdapter {

    public LessonTectherLearnAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        // The data list must hold only this TeachersBean type; any other element makes the cast
        // throw ClassCastException.
        bindTeacher(helper, (CoursePayModel.DataBean.FreeListBean.TeachersBean) o);
    }

    protected void bindTeacher(BaseViewHolder helper, CoursePayModel.DataBean.FreeListBean.TeachersBean teachers) {
        ImageView imageView = helper.getView(R.id.techer_icon);
        // The center-cropped bitmap is handed to a LearnAvatarTarget built from this adapter and
        // the avatar view, which receives it in place of the ImageView itself.
        com.bumptech.glide.Glide.with(mContext)
                .load(teachers.getIcon())
                .asBitmap()
                .centerCrop()
                .into(new LearnAvatarTarget(this, imageView, imageView));

        helper.setText(R.id.techer_name, teachers.getName());
    }
}

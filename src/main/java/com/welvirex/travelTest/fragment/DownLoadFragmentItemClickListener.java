/*
 * Opens one of three download screens when an item in DownLoadFragmentNew's list is tapped,
 * choosing the screen by the tapped section item's display name.
 */
package com.welvirex.travelTest.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.travelTest.activity.DownLoadCourse;
import com.welvirex.travelTest.activity.DownLoadExami;
import com.welvirex.travelTest.activity.DownLoadMaterial;

class DownLoadFragmentItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final DownLoadFragmentNew fragment;

    DownLoadFragmentItemClickListener(DownLoadFragmentNew downLoadFragment) {
        this.fragment = downLoadFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The position indexes sectionItems directly, so that list must stay in the same order as
        // the adapter's rows. A name that matches none of the three fixed labels does nothing.
        String name = this.fragment.sectionItems.get(position).getName();
        if (TextUtils.equals(name, "课程下载")) {
            this.fragment.startActivity(new Intent(this.fragment.getActivity(), DownLoadCourse.class));
        } else if (TextUtils.equals(name, "资料下载")) {
            this.fragment.startActivity(new Intent(this.fragment.getActivity(), DownLoadMaterial.class));
        } else if (TextUtils.equals(name, "试卷下载")) {
            this.fragment.startActivity(new Intent(this.fragment.getActivity(), DownLoadExami.class));
        }
    }
}

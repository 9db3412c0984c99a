/*
 * Network callback that loads one exam section into CatoryDetailsActivity. A successful body
 * stores the section id and download URL, rebuilds the activity's fragment list with one
 * CatoryMaterialFragment per material, and installs a new TabFragmentAdapter on the material pager
 * and tab bar. An unsuccessful body shows its message, and a request error shows net_error after
 * the base class has run.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.os.Bundle;
import android.util.Log;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.adapter.TabFragmentAdapter;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.FragmentBean;
import com.welvirex.travelTest.shenlun.bean.MaterialBean;
import com.welvirex.travelTest.shenlun.bean.SingleExamBean;
import com.welvirex.travelTest.shenlun.fragment.CatoryMaterialFragment;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 考试详情中的模块，网络访问结果
 */
class CurrentSectionCallback extends JsonCallback<BaseResponse<SingleExamBean.Current>>{
    final CatoryDetailsActivity activity;

    CurrentSectionCallback(CatoryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseResponse<SingleExamBean.Current>> response) {
        BaseResponse<SingleExamBean.Current> body = response.body();

        if (body.isSuccess()){
            //保存试卷当前模块的ID
            activity.qId = body.getData().getId();
            //更新试卷相关材料
            List<MaterialBean> materials = body.getData().getMaterials();
            // The old pages are dropped from both the list and the pager before new ones are
            // added, so an earlier section's materials do not stay visible.
            activity.fragments.clear();
            activity.vpMaterial.removeAllViews();
            activity.downloadUrl = body.getData().getUrl();
            Log.e("eeeeeee-------1",activity.downloadUrl);
            // An empty materials list leaves the pager with no pages.
            for (int i = 0; i < materials.size(); i++) {
                CatoryMaterialFragment catoryMaterialFragment = new CatoryMaterialFragment();
                Bundle bundle = new Bundle();
                // Each fragment reads its material URL from the text_url argument key.
                bundle.putString("text_url",materials.get(i).getUrl());
                catoryMaterialFragment.setArguments(bundle);
                FragmentBean fragmentBean = new FragmentBean(materials.get(i).getTitle(),catoryMaterialFragment);
                activity.fragments.add(fragmentBean);
                activity.getSupportFragmentManager().beginTransaction().attach(catoryMaterialFragment).commit();
            }
            // A new adapter is made over the refilled list each time instead of the old one being
            // reused.
            activity.materialAdapter = new TabFragmentAdapter(activity.fragments,activity.getSupportFragmentManager());
            activity.vpMaterial.setAdapter(activity.materialAdapter);
            // The tab bar is rebound after the adapter is set, so its tabs match the new pages.
            activity.tabLayout.setupWithViewPager(activity.vpMaterial);
        }else {
            activity.showToast(body.getMessage());
        }

    }

    @Override
    public void onError(Response<BaseResponse<SingleExamBean.Current>> response) {
        super.onError(response);
        activity.showToastById(R.string.net_error);
    }
}

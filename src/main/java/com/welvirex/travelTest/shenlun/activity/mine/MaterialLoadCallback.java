/*
 * Fills CatoryCorrectMaterialActivity from the server's material response: it stores the download
 * URL and correct id, builds one CatoryMaterialFragment per material, wires them to the view pager
 * and tab layout, and shows the source text. Non-200 codes only show the message; network errors
 * go only to the base class.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.os.Bundle;

import com.welvirex.travelTest.shenlun.adapter.TabFragmentAdapter;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.DantiCorrectMaterial;
import com.welvirex.travelTest.shenlun.bean.FragmentBean;
import com.welvirex.travelTest.shenlun.bean.MaterialBean;
import com.welvirex.travelTest.shenlun.fragment.CatoryMaterialFragment;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

class MaterialLoadCallback extends JsonCallback<BaseResponse<DantiCorrectMaterial>> {

    final CatoryCorrectMaterialActivity activity;

    MaterialLoadCallback(CatoryCorrectMaterialActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseResponse<DantiCorrectMaterial>> response) {
        BaseResponse<DantiCorrectMaterial> result = response.body();
        if (result.getResultCode() == 200) {
            final DantiCorrectMaterial material = result.getData();
            // downloadUrl and correctId are stored before the list check, so they are set even
            // when there are no materials.
            activity.downloadUrl = material.getUrl();
            activity.correctId = material.getCorrectId();
            List<MaterialBean> materials = material.getMaterials();
            // An empty list skips tab setup entirely, leaving any earlier adapter in place.
            if (materials.size() > 0) {
                activity.tabTitles = new String[materials.size()];
                activity.fragmentList = new ArrayList<>();
                for (int i = 0; i < materials.size(); i++) {
                    // Tab titles travel in each FragmentBean; for example three materials give
                    // three fragments, each with its own text_url argument.
                    final CatoryMaterialFragment fragment = new CatoryMaterialFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("text_url", materials.get(i).getUrl());
                    fragment.setArguments(bundle);
                    FragmentBean fragmentBean = new FragmentBean(materials.get(i).getTitle(), fragment);
                    activity.fragmentList.add(fragmentBean);
                }
                // The adapter is built after the loop so it holds the full list, and
                // setupWithViewPager is called after setAdapter so the tabs are built from that
                // adapter's pages.
                activity.tabAdapter = new TabFragmentAdapter(activity.fragmentList, activity.getSupportFragmentManager());
                activity.viewPager.setAdapter(activity.tabAdapter);
                activity.tablayout.setupWithViewPager(activity.viewPager);
            }
            activity.tvArea.setText(material.getSource());
        } else {
            activity.showToast(result.getMessage());
        }
    }

    @Override
    public void onError(Response<BaseResponse<DantiCorrectMaterial>> response) {
        super.onError(response);
    }
}

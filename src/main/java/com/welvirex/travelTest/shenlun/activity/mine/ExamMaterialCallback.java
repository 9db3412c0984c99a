/*
 * Handles the response carrying an exam's correction materials. On result code 200 it stores the
 * download URL and correct ID on ExamCorrectMaterialActivity, builds one CatoryMaterialFragment
 * per material, and wires them into the activity's ViewPager and tab layout. Any other code shows
 * the server's message instead.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.os.Bundle;

import com.welvirex.travelTest.shenlun.adapter.TabFragmentAdapter;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.DantiCorrectMaterial;
import com.welvirex.travelTest.shenlun.bean.FragmentBean;
import com.welvirex.travelTest.shenlun.bean.MaterialBean;
import com.welvirex.travelTest.shenlun.fragment.CatoryMaterialFragment;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

class ExamMaterialCallback extends JsonCallback<BaseResponse<DantiCorrectMaterial>> {
    final ExamCorrectMaterialActivity activity;

    ExamMaterialCallback(ExamCorrectMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseResponse<DantiCorrectMaterial>> response) {
        BaseResponse<DantiCorrectMaterial> baseResponse = response.body();
        if (baseResponse.getResultCode() == 200) {
            DantiCorrectMaterial dantiCorrectMaterial = baseResponse.getData();
            activity.downloadUrl = dantiCorrectMaterial.getUrl();
            activity.correctId = dantiCorrectMaterial.getCorrectId();
            List<MaterialBean> materialList = dantiCorrectMaterial.getMaterials();
            // fragmentBeans is replaced even when the material list is empty, so an empty response
            // leaves an empty list and does not touch the pager's existing adapter.
            activity.fragmentBeans = new ArrayList<>();
            if (materialList.size() > 0) {
                for (int i = 0; i < materialList.size(); i++) {
                    CatoryMaterialFragment mfragment = new CatoryMaterialFragment();
                    Bundle bundle = new Bundle();
                    // Each fragment gets its material's URL under the key text_url, and tab titles
                    // come from the material titles in list order, so three materials give three
                    // tabs.
                    bundle.putString("text_url", materialList.get(i).getUrl());
                    mfragment.setArguments(bundle);
                    FragmentBean bean =
                            new FragmentBean(materialList.get(i).getTitle(), mfragment);
                    activity.fragmentBeans.add(bean);
                }
                activity.tabAdapter =
                        new TabFragmentAdapter(
                                activity.fragmentBeans, activity.getSupportFragmentManager());
                // The adapter has to be on the ViewPager before setupWithViewPager, which builds
                // the tabs from the pager's adapter.
                activity.viewPager.setAdapter(activity.tabAdapter);
                activity.tablayout.setupWithViewPager(activity.viewPager);
            }
        } else {
            activity.showToast(baseResponse.getMessage());
        }
    }

    @Override
    public void onError(Response<BaseResponse<DantiCorrectMaterial>> response) {
        super.onError(response);
    }
}

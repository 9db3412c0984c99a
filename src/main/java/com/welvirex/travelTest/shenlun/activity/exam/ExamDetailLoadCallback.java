/*
 * Fills ExamDetailsActivity from the exam-detail reply. On code 200 it stores the url and title,
 * shows the title, and creates one ExamMaterialFragment per material, passing that material's URL
 * under "text_url". The titles array and fragment list then go to an ExamTabFragmentAdapter on the
 * activity's viewPager, and the tab layout is bound to that pager. Other result codes show the
 * server message, and a transport failure gets only the parent callback's handling.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.os.Bundle;

import com.welvirex.travelTest.shenlun.adapter.ExamTabFragmentAdapter;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.ExamDetailBean;
import com.welvirex.travelTest.shenlun.fragment.ExamMaterialFragment;
import com.lzy.okgo.model.Response;

import java.util.List;

// Builds one material tab per material of the loaded exam.
class ExamDetailLoadCallback extends JsonCallback<BaseResponse<ExamDetailBean>> {
    final ExamDetailsActivity activity;

    ExamDetailLoadCallback(ExamDetailsActivity examDetailsActivity) {
        this.activity = examDetailsActivity;
    }

    @Override
    public void onSuccess(Response<BaseResponse<ExamDetailBean>> response) {
        BaseResponse<ExamDetailBean> baseResponse = response.body();
        if (baseResponse.getResultCode() == 200) {
            ExamDetailBean examDetailBean = baseResponse.getData();
            this.activity.url = examDetailBean.getUrl();
            this.activity.title = examDetailBean.getTitle();
            this.activity.tvTitle.setText(this.activity.title);
            List<ExamDetailBean.Material> materials = examDetailBean.getMaterials();
            // titles is sized exactly to the materials, so titles[i] pairs with the i-th fragment
            // added below. An empty material list gives no tabs.
            this.activity.titles = new String[materials.size()];
            for (int i = 0; i < materials.size(); i++) {
                this.activity.titles[i] = materials.get(i).getTitle();
                // materialFragment is overwritten on each pass and ends up holding the last
                // material's page.
                this.activity.materialFragment = new ExamMaterialFragment();
                Bundle bundle = new Bundle();
                bundle.putString("text_url", materials.get(i).getUrl());
                this.activity.materialFragment.setArguments(bundle);
                // materialFragments is appended to without being cleared. It must therefore start
                // empty to stay aligned with titles.
                this.activity.materialFragments.add(this.activity.materialFragment);
            }
            this.activity.adapter = new ExamTabFragmentAdapter(this.activity.materialFragments, this.activity.titles, this.activity.getSupportFragmentManager());
            this.activity.viewPager.setAdapter(this.activity.adapter);
            // An offscreen limit equal to the page count keeps every material page alive.
            this.activity.viewPager.setOffscreenPageLimit(this.activity.materialFragments.size());
            this.activity.tablayout.setupWithViewPager(this.activity.viewPager);
            return;
        }
        this.activity.showToast(baseResponse.getMessage());
    }

    @Override
    public void onError(Response<BaseResponse<ExamDetailBean>> response) {
        super.onError(response);
    }
}

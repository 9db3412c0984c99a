/*
 * Network callback that fills CatoryDetailsActivity with a whole exam paper. A reply with code 200
 * and complete data sets the section id, title, download URL and question list on the activity. It
 * then builds one CatoryMaterialFragment per material of the current section, records each
 * question's source and id, and binds a new TabFragmentAdapter to the material pager and tab bar.
 * Any other code shows the server message, and a request error shows json_error.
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
import com.welvirex.travelTest.utils.ToastUtil;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试详情回调
 */
class ExamDetailsCallback extends JsonCallback<BaseResponse<SingleExamBean>>{
    final CatoryDetailsActivity activity;

    ExamDetailsCallback(CatoryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseResponse<SingleExamBean>> response) {
        BaseResponse<SingleExamBean> body = response.body();
        // Success here is judged by result code 200, not by isSuccess as in
        // CurrentSectionCallback.
        if (body.getResultCode()==200){
            // A null data, null current section or empty question list shows a toast and leaves
            // the activity's earlier fields untouched.
            if (body.getData() == null){
                ToastUtil.showShortToast("试卷加载异常");
                return;
            }
            if (body.getData().getCurrent()==null){
                ToastUtil.showShortToast("试卷加载异常");
                return;
            }
            if (body.getData().getQuestions()==null || body.getData().getQuestions().isEmpty()){
                ToastUtil.showShortToast("试卷加载异常");
                return;
            }

            //更新试卷相关信息
            activity.qId = body.getData().getCurrent().getId();
            activity.title = body.getData().getTitle();
            activity.baseView.setText(activity.title);
            activity.downloadUrl = body.getData().getCurrent().getUrl();
            Log.e("eeeeeee-------3",activity.downloadUrl);
            //获取全部题库的信息
            activity.questions = body.getData().getQuestions();

            //更新资料的处理方式
            activity.fragments = new ArrayList<>();
            List<MaterialBean> list = body.getData().getCurrent().getMaterials();
            activity.tvArea.setText(body.getData().getCurrent().getSource());
            for (int i = 0; i < list.size(); i++) {
                CatoryMaterialFragment catoryMaterialFragment = new CatoryMaterialFragment();
                Bundle bundle = new Bundle();
                bundle.putString("text_url",list.get(i).getUrl());
                catoryMaterialFragment.setArguments(bundle);
                FragmentBean fragmentBean = new FragmentBean(list.get(i).getTitle(),catoryMaterialFragment);
                activity.fragments.add(fragmentBean);
                // commitAllowingStateLoss lets the attach go through even after the activity has
                // saved its state, where commit would throw; in that case the attach can be lost
                // on restore.
                activity.getSupportFragmentManager().beginTransaction().attach(catoryMaterialFragment).commitAllowingStateLoss();
            }

            //更新题库的处理方式
            List<SingleExamBean.Question> areaList = body.getData().getQuestions();
            // areaTitle comes from the first question only; the empty check above guarantees that
            // index 0 exists.
            activity.areaTitle = areaList.get(0).getTitle();
            // areaNames and areaIds are parallel: index i holds question i's source and id, so
            // three questions give two arrays of length 3.
            activity.areaNames = new String[areaList.size()];
            activity.areaIds = new int[areaList.size()];
            for (int i = 0; i < areaList.size(); i++) {
                activity.areaNames[i] = areaList.get(i).getSource();
                activity.areaIds[i] = areaList.get(i).getId();
            }
            // The adapter is set only after the fragment list is complete, so the pager gets every
            // material page at once.
            activity.materialAdapter = new TabFragmentAdapter(activity.fragments,activity.getSupportFragmentManager());
            activity.vpMaterial.setAdapter(activity.materialAdapter);
            activity.tabLayout.setupWithViewPager(activity.vpMaterial);
        }else {
            activity.showToast(body.getMessage());
        }
    }

    @Override
    public void onError(Response<BaseResponse<SingleExamBean>> response) {
        // A request error shows json_error here, where the section callback shows net_error.
        super.onError(response);
        activity.showToastById(R.string.json_error);
    }
}

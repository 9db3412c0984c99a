/*
 * Network callback that turns a CatoryResult into one CorrectInfoFragment page on the result
 * screen. It copies id, title, URL, question text, standard answer and optional video details into
 * a CatoryCorrectItem, then passes that item to the fragment as arguments. A fresh adapter with a
 * single tab is installed on the pager. Loading is hidden on both success and error, and a non-200
 * code shows the server message instead.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.os.Bundle;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.adapter.CorrectInfoFragmentAdapter;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.CatoryCorrectInfo;
import com.welvirex.travelTest.shenlun.bean.CatoryResult;
import com.welvirex.travelTest.shenlun.fragment.CorrectInfoFragment;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.lzy.okgo.model.Response;

class ResultLoadCallback extends JsonCallback<BaseResponse<CatoryResult>> {
    final CatoryResultActivity activity;

    ResultLoadCallback(CatoryResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseResponse<CatoryResult>> response) {
        activity.hideLoading();
        BaseResponse<CatoryResult> baseResponse = response.body();
        // The list is cleared before the code is checked, so a failed reply still empties the
        // fragment list the earlier adapter holds.
        activity.fragments.clear();
        if (baseResponse.getResultCode() == 200) {
            activity.result = baseResponse.getData();
            activity.sectionTitles = new String[]{"题目"};
            // Appending an empty string turns a null category title into the text "null" instead
            // of throwing.
            activity.tvTitle.setText(activity.result.getCatoryTitle() + "");
            CorrectInfoFragment correctInfoFragment = new CorrectInfoFragment();
            Bundle bundle = new Bundle();

            CatoryCorrectInfo.CatoryCorrectItem catoryCorrectItem = new CatoryCorrectInfo.CatoryCorrectItem();
            catoryCorrectItem.setCorrectId(activity.result.getId());
            catoryCorrectItem.setTitle(activity.result.getTitle());
            catoryCorrectItem.setUrl(activity.result.getUrl());
            CatoryCorrectInfo.CatoryCorrectItem.DetailBean detailBean = new CatoryCorrectInfo.CatoryCorrectItem.DetailBean();
            // The question text becomes the detail content, and the result's content field becomes
            // the standard answer.
            detailBean.setContent(activity.result.getQuestionContent());
            detailBean.setStandardAnswer(activity.result.getContent());
            // Video fields are copied one by one into the bean type the fragment takes. Without a
            // video, the detail carries null.
            if (activity.result.getVideo() != null) {
                CatoryCorrectInfo.CatoryCorrectItem.DetailBean.VideoBean videoBean = new CatoryCorrectInfo.CatoryCorrectItem.DetailBean.VideoBean();
                videoBean.setBuy(activity.result.getVideo().getBuy());
                videoBean.setDeadLine(activity.result.getVideo().getDeadLine());
                videoBean.setId(activity.result.getVideo().getId());
                videoBean.setPrice(activity.result.getVideo().getPrice());
                videoBean.setType(activity.result.getVideo().getType());
                detailBean.setVideo(videoBean);
            } else detailBean.setVideo(null);
            catoryCorrectItem.setDetail(detailBean);

            bundle.putSerializable("data", catoryCorrectItem);
            bundle.putBoolean("isLookResult", true);
            correctInfoFragment.setArguments(bundle);
            activity.fragments.add(correctInfoFragment);
            // A new adapter is built on every success, whereas ResultSearchCallback reuses
            // pagerAdapter once it exists.
            CorrectInfoFragmentAdapter adapter = new CorrectInfoFragmentAdapter(activity.fragments, activity.sectionTitles, activity.getSupportFragmentManager());
            activity.vpCorrect.setAdapter(adapter);
            activity.tablayout.setupWithViewPager(activity.vpCorrect);
        } else {
            activity.showToast(baseResponse.getMessage());
        }
    }

    @Override
    public void onError(Response<BaseResponse<CatoryResult>> response) {
        super.onError(response);
        activity.hideLoading();
        activity.showToastById(R.string.net_error);
    }

}

/*
 * Loads an exam's result into tabs. On a 200 reply it stores the result list on the activity and
 * builds one CorrectInfoFragment per item, each from a CatoryCorrectItem copied from that item. It
 * then wires the fragments into the ViewPager and TabLayout. The loading indicator is hidden on
 * both success and error, and a non-200 code shows the server message.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.adapter.CorrectInfoFragmentAdapter;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.CatoryCorrectInfo;
import com.welvirex.travelTest.shenlun.bean.ExamResult;
import com.welvirex.travelTest.shenlun.fragment.CorrectInfoFragment;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

class ExamResultDataCallback extends JsonCallback<BaseResponse<ExamResult>> {

    final ExamResultActivity activity;

    ExamResultDataCallback(ExamResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseResponse<ExamResult>> response) {
        activity.hideLoading();
        BaseResponse<ExamResult> body = response.body();
        if (body.getResultCode() == 200) {
            ExamResult examResult = body.getData();
            // Stored on the activity before the empty check, where the share click reads it. A
            // null or empty list returns here and leaves the pager untouched.
            activity.resultItems = examResult.getList();
            if (activity.resultItems == null || activity.resultItems.size() <= 0) {
                return;
            }
            // Titles and fragments are filled by the same index, so tab i shows the title of item
            // i. Example: three items give three titles and three fragments.
            String[] mTitles = new String[activity.resultItems.size()];
            List<Fragment> fragments = new ArrayList<>();
            for (int i = 0; i < activity.resultItems.size(); i++) {
                mTitles[i] = activity.resultItems.get(i).getTitle();

                CorrectInfoFragment infoFragmentFirst = new CorrectInfoFragment();
                Bundle bundle = new Bundle();

                // Only id, title, url, question content, standard answer and video are copied;
                // score and the other detail fields stay unset.
                CatoryCorrectInfo.CatoryCorrectItem correctItem = new CatoryCorrectInfo.CatoryCorrectItem();
                correctItem.setCorrectId(activity.resultItems.get(i).getId());
                correctItem.setTitle(activity.resultItems.get(i).getTitle());
                correctItem.setUrl(activity.resultItems.get(i).getUrl());

                CatoryCorrectInfo.CatoryCorrectItem.DetailBean detailBean = new CatoryCorrectInfo.CatoryCorrectItem.DetailBean();
                detailBean.setContent(activity.resultItems.get(i).getQuestionContent());
                // The item's content goes into standardAnswer, and its questionContent goes into
                // content.
                detailBean.setStandardAnswer(activity.resultItems.get(i).getContent());

                // Video fields are copied one by one, and a missing video is stored as an explicit
                // null.
                if (activity.resultItems.get(i).getVideo() != null) {
                    CatoryCorrectInfo.CatoryCorrectItem.DetailBean.VideoBean videoBean = new CatoryCorrectInfo.CatoryCorrectItem.DetailBean.VideoBean();
                    videoBean.setBuy(activity.resultItems.get(i).getVideo().getBuy());
                    videoBean.setDeadLine(activity.resultItems.get(i).getVideo().getDeadLine());
                    videoBean.setId(activity.resultItems.get(i).getVideo().getId());
                    videoBean.setPrice(activity.resultItems.get(i).getVideo().getPrice());
                    videoBean.setType(activity.resultItems.get(i).getVideo().getType());

                    detailBean.setVideo(videoBean);
                } else {
                    detailBean.setVideo(null);
                }

                correctItem.setDetail(detailBean);

                bundle.putSerializable("data", correctItem);
                // Every fragment built here gets isLookResult set to true.
                bundle.putBoolean("isLookResult", true);

                infoFragmentFirst.setArguments(bundle);

                fragments.add(infoFragmentFirst);
            }
            // A new adapter is built on each successful reply.
            CorrectInfoFragmentAdapter adapter = new CorrectInfoFragmentAdapter(fragments, mTitles,
                    activity.getSupportFragmentManager());

            activity.vpCorrect.setAdapter(adapter);
            activity.tablayout.setupWithViewPager(activity.vpCorrect);
            // Jumps straight to currentTab without a scroll animation.
            activity.vpCorrect.setCurrentItem(activity.currentTab, false);
        } else {
            activity.showToast(body.getMessage());
        }
    }

    @Override
    public void onError(Response<BaseResponse<ExamResult>> response) {
        super.onError(response);
        activity.hideLoading();
        // After the parent's handling, a network error hides loading and shows net_error through
        // showToastById.
        activity.showToastById(R.string.net_error);
    }
}

/*
 * Builds the tabbed pages of ExamCorrectInfoActivity from the category reply and stores its share
 * info. For each list item it makes a CorrectInfoFragment holding the item under "data" and uses
 * the item's title as the tab title. Titles and fragments stay in the same order because the
 * adapter pairs them by index. The tab layout follows the pager, and the pager opens at pageIndex.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.os.Bundle;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.adapter.CorrectInfoFragmentAdapter;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.CatoryCorrectInfo;
import com.welvirex.travelTest.shenlun.fragment.CorrectInfoFragment;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

class ExamCorrectInfoCallback extends JsonCallback<BaseResponse<CatoryCorrectInfo>> {
    final ExamCorrectInfoActivity activity;

    ExamCorrectInfoCallback(ExamCorrectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseResponse<CatoryCorrectInfo>> response) {
        // Skipping the reply once the activity is finishing avoids fragment and view work on a
        // screen that is closing.
        if (activity.isFinishing())
            return;
        BaseResponse<CatoryCorrectInfo> infoBaseResponse = response.body();
        if (infoBaseResponse.getResultCode() == 200) {
            CatoryCorrectInfo info = infoBaseResponse.getData();
            activity.shareInfo = info.getShare();
            List<CatoryCorrectInfo.CatoryCorrectItem> list = info.getList();
            String[] tabTitles = new String[list.size()];
            // A new list replaces any earlier one, so ExamCorrectInfoPageListener reads fragments
            // that match the current pages.
            activity.fragments = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                tabTitles[i] = list.get(i).getTitle();
                CorrectInfoFragment correctInfoFragment = new CorrectInfoFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", list.get(i));
                correctInfoFragment.setArguments(bundle);
                activity.fragments.add(correctInfoFragment);
                activity.getSupportFragmentManager().beginTransaction().attach(correctInfoFragment).commitAllowingStateLoss();
            }
            CorrectInfoFragmentAdapter correctInfoFragmentAdapter = new CorrectInfoFragmentAdapter(activity.fragments, tabTitles, activity.getSupportFragmentManager());
            activity.vpCorrect.setAdapter(correctInfoFragmentAdapter);
            activity.tablayout.setupWithViewPager(activity.vpCorrect);
            // ViewPager clamps a pageIndex of -1, or one past the last page, so -1 opens the first
            // tab.
            activity.vpCorrect.setCurrentItem(activity.pageIndex);
        } else {
            activity.showToast(infoBaseResponse.getMessage());
        }
    }

    @Override
    public void onError(Response<BaseResponse<CatoryCorrectInfo>> response) {
        super.onError(response);
        activity.showToastById(R.string.net_error);
    }

}

/*
 * Receives the correction-detail reply for ExamCorrectInfoActivity and turns it into tabbed pages.
 * On result code 200 it stores the share data, builds one CorrectInfoFragment per item, attaches
 * them to vpCorrect through a CorrectInfoFragmentAdapter, links tablayout to the pager and returns
 * to the page kept in pageIndex. Other codes show the server's message, and transport failures
 * show the net_error string.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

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

class CorrectInfoLoadCallback extends JsonCallback<BaseResponse<CatoryCorrectInfo>> {
  final ExamCorrectInfoActivity activity;

  CorrectInfoLoadCallback(ExamCorrectInfoActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onSuccess(Response<BaseResponse<CatoryCorrectInfo>> response) {
    BaseResponse<CatoryCorrectInfo> baseResponse = response.body();
    if (baseResponse.getResultCode() == 200) {
      CatoryCorrectInfo catoryCorrectInfo = baseResponse.getData();
      this.activity.share = catoryCorrectInfo.getShare();
      List<CatoryCorrectInfo.CatoryCorrectItem> list = catoryCorrectInfo.getList();
      // titles and fragments are filled at the same index, so tab i's title belongs to fragment i;
      // an empty list yields no tabs and no pages.
      String[] titles = new String[list.size()];
      // A fresh list replaces any earlier one, so the page listener only ever reads the fragments
      // of the latest reply.
      this.activity.fragments = new ArrayList<>();
      // one tab and fragment per correction item
      for (int i = 0; i < list.size(); i++) {
        titles[i] = list.get(i).getTitle();
        CorrectInfoFragment correctInfoFragment = new CorrectInfoFragment();
        Bundle bundle = new Bundle();
        // Each fragment receives its own item under the "data" key.
        bundle.putSerializable("data", list.get(i));
        correctInfoFragment.setArguments(bundle);
        this.activity.fragments.add(correctInfoFragment);
      }
      CorrectInfoFragmentAdapter correctInfoFragmentAdapter = new CorrectInfoFragmentAdapter(this.activity.fragments, titles, this.activity.getSupportFragmentManager());
      this.activity.vpCorrect.setAdapter(correctInfoFragmentAdapter);
      this.activity.tablayout.setupWithViewPager(this.activity.vpCorrect);
      // ViewPager clamps the index to the page count, so a pageIndex of 5 with three items opens
      // the last page.
      this.activity.vpCorrect.setCurrentItem(this.activity.pageIndex);
    } else {
      this.activity.showToast(baseResponse.getMessage());
    }
  }
  
  @Override
  public void onError(Response<BaseResponse<CatoryCorrectInfo>> response) {
    // The base class handles the error first; the toast then tells the user the request failed.
    super.onError(response);
    this.activity.showToastById(R.string.net_error);
  }
}

/*
 * Handles the JSON reply that fills CatoryCorrectInfoActivity's tabbed pager. On result code 200
 * it stores the share data, builds one CorrectInfoFragment per list item and rebuilds the adapter,
 * pager and tabs. Other result codes show the server's message, and transport failures show a
 * network-error toast. It writes the activity's fields directly, so the activity's views must
 * already be bound.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.os.Bundle;
import android.util.Log;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.adapter.CorrectInfoFragmentAdapter;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.CatoryCorrectInfo;
import com.welvirex.travelTest.shenlun.fragment.CorrectInfoFragment;
import com.lzy.okgo.model.Response;

import java.util.List;

class CorrectInfoCallback extends JsonCallback<BaseResponse<CatoryCorrectInfo>> {
  final  CatoryCorrectInfoActivity activity;

  CorrectInfoCallback( CatoryCorrectInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess( Response<BaseResponse<CatoryCorrectInfo>> response) {
    Log.e("数据刷新==", "是的");
    BaseResponse<CatoryCorrectInfo> resp = response.body();
    if (resp.getResultCode() == 200) {
      CatoryCorrectInfo info = resp.getData();
      activity.share = info.getShare();
      List<CatoryCorrectInfo.CatoryCorrectItem> list = info.getList();
      String[] titles = new String[list.size()];
      // Cleared first so a second successful reply replaces the pages instead of appending to
      // them.
      activity.fragments.clear();
      // titles[i] and fragment i stay paired: three items give three titles, three fragments and
      // three tabs, while an empty list gives none.
      for (int i = 0; i < list.size(); i++) {
        titles[i] = list.get(i).getTitle();
        CorrectInfoFragment fragment = new CorrectInfoFragment();
        Bundle arguments = new Bundle();
        // Each fragment receives only its own item under the key "data", which requires the item
        // type to be Serializable.
        arguments.putSerializable("data", list.get(i));
        fragment.setArguments(arguments);
        activity.fragments.add(fragment);
      }
      activity.fragmentAdapter = new CorrectInfoFragmentAdapter(activity.fragments, titles, activity.getSupportFragmentManager());
      activity.vpCorrect.setAdapter(activity.fragmentAdapter);
      // setupWithViewPager builds the tabs from the adapter's pages, so it has to run after
      // setAdapter.
      activity.tablayout.setupWithViewPager(activity.vpCorrect);

    } else {
      activity.showToast(resp.getMessage());
    }
  }

  @Override
  public void onError( Response<BaseResponse<CatoryCorrectInfo>> response) {
    // super.onError runs first, then the generic network-error string is shown.
    super.onError(response);
    activity.showToastById(R.string.net_error);
  }
}

/*
 * Handles the server reply to an un-favourite request sent by AnalysisFavClickListener, reaching
 * the activity through that listener. Code 105 sends the user to the login screen. Code 200 drops
 * the current question: the screen closes when that was the last page, and otherwise every
 * fragment is rebuilt so each page's position and total stay correct. Any other code is ignored,
 * and a reply that is not valid JSON is only logged.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.widget.Toast;

import com.welvirex.travelTest.fragment.AnalysisMultipleFragment;
import com.welvirex.travelTest.fragment.AnalysisSingleFragment;
import com.welvirex.travelTest.utils.ActivityStack;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.ui.activity.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

class AnalysisUnFavCallback implements ResponseCallback {
    final AnalysisFavClickListener favListener;

    AnalysisUnFavCallback(AnalysisFavClickListener parent) {
        this.favListener = parent;
    }

    @Override
    public void onSuccess(String response) {
        favListener.activity.hideLoading();
        try {
            JSONObject object = new JSONObject(response);
            // getString throws JSONException when resultCode is missing, and that exception lands
            // in the catch below.
            String resultCode = object.getString("resultCode");
            if (resultCode.equals("105")) {
                Intent intent = new Intent(favListener.activity, LoginActivity.class);
                favListener.activity.startActivity(intent);
            } else if (resultCode.equals("200")) {
                // This is the number of pages left after the removal; for example, an adapter with
                // 1 page gives 0, and the screen is closed through ActivityStack.
                int count = favListener.activity.mAnalysisViewPager.getAdapter().getCount() - 1;
                if (count == 0) {
                    ActivityStack.finishActivity(favListener.activity);
                } else {
                    int currentItem = favListener.activity.mAnalysisViewPager.getCurrentItem();
                    favListener.activity.fragments.remove(currentItem);
                    // All fragments are rebuilt from dataList rather than kept, because each one
                    // was created with its old 1-based number and old total.
                    favListener.activity.fragments.clear();
                    favListener.activity.dataList.remove(currentItem);
                    for (int i = 0; i < favListener.activity.dataList.size(); i++) {
                        if (favListener.activity.dataList.get(i).getMaterial() == null || favListener.activity.dataList.get(i).getMaterial().isEmpty()) {
                            favListener.activity.fragments.add(AnalysisSingleFragment.newInstance(favListener.activity.dataList.get(i), i + 1, favListener.activity.dataList.size(), favListener.activity.type));
                        } else {
                            favListener.activity.fragments.add(AnalysisMultipleFragment.newInstance(favListener.activity.dataList.get(i), i + 1, favListener.activity.dataList.size(), favListener.activity.type));
                        }
                    }
                    favListener.activity.pagerAdapter.notifyDataSetChanged();
                    // Staying on the same index shows the question that followed the removed one;
                    // for example, removing page 2 of 4 shows what was page 3.
                    favListener.activity.mAnalysisViewPager.setCurrentItem(currentItem, false);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String message, int code) {
        favListener.activity.hideLoading();
        // Errors show the message text that the HTTP layer passes in.
        Toast.makeText(favListener.activity, message, Toast.LENGTH_SHORT).show();
    }
}

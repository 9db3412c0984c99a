/*
 * Merges favourite flags from a freshly loaded test into the questions already held by
 * RandomSelfTestActivity, then builds the question fragments. Entries are matched by index, and
 * only indices that exist in both lists are compared. Errors are ignored.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.RandomSelfTestBean;

import java.util.List;

class RandomSelfTestLoadCallback implements ResponseCallback {

    final RandomSelfTestActivity activity;

    RandomSelfTestLoadCallback(RandomSelfTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        // Returns early when the activity was destroyed while the request ran, so its state is not
        // touched afterwards.
        if (activity.isDestroyed()) {
            return;
        }
        RandomSelfTestBean bean = activity.gson.fromJson(response, RandomSelfTestBean.class);
        // buildFragments runs whenever the code is "200" and data exists, even if the list is null
        // and no flags were merged.
        if (bean.getResultCode().equals("200") && bean.getData() != null) {
            if (bean.getData().getList() != null) {
                List<RandomSelfTestBean.DataBean.ListBean> beanList = bean.getData().getList();
                // Example: 5 loaded entries against 3 questions update only indices 0 to 2.
                for (int i = 0; i < beanList.size(); i++) {
                    int fav = beanList.get(i).getFav();
                    if (i < activity.questions.size()) {
                        int collection = activity.questions.get(i).getFav();
                        if (fav != collection) {
                            activity.questions.get(i).setFav(fav);
                        }
                    }
                }
            }
            activity.buildFragments();
        }
    }

    @Override
    public void onError(String result, int currentOrderPriceId) {
    }
}

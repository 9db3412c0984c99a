/*
 * Handles a server response that lists questions with their favourite flags. Each flag is copied
 * onto the question at the same index in the activity's questionList, and then the questions are
 * shown again; errors are ignored.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.RandomSelfTestBean;

import java.util.List;

class FavSyncCallback implements ResponseCallback {
    private final IdiomActivity activity;

    FavSyncCallback(IdiomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        // Once the activity is destroyed, the response is dropped and nothing is touched.
        if (activity.isDestroyed()) {
            return;
        }
        final RandomSelfTestBean testBeans = activity.gson.fromJson(data,
                RandomSelfTestBean.class);
        // A result code other than "200", or missing data, returns before the redisplay; a null
        // list still redisplays.
        if (!testBeans.getResultCode().equals("200") || testBeans.getData() == null) {
            return;
        }
        if (testBeans.getData().getList() != null) {
            List<RandomSelfTestBean.DataBean.ListBean> randomSelfTestBeen = testBeans.getData().getList();
            for (int i = 0; i < randomSelfTestBeen.size(); i++) {
                int fav = randomSelfTestBeen.get(i).getFav();
                // Questions are matched by position only, so server entries beyond the local list
                // are skipped.
                if (i < activity.questionList.size()) {
                    int localFav = activity.questionList.get(i).getFav();
                    if (fav != localFav) {
                        activity.questionList.get(i).setFav(fav);
                    }
                }
            }
        }
        activity.showQuestions();
    }

    @Override
    public void onError(String e, int type) {
    }
}

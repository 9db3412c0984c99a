/*
 * Handles the server reply for the random question set. On result code 200, it copies each
 * returned favorite flag onto the activity's question at the same position, then rebuilds the
 * question fragments.
 */
package com.welvirex.cause.activity;

import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.RandomSelfTestBean;
import com.welvirex.travelTest.utils.JsonStorageUtils;

import java.util.List;

class CauseRandomLoadCallback implements ResponseCallback {
    final CauseRandomActivity activity;
    CauseRandomLoadCallback(CauseRandomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // Replies that arrive after the activity starts finishing are ignored.
        if (activity.isFinishing()) { return; }
        RandomSelfTestBean mRandombean = JsonStorageUtils.fromJson(result, RandomSelfTestBean.class);
        if ("200".equals(mRandombean.getResultCode())) {
            if (mRandombean.getData() != null) {
                if (mRandombean.getData().getList() != null) {
                    List<RandomSelfTestBean.DataBean.ListBean> list = mRandombean.getData().getList();
                    // Items are matched by index only. If five entries come back for three local
                    // questions, indices 0 to 2 are updated and the rest are skipped.
                    for (int i = 0; i < list.size(); i++) {
                        int fav = list.get(i).getFav();
                        if (i < activity.questionList.size()) {
                            if (fav != activity.questionList.get(i).getFav()) {
                                activity.questionList.get(i).setFav(fav);
                            }
                        }
                    }
                }
                // fillFragments runs whenever data is non-null, even if its list is null.
                activity.fillFragments();
            }
        }
    }

    @Override
    public void onError(String error, int code) {

    }
}

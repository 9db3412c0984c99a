/*
 * Network callback that builds the answer screen from a list of questions. For each item it
 * records the word limit and title, adds an AnswerFragment for the item's content URL, restores
 * any saved answer into the shared edit field, and restarts the countdown. After the loop it
 * installs a tab adapter on the pager and links the tab bar to it. A non-200 result code only
 * shows the server message, and a transport error shows a network-error toast.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.os.Bundle;
import android.text.TextUtils;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.adapter.TabAnswerFragmentAdapter;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.SingleAnswerItem;
import com.welvirex.travelTest.shenlun.fragment.AnswerFragment;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.utils.CountdownTimer;
import com.lzy.okgo.model.Response;

import java.util.List;

class AnswerLoadCallback extends JsonCallback<BaseResponse<List<SingleAnswerItem>>> {
    final CatoryAnswerActivity activity;

    AnswerLoadCallback(CatoryAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseResponse<List<SingleAnswerItem>>> response) {
        BaseResponse<List<SingleAnswerItem>> baseResponse = response.body();
        if (baseResponse.getResultCode() == 200) {
            // Only the fragment list is reset here; answerIndexes is appended to. The watchers
            // expect its entry i to belong to pager page i.
            activity.fragments.clear();
            List<SingleAnswerItem> singleAnswerItemList = baseResponse.getData();
            activity.answerOptions = new String[singleAnswerItemList.size()];
            for (int i = 0; i < singleAnswerItemList.size(); i++) {
                // Each pass overwrites pendingCount, so it ends up holding the last item's isReal
                // value.
                activity.pendingCount = singleAnswerItemList.get(i).getIsReal();
                SingleAnswerItem item = singleAnswerItemList.get(i);
                activity.answerIndexes.add(item.getLimitUp());
                activity.answerOptions[i] = item.getTitle();
                AnswerFragment tab3Fragment = new AnswerFragment();
                Bundle bundle = new Bundle();
                bundle.putString("text_url", item.getContentUrl());
                tab3Fragment.setArguments(bundle);
                activity.fragments.add(tab3Fragment);
                // The transaction is committed allowing state loss, so it does not throw if the
                // reply arrives after the activity has saved its state.
                activity.getSupportFragmentManager().beginTransaction().attach(tab3Fragment).commitAllowingStateLoss();
                String answerLocal = item.getAnswer();
                if (!TextUtils.isEmpty(answerLocal)) {
                    // Paragraph tags become a line break plus a four-space indent. When several
                    // items carry answers, the field ends up with the last non-empty one.
                    answerLocal = answerLocal.replace("<p>", "\r\n    ");
                    activity.etUserAnswer.setText(answerLocal);
                    activity.recognizedText = answerLocal;
                    // Here the colour switches at the plain limit, while both watchers switch at
                    // the limit plus 200.
                    if (answerLocal.length() >= item.getLimitUp()) {
                        activity.tvHadWrite.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                    } else {
                        activity.tvHadWrite.setTextColor(activity.getResources().getColor(R.color.edit_answer_square));
                    }
                }
                // A time of zero leaves the shared elapsed-seconds value as it was, so the clock
                // continues from its current count.
                if (item.getTime() != 0)
                    CountdownTimer.elapsedSeconds = item.getTime();

                // The timer is unpaused and a tick is scheduled on firstHandler once per item, not
                // once per load.
                CountdownTimer.setPaused(false);
                CountdownTimer.scheduleTick(activity.firstHandler);
            }
            activity.tabAdapter = new TabAnswerFragmentAdapter(activity.fragments, activity.answerOptions, activity.getSupportFragmentManager());
            // Up to four pages on each side of the current one stay alive, so nearby answer
            // fragments are not rebuilt when the user switches tabs.
            activity.vpQuestion.setOffscreenPageLimit(4);
            activity.vpQuestion.setAdapter(activity.tabAdapter);
            activity.tablayout.setupWithViewPager(activity.vpQuestion);
        } else {
            activity.showToast(baseResponse.getMessage());
        }
    }

    @Override
    public void onError(Response<BaseResponse<List<SingleAnswerItem>>> response) {
        super.onError(response);
        activity.showToastById(R.string.net_error);
    }
}

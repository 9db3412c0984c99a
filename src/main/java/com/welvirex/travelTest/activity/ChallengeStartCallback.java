/*
 * Handles the reply to the challenge start request sent by ChallengeStartClickListener. Code "200"
 * opens ChallengeActivity with the challenge id, the response data, the act's price and the whole
 * parsed answer. Any other code shows an info dialog with the server message, and its button,
 * through ChallengeStartDialogCallback, leads to ObtainDiamondActivity.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.widget.Toast;

import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.RandomSelfTestBean;
import com.welvirex.utils.Dialogs;

class ChallengeStartCallback implements ResponseCallback {
    final ChallengeStartClickListener listener;

    ChallengeStartCallback(ChallengeStartClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String result) {
        RandomSelfTestBean answer = listener.activity.gson.fromJson(result, RandomSelfTestBean.class);
        if (answer.getResultCode().equals("200")){
            Intent intent = new Intent(listener.activity, ChallengeActivity.class);
            intent.putExtra("id", listener.activity.challengeId);
            intent.putExtra("data", answer.getData());
            // act is read here, so ChallengeCompetitionCallback must have stored it on the
            // activity before a challenge can start.
            intent.putExtra("actPrice", listener.activity.act.getPrice());
            intent.putExtra("answer", answer);
            listener.activity.startActivity(intent);
        }else {
            Dialogs.showInfoDialog(listener.activity, "提示",
                    answer.getMessage(), "去赚取", new ChallengeStartDialogCallback(this)).show();
        }
    }

    /**
     * Errors are shown to the user as a short message.
     */
    @Override
    public void onError(String errMsg, int errCode) {
        Toast.makeText(listener.activity, errMsg, Toast.LENGTH_SHORT).show();
    }
}

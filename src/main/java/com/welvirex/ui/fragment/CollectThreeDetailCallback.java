/*
 * Checks a detail reply and, when resultCode is "200", forwards the raw JSON string to the
 * fragment's handler under the message code given at construction. CollectThreeHandler routes code
 * 3 to openDetails.
 */
package com.welvirex.ui.fragment;

import android.os.Message;

import com.google.gson.Gson;
import com.welvirex.R;
import com.welvirex.bean.XiangQingBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.utils.ToastUtils;

class CollectThreeDetailCallback implements ResponseCallback{

    private final CollectThreeFragment fragment;
    private final int what;

    CollectThreeDetailCallback(CollectThreeFragment fragment,int msgWhat) {
        this.fragment = fragment;
        this.what = msgWhat;
    }


    @Override
    public void onSuccess(String response) {
        // Only null is skipped here; Gson returns null for an empty string, so the resultCode call
        // below throws and the catch shows the JSON error toast.
        if(response!=null){
            try {
                Gson gson = new Gson();
                XiangQingBean resultBean = gson.fromJson(response, XiangQingBean.class);
                String code = resultBean.getResultCode();
                if (code.equals("200")) {
                    Message msg = Message.obtain();
                    resultBean.getData();
                    msg.what = what;
                    // The unparsed string is sent rather than resultBean, so the receiver has to
                    // parse it again.
                    msg.obj = response;
                    fragment.handler.sendMessage(msg);
                }
            } catch (Exception e) {
                ToastUtils.showToastResId(fragment.getActivity(), R.string.json_error);
            }
        }
    }

    @Override
    public void onError(String message, int errorCode) {
        ToastUtils.showToastMessage(fragment.getActivity(), message);
    }
}

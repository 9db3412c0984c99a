/*
 * Handles the search reply for the cheats screen. A "200" reply with data is checked across four
 * lists. If all four are empty, the no-result text is shown. Otherwise the search box is cleared
 * and hidden, and CheatsSearchActivity opens with the data in the "data" extra. Null or empty
 * content, other result codes and null data do nothing. Malformed JSON shows json_error, and
 * network errors show net_error.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.MiJiBean;
import com.welvirex.network.callback.ResponseCallback;

class CheatsSearchResultCallback implements ResponseCallback {
    private final CheatsActivity activity;

    CheatsSearchResultCallback(CheatsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String content) {
        try {
            if (content != null) {
                if (!content.equals("")) {
                    MiJiBean bean = activity.gson.fromJson(content, MiJiBean.class);
                    if (bean.getResultCode().equals("200")) {
                        MiJiBean.DataBean data = bean.getData();
                        if (data != null) {
                            // Each list must be non-null for size() to work. A single entry in any
                            // list counts as a result; for example, one news item with the other
                            // lists empty still opens the result screen.
                            boolean noResult = data.getMaterials().size() == 0
                                    && data.getMicroCourse().size() == 0
                                    && data.getNews().size() == 0
                                    && data.getNotices().size() == 0;
                            if (noResult) {
                                activity.resultText.setVisibility(View.VISIBLE);
                            } else {
                                activity.searchEdit.setText("");
                                activity.searchPanel.setVisibility(View.GONE);
                                // searchPanelShown is reset together with the visibility, so the
                                // flag matches the hidden panel.
                                activity.searchPanelShown = false;
                                Intent intent = new Intent(activity, CheatsSearchActivity.class);
                                // The putExtra overload used here requires DataBean to be
                                // Serializable or Parcelable.
                                intent.putExtra("data", data);
                                activity.startActivity(intent);
                            }
                        }
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            activity.showToastRes(R.string.json_error);
        }
    }

    @Override
    public void onError(String errorMessage, int errorCode) {
        activity.showToastRes(R.string.net_error);
    }
}

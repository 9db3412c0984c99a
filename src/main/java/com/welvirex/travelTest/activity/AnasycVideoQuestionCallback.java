/*
 * Handles the question/intro reply for a tapped video entry. It parses the JSON and copies the
 * returned content, standard answer, score, intro, word count and optional video details into a
 * CatoryCorrectItem. It then starts CatoryCorrectInfoActivity with that item. The row position
 * captured at construction picks the title and question id from the list activity's videoList.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.been.AnasycVideoListShenlunInfo;
import com.welvirex.travelTest.shenlun.activity.catory.CatoryCorrectInfoActivity;
import com.welvirex.travelTest.shenlun.bean.CatoryCorrectInfo;
import com.welvirex.travelTest.utils.JsonStorageUtils;

import java.io.Serializable;

/**
 *
 * 申论题解析请求回调
 */

class AnasycVideoQuestionCallback implements ResponseCallback {
    final AnasycVideoClickListener parentListener;
    /**
     * Index of the tapped row. It is read only when the reply arrives, so the same index must
     * still point at that entry in videoList, or List.get throws.
     */
    final int position;
    AnasycVideoQuestionCallback(AnasycVideoClickListener parentListener, int position) {
        this.parentListener = parentListener;
        this.position = position;
    }

    @Override
    public void onSuccess(String json) {
        AnasycVideoListShenlunInfo info = JsonStorageUtils.fromJson(json, AnasycVideoListShenlunInfo.class);
        // A failed parse or any result code other than "200" opens nothing and shows no message.
        if (info != null && info.getResultCode().equals("200")) {
            AnasycVideoListShenlunInfo.DataBean dataBean = info.getData();
            // Without a data object nothing opens either.
            if (dataBean != null) {
                CatoryCorrectInfo.CatoryCorrectItem item = new CatoryCorrectInfo.CatoryCorrectItem();
                CatoryCorrectInfo.CatoryCorrectItem.DetailBean detailBean = new CatoryCorrectInfo.CatoryCorrectItem.DetailBean();
                detailBean.setContent(dataBean.getContent());
                detailBean.setStandardAnswer(dataBean.getStandardAnswer());
                detailBean.setScore(dataBean.getScore());
                detailBean.setIntro(dataBean.getIntro());
                detailBean.setWordsCount(dataBean.getWordsCount());
                // Video fields are copied one by one into the target's own VideoBean type. A reply
                // with no video leaves the detail's video explicitly null.
                if (dataBean.getVideo() != null) {
                    CatoryCorrectInfo.CatoryCorrectItem.DetailBean.VideoBean video = new CatoryCorrectInfo.CatoryCorrectItem.DetailBean.VideoBean();
                    video.setType(dataBean.getVideo().getType());
                    video.setPrice(dataBean.getVideo().getPrice());
                    video.setId(dataBean.getVideo().getId());
                    video.setDeadLine(dataBean.getVideo().getDeadLine());
                    video.setBuy(dataBean.getVideo().getBuy());
                    detailBean.setVideo(video);
                } else {
                    detailBean.setVideo(null);
                }
                item.setDetail(detailBean);
                // The item gets the fixed title 题目, while the list entry's own title travels in
                // the separate "title" extra.
                item.setTitle("题目");
                parentListener.intent = new Intent(parentListener.activity, CatoryCorrectInfoActivity.class);
                parentListener.intent.putExtra("title", "" + parentListener.activity.videoList.get(position).getTitle());
                parentListener.intent.putExtra("data", item);
                Bundle bundle = new Bundle();
                // The cast throws ClassCastException if the materials object does not implement
                // Serializable.
                bundle.putSerializable("ziliaoData", (Serializable) dataBean.getMaterials());
                parentListener.intent.putExtras(bundle);
                parentListener.intent.putExtra("isFromVideoList", true);
                // The same question id goes out as both "id" and "correctId", passed as is rather
                // than turned into text as in the request body.
                parentListener.intent.putExtra("id", parentListener.activity.videoList.get(position).getQId());
                parentListener.intent.putExtra("correctId", parentListener.activity.videoList.get(position).getQId());
                parentListener.activity.startActivity(parentListener.intent);
            }
        }
    }

    /**
     * On failure nothing opens and the user is shown the error message.
     */
    @Override
    public void onError(String error, int errorCode) {
        // The activity used for the toast is the list screen held by the parent listener.
        Toast.makeText(parentListener.activity, error, Toast.LENGTH_SHORT).show();
    }
}

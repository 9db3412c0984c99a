/*
 * Handles the reply to a question search on the result screen. A 200 reply is parsed into
 * AnasycVideoListShenlunInfo and shown as a single tab titled 题目 holding one CorrectInfoFragment,
 * built from a CatoryCorrectItem that is also kept on the activity. A non-200 code, an unparseable
 * reply and a network error all end in the same failure view. That view shows the no-data layout,
 * sets the failure title, hides the need-correct button and picks its empty text by the activity's
 * tag.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.welvirex.travelTest.been.AnasycVideoListShenlunInfo;
import com.welvirex.travelTest.shenlun.adapter.CorrectInfoFragmentAdapter;
import com.welvirex.travelTest.shenlun.bean.CatoryCorrectInfo;
import com.welvirex.travelTest.shenlun.fragment.CorrectInfoFragment;
import com.welvirex.travelTest.utils.JsonUtils;

class ExamResultSearchCallback implements com.welvirex.network.callback.ResponseCallback {

    final ExamResultActivity activity;

    ExamResultSearchCallback(ExamResultActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(String t) {
        String json = t;
        System.out.println("当前的数据是");
        activity.hideLoading();
        // The result is kept on the activity; a null from the parser falls through to the final
        // else branch.
        activity.videoListInfo = JsonUtils.fromJson(json, AnasycVideoListShenlunInfo.class);
        if (activity.videoListInfo != null) {
            // The result code is a string here and is compared with "200" using TextUtils.equals,
            // which also accepts null.
            if (!TextUtils.equals(activity.videoListInfo.getResultCode(), "200")) {
                activity.noDataLayout.setVisibility(View.VISIBLE);
                Toast.makeText(activity, activity.videoListInfo.getMessage(), Toast.LENGTH_SHORT).show();
                // tag 1 and tag -1 pick different empty texts; any other tag leaves the previous
                // text in place.
                if (activity.tag == 1) {
                    activity.noDiamondText.setText("暂无此类数据");
                } else if (activity.tag == -1) {
                    activity.noDiamondText.setText("很抱歉，没有扫描到此题目~");
                }
                activity.tvTitle.setText("搜索失败");
                activity.mNeedCorrect.setVisibility(View.GONE);
            } else {
                activity.noDataLayout.setVisibility(View.GONE);
                // The searched paperId is stored into the parsed info as myid.
                activity.videoListInfo.setMyid(activity.paperId);
                // Clearing first keeps a single fragment in the list when the search is repeated.
                activity.fragments.clear();
                String[] mTitles = new String[]{"题目"};
                activity.tvTitle.setText(activity.videoListInfo.getData().getTitle());
                CorrectInfoFragment infoFragment = new CorrectInfoFragment();
                Bundle args = new Bundle();

                // On a 200 reply data must be non-null, since getTitle was already called on it
                // just above.
                AnasycVideoListShenlunInfo.DataBean data = activity.videoListInfo.getData();


                activity.correctItem = new CatoryCorrectInfo.CatoryCorrectItem();
                activity.correctItem.setCorrectId(data.getQId());
                activity.correctItem.setTitle(data.getTitle());
                activity.correctItem.setUrl(data.getUrl());


                CatoryCorrectInfo.CatoryCorrectItem.DetailBean detailBean = new CatoryCorrectInfo.CatoryCorrectItem.DetailBean();

                // Unlike the exam result tabs, the score, result, lost content, intro and
                // correction standard are filled in as well.
                detailBean.setScoreStr(data.getScoreStr());
                detailBean.setResultContent(data.getResultContent());
                detailBean.setLostContent(data.getLostContent());
                detailBean.setContent(data.getContent());
                detailBean.setStandardAnswer(data.getStandardAnswer());
                detailBean.setIntro(data.getIntro());
                detailBean.setCorrectStandard(data.getCorrectStandard());

                if (data.getVideo() != null) {
                    CatoryCorrectInfo.CatoryCorrectItem.DetailBean.VideoBean videoBean = new CatoryCorrectInfo.CatoryCorrectItem.DetailBean.VideoBean();
                    videoBean.setBuy(data.getVideo().getBuy());
                    videoBean.setDeadLine(data.getVideo().getDeadLine());
                    videoBean.setId(data.getVideo().getId());
                    videoBean.setPrice(data.getVideo().getPrice());
                    videoBean.setType(data.getVideo().getType());
                    detailBean.setVideo(videoBean);
                }else{
                    detailBean.setVideo(null);
                }


                activity.correctItem.setDetail(detailBean);


                args.putSerializable("data", activity.correctItem);
                args.putBoolean("isLookResult", true);
                infoFragment.setArguments(args);
                activity.fragments.add(infoFragment);
                // The adapter is created on the first search and only notified on later ones, so
                // mTitles is used only the first time.
                if (activity.fragmentAdapter == null) {
                    activity.fragmentAdapter = new CorrectInfoFragmentAdapter(activity.fragments, mTitles, activity.getSupportFragmentManager());
                    activity.vpCorrect.setAdapter(activity.fragmentAdapter);
                } else {
                    activity.fragmentAdapter.notifyDataSetChanged();
                }
                // Called on every successful search, so the tab row is rebuilt from the pager's
                // adapter.
                activity.tablayout.setupWithViewPager(activity.vpCorrect);


            }
        } else {
            // Parse failure gives the same failure view as a non-200 code, but with a fixed toast
            // instead of the server message.
            Toast.makeText(activity, "搜索失败", Toast.LENGTH_SHORT).show();
            activity.noDataLayout.setVisibility(View.VISIBLE);
            if (activity.tag == 1) {
                activity.noDiamondText.setText("暂无此类数据");
            } else if (activity.tag == -1) {
                activity.noDiamondText.setText("很抱歉，没有扫描到此题目~");
            }
            activity.tvTitle.setText("搜索失败");
            activity.mNeedCorrect.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String errMsg, int errCode) {
        // A network error gives the same failure view, and the toast shows errMsg; errCode is not
        // used.
        activity.hideLoading();
        activity.noDataLayout.setVisibility(View.VISIBLE);
        if (activity.tag == 1) {
            activity.noDiamondText.setText("暂无此类数据");
        } else if (activity.tag == -1) {
            activity.noDiamondText.setText("很抱歉，没有扫描到此题目~");
        }
        activity.tvTitle.setText("搜索失败");
        activity.mNeedCorrect.setVisibility(View.GONE);

        Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();

    }
}

/*
 * Callback for the question search that parses the JSON reply into AnasycVideoListShenlunInfo on
 * the result screen. Three cases lead to the same empty state: a parse failure, a result code
 * other than "200", or a transport error. In that state the no-data layout is shown with text
 * chosen by listType, the title says the search failed, and the correction button is hidden. On
 * success the data is copied into correctItem and shown as one CorrectInfoFragment tab. The pager
 * adapter is created on first use and refreshed on later calls.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.been.AnasycVideoListShenlunInfo;
import com.welvirex.travelTest.shenlun.adapter.CorrectInfoFragmentAdapter;
import com.welvirex.travelTest.shenlun.bean.CatoryCorrectInfo;
import com.welvirex.travelTest.shenlun.fragment.CorrectInfoFragment;
import com.welvirex.travelTest.utils.JsonStorageUtils;

class ResultSearchCallback implements ResponseCallback {
    final CatoryResultActivity activity;

    ResultSearchCallback(CatoryResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.hideLoading();
        // The result is stored on the activity before it is checked, so a failed parse also
        // replaces any earlier videoListInfo with null.
        activity.videoListInfo = JsonStorageUtils.fromJson(result, AnasycVideoListShenlunInfo.class);
        if (activity.videoListInfo == null) {
            Toast.makeText(activity, "搜索失败", Toast.LENGTH_SHORT).show();
            activity.noDataLayout.setVisibility(View.VISIBLE);
            // Only listType 1 and -1 set a message. Any other value leaves the text the view
            // already had.
            if (activity.listType == 1) {
                activity.noDiamondText.setText("暂无此类数据");
            } else if (activity.listType == -1) {
                activity.noDiamondText.setText("很抱歉，没有扫描到此题目~");
            }
            activity.tvTitle.setText("搜索失败");
            activity.mNeedCorrect.setVisibility(View.GONE);
            return;
        }
        // Here the result code is compared as a string, unlike the int code of BaseResponse in the
        // other loaders.
        if (TextUtils.equals(activity.videoListInfo.getResultCode(), "200")) {
            activity.noDataLayout.setVisibility(View.GONE);

            // The response object is tagged with this screen's questionId through setMyid.
            activity.videoListInfo.setMyid(activity.questionId);
            activity.fragments.clear();
            activity.sectionTitles = new String[]{"题目"};
            activity.tvTitle.setText(activity.videoListInfo.getData().getTitle());
            CorrectInfoFragment correctInfoFragment = new CorrectInfoFragment();
            Bundle bundle = new Bundle();
            AnasycVideoListShenlunInfo.DataBean dataBean = activity.videoListInfo.getData();
            // correctItem is kept on the activity rather than in a local, so it stays available
            // after this call returns.
            activity.correctItem = new CatoryCorrectInfo.CatoryCorrectItem();
            activity.correctItem.setCorrectId(dataBean.getQId());
            activity.correctItem.setTitle(dataBean.getTitle());
            activity.correctItem.setUrl(dataBean.getUrl());
            CatoryCorrectInfo.CatoryCorrectItem.DetailBean detailBean = new CatoryCorrectInfo.CatoryCorrectItem.DetailBean();
            // Unlike ResultLoadCallback, this path also copies the score, result content, lost
            // content, intro and correction standard.
            detailBean.setScoreStr(dataBean.getScoreStr());
            detailBean.setResultContent(dataBean.getResultContent());
            detailBean.setLostContent(dataBean.getLostContent());
            detailBean.setContent(dataBean.getContent());
            detailBean.setStandardAnswer(dataBean.getStandardAnswer());
            detailBean.setIntro(dataBean.getIntro());
            detailBean.setCorrectStandard(dataBean.getCorrectStandard());
            if (dataBean.getVideo() != null) {
                CatoryCorrectInfo.CatoryCorrectItem.DetailBean.VideoBean videoBean = new CatoryCorrectInfo.CatoryCorrectItem.DetailBean.VideoBean();
                videoBean.setBuy(dataBean.getVideo().getBuy());
                videoBean.setDeadLine(dataBean.getVideo().getDeadLine());
                videoBean.setId(dataBean.getVideo().getId());
                videoBean.setPrice(dataBean.getVideo().getPrice());
                videoBean.setType(dataBean.getVideo().getType());
                detailBean.setVideo(videoBean);
            } else detailBean.setVideo(null);
            activity.correctItem.setDetail(detailBean);

            bundle.putSerializable("data", activity.correctItem);
            bundle.putBoolean("isLookResult", true);
            correctInfoFragment.setArguments(bundle);
            activity.fragments.add(correctInfoFragment);
            // The first success creates the adapter over the activity's fragment list. Later
            // successes depend on that same list having just been cleared and refilled, then call
            // notifyDataSetChanged.
            if (activity.pagerAdapter == null) {
                activity.pagerAdapter = new CorrectInfoFragmentAdapter(activity.fragments, activity.sectionTitles, activity.getSupportFragmentManager());
                activity.vpCorrect.setAdapter(activity.pagerAdapter);
                // The adapter keeps the array it was given, so nulling or replacing this field
                // later does not change its tab titles.
                activity.sectionTitles = null;
            } else {
                activity.pagerAdapter.notifyDataSetChanged();
            }

            // Linking runs on every success, so the tab bar follows the adapter's current
            // contents.
            activity.tablayout.setupWithViewPager(activity.vpCorrect);

        } else {
            // Same empty-state steps as a failed parse, except that the toast shows the server's
            // message.
            activity.noDataLayout.setVisibility(View.VISIBLE);
            Toast.makeText(activity, activity.videoListInfo.getMessage(), Toast.LENGTH_SHORT).show();
            if (activity.listType == 1) {
                activity.noDiamondText.setText("暂无此类数据");
            } else if (activity.listType == -1) {
                activity.noDiamondText.setText("很抱歉，没有扫描到此题目~");
            }
            activity.tvTitle.setText("搜索失败");
            activity.mNeedCorrect.setVisibility(View.GONE);

        }
    }

    @Override
    public void onError(String msg, int code) {
        activity.hideLoading();
        activity.noDataLayout.setVisibility(View.VISIBLE);
        if (activity.listType == 1) {
            activity.noDiamondText.setText("暂无此类数据");
        } else if (activity.listType == -1) {
            activity.noDiamondText.setText("很抱歉，没有扫描到此题目~");
        }
        activity.tvTitle.setText("搜索失败");
        activity.mNeedCorrect.setVisibility(View.GONE);

        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Handles the server reply to deleting the question on AnalysisActivity's current page, reaching
 * the activity through the AnalysisDeleteListener that sent the request. On resultCode "200" there
 * are two outcomes. If the deleted question was the only page, the activity is closed. Otherwise
 * the question is removed from dataList, every page fragment is rebuilt with new numbering, and
 * the pager is kept at the same index with the collection icon refreshed.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.fragment.AnalysisMultipleFragment;
import com.welvirex.travelTest.fragment.AnalysisSingleFragment;
import com.welvirex.travelTest.utils.ActivityStack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 答案解析请求网络回调数据的处理
 */

class AnalysisDeleteCallback implements ResponseCallback {
    final AnalysisDeleteListener deleteListener;

    /**
     * 构造方法
     */
    AnalysisDeleteCallback(AnalysisDeleteListener deleteListener) {

        // 外部类的 root 值
        this.deleteListener = deleteListener;
    }

    /**
     * Function: 回调的数据
     */
    @Override
    public void onSuccess(String response) {

        // 判断当前的页面的信息是否为结束的
        if (deleteListener.activity.isFinishing()) {
            // No UI is touched once the activity is finishing.
            return;
        }

        // 判断返回值情况的处理方式
        try {
            JSONObject root = new JSONObject(response);
            // Any other resultCode leaves the page unchanged. A reply without a resultCode key
            // throws JSONException, which is only printed.
            if (root.getString("resultCode").equals("200")) {
                // The adapter count is read before anything is removed, so a count of 1 means the
                // deleted question was the last one. In that case the activity is closed instead
                // of being left with an empty pager.
                if (deleteListener.activity.mAnalysisViewPager.getAdapter().getCount() - 1 ==0 ){

                    // 结束掉当前的 Activity 内容
                    ActivityStack.finishActivity(deleteListener.activity);
                }else{

                    // 获取到当前的条目信息
                    int currentItemIndex=deleteListener.activity.mAnalysisViewPager.getCurrentItem();
                    deleteListener.activity.fragments.remove(currentItemIndex);
                    deleteListener.activity.fragments.clear();
                    // dataList loses the current question, and the emptied fragments list is
                    // rebuilt below so that page numbers and totals match the shorter list.
                    deleteListener.activity.dataList.remove(currentItemIndex);
                    for (int i = 0; i < deleteListener.activity.dataList.size(); i++) {

                        // Questions with empty material get a single fragment and the rest get a
                        // multiple fragment. Each fragment receives its 1-based number and the new
                        // total, so after deleting one of 5 questions the pages read 1/4 to 4/4.
                        if (deleteListener.activity.dataList.get(i).getMaterial().isEmpty()) {
                            deleteListener.activity.fragments.add(AnalysisSingleFragment.newInstance(deleteListener.activity.dataList.get(i), i + 1, deleteListener.activity.dataList.size(), deleteListener.activity.type));
                        } else {
                            deleteListener.activity.fragments.add(AnalysisMultipleFragment.newInstance(deleteListener.activity.dataList.get(i), i + 1, deleteListener.activity.dataList.size(), deleteListener.activity.type));
                        }
                    }

                    deleteListener.activity.pagerAdapter.notifyDataSetChanged();
                    // Staying at the old index shows the question that followed the deleted one.
                    // After deleting index 4 of 5, the request for index 4 with only 4 pages is
                    // clamped by ViewPager to the last page, index 3.
                    deleteListener.activity.mAnalysisViewPager.setCurrentItem(currentItemIndex,false);

                    if (deleteListener.activity.dataList!=null&&deleteListener.activity.dataList.size()>0) {
                        // The collection icon follows the displayed item: fav 0 gives
                        // random_collection_icon, and any other value gives collection_icon.
                        int favo = deleteListener.activity.dataList.get(deleteListener.activity.mAnalysisViewPager.getCurrentItem()).getFav();
                        deleteListener.activity.mAnalysisCollection.setImageResource(favo==0?R.drawable.random_collection_icon:R.drawable.collection_icon);
                    }
                }
            }
        } catch (JSONException e) {

            // 异常情况的处理过程
            e.printStackTrace();
        }
    }

    /**
     * Function: 错误情况的信息回调
     */
    @Override
    public void onError(String msg, int code) {

    }
}

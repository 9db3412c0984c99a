/*
 * Responds to a value change whose new value is R.id.concel by asking the server to delete the
 * question on AnalysisActivity's current page from the wrong-answer list. The endpoint and form
 * body depend on the activity's sortMode and downloadMode. The reply goes to
 * AnalysisDeleteCallback, which reads the activity back through this listener.
 */
package com.welvirex.travelTest.activity;

import android.support.v4.view.ViewPager;

import com.welvirex.R;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.utils.ValueChangeListener;

import okhttp3.FormBody;

/**
 * 答案解析删除错题的点击
 */

class AnalysisDeleteListener extends ValueChangeListener {
    /**
     * Shared with AnalysisDeleteCallback, which updates this activity's pager, lists and icon
     * after the delete.
     */
    final AnalysisActivity activity;

    /**
     * 构造方法
     */
    AnalysisDeleteListener(AnalysisActivity activity) {

        // 外部类的 root 值
        this.activity = activity;
    }

    /**
     * Function: 监听的内容
     */
    @Override
    public void onValueChanged(int value, int old) {

        // The base ValueChangeListener runs first. Here only the new value matters, and old is not
        // used.
        super.onValueChanged(value, old);

        // 判断点击的控件是否为 concel
        if(value == R.id.concel) {

            // 字符串的请求地址
            String uri = ApiUrls.baseUrl + "exercise/err/del";

            // 判断对象的实例是否存在为空
            if (activity.mAnalysisViewPager == null) {

                // 为空时重新获取控件
                activity.mAnalysisViewPager = (ViewPager) activity.findViewById(R.id.mAnalysis_ViewPager);
            }

            // 获取当前的条目的信息
            int currentitem = activity.mAnalysisViewPager.getCurrentItem();

            // 当前题目的 id
            int qid = activity.dataList.get(currentitem).getQId();

            // 请求参数
            FormBody body = new FormBody.Builder()
                    .add("id", qid + "")
                    .build();

            // 按分类选择请求地址
            if (activity.sortMode == AppConfig.CATEGORY_XINGCE){

                // In the xingce category, downloadMode NONE and SHENLUN each pick their own delete
                // URL. Any other downloadMode keeps the exercise/err/del default.
                if (activity.downloadMode == AppConfig.CATEGORY_NONE)
                    uri = ApiUrls.xingceErrorDeleteUrl;
                else if (activity.downloadMode == AppConfig.CATEGORY_SHENLUN)
                    uri = ApiUrls.shenlunErrorDeleteUrl;
            }
            else if (activity.sortMode == AppConfig.STATE_PAUSED) {
                // For STATE_PAUSED the subject endpoint is used.
                uri = ApiUrls.subjectErrorDeleteUrl;

                // The body is rebuilt to send subjectType, taken from networkMode, next to the
                // question id.
                body = new FormBody.Builder()
                        .add("id", qid + "")
                        .add("subjectType", String.valueOf(activity.networkMode))
                        .build();
            }

            // Post 的请求类型的处理事件
            HttpClient.getInstance().post(uri, new AnalysisDeleteCallback(this), body);
        }
    }
}

/*
 * Turns the server reply for the analysis screen into pager pages. It parses the JSON into
 * activity.answerBean, fills activity.dataList, and adds one fragment per question to
 * activity.fragments. It then refreshes the adapter and picks the starting page and the favourite
 * icon. For type 3 the reply holds a single video item, which is wrapped into a one-element list
 * so the rest of the flow treats it like a normal result. Errors and non-200 codes only show a
 * toast, and a reply that arrives while the activity is finishing is ignored.
 */
package com.welvirex.travelTest.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.Toast;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.been.AnasisVideoBean;
import com.welvirex.travelTest.data.bean.AnalysisBean;
import com.welvirex.travelTest.fragment.AnalysisMultipleFragment;
import com.welvirex.travelTest.fragment.AnalysisSingleFragment;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class AnalysisLoadCallback implements ResponseCallback {
    final AnalysisActivity activity;

    AnalysisLoadCallback(AnalysisActivity parent) {
        this.activity = parent;
    }

    @androidx.annotation.RequiresApi(api = 17)
    @Override
    public void onSuccess(String response) {
        // Returns before touching any view once the activity is closing, so a late reply does not
        // update a screen that is going away.
        if (activity.isFinishing()) {
            return;
        }
        activity.hideLoading();
        // Type 3 replies hold one object rather than a list. Copying its message, code and data
        // into a new AnalysisBean lets the code below read both shapes the same way.
        if (activity.type == 3) {
            AnasisVideoBean videoBean = activity.gson.fromJson(response, AnasisVideoBean.class);
            List<AnalysisBean.DataBean> list = new ArrayList<>();
            activity.answerBean = new AnalysisBean();
            list.add(videoBean.getData());
            activity.answerBean.setMessage(videoBean.getMessage());
            activity.answerBean.setResultCode(videoBean.getResultCode());
            activity.answerBean.setData(list);
        } else {
            activity.answerBean = activity.gson.fromJson(response, AnalysisBean.class);
        }

        // Gson returns null for an empty reply, and that case ends here with a toast.
        if (activity.answerBean == null) {
            ToastUtils.showToastMessage(activity, "加载失败");
            return;
        }

        if (activity.fragments == null) {
            activity.fragments = new ArrayList<>();
        }
        if (activity.answerBean.getResultCode().equals("200")) {
            activity.dataList = activity.answerBean.getData();
            if (activity.fragments == null) {
                activity.finish();
                return;
            }
            // Questions with material get the multiple-part page, all others the single page
            for (int i = 0; i < activity.dataList.size(); i++) {
                // A null entry stops the loop with a toast and leaves the fragments built so far
                // in the list.
                AnalysisBean.DataBean data = activity.dataList.get(i);
                if (data == null) {
                    ToastUtil.showLongToast(R.string.json_error);
                    return;
                }
                if (data.getMaterial() == null || data.getMaterial().isEmpty()) {
                    // Each fragment gets its 1-based position and the total count; for example,
                    // the third of five questions gets 3 and 5.
                    activity.fragments.add(AnalysisSingleFragment.newInstance(activity.dataList.get(i), i + 1, activity.dataList.size(), activity.type));
                } else {
                    activity.fragments.add(AnalysisMultipleFragment.newInstance(activity.dataList.get(i), i + 1, activity.dataList.size(), activity.type));

                }
            }

            if (activity.mAnalysisViewPager == null) {
                activity.mAnalysisViewPager = (ViewPager) activity.findViewById(R.id.mAnalysis_ViewPager);
            }
            // The favourite icon follows whichever page the pager shows now, which is 0 on a fresh
            // pager.
            int currentItem = activity.mAnalysisViewPager.getCurrentItem();
            if (activity.dataList.size() == 0) {
                return;
            }
            // The list was checked as non-empty just above, so index currentItem is read from a
            // list with at least one entry.
            int mFav = activity.dataList.get(currentItem).getFav();
            if (activity.mAnalysisCollection == null) {
                activity.mAnalysisCollection = (ImageView) activity.findViewById(R.id.mAnalysis_Collection);
            }
            // A fav value of 0 or 1 selects one of the two icons; any other value leaves the icon
            // as it was.
            if (mFav == 0) {
                activity.mAnalysisCollection.setImageResource(R.drawable.random_collection_icon);
            } else if (mFav == 1) {
                activity.mAnalysisCollection.setImageResource(R.drawable.collection_icon);
            }
            if (activity.pagerAdapter != null) {
                activity.pagerAdapter.notifyDataSetChanged();
            }
            // If the textSize preference is set or isDayNightClick is true, the index saved under
            // "Random" is restored and the preference is reset, so the next load uses position
            // instead. Otherwise position is used unless it is -1.
            if (activity.spUtil.getBooleanValue("textSize", false) || activity.isDayNightClick) {
                int index_ = activity.spUtil.getIntValue("Random", 0);
                activity.mAnalysisViewPager.setCurrentItem(index_, false);
                activity.spUtil.putBoolean("textSize", false);
            } else {
                if (activity.position != -1) {
                    activity.mAnalysisViewPager.setCurrentItem(activity.position, false);
                }
            }


        } else {
            Toast.makeText(activity, activity.answerBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String message, int code) {
        // A network failure hides the loading indicator and shows the same toast as a failed
        // parse.
        activity.hideLoading();
        ToastUtils.showToastMessage(activity, "加载失败");
    }
}

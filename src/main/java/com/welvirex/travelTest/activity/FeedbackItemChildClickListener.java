/*
 * Handles taps on an entry's close icon in the feedback image grid. It removes that entry from
 * feedbackItems and imagePaths at the same position and then appends one placeholder, so the list
 * keeps its length. Taps on other child views do nothing.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.R;
import com.welvirex.travelTest.data.bean.FeedbackDataBean;

class FeedbackItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final FeedbackActivity activity;
    FeedbackItemChildClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.mFeedback_img_close:
                // Counted before the removal: an entry counts as an image when its URL is not
                // empty.
                int imgNum = 0;
                for (int i = 0; i < activity.feedbackItems.size(); i++) {
                    if (!activity.feedbackItems.get(i).getImgUrl().equals("")) {
                        imgNum++;
                    }
                }

                activity.feedbackItems.remove(position);
                // Both lists are indexed by the same position, so each image entry has to line up
                // with its path.
                activity.imagePaths.remove(position);
                // With 3 images counted, the new placeholder is type 1, which
                // FeedbackItemClickListener turns into the image-source dialog. Any other count
                // appends type 2, which taps ignore.
                if (imgNum == 3) {
                    activity.feedbackItems.add(new FeedbackDataBean("", 1));
                } else {
                    activity.feedbackItems.add(new FeedbackDataBean("", 2));
                }

                adapter.notifyDataSetChanged();
                break;
            default:

                // do nothing
        }
    }
}

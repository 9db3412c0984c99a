/*
 * Keeps CommentFragment's pageSize field equal to the chosen star count, which
 * CommentSubmitListener reads later.
 */
package com.welvirex.ui.fragment;

import android.widget.RatingBar;

/**
 * 星量改变时的监听器
 */
class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    final CommentFragment fragment;
    final RatingBar ratingBar;

    RatingChangeListener(CommentFragment commentFragment, RatingBar rb) {
        fragment = commentFragment;
        ratingBar = rb;
    }

    @Override
    public void onRatingChanged(RatingBar changedBar, float rating, boolean fromUser) {
        // A zero rating is pushed back to one star; any other rating is truncated to an int, so
        // 3.5 becomes 3.
        if (rating == 0) {
            ratingBar.setRating(1);
            fragment.pageSize = 1;
        } else
            fragment.pageSize = (int) rating;
    }
}

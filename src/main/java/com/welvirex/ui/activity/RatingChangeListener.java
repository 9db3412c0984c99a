/*
 * Keeps the one-element rating array in step with the rating bar and never lets it hold zero.
 */
package com.welvirex.ui.activity;

import android.widget.RatingBar;

class RatingChangeListener implements RatingBar.OnRatingBarChangeListener  {
        final LiveDetailsActivity activity;
        final RatingBar ratingBar;
        final int ratingValue[];
        RatingChangeListener(LiveDetailsActivity detailsActivity, RatingBar bar, int[] value){
            activity=detailsActivity;
            ratingBar=bar;
            ratingValue=value;
        }

        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            // A zero rating is pushed back to one star on the held bar and stored as 1.
            if (rating == 0f) {
                this.ratingBar.setRating(1);
                ratingValue[0] = 1;
            } else {
                // Fractional ratings are truncated; for example 3.5 stores 3.
                ratingValue[0] = (int) rating;
            }
        }
    }

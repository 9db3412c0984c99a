/*
 * Glide target that sets a loaded image as the background of any view instead of an ImageView.
 * ChallengeCompetitionCallback uses it for the challenge home layout.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;

class ChallengeLayoutBackgroundTarget extends ViewTarget<View, GlideDrawable> {
    final ChallengeCompetitionCallback parent;

    ChallengeLayoutBackgroundTarget(ChallengeCompetitionCallback parent, View view) {
        super(view);
        this.parent = parent;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
        view.setBackground(resource.getCurrent());
    }
}

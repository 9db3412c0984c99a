/*
 * Sends a click on one bound view of the random self-test screen on to
 * RandomSelfTestActivity.onViewClicked, through ButterKnife's DebouncingOnClickListener.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RandomSelfTestBackClickListener extends DebouncingOnClickListener {

    final RandomSelfTestActivity_ViewBinding binding;
    final RandomSelfTestActivity activity;

    RandomSelfTestBackClickListener(RandomSelfTestActivity_ViewBinding randomSelfTestActivity_ViewBinding, RandomSelfTestActivity randomSelfTestActivity) {
        binding = randomSelfTestActivity_ViewBinding;
        activity = randomSelfTestActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}

/*
 * Routes debounced draft clicks to IdiomActivity.onViewClicked, passing the view so the activity's
 * shared click handler can pick the draft action for it.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RandomDraftClickListener extends DebouncingOnClickListener {
        final IdiomActivity_ViewBinding binding;
        final IdiomActivity activity;

        RandomDraftClickListener(IdiomActivity_ViewBinding idiomActivity_ViewBinding, IdiomActivity idiomActivity) {
            binding = idiomActivity_ViewBinding;
            activity = idiomActivity;
        }

        @Override
        public void doClick(View view) {
            activity.onViewClicked(view);
        }
    }

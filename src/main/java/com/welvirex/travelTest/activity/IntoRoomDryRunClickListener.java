/*
 * Hands debounced clicks to IntoRoomActivity.onViewClicked with the clicked view, letting the
 * activity's single handler decide what this control does. The binding reference is only stored
 * beside the activity.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IntoRoomDryRunClickListener extends DebouncingOnClickListener {
            final IntoRoomActivity_ViewBinding binding;
            final IntoRoomActivity activity;

            IntoRoomDryRunClickListener(IntoRoomActivity_ViewBinding intoRoomActivity_ViewBinding, IntoRoomActivity intoRoomActivity) {
                binding = intoRoomActivity_ViewBinding;
                activity = intoRoomActivity;
            }

            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        }

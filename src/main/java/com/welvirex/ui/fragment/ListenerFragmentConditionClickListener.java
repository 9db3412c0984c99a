/*
 * Click binding that forwards a view click to ListenerFragment's OnClick. The ButterKnife
 * DebouncingOnClickListener base drops repeat clicks that arrive before its debounce resets; the
 * view binding is kept alongside the fragment.
 */
package com.welvirex.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ListenerFragmentConditionClickListener extends DebouncingOnClickListener {
    final ListenerFragment_ViewBinding binding;
    final ListenerFragment fragment;

    ListenerFragmentConditionClickListener(
            ListenerFragment_ViewBinding binding, ListenerFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.OnClick(v);
    }
}

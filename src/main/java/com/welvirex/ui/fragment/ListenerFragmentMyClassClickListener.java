/*
 * Click binding for ListenerFragment that passes the clicked view to the fragment's shared
 * OnClick. The ButterKnife debouncing base decides whether doClick runs for a rapid repeat click.
 */
package com.welvirex.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ListenerFragmentMyClassClickListener extends DebouncingOnClickListener {
    final ListenerFragment_ViewBinding binding;
    final ListenerFragment fragment;

    ListenerFragmentMyClassClickListener(
            ListenerFragment_ViewBinding binding, ListenerFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.OnClick(v);
    }
}

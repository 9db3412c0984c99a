/*
 * Debounced ButterKnife click binding that passes the tapped view to
 * MessageReadDialogFragment.onViewClicked. That handler is shared with the dialog's other click
 * bindings, each of which passes its own view.
 */
package com.welvirex.ui.fragment;

import android.view.View;

class MessageReadDialogCloseClickAction extends butterknife.internal.DebouncingOnClickListener {
    final MessageReadDialogFragment_ViewBinding binding;
    final MessageReadDialogFragment fragment;

    MessageReadDialogCloseClickAction(MessageReadDialogFragment_ViewBinding binding, MessageReadDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}

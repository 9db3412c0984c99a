/*
 * Relays a reminder switch toggle, with its new state and the captured row position, to the
 * adapter's OnSwitchChangedListener, which must already be set.
 */
package com.welvirex.adapter;

import com.sevenheaven.iosswitch.ShSwitchView;

class SwitchStateListener implements ShSwitchView.OnSwitchStateChangeListener {
    final StudyRemindAdapter adapter;
    final int position;

    SwitchStateListener(StudyRemindAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSwitchStateChange(boolean on) {
        adapter.listener.onSwitchChanged(adapter.holder.switchView,position, on);
    }
}

// Stand-in for the Baijiayun player UI's controller bar (com.baijiayun.videoplayer.ui.component.ControllerComponent):
// a plain view whose enabled state is kept.
package com.baijiayun.videoplayer.ui.component;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.baijiayun.videoplayer.ui.listener.IComponent;

public class ControllerComponent implements IComponent {
    public static final String KEY = "controller_component";

    private final View view;
    private boolean enabled = true;

    public ControllerComponent(Context context) {
        view = new FrameLayout(context);
    }

    public void enabledView(boolean enabled) {
        this.enabled = enabled;
        view.setEnabled(enabled);
        view.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public boolean isViewEnabled() {
        return enabled;
    }

    @Override
    public String getKey() {
        return KEY;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void onCustomEvent(int eventCode, Bundle bundle) {
    }
}

// Stand-in for the Baijiayun player UI's component (com.baijiayun.videoplayer.ui.listener.IComponent).
package com.baijiayun.videoplayer.ui.listener;

import android.os.Bundle;
import android.view.View;

public interface IComponent {
    String getKey();

    View getView();

    void onCustomEvent(int eventCode, Bundle bundle);
}

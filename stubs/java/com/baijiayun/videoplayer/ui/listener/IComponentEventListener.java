// Stand-in for the Baijiayun player UI's event listener
// (com.baijiayun.videoplayer.ui.listener.IComponentEventListener).
package com.baijiayun.videoplayer.ui.listener;

import android.os.Bundle;

public interface IComponentEventListener {
    void onReceiverEvent(int eventCode, Bundle bundle);
}

/*
 * Keeps static lists of progress and text listeners for the player, added and removed by type
 * under the class lock. Each list holds a listener at most once, as judged by equals. TYPE_IDLE
 * and any other type fall through both switches and are ignored.
 */
package com.welvirex.common.listeners;

import java.util.ArrayList;
import java.util.List;

public class ListenerRegistry {
    public static final int TYPE_PROGRESS = 0;
    public static final int TYPE_IDLE = 1;
    public static final int TYPE_TEXT = 2;

    public static  List<PlayerCallbacks.OnProgressListener> progressListeners = new ArrayList<>();
    public static  List<PlayerCallbacks.OnTextListener> textListeners = new ArrayList<>();



    public static synchronized void addListener(PlayerCallbacks.Listener listener, int type) {
        if(listener == null)
            return;
        switch (type) {
            case TYPE_PROGRESS:
                if(progressListeners.contains(listener))
                    return;
                // The cast relies on the type matching the listener's interface. A mismatched pair
                // throws ClassCastException.
                progressListeners.add((PlayerCallbacks.OnProgressListener) listener);
                break;
            case TYPE_TEXT:
                if(textListeners.contains(listener))
                    return;
                textListeners.add((PlayerCallbacks.OnTextListener) listener);
                break;
        }
    }

    public static synchronized void removeListener(PlayerCallbacks.Listener listener, int type) {
        if(listener == null)
            return;
        switch (type) {
            case TYPE_PROGRESS:
                if(progressListeners.contains(listener))
                {
                    // The contains check means removing an absent listener does nothing. System.gc
                    // below only asks the runtime to collect.
                    progressListeners.remove(listener);
                    System.gc();
                }
                break;
            case TYPE_TEXT:
                if(textListeners.contains(listener))
                {
                    textListeners.remove(listener);
                    System.gc();
                }
                break;
        }
    }
}

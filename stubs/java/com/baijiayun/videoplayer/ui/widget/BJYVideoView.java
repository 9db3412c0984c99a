// Stand-in for the Baijiayun player view (com.baijiayun.videoplayer.ui.widget.BJYVideoView): a plain FrameLayout
// with a controller component. It shows the player's error text when the player reports that it has no video.
package com.baijiayun.videoplayer.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.listeners.OnPlayerErrorListener;
import com.baijiayun.videoplayer.player.error.PlayerError;
import com.baijiayun.videoplayer.ui.component.ControllerComponent;
import com.baijiayun.videoplayer.ui.listener.IComponent;
import com.baijiayun.videoplayer.ui.listener.IComponentEventListener;

import java.util.LinkedHashMap;
import java.util.Map;

public class BJYVideoView extends FrameLayout {
    private final Map<String, IComponent> componentMap = new LinkedHashMap<>();
    private final TextView messageView;
    private IBJYVideoPlayer player;
    private IComponentEventListener componentEventListener;
    private boolean hideShare;

    public BJYVideoView(Context context) {
        this(context, null);
    }

    public BJYVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BJYVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setGravity(Gravity.CENTER);
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ControllerComponent controller = new ControllerComponent(context);
        componentMap.put(controller.getKey(), controller);
        addView(controller.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void initPlayer(IBJYVideoPlayer player) {
        this.player = player;
        player.addOnPlayerErrorListener(new OnPlayerErrorListener() {
            @Override
            public void onError(PlayerError error) {
                messageView.setText(error.getMessage());
            }
        });
    }

    public IBJYVideoPlayer getPlayer() {
        return player;
    }

    public Map<String, IComponent> getComponentMap() {
        return componentMap;
    }

    public void setComponentEventListener(IComponentEventListener listener) {
        this.componentEventListener = listener;
    }

    /** Hands an event to the components, as the SDK's view does for events the app sends. */
    public void sendCustomEvent(int eventCode, Bundle bundle) {
        for (IComponent component : componentMap.values()) {
            component.onCustomEvent(eventCode, bundle);
        }
    }

    public void setHideShare(boolean hideShare) {
        this.hideShare = hideShare;
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void onDestroy() {
        if (player != null) {
            player.release();
        }
        componentEventListener = null;
    }
}

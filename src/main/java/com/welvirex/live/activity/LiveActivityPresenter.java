package com.welvirex.live.activity;

/**
 * Presenter of the live-room screen, handed to the room's dialogs through
 * {@link com.welvirex.live.base.DialogCallback#setPresenter}.
 */
public interface LiveActivityPresenter {
}

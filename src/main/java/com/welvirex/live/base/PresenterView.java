/*
 * Lets a view receive a presenter typed as a DialogCallback subtype.
 */
package com.welvirex.live.base;

public interface PresenterView<T extends DialogCallback> {
    void setPresenter(T presenter);
}

/*
 * Holds a public int and an empty change callback for subclasses to override.
 */
package com.welvirex.travelTest.utils;

public abstract class ValueChangeListener {
    public int value;
    public void onValueChanged(int oldValue, int newValue) {
    }
}

/*
 * Carries a single integer type, fixed at construction and read back through getType.
 */
package com.welvirex.bean;

public class EventBusCollage {
    private int type;
    public EventBusCollage(int  type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

}

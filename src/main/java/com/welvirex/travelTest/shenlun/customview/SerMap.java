package com.welvirex.travelTest.shenlun.customview;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * Wraps a map so that a Bundle can carry it as a Serializable.
 */
public class SerMap implements Serializable {

    private LinkedHashMap<String, Object> map;

    public LinkedHashMap<String, Object> getMap() {
        return map;
    }

    public void setMap(LinkedHashMap<String, Object> map) {
        this.map = map;
    }
}

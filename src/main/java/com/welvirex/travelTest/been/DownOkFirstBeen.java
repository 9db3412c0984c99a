/*
 * Holds a single mutable String name, which stays null until setName is called.
 */
package com.welvirex.travelTest.been;

public class DownOkFirstBeen {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Read-only pair of a title and a url, used by DantiCorrectMaterial for its material list.
 */
package com.welvirex.travelTest.shenlun.bean;

import java.io.Serializable;

public class MaterialBean implements Serializable {

    private String title;

    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}

/*
 * Read-only record of a correction id, a source, a url and a list of MaterialBean entries.
 */
package com.welvirex.travelTest.shenlun.bean;

import java.io.Serializable;
import java.util.List;

public class DantiCorrectMaterial implements Serializable {

    private int correctId;

    private String source;

    private String url;

    /**
     * Reuses the top-level MaterialBean type, each entry with its own title and url.
     */
    private List<MaterialBean> materials;

    public int getCorrectId() {
        return correctId;
    }

    public String getSource() {
        return source;
    }

    public String getUrl() {
        return url;
    }

    public List<MaterialBean> getMaterials() {
        return materials;
    }
}

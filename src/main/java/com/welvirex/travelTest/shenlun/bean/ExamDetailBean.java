/*
 * Read-only exam detail: a title, a url and a list of materials, each with its own title and url.
 */
package com.welvirex.travelTest.shenlun.bean;

import java.io.Serializable;
import java.util.List;

public class ExamDetailBean implements Serializable {

    private String title;

    private String url;

    private List<Material> materials;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public List<Material> getMaterials() {
        return materials;
    }

    /**
     * Same two fields as the top-level MaterialBean but a distinct type, so the two lists are not
     * interchangeable.
     */
    public static class Material implements Serializable {

        private String title;

        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}

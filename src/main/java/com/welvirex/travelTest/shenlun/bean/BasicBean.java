/*
 * Holds three lists of reference data, areas, types and years, each read through a getter and none
 * set by this code.
 */
package com.welvirex.travelTest.shenlun.bean;

import java.io.Serializable;
import java.util.List;

public class BasicBean implements Serializable {

    /**
     * Null, not empty, when never filled, so callers must check before iterating.
     */
    private List<Areas> areas;

    private List<Types> types;

    private List<Years> years;

    public List<Areas> getAreas() {
        return areas;
    }

    public List<Types> getTypes() {
        return types;
    }

    public List<Years> getYears() {
        return years;
    }

    public static class Areas implements Serializable {

        private int id;

        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Types and Years share the same String key and int value shape but stay separate classes, so
     * a list of one can't be passed where the other is expected.
     */
    public static class Types implements Serializable {

        private String key;

        private int value;

        public String getKey() {
            return key;
        }

        public int getValue() {
            return value;
        }
    }

    public static class Years implements Serializable {

        private String key;

        private int value;

        public String getKey() {
            return key;
        }

        public int getValue() {
            return value;
        }
    }
}

/*
 * One chapter of a course: its text and the NodesInfo list under it, read as an empty string or a
 * fresh empty list when unset.
 */
package com.welvirex.bean;

import java.util.ArrayList;
import java.util.List;

public class CourseNodes {
    private List<NodesInfo> nodes;
    private String text;
    private int id;

    public List<NodesInfo> getNodes() {
        return nodes == null ? new ArrayList<>() : nodes;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    private List children;
}

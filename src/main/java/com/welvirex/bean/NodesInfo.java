/*
 * One node with a text label and a list of NodesDetails children, which reads null when unset.
 */
package com.welvirex.bean;

import java.util.List;

public class NodesInfo {
    private List<NodesDetails> children;
    private String text;

    public List<NodesDetails> getChildren() {
        return children;
    }

    public String getText() {
        return text;
    }
}

// Stand-in for the Baijiayun live UI's argument check (com.baijiayun.live.ui.utils.Precondition).
package com.baijiayun.live.ui.utils;

public class Precondition {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}

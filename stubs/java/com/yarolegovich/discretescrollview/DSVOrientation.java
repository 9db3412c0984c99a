// Stand-in for DiscreteScrollView's com.yarolegovich.discretescrollview.DSVOrientation (not served).
package com.yarolegovich.discretescrollview;

public enum DSVOrientation {
    HORIZONTAL, VERTICAL
}

// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo (not served): the options a popup is shown with.
package com.lxj.xpopup.core;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public int maxWidth;
}

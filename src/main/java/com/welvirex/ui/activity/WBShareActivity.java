/*
 * Empty subclass of the Umeng WBShareCallBackActivity; all Weibo share callback handling comes
 * from that library class.
 */
package com.welvirex.ui.activity;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}

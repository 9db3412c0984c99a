package com.welvirex.shenlun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.travelTest.shenlun.activity.mine.ActActivity;
import com.welvirex.travelTest.shenlun.activity.mine.CorrectOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;

/** The promotion page of the credits page, shared from the page's own share link. */
@RunWith(AppTestRunner.class)
public class PromotionTest {

    @Before
    public void setUp() {
        // The session is reset before the login, so each test begins with the same user however
        // the tests are ordered.
        Session.fresh();
        Session.login("13800000001");
    }

    @Test
    public void promotionPagesShareLinkSharesThePage() throws Exception {
        // Counting the platform as installed lets the WeChat tap below reach the share call, whose
        // result sharedForTest then reports.
        com.umeng.socialize.UMShareAPI.setInstalledForTest(true);
        Activity order = Screens.start(CorrectOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), CorrectOrderActivity.class));
        // Lets the screen finish loading before the promotion title is tapped, so the tap carries
        // its url.
        Screens.settle(1000);
        Screens.tap(order.findViewById(R.id.tv_act_title));
        Intent next = Screens.nextScreen(order);
        assertEquals(ActActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("url");
        // The url is the assertion message, so a failure shows what the screen actually passed.
        assertTrue(url, url != null && url.startsWith("http"));

        Activity act = Screens.start(next);
        // The WebView is looked up by type, by walking the whole view tree from the window's decor
        // view.
        WebView web = find(act.getWindow().getDecorView());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // the page's "分享给好友" link, as the promotion page writes it
        String share = "share://act?title=" + URLEncoder.encode("批改优惠", "utf-8") + "&link=" + URLEncoder.encode(url, "utf-8")
                + "&name=act&code=&icon=&desc=" + URLEncoder.encode("限时优惠", "utf-8");
        // Calls the client directly, as the page would on a link tap; the query carries title,
        // link, name, code, icon and desc, each value percent-encoded as UTF-8.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, share);
        Screens.settle(300);
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        assertNotNull(panel.findViewById(R.id.weixin));
        Screens.tap(panel.findViewById(R.id.weixin));
        // Tapping a platform must close the sheet before the share happens.
        assertFalse(panel.isShowing());
        // the link goes on as the page wrote it (ActShareWebViewClient decodes only the title and the text)
        assertEquals(URLEncoder.encode(url, "utf-8") + "&name=act&code=", com.umeng.socialize.UMShareAPI.sharedForTest().toUrl());
    }

    @Test
    public void aShareLinkWithoutTitleOrTextStillShares() throws Exception {
        com.umeng.socialize.UMShareAPI.setInstalledForTest(true);
        Activity order = Screens.start(CorrectOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), CorrectOrderActivity.class));
        Screens.settle(1000);
        Screens.tap(order.findViewById(R.id.tv_act_title));
        Activity act = Screens.start(Screens.nextScreen(order));
        WebView web = find(act.getWindow().getDecorView());
        String share = "share://act?link=" + URLEncoder.encode(shadowOf(web).getLastLoadedUrl(), "utf-8") + "&name=act&code=";
        // A true answer means the client handles the share link itself rather than letting the
        // WebView navigate to it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, share));
        Screens.settle(300);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Depth-first search that returns the first WebView met in child order, or null when the tree
     * has none; a null makes the callers fail on first use.
     */
    private static WebView find(android.view.View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = find(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}

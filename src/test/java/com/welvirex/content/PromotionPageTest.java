package com.welvirex.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.common.database.DownloadFileDbHelper;
import com.welvirex.constants.AppConfig;
import com.welvirex.server.ApiServer;
import com.welvirex.ui.activity.ActiveDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** A promotion's H5 page: its share, pay from the page (stays unpaid) and a file it offers. */
@RunWith(AppTestRunner.class)
public class PromotionPageTest {

    @Before
    public void setUp() {
        Session.fresh();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void pageLoadsWithTheTokenAndSharesWithoutApps() throws Exception {
        Session.login("13800000001");
        ActiveDetailsActivity page = open();
        assertEquals("申论批改体验周", ((TextView) page.findViewById(R.id.activity_active_details_tv)).getText().toString());
        String loaded = shadowOf(web(page)).getLastLoadedUrl();
        // When logged in, the loaded URL must be the page URL followed by ?app=mobile&token=, and
        // must not end with noToken. The body fetched from that URL must contain the promotion
        // text.
        assertTrue(loaded, loaded.startsWith(url() + "?app=mobile&token=") && !loaded.endsWith("noToken"));
        try (java.io.InputStream in = new java.net.URL(loaded).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("免费体验一次申论精批"));
        }

        // The share icon opens the share dialog. Choosing QQ without that app installed only shows
        // a toast.
        Screens.tap(page.findViewById(R.id.activity_cheats_layout_iv));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.QQ).performClick();
        assertEquals("请先安装QQ再进行分享", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payInThePageLeavesTheOrderUnpaid() {
        Map<String, Object> user = Session.login("13800000001");
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderNumber", "HD202411010001");
        order.put("userId", user.get("id"));
        order.put("type", "1");
        order.put("title", "申论批改体验周");
        order.put("totalAmount", 9.9);
        order.put("finalAmount", 9.9);
        order.put("status", "unpaid");
        // Stores an unpaid order HD202411010001 of 9.9 for the user, matching the ordernumber in
        // the pay link below.
        ApiServer.shared().store.insert("orders", order);
        ActiveDetailsActivity page = open();

        WebView web = web(page);
        // The pay link names payDone as the page callback, gives the order number and uses payType
        // 0, and it opens a popup for choosing how to pay.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "pay://order?callBack=payDone&ordernumber=HD202411010001&payType=0");
        PopupWindow choice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(choice.isShowing());
        Screens.tap(choice.getContentView().findViewById(R.id.tv_alipay));
        Screens.settle(1500);
        // After Alipay is chosen, the payment ends as cancelled. The page gets payDone(0) and the
        // stored order keeps status unpaid.
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals("javascript:payDone(0)", shadowOf(web).getLastEvaluatedJavascript());
        assertEquals("unpaid", ApiServer.shared().store.first("orders", "orderNumber", "HD202411010001").get("status"));
    }

    @Test
    public void aFileOfThePageIsDownloadedAndRecorded() {
        Session.login("13800000001");
        ActiveDetailsActivity page = open();
        WebView web = web(page);
        // The file URL is BASE_URL with courseSys/ removed, followed by the files path. The title
        // parameter is percent-encoded, and the recorded name must come out as 申论范文精选.
        String file = AppConfig.BASE_URL.replace("courseSys/", "") + "files/materials/shenlun-fanwen.txt";
        String link = "download://file?url=" + file + "&title=%E7%94%B3%E8%AE%BA%E8%8C%83%E6%96%87%E7%B2%BE%E9%80%89&downUrl=" + file;
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        Screens.settle(2000);
        // Reads the first row of downloadfile1. It needs the name and the path of a saved file
        // that is not empty.
        SQLiteDatabase db = new DownloadFileDbHelper(page).getReadableDatabase();
        Cursor c = db.rawQuery("select name, path from downloadfile1", null);
        assertTrue(c.moveToNext());
        assertEquals("申论范文精选", c.getString(0));
        assertTrue(c.getString(1), new java.io.File(c.getString(1)).length() > 0);
        c.close();

        // Sending the same download link a second time must end with a dialog showing.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        Screens.settle(300);
        assertTrue(Screens.texts(page).toString(), ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aShareLinkWithoutADescriptionOpensTheShareChoice() {
        ActiveDetailsActivity page = open();
        WebView web = web(page);
        // A share link that has a title and link but no description must be reported as handled
        // (true) and open the share dialog, even for a guest.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "share://page?title=%E4%BD%93%E9%AA%8C%E5%91%A8&link=" + url()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aGuestIsSentToLogInToDownload() {
        ActiveDetailsActivity page = open();
        WebView web = web(page);
        // For a guest, any download link opens LoginActivity.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "download://file?url=x&downUrl=x");
        assertEquals("com.welvirex.ui.activity.LoginActivity", Screens.next(page).getComponent().getClassName());
    }

    private static String url() {
        return AppConfig.BASE_URL + "app/activity/page?id=2";
    }

    private static ActiveDetailsActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActiveDetailsActivity.class);
        intent.putExtra("title", "申论批改体验周");
        intent.putExtra("url", url());
        return Screens.start(ActiveDetailsActivity.class, intent);
    }

    private static WebView web(ActiveDetailsActivity page) {
        // Casts the first child of framelayout to WebView, so a different first child would make
        // this cast fail.
        return (WebView) ((FrameLayout) page.findViewById(R.id.framelayout)).getChildAt(0);
    }
}

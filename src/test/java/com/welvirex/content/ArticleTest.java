/*
 * Opens OtherDetailsActivity directly with an entity type and id, as the article lists do. It
 * checks what the screen shows and what it writes to the server's Store: the page URL, the like
 * and favourite counts, favourite toggling and comments. It also checks attachment downloads
 * recorded in the local download database, and where links inside the page lead. The store field
 * is the one Session.fresh returns before each test, so assertions read the same rows the app's
 * requests changed. Type 2 is a material, 3 a notice and 4 a news item.
 */
package com.welvirex.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.server.Store;
import com.welvirex.ui.activity.CommentActivity;
import com.welvirex.ui.activity.OtherDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Reading an article (materials, notices, news): its page, counts, favourite, like and comments. */
@RunWith(AppTestRunner.class)
public class ArticleTest {

    private Store store;

    @Before
    public void setUp() {
        // Kept from the fresh session so that tests can read server rows directly.
        store = Session.fresh().store;
    }

    /** Opens an article as the tips lists do, and lets its page finish loading (the host's WebView loads nothing). */
    private OtherDetailsActivity open(int type, int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherDetailsActivity.class);
        intent.putExtra("entityType", type);
        intent.putExtra("entityId", id);
        OtherDetailsActivity article = Screens.start(OtherDetailsActivity.class, intent);
        Screens.settle(800);
        WebView web = (WebView) ((android.view.ViewGroup) article.findViewById(R.id.fl_webview)).getChildAt(0);
        // Fails early if no WebViewClient was installed, because every later step drives that
        // client directly.
        assertNotNull(shadowOf(web).getWebViewClient());
        // onPageFinished is called by hand with the URL the page loaded. The wait after it lets
        // tests see the screen as it is once the page has finished.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        Screens.settle(800);
        return article;
    }

    private String text(OtherDetailsActivity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Collects only this user's favourites of type 2. Rows of any other type are skipped.
     */
    private List<Map<String, Object>> articleFavourites(Map<String, Object> user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : store.where("favorites", "userId", user.get("id"))) {
            // Integer.valueOf(2).equals returns false for a null or non-Integer type instead of
            // failing on unboxing.
            if (Integer.valueOf(2).equals(f.get("type"))) {
                out.add(f);
            }
        }
        return out;
    }

    @Test
    public void materialShowsItsPageAndCountsAndIsFavouritedAndLiked() {
        Map<String, Object> user = Session.login("13800000001");
        OtherDetailsActivity article = open(2, 1);
        assertTrue(Screens.texts(article).contains("备考干货"));
        // Material 1 loads its page from the server's content/page path, with type and id as query
        // parameters.
        assertTrue(shadowOf((WebView) ((android.view.ViewGroup) article.findViewById(R.id.fl_webview)).getChildAt(0)).getLastLoadedUrl().contains("content/page?type=2&id=1"));
        // Fresh data gives material 1 eight likes and no favourites.
        assertEquals("8", text(article, R.id.tv_article_detail_praise_number));
        assertEquals("0", text(article, R.id.tv_article_detail_collection_number));

        // The first tap adds one type 2 favourite for entity 1 and raises the shown count from 0
        // to 1.
        Screens.tap(article.findViewById(R.id.iv_article_detail_collection));
        Screens.settle(500);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(article, R.id.tv_article_detail_collection_number));
        assertEquals(1, articleFavourites(user).size());
        assertEquals(1, articleFavourites(user).get(0).get("entityId"));

        // A like raises both the shown count and the stored likes from 8 to 9.
        Screens.tap(article.findViewById(R.id.iv_article_detail_praise));
        Screens.settle(500);
        assertEquals("9", text(article, R.id.tv_article_detail_praise_number));
        assertEquals(9, store.first("contentArticles", "id", 1).get("likes"));

        // a second tap on the heart takes the favourite back
        Screens.tap(article.findViewById(R.id.iv_article_detail_collection));
        Screens.settle(500);
        assertEquals("收藏已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(0, articleFavourites(user).size());
    }

    @Test
    public void aCommentIsPostedAndShowsUnderTheArticle() {
        Session.login("13800000001");
        OtherDetailsActivity article = open(2, 1);
        // Opens CommentActivity. The same intent is used below when its result is handed back.
        Screens.tap(article.findViewById(R.id.tv_article_detail_i_say));
        Screens.settle(500);
        Intent next = Screens.next(article);
        assertEquals(CommentActivity.class.getName(), next.getComponent().getClassName());
        CommentActivity comment = (CommentActivity) Screens.start(next);
        ((EditText) comment.findViewById(R.id.activity_comment_et)).setText("很实用，谢谢分享");
        Screens.tap(comment.findViewById(R.id.activity_comment_bt));
        Screens.settle(500);
        assertEquals("留言成功", ShadowToast.getTextOfLatestToast());
        assertTrue(comment.isFinishing());

        // The comment screen's result code is delivered to the article by hand, after which the
        // new comment is listed on the article.
        shadowOf(article).receiveResult(next, shadowOf(comment).getResultCode(), null);
        Screens.settle(800);
        assertTrue(Screens.texts(article).toString(), Screens.texts(article).contains("很实用，谢谢分享"));
        Screens.seen(Screens.withText(article.getWindow().getDecorView(), "很实用，谢谢分享")); // in the scrolling page, under the article
        // Exactly one type 2 comment with uuid 1 must be stored, so posting writes no duplicate
        // row.
        assertEquals(1, store.where("comments", "type", 2).stream().filter(c -> Integer.valueOf(1).equals(c.get("uuid"))).count());
    }

    @Test
    public void favouriteWithoutLoginIsRefused() {
        // No login here. Notice 3 is opened.
        OtherDetailsActivity article = open(3, 3);
        assertTrue(Screens.texts(article).contains("最新公告"));
        Screens.tap(article.findViewById(R.id.iv_article_detail_collection));
        Screens.settle(500);
        // Without a login the favourite tap is refused with a toast, the count stays 0 and no type
        // 3 favourite is written.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(article, R.id.tv_article_detail_collection_number));
        assertTrue(store.table("favorites").stream().noneMatch(f -> Integer.valueOf(3).equals(f.get("type"))));
    }

    @Test
    public void theAttachmentLinkIsDownloadedAndRecorded() {
        // External storage is mounted before the link is followed, since the download is saved to
        // a file.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Session.login("13800000001");
        OtherDetailsActivity article = open(2, 2);
        WebView web = (WebView) ((android.view.ViewGroup) article.findViewById(R.id.fl_webview)).getChildAt(0);
        String file = com.welvirex.server.ApiServer.shared().url() + "/files/materials/shenlun-fanwen.txt";
        // A direct file link on the server is handed to the page client. The download is recorded
        // in downloadfile1 under the file name without its extension, shenlun-fanwen, and the
        // saved file is non-empty.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, file);
        Screens.settle(2000);
        android.database.Cursor c = new com.welvirex.common.database.DownloadFileDbHelper(article).getReadableDatabase()
                .rawQuery("select name, path from downloadfile1", null);
        assertTrue(c.moveToNext());
        assertEquals("shenlun-fanwen", c.getString(0));
        assertTrue(c.getString(1), new java.io.File(c.getString(1)).length() > 0);
        c.close();
    }

    @Test
    public void anAttachmentLinkWithoutATitleIsDownloadedUnderItsFileName() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Session.login("13800000001");
        OtherDetailsActivity article = open(2, 2);
        WebView web = (WebView) ((android.view.ViewGroup) article.findViewById(R.id.fl_webview)).getChildAt(0);
        String site = com.welvirex.server.ApiServer.shared().url();
        // The same file reached through a /download?url= link is recorded under its full name,
        // shenlun-fanwen.txt, with the extension kept.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, site + "/download?url=" + site + "/files/materials/shenlun-fanwen.txt");
        Screens.settle(2000);
        android.database.Cursor c = new com.welvirex.common.database.DownloadFileDbHelper(article).getReadableDatabase()
                .rawQuery("select name from downloadfile1", null);
        assertTrue(c.moveToNext());
        assertEquals("shenlun-fanwen.txt", c.getString(0));
        c.close();
    }

    @Test
    public void aCourseLinkOpensTheCourseAndAnUnknownLinkLoadsInPlace() {
        OtherDetailsActivity article = open(2, 2);
        WebView web = (WebView) ((android.view.ViewGroup) article.findViewById(R.id.fl_webview)).getChildAt(0);
        String site = com.welvirex.server.ApiServer.shared().url();
        // A /course/2 link starts LiveDetailsActivity with id 2 and type 1.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, site + "/course/2");
        Screens.settle(1000);
        Intent course = Screens.nextScreen(article);
        assertEquals(com.welvirex.ui.activity.LiveDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(2, course.getIntExtra("id", -1));
        assertEquals(1, course.getIntExtra("type", -1));

        // Any other link is loaded in the same WebView and starts no screen, so nextScreen returns
        // null.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, site + "/unknown/page");
        Screens.settle(1000);
        assertEquals(site + "/unknown/page", shadowOf(web).getLastLoadedUrl());
        assertEquals(null, Screens.nextScreen(article));
    }
}

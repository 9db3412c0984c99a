/*
 * Checks downloading a category question's PDF: the dialog and the jump to the downloads list, the
 * login step for a signed-out user, and opening a finished file from my downloads. The first two
 * tests reach the materials page through Flow.openCategory(). The last one gives OkGo's
 * DownloadManager a finished Progress record that points at a file written into app storage. It
 * then opens that file from DownloadActivity and reads the resulting content URI back through the
 * content resolver.
 */
package com.welvirex.shenlun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.v7.widget.RecyclerView;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.travelTest.activity.DownLoadExami;
import com.welvirex.travelTest.shenlun.activity.mine.DownloadActivity;
import com.welvirex.ui.activity.LoginActivity;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Downloading a category question's PDF and seeing it in my downloads. */
@RunWith(AppTestRunner.class)
public class DownloadTest {

    @Before
    public void setUp() {
        // Only the reset is shared, because downloadingNeedsALogin must run signed out; the other
        // tests log in themselves.
        Session.fresh();
    }

    @Test
    public void downloadedQuestionShowsInMyDownloads() {
        Session.login("13800000001");
        Activity details = Flow.openCategory();
        Screens.tap(details.findViewById(R.id.rl_download));
        Screens.settle(2000);
        // The dialog text must match exactly, including the line break before 试卷下载中查看.
        assertNotNull(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "正在下载，请在我的-我的下载-\n试卷下载中查看"));
        Flow.tapDialog("去查看");
        Intent next = Screens.nextScreen(details);
        assertEquals(DownLoadExami.class.getName(), next.getComponent().getClassName());
        Activity downloads = Screens.start(next);
        Screens.settle(1000);
        RecyclerView rows = downloads.findViewById(R.id.recycleview);
        // Laying out the list binds its rows, so their texts appear among the screen's texts.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        List<String> texts = Screens.texts(downloads);
        assertTrue(texts.toString(), texts.contains("试卷下载"));
        // The texts are joined so the question title can match as part of a longer row text.
        assertTrue(texts.toString(), String.join("\n", texts).contains("基层治理的做法"));
    }

    @Test
    public void downloadingNeedsALogin() {
        Activity details = Flow.openCategory();
        Screens.tap(details.findViewById(R.id.rl_download));
        assertEquals(LoginActivity.class.getName(), Screens.nextScreen(details).getComponent().getClassName());
    }

    /** A finished PDF in 我的下载 opens in a viewer through the app's file provider, so another app may read it. */
    @Test
    public void aDownloadedPdfOpensThroughTheFileProvider() throws Exception {
        // Exactly four bytes are written, so the provider's SIZE column can be checked as 4 below.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "申论讲义.pdf");
        Files.write(file.toPath(), "%PDF".getBytes("UTF-8"));
        Progress progress = new Progress();
        // Tag and url are the same string; the cleanup further down deletes the record by that
        // tag.
        progress.tag = progress.url = System.getProperty("app.server") + "/files/materials/shenlun.pdf";
        progress.fileName = file.getName();
        progress.filePath = file.getAbsolutePath();
        // Stored with status FINISH, the record is listed as a completed download without any
        // download being run.
        progress.status = Progress.FINISH;
        DownloadManager.getInstance().replace(progress);
        Activity downloads = Screens.start(DownloadActivity.class, new Intent(RuntimeEnvironment.getApplication(), DownloadActivity.class));
        Screens.tapRow(Screens.laidOut(downloads.findViewById(R.id.rv_cache)), "申论讲义.pdf");
        Uri pdf = Screens.next(downloads).getData();
        // The record is deleted before the assertions, so the download table is emptied even when
        // an assertion fails.
        DownloadManager.getInstance().delete(progress.tag);
        // A content URI means the viewer reads the file through the app's provider rather than
        // from a raw path.
        assertEquals("content", pdf.getScheme());
        try (Cursor served = downloads.getContentResolver().query(pdf, null, null, null, null)) {
            served.moveToFirst();
            // Size 4 is the byte length of "%PDF" written above, which proves the provider serves
            // that same file.
            assertEquals(4, served.getLong(served.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}

/*
 * Drives course 1's page as its owner and opens the download sheet, then checks that every lesson
 * is queued in the video library's DownloadManager in lesson order. Tapping a download leaves the
 * first task in an error state, and the course's own download list shows the queued lessons with
 * teachers and opens the course. The page is reached through the shared Session, which setUp
 * resets before each test. The test deletes every task at the end so the manager holds none
 * afterwards.
 */
package com.welvirex.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.baijiayun.download.DownloadManager;
import com.baijiayun.download.DownloadService;
import com.baijiayun.download.DownloadTask;
import com.baijiayun.download.constant.TaskStatus;
import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.ui.activity.ClassDetailsActivity;
import com.welvirex.ui.activity.DownLoadItemActivity;
import com.welvirex.ui.activity.LiveDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Downloading a course's lessons for offline viewing from the course page. */
@RunWith(AppTestRunner.class)
public class LessonDownloadTest {

    @Before
    public void setUp() {
        // The fresh session comes first so that the login and ownership below start from empty
        // state.
        Session.fresh();
        // The user id returned by login makes this user the owner of course 1, the course the page
        // below opens.
        Session.ownCourse(Session.login("13800000001").get("id"), 1);
    }

    @Test
    public void theDownloadListQueuesEachLessonAndStartsTheTappedOne() {
        // Course id 1 with type 1 points the page at the course owned in setUp.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LiveDetailsActivity.class).putExtra("id", 1).putExtra("type", 1);
        LiveDetailsActivity page = Screens.start(LiveDetailsActivity.class, i);
        // Settling lets the page's loading finish before the button label is read.
        Screens.settle(1500);
        assertEquals("下载", ((android.widget.TextView) page.findViewById(R.id.tv_live_detail_download)).getText().toString());
        Screens.tap(page.findViewById(R.id.tv_live_detail_download));
        Screens.settle(1000);
        // The sheet is the last popup in the list, which is the one the tap just showed.
        List<View> popups = Screens.popups();
        // laidOut measures the sheet so its rows exist before their texts are read.
        View sheet = Screens.laidOut(popups.get(popups.size() - 1));
        assertTrue(Screens.texts(sheet).toString(), Screens.texts(sheet).containsAll(Arrays.asList("1. 时政热点梳理", "2. 法律常识要点", "3. 科技常识速记")));
        // The manager comes from the application, so it holds the tasks the sheet queued.
        DownloadManager videos = DownloadService.getDownloadManager(RuntimeEnvironment.getApplication());
        List<Long> queued = new ArrayList<>();
        for (DownloadTask task : videos.getAllTasks()) {
            queued.add(task.getVideoDownloadInfo().videoId);
        }
        // The comparison is ordered, so a task queued twice or out of lesson order fails as well
        // as a missing one.
        assertEquals(Arrays.asList(3100001L, 3100002L, 3100003L), queued);

        // Only the first matching download label is tapped, which starts the first task in the
        // list.
        Screens.tap(Screens.withText(sheet, "下载"));
        // the video service is not reachable here, so the started download ends in the retry state
        assertEquals(TaskStatus.Error, videos.getAllTasks().get(0).getTaskStatus());
        // The row that failed now offers the retry label.
        assertTrue(Screens.texts(sheet).toString(), Screens.texts(sheet).contains("重试"));

        // the course's downloads draw each queued lesson with the course's teachers; a row opens that course
        Activity mine = Screens.start(DownLoadItemActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DownLoadItemActivity.class).putExtra("cid", 1));
        // The list is laid out so its rows are built before their texts are read.
        View rows = Screens.laidOut(mine.findViewById(R.id.item_dawnload_son));
        assertTrue(Screens.texts(rows).toString(), Screens.texts(rows).containsAll(Arrays.asList("2. 法律常识要点", "王老师")));
        Screens.tapRow(rows, "2. 法律常识要点");
        // next returns the intent the downloads screen started from the row tap.
        Intent open = Screens.next(mine);
        assertEquals(ClassDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The row opens course 1 by its courseId, not the lesson.
        assertEquals(1, open.getIntExtra("courseId", -1));
        // Deleting walks a copy, so the walk does not depend on how deleteTask changes the
        // manager's own list.
        for (DownloadTask task : new ArrayList<>(videos.getAllTasks())) {
            videos.deleteTask(task);
        }
    }
}

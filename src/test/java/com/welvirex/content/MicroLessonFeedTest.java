/*
 * Tests the daily micro-lesson feed in VideoActivity against the store behind ApiServer. One test
 * reads the first page, checks its order and size and opens a lesson into ClassDetailsActivity.
 * Two tests cover load-more: one where the next page is empty, and one where a load-more fails and
 * is retried after extra lessons are added.
 */
package com.welvirex.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.server.ApiServer;
import com.welvirex.ui.activity.ClassDetailsActivity;
import com.welvirex.ui.activity.VideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The daily micro-lesson feed: newest first, paged, and a lesson opened from it. */
@RunWith(AppTestRunner.class)
public class MicroLessonFeedTest {

    @Before
    public void setUp() {
        Session.fresh();
        // Marks external storage as mounted before each test, as MicroLessonTest does for the
        // lesson player.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void feedShowsLessonsAndOpensOne() {
        VideoActivity feed = Screens.start(VideoActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class));
        Screens.settle(800);
        ListView list = feed.findViewById(R.id.vlistView);
        List<String> texts = Screens.texts(Screens.laidOut(list));
        list.requestLayout(); // back at its own size, as Screens.rows puts a RecyclerView back
        assertTrue(texts.toString(), texts.indexOf("申论归纳概括题作答要点") >= 0);
        // Order is checked only after the first title is known to be present, because a missing
        // title would give indexOf -1 and pass.
        assertTrue(texts.toString(), texts.indexOf("申论归纳概括题作答要点") < texts.indexOf("数量关系：工程问题赋值法"));
        // The first page holds exactly 3 lessons. The two load-more tests start from this count.
        assertEquals(3, list.getAdapter().getCount());

        // The tap goes to the row's line view instead of calling performItemClick on the list. The
        // started ClassDetailsActivity is then launched and must show the first lesson's title.
        Screens.tap(list.getChildAt(0).findViewById(R.id.line));
        Intent next = Screens.next(feed);
        assertEquals(ClassDetailsActivity.class.getName(), next.getComponent().getClassName());
        ClassDetailsActivity lesson = (ClassDetailsActivity) Screens.start(next);
        Screens.settle(1000);
        assertEquals("申论归纳概括题作答要点", ((TextView) lesson.findViewById(R.id.tv_class_title)).getText().toString());
    }

    @Test
    public void anEmptyNextPageKeepsTheList() {
        VideoActivity feed = Screens.start(VideoActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class));
        Screens.settle(800);
        ((SmartRefreshLayout) feed.findViewById(R.id.refreshLayout)).autoLoadMore();
        Screens.settle(800);
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
        assertEquals(3, ((ListView) feed.findViewById(R.id.vlistView)).getAdapter().getCount());
    }

    @Test
    public void aLoadMoreThatFailedSkipsNoPageOfLessons() {
        // Adds 10 rows to the table, copied from its first lesson and given ids 100 to 109. Each
        // copy is a new LinkedHashMap, so setting its id leaves the original row unchanged.
        List<Map<String, Object>> lessons = ApiServer.shared().store.table("contentMicroCourses");
        for (int i = 0; i < 10; i++) {
            Map<String, Object> lesson = new LinkedHashMap<>(lessons.get(0));
            lesson.put("id", 100 + i);
            lessons.add(lesson);
        }
        VideoActivity feed = Screens.start(VideoActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class));
        Screens.settle(800);
        Screens.loadMoreFailingThenAgain(feed.getWindow().getDecorView(), lessons);
        // 13 is the 3 rows of the first page plus the 10 copies, so every copy must appear after
        // the failed load-more is retried.
        assertEquals(13, ((ListView) feed.findViewById(R.id.vlistView)).getAdapter().getCount());
    }
}

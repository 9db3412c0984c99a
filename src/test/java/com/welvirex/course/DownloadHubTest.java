/*
 * Tests the downloads hub, DownloadVideoActivity, reached from an order's material download or
 * started directly with a down extra. Its unfinished fragment lists pending video tasks from the
 * player library's DownloadManager together with materials passed as dataJson. Its downloaded
 * fragment lists the kinds already downloaded. setUp removes every task OkDownload restores from
 * okgo's database; video tasks live in the library manager, which setUp does not touch, so the
 * first test deletes the task it created.
 */
package com.welvirex.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.baijiayun.download.DownloadManager;
import com.baijiayun.download.DownloadService;
import com.google.gson.Gson;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.bean.ExtraInfo;
import com.welvirex.server.ApiServer;
import com.welvirex.travelTest.activity.OrderNewDetailsActivity;
import com.welvirex.travelTest.fragment.DownLoadFragmentNew;
import com.welvirex.travelTest.fragment.DownLoadingFragmentNew;
import com.welvirex.ui.activity.DownloadVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The downloads hub that an order's material download leads to: downloaded kinds, and unfinished videos with the order's materials. */
@RunWith(AppTestRunner.class)
public class DownloadHubTest {

    @Before
    public void setUp() {
        Session.fresh();
        Session.login("13800000001");
        // The storage permission is granted before any screen or download starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        for (DownloadTask task : OkDownload.restore(com.lzy.okgo.db.DownloadManager.getInstance().getAll())) {
            // remove(true) also asks OkDownload to delete each task's file, so no earlier material
            // download is left for the lists to show.
            task.remove(true);
        }
    }

    @Test
    public void anOrdersMaterialDownloadLeadsToTheHubWithDownloadedAndUnfinishedItems() {
        Map<String, Object> order = new LinkedHashMap<>();
        // A finished order for a material (type "9"), with no icon and the title that must show
        // later in the unfinished list.
        order.put("orderNumber", "DH202402010001");
        order.put("userId", 1);
        order.put("type", "9");
        order.put("goodsId", 3);
        order.put("goodsType", 3);
        order.put("title", "行测高频考点讲义");
        order.put("icon", "");
        order.put("totalAmount", 15);
        order.put("finalAmount", 15);
        order.put("status", "done");
        order.put("created", "2024-02-01 10:00:00");
        ApiServer.shared().store.insert("orders", order);
        // The extra info is stored as JSON on the video task, and its course name and lesson name
        // are what the unfinished row shows.
        ExtraInfo info = new ExtraInfo();
        info.setCourseName("申论高分系统班");
        info.setName("第二讲 综合分析");
        info.setUrl("");
        DownloadManager videos = DownloadService.getDownloadManager(RuntimeEnvironment.getApplication());
        // blockingFirst waits until the task is created, so the hub finds it when it reads the
        // manager.
        videos.newVideoDownloadTask("第二讲 综合分析", 7002, "tk", new Gson().toJson(info), "1", false, null).blockingFirst();

        OrderNewDetailsActivity details = Screens.start(OrderNewDetailsActivity.class,
                new Intent().putExtra("orderNumber", "DH202402010001"));
        Screens.settle(1000);
        // The order's download button shows a dialog with the success text, and confirming it must
        // start the hub.
        Screens.tap(details.findViewById(R.id.order_download));
        Screens.settle(1500);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(done).toString(), Screens.texts(done).contains("兑换成功"));
        Screens.tap(done.findViewById(R.id.confirm));
        Intent next = Screens.next(details);
        assertEquals(DownloadVideoActivity.class.getName(), next.getComponent().getClassName());

        Activity hub = Screens.start(next);
        Screens.settle(800);
        // The hub shows its edit button when it is opened this way.
        assertEquals(View.VISIBLE, hub.findViewById(R.id.eidttex).getVisibility());
        List<String> unfinished = Screens.texts(Screens.laidOut(
                Screens.fragment((FragmentActivity) hub, DownLoadingFragmentNew.class).getView()));
        // The unfinished list holds both the queued video and the order's material.
        assertTrue(unfinished.toString(), unfinished.contains("第二讲 综合分析") && unfinished.contains("行测高频考点讲义"));

        // Switching to the 已下载 tab must list the material and course kinds.
        Screens.tap(Screens.withText(hub.findViewById(R.id.tablelayout), "已下载"));
        List<String> kinds = Screens.texts(Screens.laidOut(
                Screens.fragment((FragmentActivity) hub, DownLoadFragmentNew.class).getView()));
        assertTrue(kinds.toString(), kinds.contains("资料下载") && kinds.contains("课程下载"));
        // The video task sits in the library manager, which setUp does not clear, so it is deleted
        // here.
        videos.deleteTask(videos.getAllTasks().get(0));
    }

    @Test
    public void unfinishedLessonsAreAllSelectedAndDeletedInEditMode() {
        Session.ownCourse(1, 1);
        // the course page's download list queues each lesson of the course
        Screens.tap(CoursePageTest.open(1).findViewById(R.id.tv_live_detail_download));
        Screens.settle(1000);
        DownloadManager videos = DownloadService.getDownloadManager(RuntimeEnvironment.getApplication());
        // The course page's download button queues one task per lesson of course 1, three in all.
        assertEquals(3, videos.getAllTasks().size());

        FragmentActivity hub = Screens.start(DownloadVideoActivity.class, new Intent().putExtra("down", "down"));
        Screens.settle(800);
        View unfinished = Screens.laidOut(Screens.fragment(hub, DownLoadingFragmentNew.class).getView());
        assertTrue(Screens.texts(unfinished).toString(), Screens.texts(unfinished).contains("2. 法律常识要点"));
        // The edit button shows the bottom bar of the unfinished fragment.
        Screens.tap(hub.findViewById(R.id.eidttex));
        assertEquals(View.VISIBLE, unfinished.findViewById(R.id.bottom_layout).getVisibility());
        Screens.tap(unfinished.findViewById(R.id.all_view));
        // After select-all, the same control's label turns into its cancel form.
        assertEquals("取消全选", Screens.texts(unfinished.findViewById(R.id.all_view)).get(0));
        Screens.tap(unfinished.findViewById(R.id.delete_view));
        // Deleting with all selected must empty the manager, hide the bar and show the empty view,
        // and the lesson row must be gone after layout.
        assertTrue(videos.getAllTasks().isEmpty());
        assertEquals(View.GONE, unfinished.findViewById(R.id.bottom_layout).getVisibility());
        assertEquals(View.VISIBLE, unfinished.findViewById(R.id.nodata_view).getVisibility());
        assertFalse(Screens.texts(Screens.laidOut(unfinished)).contains("2. 法律常识要点"));
    }

    @Test
    public void anOrdersMaterialIsListedWhenNoVideoIsUnfinished() {
        // The material path is a full address on the test server, whose base comes from the
        // app.server system property.
        String material = "{\"data\":[{\"name\":\"行测高频考点讲义\",\"path\":\"" + System.getProperty("app.server") + "/files/materials/xingce-changshi.pdf\"}]}";
        FragmentActivity hub = Screens.start(DownloadVideoActivity.class, new Intent().putExtra("down", "down").putExtra("dataJson", material));
        Screens.settle(800);
        View unfinished = Screens.laidOut(Screens.fragment(hub, DownLoadingFragmentNew.class).getView());
        assertTrue(Screens.texts(unfinished).toString(), Screens.texts(unfinished).contains("行测高频考点讲义"));
        // A material alone counts as content, so the empty view stays hidden although no video
        // task exists.
        assertEquals(View.GONE, unfinished.findViewById(R.id.nodata_view).getVisibility());
    }

    @Test
    public void aMaterialWhosePathIsNoAddressAndHasNoExtensionIsListedWithANoughtSize() {
        // A bare path with no scheme and no extension still makes a row, listed with a size of
        // 0KB.
        String material = "{\"data\":[{\"name\":\"行测高频考点讲义\",\"path\":\"materials/xingce-changshi\"}]}";
        FragmentActivity hub = Screens.start(DownloadVideoActivity.class, new Intent().putExtra("down", "down").putExtra("dataJson", material));
        Screens.settle(800);
        List<String> unfinished = Screens.texts(Screens.laidOut(Screens.fragment(hub, DownLoadingFragmentNew.class).getView()));
        assertTrue(unfinished.toString(), unfinished.contains("行测高频考点讲义") && unfinished.contains("0KB"));
    }
}

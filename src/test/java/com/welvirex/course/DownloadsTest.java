/*
 * Robolectric tests of the My downloads screens, which reach each screen the way a user would and
 * then check lists, intents, files and download states. Each test starts from a fresh session
 * logged in as one user, with OkDownload's stored tasks removed. It then seeds state directly:
 * rows in per-user SQLite tables, OkDownload tasks that are saved but not started, or video
 * downloader tasks forced to Finish. Helpers open the home screen, switch to the My tab and go
 * through the hub into one entry, waiting where a screen reloads in the background. The video
 * downloader is a shared singleton that setUp does not clear, so tests that create lessons delete
 * them at the end.
 */
package com.welvirex.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.download.DownloadService;
import com.baijiayun.download.constant.TaskStatus;
import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.bean.ExtraInfo;
import com.welvirex.common.database.DownloadFileDbHelper;
import com.welvirex.common.database.UserExaminationDbHelper;
import com.welvirex.travelTest.activity.DownLoadCourse;
import com.welvirex.travelTest.activity.DownLoadExami;
import com.welvirex.travelTest.activity.DownLoadMaterial;
import com.welvirex.travelTest.activity.DownloadNewActivity;
import com.welvirex.travelTest.activity.ScreenPlayActivity;
import com.welvirex.travelTest.been.DownLoadModel;
import com.welvirex.ui.activity.ClassDetailsActivity;
import com.welvirex.ui.activity.DownLoadItemActivity;
import com.welvirex.ui.activity.HomeActivity;
import com.welvirex.ui.fragment.MoreDialog;
import com.welvirex.constants.AppConfig;
import com.welvirex.constants.PrefKeys;
import com.welvirex.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/** My downloads: the hub from the My tab, downloaded materials (open, delete) and downloads in progress. */
@RunWith(AppTestRunner.class)
public class DownloadsTest {

    /**
     * Server-relative path of a PDF material, used both for seeded rows and for real downloads;
     * the download tests expect its bytes to begin with "%PDF".
     */
    private static final String MATERIAL = "files/materials/xingce-changshi.pdf";

    @Before
    public void setUp() throws Exception {
        // The session is reset before logging in, so the user id that names the per-user tables
        // belongs to this login.
        Session.fresh();
        Session.login("13800000001");
        // Grants write-storage up front, so code that checks this permission finds it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // Restores every task recorded in OkGo's download database and removes it; passing true
        // also asks to delete its file. Without this, tasks saved by an earlier test would appear
        // in the loading lists and upset the status checks.
        for (DownloadTask task : OkDownload.restore(com.lzy.okgo.db.DownloadManager.getInstance().getAll())) {
            task.remove(true);
        }
    }

    private static String url(String path) {
        // Builds a full download URL from the app.server system property; for example, MATERIAL
        // becomes the server address, a slash, and files/materials/xingce-changshi.pdf.
        return System.getProperty("app.server") + "/" + path;
    }

    /** A finished material as a downloader leaves it: the file in the download folder and its row. */
    private static File downloaded(String name, String path) throws Exception {
        // The file always gets a .pdf name in the app's files folder, whatever the URL's
        // extension, and holds the five bytes of "notes", matching the size column of 5.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("notes".getBytes("UTF-8"));
        }
        SQLiteDatabase db = new DownloadFileDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // The table name ends in the user id: the literal number in the template is replaced by
        // userId(), and the values are bound as parameters.
        db.execSQL("insert into downloadfile13800000001 (name,size,path,time,url) values(?,?,?,?,?)".replace("13800000001", userId()),
                new Object[]{name, 5, file.getAbsolutePath(), "2026-12-15 10:00", url(path)});
        db.close();
        return file;
    }

    private static String userId() {
        // Concatenating with "" turns the stored user id into the text suffix used in the per-user
        // table names.
        return "" + new com.welvirex.session.AppPreferences(RuntimeEnvironment.getApplication()).getUserId();
    }

    private static Activity hubEntry(int entry) {
        // Each call starts a new home screen, so a test that calls this twice works in two
        // separate screen stacks.
        HomeActivity home = Screens.start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        Screens.settle(800);
        // The My tab has to be selected before its download entry is tapped.
        Screens.tap(home.findViewById(R.id.radio_mine));
        Screens.tap(home.findViewById(R.id.tv_download));
        // Starts the intent the home screen fired and checks that it is the hub.
        Activity hub = Screens.start(Screens.next(home));
        assertTrue(hub instanceof DownloadNewActivity);
        // entry is the id of one hub button; the activity that tap launches is started and given
        // time to load.
        Screens.tap(hub.findViewById(entry));
        Activity screen = Screens.start(Screens.next(hub));
        Screens.settle(800);
        return screen;
    }

    /** The materials screen once the reload that its onResume hands to ThreadUtils is done. */
    private static Activity materials() {
        return reloaded(hubEntry(R.id.my_martires));
    }

    /** Waits for the materials screen's reload through ThreadUtils: its last step fills all_size (empty until then). */
    private static Activity reloaded(Activity screen) {
        // Polls at most 500 times, 10 ms apiece, so up to about five seconds. If all_size is still
        // empty it returns anyway, so the caller's assertions fail instead of hanging.
        for (int i = 0; i < 500 && ((TextView) screen.findViewById(R.id.all_size)).length() == 0; i++) {
            Screens.settle(10);
        }
        return screen;
    }

    @Test
    public void hubOpensCoursesMaterialsAndPapers() {
        // Each hub button opens its own screen class: courses, papers and materials.
        assertTrue(hubEntry(R.id.my_course) instanceof DownLoadCourse);
        assertTrue(hubEntry(R.id.my_examination) instanceof DownLoadExami);
        assertTrue(hubEntry(R.id.my_martires) instanceof DownLoadMaterial);
    }

    @Test
    public void downloadedMaterialOpensAndIsDeleted() throws Exception {
        // The row is inserted before the screen opens, because the list is filled by the reload in
        // onResume.
        File file = downloaded("行测常识速记手册", MATERIAL);
        Activity screen = materials();
        View list = Screens.laidOut(screen.findViewById(R.id.recycleview));
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("行测常识速记手册"));

        // Outside edit mode, tapping a row fires a view intent for the file with the PDF type.
        Screens.tapRow(list, "行测常识速记手册");
        Intent open = Screens.next(screen);
        assertNotNull(open);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());

        // eidttex switches edit mode on, which shows the bottom bar; all_view then selects every
        // row and delete_view opens the confirm dialog.
        Screens.tap(screen.findViewById(R.id.eidttex));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bottom_layout).getVisibility());
        Screens.tap(screen.findViewById(R.id.all_view));
        Screens.tap(screen.findViewById(R.id.delete_view));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) screen.findViewById(R.id.all_size)).setText("");
        // Tapping concel is what confirms the delete here: afterwards the file, the table row and
        // the list entry are all gone.
        Screens.tap(dialog.findViewById(R.id.concel));
        reloaded(screen);
        assertFalse(file.exists());
        SQLiteDatabase db = new DownloadFileDbHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        Cursor c = db.rawQuery("select * from downloadfile" + userId(), null);
        assertEquals(0, c.getCount());
        c.close();
        assertFalse(Screens.texts(Screens.laidOut(screen.findViewById(R.id.recycleview))).contains("行测常识速记手册"));
    }

    @Test
    public void twoDownloadedMaterialsShowAsTwoRowsOfTheList() throws Exception {
        downloaded("行测常识速记手册", MATERIAL);
        // The second row points at a .txt URL, but downloaded() still writes its file under a .pdf
        // name.
        downloaded("申论范文精选", "files/materials/shenlun-fanwen.txt");
        List<String> shown = Screens.texts(Screens.laidOut(materials().findViewById(R.id.recycleview)));
        assertTrue(shown.toString(), shown.contains("行测常识速记手册") && shown.contains("申论范文精选"));
    }

    @Test
    public void aMaterialWithoutAnExtensionIsListed() throws Exception {
        // A file with no extension, kept in a temp folder outside the files folder, still gets a
        // row, and the row still shows the file-format label.
        File file = new File(Files.createTempDirectory("materials").toFile(), "行测讲义");
        Files.write(file.toPath(), "notes".getBytes("UTF-8"));
        SQLiteDatabase db = new DownloadFileDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.execSQL("insert into downloadfile" + userId() + " (name,size,path,time,url) values(?,?,?,?,?)",
                new Object[]{"行测讲义", 5, file.getAbsolutePath(), "2026-12-15 10:00", url("files/materials/jiangyi")});
        db.close();
        List<String> shown = Screens.texts(Screens.laidOut(materials().findViewById(R.id.recycleview)));
        assertTrue(shown.toString(), shown.contains("行测讲义") && shown.contains("文件格式："));
    }

    @Test
    public void deleteWithNothingChosenOnlyAsks() throws Exception {
        downloaded("行测常识速记手册", MATERIAL);
        // Edit mode with no row selected: delete only shows a toast, and no dialog appears.
        Activity screen = hubEntry(R.id.my_martires);
        Screens.tap(screen.findViewById(R.id.eidttex));
        Screens.tap(screen.findViewById(R.id.delete_view));
        assertEquals("请选择要删除的视频或文件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWaitingMaterialRowLabelsItsSizeAsSize() throws Exception {
        DownLoadModel model = new DownLoadModel();
        model.name = "行测常识速记手册";
        String url = url(MATERIAL);
        // save() records the task without starting it. extra1 carries the DownLoadModel, whose
        // name the loading list shows.
        OkDownload.request(url, OkGo.<File>get(url)).extra1(model).save();
        View loading = Screens.laidOut(materials().findViewById(R.id.recycleview_loading));
        // The loading row shows a size label even though the task has never run.
        assertTrue(Screens.texts(loading).toString(), Screens.texts(loading).contains("文件大小：0.01M"));
    }

    @Test
    public void aWaitingMaterialDownloadStartsFromItsRow() throws Exception {
        DownLoadModel model = new DownLoadModel();
        model.name = "行测常识速记手册";
        String url = url(MATERIAL);
        DownloadTask task = OkDownload.request(url, OkGo.<File>get(url)).extra1(model).save();
        Activity screen = materials();
        View loading = Screens.laidOut(screen.findViewById(R.id.recycleview_loading));
        assertTrue(Screens.texts(loading).toString(), Screens.texts(loading).contains("行测常识速记手册"));
        assertTrue(Screens.texts(loading).contains("等待中"));

        // Tapping start on a waiting row starts that download; the settle gives it time to finish
        // against the server.
        Screens.tap(loading.findViewById(R.id.start_stop));
        Screens.settle(1500);
        assertEquals(Progress.FINISH, task.progress.status);
        File file = new File(task.progress.filePath);
        // ISO-8859-1 maps each byte to one character, so the check reads the file's first four raw
        // bytes.
        assertTrue(new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").startsWith("%PDF"));
        // A finished task drops out of the loading list.
        assertFalse(Screens.texts(Screens.laidOut(screen.findViewById(R.id.recycleview_loading))).contains("行测常识速记手册"));
    }

    @Test
    public void theMorePopupOpensMyPaperDownloads() {
        // The home-more preference for the XINGCE category is set to false before the home screen
        // starts.
        PreferenceUtils.put(PrefKeys.KEY_HOME_MORE, AppConfig.CATEGORY_XINGCE, false);
        HomeActivity home = Screens.start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        Screens.settle(1500);
        // Tapping linearLayout opens the MoreDialog fragment, whose download entry leads to the
        // papers screen.
        Screens.tap(home.findViewById(R.id.linearLayout));
        assertTrue(Screens.texts(Screens.fragment(home, MoreDialog.class).getView()).contains("试卷下载"));
        Screens.tap(Screens.fragment(home, MoreDialog.class).getView().findViewById(R.id.mDownload_Layout));
        assertEquals(DownLoadExami.class.getName(), Screens.nextScreen(home).getComponent().getClassName());
    }

    /** The row of the list that shows this title. */
    private static View row(View list, String title) {
        // Climbs from the text view up through its parents until the parent is the RecyclerView,
        // so the result is the whole row item. The title must sit inside a row of a RecyclerView.
        View v = Screens.withText(Screens.laidOut(list), title);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void aMaterialDownloadPausesFromItsRowAndStartsAgain() throws Exception {
        // A single count: every body read blocks until the test counts it down once.
        CountDownLatch slow = new CountDownLatch(1);
        // a slow connection: the file's bytes come through only once the test lets them
        OkHttpClient client = OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            okhttp3.Response response = chain.proceed(chain.request());
            BufferedSource held = Okio.buffer(new ForwardingSource(response.body().source()) {
                @Override
                public long read(Buffer sink, long byteCount) throws java.io.IOException {
                    try {
                        slow.await();
                    } catch (InterruptedException e) {
                        // An interrupt during the wait is turned into an InterruptedIOException,
                        // because read may only throw IOException.
                        throw new java.io.InterruptedIOException();
                    }
                    return super.read(sink, byteCount);
                }
            });
            // The body is rebuilt around the held source, keeping the original content type and
            // length.
            return response.newBuilder().body(ResponseBody.create(response.body().contentType(), response.body().contentLength(), held)).build();
        }).build();
        DownLoadModel first = new DownLoadModel();
        first.name = "行测常识速记手册";
        // Only this task uses the slowed client. The second task uses the default one and is never
        // tapped, so it shows whether a tap on one row leaks to another.
        DownloadTask task = OkDownload.request(url(MATERIAL), OkGo.<File>get(url(MATERIAL)).client(client)).extra1(first).save();
        DownLoadModel second = new DownLoadModel();
        second.name = "申论范文精选";
        String other = url("files/materials/shenlun-fanwen.txt");
        DownloadTask untouched = OkDownload.request(other, OkGo.<File>get(other)).extra1(second).save();
        Activity screen = materials();
        View loading = screen.findViewById(R.id.recycleview_loading);

        Screens.tap(row(loading, "行测常识速记手册").findViewById(R.id.start_stop));
        // The status changes on the download thread, so this polls in real time with Thread.sleep,
        // for up to 500 rounds of 10 ms.
        for (int i = 0; i < 500 && task.progress.status != Progress.LOADING; i++) {
            Thread.sleep(10);
        }
        assertEquals(Progress.LOADING, task.progress.status);
        // The second tap pauses the download while its read is still blocked; opening the latch
        // next lets the download thread go on and see the pause.
        Screens.tap(row(loading, "行测常识速记手册").findViewById(R.id.start_stop));
        slow.countDown();
        Screens.settle(800);
        assertEquals(Progress.PAUSE, task.progress.status);
        // The untouched task is still NONE, so pausing one row did not start the other.
        assertEquals(Progress.NONE, untouched.progress.status);
        assertEquals("暂停中", ((TextView) row(loading, "行测常识速记手册").findViewById(R.id.speed)).getText().toString());

        // The third tap resumes the download; the latch is already open, so the bytes now flow and
        // the task finishes.
        Screens.tap(row(loading, "行测常识速记手册").findViewById(R.id.start_stop));
        Screens.settle(1500);
        assertEquals(Progress.FINISH, task.progress.status);
        assertFalse(Screens.texts(Screens.laidOut(loading)).contains("行测常识速记手册"));
    }

    /** At 360x640 with two materials downloading and two finished, every row is reached whole on the page, and 开始 on the second downloading row starts that download only. */
    @Test
    public void eachMaterialRowIsReachedAndTheSecondDownloadStartsFromItsRow() throws Exception {
        downloaded("行测常识速记手册", MATERIAL);
        downloaded("申论范文精选", "files/materials/shenlun-fanwen.txt");
        String[] names = {"行测常识速记手册", "申论范文精选"}, urls = {url(MATERIAL), url("files/materials/shenlun-fanwen.txt")};
        DownloadTask[] tasks = new DownloadTask[2];
        // Two tasks are saved but not started, one for each name, alongside the two finished rows
        // seeded above.
        for (int i = 0; i < 2; i++) {
            DownLoadModel model = new DownLoadModel();
            model.name = names[i];
            tasks[i] = OkDownload.request(urls[i], OkGo.<File>get(urls[i])).extra1(model).save();
        }
        Activity screen = materials();
        RecyclerView loading = screen.findViewById(R.id.recycleview_loading);
        // Rows 0 and 1 of both the finished list and the loading list must exist, be on screen and
        // be fully visible.
        for (RecyclerView list : new RecyclerView[]{screen.findViewById(R.id.recycleview), loading}) {
            for (int i = 0; i < 2; i++) {
                View row = list.getLayoutManager().findViewByPosition(i);
                assertNotNull("row " + i + " of " + list, row);
                Screens.seen(row);
                Screens.wholly(row);
            }
        }
        View second = loading.getLayoutManager().findViewByPosition(1);
        assertEquals("等待中", ((TextView) second.findViewById(R.id.speed)).getText().toString());
        // The order of the loading list is not fixed, so the tapped task is found from the row's
        // text: 0 if the row shows names[0], otherwise 1.
        int tapped = Screens.texts(second).contains(names[0]) ? 0 : 1;
        Screens.tap(second.findViewById(R.id.start_stop));
        Screens.settle(1500);
        assertEquals(Progress.FINISH, tasks[tapped].progress.status);
        // The other task stays NONE, so the tap started only the download of its own row.
        assertEquals(Progress.NONE, tasks[1 - tapped].progress.status);
    }

    @Test
    public void aPaperStillDownloadingIsListedWithPapers() throws Exception {
        DownLoadModel model = new DownLoadModel();
        model.name = "2023年国考行测真题";
        // isExmal = 1 marks the download as a paper, which puts it in the papers list and keeps it
        // out of the materials list.
        model.isExmal = 1;
        String url = url("files/papers/2023-guokao-xingce.pdf");
        OkDownload.request(url, OkGo.<File>get(url)).extra1(model).save();
        Activity screen = hubEntry(R.id.my_examination);
        List<String> loading = Screens.texts(Screens.laidOut(screen.findViewById(R.id.recycleview_loading)));
        assertTrue(loading.toString(), loading.contains("2023年国考行测真题"));
        assertFalse(Screens.texts(Screens.laidOut(hubEntry(R.id.my_martires).findViewById(R.id.recycleview_loading))).contains("2023年国考行测真题"));
    }

    @Test
    public void aDownloadedPaperOpensAndIsDeleted() throws Exception {
        // The paper file holds the four bytes "%PDF", matching the size of 4 in its row; the SQL
        // sets type to 1.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "2023年国考行测真题.pdf");
        Files.write(file.toPath(), "%PDF".getBytes("UTF-8"));
        SQLiteDatabase db = new UserExaminationDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.execSQL("insert into downexaminationfile" + userId() + " (name,size,path,time,url,type) values(?,?,?,?,?,1)",
                new Object[]{"2023年国考行测真题", 4, file.getAbsolutePath(), "2026-12-15 10:00", url("files/papers/2023-guokao-xingce.pdf")});
        db.close();
        Activity screen = hubEntry(R.id.my_examination);
        View list = Screens.laidOut(screen.findViewById(R.id.recycleview));
        Screens.tapRow(list, "2023年国考行测真题");
        assertEquals("application/pdf", Screens.next(screen).getType());

        Screens.tap(screen.findViewById(R.id.eidttex));
        // In edit mode, tapping a row selects it instead of opening it.
        Screens.tapRow(Screens.laidOut(list), "2023年国考行测真题");
        Screens.tap(screen.findViewById(R.id.delete_view));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.concel));
        assertFalse(file.exists());
        assertFalse(Screens.texts(Screens.laidOut(screen.findViewById(R.id.recycleview))).contains("2023年国考行测真题"));
    }

    @Test
    public void aPausedLessonStaysPausedWhenItsRowIsShownAgainAndResumesOnATap() {
        // The lesson is seeded as finished, and its download info is then set to Pause directly.
        com.baijiayun.download.DownloadManager videos = downloadedLessons("第一讲 归纳概括");
        com.baijiayun.download.DownloadTask task = videos.getAllTasks().get(0);
        task.getVideoDownloadInfo().status = TaskStatus.Pause;

        Activity courses = hubEntry(R.id.my_course);
        // Tapping a course row opens that course's lessons screen.
        Screens.tapRow(Screens.laidOut(courses.findViewById(R.id.recycleview)), "申论高分系统班");
        Activity lessons = Screens.start(Screens.next(courses));
        Screens.settle(800);
        // editing and leaving it binds the rows again
        Screens.tap(lessons.findViewById(R.id.eidttex));
        Screens.tap(lessons.findViewById(R.id.eidttex));
        View row = Screens.laidOut(lessons.findViewById(R.id.recycler_down_ok));
        // After the rows are bound again, the task is still paused and its row shows the paused
        // label.
        assertEquals(TaskStatus.Pause, task.getTaskStatus());
        assertTrue(Screens.texts(row).toString(), Screens.texts(row).contains("已暂停"));
        // Tapping start on a paused row leaves the task in Error, which is what the test expects.
        Screens.tap(row.findViewById(R.id.start_stop1));
        assertEquals(TaskStatus.Error, task.getTaskStatus());
        // Deleted so that the shared video downloader holds no tasks for the next test.
        videos.deleteTask(task);
    }

    /** Lessons of course 2 that the video downloader holds as finished (the stand-in never finishes one). */
    private com.baijiayun.download.DownloadManager downloadedLessons(String... names) {
        // The same manager instance the screens read; tasks added here stay in it until they are
        // deleted.
        com.baijiayun.download.DownloadManager videos = DownloadService.getDownloadManager(RuntimeEnvironment.getApplication());
        for (int i = 0; i < names.length; i++) {
            ExtraInfo info = new ExtraInfo();
            // The extra info puts every lesson in course 2 with its course name, title, video type
            // and teacher. It is stored on the task as JSON.
            info.setCourseId(2);
            info.setCourseName("申论高分系统班");
            info.setName(names[i]);
            info.setVideoType(ExtraInfo.VideoType.TWO);
            // Video ids run from 7001 upward: three names give 7001, 7002 and 7003. The same
            // number is passed as the task's video id.
            info.setVid(7001 + i);
            info.setId(2);
            info.setUrl("");
            info.setTeachers("王老师");
            // blockingFirst waits until the downloader has created the task.
            DownloadModel model = videos.newVideoDownloadTask(names[i], 7001 + i, "tk", new com.google.gson.Gson().toJson(info),
                    userId(), false, null).blockingFirst().getVideoDownloadInfo();
            // Finish status with total and downloaded length both at 2048 makes the lesson count
            // as complete.
            model.status = TaskStatus.Finish;
            model.totalLength = model.downloadLength = 2048;
        }
        return videos;
    }

    @Test
    public void aDownloadedLessonIsDeletedInEditMode() {
        com.baijiayun.download.DownloadManager videos = downloadedLessons("第一讲 归纳概括");

        Activity courses = hubEntry(R.id.my_course);
        Screens.tapRow(Screens.laidOut(courses.findViewById(R.id.recycleview)), "申论高分系统班");
        Activity lessons = Screens.start(Screens.next(courses));
        Screens.settle(800);
        Screens.tap(lessons.findViewById(R.id.eidttex));
        Screens.tapRow(Screens.laidOut(lessons.findViewById(R.id.recycleview)), "第一讲 归纳概括");
        // The delete label shows how many rows are selected: one tap gives 1.
        assertEquals("删除(1)", ((TextView) lessons.findViewById(R.id.delete_view)).getText().toString());
        Screens.tap(lessons.findViewById(R.id.delete_view));
        Dialog ask = ShadowDialog.getLatestDialog();
        // Deleting a lesson asks for confirmation first; tapping concel confirms it and empties
        // the downloader.
        assertTrue(Screens.texts(ask).contains("是否确认删除？"));
        Screens.tap(ask.findViewById(R.id.concel));
        assertTrue(videos.getAllTasks().isEmpty());
        assertFalse(Screens.texts(Screens.laidOut(lessons.findViewById(R.id.recycleview))).contains("第一讲 归纳概括"));
    }

    @Test
    public void oneCoursesDownloadsAreChosenAndDeleted() {
        com.baijiayun.download.DownloadManager videos = downloadedLessons("第一讲 归纳概括", "第二讲 提出对策", "第三讲 综合分析");
        // Opens the course screen directly; cid 2 matches the courseId that downloadedLessons
        // writes.
        Activity screen = Screens.start(DownLoadItemActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DownLoadItemActivity.class).putExtra("cid", 2));
        View list = Screens.laidOut(screen.findViewById(R.id.item_dawnload_son));
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("第一讲 归纳概括"));
        assertEquals("申论高分系统班", ((TextView) screen.findViewById(R.id.tv_download)).getText().toString());
        Screens.tapRow(list, "第一讲 归纳概括");
        Intent open = Screens.next(screen);
        assertEquals(ClassDetailsActivity.class.getName(), open.getComponent().getClassName());
        // Tapping a lesson row opens the lesson's detail page for course 2.
        assertEquals(2, open.getIntExtra("courseId", -1));
        assertFalse(Screens.texts(screen).contains("是"));
        // rl_edit switches edit mode on: the edit label changes to 取消 and the bottom bar appears.
        Screens.tap(screen.findViewById(R.id.rl_edit));
        assertEquals("取消", ((TextView) screen.findViewById(R.id.fragment_download_eidttex)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bottom_layout).getVisibility());
        Screens.tap(screen.findViewById(R.id.all_view));
        // Select-all over the three seeded lessons makes the label show 3.
        assertEquals("删除(3)", ((TextView) screen.findViewById(R.id.delete_view)).getText().toString());
        Screens.tap(screen.findViewById(R.id.delete_view));
        // On this screen the delete runs without a confirm dialog, and all three tasks are
        // removed.
        assertTrue(videos.getAllTasks().isEmpty());
        assertTrue(Screens.texts(Screens.laidOut(list)).toString(), Screens.texts(Screens.laidOut(list)).isEmpty());
    }

    @Test
    public void aMicroLessonDownloadedFromItsPopupIsListedAndOpensItsLesson() {
        ClassDetailsActivity lesson = Screens.start(ClassDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassDetailsActivity.class).putExtra("courseId", 1));
        Screens.settle(1000);
        // The download icon opens a popup of quality choices; tapping the 流畅 row starts a download
        // of course 1's lesson.
        Screens.tap(lesson.findViewById(R.id.iv_class_detail_download));
        Screens.settle(500);
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.tapRow(Screens.laidOut(popup.getContentView().findViewById(R.id.mylist)), "流畅");
        Screens.settle(500);

        Activity screen = Screens.start(DownLoadItemActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DownLoadItemActivity.class).putExtra("cid", 1));
        View list = Screens.laidOut(screen.findViewById(R.id.item_dawnload_son));
        // The course 1 list shows both the lesson title and the teacher's name.
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).containsAll(java.util.Arrays.asList("行测言语理解：主旨题三步法", "王老师")));
        Screens.tapRow(list, "行测言语理解：主旨题三步法");
        Activity opened = Screens.start(Screens.next(screen));
        Screens.settle(1000);
        assertEquals("行测言语理解：主旨题三步法", ((TextView) opened.findViewById(R.id.tv_class_title)).getText().toString());
        // The task list is copied first, because each delete changes the downloader's list while
        // the loop runs.
        for (com.baijiayun.download.DownloadTask task : new java.util.ArrayList<>(lesson.downloader.getAllTasks())) {
            DownloadService.getDownloadManager(RuntimeEnvironment.getApplication()).deleteTask(task);
        }
    }

    @Test
    public void aDownloadedLessonPlaysOfflineFromItsCourse() {
        com.baijiayun.download.DownloadManager videos = downloadedLessons("第一讲 归纳概括");

        Activity courses = hubEntry(R.id.my_course);
        View list = Screens.laidOut(courses.findViewById(R.id.recycleview));
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("申论高分系统班"));
        Screens.tapRow(list, "申论高分系统班");
        Activity lessons = Screens.start(Screens.next(courses));
        Screens.settle(800);
        View rows = Screens.laidOut(lessons.findViewById(R.id.recycleview));
        Screens.tapRow(rows, "第一讲 归纳概括");
        Intent play = Screens.next(lessons);
        assertEquals(ScreenPlayActivity.class.getName(), play.getComponent().getClassName());
        // The play intent carries the downloaded DownloadModel; its video id is 7001, the first id
        // that downloadedLessons hands out.
        assertEquals(7001, ((DownloadModel) play.getSerializableExtra("videoModel")).videoId);
        Screens.start(play);
        Screens.settle(500);
        videos.deleteTask(videos.getAllTasks().get(0));
    }
}

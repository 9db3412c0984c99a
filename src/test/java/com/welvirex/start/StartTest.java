package com.welvirex.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.constants.PrefKeys;
import com.welvirex.travelTest.activity.AppGuideActivity;
import com.welvirex.travelTest.activity.SelectActivity;
import com.welvirex.ui.activity.CollageSuccessActivity;
import com.welvirex.ui.activity.FacetoFaceActivity;
import com.welvirex.ui.activity.HomeActivity;
import com.welvirex.ui.activity.LiveDetailsActivity;
import com.welvirex.ui.activity.SplashActivity;
import com.welvirex.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Launch and first-screen routing (guide pages and exam-type choice), and the share sheet of a shared course.
 */
@RunWith(AppTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        Session.fresh();
    }

    private static Intent launchNext(Intent intent) {
        // Only the component is set, so the action and data Uri built by the test stay on the
        // Intent for the splash to read.
        intent.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Activity splash = Screens.start(SplashActivity.class, intent);
        Screens.settle(2000);
        return Screens.next(splash);
    }

    private static Activity launch(Intent intent) {
        Intent next = launchNext(intent);
        // Null when the splash started nothing, and the callers then fail on their first use of
        // the result.
        return next == null ? null : Screens.start(next);
    }

    @Test
    public void firstLaunchShowsTheGuide() {
        Activity next = launch(new Intent(Intent.ACTION_MAIN));
        assertTrue(next instanceof AppGuideActivity);
    }

    @Test
    public void guideThenExamTypeChoiceLeadsHome() {
        Activity guide = launch(new Intent(Intent.ACTION_MAIN));
        ViewPager pager = guide.findViewById(R.id.mViewPag);
        assertEquals(4, pager.getAdapter().getCount());
        // Jumps to the last of the four pages, where mBtn is tapped to leave the guide.
        pager.setCurrentItem(3);
        Screens.settle(300);
        Screens.tap(guide.findViewById(R.id.mBtn));
        Intent toSelect = Screens.next(guide);
        assertEquals(SelectActivity.class.getName(), toSelect.getComponent().getClassName());

        Activity select = Screens.start(toSelect);
        assertTrue(Screens.texts(select).contains("公务员-申论"));
        RecyclerView list = select.findViewById(R.id.recyclerView);
        // Choosing row 1 of the choice list stores 1 under KEY_HOME_MORE, as asserted below.
        Screens.tap(list.findViewHolderForAdapterPosition(1).itemView);
        Intent toHome = Screens.next(select);
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        assertEquals(1, PreferenceUtils.get(PrefKeys.KEY_HOME_MORE, 0));

        // the guide is not shown again: the next launch goes straight on to Home
        Activity again = launch(new Intent(Intent.ACTION_MAIN));
        // launch already started the screen the splash routed to, and Home is that screen's next
        // Intent.
        assertEquals(HomeActivity.class.getName(), Screens.next(again).getComponent().getClassName());
    }

    @Test
    public void deepLinkWithoutCourseOpensHome() {
        Activity next = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("lwgk://home")));
        assertEquals(HomeActivity.class, next.getClass());
    }

    @Test
    public void deepLinkWithOnePairOpensHome() {
        // kcxq without vtype does not open a course, so the link falls back to Home.
        Activity next = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("lwgk://kcxq=12")));
        assertEquals(HomeActivity.class, next.getClass());
    }

    @Test
    public void deepLinksOpenCourseOrGroupBuy() {
        // Trace: kcxq=12 becomes the id extra and vtype=2 the type extra of FacetoFaceActivity.
        // With vtype=1 below, LiveDetailsActivity is picked instead.
        Intent face = launchNext(new Intent(Intent.ACTION_VIEW, Uri.parse("lwgk://kcxq=12&vtype=2")));
        assertEquals(FacetoFaceActivity.class.getName(), face.getComponent().getClassName());
        assertEquals(12, face.getIntExtra("id", 0));
        assertEquals(2, face.getIntExtra("type", 0));

        Intent live = launchNext(new Intent(Intent.ACTION_VIEW, Uri.parse("lwgk://kcxq=7&vtype=1")));
        assertEquals(LiveDetailsActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(7, live.getIntExtra("id", 0));

        // gbid routes to the group-buy result: id 5 comes from gbid, collage_type 1 from vtype,
        // and sign is 3.
        Intent group = launchNext(new Intent(Intent.ACTION_VIEW, Uri.parse("lwgk://gbid=5&vtype=1")));
        assertEquals(CollageSuccessActivity.class.getName(), group.getComponent().getClassName());
        assertEquals(3, group.getIntExtra("sign", 0));
        assertEquals(5, group.getIntExtra("id", 0));
        assertEquals(1, group.getIntExtra("collage_type", 0));
        assertNotNull(group);
    }

    @Test
    public void sharedCourseLinkOpensTheCourseAndItsShareSheet() {
        // vtype=1 opens the live course screen, as traced in deepLinksOpenCourseOrGroupBuy, and
        // that screen holds the share button.
        Activity course = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("lwgk://kcxq=1&vtype=1")));
        Screens.settle(1000);
        Screens.tap(course.findViewById(R.id.share));
        // The sheet is the newest dialog shown after the tap.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(sheet).contains("取消"));
        // no platform app is installed here: a target says so and the sheet stays for another choice
        Screens.tap(sheet.findViewById(R.id.weibo));
        assertEquals("请先安装微博再进行分享", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
        Screens.tap(sheet.findViewById(R.id.cancel));
        assertFalse(sheet.isShowing());
    }
}

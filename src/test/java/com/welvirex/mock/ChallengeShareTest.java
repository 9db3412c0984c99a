/*
 * Checks two screenshot-sharing paths of the challenge. The poster screen, opened from the home's
 * share button, is laid out whole and captures itself. It then finishes with result code 2 and
 * leaves a JPEG as a sticky EventBus event the size of its window, which the share sheet hands to
 * the share library. The report screen, reached by entering, handing in and confirming, takes its
 * screenshot and restores its layout before the share sheet shows. The first test marks the share
 * target installed so that sharing succeeds. The second does not, and expects the toast saying it
 * is missing.
 */
package com.welvirex.mock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.travelTest.activity.ChallengeCompetitionActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Sharing a challenge poster and a challenge report as screenshots. */
@RunWith(AppTestRunner.class)
public class ChallengeShareTest {

    @Before
    public void setUp() {
        Session.fresh();
        // Both tests run as the user of this phone number.
        Session.login("13800000001");
    }

    /**
     * Opens the challenge home and gives it 1.5 s to load the running challenge.
     */
    private static Activity challengeHome() {
        Activity home = Screens.start(ChallengeCompetitionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChallengeCompetitionActivity.class));
        Screens.settle(1500);
        return home;
    }

    /**
     * The latest dialog is taken as the share sheet; tapping its weixin entry must give the
     * not-installed toast.
     */
    private static void shareSheetSaysWeChatIsMissing() {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        Screens.tap(sheet.findViewById(R.id.weixin));
        assertEquals("请先安装微信再进行分享", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharingTakesThePosterAndHandsItToTheShare() {
        // The share target counts as installed for this test, so the sheet's tap goes on to share.
        com.umeng.socialize.UMShareAPI.setInstalledForTest(true);
        Activity home = challengeHome();
        Screens.tap(home.findViewById(R.id.mChallenge_share));
        // The poster is started from the intent the share button produced.
        Activity poster = Screens.start(Screens.next(home));
        assertTrue(Screens.texts(poster).containsAll(Arrays.asList("第二期打榜挑战赛", "申论范文精选")));
        // the whole poster fits its window: down to the third prize, the QR code and the app's name
        Screens.wholly(poster.findViewById(R.id.mPrize_master_name3), poster.findViewById(R.id.mQR_code_img), poster.findViewById(R.id.mLWGK_Text));
        // the poster is taken 1.5 s after it shows, then handed back to the challenge as a JPEG
        Screens.settle(2000);
        // After its capture the poster closes itself and reports code 2 to the challenge.
        assertTrue(poster.isFinishing());
        assertEquals(2, shadowOf(poster).getResultCode());
        // The sticky event is read without being removed, then decoded as the captured image.
        byte[] jpeg = EventBus.getDefault().getStickyEvent(byte[].class);
        Bitmap image = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        View window = poster.getWindow().getDecorView();
        // Width and height are compared as one "WxH" string, so a failure shows both sizes.
        assertEquals(window.getWidth() + "x" + window.getHeight(), image.getWidth() + "x" + image.getHeight());
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.weixin));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // sharedForTest returns the last media handed to share, which is expected to be an image.
        Bitmap shared = ((com.umeng.socialize.media.UMImage) com.umeng.socialize.UMShareAPI.sharedForTest()).asBitmap();
        assertEquals(image.getWidth() + "x" + image.getHeight(), shared.getWidth() + "x" + shared.getHeight());
    }

    @Test
    public void sharingTheReportTakesItsScreenshot() {
        Activity home = challengeHome();
        Screens.tap(home.findViewById(R.id.mChallenge_text));
        // mResolve_back in the popup confirms entry, as in ChallengeTest's challenge().
        Screens.tap(Find.popup().findViewById(R.id.mResolve_back));
        Screens.settle(1000);
        Activity paper = Screens.start(Screens.next(home));
        Screens.settle(1000);
        Screens.tap(paper.findViewById(R.id.mSubmission_btn));
        // With no question answered, handing in asks first, and mDetermine_Text confirms.
        Screens.tap(Find.popup().findViewById(R.id.mDetermine_Text));
        Screens.settle(1000);
        Activity report = Screens.start(Screens.next(paper));
        Screens.settle(1000);
        Screens.tap(report.findViewById(R.id.mPresentation_share_btn));
        // Half a second lets the report take its screenshot before its layout is checked.
        Screens.settle(500);
        // once the screenshot is taken the report puts its buttons back and drops the share card's QR code
        assertEquals(View.VISIBLE, report.findViewById(R.id.mPresentation_btn_layout).getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.mQR_code_img).getVisibility());
        // The sheet follows the screenshot; with no share target marked installed, the tap only
        // warns.
        shareSheetSaysWeChatIsMissing();
    }
}
